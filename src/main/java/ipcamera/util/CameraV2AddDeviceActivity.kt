/*
 * Adds a camera to the account. start() passes the DID and type as extras; onCreate shows the DID
 * and hands a DeviceInitTask to CameraV2Manager. Tapping the button checks the name and then the
 * password, and stores the password locally. It then posts a RebootTask with that password and
 * sends a signed add-device request whose result goes to AddDeviceObserver. The launcher exposed
 * by getResultContracts finishes this screen once the launched activity returns.
 */
package ipcamera.util

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.utils.SpUtils
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.base.BaseApplication
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseBindingActivity
import zhy.iot.databinding.VstcActivityAddDeviceBinding

class CameraV2AddDeviceActivity : BaseBindingActivity<VstcActivityAddDeviceBinding>(VstcActivityAddDeviceBinding::inflate) {
  /**
   * Null when the intent has no DEVICE_DID. Then no init task runs, and a valid name and password
   * lead to nothing after the checks.
   */
  var deviceDid: String? = null
  var deviceType: String? = null

  /** Opens the added camera's play screen; this screen closes when it returns. */
  private val resultContracts: ActivityResultLauncher<Intent> =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { finish() }

  /**
   * Gives other classes the launcher. It is registered in a field initializer because
   * registerForActivityResult must run before the activity is started.
   */
  fun getResultContracts(): ActivityResultLauncher<Intent> = resultContracts

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    TitleBarUtils.setDefaultBackListener(this)
    TitleBarUtils.setTitle(this, getString(R.string.add_device), null)
    TitleBarUtils.setRightText(this, getString(R.string.help)) {
    }

    deviceDid = intent.getStringExtra("DEVICE_DID")
    deviceType = intent.getStringExtra("DEVICE_TYPE")

    binding.deviceIdText.setText(deviceDid)
    // The camera gets the typed password (at least 8 characters) and is added to the account;
    // AddDeviceObserver then saves the password with the device and opens it.
    binding.addDeviceButton.setOnClickListener {
      val name = binding.deviceNameInput.text.toString().trim()
      val pwd = binding.devicePwdInput.text.toString()
      val did = deviceDid
      // Checks run in order: an empty trimmed name first, then a password shorter than 8
      // characters, so only one toast shows per tap.
      if (name.isEmpty()) {
        showToast(getString(R.string.config_edit_device_name))
      } else if (pwd.length < 8) {
        showToast(getString(R.string.camera_reset_pwd))
      } else if (did != null) {
        setLoading(true)
        // Saved before the request is sent, so the password stays stored under "CameraPwd" plus
        // the DID even if adding fails.
        SpUtils.putValue(null, "CameraPwd$did", pwd)
        CameraV2Manager.post(RebootTask(pwd, 2))
        val service = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val params = SignedParams()
        params.putParam("userid", BaseApplication.userId)
        params.putParam("macaddress", did)
        // parentid and subnum are sent empty, and buildMap is given two more keys, fenlunum and
        // subid, with empty values.
        params.putParam("parentid", "")
        params.putParam("type", deviceType)
        params.putParam("title", name)
        params.putParam("subnum", "")
        AppLinkUtils.autoDisposeSingle(
          service.addDeviceWithToken(CameraV2Helpers.buildMap(params, "fenlunum", "", "subid", "")),
          this
        ).subscribe(AddDeviceObserver(this))
      }
    }
    binding.deviceNameInput.requestFocus()

    // Starts as soon as the screen opens, independent of the add button.
    deviceDid?.let { did ->
      CameraV2Manager.execute(DeviceInitTask(did, this))
    }
  }

  companion object {
    /**
     * Either extra may be null. A null DID leaves the screen unable to add a device.
     */
    fun start(context: Context, deviceDid: String?, deviceType: String?) {
      val intent = Intent(context, CameraV2AddDeviceActivity::class.java)
      intent.putExtra("DEVICE_DID", deviceDid)
      intent.putExtra("DEVICE_TYPE", deviceType)
      context.startActivity(intent)
    }
  }
}
