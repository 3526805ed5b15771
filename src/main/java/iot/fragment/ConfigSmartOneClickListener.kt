/*
 * Handles a dialog button press by the action code given at construction, not by the button
 * pressed. Action 0 sends the typed SSID and password, with the fragment's Wi-Fi mode, to the host
 * activity. Action 1 opens Wi-Fi settings, and any other code opens location settings.
 */
package iot.fragment

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import app.iot.activity.NetworkSmartConfigActivity
import com.utils.WifiUtils

class ConfigSmartOneClickListener(val fragment: ConfigSmartOneFragment,
    val action: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (action) {
            0 -> {
                // Without a listener, the typed values are dropped.
                if (fragment.listener != null) {
                    val ssid = fragment.binding!!.etSsid.text.toString()
                    val password = fragment.binding!!.etPassword.text.toString()
                    (fragment.listener as NetworkSmartConfigActivity?)?.onSsidSelected(
                        fragment.wifiMode,
                        ssid, password)
                }
            }
            1 -> WifiUtils.openWifiSettingsFromFragment(fragment, true)
            else -> {
                val intent = Intent()
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
                fragment.startActivity(intent)
            }
        }
    }

}
