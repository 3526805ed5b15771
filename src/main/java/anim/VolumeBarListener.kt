package anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Listener of one volume bar's height animation: the bar shows while it grows to a [level] above
 * zero, and hides once it has shrunk to an empty level.
 */
class VolumeBarListener(private val view: View, private val level: Float) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        if (level > 0f) view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        if (level <= 0f) view.visibility = View.INVISIBLE
    }
}
