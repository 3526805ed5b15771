/*
 * Serves two requests of the multi-control edit screen, picked by mode. Mode 0 handles a
 * single-result call that, when accepted, clears the loading state and pendingDevice and reloads
 * the list through loadDevices. Any other mode fills the device list from a list reply. Both modes
 * stop the swipe refresh on error and on completion, but only completion installs the empty view.
 */
package app.iot.activity

import android.view.View
import com.net.JsonResultBeanNew
import com.net.JsonResultListBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import observer.ResultObserver
import network2.NetClient
import zhy.iot.bean.DeviceBean
import zhy.iot.databinding.ActivityDeviceMultiControlEditBinding

class MultiControlEditObserver(private val activity: DeviceMultiControlEditActivity, private val mode: Int) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        when (mode) {
            0 -> {
                KLog.e()
            }

            else -> {
                KLog.e()
            }
        }
    }

    override fun onNext(o: Any) {
        when (mode) {
            0 -> {
                o as JsonResultBeanNew<*>
                if (CameraV2Helpers.checkResult(o, "resultBean", o)) {
                    activity.setLoading(false)
                    activity.pendingDevice = null
                    activity.loadDevices()
                }
            }

            else -> {
                o as JsonResultListBeanNew<*>
                if (CameraV2Helpers.checkListResult(o, "resultBean", o)) {
                    activity.setLoading(false)
                    with(activity) {
                        with(devices) {
                            // The list is cleared first, so a reply with no data or no list leaves
                            // it empty.
                            clear()
                            o.data?.list?.forEach {
                                with(it as DeviceBean) {
                                    // Each item must be a DeviceBean or the cast throws, and its
                                    // dev_state is reset to "00" before it is added.
                                    dev_state = "00"
                                    add(this)
                                }
                            }
                            // this@with names the innermost with receiver, so the adapter gets the
                            // activity's devices list itself; the bottom bar is then shown only
                            // when the adapter data is non-empty.
                            adapter.setNewData(this@with)
                            //刷新清空数据
                            if (adapter.data.isEmpty()) {
                                (binding as ActivityDeviceMultiControlEditBinding).bottomBar.visibility = View.GONE
                            } else {
                                (binding as ActivityDeviceMultiControlEditBinding).bottomBar.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onError(e: Throwable) {
        when (mode) {
            0 -> {
                activity.binding.srl.isRefreshing = false
                NetClient.handleError(e)
            }

            else -> {
                activity.binding.srl.isRefreshing = false
                NetClient.handleError(e)
            }
        }
    }

    override fun onComplete() {
        when (mode) {
            0 -> {
                activity.binding.srl.isRefreshing = false
                // The empty view is set only when mViewEmpty exists, and only after a completed
                // request, not after an error.
                activity.mViewEmpty?.let {
                    activity.adapter.setEmptyView(it)
                }
            }

            else -> {
                activity.binding.srl.isRefreshing = false
                activity.mViewEmpty?.let {
                    activity.adapter.setEmptyView(it)
                }
            }
        }
    }
}
