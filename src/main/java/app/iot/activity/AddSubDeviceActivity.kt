/*
 * Runs the flow for adding a sub-device under a parent device. It either starts a
 * pre-configuration wait for a MAC passed in, or shows a MAC selection fragment and fetches a
 * device guide from the server. Fragments in container R.id.fl report back through the implemented
 * callback interfaces, which swap fragments, send socket commands and call the server to add or
 * rename the sub-device. These callbacks share state such as subDevice, macAddress, subNum,
 * deviceId, canExitDirectly and countDownTimer. startPreConfig sets up the timer, and cancelConfig
 * or onDestroy tears it down, while back presses on every API level go to confirmExit.
 */
package app.iot.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import com.socks.library.KLog
import com.utils.DoubleClickChecker
import ipcamera.activity.ActivityResultObserver
import ipcamera.util.CameraV2Helpers
import kotlin.jvm.internal.Ref
import app.listener2.DialogActionListener
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.TitleBarUtils
import zhy.iot.autoDisposeSingle
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.base.DeviceCache
import zhy.iot.bean.SubDeviceAddBean
import zhy.iot.databinding.ActivityAddSubDeviceBinding
import iot.fragment.AddSubSelectMacFragment
import iot.fragment.BaseMarker
import iot.fragment.BleCommandCallback
import iot.fragment.ConfigSyncMarker
import iot.fragment.ConfigEditDeviceName2Fragment
import iot.fragment.ConfigEditMoreDeviceName2Fragment
import iot.fragment.ConfigSubFailFragment
import iot.fragment.DialogCallback
import iot.fragment.OnStringResult
import iot.fragment.AddSubDeviceHost
import iot.fragment.SceneCallbackMarkerB
import iot.fragment.ConfigEditDeviceName2Listener
import zhy.iot.toHexByteUpper

/**
 * 子设备添加界面
 */
class AddSubDeviceActivity :
    BaseBindingActivity<ActivityAddSubDeviceBinding>(ActivityAddSubDeviceBinding::inflate),
    DialogCallback, ConfigSyncMarker, AddSubDeviceHost, BaseMarker, BleCommandCallback, SceneCallbackMarkerB,
    ConfigEditDeviceName2Listener, OnStringResult {


    //从上个界面传递过来的设备类型
    @JvmField var deviceType: String? = null

    //子设备信息
    var subDevice: SubDeviceAddBean? = null

    //设备mac地址
    var macAddress: String? = null

    //设备的相关属性
    var deviceId: String? = null
    var productType: String? = null
    var subNum: String? = null

    //是否可以直接退出
    var canExitDirectly = true

    /** Set once the screen is created; nothing reads it. */
    var pageFlag = false

    //配网等待计时器
    var countDownTimer: CountDownTimer? = null

    //正在配网中
    var isConfiguring = false

    //当前分组ID
    val groupId: String = ""

    /**
     * 拦截 Back 事件
     * Android 16及以上使用
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            confirmExit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Android 16及以上，通过 OnBackPressedDispatcher 拦截 Back 事件
        if (Build.VERSION.SDK_INT >= 36) {
            // The callback is registered with this activity as lifecycle owner and is enabled from
            // creation, so every back press on SDK 36 and above goes to confirmExit instead of
            // closing the screen.
            onBackPressedDispatcher.addCallback(this, backPressedCallback)
        }
        pageFlag = true

        /**
         * 设备类型
         */
        deviceType = intent.getStringExtra("Device_Type")

        /**
         * 选择的预配网mac
         */
        selectMac = intent.getStringExtra("Select_Mac").orEmpty()

        TitleBarUtils.apply {
            setBackListener(this@AddSubDeviceActivity, AddSubDeviceClickListener(this@AddSubDeviceActivity, 0))
            setRightTextRes(this@AddSubDeviceActivity, R.string.activity_help,
                AddSubDeviceClickListener(this@AddSubDeviceActivity, 1))
        }

        /**
         * 设备预配网
         */
        if(selectMac.isNotEmpty()){
            // Pre-configuration runs only when the passed MAC matches a cached device with a
            // non-empty subnumret; otherwise the selection fragment and device guide request are
            // used.
            val mac = DeviceCache.getInstance().findDeviceByMac(selectMac)
            if (mac != null && !mac.subnumret.isNullOrEmpty()) {
                // For example, zj_type "12" gives "35", which takes the else branch in
                // startPreConfig; any other value gives "EE", which takes the first branch.
                deviceType = if (mac.zj_type == "12") "35" else "EE"
                // Set before the wait starts, so a back press during it shows the stop dialog
                // instead of finishing.
                canExitDirectly = false
                macAddress = mac.macaddress
                productType = mac.type
                subNum = mac.subnumret
                deviceId = mac.id
                startPreConfig(macAddress, productType, subNum, deviceId)
            } else {
                showSelectMacFragment()
                fetchSubDeviceInfo()
            }
        }else{
            showSelectMacFragment()
            fetchSubDeviceInfo()
        }
    }

    var selectMac = ""

    /**
     * mac地址列表
     */
    var macList = arrayListOf<String>()


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        //Android 16及以上由 backPressedCallback 处理，不走此方法
        if (Build.VERSION.SDK_INT < 36 && keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    fun confirmExit() {
        // Both steps can run: with a subDevice set, MainActivity is started and then the screen
        // still finishes or shows the stop dialog, depending on canExitDirectly.
        if (null !== subDevice){
            //已获取到子设备时返回首页
            MainActivity.start4(this, 22)
        }
        if (canExitDirectly) finish() else {
            MaterialAlertDialogBuilder(this).setCancelable(false).setMessage(getString(R.string.isConfigSubStop))
                .setPositiveButton(getString(R.string.is_yes), AddSubDeviceDialogListener(this,0))
                .setNegativeButton(getString(R.string.is_cancel), DialogActionListener(16))
                .create().show()
        }
    }

    fun showSelectMacFragment() {
        // commitAllowingStateLoss lets the swap happen even when it is called after the activity's
        // state has been saved.
        supportFragmentManager.beginTransaction().replace(R.id.fl, AddSubSelectMacFragment().apply {
            arguments = bundleOf("DEVICE_TYPE" to deviceType)
        }).commitAllowingStateLoss()
    }

    fun fetchSubDeviceInfo() {
        val ser = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val params = SignedParams()
        CameraV2Helpers.putUserId(BaseApplication.session, params, "userid")
        params.putParam("dev_type", deviceType)

        // The guide response for deviceType is handled by ActivityResultObserver with code 9.
        ser.getDeviceGuide(params.buildSignedParams())
            .autoDisposeSingle(this)
            .subscribe(ActivityResultObserver(this, 9))
    }

    /**
     * 显示配网失败的页面
     */
    fun showConfigFail(data: String?) {
        // The failure page gets data as "param1", and a non-cancelable dialog is then shown on top
        // of it.
        supportFragmentManager.beginTransaction().replace(R.id.fl, ConfigSubFailFragment().apply {
            arguments = bundleOf("param1" to data)
        }).commitAllowingStateLoss()

        MaterialAlertDialogBuilder(this).setCancelable(false)
            .setTitle(getString(R.string.tip))
            .setMessage(getString(R.string.config_need_help))
            .setPositiveButton(getString(R.string.is_yes), AddSubDeviceDialogListener(this,1))
            .setNegativeButton(getString(R.string.is_cancel), DialogActionListener(16))
            .create().show()
    }

    /**
     * 子设备配网之前，需要先开启父设备配网状态
     */
    fun startPreConfig(mac: String?, dev_type: String?, sum: String?, id: String?) {
        // The branch is chosen by the deviceType field, not by the dev_type argument; dev_type is
        // only sent as a command field and passed to the observer and timer.
        when (deviceType) {
            "6A", "6B", "EE" -> {
                //开启父设备扫码配网
                KLog.e()
                SocketManager.sendCmdWithoutCheck(mac, "01", dev_type, "00", "00", "02", "C102", id)
            }

            else -> {
                KLog.e()
                SocketManager.sendCmdWithoutCheck(mac, "01", dev_type, "00", sum, "01", "F1", id)
            }
        }
        // The Ref holder lets the observer and the timer share the same "PreAddSubDevice" wait
        // after this method returns; whichever handles it first clears it.
        val liveData = Ref.ObjectRef<String?>()
        // The observer and the timer get the same holder and dev_type and id, so either can see
        // whether the other has already handled the wait.
        liveData.element = "PreAddSubDevice"
        LiveEventBusCore.get().with("PreAddSubDevice", Any::class.java).observe(this, AddSubDeviceStateObserver(dev_type, id, liveData, this))
        setLoading(true, getString(R.string.waitfor_device_enter_net))
        // The running timer is kept so cancelConfig and onDestroy can stop it.
        countDownTimer = MacReplyCountDownTimer(dev_type, id, liveData, this).start()
    }

    override fun accept(name: String) {
        // Here fenlu_sum is parsed as hex. A name is added only for devices with more than one
        // channel.
        val fenluSum = subDevice?.fenlu_sum?.toInt(16)
        if (fenluSum!! > 1) addSubDevice(name)
    }

    fun cancelConfig() {
        // Resetting canExitDirectly makes a later back press finish directly.
        isConfiguring = false
        canExitDirectly = true

        // When no MAC is known, no command is sent and only the timer and fragment are reset.
        macAddress?.let {
            //发送F5
            KLog.e()
            SocketManager.sendCmdWithoutCheck(it, "01", productType, "00", subNum, "01", "F5", deviceId)
        }
        countDownTimer?.cancel()
        countDownTimer = null
        showSelectMacFragment()
    }

    override fun finish() {
        // All back-stack entries are popped, inclusive, before the activity finishes.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        super.finish()
    }


    override fun onMessage(name: String) {
        editDeviceTitle(name)
    }

    /** The user stopped waiting for the sub-device (AddSubDeviceFragment). */
    override fun onFragmentInteraction2() {
        cancelConfig()
    }

    /**
     * 显示设备命名页面，多分路设备使用多名称编辑页面
     */
    override fun onReceiveData(name: String) {
        // fenlu_sum is read as hex: "02" gives 2 and opens the multi-name page with the whole
        // subDevice; "01" gives 1 and opens the single-name page with name and type.
        val fenluSum = subDevice?.fenlu_sum?.toInt(16)
        if (fenluSum!! > 1) {
            subDevice?.zj_type
            supportFragmentManager.beginTransaction().replace(R.id.fl,
                ConfigEditMoreDeviceName2Fragment.newInstance(subDevice!!)).commitAllowingStateLoss()
        } else {
            supportFragmentManager.beginTransaction().replace(R.id.fl, ConfigEditDeviceName2Fragment().apply {
                arguments = bundleOf("param1" to name, "param2" to subDevice?.type)
            }).commitAllowingStateLoss()
        }
    }

    override fun onCommandError(name: String) {
        // deviceid can hold comma-separated ids; only the first, together with the MAC, is looked
        // up in the cache, and a hit ends the screen with a toast.
        if (DeviceCache.getInstance().findDeviceByMacAndId(subDevice?.mac, subDevice?.deviceid?.split(",")?.get(
                0)) != null) {
            showToast(getString(R.string.device_has_added))
            finish()
        } else {
            val fenluSum = subDevice?.fenlu_sum?.toInt(16)
            if (fenluSum!! > 1) {
                // For fenlu_sum "03", three names are built from the template with name and
                // indices 1, 2, 3 formatted by toHexByteUpper, each followed by a comma.
                val count = subDevice?.fenlu_sum?.toInt(16) ?: 0
                val ids = StringBuilder("")
                for (i in 0 until count) ids.append(getString(R.string.device_add_more_x, name, (i + 1).toHexByteUpper()) + ",")
                // The substring drops the trailing comma before the joined names are sent as one
                // title.
                addSubDevice(ids.substring(0, ids.length - 1))
            } else editDeviceTitle(name)
        }
    }

    fun editDeviceTitle(data: String) {
        val ser = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val params = SignedParams()
        CameraV2Helpers.putUserId(BaseApplication.session, params, "userid")
        // The rename targets subDevice's deviceid and sends data as title together with groupId;
        // the response goes to SubDeviceAddSubscriber.
        params.putParam("id", subDevice?.deviceid)
        val requestParams = CameraV2Helpers.buildParams(params, "groupid", groupId, "title", data)

        ser.editDeviceWithToken(requestParams)
            .autoDisposeSingle(this)
            .subscribe(SubDeviceAddSubscriber(this))
    }

    /**
     * 添加子设备
     */
    fun addSubDevice(title: String) {
        // Calls that DoubleClickChecker reports as too close together return early, so a repeated
        // trigger does not send a second add request.
        if (DoubleClickChecker.isFastDoubleClick()) return

        val ser = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val params = SignedParams()
        CameraV2Helpers.putUserId(BaseApplication.session, params, "userid")
        params.putParam("macaddress", subDevice?.mac)
        params.putParam("subnum", subDevice?.subnum)
        // The request sends the sub-device's MAC, subnum and title, and the response is handled by
        // AddSubDeviceObserver.
        val requestParams = CameraV2Helpers.buildParams(params, "groupid", groupId, "title", title)

        ser.addDeviceInfoWithToken(requestParams)
            .autoDisposeSingle(this)
            .subscribe(AddSubDeviceObserver(this))
    }

    override fun onDestroy() {
        // Cancelling here keeps the timer from calling back into a destroyed activity.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }


    companion object {
        /**
         * Only Device_Type is set, so selectMac becomes empty and onCreate takes the selection
         * path.
         */
        fun start2(context: Context, type: String?) {
            val starter = Intent(context, AddSubDeviceActivity::class.java)
            starter.putExtra("Device_Type", type)
            context.startActivity(starter)
        }
    }
}
