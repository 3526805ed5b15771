package listener

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.ImageView
import zhy.iot.adapter.DeviceItemNewViewHolder

/**
 * Shows a card's ripple while its circular reveal runs ([kind] 0 when a device turns on, 1 when
 * it turns off, kept as the ripple's selected state) and hides it again at the end.
 */
class RevealAnimatorListener(
    private val ripple: ImageView,
    private val holder: DeviceItemNewViewHolder,
    private val kind: Int
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        ripple.isSelected = kind == 0
        ripple.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        ripple.visibility = View.INVISIBLE
    }
}
