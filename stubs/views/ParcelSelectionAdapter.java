// Stand-in for androidx ViewCompat (its animator map and elevation helper), for the library piece app/util/Utils; no job reaches it.
package views;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorCompat;

import java.util.WeakHashMap;

public final class ParcelSelectionAdapter {
    public static final WeakHashMap<View, ViewPropertyAnimatorCompat> animations = new WeakHashMap<>();

    public static final class Impl {
        public static float getElevation(View view) {
            return view.getElevation();
        }
    }
}
