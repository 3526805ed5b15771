/*
 * Waits for a reply while adding a sub-device to AddSubDeviceActivity. The caller must start() the
 * timer. It runs for 5.2 s with 1 s ticks that do nothing, then onFinish clears the loading state
 * and shows a dialog that cannot be dismissed by tapping outside. Yes passes deviceId, productType
 * and the shared ref to SceneDialogClickListener mode 8, and No uses DialogActionListener(17).
 */
package app.iot.activity

import android.os.CountDownTimer
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.jvm.internal.Ref
import app.listener2.DialogActionListener
import zhy.iot.R

class MacReplyCountDownTimer(private val deviceId: String?,
                             private val productType: String?,
                             private val ref: Ref.ObjectRef<String?>,
                             private val activity: AddSubDeviceActivity) :
    CountDownTimer(5200L, 1000L) {

    companion object {
        const val DEFAULT_VALUE = 0
    }


    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        // Skips the dialog when the activity is already finishing, so no dialog is built on a
        // closing screen.
        if (activity.isFinishing) {
            return
        }
        activity.setLoading(false)
        MaterialAlertDialogBuilder(activity).setCancelable(false).setTitle(
            activity.getString(R.string.tip)).setMessage(
            activity.getString(R.string.mac_not_reply_p_check_net)).setPositiveButton(
            activity.getString(R.string.check_net_add_sub_yes), SceneDialogClickListener(
                8, deviceId, activity, ref, productType)).setNegativeButton(

            activity.getString(R.string.check_net_add_sub_no), DialogActionListener(17)).create().show()
    }

}
