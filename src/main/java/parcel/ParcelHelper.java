package parcel;

import android.os.Parcel;
import android.os.Parcelable;

/** Writes a parcelable, or the null marker 0, the way remote services read it. */
public final class ParcelHelper {
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        // Marker 1 comes before the body; flags 0 set no write options.
        parcel.writeInt(1);
        value.writeToParcel(parcel, 0);
    }
}
