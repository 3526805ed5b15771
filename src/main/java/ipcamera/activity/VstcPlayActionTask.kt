/*
 * Turns one integer action code into a change on the play screen. Some codes show loading with a
 * waking, connecting or rebooting message. Others toast that recording began or failed, start the
 * ring view's animation thread, or just hide loading. The failure codes also stop the native
 * stream and connection for deviceMac and ask whether to reconnect, open the reset-password
 * dialog, or report the camera offline. Any code not listed only hides loading.
 */
package ipcamera.activity

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.utils.DensityUtils
import com.utils.DialogActionListener
import vstc2.nativecaller.NativeCaller
import zhy.iot.R

/**
 * action is fixed when the task is built, so each event needs its own task, and running the same
 * task again repeats the same effect.
 */
class VstcPlayActionTask(private val activity: VstcPlayActivity, private val action: Int) :
    Runnable {

    override fun run() {
        when (action) {
            1 -> {
                // 正在唤醒wifi连接
                activity.setLoading(true, activity.getString(R.string.camera_waken))
            }
            5 -> {
                // 正在连接设备
                activity.setLoading(true, activity.getString(R.string.camera_connecting))
            }
            3 -> {
                // 正在重启设备
                activity.setLoading(true, activity.getString(R.string.camera_reboot))
            }
            0 -> {
                // 录像失败
                activity.showToast(activity.getString(R.string.ptz_takevideo_fail))
            }
            11 -> {
                // 开始录像
                activity.showToast(activity.getString(R.string.ptz_takevideo_begin))
            }
            2 -> {
                // 设置圆环角度并启动动画线程
                activity.ringView?.let {
                    // The pixel count dpToPx returns for 40 dp is used directly as degrees, so the
                    // arc depends on screen density. End is always start plus that value: a result
                    // of 80 gives 20 to 100.
                    val sweep = DensityUtils.dpToPx(40F)
                    val angle = 20F
                    it.startAngle = angle
                    it.endAngle = angle + sweep.toFloat()
                    it.sweepAngle = sweep.toFloat()
                    // ringView is run on a new thread each time this branch runs, so every code 2
                    // task starts one more thread.
                    Thread(it).start()
                }
            }
            // Codes 9 and 10 only hide loading, exactly like the else branch.
            9 -> {
                activity.setLoading(false)
            }
            10 -> {
                activity.setLoading(false)
            }
            // Code 6 hides loading, stops the live stream and then the connection for deviceMac,
            // and then shows a reconnect prompt that can't be cancelled. Yes goes to
            // PlayDialogListener with 3, and cancel goes to DialogActionListener with 1.
            6 -> {
                // 取消loading
                activity.setLoading(false)

                // 关闭设备
                NativeCaller.StopPPPPLivestream(activity.deviceMac)
                NativeCaller.StopPPPP(activity.deviceMac)
                // 弹框，重新连接?
                try {
                    // An exception from building or showing the dialog is only printed, so run()
                    // still returns normally.
                    MaterialAlertDialogBuilder(activity).setCancelable(false)
                        .setTitle(activity.getString(R.string.tip))
                        .setMessage(activity.getString(R.string.is_reconnect_camera))
                        .setPositiveButton(activity.getString(R.string.is_yes), PlayDialogListener(activity ,3))
                        .setNegativeButton(activity.getString(R.string.is_cancel), DialogActionListener(1)).create()
                        .show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Codes 4 and 8 are handled identically. canReconnect is cleared before loading is
            // hidden, and then the reset-password dialog is shown.
            4 -> {
                // 取消loading
                activity.canReconnect = false
                activity.setLoading(false)
                try {
                    activity.showResetPasswordDialog()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Same steps as code 4.
            8 -> {
                // 取消loading
                activity.canReconnect = false
                activity.setLoading(false)
                try {
                    activity.showResetPasswordDialog()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            7 -> {
                activity.setLoading(false)
                // Only a deviceBean whose type is the string "59" adds the low-power disconnect
                // call. A null deviceBean compares unequal and skips it.
                if (activity.deviceBean?.type == "59") {
                    NativeCaller.MagLowpowerDeviceDisconnect()
                }
                try {
                    // The dialog can't be cancelled and has only a yes button, so the user must
                    // press it to dismiss it.
                    MaterialAlertDialogBuilder(activity).setCancelable(false)
                        .setTitle(activity.getString(R.string.tip))
                        .setMessage(activity.getString(R.string.camera_offline))
                        .setPositiveButton(activity.getString(R.string.is_yes), DialogActionListener(1))
                        .create().show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                // Every other code, including negative ones, only hides loading.
                activity.setLoading(false)
            }
        }
    }


}
