// Stand-in for Material's MaterialShapeDrawable (its shared state and updateZ), for the library piece app/util/Utils; no job reaches it.
package shape;

import android.graphics.drawable.Drawable;

import com.google.android.material.elevation.ElevationOverlayProvider;

public abstract class ElevatedDrawable extends Drawable {
    public final State state = new State();

    // Applies a changed elevation: the shadow is drawn again.
    public void updateElevation() {
        invalidateSelf();
    }

    public static final class State {
        public float elevation;
        public float parentElevation;
        public ElevationOverlayProvider overlay;
    }
}
