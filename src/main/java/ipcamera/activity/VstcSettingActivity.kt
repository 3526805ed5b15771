/*
 * A settings screen for a camera device. On creation it reads a DeviceBean from the intent, ties
 * each control to a shared click or check listener class told apart by an integer code, and
 * queries the camera through NativeCaller using deviceUid and the stored password. Each resume
 * shows loading and fetches the device detail from the server. The companion functions each send
 * one signed server request changing one device setting and hand the result to an observer that
 * receives the activity.
 */
package ipcamera.activity

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import anetwork.channel.aidl.ResultCheckerShortcuts
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import ipcamera.bean.AlarmBean
import v4.AuthCredentials
import vstc2.nativecaller.NativeCaller
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.databinding.ActivityVstcSettingBinding
import com.utils.SpUtils

@StabilityInferred(parameters = 0)
class VstcSettingActivity : BaseBindingActivity<ActivityVstcSettingBinding>(
    ActivityVstcSettingBinding::inflate
) {
    var isRefreshing: Boolean = false
    private var pendingDeviceId: String? = null
    private var pendingName: String? = null
    @JvmField
    var deviceBean: DeviceBean? = null
    private var retryCount = 0
    private var pollCount = 0
    @JvmField
    var alarmBean: AlarmBean = AlarmBean()
    private var title: String = ""
    private var showTip: Boolean = true
    /**
     * Default that onCreate keeps only when nothing is stored under "CameraPwd" plus deviceUid.
     */
    @JvmField
    var password: String = "888888"
    @JvmField
    var deviceUid: String? = AuthCredentials.cameraUid
    var connected = false
    var ipAddress = ""
    var port = 0

    /** Where the camera's newer firmware lies (host and path), when the version check found one. */
    var server = ""
    var filePath = ""
    var hasUpdate = false

    companion object {
        @JvmStatic
        fun setIsHome(activity: VstcSettingActivity, id: String?, value: String) {
            val apiService = NetClient.getInstance().retrofit.create<IotApiService>(IotApiService::class.java)
            val params = SignedParams()
            ResultCheckerShortcuts.putUserIdAndParam(BaseApplication.session, params, "userid", "deviceid", id)
            params.putParam("ishome", value)
            val signedParams = params.buildSignedParams()
            AppLinkUtils.autoDisposeSingle(
                apiService.getHomeByDevice(signedParams),
                activity
            ).subscribe(ControlResultObserver(activity))
        }

        @JvmStatic
        fun setDeviceStatus(activity: VstcSettingActivity, id: String?, data: String) {
            val apiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
            val params = SignedParams()
            ResultCheckerShortcuts.putUserIdAndParam(BaseApplication.session, params, "userid", "deviceid", id)
            params.putParam("status", data)
            val signedParams = params.buildSignedParams()
            AppLinkUtils.autoDisposeSingle(
                apiService.setDeviceStatusWithToken(signedParams),
                activity
            ).subscribe(DeviceStatusResultObserver(activity))
        }

        @JvmStatic
        fun setPush(activity: VstcSettingActivity, deviceId: String?, data: String) {
            val service = NetClient.getInstance().retrofit.create(IotApiService::class.java)
            val params = SignedParams()
            ResultCheckerShortcuts.putUserIdAndParam(BaseApplication.session, params, "userid", "deviceid", deviceId)
            params.putParam("push", data)
            val signedParams = params.buildSignedParams()
            AppLinkUtils.autoDisposeSingle(
                (service.setPushWithToken(signedParams)),
                activity
            ).subscribe(SettingResultObserver(activity))
        }
    }

    /**
     * Builds the signed map in one call with the user id and deviceid=str. A null str is passed on
     * unchanged, and DeviceInfoObserver also receives str.
     */
    fun loadDeviceDetail(str: String?) {
        val service = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val params = SignedParams()
        AppLinkUtils.autoDisposeSingle(
            service.getDeviceDetail(ResultCheckerShortcuts.putUserIdAndBuild(BaseApplication.session, params, "userid", "deviceid", str)),
            this
        ).subscribe(DeviceInfoObserver(this, str))
    }


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra, or one that is not a DeviceBean, leaves deviceBean null. Every later
        // use is null-safe, so neither type-specific control is shown.
        val it = intent.getSerializableExtra("DEVICE_BEAN")
        deviceBean = if (it is DeviceBean) it else null
        TitleBarUtils.setDefaultBackListener(this)
        // The listeners differ only by the integer code, so each code must stay unique and match
        // its control.
        TitleBarUtils.setSubTitle(this, getString(R.string.activity_setting), VstcSettingClickListener(this, 0))
        TitleBarUtils.setRightText(this, getString(R.string.help), VstcSettingClickListener(this, 2))
        binding.w.setColorSchemeResources(R.color.red, R.color.yellow, R.color.blue)
        binding.w.setOnRefreshListener(VstcSettingListener(this))
        binding.c.setOnClickListener(VstcSettingClickListener(this, 4))
        binding.b.setOnClickListener(VstcSettingClickListener(this, 5))
        binding.s.setOnClickListener(VstcSettingClickListener(this, 6))
        binding.o.setOnClickListener(VstcSettingClickListener(this, 7))
        binding.f.setOnClickListener(VstcSettingClickListener(this, 9))
        // Comes after setOnClickListener, which makes a view clickable again on Android; swapping
        // the two lines would leave f clickable.
        binding.f.setClickable(false)
        binding.u.setOnClickListener(VstcSettingClickListener(this, 10))
        binding.n.setOnClickListener(VstcSettingClickListener(this, 11))
        binding.j.setOnClickListener(VstcSettingClickListener(this, 8))
        binding.i.setOnClickListener(VstcSettingClickListener(this, 12))
        val it2 = deviceBean?.type
        // Type "56" shows g and type "59" shows h; any other type or a null bean shows neither.
        // Their listeners are attached either way.
        if (it2 == "56") {
            binding.g.setVisibility(View.VISIBLE)
        } else if (it2 == "59") {
            binding.h.setVisibility(View.VISIBLE)
        }
        binding.g.setOnClickListener(VstcSettingClickListener(this, 13))
        binding.h.setOnClickListener(VstcSettingClickListener(this, 14))
        binding.p.setOnClickListener(VstcSettingClickListener(this, 15))
        binding.D.setOnCheckedChangeListener(VstcSettingCheckListener(this, 2))
        binding.z.setOnCheckedChangeListener(VstcSettingCheckListener(this, 3))
        binding.r.setVisibility(View.VISIBLE)
        binding.c0.setVisibility(View.VISIBLE)
        // The stored state is applied before the listener is attached, so this initial setChecked
        // does not trigger CheckedSwitchListener.
        binding.E.setChecked(SpUtils.getBoolean2(null, "CameraPip"))
        binding.E.setOnCheckedChangeListener(CheckedSwitchListener(0))
        binding.t.setOnClickListener(VstcSettingClickListener(this, 16))
        binding.k.setOnClickListener(VstcSettingClickListener(this, 1))
        binding.B.setOnCheckedChangeListener(VstcSettingCheckListener(this, 0))
        binding.C.setOnCheckedChangeListener(VstcSettingCheckListener(this, 1))
        binding.v.setOnClickListener(VstcSettingClickListener(this, 3))
        // Must run before the native calls below, since they embed this password in the command
        // string.
        this.password = SpUtils.getString2(null, "CameraPwd" + deviceUid) ?: "888888"
        // Only type "59" devices get this extra transfer message, and it is sent before the common
        // requests.
        if (deviceBean?.type == "59") {
            val str = deviceUid
            val str2 = this.password
            NativeCaller.TransferMessage(str, "trans_cmd_string.cgi?cmd=2106&command=3&loginuse=admin&loginpas=$str2", 1)
        }
        // These two parameter requests and the following transfer message go out for every device,
        // including when deviceBean is null.
        NativeCaller.PPPPGetSystemParams(deviceUid, 2)
        NativeCaller.PPPPGetSystemParams(deviceUid, 13)
        val str3 = deviceUid
        val str4 = this.password
        NativeCaller.TransferMessage(str3, "trans_cmd_string.cgi?cmd=2105&command=1&loginuse=admin&loginpas=$str4", 1)
    }

    public override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen shows loading again and reloads the
        // detail; a null deviceBean sends a null id.
        setLoading(true)
        loadDeviceDetail(deviceBean?.id)
    }

}
