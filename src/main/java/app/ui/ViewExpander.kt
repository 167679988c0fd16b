/*
 * Shows and hides views with a combined fade and height animation. Both directions derive their
 * duration from the view's height in density-independent pixels, so taller views animate for
 * longer.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import anim.AlphaEndListener
import anim.HeightAnimation

object ViewExpander {

    /**
     * Expands a hidden view and collapses a shown one.
     */
    @JvmStatic
    fun toggle(view: View) {
        if (view.visibility != View.VISIBLE) expand(view) else collapse(view)
    }

    fun collapse(view: View) {
        // The mirror of expand: the height shrinks to 0 while the view fades, then it is gone.
        val height = view.measuredHeight
        // Pixel height divided by density gives milliseconds equal to the height in dp; for
        // example, 300 px at density 2.0 gives 150 ms.
        val duration = (height / view.context.resources.displayMetrics.density).toLong()
        view.animate().alpha(0f).setDuration(duration).setListener(AlphaEndListener(view))
        val animation = HeightAnimation(view, height)
        animation.duration = duration
        view.startAnimation(animation)
    }

    fun expand(view: View) {
        if (view.visibility == View.VISIBLE) return
        val parent = view.parent as View
        // Measuring at the parent's exact width with an unspecified height gives the natural
        // height the view will expand to.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(widthSpec, heightSpec)
        val target = view.measuredHeight

        // The view becomes visible at 1 px tall, so it first lays out almost closed rather than at
        // full size.
        view.layoutParams.height = 1
        view.visibility = View.VISIBLE

        // For example, a target of 301 px at density 2.0 gives 150.5, which truncates to 150 ms.
        val duration = (target / view.context.resources.displayMetrics.density).toLong()

        //fade
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate()
            .alpha(1f)
            .setDuration(duration)
            .setListener(null)

        //expand
        val animation: Animation = object : Animation() {
            override fun applyTransformation(
                interpolatedTime: Float,
                t: Transformation
            ) {
                // Midway the height follows the measured target, so 200 px at time 0.5 gives 100
                // px. At the end it switches to WRAP_CONTENT so that later content changes can
                // still resize the view.
                view.layoutParams.height = (if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (target * interpolatedTime).toInt())
                view.requestLayout()
            }

            // Returning true tells the animation framework that this animation changes the view's
            // bounds.
            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        animation.duration = duration
        view.startAnimation(animation)
    }
}
