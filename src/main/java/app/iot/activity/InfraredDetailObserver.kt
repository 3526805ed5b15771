/*
 * Loads the infrared item list into DeviceInfraredDetailActivity. On a passing reply it shows
 * either the list with its refresh and footer layouts, or the empty-state image. It then hands the
 * items to the adapter and sets a click listener built over them. The refresh spinner is stopped
 * on both error and completion.
 */
package app.iot.activity

import android.view.View
import com.net.JsonResultBean
import network2.NetClient as ResultHelper
import io.reactivex.disposables.Disposable
import observer.ResultObserver
import zhy.iot.bean.HWItemBean as InfraredBean

class InfraredDetailObserver(private val activity: DeviceInfraredDetailActivity) : ResultObserver<Any> {
    override fun onError(e: Throwable) {
        activity.binding.refreshLayout.isRefreshing = false
        ResultHelper.handleError(e)
    }

    override fun onComplete() {
        activity.binding.refreshLayout.isRefreshing = false
    }

    override fun onNext(o: Any) {
        (o as JsonResultBean<*>).apply {
            val adapter = activity.adapter
            if (ResultHelper.checkBaseResult(o)) {
                val children = list as ArrayList<InfraredBean>?
                if (children != null && children.size > 0) {
                    activity.binding.ivNoInfraredList.visibility = View.GONE
                    activity.binding.refreshLayout.visibility = View.VISIBLE
                    activity.binding.footerLayout.visibility = View.VISIBLE
                } else {
                    activity.binding.ivNoInfraredList.visibility = View.VISIBLE
                    activity.binding.refreshLayout.visibility = View.GONE
                    activity.binding.footerLayout.visibility = View.GONE
                }
                adapter.setNewData(children as List<Any>?)
                // The listener receives the same children list the adapter shows, so item
                // positions line up.
                adapter.setOnItemClickListener(androidx.media3.exoplayer.analytics.ListChoiceListener(23, children, activity))
            }
        }
    }

    override fun onSubscribe(d: Disposable) {
    }
}
