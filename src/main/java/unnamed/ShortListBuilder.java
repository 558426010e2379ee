/*
 * Collects shorts in a growable buffer. position counts the used slots, and build copies just
 * those slots into a ShortArrayBox.
 */
package unnamed;

import java.util.Arrays;

public final class ShortListBuilder
  extends PrimitiveArrayBuilder {
  public short[] buffer;
  public int position;

  @Override
  public final Object build() {
    short[] arrayOfShort = Arrays.copyOf(this.buffer, this.position);
    return new ShortArrayBox(arrayOfShort);
  }
  
  @Override
  public final void ensureCapacity(int paramInt) {
    short[] arrayOfShort = this.buffer;
    if (arrayOfShort.length < paramInt)
    {
      // Grows to twice the length or to the requested size, whichever is larger: length 4 with a
      // request of 5 gives 8, and a request of 20 gives 20.
      int i = arrayOfShort.length * 2;
      this.buffer = Arrays.copyOf(arrayOfShort, paramInt < i ? i : paramInt);
    }
  }
  
  @Override
  public final int getPosition() {
    return this.position;
  }
}
