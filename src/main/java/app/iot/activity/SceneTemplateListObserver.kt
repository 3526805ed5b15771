/*
 * Receives the scene template list response for the template submit screen. When the result checks
 * as successful, it loads the returned scenes into the activity's adapter and attaches the click
 * router. Subscribe and complete events are ignored, and errors go to the shared network error
 * handler.
 */
package app.iot.activity

import com.net.JsonResultBean
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.adapter.SceneTemplateSubmitAdapter
import zhy.iot.bean.SceneBean

class SceneTemplateListObserver(private val activity: ProjectSceneTemplateSubmitActivity) :
    ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onComplete() {
    }

    override fun onNext(t: Any) {
        val resultBean = t as JsonResultBean<*>
        if (anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(resultBean, "resultBean", resultBean)) {
            // The cast assumes the payload is a list of SceneBean; a different payload fails here
            // or when the adapter binds a row.
            val newData = resultBean.data as ArrayList<SceneBean>
            val adapter: SceneTemplateSubmitAdapter = activity.sceneAdapter
            adapter.setNewData(newData)
            adapter.notifyDataSetChanged()
            // The item click router is attached only after data arrives, so rows do not react to
            // taps until the first successful load.
            adapter.onItemClickListener = ActivityCallbackRouter(activity, 28)
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }
}
