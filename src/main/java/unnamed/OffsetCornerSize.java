/*
 * Derives a corner size from another CornerSizeSource plus a fixed adjustment, clamped so it is
 * never negative. The constructor flattens chains, so the wrapped source is never itself an
 * OffsetCornerSize. equals and hashCode compare the source and the adjustment together.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class OffsetCornerSize
  implements CornerSizeSource
{
  public final CornerSizeSource other;
  public final float adjustment;

  public OffsetCornerSize(float paramFloat, CornerSizeSource source)
  {
    // Flatten nested offsets into a single adjustment
    while ((source instanceof OffsetCornerSize))
    {
      // Example: new OffsetCornerSize(2, new OffsetCornerSize(3, s)) stores s with an adjustment
      // of 5.
      paramFloat += ((OffsetCornerSize)source).adjustment;
      source = ((OffsetCornerSize)source).other;
    }
    this.other = source;
    this.adjustment = paramFloat;
  }
  
  @Override
  public final float getSize(RectF paramRectF)
  {
    // Example: a base of 4 with an adjustment of -6 gives 0, not -2.
    return Math.max(0.0F, this.other.getSize(paramRectF) + this.adjustment);
  }
  
  @Override
  public final boolean equals(Object paramObject)
  {
    if (this == paramObject) {
      return true;
    }
    if (!(paramObject instanceof OffsetCornerSize)) {
      return false;
    }
    OffsetCornerSize otherSize = (OffsetCornerSize)paramObject;
    return this.other.equals(otherSize.other) && this.adjustment == otherSize.adjustment;
  }
  
  @Override
  public final int hashCode()
  {
    return Arrays.hashCode(new Object[] { this.other, Float.valueOf(this.adjustment) });
  }
}
