/*
 * Receives the result of a local scene list request for MacLocalSceneFragment. It writes the scene
 * data into the fragment and its adapter, and switches between two views depending on whether the
 * list is empty. The first non-empty list is also copied to the hosting DeviceLocalMacActivity,
 * which starts observing a device channel. onError and onComplete both end the refresh and make d
 * clickable again.
 */
package iot.fragment

import android.view.View
import app.iot.activity.DeviceLocalMacActivity
import app.iot.activity.EventObserver
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import com.net.JsonResultBean
import io.reactivex.disposables.Disposable
import observer.ResultObserver
import network2.NetClient
import zhy.iot.bean.LocalSceneListBean
import zhy.iot.databinding.FragmentMacLocalSceneBinding

class MacLocalSceneListObserver(private val fragment: MacLocalSceneFragment) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {}
    /**
     * Unlike onComplete, no empty view is set here.
     */
    override fun onError(e: Throwable) {
        val binding = fragment.binding as FragmentMacLocalSceneBinding
        binding.e.isRefreshing = false
        NetClient.handleError(e)
        binding.d.isClickable = true
    }

    override fun onComplete() {
        val binding = fragment.binding as FragmentMacLocalSceneBinding
        binding.e.isRefreshing = false
        binding.d.isClickable = true
        if (fragment.emptyView != null) {
            // The empty view is set only on completion, after onNext has filled the data.
            fragment.adapter.setEmptyView(fragment.emptyView!!)
        }
    }

    /**
     * t must be a JsonResultBean<*>; any other type throws ClassCastException.
     */
    override fun onNext(t: Any) {
        (t as JsonResultBean<*>).let { jsonResultBean ->
            if (anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(jsonResultBean, "resultBean", t)) {
                val binding = fragment.binding as FragmentMacLocalSceneBinding
                val data = jsonResultBean.data as LocalSceneListBean?
                fragment.sceneDetail = data?.scene
                // The list passed to the adapter is the same reference stored in fragment.scenes,
                // through the unchecked cast; a null list leaves scenes null.
                fragment.adapter.setNewData((jsonResultBean.data as LocalSceneListBean?)?.list.also {
                    @Suppress("UNCHECKED_CAST")
                    fragment.scenes = it as ArrayList<Any>?
                })
                fragment.scenes?.run {
                    if (this.isNotEmpty()) {//保存一份到全局变量
                        val scenes = this
                        (fragment.listener as DeviceLocalMacActivity?)?.run {
                            // Only a load that finds the activity's items empty assigns them and
                            // registers the observer, so later loads don't add further observers.
                            if (this.items.isNullOrEmpty()) {
                                this.items = fragment.scenes
                                anetwork.channel.aidl.ResultCheckerShortcuts.deviceChannel("LocalSceneHandle", device?.macaddress, LiveEventBusCore.get())
                                    .observe(this, EventObserver(0, scenes, this))
                            }

                        }
                        binding.c.visibility = View.VISIBLE
                        binding.g.visibility = View.GONE
                    }
                }
                // Covers both a null list and an empty one, the opposite of the visibility set
                // above.
                if (fragment.scenes.isNullOrEmpty()) {
                    binding.c.visibility = View.GONE
                    binding.g.visibility = View.VISIBLE
                }
                // New listener instances are attached on every successful result, replacing the
                // earlier ones.
                fragment.adapter.setOnItemClickListener(MacSceneListener(fragment))
                fragment.adapter.setOnItemChildClickListener(MacSceneListener(fragment))
                fragment.adapter.notifyDataSetChanged()
            }
        }
    }
}
