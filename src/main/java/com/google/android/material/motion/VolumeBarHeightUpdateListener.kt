package com.google.android.material.motion

import android.animation.ValueAnimator
import android.view.View

/**
 * Update listener of the volume bars' height animation (kind 2, the only one the dialogs use):
 * each frame sets [view]'s height to the animated value in pixels.
 */
class VolumeBarHeightUpdateListener(@JvmField val view: View, @JvmField val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val params = view.layoutParams
        params.height = animation.animatedValue as Int
        view.layoutParams = params
    }
}
