package androidx.biometric

import android.content.Intent
import android.widget.CompoundButton
import app.camera.device.TFFile
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.net.JsonResultBean
import ipcamera.activity.VstcAddDeviceActivity
import ipcamera.activity.VstcPlayActivity
import ipcamera.activity.VstcSettingActivity
import ipcamera.activity.VstcSettingCheckListener
import ipcamera.bean.AlarmBean
import ipcamera.util.CameraV2AddDeviceActivity
import ipcamera.util.CameraV2NetConfigActivity
import ipcamera.util.CameraV2PlayBackTfActivity
import ipcamera.util.CameraV2QRcodeConfigActivity
import ipcamera.util.CameraV2SearchDeviceActivity
import ipcamera.util.NetConfigDialogListener
import ipcamera.util.NetConfigUiTask
import ipcamera.util.V2LoginResult
import v4.ParamStringParser
import zhy.iot.R
import zhy.iot.base.DeviceCache
import zhy.iot.bean.AddDeviceBean
import zhy.iot.bean.DeviceBean

/**
 * The camera screens' steps on the UI thread after a camera or the cloud answered, chosen by
 * [kind]; [first] and [second] are the screen and the answer, in the order each kind takes them:
 * 16 the added camera opens in the play screen, 17 and 18 the play screen shows the camera's
 * defend state and PTZ and night-vision support, 19 and 20 the settings screen shows the alarm
 * sensitivity and the human-detection switches, 23 and 24 the network setup goes on after the
 * login and the Wi-Fi change, 26 the TF-card list shows a folder, 27 and 28 the QR setup and the
 * search go on after the login.
 */
class CameraAnswerRunnable(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            16 -> {
                val activity = first as VstcAddDeviceActivity
                val added = (second as JsonResultBean<AddDeviceBean>).data
                // The device fetched into the cache after the add, else one made of the answer.
                val device = DeviceCache.getInstance().findDeviceById(added?.deviceid) ?: DeviceBean().apply {
                    id = added?.deviceid
                    macaddress = added?.macaddress
                    title = added?.title
                    type = added?.type
                }
                activity.startActivity(Intent(activity, VstcPlayActivity::class.java).putExtra("DEVICE_BEAN", device))
                activity.finish()
            }
            17 -> {
                val activity = first as VstcPlayActivity
                activity.isDefendOn = (second as AlarmBean).motion_armed == 1
                activity.binding.j.text = activity.getString(
                    if (activity.isDefendOn) R.string.camera_defend_open else R.string.camera_defend_close
                )
            }
            18 -> {
                val text = first as String?
                val activity = second as VstcPlayActivity
                // Only the values that the answer carries change the screen.
                val motor = ParamStringParser.getParam(text, "haveMotor=")
                if (motor.isNotEmpty()) {
                    activity.isPtzEnabled = motor != "0"
                    activity.binding.o.setImageResource(
                        if (activity.isPtzEnabled) R.drawable.vstc_play_ptz else R.drawable.vstc_play_ptz_dis
                    )
                }
                val ircut = ParamStringParser.getParam(text, "ircut=")
                if (ircut.isNotEmpty()) {
                    // isPlaying holds the night-vision state on this screen (PlayControlClickListener 4).
                    activity.isPlaying = ircut == "1"
                    activity.binding.k.text = activity.getString(
                        if (activity.isPlaying) R.string.camera_night_vision_open else R.string.camera_night_vision_close
                    )
                }
            }
            19 -> {
                val activity = first as VstcSettingActivity
                val bean = second as AlarmBean
                activity.alarmBean = bean
                // The same labels as the sensitivity picker (VstcSettingListener).
                val level = bean.motion_sensitivity
                activity.binding.I.text = when (level) {
                    0 -> activity.getString(R.string.camera_defence_motion_high, level)
                    5 -> activity.getString(R.string.camera_defence_motion_middle, level)
                    9 -> activity.getString(R.string.camera_defence_motion_low, level)
                    else -> level.toString()
                }
            }
            20 -> {
                val text = first as String?
                val activity = second as VstcSettingActivity
                // Answers of cmd 2126 (human frame) and 2127 (human tracking), command=1.
                when (ParamStringParser.getParam(text, "cmd=")) {
                    "2126" -> setQuietly(activity.binding.D, ParamStringParser.getParam(text, "bHumanoidFrame="), VstcSettingCheckListener(activity, 2))
                    "2127" -> setQuietly(activity.binding.z, ParamStringParser.getParam(text, "enable="), VstcSettingCheckListener(activity, 3))
                }
            }
            23 -> {
                val activity = first as CameraV2NetConfigActivity
                val result = second as V2LoginResult
                if (activity.isFinishing || activity.isDestroyed) return
                if (result.isSuccess()) {
                    activity.setLoading(false)
                    CameraV2AddDeviceActivity.start(activity, activity.deviceDid, activity.cameraType)
                    activity.finish()
                } else if (System.currentTimeMillis() < activity.deadline) {
                    // Not online yet: the login is tried again in 3 s.
                    activity.binding.confirmButton.postDelayed(NetConfigUiTask(activity, 0), 3000L)
                } else {
                    activity.setLoading(false)
                    MaterialAlertDialogBuilder(activity)
                        .setCancelable(false)
                        .setTitle(activity.getString(R.string.tip))
                        .setMessage(activity.getString(R.string.is_reconnect_camera))
                        .setPositiveButton(activity.getString(R.string.is_yes), NetConfigDialogListener(activity, 0))
                        .setNegativeButton(activity.getString(R.string.is_cancel), NetConfigDialogListener(activity, 1))
                        .create().show()
                }
            }
            24 -> {
                val activity = first as CameraV2NetConfigActivity
                val answer = second as Map<String, String>?
                if (answer != null && answer["result"] == "0") {
                    activity.showToast(activity.getString(R.string.wifi_set_success))
                    // A reset only changes the Wi-Fi; a new camera is then awaited online.
                    if (activity.resetFlag) {
                        activity.setLoading(false)
                        activity.finish()
                    } else {
                        activity.beginWaitOnline()
                    }
                } else {
                    activity.setLoading(false)
                    activity.showToast(activity.getString(R.string.wifi_set_failed))
                }
            }
            26 -> {
                val activity = first as CameraV2PlayBackTfActivity
                val files = second as List<TFFile>
                activity.setLoading(false)
                activity.currentFiles = files
                activity.fileAdapter.setNewData(files)
            }
            27 -> {
                val activity = first as CameraV2QRcodeConfigActivity
                if (activity.isFinishing || activity.isDestroyed) return
                if ((second as V2LoginResult).isSuccess()) {
                    activity.binding.tvTip.text = activity.getString(R.string.p_net_config_success)
                }
            }
            28 -> {
                val activity = first as CameraV2SearchDeviceActivity
                val result = second as V2LoginResult
                if (activity.isFinishing || activity.isDestroyed) return
                activity.setLoading(false)
                if (result.isSuccess()) {
                    CameraV2AddDeviceActivity.start(activity, activity.deviceUid, activity.cameraType)
                    activity.finish()
                } else {
                    activity.showToast(activity.getString(R.string.camera_connect_fail))
                }
            }
            else -> throw IllegalArgumentException("CameraAnswerRunnable kind $kind")
        }
    }

    /** Sets a switch from a "0"/"1" answer without sending it back to the camera. */
    private fun setQuietly(button: CompoundButton, value: String, listener: CompoundButton.OnCheckedChangeListener) {
        if (value.isEmpty()) return
        button.setOnCheckedChangeListener(null)
        button.isChecked = value == "1"
        button.setOnCheckedChangeListener(listener)
    }
}
