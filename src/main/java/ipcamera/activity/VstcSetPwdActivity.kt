/*
 * Reset-password screen for one camera. It reads DeviceId and CameraDid from the intent, asks the
 * native layer for system parameters 2 and 13, and wires the reset button. Replies arrive on the
 * event bus as the PARAMS, SET_RESULT and STATUS channels for cameraDid, and each channel has its
 * own SetPwdObserver mode: 0, 1 and 2.
 */
package ipcamera.activity

import android.os.Bundle
import anetwork.channel.aidl.ResultCheckerShortcuts
import camera.CameraEvents
import com.google.android.material.datepicker.TargetClickListener
import vstc2.nativecaller.NativeCaller
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseBindingActivity
import zhy.iot.databinding.ActivityVstcSetPwdBinding

class VstcSetPwdActivity :
    BaseBindingActivity<ActivityVstcSetPwdBinding>(ActivityVstcSetPwdBinding::inflate) {
    // 设备ID
    var deviceId: String? = null

    // 设备DID
    var cameraDid: String? = null

    /**
     * Starts false; nothing in this class changes it.
     */
    var pendingReset = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setSubTitle(this, getString(R.string.reset_pwd_title), null)
        this.deviceId = intent.getStringExtra("DeviceId")
        this.cameraDid = intent.getStringExtra("CameraDid")
        // cameraDid is null if the extra is missing, and is passed unchanged to the native calls
        // and to the channel keys.
        NativeCaller.PPPPGetSystemParams(cameraDid, 2)
        NativeCaller.PPPPGetSystemParams(cameraDid, 13)
        binding.btnReset.setOnClickListener(TargetClickListener(this, 1))
        LiveEventBusCore.get().apply {
            ResultCheckerShortcuts.deviceChannel(CameraEvents.PARAMS, cameraDid, this)
                .observe(this@VstcSetPwdActivity, SetPwdObserver(this@VstcSetPwdActivity, 0))
            ResultCheckerShortcuts.deviceChannel(CameraEvents.SET_RESULT, cameraDid, this)
                .observe(this@VstcSetPwdActivity, SetPwdObserver(this@VstcSetPwdActivity, 1))
            ResultCheckerShortcuts.deviceChannel(CameraEvents.STATUS, cameraDid, this)
                .observe(this@VstcSetPwdActivity, SetPwdObserver(this@VstcSetPwdActivity, 2))
        }
        binding.etDevicePwd.requestFocus()
    }

    companion object
}
