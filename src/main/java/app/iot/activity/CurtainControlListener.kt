/*
 * Turns taps on the curtain group screen into one of five actions, chosen by the action value
 * fixed at construction. Action 0 opens DeviceGroupSettingActivity. Actions 1 and 2 send switch 1
 * or 0, action 3 sends position 50, and any other value sends switch 3. Each command branch runs
 * only when activity.checkGroupTimeout() returns false. It serializes a one-device array with
 * Gson, hands it to activity.queryUserDevices, starts local movement or flags threadRunning,
 * vibrates, and updates kgstatus and the teal tints on the open, close and stop icons.
 */
package app.iot.activity

import android.content.res.ColorStateList
import android.view.View
import com.google.gson.Gson
import com.utils.VibrateUtils
import ipcamera.util.CameraV2Helpers
import app.listener2.Colors

class CurtainControlListener(
    private val activity: DeviceGroupCurtainActivity,
    private val action: Int
) : View.OnClickListener {
    /**
     * The action is fixed per instance, so each button needs its own listener.
     */
    override fun onClick(view: View) {
        when (action) {
            // This branch has no timeout check, so settings open even while the command branches
            // are blocked.
            0 -> DeviceGroupSettingActivity.start(activity, activity.deviceBean)
            // When checkGroupTimeout() returns true, the whole branch is skipped: no request, no
            // movement, no vibration and no change to state or tints.
            1 -> if (!activity.checkGroupTimeout()) {
                var attrs = CameraV2Helpers.singletonMap("switch", "1")
                // If deviceBean is null, toString on the null id yields the text "null" as the
                // deviceid.
                var dev = mapOf(Pair("deviceid", activity.deviceBean?.id.toString()), Pair("attrs", attrs))
                // For a device id 7 this gives an array with one object whose deviceid is "7" and
                // whose attrs is the one-entry map switch→1.
                val str: String = Gson().toJson(arrayOf(dev))
                activity.queryUserDevices(str)

                // Branches 1, 2 and 3 pass 0, 100 and 50, each called after the request has been
                // handed to queryUserDevices.
                activity.startMoveThread(0)

                VibrateUtils.vibrate(activity)
                // kgstatus "01", "02" or "03" matches the button that gets the teal tint (open,
                // close or stop).
                activity.deviceBean?.kgstatus = "01"
                // After this branch, branch 2 and the last branch, exactly one icon carries the
                // teal tint; null removes a tint.
                activity.binding.ivOpen.imageTintList = ColorStateList.valueOf(Colors.TEAL)
                activity.binding.ivClose.imageTintList = null
                activity.binding.ivStop.imageTintList = null
            }
            2 -> if (!activity.checkGroupTimeout()) {
                var attrs = CameraV2Helpers.singletonMap("switch", "0")
                var dev = mapOf(Pair("deviceid", activity.deviceBean?.id.toString()), Pair("attrs", attrs))
                val str: String = Gson().toJson(arrayOf(dev))
                activity.queryUserDevices(str)

                activity.startMoveThread(100)

                VibrateUtils.vibrate(activity)
                activity.deviceBean?.kgstatus = "02"
                activity.binding.ivOpen.imageTintList = null
                activity.binding.ivClose.imageTintList = ColorStateList.valueOf(Colors.TEAL)
                activity.binding.ivStop.imageTintList = null
            }
            3 -> if (!activity.checkGroupTimeout()) {
                // This branch sends a position attribute, where the other command branches send a
                // switch value.
                var attrs = CameraV2Helpers.singletonMap("position", "50")
                var dev = mapOf(Pair("deviceid", activity.deviceBean?.id.toString()), Pair("attrs", attrs))
                val str: String = Gson().toJson(arrayOf(dev))
                activity.queryUserDevices(str)

                activity.startMoveThread(50)

                VibrateUtils.vibrate(activity)
                // Only open and close are cleared here. Stop keeps its tint and kgstatus is left unchanged.
                activity.binding.ivOpen.imageTintList = null
                activity.binding.ivClose.imageTintList = null
            }
            else -> if (!activity.checkGroupTimeout()) {
                var attrs = CameraV2Helpers.singletonMap("switch", "3")
                var dev = mapOf(Pair("deviceid", activity.deviceBean?.id.toString()), Pair("attrs", attrs))
                val str: String = Gson().toJson(arrayOf(dev))
                activity.queryUserDevices(str)

                // This branch calls no startMoveThread; it only sets threadRunning to true.
                activity.threadRunning = true

                VibrateUtils.vibrate(activity)
                activity.deviceBean?.kgstatus = "03"
                activity.binding.ivOpen.imageTintList = null
                activity.binding.ivClose.imageTintList = null
                activity.binding.ivStop.imageTintList = ColorStateList.valueOf(Colors.TEAL)
            }
        }
    }

}
