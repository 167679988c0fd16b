// Stand-in for the measurement SDK's parcel helper, for the library piece app/codec/EventHandlerProxy; no job reaches it.
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {
    // A 0 for null, else a 1 followed by the value.
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
