/*
 * Handles clicks on the care-device play screen according to the action code fixed at
 * construction. Most codes open another screen or web page for the activity's deviceBean, a few
 * send JSON commands to the device over SocketManager, and others work on the activity's player,
 * dialogs, clipboard or preferences. The listener keeps no state of its own beyond the activity
 * and the code. Codes 14 and 17 first check the device's alert role and may open the care alert
 * instead of doing their normal work.
 */
package app.iot.activity

import android.content.Intent
import android.view.View
import androidx.media3.common.MediaItem
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.socks.library.KLog
import com.utils.ClipboardUtils
import com.utils.DoubleClickChecker
import com.utils.SpUtils
import ipcamera.activity.ClickDispatcher
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.web.WebActivity

class DeviceCarePlayClickListener (
    val activity: DeviceCarePlayActivity,
    val action: Int
) :View.OnClickListener{

    override fun onClick(v: View?) {
        when(action){
            0 ->{
                // Builds the option list for a dialog titled with the device title; selection
                // handling goes to ClickDispatcher with code 23, the activity and this same array.
                val items = arrayOf(
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    ""
                )
                with(MaterialAlertDialogBuilder(activity)) {
                    setTitle(activity.deviceBean?.title)
                    setItems(items, ClickDispatcher(23,activity,items)).create().show()
                }
            }
            1->{
                // Screens opened by intent get the device under the extra key "DEVICE_BEAN"; codes
                // 1, 2, 11, 12 and the default branch follow this pattern.
                val intent = Intent(activity, DeviceCareRemindListActivity::class.java)
                intent.putExtra("DEVICE_BEAN", activity.deviceBean)
                activity.startActivity(intent)
            }
            2 ->{
                val intent = Intent(activity, DeviceCareManagerActivity::class.java)
                intent.putExtra("DEVICE_BEAN", activity.deviceBean)
                activity.startActivity(intent)
            }
            // Codes 3 and 4 do the same thing, as do codes 5, 6 and 19 below.
            3 ->{
                activity.openCareAlert()

            }
            4 ->{
                activity.openCareAlert()
            }
            5 ->{
                DeviceCareContactSosActivity.start(activity, activity.deviceBean)
            }
            6 ->{
                DeviceCareContactSosActivity.start(activity, activity.deviceBean)

            }
            7 ->{
                WebActivity.start(activity, "", null)
            }
            8 ->{
                // The command is addressed by the device's MAC address, and the success toast is
                // shown right after sending, without waiting for any reply from the device.
                SocketManager.sender.sendCcMessage(activity.deviceBean?.macaddress,"{\"action\":\"start_blood\"}")
                activity.showToastRes(R.string.control_send_success)
            }
            9 ->{
                DeviceSettingActivity.start(activity,activity.deviceBean)
            }
            10 ->{
                // Counterpart of code 8, sending stop_blood instead of start_blood.
                SocketManager.sender.sendCcMessage(activity.deviceBean?.macaddress,"{\"action\":\"stop_blood\"}")
                activity.showToastRes(R.string.control_send_success)

            }
            11 ->{
                val intent = Intent(activity, DeviceCareBloodPressureListActivity::class.java)
                intent.putExtra("DEVICE_BEAN", activity.deviceBean)
                activity.startActivity(intent)
            }
            12 -> {
                val intent = Intent(activity, DeviceCareManagerSleepActivity::class.java)
                intent.putExtra("DEVICE_BEAN", activity.deviceBean)
                activity.startActivity(intent)
            }
            13 ->{
                // The device id goes into the page's query; with a null deviceBean the string
                // template writes "null" into the link.
                WebActivity.start(activity, "https://cloud.vendor.example/w/healthreport/#/sleep?id=${activity.deviceBean?.id}", "")
            }
            14->{
                // The whole branch is skipped when DoubleClickChecker flags this as a repeat click
                // for the interval 1000 and the id "DeviceCarePlayActivity".
                if (!DoubleClickChecker.isDoubleClickById(1000,"DeviceCarePlayActivity")){
                    // When the device role has alert equal to 1 and alert_button is "01" or "03",
                    // the care alert opens and return leaves onClick, so no audio is played; a
                    // null dev_role skips this check entirely.
                    activity.deviceBean?.dev_role?.let {
                        if (it.alert ==1){
                            if (activity.deviceBean?.alert_button == "01"){
                                activity.openCareAlert()
                                return
                            }
                            if (activity.deviceBean?.alert_button == "03"){
                                activity.openCareAlert()
                                return
                            }


                        }
                    }
                    KLog.e("","Player ${activity.player?.isPlaying}"+"state"+activity.player?.playbackState)
                    // The old item is stopped before the new message's content is loaded as the
                    // media URI; prepare only loads it, and playback starts only if the player's
                    // playWhenReady is true.
                    activity.player?.stop()
                    activity.showToastRes(R.string.audio_play)
                    activity.player?.setMediaItem(MediaItem.fromUri("${activity.currentImMessage?.content}"))
                    activity.player?.prepare()

                }

            }
            15 ->{
                // Marks all four care tips as shown for this device id, then closes the tip
                // dialog; a null deviceBean makes the keys end in "_null".
                SpUtils.putValue(null,"ShowCareTip1_${activity.deviceBean?.id}",true)
                SpUtils.putValue(null,"ShowCareTip2_${activity.deviceBean?.id}",true)
                SpUtils.putValue(null,"ShowCareTip3_${activity.deviceBean?.id}",true)
                SpUtils.putValue(null,"ShowCareTip4_${activity.deviceBean?.id}",true)
                activity.careTipDialog?.dismiss()
            }
            16 ->{
                ClipboardUtils.copyText(activity.deviceBean?.id,activity)
                activity.showToast(activity.getString(R.string.has_copy))
            }
            17 ->{
                // Same alert gate as code 14, but without the repeat-click check; if it does not
                // return, the chat screen opens.
                activity.deviceBean?.dev_role?.let {
                    if (it.alert ==1){
                        if (activity.deviceBean?.alert_button == "01"){
                            activity.openCareAlert()
                            return
                        }
                        if (activity.deviceBean?.alert_button == "03"){
                            activity.openCareAlert()
                            return
                        }

                    }
                }

                DeviceCareChatActivity.launch(activity,activity.deviceBean)
            }
            18 ->{
                DeviceCareContactActivity.start(activity, activity.deviceBean)
            }
            19 ->{
                DeviceCareContactSosActivity.start(activity, activity.deviceBean)
            }
            20 ->{
                val intent = Intent(activity, DeviceCareAlertListActivity::class.java)
                intent.putExtra("DEVICE_BEAN", activity.deviceBean)
                activity.startActivity(intent)
            }
            21 ->{

                // Opens the health report home page for this device, titled with the health
                // manager string.
                WebActivity.start(activity, "https://cloud.vendor.example/w/healthreport/#/home?id=${activity.deviceBean?.id}",activity.getString(R.string.care_function_health_manager))
            }
            22 ->{
                DeviceCareServiceActivity.start(activity,activity.deviceBean)
            }
            else->{
                // Any action outside 0 to 22 opens the AI manager screen.
                val intent = Intent(activity, DeviceCareManagerAiActivity::class.java)
                intent.putExtra("DEVICE_BEAN", activity.deviceBean)
                activity.startActivity(intent)
            }
        }
    }
}
