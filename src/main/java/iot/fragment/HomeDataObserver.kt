package iot.fragment

import android.view.View
import anetwork.channel.aidl.ResultCheckerShortcuts
import androidx.compose.ui.graphics.vector.CommandJoiner
import eventbus.LiveEventBus
import com.net.JsonResultBean
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import app.iot.activity.DeviceStatusObserver
import app.iot.activity.EventObserver
import app.iot.activity.MainActivity
import zhy.iot.adapter.DeviceItem
import zhy.iot.bean.BannerBean
import zhy.iot.bean.DeviceFactory
import zhy.iot.bean.ListHomeBean
import zhy.iot.bean.TypeSensor

class HomeDataObserver(private val fragment: HomeFragment) : ResultObserver<JsonResultBean<ListHomeBean>> {
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(bean1: JsonResultBean<ListHomeBean>) {
        // When this check fails, the existing list and adapter are left unchanged.
        if (ResultCheckerShortcuts.isSuccess(bean1, "resultBean", bean1)) {
            val homeBean = bean1.list
            // The list is rebuilt from scratch on each load, in this order: groups, common
            // devices, banners.
            fragment.devices = ArrayList()
            val adapter = fragment.adapter
            if (homeBean != null && homeBean.grouplist != null) {
                fragment.devices.add(DeviceItem(true, fragment.getString(R.string.group)))
                for (bean in homeBean.grouplist) {
                    // Group rows use type 0xFF (255), which matches the "FF" check in
                    // HomeItemListener.
                    val deviceItem = DeviceItem("FF".toInt(16), bean)
                    fragment.devices.add(deviceItem)
                    LiveEventBus.Holder.instance.get("GroupControl")
                        .observe(fragment, DeviceStatusObserver(bean, deviceItem, fragment, 9))
                }
            }
            if (homeBean != null && homeBean.device != null) {
                fragment.devices.add(DeviceItem(true, fragment.getString(R.string.common_device)))
                // This is the index just after the common-device header. For example, a group
                // header, two groups and the device header give 4.
                fragment.position = fragment.devices.size
                for (bean in homeBean.device) {
                    val device = DeviceFactory.getDevice(bean.type)
                    val deviceItem = DeviceItem(device.type.toInt(16), bean)
                    // A missing online value is treated as offline ("0").
                    if (bean.online == null) {
                        bean.online = "0"
                    }
                    fragment.devices.add(deviceItem)
                    // For these two types, kgstatus "01" or "02" overwrites jindu. Other values
                    // keep it as it is.
                    if (bean.type == "04" || bean.type == "72") {
                        if (bean.kgstatus == "01") {
                            bean.jindu = "00"
                        } else if (bean.kgstatus == "02") {
                            bean.jindu = "64"
                        }
                    }
                    // Only sensor devices observe the SensorDetail channel keyed by their id.
                    if (device is TypeSensor) {
                        CameraV2Helpers.getKeyedChannel("SensorDetail", bean.id, LiveEventBus.Holder.instance)
                            .observe(fragment, EventObserver(7, bean, fragment))
                    }
                    val bus = LiveEventBus.Holder.instance
                    bus.get(CommandJoiner.join("SubDevState", bean.macaddress, bean.type, bean.subnum, bean.fenlunum))
                        .observe(fragment, DeviceStatusObserver(bean, deviceItem, fragment, 10))
                    // Every device row adds its own observer to the shared "OnOffLine" channel.
                    bus.get("OnOffLine").observe(fragment, DeviceStatusObserver(bean, device, fragment, 11))
                }
            }
            if (homeBean != null && homeBean.banner != null) {
                for (bean in homeBean.banner) {
                    // Banner rows use type 0xEE (238), which matches the "EE" check in
                    // HomeItemListener.
                    val deviceItem = DeviceItem("EE".toInt(16), bean)
                    val t: BannerBean = deviceItem.t as BannerBean
                    // Each banner with position "1" is inserted at the same index. Several of them
                    // therefore end up in reverse order.
                    if (t.position == "1") {//插入到常用设备标题之后
                        fragment.devices.add(fragment.position, deviceItem)
                    } else {
                        fragment.devices.add(deviceItem)
                    }
                }
            }
            if (homeBean != null) {
                val unreadCount = homeBean.unread
                // unread is parsed with toInt, so a non-numeric value throws. The badge is set
                // only when the host is MainActivity.
                if (unreadCount != null && unreadCount.isNotEmpty()) {
                    if (fragment.attachedContext is MainActivity) {
                        (fragment.attachedContext as MainActivity).setBadgeVisible(
                            R.id.tab_home,
                            unreadCount.toInt()
                        )
                    }
                    fragment.binding.tvUnread.text = "" + unreadCount.toInt()
                    fragment.binding.tvUnread.visibility =
                        if (unreadCount.toInt() > 0) View.VISIBLE else View.GONE
                }
            }
            // The click listener is attached only after a successful rebuild.
            adapter.setNewData(fragment.devices)
            adapter.onItemClickListener = HomeItemListener(fragment)
        }
    }

    override fun onError(e1: Throwable) {
        // Both error and completion stop the spinner and re-enable the list.
        fragment.binding.srl.isRefreshing = false
        NetClient.handleError(e1)
        fragment.binding.rv.isClickable = true
    }

    override fun onComplete() {
        fragment.binding.srl.isRefreshing = false
        fragment.binding.rv.isClickable = true
        // The empty view is attached only on completion, and only when one exists.
        if (fragment.emptyView != null) {
            fragment.adapter.emptyView = fragment.emptyView
        }
    }

}
