/*
 * Parcelable that holds a name and a version. writeToParcel writes the string and then the int, so
 * CREATOR has to read them back in that same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelPair implements Parcelable {

    public String name;
    public int version;

    public static final Parcelable.Creator<ParcelPair> CREATOR = new ParcelableCreator(6);

    public ParcelPair() {
    }

    public ParcelPair(String name, int version) {
        this.name = name;
        this.version = version;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeString(this.name);
        out.writeInt(this.version);
    }
}
