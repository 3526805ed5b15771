/*
 * Turns a lock user list response into an options picker for NetSceneCondActivity. Each user
 * becomes a line of text in options, and labelToNum maps that same text back to the user's num, so
 * SceneCondOptionListener, which gets both collections, can resolve the picked line. The picker is
 * titled with the device title.
 */
package app.iot.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.net.JsonResultListBeanNew
import com.socks.library.KLog
import com.utils.PickerBuilders
import io.reactivex.disposables.Disposable
import network2.NetClient as RetrofitClient
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.LockUserNewBean

class LockUserPickerObserver(
    private val adapter: BaseQuickAdapter<*, *>,
    private val key: String?,
    private val options: MutableList<String>,
    private val labelToNum: MutableMap<String, String>,
    private val activity: NetSceneCondActivity,
    private val device: DeviceBean,
    private val selectable: Boolean,
    private val multiSelect: Boolean
) : ResultObserver<Any> {

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(obj: Any) {
        val response = obj as JsonResultListBeanNew<LockUserNewBean>
        if (ipcamera.util.CameraV2Helpers.checkListResult(response, "resultBean", response)) {
            response.data?.list?.forEach { user ->
                val label = when (val num = user.num) {
                    in 1..9 -> androidx.compose.foundation.TextJoiner.join(user.name, "-", activity.getString(R.string.lock_admin_x, num.toString()))
                    in 10..300 -> androidx.compose.foundation.TextJoiner.join(user.name, "-", activity.getString(R.string.lock_user_x, num.toString()))
                    else -> ""
                }
                options.add(activity.getString(R.string.open_door_x, label))
                // Users with equal text add duplicate options but keep only the last num in the
                // map; both collections are only appended to here, never cleared.
                labelToNum[activity.getString(R.string.open_door_x, label)] = user.num.toString()
            }

            val listener = SceneCondOptionListener(
                adapter, key, options, labelToNum,
                activity, device, selectable, multiSelect
            )

            PickerBuilders.createOptionsPicker(activity, listener)
                .build<String>()?.run {
                    setTitleText(device.title)
                    setPicker(options)
                    show()
                }
        }
    }

    override fun onError(e: Throwable) {
        RetrofitClient.handleError(e)
    }

    override fun onComplete() {
    }
}
