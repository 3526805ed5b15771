/*
 * Keeps one shared in-memory cache of rooms and devices: top-level devices keyed by id, and
 * sub-device lists keyed by gateway MAC. The lookup methods read these maps, and getAllDevices
 * merges both, so findDeviceById also finds sub-devices. The network methods run on io threads and
 * pass this cache instance to the subscriber or mapper objects that handle their results.
 * updateOfflineStatus counts reports that are not online ones and marks a device offline after
 * more than two in a row. clearAll empties every collection and then starts a full refresh.
 */
package zhy.iot.base

import anetwork.channel.aidl.ResultCheckerShortcuts
import app.listener2.CallbackRouter
import app.listener2.ConfigResultObserver
import app.listener2.DeviceListMapper
import app.listener2.DeviceListSubscriber
import app.listener2.SingleDeviceSubscriber
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.ConcurrentHashMap
import kotlin.LazyThreadSafetyMode
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import callback.RxCallbackFunction
import io.reactivex.schedulers.Schedulers
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.DeviceFactory
import zhy.iot.bean.RoomBean
import zhy.iot.bean.TypeLowPower

/**
 * The constructor is private, so the only instance comes from getInstance.
 */
class DeviceCache private constructor() {
    @JvmField
    val rooms = ArrayList<RoomBean>()
    /**
     * Top-level devices keyed by id; their macaddress is the key used to look up sub-devices in
     * devicesByMac.
     */
    @JvmField
    val devicesById = ConcurrentHashMap<String, DeviceBean>()
    /**
     * Sub-device lists keyed by gateway MAC; a single device inside a list is matched by subnum
     * and fenlunum, or by id.
     */
    @JvmField
    val devicesByMac = ConcurrentHashMap<String, ArrayList<DeviceBean>>()
    @JvmField
    var pending = false

    companion object {
        /**
         * SYNCHRONIZED mode makes concurrent first calls create only one instance.
         */
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DeviceCache()
        }

        fun getInstance(): DeviceCache = lazyInstance.value
    }

    /**
     * Returns the first entry in the MAC's list whose subnum and fenlunum both match, so null
     * arguments match only null fields; an unknown MAC returns null.
     */
    fun findSubDevice(mac: String?, subnum: String?, fenlunum: String?): DeviceBean? {
        if (mac.isNullOrEmpty()) {
            return null
        }
        return devicesByMac[mac]?.find { it.subnum == subnum && it.fenlunum == fenlunum }
    }

    fun fetchDevice(id: String?){
        if (id.isNullOrEmpty()) return
        // A new Retrofit service is built on every call; the id is sent as "deviceid" along with
        // the user id.
        val apiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val requestParams = SignedParams()
        apiService.getDeviceDetail(ResultCheckerShortcuts.putUserIdAndBuild(BaseApplication, requestParams, "userid", "deviceid", id))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(SingleDeviceSubscriber(this))
    }

    /**
     * Only devicesById is updated: an existing device with the same id is replaced, and a bean
     * with a null id is dropped.
     */
    fun addDevice(deviceBean: DeviceBean?){
        if (deviceBean == null) return

        deviceBean.let {
            it.id?.let { id ->  devicesById[id] = it }
        }
    }

    /**
     * Low-power device types are never marked offline here.
     */
    fun updateOfflineStatus(deviceBean: DeviceBean){
        if (DeviceFactory.getDevice(deviceBean.type) is TypeLowPower){
            return
        }
        val device = findSubDevice(deviceBean.protocolBean?.mac, deviceBean.protocolBean?.order_number, deviceBean.protocolBean?.fenlu)
        if (deviceBean.protocolBean?.data.isNullOrEmpty()) return
        // The first two characters of data are read as hex, so "02A1" gives 0x02, which resets
        // both counters and sets online to "1".
        if (deviceBean.protocolBean?.data?.substring(0, 2)?.toInt(16) == 0x02){
            device?.offlineTime = 0
            device?.online = "1"
            deviceBean.offlineTime = 0
            deviceBean.online = "1"
        } else {
            device?.let { it.offlineTime += 1 }
            deviceBean.offlineTime += 1
            // Both counters are raised on every other report, so the third one in a row (count 3 >
            // 2) sets online to "2" on both beans.
            if (device?.offlineTime?:0 > 2 || deviceBean.offlineTime > 2){
                device?.online = "2"
                deviceBean.online = "2"
            }
        }
    }

    /**
     * Searches a newly built merged list, so each call costs a full pass over both maps.
     */
    fun                                     findDeviceById(id: String?): DeviceBean?{
        if (id == null) return null
        return getAllDevices().find { it.id == id }
    }

    /**
     * Each top-level device is added, then the sub-device list stored under its macaddress. Two
     * top-level devices that share a MAC add that list twice, and a list whose MAC has no
     * top-level device is left out.
     */
    fun getAllDevices(): ArrayList<DeviceBean> {
        val result = ArrayList<DeviceBean>()
        for (entry in devicesById) {
            // 添加设备
            result.add(entry.value)
            val value = getDevicesByMac(entry.value.macaddress)
            // 检查是否有子设备
            if (value != null) {
                result.addAll(value) // 将子设备添加到总的列表中
            }
        }
        return result
    }

    /**
     * Light groups (is_light_group "1") are skipped; if several devices match, which one comes
     * first depends on the map's iteration order.
     */
    fun findDeviceByMac(mac: String?): DeviceBean? {
        if (mac.isNullOrEmpty()) {
            return null
        }
        val filtered: List<DeviceBean> = devicesById
            .filter { it.value.macaddress == mac && it.value.is_light_group != "1" }
            .values
            .toList()

        // 返回第一个结果，或者 null 如果没有找到
        return if (filtered.isNotEmpty()) filtered[0] else null
    }

    /**
     * Returns "" for a null or empty id, an unknown id, or a null title.
     */
    fun getRoomTitle(id: String?): String{
        if (id.isNullOrEmpty()) return ""
        return rooms.find { it.id == id }?.title?:""
    }

    /**
     * Returns the stored list itself, so changes made by the caller change the cache.
     */
    fun getDevicesByMac(mac: String?): ArrayList<DeviceBean>? {
        if (mac.isNullOrEmpty()) {
            return null
        }
        return devicesByMac[mac] // 直接返回可能为 null
    }

    /**
     * Searches only sub-devices; top-level devices in devicesById are not checked.
     */
    fun findDeviceByMacAndId(mac: String?, id: String?): DeviceBean? {
        if (mac.isNullOrEmpty()) {
            return null
        }
        return devicesByMac[mac]?.find { it.id == id }
    }

    /**
     * Nothing is sent while appSignature is empty; each flatMap stage waits for the stage before
     * it, and DeviceListSubscriber receives the final result on an io thread.
     */
    fun refreshDevices(){
        if (BaseApplication.appSignature.isEmpty()) return

        Observable.just(BaseApplication.appSignature)
            .flatMap(CallbackRouter(RxCallbackFunction(15), 2) as Function<String, ObservableSource<Any>>)
            .flatMap(CallbackRouter(DeviceListMapper(this, 0), 3) as Function<Any, ObservableSource<Any>>)
            .flatMap(CallbackRouter(DeviceListMapper(this, 1), 4) as Function<Any, ObservableSource<Any>>)
            .observeOn(Schedulers.io())
            .subscribe(DeviceListSubscriber(this))
    }

    fun fetchDeviceList(macaddress: String?) {
        if (macaddress.isNullOrEmpty()) return

        val apiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val requestParams = SignedParams().apply {
            // req_type "4" is sent together with the user id and the gateway MAC.
            ResultCheckerShortcuts.putUserIdAndParam(BaseApplication, this, "userid", "req_type", "4")
            putParam("macaddress", macaddress)
        }.buildSignedParams()

        apiService.getDeviceList(requestParams)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(ConfigResultObserver(0, macaddress, this))
    }

    fun clearAll(){
        rooms.clear()
        devicesById.clear()
        devicesByMac.clear()
        // The maps are emptied at once, before the asynchronous refresh runs, so reads in between
        // see an empty cache.
        refreshDevices()
    }

    fun removeDevice(deviceBean: DeviceBean?) {
        // For zj_type "5E", only the listed types remove every top-level device on the same MAC;
        // other types remove only their own id. Neither case touches devicesByMac.
        if (deviceBean != null && deviceBean.zj_type == "5E") {
            // 仅这些类型按网关 MAC 移除全部设备
            if (deviceBean.type in setOf("35", "36", "7B", "7C", "7D")) {
                // Matching keys are collected first and removed after the loop ends.
                val iterator = devicesById.iterator()
                val idList = mutableListOf<String>()
                while (iterator.hasNext()) {
                    val entry = iterator.next()

                    if (entry.value.macaddress == deviceBean.macaddress) {
                        idList.add(entry.key)
                    }
                }
                idList.forEach{
                    devicesById.remove(it)
                }
            } else {
                deviceBean.id?.let { devicesById.remove(it) }
            }
        } else {
            // For other zj_type values, the device's id entry and its MAC's whole sub-device list
            // are removed.
            deviceBean?.id?.let { devicesById.remove(it) }
            deviceBean?.macaddress?.let { devicesByMac.remove(it) }
        }
    }

    fun setRooms(rooms: ArrayList<RoomBean>?) {
        // The list is cleared before the null check, so passing null leaves no rooms.
        this.rooms.clear()
        rooms?.let { this.rooms.addAll(it) }
    }

    /**
     * Builds a readable dump of the rooms, the top-level devices and the sub-device lists.
     */
    override fun toString(): String {
        return buildString {
            append("\n— — — — — — — — — — 房 间 列 表 — — — — — — — — — —\n| ")
            rooms.forEach { append("${it.title}；") }

            append("\n— — — — — — — — — — 网 关 列 表 — — — — — — — — — —\n")
            devicesById.forEach { append("| ${it.value.macaddress}:${it.value.title}:${it.key}\n") }

            append("\n— — — — — — — — — — 从 设 备 表 — — — — — — — — — —\n")
            devicesByMac.forEach {
                append("| ${it.key}：")
                it.value.forEach { device -> append("${device.title}；") }
                append("\n")
            }
            append("— — — — — — — — — — — — — — — — — — — — — — — — — —\n")
        }
    }
}
