package androidx.media3.exoplayer.source

import android.net.wifi.ScanResult
import android.view.View
import android.widget.TextView
import app.iot.activity.DeviceCareManagerUserActivity
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import ipcamera.activity.VstcQRcodeConfigActivity
import ipcamera.activity.VstcVoiceConfigActivity
import ipcamera.util.CameraV2VoiceConfigActivity
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Calendar
import java.util.Date
import java.util.Locale
import zhy.iot.R

/**
 * Picker callbacks of the camera Wi-Fi setup and the care user screen, chosen by [kind]: 4 and 5
 * keep the Wi-Fi network picked from the scan results [third] (kinds 5 and 7 also show its name), 8 takes
 * the birthday picked for the care user: it is kept in [second] and in the user's info as yyyy-MM-dd,
 * and the age label [third] shows the years since, the current year counted.
 */
class PickerChoiceListener(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : OnOptionsSelectListener, OnTimeSelectListener {

    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        @Suppress("UNCHECKED_CAST")
        val result = (third as List<ScanResult?>)[options1] ?: return
        when (kind) {
            4 -> (second as VstcQRcodeConfigActivity).selectedResult = result
            7 -> {
                val activity = second as CameraV2VoiceConfigActivity
                activity.wifiBean = result
                activity.binding.ssidInput.setText(result.SSID)
            }
            else -> {
                val activity = second as VstcVoiceConfigActivity
                activity.selectedScanResult = result
                activity.binding.tvWifiSsid.text = result.SSID
            }
        }
    }

    override fun onTimeSelect(date: Date, v: View?) {
        val activity = first as DeviceCareManagerUserActivity
        (second as Calendar).time = date
        val birthday = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
        activity.customerInfo?.birthday = birthday
        val age = LocalDate.now().year - LocalDate.parse(birthday).year
        (third as TextView).text = activity.getString(R.string.care_manager_user_year_ago, age + 1)
    }
}
