/*
 * Fills the room editing screen from a device list reply. It writes the device count and chooses
 * between tvMag and tvConfig using the activity's needsRefresh flag. It then replaces the
 * activity's devices list and the adapter data, and installs a long-click listener. Both onError
 * and onComplete make the list clickable again.
 */
package app.iot.activity

import android.view.View
import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.adapter.DeviceManagerAdapter
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.DeviceListBean

class RoomDeviceListObserver(val activity: EditRoomActivity) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(t: Any) {
        t as JsonResultBeanNew<*>
        if (NetClient.checkResult(t)) {
            val resultBean: DeviceListBean = t.data as DeviceListBean

            // A null list counts as empty. For example, 3 devices show device_count_x with 3
            // before a button is chosen.
            if ((resultBean.list?.size ?: 0) > 0) {
                activity.binding.tvDeviceCount.text = activity.getString(R.string.device_count_x, resultBean.list?.size)
                if (activity.needsRefresh) {
                    activity.binding.tvMag.visibility = View.GONE
                    activity.binding.tvConfig.visibility = View.VISIBLE
                } else {
                    activity.binding.tvMag.visibility = View.VISIBLE
                    activity.binding.tvConfig.visibility = View.GONE
                }

            } else {
                // With no devices only tvMag is hidden; tvConfig and the count text keep whatever
                // state they had before.
                activity.binding.tvMag.visibility = View.GONE
            }
            val oldDeviceList: MutableList<DeviceBean> = activity.devices
            val deviceAdapter: DeviceManagerAdapter = activity.deviceAdapter
            // The old list is cleared in place, so any other holder of it sees it empty. If the
            // reply has no list, devices stays as this cleared list.
            oldDeviceList.clear()
            resultBean.list?.let {
                activity.devices = it
            }
            deviceAdapter.setNewData(resultBean.list)
            // A null or empty result gets an extra notifyDataSetChanged so the emptied list is
            // redrawn.
            if (resultBean.list == null || resultBean.list?.isEmpty() == true) {
                deviceAdapter.notifyDataSetChanged()
            }
            // Each reply installs a fresh EditRoomItemListener, replacing the previous one.
            deviceAdapter.setOnItemLongClickListener(EditRoomItemListener(activity))
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
        activity.binding.rv.isClickable = true
    }

    override fun onComplete() {
        activity.binding.rv.isClickable = true
    }

}
