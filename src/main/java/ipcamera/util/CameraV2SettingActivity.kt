/*
 * Shows and edits the settings of one camera. onCreate reads the DeviceBean from the intent,
 * attaches click and switch listeners to each row, shows the motion or PIR row depending on the
 * device type, loads the stored password for the device's MAC and queues a SettingTask on
 * CameraV2Manager. Each onResume sets the loading state and asks the IoT API for the device
 * details, which go to DeviceInfoObserver. checkFirmwareUpdate posts a form to a firmware server
 * asynchronously, and updatePushSetting sends a new push mode. The public fields are shared state
 * that these listeners, tasks and observers can read or set.
 */
package ipcamera.util

import ipcamera.v2.SettingTask
import android.os.Bundle
import android.view.View
import anetwork.channel.aidl.ResultCheckerShortcuts
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.utils.DialogActionListener
import com.utils.SpUtils
import ipcamera.activity.CheckedSwitchListener
import ipcamera.bean.AlarmBean
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import v4.AuthCredentials
import java.net.Proxy
import java.util.concurrent.TimeUnit
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.databinding.ActivityCameraV2SettingBinding

class CameraV2SettingActivity : BaseBindingActivity<ActivityCameraV2SettingBinding>(ActivityCameraV2SettingBinding::inflate) {

    var isLoading = false
    var isRefreshing = false
    var cameraName: String? = null
    var cameraId: String? = null
    var cameraUid: String? = null
    @JvmField
    var device: DeviceBean? = null
    val alarm = AlarmBean()
    var firmwareVersion = ""
    var retryCount = 0
    var refreshCount = 0
    @JvmField
    var isPushEnabled = true
    var isPipEnabled = false
    @JvmField
    var password = "888888"
    @JvmField
    var defaultMac: String? = AuthCredentials.defaultMac

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast gives null when the extra is missing or of another type. Later steps then
        // fall back: defaultMac for the password key and a null id for the detail request.
        val camera = intent.getSerializableExtra("DEVICE_BEAN") as? DeviceBean
        device = camera

        TitleBarUtils.setDefaultBackListener(this)
        val subTitle = getString(R.string.activity_setting)
        TitleBarUtils.setSubTitle(this, subTitle, SettingClickListener(this, 0))
        val rightText = getString(R.string.help)
        TitleBarUtils.setRightText(this, rightText, SettingClickListener(this, 2))

        binding.srl.setColorSchemeResources(R.color.red, R.color.yellow, R.color.blue)
        binding.srl.setOnRefreshListener(SettingActivityListener(this))

        binding.btResetDevice.setOnClickListener(SettingClickListener(this, 4))
        binding.btDelDevice.setOnClickListener(SettingClickListener(this, 5))

        binding.rlResetName.setOnClickListener(SettingClickListener(this, 6))

        binding.rlMagGroup.setOnClickListener(SettingClickListener(this, 8))

        binding.rlCheckUpdate.setOnClickListener(SettingClickListener(this, 9))
        binding.rlCheckUpdate.isClickable = true

        binding.rlResetWifi.setOnClickListener(SettingClickListener(this, 10))
        binding.rlLog.setOnClickListener(SettingClickListener(this, 11))

        binding.rlGetTf.setOnClickListener(SettingClickListener(this, 7))
        binding.rlFormTf.setOnClickListener(SettingClickListener(this, 12))

        // Only type "56" reveals the motion row and only "59" reveals the PIR row. Any other type,
        // or a null device, keeps the visibility set in the layout. Both click listeners are still
        // attached below.
        when (device?.type) {
            "56" -> binding.rlDefenceMotion.visibility = View.VISIBLE
            "59" -> binding.rlDefencePir.visibility = View.VISIBLE
        }

        binding.rlDefenceMotion.setOnClickListener(SettingClickListener(this, 13))
        binding.rlDefencePir.setOnClickListener(SettingClickListener(this, 14))

        binding.rlNet.setOnClickListener(SettingClickListener(this, 15))

        binding.swMirror.setOnCheckedChangeListener(SettingCheckedChangeListener(this, 0))
        binding.swFlip.setOnCheckedChangeListener(SettingCheckedChangeListener(this, 1))

        binding.rlPip.visibility = View.VISIBLE
        binding.vPip.visibility = View.VISIBLE
        // The saved state is applied before the listener is attached, so setting isChecked here
        // does not fire CheckedSwitchListener.
        val isPip = SpUtils.getBoolean2(null, "CameraPip")
        binding.swPip.isChecked = isPip
        binding.swPip.setOnCheckedChangeListener(CheckedSwitchListener(3))

        binding.rlResetPwd.setOnClickListener(SettingClickListener(this, 16))
        binding.rlHuman.setOnClickListener(SettingClickListener(this, 1))

        binding.swHumanFrame.setOnCheckedChangeListener(CheckedSwitchListener(1))

        binding.swHumanTrack.setOnCheckedChangeListener(CheckedSwitchListener(2))

        binding.rlVideoFormat.setOnClickListener(SettingClickListener(this, 3))

        // With no device or no macaddress the key uses defaultMac. Either way the preference key
        // is "CameraPwd" followed by the MAC.
        val mac = (device?.macaddress ?: defaultMac)
        val pwd = SpUtils.getString2(null, "CameraPwd$mac")
        // A missing entry, read as null, leaves the default "888888".
        password = pwd ?: "888888"

        // Runs once per creation, while the detail request below repeats on every resume.
        CameraV2Manager.execute(SettingTask(this, 0))
    }

    override fun onResume() {
        super.onResume()

        // Loading is shown and the details are fetched again each time the screen returns to the
        // front, for example after a sub-screen closes.
        setLoading(true)
        loadDeviceDetail(device?.id)
    }

    fun loadDeviceDetail(deviceId: String?) {
        val netClient = NetClient.getInstance()
        val client = netClient.retrofit.create(IotApiService::class.java)
        val params = SignedParams()
        // Adds the user id and the device id, which may be null, and builds the signed request
        // parameters in one call.
        val signedParams = ResultCheckerShortcuts.putUserIdAndBuild(BaseApplication.session, params, "userid", "deviceid", deviceId)
        val observable = client.getDeviceDetail(signedParams)
        AppLinkUtils.autoDisposeSingle(observable, this)
            .subscribe(DeviceInfoObserver(this, deviceId))
    }

    fun checkFirmwareUpdate(oemid: String) {
        // A new client is built for each check, with 10-second connect, read and write timeouts,
        // retries on connection failure and no proxy.
        val client = OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .proxy(Proxy.NO_PROXY)
            .build()

        // The system property camera.firmware.url stands for the firmware server where runs set one.
        val url = System.getProperty("camera.firmware.url") ?: "https://api.eye4.cn/firmware"
        // The caller's argument is sent as the version field, and the oemid field is sent as a
        // fixed value.
        val formBody = FormBody.Builder()
            .add("version", oemid)
            .add("language", "zh")
            .add("oemid", "OEM")
            .build()
        val request = Request.Builder()
            .url(url)
            .post(formBody)
            .build()

        val call = client.newCall(request)
        // enqueue returns at once. OkHttp then runs ResponseCallback on a worker thread, so any UI
        // change made there must be posted back to the main thread.
        call.enqueue(ResponseCallback(this, oemid))
    }

    fun showOfflineDialog() {
        // The dialog cannot be dismissed with back or an outside tap, so the user must press the
        // button, which DialogActionListener(12) handles.
        MaterialAlertDialogBuilder(this)
            .setCancelable(false)
            .setTitle(getString(R.string.tip))
            .setMessage(getString(R.string.camera_offline))
            .setPositiveButton(getString(R.string.is_yes), DialogActionListener(12))
            .create()
            .show()
    }

    companion object {
        @JvmStatic
        fun updatePushSetting(activity: CameraV2SettingActivity, deviceId: String?, pushMode: String?) {
            val netClient = NetClient.getInstance()
            val client = netClient.retrofit.create(IotApiService::class.java)
            val params = SignedParams()
            ResultCheckerShortcuts.putUserIdAndParam(BaseApplication.session, params, "userid", "deviceid", deviceId)
            // The push value is added before buildSignedParams, so it is part of the built
            // request. loadDeviceDetail builds in the shortcut call instead.
            params.putParam("push", pushMode)
            val signedParams = params.buildSignedParams()
            val observable = client.setPushWithToken(signedParams)
            AppLinkUtils.autoDisposeSingle(observable, activity)
                .subscribe(ControlSuccessObserver(activity))
        }
    }
}
