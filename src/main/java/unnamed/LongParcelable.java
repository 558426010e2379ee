/*
 * Wraps a single long so it can travel through a Parcel, with value equality: two instances are
 * equal exactly when their longs match.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class LongParcelable implements Parcelable {
    /**
     * Android reads this static CREATOR to rebuild instances, so what it reads must mirror
     * writeToParcel's single long.
     */
    public static final Parcelable.Creator<LongParcelable> CREATOR = new ParcelableCreator(5);
    public final long value;

    public LongParcelable(long l) {
        super();
        this.value = l;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LongParcelable)) {
            return false;
        }
        return this.value == ((LongParcelable) obj).value;
    }

    @Override
    public final int hashCode() {
        // Hashes a one-element array, giving 31 + Long.hashCode(value); for value 5 that is 31 + 5
        // = 36.
        return Arrays.hashCode(new Object[]{Long.valueOf(this.value)});
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.value);
    }
}
