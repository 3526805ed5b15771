/*
 * Connects a camera to Wi-Fi. onCreate reads the DID, camera type and reset flag, then wires the
 * password watcher and three NetConfigClickListener instances. It then runs a WifiInfoTask in mode
 * 1. startNetConfig later runs the same task in mode 0 behind a loading dialog, and
 * beginWaitOnline sets a deadline and schedules a NetConfigUiTask. The public fields hold shared
 * state for these helpers, each of which receives this activity.
 */
package ipcamera.util

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bigkoo.pickerview.view.OptionsPickerView
import ipcamera.activity.WifiPasswordWatcher
import ipcamera.bean.WifiBean
import ipcamera.bean.WifiScanBean
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseBindingActivity
import zhy.iot.databinding.ActivityVstcConfigBinding

class CameraV2NetConfigActivity : BaseBindingActivity<ActivityVstcConfigBinding>(ActivityVstcConfigBinding::inflate) {

  @JvmField
  var deviceDid: String? = null
  var cameraType: String? = null
  var resetFlag: Boolean = false
  /**
   * Epoch milliseconds set by beginWaitOnline to the current time plus 120000, so a call at time T
   * gives T + 120000. It stays 0 until then.
   */
  var deadline: Long = 0L
  @JvmField
  val wifiList = ArrayList<WifiScanBean>()
  var pickerView: OptionsPickerView<*>? = null
  @JvmField
  val wifiBean = WifiBean()
  val state: Int = 1
  /** Auth type of WEP, whose key goes in key1 rather than wpa_psk. */
  val authTypeWep = 1

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    TitleBarUtils.setDefaultBackListener(this)
    TitleBarUtils.setTitle(this, getString(R.string.string_title_wifi_select), null)
    // One listener class serves three controls, told apart by the integer: 0 here, 1 for confirm
    // and 2 for the Wi-Fi picker.
    TitleBarUtils.setRightText(this, getString(R.string.help), NetConfigClickListener(this, 0))

    deviceDid = intent.getStringExtra("DEVICE_DID")
    cameraType = intent.getStringExtra("CameraType")
    resetFlag = intent.getBooleanExtra("IS_RESET", false)

    binding.passwordInput.addTextChangedListener(WifiPasswordWatcher(this, 3))

    binding.confirmButton.setOnClickListener(NetConfigClickListener(this, 1))

    binding.selectWifiButton.setOnClickListener(NetConfigClickListener(this, 2))

    // Mode 1 runs at creation, and startNetConfig uses mode 0.
    CameraV2Manager.execute(WifiInfoTask(this, 1))
  }

  fun startNetConfig() {
    // Skips the dialog and the task once the activity is finishing or destroyed, since it could no
    // longer show them.
    if (!isFinishing && !isDestroyed) {
      setLoading(true, getString(R.string.p_wail_online))
      CameraV2Manager.execute(WifiInfoTask(this, 0))
    }
  }

  fun beginWaitOnline() {
    // Give the device two minutes to come online.
    deadline = System.currentTimeMillis() + 120000
    setLoading(true, getString(R.string.p_wail_online))
    // NetConfigUiTask in mode 1 runs after 5000 ms on the main thread through the button's
    // handler. The loading dialog stays up meanwhile.
    binding.confirmButton.postDelayed(NetConfigUiTask(this, 1), 5000L)
  }

  companion object {
    /**
     * resetFlag is sent as IS_RESET and read back with a default of false.
     */
    fun start(context: Context, deviceDid: String?, cameraType: String?, resetFlag: Boolean) {
      val intent = Intent(context, CameraV2NetConfigActivity::class.java)
      intent.putExtra("DEVICE_DID", deviceDid)
      intent.putExtra("CameraType", cameraType)
      intent.putExtra("IS_RESET", resetFlag)
      context.startActivity(intent)
    }
  }
}
