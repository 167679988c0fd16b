/*
 * Collapses a view by setting its layout height each frame, falling linearly with interpolated
 * time from initialHeight to zero.
 */
package anim

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Shrinks the view from the given height to nothing.
 */
class HeightAnimation(private val view: View, private val initialHeight: Int) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // For example, 200 at time 0.5 gives 200 - 100 = 100.
        view.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
        view.requestLayout()
    }

    override fun willChangeBounds(): Boolean = true
}
