package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator by kind: 5 reads a LongParcelable (one long), 6 a ParcelPair (a string, then
 * an int). IndexedCreator joins it.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 5:
                // Reads must mirror the write order of each type: kind 5 reads a single long.
                return new LongParcelable(parcel.readLong());
            default:
                // Any kind but 5 reads a string, then an int; swapping the order would misread the
                // parcel.
                return new ParcelPair(parcel.readString(), parcel.readInt());
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 5:
                return new LongParcelable[size];
            default:
                return new ParcelPair[size];
        }
    }
}
