package drawables

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable

object DrawableTint {
    /**
     * Returns a copy of the drawable coloured with the given colour and blend mode.
     */
    fun tint(drawable: Drawable?, color: Int, mode: PorterDuff.Mode): Drawable? {
        // Null if the drawable or its constant state is null; mutate keeps the tint off other
        // drawables that share its state.
        val tinted = drawable?.constantState?.newDrawable()?.mutate() ?: return null
        tinted.colorFilter = PorterDuffColorFilter(color, mode)
        return tinted
    }
}
