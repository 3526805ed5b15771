/*
 * Each control on DeviceCareManagerActivity gets its own instance, and the int type fixed at
 * construction decides what a click does. A click can open a help or web page, or start another
 * screen with the activity's deviceBean under "DEVICE_BEAN". It can also show a bind or manage
 * dialog for the lock or watch, or open a volume picker for one of three text views. The remaining
 * choices pick a record mode or a record time. Dialog choices go to CareManagerDialogClickListener
 * with their own int codes, so the codes here must match what that listener expects.
 */
package app.iot.activity

import android.content.Intent
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.utils.PickerBuilders
import app.listener2.CallbackRouter
import zhy.iot.R
import zhy.iot.databinding.ActivityDeviceCareManagerBinding
import zhy.iot.web.WebActivity

class CareManagerClickListener(private val activity: DeviceCareManagerActivity, private val type: Int)
    : View.OnClickListener
{
    override fun onClick(v: View?)
    {
        // Any type outside 0 to 10 falls to the else branch, which opens the record-time picker.
        when(type)
        {
            0 ->{
                WebActivity.startHelp(activity, "https://help.example/Web/Help/help_doc?dev_type=80")
            }
            1 ->{
                val intent = Intent(activity, WifiBackupActivity::class.java)
                intent.putExtra("DEVICE_BEAN", activity.deviceBean)
                activity.startActivity(intent)
            }
            2 ->{
                // The ?. chain gives null when deviceBean, lock_info or id is null. isNullOrEmpty
                // treats that null the same as "", so both cases show the bind prompt.
                val lockId = activity.deviceBean?.lock_info?.id
                if(lockId.isNullOrEmpty())
                {
                    // The dialog cannot be dismissed by tapping outside, so the user must press
                    // yes (code 1 to CareManagerDialogClickListener) or cancel.
                    MaterialAlertDialogBuilder(activity)
                        .setCancelable(false)
                        .setTitle(activity.getString(R.string.tip))
                        .setMessage(R.string.care_manager_bind_lock_tip)
                        .setPositiveButton(activity.getString(R.string.is_yes),
                            CareManagerDialogClickListener(activity, 1)
                        )
                        .setNegativeButton(activity.getString(R.string.is_cancel),
                            NoOpDialogClickListener(2)
                        ).create().show()
                }else{
                    // With a lock id present, a two-item list offers replace or untie. The chosen
                    // index goes to CareManagerDialogClickListener under code 2.
                    MaterialAlertDialogBuilder(activity)
                        .setTitle(R.string.care_manager_bind_lock)
                        .setItems(arrayOf(
                            activity.getString(R.string.lock_replace_device),
                            activity.getString(R.string.lock_untie_device)
                        ), CareManagerDialogClickListener(activity, 2))
                        .create().show()
                }
            }
            3 ->{
                // This follows the lock branch, using code 3 for the bind prompt and code 4 for
                // the replace/untie list.
                val watchId = activity.deviceBean?.watch_info?.id
                if(watchId.isNullOrEmpty())
                {
                    MaterialAlertDialogBuilder(activity)
                        .setCancelable(false)
                        .setTitle(activity.getString(R.string.tip))
                        .setMessage(R.string.care_manager_bind_watch_tip)
                        .setPositiveButton(activity.getString(R.string.is_yes),
                            CareManagerDialogClickListener(activity, 3)
                        )
                        .setNegativeButton(activity.getString(R.string.is_cancel),
                            NoOpDialogClickListener(2)
                        ).create().show()
                }else{
                    MaterialAlertDialogBuilder(activity)
                        .setTitle(R.string.care_manager_bind_watch)
                        .setItems(arrayOf(
                            activity.getString(R.string.watch_replace_device),
                            activity.getString(R.string.watch_untie_device)
                        ), CareManagerDialogClickListener(activity, 4))
                        .create().show()
                }
            }
            4 ->{
                val intent = Intent(activity, DeviceCareManagerUserActivity::class.java)
                intent.putExtra("DEVICE_BEAN", activity.deviceBean)
                activity.startActivity(intent)
            }
            5 ->{
                WebActivity.start(activity, "", null)
            }
            6 ->{
                // Each volume branch passes the TextView the picker belongs to: play voice here,
                // then mic voice, then offline voice.
                activity.showVolumePicker(
                    activity.binding.tvPlayVoice
                )
            }
            7 ->{
                activity.showVolumePicker(
                    activity.binding.tvMicVoice
                )
            }
            8 ->{
                activity.showVolumePicker(
                    activity.binding.tvOfflineVoice
                )
            }
            9 ->{
                // The record-mode list sends item index 0 (long press) or 1 (single press) to
                // CareManagerDialogClickListener under code 0.
                MaterialAlertDialogBuilder(activity)
                    .setTitle(R.string.care_manager_record_mode)
                    .setItems(arrayOf(
                        activity.getString(R.string.chat_record_mode_press_long),
                        activity.getString(R.string.chat_record_mode_press_one)
                    ),
                        CareManagerDialogClickListener(activity, 0))
                    .create().show()
            }
            10 ->{
                val intent = Intent(activity, DeviceCareManagerDndActivity::class.java)
                intent.putExtra("DEVICE_BEAN", activity.deviceBean)
                activity.startActivity(intent)
            }
            else ->{
                // The selection is routed through CallbackRouter with code 16.
                val pickerView = PickerBuilders.createOptionsPicker(activity, CallbackRouter(activity, 16))
                    .build<String>()

                // build's result is used through ?., so a null picker skips the title, data and
                // show.
                pickerView?.setTitleText(activity.getString(R.string.care_manager_record_time))
                // The picker gets 21 options, "5" through "25", so a selected index i stands for i
                // + 5; for example, index 0 is "5".
                pickerView?.setPicker((5..25).map { i -> i.toString() })

                pickerView?.show()
            }
        }
    }
}
