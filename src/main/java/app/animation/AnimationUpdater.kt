package app.animation

import android.animation.ValueAnimator
import android.view.View
import com.github.mikephil.charting.charts.Chart
import com.mikhaellopez.circularprogressbar.CircularProgressBar

/**
 * Kind 0 drives a CircularProgressBar from a Float animated value. Every other kind only asks the
 * target Chart to redraw, so target must match the kind or the cast throws. (The progress bar
 * library runs the same update for its own indeterminate mode; this one works through its public
 * progress, start angle and direction.)
 */
class AnimationUpdater(val target: View, val kind: Int) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> {
                val progressBar = target as CircularProgressBar
                // Animated values that are not Float are ignored for this frame.
                val value = animator.animatedValue as? Float ?: return
                progressBar.progress = value

                if (progressBar.indeterminateMode) {
                    // Turn the percentage into degrees, mirrored for the other direction, starting at the top
                    val degrees = value * 360 / 100
                    // For 25: 90 degrees, giving 180 against the clock and 360 with it.
                    val toRight = progressBar.progressDirection == CircularProgressBar.ProgressDirection.TO_RIGHT
                    progressBar.startAngle = (if (!toRight) -degrees else degrees) + 270.0f
                }
            }
            else -> (target as Chart<*>).postInvalidate()
        }
    }
}
