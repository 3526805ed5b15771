package callback

import app.iot.activity.HardwareSceneActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import iot.fragment.MacLocalSceneFragment
import zhy.iot.R

/**
 * The once-a-second tick of a scene's wait for its device: mode 4 counts down the hardware scene
 * screen's countdown, mode 5 the gateway scene list's retryCount. Below zero the wait ends and a
 * timeout dialog asks to retry. Mode 2 hands a result on unchanged, as an Observable.
 */
class ProgressChangeListener(private val target: Any, private val mode: Int) : (Any?) -> Any? {

    override fun invoke(tick: Any?): Any? {
        when (mode) {
            // The emergency contacts screen's member list (a flatMap step), passed on unchanged.
            2 -> return io.reactivex.Observable.just(tick!!)
            4 -> {
                val activity = target as HardwareSceneActivity
                activity.countdown--
                if (activity.countdown < 0) {
                    activity.stopTimer()
                    timeout(activity)
                }
            }
            5 -> {
                val fragment = target as MacLocalSceneFragment
                fragment.retryCount--
                if (fragment.retryCount < 0) {
                    fragment.stopLoading()
                    timeout(fragment.attachedContext)
                }
            }
        }
        return Unit
    }

    private fun timeout(context: android.content.Context) {
        MaterialAlertDialogBuilder(context)
            .setCancelable(false)
            .setTitle(context.getString(R.string.tip))
            .setMessage(context.getString(R.string.timeout_p_retry))
            .setPositiveButton(context.getString(R.string.is_yes), null)
            .create()
            .show()
    }
}
