/*
 * A shared base screen for controlling one device, which subclasses extend with their own view
 * binding. onCreate reads the DeviceBean from the intent and sets up the title bar. It shows or
 * hides the offline overlay from the bean's online flag, wires pull-to-refresh, and subscribes to
 * three sticky LiveEventBus channels, each handled by a DeviceCommonObserver built with this
 * activity and an index. Every onResume asks the server for the device detail again. Subclasses
 * supply onProtocolReceived and updateView, and updateView is called once in onCreate before any
 * channel delivers.
 */
package app.iot.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import anetwork.channel.aidl.ResultCheckerShortcuts
import app.listener2.CallbackRouter
import ipcamera.activity.ActivityResultObserver
import ipcamera.activity.TouchDispatchListener
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.autoDisposeSingle
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.DeviceFactory
import zhy.iot.bean.ProtocolBean
import zhy.iot.bean.SensorDetailBean
import zhy.iot.bean.TypeSensor

/**
 * 设备控制通用Activity基类
 */
abstract class DeviceCommonActivity<VB : ViewBinding>(inflate: (LayoutInflater) -> VB) : BaseBindingActivity<VB>(inflate) {

    /**
     * Null when the extra is missing or is not a DeviceBean; in that case onCreate neither calls
     * updateView nor subscribes to any channel.
     */
    @JvmField var deviceBean: DeviceBean? = null
    var statusObserver: Lock2ActivityHolder? = null
    var offlineObserver: ActionCallback? = null
    var subDeviceObserver: Lock2ActivityHolder? = null

    var sensorDetail: SensorDetailBean? = null
    var protocolBean: ProtocolBean? = null
    var isLoading = false
    var isTitleShown = false

    /**
     * 更新协议内容
     * @param data 协议数据
     */
    abstract fun onProtocolReceived(data: String, protocolBean: ProtocolBean)

    /**
     * 更新UI
     */
    abstract fun updateView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deviceBean = intent.getSerializableExtra(KEY_DEVICE_BEAN) as? DeviceBean
        TitleBarUtils.setDefaultBackListener(this) // 设置返回键
        deviceBean?.title?.let {
            // isTitleShown starts false and nothing here sets it, so only a subclass that sets it
            // before super.onCreate runs can keep the title unset.
            if (isTitleShown) return@let
            TitleBarUtils.setTitle(this, it, null)
        }
        TitleBarUtils.setRightIcon(this, R.drawable.ic_more, com.google.android.material.datepicker.TargetClickListener(this, 18))

        // Only the exact string "1" counts as online; null or any other value shows the overlay.
        if (deviceBean?.online == "1") {
            setOfflineViewVisible(false)
        } else {
            setOfflineViewVisible(true)
        }
        findViewById<SwipeRefreshLayout>(R.id.srl)?.setColorSchemeResources(R.color.red, R.color.yellow, R.color.blue) //设置下拉进度更改颜色
        findViewById<SwipeRefreshLayout>(R.id.srl)?.setOnRefreshListener(CallbackRouter(this, 20))
        findViewById<ConstraintLayout>(R.id.common_offline)?.setOnTouchListener(TouchDispatchListener(this, 3))

        deviceBean?.let {
            updateView()
            val liveEventBus = LiveEventBusCore.get()
            // Only types that DeviceFactory maps to TypeSensor get the SensorDetail channel, keyed
            // by device id.
            if (DeviceFactory.getDevice(deviceBean?.type) is TypeSensor) { //传感器
                val observer = DeviceCommonObserver(this, 0)
                // observeSticky also delivers the last value already posted, and it is bound to
                // this activity's lifecycle.
                liveEventBus.with("SensorDetail" + deviceBean?.id, Any::class.java).observeSticky(this, observer)
            }

            //观察子设备状态变化
            val subObserver = DeviceCommonObserver(this, 1)
            // Nullable fields are joined as text, so mac "AB", type "04", subnum null and fenlunum
            // "1" give the key "SubDevStateAB04null1"; a publisher must build the same string.
            liveEventBus.with("SubDevState" + deviceBean?.macaddress + deviceBean?.type + deviceBean?.subnum + deviceBean?.fenlunum, Any::class.java).observeSticky(
                this, subObserver)
            //观察设备上线
            val offlineObserver = DeviceCommonObserver(this, 2)
            // This channel has no device key, so one post reaches every open device screen.
            liveEventBus.with("OnOffLine", Any::class.java).observeSticky(this, offlineObserver)
        }
    }

    /**
     * 更新离线视图
     */
    fun setOfflineViewVisible(visible: Boolean) {
        if (visible) {
            findViewById<ConstraintLayout>(R.id.common_offline)?.visibility = View.VISIBLE
        } else {
            findViewById<ConstraintLayout>(R.id.common_offline)?.visibility = View.GONE
        }
    }

    /**
     * Sends json under the "json" parameter, together with the session's user id, and hands the
     * result to ActivityResultObserver with index 17.
     */
    fun queryUserDevices(json: String?) {
        val service = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        service.deviceControl(ResultCheckerShortcuts.putUserIdAndBuild(BaseApplication.session, SignedParams(),
                "userid", "json", json)).autoDisposeSingle(this)
                .subscribe(ActivityResultObserver(this, 17))
    }

    /**
     * 联网查询设备最新状态
     */
    fun queryDeviceDetail(deviceid: String?) {
        val service = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val signedParams = SignedParams()
        service.getDeviceDetail(ResultCheckerShortcuts.putUserIdAndBuild(BaseApplication.session, signedParams,
                "userid", "deviceid", deviceid)).autoDisposeSingle(this)
                .subscribe(DeviceCommonDetailObserver(this))
    }

    /**
     * Declared final so subclasses cannot drop the refresh; it also runs on first start, right
     * after onCreate, and passes a null id when deviceBean is null.
     */
    final override fun onResume() {
        super.onResume()
        queryDeviceDetail(deviceBean?.id)
    }

    companion object {
        const val KEY_DEVICE_BEAN = "DEVICE_BEAN"
    }
}
