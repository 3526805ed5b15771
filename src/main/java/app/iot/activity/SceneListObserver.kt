/*
 * Fills the scene adapter of NetSceneRunControlSceneActivity from a scene list response, dropping
 * scenes listed in filterIds and installing SceneRunListener as the item click handler. Error and
 * completion reset the same two binding views.
 */
package app.iot.activity

import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient as RetrofitClient
import observer.ResultObserver
import zhy.iot.bean.SceneBean

class SceneListObserver(
    private val activity: NetSceneRunControlSceneActivity
) : ResultObserver<Any> {

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(obj: Any) {
        val response = obj as JsonResultBean<*>
        if (anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(response, "resultBean", response)) {
            val sceneList = response.data as ArrayList<SceneBean>?
            // Leave out the scenes whose ids are listed in filterIds
            activity.filterIds?.forEach { id ->
                sceneList?.find { it.id == id }?.let { sceneList.remove(it) }
            }
            activity.sceneAdapter.run {
                setNewData(sceneList)
                notifyDataSetChanged()
                onItemClickListener = SceneRunListener(activity, 1)
            }
        }
    }

    override fun onError(e: Throwable) {
        RetrofitClient.handleError(e)
        activity.run {
            // Same reset as onComplete, since an Rx stream ends with either onError or onComplete,
            // not both.
            binding.c.isRefreshing = false
            binding.b.isClickable = true
        }
    }

    override fun onComplete() {
        KLog.e()
        activity.run {
            binding.c.isRefreshing = false
            binding.b.isClickable = true
        }
    }
}
