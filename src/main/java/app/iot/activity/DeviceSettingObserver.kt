/*
 * Fills the device settings screen from one device-detail response. onNext casts and checks the
 * result, stores the bean on the activity, then shows or hides rows and attaches click and switch
 * listeners. Which rows appear depends on the bean's fields and on the category object
 * DeviceFactory returns for its type. The activity owns all shared state: its binding, plus
 * deviceBean, hasNewVersion, newVersion and isOnline, which this observer writes for the listeners
 * it wires up. Mac-type and sub-type devices also update the DeviceCache singleton. The refresh
 * indicator is cleared only in onError and onComplete, not in onNext.
 */
package app.iot.activity

import android.content.Context
import android.hardware.ConsumerIrManager
import android.view.View
import anetwork.channel.aidl.ResultCheckerShortcuts
import com.net.JsonResultBean
import com.socks.library.KLog
import com.utils.SpUtils
import io.reactivex.disposables.Disposable
import app.listener2.ActionClickListener
import network2.NetClient
import observer.ResultObserver
import app.ui.listener.DeviceSwitchListener4
import zhy.iot.R
import zhy.iot.base.DeviceCache
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.DeviceFactory
import zhy.iot.bean.HasSubType
import zhy.iot.bean.SubTypeSwitch
import zhy.iot.bean.TypeGateway
import zhy.iot.bean.TypeMac
import zhy.iot.bean.TypeSensor
import zhy.iot.bean.TypeSub

/**
 * Handles one response for the device identified by deviceKey, and passes that key to each status
 * switch listener so a toggle targets this device.
 */
class DeviceSettingObserver(
    private val activity: DeviceSettingActivity,
    private val deviceKey: String
) : ResultObserver<Any> {

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(result: Any) {
        // Throws ClassCastException if the response is not a JsonResultBean; when the success
        // check fails, nothing below runs and no view changes.
        val jrb : JsonResultBean<*> = result as JsonResultBean<*>
        if(ResultCheckerShortcuts.isSuccess(jrb, "resultBean",jrb)){
            // 处理数据
            val list = jrb.data as DeviceBean?

            val deviceByMac = DeviceFactory.getDevice(list?.type)

            // Stored before any view is filled, because the rest of this method and the listeners
            // created below read it back from the activity; a null data field stores null.
            activity.deviceBean = list

            // The elvis binds before the comparison, so a null scene count counts as zero; the
            // scene row is only ever made visible here, never hidden.
            if (list?.scene_count?:0 > 0) {
                val device = list
                if (device !== null) {
                    activity.binding.sceneLine.visibility = View.VISIBLE
                    activity.binding.sceneLayout.visibility = View.VISIBLE
                    activity.binding.sceneCountText.text = activity.getString(R.string.count_x,list?.scene_count)
                    activity.binding.sceneLayout.setOnClickListener(DeviceSettingClickListener(activity,10))
                }
            }

            activity.binding.titleText.text = activity.deviceBean?.title
            activity.binding.rateText.text = activity.deviceBean?.rate
            activity.binding.roomText.text = DeviceCache.getInstance().getRoomTitle(activity.deviceBean?.groupid)
            // Each switch is on only for the exact string "1"; "0", any other value or a missing
            // bean leaves it off.
            activity.binding.thirdControlSwitch.isChecked = activity.deviceBean?.third_control == "1"
            activity.binding.statusSwitch.isChecked = activity.deviceBean?.status == "1"
            activity.binding.homeSwitch.isChecked = activity.deviceBean?.ishome == "1"

            // An eight-character version such as "12345678" is shown as "v345678" and a
            // six-character one as given. Any other length leaves the previous text and only gets
            // a status appended. versionFormat holds what the comparison uses.
            list?.version?.let { version ->
                //8位版本号只显示后六位
                val versionFormat: String
                if (version.length == 8) {
                    versionFormat = version.substring(2,8)
                    activity.binding.versionText.text = "v$versionFormat"
                } else {
                    if (version.length == 6) {
                        activity.binding.versionText.text = "v" + version
                    } else if (deviceByMac is TypeMac){
                        list?.macaddress
                    }
                    versionFormat = version
                }

                // A status is appended only when a latest version is present; with none,
                // hasNewVersion keeps its previous value.
                list?.latest_version?.let { latest_version ->
                    val latest_versionFormat: String
                    if(latest_version.length == 8){
                        latest_versionFormat = latest_version.substring(2,8)
                    }else{
                        latest_versionFormat = latest_version
                    }

                    // A blank latest version counts the device as current. A blank current version
                    // skips both checks and appends nothing.
                    if(!versionFormat.isBlank() && latest_versionFormat.isBlank()){
                        activity.binding.versionText?.append(activity.getString(R.string.version_is_latest))
                        activity.hasNewVersion = false
                    }

                    if(!versionFormat.isBlank() && !latest_versionFormat.isBlank()){

                        //比较版本大小
                        try {

                            // Compared as integers. For example, "345678" against a latest of
                            // "12345700", trimmed to "345700", gives 345678 < 345700, so an update
                            // is flagged. Leading zeros play no part.
                            if (versionFormat.toInt() >= latest_versionFormat.toInt()) {
                                activity.binding.versionText?.append(activity.getString(R.string.version_is_latest))
                                activity.hasNewVersion = false
                            } else {
                                activity.binding.versionText?.append(activity.getString(R.string.version_has_new))
                                activity.hasNewVersion = true
                            }

                        }catch (e: Exception) {
                            // A version that is not a plain integer makes toInt throw, and the
                            // device is then reported as up to date.
                            activity.binding.versionText?.append(activity.getString(R.string.version_is_latest))
                            activity.hasNewVersion = false
                            e.printStackTrace()
                        }

                    }
                }
                // For type 55 the text is reset to "v" plus the untrimmed version, replacing the
                // trimmed form and the status appended above.
                if (activity.deviceBean?.type == "55") {
                    activity.binding.versionText?.text= "v" + version
                }
            }
            // Copied only when present, so a missing change log keeps the activity's previous
            // value.
            activity.deviceBean?.change_log?.let {
                activity.newVersion = it
            }

            // Listeners are attached after the checked states above are set, so setting those
            // states does not pass through listeners made in this call. The last argument selects
            // third control (0), status (1) or home (2).
            activity.binding.thirdControlSwitch.setOnCheckedChangeListener(DeviceSettingSwitchListener(activity,deviceKey,0))

            activity.binding.statusSwitch.setOnCheckedChangeListener(DeviceSettingSwitchListener(activity,deviceKey,1))
            activity.binding.homeSwitch.setOnCheckedChangeListener(DeviceSettingSwitchListener(activity,deviceKey,2))

            // Sensor devices lose the hidden-sensor row whatever other category they also match.
            val deviceSonner = deviceByMac is TypeSensor
            if (deviceSonner) {
                activity.binding.sensorHiddenLayout.visibility = View.GONE
                activity.binding.sensorHiddenLine.visibility = View.GONE
            }



            // Mac-type devices are put into DeviceCache and get the network, MAC and MAC option
            // rows.
            if (deviceByMac is TypeMac) {
                DeviceCache.getInstance().addDevice(list)

                activity.binding.networkConfigLayout.visibility = View.VISIBLE
                activity.binding.networkConfigLine.visibility = View.VISIBLE
                activity.binding.macLine.visibility = View.VISIBLE
                activity.binding.macLayout.visibility = View.VISIBLE
                activity.binding.macOptionLine.visibility = View.VISIBLE
                activity.binding.macOptionLayout.visibility = View.VISIBLE

                // These types keep the MAC row but hide the network configuration and MAC option
                // rows again; type 55 also has its Wi-Fi signal row hidden below.
                if (deviceByMac.type == "52" || deviceByMac.type == "55"

                    || deviceByMac.type == "78"
                    || deviceByMac.type == "B0"
                    || deviceByMac.type == "76"
                    || deviceByMac.type == "4A"
                    || deviceByMac.type == "4B"
                    || deviceByMac.type == "83"
                ) {

                    activity.binding.networkConfigLayout.visibility = View.GONE
                    activity.binding.networkConfigLine.visibility = View.GONE
                    activity.binding.macOptionLine.visibility = View.GONE
                    activity.binding.macOptionLayout.visibility = View.GONE
                }

                activity.binding.networkConfigLayout.setOnClickListener(
                    com.google.android.material.snackbar.ArgPairClickListener(14, deviceByMac, activity)
                )

                // isOnline is set only for mac-type devices and is true only for "1"; other types
                // keep the activity's previous value.
                activity.isOnline = activity.deviceBean?.online == "1"

                list?.ssid?.let {
                    activity.binding.ssidText.text = it
                }

                list?.macaddress?.let { macaddress ->
                    activity.binding.macText.text = macaddress
                    activity.binding.macLayout.setOnClickListener(
                        com.google.android.material.snackbar.ArgPairClickListener(15, macaddress, activity)
                    )
                }
                // An empty signal string leaves the previous text; "-60" displays as "-60dbm".
                list?.wifi_state?.let {
                    if(it.length > 0)
                        activity.binding.wifiSignalText.text = it + "dbm"
                }
                if(activity.deviceBean?.type == "55"){
                    activity.binding.wifiSignalLayout.visibility = View.GONE
                    activity.binding.wifiSignalLine.visibility = View.GONE
                }
            }

            if(deviceByMac is TypeGateway){
                activity.binding.gatewayLine.visibility = View.VISIBLE
                activity.binding.gatewayLayout.visibility = View.VISIBLE
                activity.binding.gatewayLayout.setOnClickListener(DeviceSettingClickListener(activity,14))
            }

            if(deviceByMac is TypeSub){
                activity.binding.parentDeviceLine.visibility = View.VISIBLE
                activity.binding.parentDeviceLayout.visibility = View.VISIBLE
                activity.binding.parentDeviceLayout.setOnClickListener(ActionClickListener(6))
                // Finds the device that owns this sub-device's MAC in the cache. When none is
                // found, the parent title keeps its old text and the click listener below receives
                // null.
                val device = DeviceCache.getInstance().findDeviceByMac(activity.deviceBean?.macaddress)
                if(device !== null)
                    device.title?.let { activity.binding.parentDeviceText.text = it }
                activity.binding.parentDeviceLayout.setOnClickListener(
                    com.google.android.material.snackbar.ArgPairClickListener(13, device, activity)
                )

                // 用当前设备替换缓存中同一子设备
                val current = activity.deviceBean
                // Example: the cached list for this MAC is [A(subnum 1, fenlunum 1), B(subnum 2,
                // fenlunum 1)] and the current bean has subnum 1 and fenlunum 1. The list becomes
                // [B, current].
                val subDevices = DeviceCache.getInstance().devicesByMac
                // Nothing changes when the bean has no MAC or the cache holds no list for it, so a
                // sub-device is never added to an empty slot here.
                if (current?.macaddress != null) {
                    val others = subDevices[current.macaddress!!]?.filterTo(ArrayList()) {
                        !(it.subnum == current.subnum && it.fenlunum == current.fenlunum)
                    }
                    if (others != null) {
                        others.add(current)
                        subDevices[current.macaddress!!] = others
                    }
                }

                // A sensor sub-device hides the sensor row; any other sub-device shows the
                // sub-option row instead.
                if(deviceSonner){
                    activity.binding.sensorHiddenLayout.visibility = View.GONE
                    activity.binding.sensorHiddenLine.visibility = View.GONE
                }else{
                    activity.binding.subOptionLine.visibility = View.VISIBLE
                    activity.binding.subOptionLayout.visibility = View.VISIBLE
                    // The scene that the sub-device keeps itself (HardwareSceneActivity).
                    activity.binding.subOptionLayout.setOnClickListener(DeviceSettingClickListener(activity, 3))
                }
            }

            if (deviceByMac is HasSubType) {
                activity.binding.subtypeLayout.visibility = View.VISIBLE
                activity.binding.subtypeLine.visibility = View.VISIBLE
                // A null subtype leaves the image unchanged and a blank one clears it. Otherwise
                // the category maps the subtype to an image resource.
                activity.deviceBean?.subtype?.let { subtype ->
                    if (!subtype.isBlank()) {
                        activity.binding.subtypeImage.setImageResource(deviceByMac.getSubImg(subtype))
                    } else {
                        activity.binding.subtypeImage.setImageDrawable(null)
                    }
                }
                activity.binding.subtypeLayout.setOnClickListener(DeviceSettingClickListener(activity,11))
            }

            // Types 0A and 0B get the infrared row only when the phone has the consumer IR feature
            // and reports an emitter.
            if (activity.deviceBean?.type == "0A" ||
                activity.deviceBean?.type == "0B" ) {

                // Any exception here is caught and ignored, so the rows below are still set up.
                try {
                    val irManager: ConsumerIrManager
                    if (activity.packageManager.hasSystemFeature("android.hardware.consumerir")) {
                        irManager = activity.getSystemService(Context.CONSUMER_IR_SERVICE) as ConsumerIrManager
                        if(irManager.hasIrEmitter()) {
                            activity.binding.infraredLine.visibility = View.VISIBLE
                            activity.binding.infraredLayout.visibility = View.VISIBLE
                            // The switch starts from the saved "InfraredUse" flag, and
                            // DeviceSwitchListener4 receives the IR manager for later changes.
                            activity.binding.infraredSwitch?.isChecked = SpUtils.getBoolean(null, "InfraredUse" )
                            activity.binding.infraredSwitch?.setOnCheckedChangeListener(
                                DeviceSwitchListener4(
                                    irManager,
                                    activity
                                )
                            )
                        }
                    }
                }catch (e: Exception){
                }
            }
            if (deviceByMac is SubTypeSwitch) {
                activity.binding.linkDeviceLine.visibility = View.VISIBLE
                activity.binding.linkDeviceLayout.visibility = View.VISIBLE
                activity.binding.linkDeviceLayout.setOnClickListener(DeviceSettingClickListener(activity,12))

                // The count appears only when at least one linked device exists; with none, the
                // text keeps what it had.
                if (activity.deviceBean?.link_devices?.size?:0 > 0) {
                    activity.binding.linkDeviceCountText.text = activity.getString(R.string.count_x, activity.deviceBean?.link_devices?.size ?: 0)
                }
            }

            if (deviceByMac.type == "80") {
                activity.binding.type80Line.visibility = View.VISIBLE
                activity.binding.type80Layout.visibility = View.VISIBLE
                activity.binding.type80Layout.setOnClickListener(DeviceSettingClickListener(activity,13))
            }
        }
    }

    /**
     * Clears the pull-to-refresh indicator, which onNext leaves running, and hands the error to
     * NetClient.
     */
    override fun onError(e: Throwable) {
        activity.binding.refreshLayout.isRefreshing = false
        NetClient.handleError(e)
    }

    /**
     * Clears the refresh indicator once the response has been handled.
     */
    override fun onComplete() {
        activity.binding.refreshLayout.isRefreshing = false
    }

}
