/*
 * Loads the scenes that can be chosen to run. It drops each scene whose id is in the activity's
 * filterIds and shows the rest in localSceneAdapter, with a SceneRunListener of type 2 handling
 * clicks. Both onError and onComplete stop the swipe-refresh spinner and re-enable the confirm
 * button.
 */
package app.iot.activity

import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.adapter.LocalSceneSelectAdapter
import zhy.iot.bean.LocalSceneListBean

class SceneRunObserver(val activity: NetSceneRunControlSceneActivity) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: Any) {
        t as JsonResultBean<*>
        if (anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(t, "resultBean", t)) {
            // Null data gives a null list, which is passed to setNewData as it is.
            val resultBean: LocalSceneListBean? = t.data as LocalSceneListBean?
            val allScene = resultBean?.list
            val filterLocalSceneId = activity.filterIds
            val localSceneAdapter: LocalSceneSelectAdapter = activity.localSceneAdapter
            // For each filtered id, only the first matching scene is removed, directly from the
            // reply's own list. For example, filterIds [3, 7] with scenes 1, 3 and 5 leaves 1 and
            // 5. A null filterIds skips this step.
            filterLocalSceneId?.forEach {
                val filterItem = allScene?.find { item -> item.id == it }
                filterItem?.let { item -> allScene?.remove(item) }
            }
            localSceneAdapter.setNewData(allScene)
            localSceneAdapter.notifyDataSetChanged()
            localSceneAdapter.setOnItemClickListener(SceneRunListener(activity,2))
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
        activity.binding.swipeRefresh.setRefreshing(false)
        activity.binding.btnConfirm.isClickable = true
    }

    override fun onComplete() {
        KLog.e()
        activity.binding.swipeRefresh.setRefreshing(false)
        activity.binding.btnConfirm.isClickable = true
    }

}
