/*
 * Turns the device-list network result into the rows of DeviceListFragment: it checks the
 * response, rebuilds fragment.devices in place from the returned beans and then inserts ad
 * entries. For each bean it registers LiveEventBus observers under a new LoadObserversOwner,
 * ending the previous owner first so that each load's subscriptions are dropped along with its
 * beans. onNext ends by giving the list to the adapter and wiring item clicks. onError and
 * onComplete both make the recycler view clickable again, and onComplete also installs the empty
 * view.
 */
package iot.fragment

import android.view.LayoutInflater
import eventbus.LiveEventBus
import com.net.JsonResultBeanNew
import com.socks.library.KLog
import com.utils.SpUtils
import app.ui.listener.CommandResult
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import app.iot.activity.DeviceStatusObserver
import app.iot.activity.DispatchListener
import app.iot.activity.EventObserver
import zhy.iot.bean.Device
import zhy.iot.bean.DeviceFactory
import zhy.iot.bean.DeviceListBean
import zhy.iot.bean.TypeMac
import zhy.iot.bean.TypeSensor
import zhy.iot.databinding.FragmentDeviceListBinding

/**
 * The fragment owns the shared devices list, the adapter, the binding and the busOwner slot, and
 * this observer changes them in place.
 */
class DeviceListResultObserver(private val fragment: DeviceListFragment)
    : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(result: Any) {
        result as JsonResultBeanNew<*>
        // A failed check returns before the list is cleared, so the rows from the last load stay
        // on screen.
        if (!NetClient.checkResult(result)) {
            return
        }
        // The !! throws if a result passes the check but carries null data.
        val deviceListBean = result.data!! as DeviceListBean
        val devices = fragment.devices
        val deviceAdapter = fragment.deviceAdapter
        devices.clear()
        // The last load's bus observers go with its beans; this load's follow the fragment.
        fragment.busOwner?.end()
        // The owner is stored on the fragment so that the next load can end it at the line above.
        val owner = LoadObserversOwner(fragment).also { fragment.busOwner = it }
        if (deviceListBean.list != null) {
            // compareBy orders by online and then by isPr, with nulls first, and the sort is
            // stable. Because it runs before the null-to-"0" default below, a bean whose online is
            // null sorts ahead of those with "0".
            if (SpUtils.getBoolean2(null, "SwitchSort")) {
                deviceListBean.list?.sortWith(
                    compareBy(
                        { it.online },
                        { it.isPr }
                    )
                )
            }
            for (deviceBean in deviceListBean.list!!) {
                val device: Device = DeviceFactory.getDevice(deviceBean.type)
                // The default is applied after sorting, so it does not change the order.
                if (deviceBean.online == null) {
                    deviceBean.online = "0"
                }
                val commandResult = CommandResult(deviceBean, deviceBean.type)
                devices.add(commandResult)
                // For these types, kgstatus "01" sets jindu to "00" and "02" sets it to "64"; any
                // other kgstatus leaves jindu unchanged.
                if (deviceBean.type == "04" || deviceBean.type == "72" || deviceBean.type == "7E") {
                    if (deviceBean.kgstatus == "01") {
                        deviceBean.jindu = "00"
                    } else if (deviceBean.kgstatus == "02") {
                        deviceBean.jindu = "64"
                    }
                }
                // Type "2F" uses the reverse mapping of the types above.
                if (deviceBean.type == "2F") {
                    if (deviceBean.kgstatus == "01") {
                        deviceBean.jindu = "64"
                    } else if (deviceBean.kgstatus == "02") {
                        deviceBean.jindu = "00"
                    }
                }

                val bus = LiveEventBus.Holder.INSTANCE
                // Two observers are added: one on the shared "CareAlert" key and one on a
                // "CareMessage" channel keyed by im_group_id.
                if (device is TypeMac && deviceBean.type == "80") {
                    val careAlertAlarm =
                        bus.get("CareAlert")
                    careAlertAlarm.observe(
                        owner,
                        DeviceListObserver(fragment, 0)
                    )
                    val careAlertMessage =
                        CameraV2Helpers.getChannel(
                            "CareMessage",
                            deviceBean.im_group_id,
                            bus
                        )
                    careAlertMessage.observe(
                        owner,
                        DeviceListObserver(fragment, 1)
                    )
                }

                if (device is TypeSensor) {
                    val deviceStatus =
                        CameraV2Helpers.getChannel("SensorDetail", deviceBean.id, bus)
                    // observeSticky delivers the last posted value at once on registration, as
                    // well as later posts.
                    deviceStatus.observeSticky(
                        owner,
                        EventObserver(5, deviceBean, fragment)
                    )
                }
                // The key joins macaddress, type, subnum and fenlunum, so each sub-device listens
                // on its own channel.
                val deviceState = bus.get(
                    androidx.compose.ui.graphics.vector.CommandJoiner.join(
                        "SubDevState", deviceBean.macaddress, deviceBean.type,
                        deviceBean.subnum, deviceBean.fenlunum
                    )
                )
                deviceState.observeSticky(
                    owner,
                    DeviceStatusObserver(deviceBean, commandResult, fragment, 5)
                )

                /**
                 * 上下线监听
                 */
                val deviceOnline = bus.get("OnOffLine")
                // Every bean adds its own observer to this one shared key, so N devices mean N
                // observers that each receive every event. This observer is given the Device,
                // while the one above is given the CommandResult.
                deviceOnline.observeSticky(
                    owner,
                    DeviceStatusObserver(deviceBean, device, fragment, 6)
                )
            }
        }
        if (deviceListBean.ad != null) {
            for (ad in deviceListBean.ad!!) {
                val commandResult = CommandResult(ad, "EE")
                // Position "1" ads go to index 0 one by one. Ads A then B, both "1", end up as B,
                // A at the top.
                if (ad.position == "1") {
                    devices.add(0, commandResult)
                } else {
                    devices.add(commandResult)
                }
            }
        }
        // The adapter receives the same list object that was cleared and refilled above.
        deviceAdapter.setNewData(devices)
        binding.recyclerView.setItemViewCacheSize(0)
        deviceAdapter.setOnItemClickListener(DispatchListener(fragment, 11))
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
        // Clicks are re-enabled here and in onComplete only; onNext does not touch clickable.
        binding.recyclerView.isClickable = true
    }

    override fun onComplete() {
        binding.recyclerView.isClickable = true
        // The view is inflated without a parent, so the adapter's empty-view container becomes its
        // parent.
        val view = LayoutInflater.from(fragment.context).inflate(R.layout.empty_device_new, null)
        fragment.deviceAdapter.setEmptyView(view)
    }

    /**
     * The getter casts on every access and throws if the fragment's binding is of another type.
     */
    private val binding: FragmentDeviceListBinding
        get() =  fragment.binding as FragmentDeviceListBinding
}
