/*
 * Cancels the given animator when its view leaves the window, so the animation does not keep
 * running on a detached view.
 */
package app.ui.listener

import android.animation.ObjectAnimator
import android.view.View

class AnimatorDetachListener(private val animator: ObjectAnimator) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        animator.cancel()
    }
}
