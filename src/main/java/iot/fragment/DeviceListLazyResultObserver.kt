/*
 * Takes the device-list response and rebuilds the fragment's devices from it. When checkResult
 * passes, it clears the old list, ends the previous load's bus owner and walks the beans. For each
 * bean it fills defaults, wraps the bean in a CommandResult and subscribes status observers tied
 * to a fresh LoadObserversOwner. The adapter then gets the new list and a click dispatcher. Both
 * onError and onComplete make the recycler view clickable again, and onComplete also installs the
 * empty view.
 */
package iot.fragment

import android.view.LayoutInflater
import com.net.JsonResultBeanNew
import com.socks.library.KLog
import com.utils.SpUtils
import eventbus.LiveEventBus
import io.reactivex.disposables.Disposable
import app.ui.listener.CommandResult
import network2.NetClient.Companion.checkResult
import network2.NetClient.Companion.handleError
import observer.ResultObserver
import zhy.iot.R
import app.iot.activity.DeviceStatusObserver
import app.iot.activity.DispatchListener
import app.iot.activity.EventObserver
import zhy.iot.bean.DeviceFactory
import zhy.iot.bean.DeviceListBean
import zhy.iot.bean.TypeSensor

class DeviceListLazyResultObserver(val fragment: DeviceListLazyFragment) : ResultObserver<JsonResultBeanNew<DeviceListBean>> {
  override fun onNext(resultBean: JsonResultBeanNew<DeviceListBean>) {
    val devices = fragment.devices
    // If the check fails, nothing changes: the previous devices, observers and adapter data all
    // stay as they were.
    if (checkResult(resultBean)) {
      val listBean = resultBean.data!!
      val adapter = fragment.deviceAdapter
      devices.clear()
      // The last load's bus observers go with its beans; this load's follow the fragment.
      fragment.busOwner?.end()
      val owner = LoadObserversOwner(fragment).also { fragment.busOwner = it }
      val list = listBean.list
      if (list != null) {
        // Sorting is switched on by the "SwitchSort" setting
        if (SpUtils.getBoolean2(null, "SwitchSort")) list.sortWith(compareBy(DeviceSortSelector(3), DeviceSortSelector(4)))
        for (bean in list) {
          val device = DeviceFactory.getDevice(bean.type)
          // A missing online flag becomes "0" before the bean is wrapped.
          if (bean.online == null) bean.online = "0"
          val item = CommandResult(bean, bean.type)
          devices.add(item)
          if (bean.type == "04" || bean.type == "72" || bean.type == "7E") {
            // For types "04", "72" and "7E", kgstatus "01" gives jindu "00" and "02" gives "64".
            // Type "2F" below maps them the other way round, and any other status leaves jindu
            // unchanged.
            if (bean.kgstatus == "01") bean.jindu = "00" else if (bean.kgstatus == "02") bean.jindu = "64"
          }
          if (bean.type == "2F") {
            if (bean.kgstatus == "01") bean.jindu = "64" else if (bean.kgstatus == "02") bean.jindu = "00"
          }
          // Only devices that DeviceFactory returns as TypeSensor get a "SensorDetail" observer
          // keyed by the bean id.
          if (device is TypeSensor) LiveEventBus.Holder.INSTANCE.with("SensorDetail" + bean.id).observe(owner, EventObserver(6, bean, fragment))
          val eventBus = LiveEventBus.Holder.INSTANCE
          // The key joins macaddress, type, subnum and fenlunum, so a publisher must build it the
          // same way. Observers end with the next load or the fragment's lifecycle.
          eventBus.with("SubDevState" + bean.macaddress + bean.type + bean.subnum + bean.fenlunum).observe(owner, DeviceStatusObserver(bean, item, fragment, 7))
          // Every bean adds its own observer on the shared "OnOffLine" key, so one event reaches
          // each loaded device.
          eventBus.with("OnOffLine").observe(owner, DeviceStatusObserver(bean, device, fragment, 8))
        }
        adapter.setNewData(devices)
        adapter.setOnItemClickListener(DispatchListener(fragment, 12))
      }
      val loadedList = listBean.list
      // A null list skips setNewData, so this is its only refresh. An empty list gets setNewData
      // and then this call as well.
      if (loadedList == null || loadedList.isEmpty()) adapter.notifyDataSetChanged()
    }
  }

  override fun onSubscribe(d: Disposable) {
    // Only logs; the Disposable is not kept.
    KLog.e()
  }

  override fun onError(e: Throwable) {
    handleError(e)
    fragment.binding!!.recyclerView.isClickable = true
  }

  override fun onComplete() {
    fragment.binding!!.recyclerView.isClickable = true
    // Inflated with no parent; the adapter shows it only while it has no data.
    val view = LayoutInflater.from(fragment.context).inflate(R.layout.empty_device_new, null)
    fragment.deviceAdapter.setEmptyView(view)
  }
}
