/*
 * Fills RoomAddDeviceActivity's list of devices that can be added to a room, using the server
 * reply. Each loaded device becomes an unselected entry in the activity's own list, which is then
 * handed to the adapter. The header tip, bottom bar and title-bar action change depending on
 * whether any device came back. Error and completion both make the confirm button clickable again.
 */
package app.iot.activity

import android.view.View
import network2.NetClient as RetrofitClient
import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import app.listener2.ActionClickListener
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.bean.DeviceListBean
import zhy.iot.bean.DeviceUnSelectBean

/**
 * 房间内设备列表加载观察者
 */
class DeviceListLoadObserver(val context: RoomAddDeviceActivity) : ResultObserver<JsonResultBeanNew<*>> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(resultBean: JsonResultBeanNew<*>) {
        if (RetrofitClient.checkResult(resultBean)) {
            // The data is cast directly, so a payload of another type throws here.
            val bean = resultBean.data as DeviceListBean
            context.let { self ->
                val finalList = self.deviceList
                val finalAdapter = self.unselectedAdapter
                // The list is cleared first so that a repeated load replaces entries rather than
                // appending them. A null list leaves it empty and takes the hidden branch.
                finalList.clear()
                bean.list?.forEach {
                    finalList.add(DeviceUnSelectBean(false, it))
                }
                if (finalList.size > 0) {
                    self.binding.tvSelectTip.visibility = View.VISIBLE
                    self.binding.tvSelectTip.text = self.getString(R.string.select_device_in_room, self.roomName)
                    // 顶部右上角显示全选
                    TitleBarUtils.setRightText(self, self.getString(R.string.all_select), RoomAddDeviceClickListener(self, 1))
                    self.binding.llBottom.visibility = View.VISIBLE
                } else {
                    self.binding.tvSelectTip.visibility = View.GONE
                    self.binding.llBottom.visibility = View.GONE
                    // With no devices, the right title text is cleared.
                    TitleBarUtils.setRightText(self, "", ActionClickListener(6))
                }
                @Suppress("UNCHECKED_CAST")
                finalAdapter.setNewData(finalList as MutableList<zhy.iot.bean.DeviceUnSelectBean>)
                // Listeners are set again on every successful load, replacing earlier ones.
                finalAdapter.onItemClickListener = RoomAddDeviceItemListener(self)
                finalAdapter.onItemChildClickListener = RoomAddDeviceItemListener(self)
            }
        }
    }

    override fun onError(e: Throwable) {
        RetrofitClient.handleError(e)
        context.binding.btnConfirm.isClickable = true
    }

    override fun onComplete() {
        context.let {
            it.binding.btnConfirm.isClickable = true
            // The empty view is attached only once a load has completed, and only if the activity
            // has one.
            it.mViewEmpty?.let { v -> it.unselectedAdapter.emptyView = v }
        }
    }
}
