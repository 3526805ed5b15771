/*
 * Turns Observer updates for the care play screen into UI work on the activity, picking one branch
 * from the constructor's type. A blood-pressure string is paired with the current formatted time
 * and passed to the activity. Sleep readings fill the sleep panel, and some also feed the wave
 * view. Care alerts refresh data, load an alert sound or open a dialog, and other updates only
 * refresh. The observer keeps no state of its own: it reads and writes the activity's binding,
 * heart timer and current device.
 */
package app.iot.activity

import android.media.AudioManager
import android.media.SoundPool
import android.view.View
import androidx.lifecycle.Observer
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.utils.DateUtils
import com.utils.DensityUtils
import ipcamera.activity.ClickDispatcher
import app.listener2.SoundLoadListener
import zhy.iot.R
import zhy.iot.bean.CareAlertBean
import zhy.iot.bean.SosSleepBean
import zhy.iot.databinding.ActivityDeviceCarePlayBinding

// type 决定 value 的类型：0 DeviceBean，1 CareAlertBean，2 String，其他 SosSleepBean
class DeviceCarePlayObserver(val activity: DeviceCarePlayActivity, val type : Int) : Observer<Any?> {

    /**
     * Branches are tested in the order type 2, then any type other than 0 and 1, then 1, then 0,
     * so each type value reaches exactly one branch.
     */
    override fun onChanged(value: Any?) {
        if(type == 2){
            val xueya = value as String?
            // 获取当前时间
            val currentTime = DateUtils.formatTime(System.currentTimeMillis())
            // Both values are forced non-null, so a null reading or a null formatted time throws
            // here instead of being shown.
            activity.showBloodPressureResult(xueya!!, currentTime!!)
        }else if(type != 1 && type != 0){
            val r = value as SosSleepBean?
            try {
                (activity.binding as ActivityDeviceCarePlayBinding).layoutSleepData.visibility = View.VISIBLE
                // Calling cancel and then start restarts the heart timer on every sleep reading.
                activity.heartTimer?.cancel()
                activity.heartTimer?.start()
                // Missing rates fall back to 0. The breathing rate is kept as a double because it
                // is shown divided by ten, so a raw 165 displays as 16.5.
                val br = (r?.breathe_rate ?: 0).toDouble()
                val hr = r?.heart_rate ?: 0
                // The reading is forced non-null here, so a null reading throws and is caught
                // below, which hides the sleep panel. The LSM800-TP model skips the waveform: it
                // hides the wave layout, shows the status layout and uses its own status table.
                if(r!!.type == "LSM800-TP"){
                    (activity.binding as ActivityDeviceCarePlayBinding).layoutWave.visibility = View.GONE
                    (activity.binding as ActivityDeviceCarePlayBinding).layoutTpStatus.visibility = View.VISIBLE
                    // Sets the sleep panel to a fixed 170 dp height by changing its existing
                    // layout params.
                    val layoutParams = (activity.binding as ActivityDeviceCarePlayBinding).layoutSleepPanel.layoutParams
                    layoutParams.height = DensityUtils.dpToPx(170f)
                    (activity.binding as ActivityDeviceCarePlayBinding).tvBreatheRate.text = (br / 10).toString()
                    (activity.binding as ActivityDeviceCarePlayBinding).tvHeartRate.text = "$hr"
                    (activity.binding as ActivityDeviceCarePlayBinding).tvSleepStatus.text = when (r.status) {
                        1 -> activity.getString(R.string.care_sleep_data_leave_bed)
                        // Status 2 shows a different movement text when either rate is zero or
                        // missing.
                        2 -> if (br > 0 && hr > 0) activity.getString(R.string.care_sleep_data_move) else activity.getString(R.string.care_sleep_data_move2)
                        3 -> activity.getString(R.string.care_sleep_data_sit_up)
                        4 -> activity.getString(R.string.care_sleep_data_sleep)
                        5 -> activity.getString(R.string.care_sleep_data_wakeup)
                        6 -> activity.getString(R.string.care_sleep_data_heavy)
                        7 -> activity.getString(R.string.care_sleep_data_snore)
                        8 -> activity.getString(R.string.care_sleep_data_weak_breathing)
                        else -> ""
                    }
                }else{
                    // Other models pass their Odata string to the wave chart when it is present.
                    // Their status table differs from the LSM800-TP one: for example, 3 means weak
                    // breathing here but sitting up there.
                    val currentHex = r.Odata
                    if (currentHex != null) {
                        activity.addWaveData(currentHex)
                    }
                    (activity.binding as ActivityDeviceCarePlayBinding).tvBreatheRate.text = (br / 10).toString()
                    (activity.binding as ActivityDeviceCarePlayBinding).tvHeartRate.text = "$hr"
                    (activity.binding as ActivityDeviceCarePlayBinding).tvSleepStatus.text = when (r.status) {
                        // Status 0 picks one of two in-bed texts, depending on whether both rates
                        // are above zero.
                        0 -> if (br > 0 && hr > 0) activity.getString(R.string.care_sleep_data_in_bed) else activity.getString(R.string.care_sleep_data_in_bed2)
                        1 -> activity.getString(R.string.care_sleep_data_leave_bed)
                        2 -> if (br > 0 && hr > 0) activity.getString(R.string.care_sleep_data_move) else activity.getString(R.string.care_sleep_data_move2)
                        3 -> activity.getString(R.string.care_sleep_data_weak_breathing)
                        4 -> activity.getString(R.string.care_sleep_data_heavy)
                        5 -> activity.getString(R.string.care_sleep_data_snore)
                        else -> ""
                    }
                }
            } catch (e: Exception) {
                (activity.binding as ActivityDeviceCarePlayBinding).layoutSleepData.visibility = View.GONE
                // Any failure while filling the panel, such as the forced unwrap of a null
                // reading, hides the whole sleep data layout.
                e.printStackTrace()
            }
        }else if(type == 1){
            val device = value as CareAlertBean?
            if (activity.deviceBean?.macaddress.equals(device?.macaddress)) {// 当前设备的呼叫
                // Every alert for the device on screen refreshes the care data first, whatever its
                // alert state.
                activity.refreshCareData()
                // 收到呼叫消息
                if(device != null && device.isAlertState == 1) {
                    // A new SoundPool is built for each incoming call alert. The load-complete
                    // listener is attached after load() is called, and it handles whatever follows
                    // the load.
                    val mSoundPool = SoundPool(10, AudioManager.STREAM_SYSTEM, 5)
                    mSoundPool.load(activity, R.raw.alart, 1)//加载音频文件
                    mSoundPool.setOnLoadCompleteListener(
                        SoundLoadListener(5)
                    )
                }else if(device != null && device.isAlertState == 2){// 呼叫取消警报
                    // For the current device, state 2 shows a dismissible notice that the call has
                    // been handled.
                    MaterialAlertDialogBuilder(activity)
                        .setCancelable(true)
                        .setTitle(activity.getString(R.string.tip))
                        .setMessage(R.string.device_help_complete)
                        .setPositiveButton(R.string.is_check, NoOpDialogClickListener(5))
                        .create()
                        .show()
                }
            } else {
                // Alerts from other devices open non-cancelable dialogs that name the device by
                // its title. For a new call, the positive button hands the alert to
                // ClickDispatcher.
                if(device != null && device.isAlertState == 1){// 收到呼叫消息
                    MaterialAlertDialogBuilder(activity)
                        .setCancelable(false)
                        .setTitle(activity.getString(R.string.tip))
                        .setMessage(activity.getString(R.string.device_help_x, device.title))
                        .setPositiveButton(
                            R.string.view_now, ClickDispatcher(
                                22, device,
                                activity
                            )
                        )
                        .setNegativeButton(R.string.is_cancel, NoOpDialogClickListener(6))
                        .create()
                        .show()
                }else if(device != null && device.isAlertState == 2){// 呼叫取消警报
                    MaterialAlertDialogBuilder(activity)
                        .setCancelable(false)
                        .setTitle(activity.getString(R.string.tip))
                        .setMessage(activity.getString(R.string.device_help_complete_x, device.title))
                        .setPositiveButton(R.string.is_check, CareAlertClickListener(device, 1))
                        .create()
                        .show()
                }
            }
        }else if(type == 0){
            // Type 0 ignores the value and only refreshes the care data.
            activity.refreshCareData()
        }
    }

}
