package app.plugin2;

import android.os.Parcel;

public final class Parcelables {
    /** Writes 0 for null; otherwise 1 and then the value. */
    public static void write(Parcel parcel, ParcelableTarget value) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        value.writeToParcel(parcel, 0);
    }
}
