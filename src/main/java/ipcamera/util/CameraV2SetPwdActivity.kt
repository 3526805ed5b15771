/*
 * Screen for setting a camera password. It reads the device ID and camera DID from the intent
 * extras, then routes the confirm button to a click listener given this activity and code 2.
 */
package ipcamera.util

import android.os.Bundle
import com.google.android.material.datepicker.TargetClickListener
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseBindingActivity
import zhy.iot.databinding.ActivityVstcSetPwdBinding

class CameraV2SetPwdActivity :
    BaseBindingActivity<ActivityVstcSetPwdBinding>(ActivityVstcSetPwdBinding::inflate) {

    private var deviceId: String? = null
    var cameraDid: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setSubTitle(this, getString(R.string.reset_pwd_title), null)
        // Either extra may be absent, which leaves its field null.
        deviceId = intent.getStringExtra("DeviceId")
        cameraDid = intent.getStringExtra("CameraDid")
        binding.confirmButton.setOnClickListener(TargetClickListener(this, 2))
        binding.passwordInput.requestFocus()
    }

    companion object
}
