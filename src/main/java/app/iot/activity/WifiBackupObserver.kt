package app.iot.activity

import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.utils.ToastUtils
import zhy.iot.R
import zhy.iot.bean.WifiData

/**
 * One observer serves three LiveData sources. The mode decides how the value is cast, so pairing
 * it with the wrong source throws a ClassCastException.
 */
class WifiBackupObserver(@JvmField val activity: WifiBackupActivity, @JvmField val mode: Int) :
    Observer<Any> {
    override fun onChanged(value: Any) {
        when (mode) {
            0 -> {
                val list = value as List<Any>
                activity.items = list
            }

            1 -> {
                val data = value as WifiData
                ToastUtils.show(Gson().toJson(data))
                // A non-empty second SSID fills the dual-network fields. Otherwise only the first
                // SSID and password fields are written, and the other fields keep their text.
                if (data.getS2().isNotEmpty()) {
                    activity.binding.i.setText(data.getS1())
                    activity.binding.f.setText(data.getS1())
                    activity.binding.g.setText(data.getP1())
                    activity.binding.d.setText(data.getS2())
                    activity.binding.e.setText(data.getP2())
                } else {
                    activity.binding.f.setText(data.getS1())
                    activity.binding.g.setText(data.getP1())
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
