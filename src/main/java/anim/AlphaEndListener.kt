package anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Hides the view once its fade-out ends.
 */
class AlphaEndListener(private val view: View) : AnimatorListenerAdapter() {
    /**
     * Cancelling also ends here. GONE removes the view's space from layout.
     */
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
    }
}
