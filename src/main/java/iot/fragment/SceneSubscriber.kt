/*
 * Observes the scene-list request. On success, and only while the fragment is added, it uses the
 * server list. When the list is null or empty it builds three built-in scenes (work, go home,
 * sleep) instead, loads the list into the adapter and attaches SceneListListener. onError and
 * onComplete both stop the swipe-refresh animation, and onError also passes the error to
 * NetClient.handleError.
 */
package iot.fragment

import anetwork.channel.aidl.ResultCheckerShortcuts
import com.net.JsonResultBean
import io.reactivex.disposables.Disposable
import observer.ResultObserver
import network2.NetClient
import zhy.iot.R
import zhy.iot.bean.SceneBean
import zhy.iot.databinding.FragmentScene3Binding

/**
 * 获取场景列表的订阅类
 */
class SceneSubscriber(    /**
 * 外部类对象
 */
    @JvmField val sceneFragment: SceneFragment2
) : ResultObserver<Any> {

    /**
     * 获取场景列表成功时的回调
     * @param o 用于接收服务器返回参数
     */
    override fun onNext(o: Any) {
        val resultBean = o as JsonResultBean<*>
        // Continues only when ResultCheckerShortcuts.isSuccess accepts the result bean.
        if (anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(resultBean, "resultBean", resultBean)) {
            // A detached fragment drops the result, since getString needs an attached fragment.
            if (sceneFragment.isAdded) {
                val sceneBeans: MutableList<SceneBean>?
                @Suppress("UNCHECKED_CAST")
                if (resultBean.data == null || (resultBean.data as ArrayList<SceneBean?>).isEmpty()) {
                    //列表为空时使用默认场景
                    sceneBeans = ArrayList()
                    // The three defaults differ only in the value repeated at the seventh and
                    // ninth arguments ("1", "2", "3") and in their titles; all end with true.
                    sceneBeans.add(
                        SceneBean(
                            null, null, "1", null, null, null, "1", null, "1", null,
                            sceneFragment.getString(R.string.scene_work),
                            null, null, null, null, null, true
                        )
                    )
                    sceneBeans.add(
                        SceneBean(
                            null, null, "1", null, null, null, "2", null, "2", null,
                            sceneFragment.getString(R.string.scene_go_home),
                            null, null, null, null, null, true
                        )
                    )
                    sceneBeans.add(
                        SceneBean(
                            null, null, "1", null, null, null, "3", null, "3", null,
                            sceneFragment.getString(R.string.scene_sleep),
                            null, null, null, null, null, true
                        )
                    )
                } else {
                    // The cast is unchecked, so element types are not verified here.
                    @Suppress("UNCHECKED_CAST")
                    sceneBeans = resultBean.data as ArrayList<SceneBean>?
                }
                val adapter = sceneFragment.adapter
                // After the data is replaced, the item click listener is set again on every
                // successful load, replacing the previous one.
                adapter.setNewData(sceneBeans)
                adapter.notifyDataSetChanged()
                adapter.setOnItemClickListener(SceneListListener(sceneFragment))
            }
        }
    }

    /**
     * 获取场景出错时的回调
     * @param e 获取场景出错时返回的异常对象
     */
    override fun onError(e: Throwable) {
        // The binding may be null once the view is gone; the !! then throws, the catch swallows
        // it, and handleError still runs.
        try {
            val binding1 = sceneFragment.binding!!
            (binding1 as FragmentScene3Binding).swipeRefresh.isRefreshing = false //关闭下拉刷新动画
        } catch (ignored: Exception) {
        }
        NetClient.handleError(e)
    }

    /**
     * 获取场景完成时的回调
     */
    override fun onComplete() {
        // Same guard as in onError: a missing binding is ignored, so completion never throws.
        try {
            val binding = sceneFragment.binding!!
            (binding as FragmentScene3Binding).swipeRefresh.isRefreshing = false //关闭下拉刷新动画
        } catch (ignored: Exception) {
        }
    }

    /**
     * 获取场景准备时的回调，这里代码并不要求做任何处理
     */
    override fun onSubscribe(d: Disposable) {
    }
}
