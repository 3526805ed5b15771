package listener

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import zhy.iot.adapter.DeviceItemNewViewHolder

/**
 * Ends a card's reveal ([kind] 1 when a device turns on, 2 when it turns off) once the card has
 * left the list, so that a recycled row does not go on animating.
 */
class HolderAnimatorListener(private val holder: DeviceItemNewViewHolder, private val kind: Int) : AnimatorListenerAdapter() {
    private var detachListener: View.OnAttachStateChangeListener? = null

    override fun onAnimationStart(animation: Animator) {
        val listener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {
                animation.cancel()
            }
        }
        detachListener = listener
        holder.itemView.addOnAttachStateChangeListener(listener)
    }

    override fun onAnimationEnd(animation: Animator) {
        if (!holder.itemView.isAttachedToWindow) animation.cancel()
        detachListener?.let { holder.itemView.removeOnAttachStateChangeListener(it) }
        detachListener = null
    }
}
