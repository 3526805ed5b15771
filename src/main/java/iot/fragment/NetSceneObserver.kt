/*
 * Fills a scene detail screen from one network response. The scene type picks the header labels,
 * then the response's conditions and outputs are wrapped as DeviceBean rows for the fragment's two
 * adapters. It reads the scene, the lists and the adapters from the fragment, so those must be set
 * before the request runs. Errors go to NetClient.handleError, and both the error and completion
 * paths hide the toast.
 */
package iot.fragment

import android.view.View
import com.net.JsonResultBean
import com.socks.library.KLog
import com.utils.ToastUtils
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.SceneBean

class NetSceneObserver(
    private val fragment: NetSceneDetailFragment
) : ResultObserver<Any> {

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
        ToastUtils.hide()
    }

    override fun onComplete() {
        KLog.e()
        ToastUtils.hide()
    }

    override fun onNext(value: Any) {
        val resultBean = value as JsonResultBean<*>

        // Nothing is drawn unless this check passes, so a failing result leaves the lists and
        // labels unchanged.
        if (anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(resultBean, "resultBean", resultBean)) {
            val scene = fragment.scene
            val runAdapter = fragment.runAdapter
            val condList = fragment.condList
            val condAdapter = fragment.condAdapter
            val runList = fragment.runList

            // Type "1" hides the logic label, and type "2" shows it with text chosen by logic "1"
            // or "2". Any other type, or a null scene, leaves the header as it is.
            when (scene?.scene_type) {
                "1" -> {
                    with(fragment.binding!!) {
                        g.text = fragment.getString(R.string.scene_model_net_scene)
                        e.text = fragment.getString(R.string.scene_run)
                        f.visibility = View.GONE
                    }
                }

                "2" -> {
                    with(fragment.binding!!) {
                        g.text = fragment.getString(R.string.scene_model_net_auto)
                        e.text = fragment.getString(R.string.scene_run)
                        f.visibility = View.VISIBLE

                        if (scene?.logic == "1") {
                            f.text = fragment.getString(R.string.scene_logic_two)
                        } else if (scene?.logic == "2") {
                            f.text = fragment.getString(R.string.scene_logic_one)
                        }
                    }
                }
            }

            // 联动条件
            (resultBean.data as SceneBean?)?.cond?.forEach { cond ->
                val deviceBean = DeviceBean().apply {
                    net_scene_cond = cond
                    // Only cond_type "12" refers to a device, so only then are its id, type and
                    // title copied; other conditions get type "00".
                    if (cond.cond_type == "12") {
                        id = cond.deviceid
                        type = cond.dev_type
                        title = cond.dev_title
                    } else {
                        type = "00"
                    }

                    // The sourceTag check also runs for non-device conditions, where it compares
                    // against whatever id a new DeviceBean starts with.
                    if (id == fragment.sourceTag) {
                        crcr = "9999"
                    }
                }
                // Rows are appended without clearing the list, so a second successful response
                // adds to the rows already there.
                runList.add(deviceBean)
            }

            // This runs even when the data or its cond list is null, so the adapter is still set
            // to the current list.
            condAdapter.setNewData(runList)
            condAdapter.notifyDataSetChanged()

            // 联动输出
            fragment.binding!!.e.text = fragment.getString(R.string.scene_run)
            (resultBean.data as SceneBean?)?.run?.forEach { runItem ->
                val deviceBean = DeviceBean().apply {
                    net_scene_run = runItem
                    // Mirrors the condition loop: run_type "22" copies the device fields, and
                    // other outputs get type "00".
                    if (runItem.run_type == "22") {
                        id = runItem.deviceid
                        type = runItem.dev_type
                        title = runItem.dev_title
                    } else {
                        type = "00"
                    }

                    if (id == fragment.sourceTag) {
                        crcr = "9999"
                    }
                }
                condList.add(deviceBean)
            }

            runAdapter.setNewData(condList)
            runAdapter.notifyDataSetChanged()
        }
    }
}
