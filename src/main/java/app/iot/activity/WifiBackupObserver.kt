/*
 * Receives values from observed data on the Wi-Fi backup screen and treats them according to the
 * mode fixed at construction. Mode 0 expects a scan-result list and stores it on the activity,
 * mode 1 expects WifiData and copies its fields into the form, and every other mode expects a
 * Boolean outcome of saving. A value of the wrong type for its mode throws a ClassCastException.
 */
package app.iot.activity

import android.net.wifi.ScanResult
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.utils.ToastUtils
import zhy.iot.R
import zhy.iot.bean.WifiData

class WifiBackupObserver(@JvmField val activity: WifiBackupActivity, @JvmField val mode: Int) :
    Observer<Any> {
    override fun onChanged(value: Any) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<ScanResult>
                // The list is stored as received, with no filtering or copying.
                activity.items = list
            }

            1 -> {
                val data = value as WifiData
                ToastUtils.show(Gson().toJson(data))
                // When s2 is non-empty all five fields i, f, g, d and e are filled, with s1
                // written to both i and f; otherwise only f and g are set and the rest keep their
                // earlier text.
                if (data.s2.isNotEmpty()) {
                    activity.binding.i.setText(data.s1)
                    activity.binding.f.setText(data.s1)
                    activity.binding.g.setText(data.p1)
                    activity.binding.d.setText(data.s2)
                    activity.binding.e.setText(data.p2)
                } else {
                    activity.binding.f.setText(data.s1)
                    activity.binding.g.setText(data.p1)
                }
            }

            else -> if (value as Boolean) {
                activity.showToastRes(R.string.set_success)
                activity.finish()
            } else {
                activity.showToastRes(R.string.set_fail)
            }
        }
    }
}
