/*
 * Shows the DID of a camera being added, connects to it with the default password and requests its
 * system parameters while the user types a name. The companion's start puts the DID and type into
 * the intent, and onCreate reads them back under the same keys. For type "59" one more command is
 * sent to the camera right after these requests.
 */
package ipcamera.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import anetwork.channel.aidl.ResultCheckerShortcuts
import camera.CameraEvents
import app.camera.device.NativeCameraHelper
import eventbus.LiveEventBus
import vstc2.nativecaller.NativeCaller
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseBindingActivity
import zhy.iot.databinding.VstcActivityAddDeviceBinding

class VstcAddDeviceActivity : BaseBindingActivity<VstcActivityAddDeviceBinding>(VstcActivityAddDeviceBinding::inflate) {

    /**
     * Null when the activity was started without the matching extra.
     */
    var deviceDid: String? = null
    var deviceType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitle(this, getString(R.string.add_device), null)
        TitleBarUtils.setRightText(this, getString(R.string.help), AddDeviceClickListener(this, 0))

        deviceDid = intent.getStringExtra("DEVICE_DID")
        deviceType = intent.getStringExtra("DEVICE_TYPE")

        binding.deviceIdText.text = deviceDid

        // The camera gets the typed password and is added to the account.
        binding.addDeviceButton.setOnClickListener(AddDeviceClickListener(this, 1))

        binding.deviceNameInput.requestFocus()

        // The connect call and the parameter request both use deviceDid even when it is null.
        NativeCameraHelper.connectWithDefaultPassword(deviceDid)
        NativeCaller.PPPPGetSystemParams(deviceDid, 13)

        // Human detection setting for device type 59.
        if (deviceType == "59") {
            NativeCaller.TransferMessage(
                deviceDid,
                "trans_cmd_string.cgi?cmd=2106&command=4&loginuse=admin&loginpas=888888&humanDetection=2",
                1
            )
        }
    }

    companion object {
        /**
         * The extra keys must match the ones read in onCreate, or both fields stay null.
         */
        fun start(context: Context, deviceDid: String?, deviceType: String?) {
            val intent = Intent(context, VstcAddDeviceActivity::class.java)
            intent.putExtra("DEVICE_DID", deviceDid)
            intent.putExtra("DEVICE_TYPE", deviceType)
            context.startActivity(intent)
        }
    }
}
