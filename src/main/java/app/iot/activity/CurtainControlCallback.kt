/*
 * Controls a curtain group from a tick seek bar. onSeeking shows the progress as percentage text,
 * and onStopTrackingTouch sends the new position and starts the activity's move thread. onAction
 * re-queries the device detail.
 */
package app.iot.activity

import com.warkiz.tickseekbar.SeekParams
import com.warkiz.tickseekbar.OnSeekChangeListener
import com.google.gson.Gson
import com.utils.VibrateUtils
import com.warkiz.tickseekbar.TickSeekBar
import ipcamera.util.CameraV2Helpers

/**
 * 窗帘群组控制：拖动进度条设置窗帘位置
 */
class CurtainControlCallback(private val activity: DeviceGroupCurtainActivity) : OnSeekChangeListener,
    ActionCallback {
    override fun onAction() {
        activity.queryDeviceDetail(
            activity.deviceBean?.id
        )
    }

    override fun onSeeking(event: SeekParams?) {
        event?.let { CameraV2Helpers.setTextWithPrefix(it.progress, "%", activity.binding.positionText) }
    }

    override fun onStopTrackingTouch(p0: TickSeekBar) {

        // When checkGroupTimeout returns true, the release is ignored: no request, no move thread
        // and no vibration.
        if (activity.checkGroupTimeout()) return

        activity.deviceBean?.protocolBean

        // 进度条方向与窗帘位置相反
        val newPosition = (100 - p0.progress)

        // The body is a JSON array holding one object: deviceid as text and attrs mapping position
        // to the value as a string.
        activity.queryUserDevices(
            Gson().toJson(
                arrayOf(
                    mapOf(
                        "deviceid" to activity.deviceBean?.id.toString(),
                        "attrs" to CameraV2Helpers.singletonMap("position", newPosition.toString())
                    )
                )
            )
        )


        // This is the same inverted value that was sent. For example, releasing at progress 30
        // sends and animates position 70.
        activity.startMoveThread(newPosition)

        // vibrator
        VibrateUtils.vibrate(activity)
    }

    override fun onStartTrackingTouch(seekBar: TickSeekBar?) {}
}
