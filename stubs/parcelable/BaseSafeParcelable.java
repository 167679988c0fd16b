// Stand-in for Play services' AbstractSafeParcelable, for the library piece app/codec/BundleParcelable; no job reaches it.
package parcelable;

import android.os.Parcelable;

public abstract class BaseSafeParcelable implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
