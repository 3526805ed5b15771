/*
 * Reacts to edits in a text field on one of several network-config screens, chosen by cas. For
 * most cases it passes "wifiPwd" and the new text to SpUtils.getString2, and a non-empty result is
 * written into that screen's password field. Case 6 instead parses the text as a sample count for
 * MacRateTestActivity. feast must be the host type that matches cas, or the cast throws
 * ClassCastException.
 */
package ipcamera.activity

import android.text.Editable
import android.text.TextWatcher
import com.utils.SpUtils
import ipcamera.util.CameraV2NetConfigActivity
import ipcamera.util.CameraV2QRcodeConfigActivity
import ipcamera.util.CameraV2VoiceConfigActivity
import app.iot.activity.MacRateTestActivity
import zhy.iot.databinding.FragmentNetConfigOneBinding
import iot.fragment.NetConfigOneFragment

/**
 * The cas-to-host mapping is: 0 VstcNetConfigActivity, 1 VstcQRcodeConfigActivity, 2
 * VstcVoiceConfigActivity, 3 CameraV2NetConfigActivity, 4 CameraV2QRcodeConfigActivity, 5
 * CameraV2VoiceConfigActivity, 6 MacRateTestActivity, and any other value NetConfigOneFragment.
 */
class WifiPasswordWatcher(val feast: Any, val cas: Int) : TextWatcher {

    /**
     * Only afterTextChanged does any work; the other two callbacks are empty.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(e: Editable?) {
        when (cas) {
            0 -> {
                // A null or empty edit skips the lookup, so clearing the field leaves the password
                // field unchanged.
                if (e == null || e.isEmpty()) {
                    return
                }
                // A null lookup becomes "", so a missing value never overwrites what the user
                // typed.
                val pwd = SpUtils.getString2("wifiPwd", e.toString()) ?: ""
                if (pwd.isNotEmpty()) {
                    (feast as VstcNetConfigActivity).binding.d.setText(pwd)
                }
            }

            1 -> {
                if (e == null || e.isEmpty()) {
                    return
                }
                val pwd = SpUtils.getString2("wifiPwd", e.toString()) ?: ""
                if (pwd.isNotEmpty()) {
                    (feast as VstcQRcodeConfigActivity).binding.d.setText(pwd)
                }
            }

            2 -> {
                if (e == null || e.isEmpty()) {
                    return
                }
                val pwd = SpUtils.getString2("wifiPwd", e.toString()) ?: ""
                if (pwd.isNotEmpty()) {
                    (feast as VstcVoiceConfigActivity).binding.d.setText(pwd)
                }
            }

            3 -> {
                if (e == null || e.isEmpty()) {
                    return
                }
                val pwd = SpUtils.getString2("wifiPwd", e.toString()) ?: ""
                if (pwd.isNotEmpty()) {
                    (feast as CameraV2NetConfigActivity).binding.d.setText(pwd)
                }
            }

            4 -> {
                if (e == null || e.isEmpty()) {
                    return
                }
                val pwd = SpUtils.getString2("wifiPwd", e.toString()) ?: ""
                if (pwd.isNotEmpty()) {
                    (feast as CameraV2QRcodeConfigActivity).binding.d.setText(pwd)
                }
            }

            5 -> {
                if (e == null || e.isEmpty()) {
                    return
                }
                val pwd = SpUtils.getString2("wifiPwd", e.toString()) ?: ""
                if (pwd.isNotEmpty()) {
                    (feast as CameraV2VoiceConfigActivity).binding.d.setText(pwd)
                }
            }

            // This case has no empty check. Text like "25" sets 25, while empty, non-numeric or
            // null text (which becomes "null") falls back to 10.
            6 -> {
                (feast as MacRateTestActivity).sampleCount = e.toString().toIntOrNull() ?: 10
            }
            else -> {
                if (e == null || e.isEmpty()) {
                    return
                }
                val pwd = SpUtils.getString2("wifiPwd", e.toString()) ?: ""
                if (pwd.isNotEmpty()) {
                    // For the fragment, its binding is cast to FragmentNetConfigOneBinding, and
                    // the password goes into field e rather than d.
                    val fminst = feast as NetConfigOneFragment
                    (fminst.binding as FragmentNetConfigOneBinding).e.setText(pwd)
                }

            }
        }
    }
}
