/*
 * Turns the reply to a device-list request into rows for the activity's rate-change list. On an
 * accepted result, each device whose fenlunum is "01" becomes a ChangeRateBean appended to
 * activity.pendingBeans. That list is then handed to the adapter, and row clicks are routed
 * through CallbackRouter with code 11. The activity's d view is made clickable again whether the
 * stream completes or fails.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import app.listener2.CallbackRouter
import network2.NetClient
import observer.ResultObserver
import zhy.iot.bean.ChangeRateBean
import zhy.iot.bean.DeviceListBean

class ChangeRateCallback(
    val activity: ChangeRateActivity
) : ResultObserver<Any> {

    override fun onComplete() {
        activity.binding.d.setClickable(true)
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
        activity.binding.d.setClickable(true)
    }

    override fun onNext(t: Any) {
        val resultBean = (t as JsonResultBeanNew<*>)
        val adapter = activity.adapter
        val items = activity.pendingBeans
        if (CameraV2Helpers.checkResult(resultBean, "resultBean", resultBean)) {
            val bean3 = resultBean.getData() as DeviceListBean?
            if (null != bean3) {
                val deviceListBeans = bean3.list

                if (deviceListBeans != null) {
                    for (bean1 in deviceListBeans) {
                        if (bean1.fenlunum == "01") {
                            if (bean1.type == "35") {
                                var vs: Int? = 0
                                try {
                                    vs = bean1.version?.toIntOrNull()
                                } catch (e: Exception) {
                                    vs = 0
                                }
                                // toIntOrNull yields null for text that is not a whole number or
                                // that overflows Int, and null counts as false. For example,
                                // "200521" gives true, while "200520" or "v2" gives false.
                                if (vs != null && vs > 200520) items.add(ChangeRateBean(0, true, bean1)) else items.add(
                                    ChangeRateBean(
                                        0,
                                        false,
                                        bean1
                                    )
                                )
                            } else items.add(ChangeRateBean(0, true, bean1))
                        }
                    }
                }
            }
            // pendingBeans is appended to and never cleared here, so the adapter gets whatever it
            // already held plus the new rows. This also runs when the data or its list is null.
            adapter.setNewData(items as List<Any>)
            adapter.setOnItemClickListener(
                CallbackRouter(
                    activity,
                    11
                )
            )
        }
    }

    override fun onSubscribe(d: Disposable) {
    }
}
