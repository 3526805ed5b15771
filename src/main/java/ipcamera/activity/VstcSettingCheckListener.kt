package ipcamera.activity

import android.widget.CompoundButton
import vstc2.nativecaller.NativeCaller

/**
 * The camera switches of the settings screen: 0 mirror and 1 flip (sent together as one picture
 * setting, mirror 2 + flip 1), 2 the human frame and 3 human tracking.
 */
class VstcSettingCheckListener(private val activity: VstcSettingActivity, private val action: Int) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val did = activity.deviceUid
        val login = "&loginuse=admin&loginpas=${activity.password}"
        when (action) {
            0 -> NativeCaller.PPPPCameraControl(did, FLIP_PARAM, (if (isChecked) 2 else 0) + (if (activity.binding.C.isChecked) 1 else 0))
            1 -> NativeCaller.PPPPCameraControl(did, FLIP_PARAM, (if (activity.binding.B.isChecked) 2 else 0) + (if (isChecked) 1 else 0))
            2 -> NativeCaller.TransferMessage(did, "trans_cmd_string.cgi?cmd=2126&command=0&bHumanoidFrame=${if (isChecked) 1 else 0}$login", 1)
            else -> NativeCaller.TransferMessage(did, "trans_cmd_string.cgi?cmd=2127&command=0&enable=${if (isChecked) 1 else 0}$login", 1)
        }
    }

    companion object {
        /** camera_control parameter of the picture's mirror and flip. */
        private const val FLIP_PARAM = 5
    }
}
