/*
 * Fills the scene editor from a fetched SceneBean: the name field, the condition list, the action
 * list with its count in the heading, and the push switch. Each condition and action is wrapped in
 * a DeviceBean, so both lists share one item type. The loading indicator is cleared on either
 * completion or error, because RxJava delivers only one of those terminal events.
 */
package app.iot.activity

import android.view.View
import anetwork.channel.aidl.ResultCheckerShortcuts
import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.SceneBean

class NetSceneObserver(
    private val activity: NetSceneActivity
) : ResultObserver<Any> {

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onComplete() {
        KLog.e()
        activity.setLoading(false)
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
        activity.setLoading(false)
    }

    override fun onNext(value: Any) {
        val result = value as JsonResultBean<*>
        if (ResultCheckerShortcuts.isSuccess(result, "resultBean", result)) {
            val s = result.data as SceneBean?
            s?.title?.let { title ->
                activity.binding.edSceneName.setText(title)
            }
            s?.cond?.forEach {
                val deviceBean = DeviceBean()
                deviceBean.net_scene_cond = it
                // Only cond_type "12" copies the device id, type and title into the wrapper; every
                // other condition gets type "00" and keeps only the raw cond.
                if (it.cond_type == "12") {
                    deviceBean.id = it.deviceid
                    deviceBean.type = it.dev_type
                    deviceBean.title = it.dev_title
                } else {
                    deviceBean.type = "00"
                }
                // Items are appended to whatever condItems already holds, and cvTime is shown only
                // when that list ends up non-empty.
                activity.condItems.add(deviceBean)
            }
            if (activity.condItems.size > 0) {
                activity.binding.cvTime.visibility = View.VISIBLE
            } else {
                activity.binding.cvTime.visibility = View.GONE
            }
            activity.condAdapter.setNewData(activity.condItems)
            activity.condAdapter.notifyDataSetChanged()
            s?.run?.forEach {
                val deviceBean = DeviceBean()
                deviceBean.net_scene_run = it
                // Actions are split the same way, keyed on run_type "22".
                if (it.run_type == "22") {
                    deviceBean.id = it.deviceid
                    deviceBean.type = it.dev_type
                    deviceBean.title = it.dev_title
                } else {
                    deviceBean.type = "00"
                }
                activity.runItems.add(deviceBean)
            }
            activity.runAdapter.setNewData(
                activity.runItems
            )
            activity.runAdapter.notifyDataSetChanged()
            if (activity.runAdapter.data.isNotEmpty()) {
                // With three actions, this passes the label, "（", 3 and "）" to setBracketedText;
                // with none, the heading is the bare label.
                CameraV2Helpers.setBracketedText(
                    activity.getString(R.string.scene_just_execute),
                    "（",
                    activity.runAdapter.data.size,
                    "）",
                    activity.binding.tvCmdTitle
                )
            } else {
                activity.binding.tvCmdTitle.text = activity.getString(R.string.scene_just_execute)
            }
            // A push value of "1" checks the switch, and the raw string is kept in repeatMode
            // whatever its value.
            s?.scene?.push?.let {
                activity.binding.swScenePush.setCheckedImmediatelyNoEvent(it == "1")
                activity.repeatMode = it
            }
        }
    }

}
