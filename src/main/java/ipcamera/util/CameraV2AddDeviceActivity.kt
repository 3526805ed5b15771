package ipcamera.util

import android.content.Context
import android.content.Intent
import android.os.Bundle
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseBindingActivity
import zhy.iot.databinding.VstcActivityAddDeviceBinding

class CameraV2AddDeviceActivity : BaseBindingActivity<VstcActivityAddDeviceBinding>(VstcActivityAddDeviceBinding::inflate) {
  var deviceDid: String? = null
  var deviceType: String? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    TitleBarUtils.setDefaultBackListener(this)
    TitleBarUtils.setTitle(this, getString(R.string.add_device), null)
    TitleBarUtils.setRightText(this, getString(R.string.help)) {
    }

    // These keys must match those written by start().
    deviceDid = intent.getStringExtra("DEVICE_DID")
    deviceType = intent.getStringExtra("DEVICE_TYPE")

    binding.deviceIdText.setText(deviceDid)
    binding.addDeviceButton.setOnClickListener {
    }
    binding.deviceNameInput.requestFocus()

    // Device initialisation runs only when a DID was passed. Without one, the screen shows an
    // empty ID and starts no task.
    deviceDid?.let { did ->
      CameraV2Manager.execute(DeviceInitTask(did, this))
    }
  }

  companion object {
    /**
     * Both extras may be null; onCreate copes with a null DID.
     */
    fun start(context: Context, deviceDid: String?, deviceType: String?) {
      val intent = Intent(context, CameraV2AddDeviceActivity::class.java)
      intent.putExtra("DEVICE_DID", deviceDid)
      intent.putExtra("DEVICE_TYPE", deviceType)
      context.startActivity(intent)
    }
  }
}
