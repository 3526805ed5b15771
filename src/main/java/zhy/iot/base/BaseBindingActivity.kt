/*
 * Provides a base activity that inflates a view binding through the constructor's lambda and sets
 * up shared behaviour before subclasses run. onCreate applies edge-to-edge bars and restarts the
 * app from SplashActivity when saved state is restored into a new process. It then rewrites
 * display metrics so the screen is 360dp wide, sets the content view, builds a shared dialog and
 * registers observers for alarm, lock and doorbell events with this activity as owner. onStart
 * closes listed screens, or asks them to log in, depending on BaseApplication.apiVersion, and
 * onStop hides the soft keyboard. The density baselines live in the companion object, so every
 * instance in the process shares them.
 */
package zhy.iot.base

import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import anetwork.channel.aidl.ResultCheckerShortcuts
import eventbus.LiveEventBus
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.umeng.message.PushAgent
import com.utils.DialogActionListener
import com.utils.LanguageUtils
import com.utils.ToastUtils
import ipcamera.activity.VstcSetPwdActivity
import ipcamera.activity.VstcSettingActivity
import ipcamera.util.CameraV2SetPwdActivity
import ipcamera.util.CameraV2SettingActivity
import kotlin.jvm.internal.Ref
import kotlin.system.exitProcess
import app.listener2.ActivityFinishClickListener
import app.listener2.AlarmObserver
import app.listener2.LockDetailObserver
import app.listener2.SignAgreementSubscriber
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import callback.CancelListener
import zhy.iot.R
import zhy.iot.AppLinkUtils
import app.iot.activity.AccountEditActivity
import app.iot.activity.AccountMagActivity
import app.iot.activity.AddRoomActivity
import app.iot.activity.AddSubDeviceActivity
import app.iot.activity.AddVirtualDoorbellActivity
import app.iot.activity.BatchDeleteSubDeviceActivity
import app.iot.activity.DeviceAdvanceSettingActivity
import app.iot.activity.DeviceAirSwitchAdvanceActivity
import app.iot.activity.DeviceAirSwitchPlanActivity
import app.iot.activity.DeviceAirSwitchStatisticsActivity
import app.iot.activity.DeviceSettingActivity
import app.iot.activity.DeviceSpotLightMeshActivity
import app.iot.activity.DeviceWifiSettingActivity
import app.iot.activity.EditRoomActivity
import app.iot.activity.FamilyCreateActivity
import app.iot.activity.FamilyInviteActivity
import app.iot.activity.FamilyJoinActivity
import app.iot.activity.FamilyMemberDetailActivity
import app.iot.activity.FamilySettingActivity
import app.iot.activity.FamilyTransferActivity
import app.iot.activity.LightCwPresetActivity
import app.iot.activity.LightRgbPresetActivity
import app.iot.activity.LocalCondSceneCondActivity
import app.iot.activity.LocalCondSceneRunActivity
import app.iot.activity.LocalSceneControlActivity
import app.iot.activity.LocalSceneRunActivity
import app.iot.activity.NetConfigManagerActivity
import app.iot.activity.NetSceneCondActivity
import app.iot.activity.NetSceneRunActivity
import app.iot.activity.NetSceneTimeRangeActivity
import app.iot.activity.NetworkSmartConfigActivity
import app.iot.activity.SplashActivity
import app.iot.activity.ThirdPartyCodeAddDeviceActivity
import app.iot.activity.TimeAddOrEditActivity

/**
 * Subclasses pass a generated binding's inflate function reference; onCreate calls it once with
 * this activity's layoutInflater and keeps the result in binding.
 */
abstract class BaseBindingActivity<VB : ViewBinding>(private val inflater: (LayoutInflater) -> VB) : AppCompatActivity() {
    /**
     * Read in onCreate only after setContentView, so a subclass must set it to false before
     * calling super.onCreate to allow rotation.
     */
    var lockPortrait = true  // 是否只能竖屏
    private val adaptScreen = true  // 是否开启屏幕适配
    /**
     * Assigned only in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
    /**
     * The JVM name requireBinding keeps this function from clashing with the getBinding getter
     * that the binding property already generates.
     */
    @JvmName("requireBinding") fun getBinding(): VB = binding
    var stateValue = 0
    var extraValue = 0
    var unusedFlagA = false
    var unusedFlagB = false
    /**
     * Built in onCreate, so calling refreshDialog before then throws because it is still
     * uninitialized.
     */
    lateinit var dialog: AlertDialog
    var text = ""
    /**
     * Saves the current process id as a string so onCreate can tell whether restored state comes
     * from this process or from one that was killed.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val currentPid = Process.myPid()
        outState.putString("PID", currentPid.toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and setContentView; the semi-transparent light and dark
        // scrims are applied only on API 35 and above, where the content root is later kept clear
        // of the bars.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {  // 开启沉浸式状态栏和导航栏
            enableEdgeToEdge(statusBarStyle = SystemBarStyle.auto(Color.argb(230, 255, 255, 255), Color.argb(128, 27, 27, 27)), navigationBarStyle = SystemBarStyle.auto(Color.argb(230, 255, 255, 255), Color.argb(128, 27, 27, 27)))
        }
        super.onCreate(savedInstanceState)
        // 进程被回收后重建时，保存的PID与当前PID不同
        if(savedInstanceState != null) {
            val savedPid = savedInstanceState.getString("PID")
            val currentPid = Process.myPid()
            // 从闪屏界面重新走启动流程
            if(currentPid.toString() != savedPid) {
                // NEW_TASK with CLEAR_TASK discards the existing back stack, so the relaunched app
                // holds only the splash screen.
                val splashIntent = Intent(applicationContext, SplashActivity::class.java)
                splashIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(splashIntent)
                overridePendingTransition(0, 0)
                // Ending the process here means nothing below runs for this restored instance, so
                // no screen works on state saved by the old process.
                Process.killProcess(Process.myPid())
                exitProcess(0)
            }
        }

        // 屏幕适配
        if(adaptScreen) {
            val activity = application
            val displayMetrics = activity.resources.displayMetrics
            // 以360dp屏幕宽度为基准计算density
            if(baseDensity == 0f) {
                baseDensity = displayMetrics.density
                baseScaledDensity = displayMetrics.scaledDensity
                // Registered on the application so a font-size change updates baseScaledDensity
                // for activities created afterwards.
                activity.registerComponentCallbacks(BindingConfigCallbacks(activity))
            }
            // Dividing the pixel width by 360 makes the screen 360dp wide. For example, 1080px gives density
            // 3.0 and densityDpi 480. scaledDensity keeps the user's font ratio: base 2.75 and 3.3
            // give 3.3 / 2.75 * 3 = 3.6.
            val targetDensity = displayMetrics.widthPixels / 360f
            val targetScaledDensity = baseScaledDensity / baseDensity * targetDensity
            // toInt truncates: a 1000px wide screen gives density 2.777… and densityDpi 444.
            val targetDensityDpi = (160 * targetDensity).toInt()
            displayMetrics.density = targetDensity
            displayMetrics.scaledDensity = targetScaledDensity
            displayMetrics.densityDpi = targetDensityDpi

            // Both the application's and this activity's metrics are overwritten, so dp values
            // resolve to the same pixels through either context.
            val appDisplayMetrics = resources.displayMetrics
            appDisplayMetrics.density = targetDensity
            appDisplayMetrics.scaledDensity = targetScaledDensity
            appDisplayMetrics.densityDpi = targetDensityDpi
        }
        // Inflation comes after the metrics rewrite so the layout's dp and sp sizes use the
        // adapted density.
        binding = inflater.invoke(layoutInflater)  // 初始化binding
        setContentView(binding.root)
        // 友盟推送：统计应用启动
        if(BaseApplication.featureEnabled) PushAgent.getInstance(this).onAppStart()

        if(lockPortrait) {  // 设置竖屏
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {  // 内容布局避开系统栏
            // Child 0 of android.R.id.content is the binding.root set above, so this must stay
            // after setContentView or the cast fails on null.
            val linearLayout = ((findViewById<ViewGroup>(android.R.id.content))!!.getChildAt(0) as ViewGroup)
            linearLayout.fitsSystemWindows = true
        }

        // Subclasses fill this dialog and re-show it through refreshDialog; setCancelable(false)
        // means back presses and outside taps do not close it.
        dialog = MaterialAlertDialogBuilder(this).setCancelable(false).setPositiveButton(getString(R.string.is_yes), DialogActionListener(22)).create()

        // 监听传感器告警和看护提醒
        LiveEventBus.Holder.instance.get("HandlerSensor").observe(this, AlarmObserver(this, 0))
        LiveEventBus.Holder.instance.get("CareAlert").observe(this, AlarmObserver(this, 1))

        // 门锁和虚拟门铃消息弹窗
        val dialogLock = Ref.ObjectRef<Any?>()
        dialogLock.element = MaterialAlertDialogBuilder(this).setCancelable(false).create()
        LiveEventBus.Holder.instance.get("HandlerLock15").observe(this, LockDetailObserver(dialogLock, this, 0))
        val dialogDoorbell = Ref.ObjectRef<Any?>()
        dialogDoorbell.element = MaterialAlertDialogBuilder(this).setCancelable(false).create()
        LiveEventBus.Holder.instance.get("HandlerVirtualDoorbell").observe(this, LockDetailObserver(dialogDoorbell, this, 1))

    }

    /**
     * Runs on every start, not only on creation, so a listed screen brought back to the front is
     * checked again.
     */
    override fun onStart() {
        super.onStart()
        if(BaseApplication.apiVersion == "3") {  // 无权限的界面提示后关闭
            // When apiVersion is "3", any subclass in this list shows the no_identity toast and
            // finishes; a new screen that needs the same treatment has to be added here.
            if(this is NetConfigManagerActivity || this is NetworkSmartConfigActivity || this is AddSubDeviceActivity || this is AddVirtualDoorbellActivity || this is AddRoomActivity || this is EditRoomActivity || this is TimeAddOrEditActivity || this is DeviceSettingActivity || this is BatchDeleteSubDeviceActivity || this is DeviceWifiSettingActivity || this is DeviceAdvanceSettingActivity || this is VstcSettingActivity || this is VstcSetPwdActivity || this is CameraV2SettingActivity || this is CameraV2SetPwdActivity || this is NetSceneCondActivity || this is NetSceneRunActivity || this is NetSceneTimeRangeActivity || this is LocalCondSceneCondActivity || this is LocalCondSceneRunActivity || this is LocalSceneControlActivity || this is LocalSceneRunActivity || this is LightCwPresetActivity || this is LightRgbPresetActivity || this is DeviceAirSwitchAdvanceActivity || this is DeviceAirSwitchStatisticsActivity || this is DeviceAirSwitchPlanActivity || this is DeviceSpotLightMeshActivity || this is ThirdPartyCodeAddDeviceActivity) {
                showToast(getString(R.string.no_identity))
                finish()
            }
        } else if(BaseApplication.apiVersion == "9") {  // 需要登录的界面提示登录
            // When apiVersion is "9" this list applies instead; it adds the family and account
            // screens and leaves out the scene and light screens and two of the three air-switch
            // screens.
            if(this is NetConfigManagerActivity || this is NetworkSmartConfigActivity || this is AddSubDeviceActivity || this is AddVirtualDoorbellActivity || this is AddRoomActivity || this is EditRoomActivity || this is TimeAddOrEditActivity || this is DeviceSettingActivity || this is BatchDeleteSubDeviceActivity || this is DeviceWifiSettingActivity || this is DeviceAdvanceSettingActivity || this is VstcSettingActivity || this is VstcSetPwdActivity || this is CameraV2SettingActivity || this is CameraV2SetPwdActivity || this is FamilyTransferActivity || this is FamilySettingActivity || this is FamilyJoinActivity || this is FamilyInviteActivity || this is FamilyMemberDetailActivity || this is FamilyCreateActivity || this is AccountEditActivity || this is AccountMagActivity || this is DeviceAirSwitchPlanActivity || this is DeviceSpotLightMeshActivity || this is ThirdPartyCodeAddDeviceActivity) {
                // The dialog cannot be dismissed by back or outside taps, so the user must pick
                // one of the two buttons, each handled by ActivityFinishClickListener with its own
                // second argument.
                MaterialAlertDialogBuilder(this).setCancelable(false).setTitle(R.string.tip).setMessage(R.string.no_identity_need_login).setPositiveButton(R.string.login_bt_login, ActivityFinishClickListener(this, 0)).setNegativeButton(R.string.is_cancel, ActivityFinishClickListener(this, 1)).create().show()
            }
        }
    }

    /**
     * Uses the focused view's window token, so when nothing has focus the keyboard is left as it
     * is.
     */
    override fun onStop() {  // 统一隐藏软键盘
        val view = currentFocus
        if (view != null) {
            val windowTokenValue = view.windowToken
            val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(windowTokenValue, 0)
        }
        super.onStop()
    }

    /** Keeps the adapted text size following the user's font size when it changes. */
    private class BindingConfigCallbacks(private val application: Application) : ComponentCallbacks {
        /**
         * A positive fontScale makes the application's current scaledDensity the new base, and the
         * next onCreate derives targetScaledDensity from it.
         */
        override fun onConfigurationChanged(newConfig: Configuration) {
            if (newConfig.fontScale > 0) baseScaledDensity = application.resources.displayMetrics.scaledDensity
        }

        /**
         * Required by ComponentCallbacks; nothing to do here.
         */
        @Deprecated("Deprecated in Java")
        override fun onLowMemory() {}
    }

    /**
     * Holds process-wide density state shared by all BaseBindingActivity subclasses, plus a device
     * subscription helper.
     */
    companion object {
        // 屏幕适配前的原始density
        private var baseDensity = 0f
        /**
         * Zero until the first onCreate; afterwards BindingConfigCallbacks may replace it on
         * configuration changes.
         */
        private var baseScaledDensity = 0f

        /**
         * Bits 0x2 and 0x4 of type are read inverted: type 0 gives isFtp and isPath both true,
         * type 2 gives isFtp false and isPath true, type 6 gives both false, and other bits are
         * ignored.
         */
        fun subscribeUserDevice(activity: BaseBindingActivity<*>, deviceMac: String, type: Int) {
            val isFtp = type and 0x2 == 0
            val isPath = type and 0x4 == 0
            // A new service proxy is created from the shared Retrofit instance on each call.
            val iotApiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
            val signedParams = SignedParams()
            // autoDisposeSingle ties the request to activity, and SignAgreementSubscriber receives
            // both flags, the activity and deviceMac to handle the result.
            AppLinkUtils.autoDisposeSingle(iotApiService.getSignAgreementInfo(ResultCheckerShortcuts.putUserIdAndBuild(BaseApplication, signedParams, "userid", "deviceid", deviceMac)), activity).subscribe(SignAgreementSubscriber(isFtp, activity, isPath, deviceMac))
        }
    }
    ///////////////////////////////// 屏蔽自动填充功能 /////////////////////////////////////
    @RequiresApi(Build.VERSION_CODES.O)
    fun disableAutofill() {
        // Requires API 26; excluding the decor view and all its descendants turns autofill off for
        // the whole window, and subclasses must call this themselves.
        window.decorView.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
    }
    ///////////////////////////////// 重新显示通用提示框 //////////////////////////////////////////
    fun refreshDialog() {
        // Cancelling a dialog that is showing and then showing it again makes it reappear with
        // whatever title or message was set since.
        if(dialog.isShowing) {
            dialog.cancel()
        }
        // Skips show when the activity is finishing, so a closing screen gets no new dialog
        // window.
        if(!isFinishing) {
            dialog.show()
        }
    }
    ///////////////////////////////// 显示Toast信息或展示Loading状态图 //////////////////////////////////////////
    fun setLoading(isLoading: Boolean, text: String? = null, set: CancelListener? = null) = showLoading(isLoading, text, set)
    /**
     * With isLoading true, a null text shows the plain loader and ignores set, text plus set uses
     * loadingState, and text alone uses loadingText.
     */
    fun showLoading(isLoading: Boolean, text: String? = null, set: CancelListener? = null) {
        if (isLoading) {
            if(text == null) {
                ToastUtils.loading(this)
            } else {
                if(set != null) {
                    ToastUtils.loadingState(this, text, set)
                } else {
                    ToastUtils.loadingText(this, text)
                }
            }
        } else {
            // Whatever text and set hold, false dismisses the current loader.
            ToastUtils.dismiss()  // 取消loading状态
        }
    }
    // 根据String的res id显示Toast信息
    fun showToastRes(text: Int) {
        // No toast appears while BaseApplication.launchCount is 0; checking here as well skips the
        // getString lookup in that case.
        if(BaseApplication.launchCount != 0) {
            showToast(getString(text))
        }
    }
    fun showToast(text: String) {
        if(BaseApplication.launchCount != 0) {
            ToastUtils.show(text)
        }
    }
    ///////////////////////////////// 语言与资源配置 //////////////////////////////////////////
    override fun attachBaseContext(newBase: Context?) {
        // 应用语言设置
        var localeBase = newBase
        // A null base context is passed to super unchanged.
        if (newBase != null) {
            localeBase = LanguageUtils.createLocaleContext(newBase)
        }
        super.attachBaseContext(localeBase)
    }
    /**
     * Called for resource lookups, including during inflation, so each call replaces the
     * configuration with a default one before returning.
     */
    override fun getResources(): Resources {
        // 使用默认配置，不随系统字体大小变化
        val resources = super.getResources()
        val config = Configuration()
        config.setToDefaults()
        resources.updateConfiguration(config, resources.displayMetrics)
        return resources
    }
    ///////////////////////////////////////////////////////////////////////////////////////////
}
