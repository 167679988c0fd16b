// Stand-in for the SafeParcelable creator of the library piece app/codec/BundleParcelable; no job reaches it.
package app.codec;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcelableCreator implements Parcelable.Creator<BundleParcelable> {
    // Reads what BundleParcelable.writeToParcel wrote; unknown fields are skipped.
    @Override
    public BundleParcelable createFromParcel(Parcel in) {
        long timestamp = 0L;
        long previousTimestamp = 0L;
        boolean enabled = false;
        String name = null;
        String origin = null;
        String value = null;
        Bundle extras = null;
        // Unlike the creators generated with Play services' SafeParcelReader, this one neither
        // checks the object header's field id and size against the parcel nor throws when reading
        // overruns the object's end.
        int objectSize = readSize(in, in.readInt());
        int end = in.dataPosition() + objectSize;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            int size = readSize(in, header);
            int start = in.dataPosition();
            switch (header & 0xFFFF) {
                case 1:
                    timestamp = in.readLong();
                    break;
                case 2:
                    previousTimestamp = in.readLong();
                    break;
                case 3:
                    enabled = in.readInt() != 0;
                    break;
                case 4:
                    name = in.readString();
                    break;
                case 5:
                    origin = in.readString();
                    break;
                case 6:
                    value = in.readString();
                    break;
                case 7:
                    extras = in.readBundle(BundleParcelable.class.getClassLoader());
                    break;
                default:
                    break;
            }
            in.setDataPosition(start + size);
        }
        return new BundleParcelable(timestamp, previousTimestamp, enabled, name, origin, value, extras);
    }

    // A field's size sits in the header's high half, or in the next int when that half is 0xFFFF.
    private static int readSize(Parcel in, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >> 16) & 0xFFFF : in.readInt();
    }

    @Override
    public BundleParcelable[] newArray(int size) {
        return new BundleParcelable[size];
    }
}
