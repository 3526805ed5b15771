/*
 * When an animation ends, cancels the animator if the holder's row view is no longer attached to a
 * window; rows still attached are left as they are.
 */
package app.ui.listener

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import zhy.iot.adapter.DeviceItemNewViewHolder

class AnimatorEndListener(
    private val holder: DeviceItemNewViewHolder, private val animator: ObjectAnimator
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        if (!holder.itemView.isAttachedToWindow) {
            animator.cancel()
        }
    }
}
