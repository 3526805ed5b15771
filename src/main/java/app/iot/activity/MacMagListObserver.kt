/*
 * Loads the device list for MacMagActivity. Entries whose type code is in a fixed set are kept, in
 * their original order, and that filtered list becomes the adapter's data and the source for its
 * click handlers. Each kept device also gets an observer on the "OnOffLine" event. Both the error
 * path and the completion path stop the refresh spinner, and completion also attaches the empty
 * view.
 */
package app.iot.activity

import android.os.Bundle
import eventbus.LiveEventBus
import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import network2.NetClient
import observer.ResultObserver
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.DeviceFactory
import zhy.iot.bean.DeviceListBean
import java.util.ArrayList

/**
 * Shows only the supported device types of the loaded list and watches their online state.
 */
internal class MacMagListObserver(
    private val activity: MacMagActivity
) : ResultObserver<Any> {

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(t: Any) {
        with(activity) {
            val resultBean = t as JsonResultBeanNew<DeviceListBean>
            if (CameraV2Helpers.checkResult(
                    resultBean,
                    "resultBean",
                    resultBean
                )
            ) {
                // A null list exits the with block early, which leaves the adapter's current data
                // and listeners unchanged.
                val list: java.util.ArrayList<DeviceBean> = resultBean.data?.list
                    ?: return@with
                val toList = ArrayList<DeviceBean>()
                for (bean in list) {
                    // The type codes are compared as exact, case-sensitive strings, so "5f" would
                    // not match "5F".
                    if (bean.type == "12" ||
                        bean.type == "52" ||
                        bean.type == "53" ||
                        bean.type == "54" ||
                        bean.type == "5F" ||
                        bean.type == "74" ||
                        bean.type == "75" ||
                        bean.type == "77" ||
                        bean.type == "78" ||
                        bean.type == "B0" ||
                        bean.type == "0A" ||
                        bean.type == "0B" ||
                        bean.type == "57" ||
                        bean.type == "2A" ||
                        bean.type == "2C" ||
                        bean.type == "80"
                    ) {
                        toList.add(bean)
                    }
                }

                adapter.apply {
                    // This replaces the adapter's data, so the positions in the click callback
                    // below index into toList.
                    setNewData(toList as List<Any>)
                    // The lambda captures this call's toList, so a later reload sets a new
                    // listener bound to the new list.
                    setOnItemClickListener { adapter, view, position ->
                        // A tapped gateway opens its own screen, its sub-devices.
                        val bean = toList[position]
                        DeviceFactory.getDevice(bean.type).onClickToDetail(activity, bean)
                    }
                    setOnItemChildClickListener(MacListClickListener(activity))
                }
                // Each device registers its own observer on the same "OnOffLine" key, with the
                // activity as lifecycle owner. Every event therefore reaches all of these
                // observers, each one holding its own bean.
                for (bean in toList) {
                    LiveEventBus.get().with("OnOffLine")
                        .observe(
                            activity,
                            EventObserver(2, bean, activity)
                        )
                }
            }
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
        with(activity) {
            // Without this line a failed request would leave the refresh spinner running, because
            // onComplete is not called after onError.
            binding.swipeRefresh.isRefreshing = false
        }
    }

    override fun onComplete() {
        with(activity) {
            binding.swipeRefresh.isRefreshing = false
            // The empty view is attached only if the activity has one, after the data has been
            // set.
            emptyView?.let { view ->
                adapter.apply {
                    setEmptyView(view)
                }
            }
        }
    }
}
