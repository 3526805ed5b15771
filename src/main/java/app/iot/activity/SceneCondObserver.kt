/*
 * Receives the conditions available for a device during scene editing and shows them as a pick
 * list. The mode decides which screen it serves: 0 expects NetSceneCondActivity and any other
 * value NetSceneRunActivity. The activity is cast to match, so a mismatched pair throws.
 * SceneDeviceSelectListener handles a tap on an item and receives the device, the full response,
 * tag, adapter, enabled and a mode index of 0 or 1.
 */
package app.iot.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import observer.ResultObserver
import network2.NetClient
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.SceneDeviceConditionBean

class SceneCondObserver(
    private val activity: BaseBindingActivity<*>,
    private val device: DeviceBean,
    private val tag: String?,
    private val adapter: BaseQuickAdapter<*, *>,
    private val enabled: Boolean,
    /**
     * 0 NetSceneCondActivity  1 NetSceneRunActivity
     **/
    private val mode: Int
) : ResultObserver<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun onNext(o: Any) {
        // Mode 0 clears loading in onNext or onError. Any other mode clears it in onComplete or onError
        // instead.
        when (mode) {
            0 -> {
                // Any result that is not a JsonResultBean<*> throws here.
                val bean = o as JsonResultBean<*>
                (activity as NetSceneCondActivity).setLoading(false)
                KLog.e()
                if (NetClient.checkBaseResult(bean)) {
                    // Each SceneDeviceConditionBean contributes its title; a null data field
                    // yields no list and no dialog.
                    val l =
                        (bean.data as ArrayList<SceneDeviceConditionBean>?)?.map { it.title as CharSequence }
                    if (null != l) {
                        MaterialAlertDialogBuilder(activity)
                            .setTitle(device.title)
                            .setItems(l.toTypedArray(), SceneDeviceSelectListener(device, bean, activity, tag, adapter, enabled, 0))
                            .create()
                            .show()
                    }
                }
            }
            else -> {
                val bean = o as JsonResultBean<*>
                // This mode checks the result with ResultCheckerShortcuts.isSuccess instead of
                // NetClient.checkBaseResult.
                if (anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(bean, "resultBean", bean)) {
                    val l =
                        (bean.data as ArrayList<SceneDeviceConditionBean>?)?.map { it.title }
                    if (null != l) {
                        MaterialAlertDialogBuilder(activity as NetSceneRunActivity)
                            .setTitle(device.title)
                            .setItems(l.toTypedArray(), SceneDeviceSelectListener(device, bean, activity, tag, adapter, enabled, 1))
                            .create()
                            .show()
                    }
                }
            }
        }

    }

    /**
     * Mode 0 has already cleared loading in onNext, so only the other mode clears it here.
     */
    override fun onComplete() {
        when (mode) {
            0 -> {
                KLog.e()
            }
            else -> {
                KLog.e()
                (activity as NetSceneRunActivity).setLoading(false)
            }
        }
    }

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

    /**
     * Both branches report the error through NetClient and then clear loading on the activity type
     * for their mode.
     */
    override fun onError(e: Throwable) {
        when (mode) {
            0 -> {
                NetClient.handleError(e)
                (activity as NetSceneCondActivity).setLoading(false)
            }
            else -> {
                NetClient.handleError(e)
                (activity as NetSceneRunActivity).setLoading(false)
            }
        }
    }
}
