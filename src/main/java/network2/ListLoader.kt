package network2

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.net.JsonResultListBeanNew
import io.reactivex.Observable
import zhy.iot.autoDisposeSingle

/**
 * Pages a v2 list ([JsonResultListBeanNew] answers) into an adapter. Each [loadPage] shows the
 * refresh spinner for a first page (loadType -1 refresh, 0 replace; 1 appends the next page) and
 * subscribes a [MacListSubscriber] (kind 1) for the owner's lifetime; the subscriber hands a good
 * page to [loadDataListener] (load more), [refreshListener] or [replaceListener], tells
 * [pageIndexListener] the page to ask for next, and [finish] stops the spinner.
 * [keepExisting] leaves the raw page out of the adapter.
 */
class ListLoader(adapter: BaseQuickAdapter<*, *>, private val owner: LifecycleOwner) {
    @Suppress("UNCHECKED_CAST")
    val adapter = adapter as BaseQuickAdapter<Any?, BaseViewHolder>
    lateinit var refreshLayout: SwipeRefreshLayout
    var emptyView: View? = null
    var keepExisting = false
    var loadDataListener: LoadDataListener? = null
    var refreshListener: LoadDataListener? = null
    var replaceListener: LoadDataListener? = null
    var pageIndexListener: PageIndexListener? = null
    var loadFinished = true

    fun loadPage(page: Int, loadType: Int, call: Observable<out JsonResultListBeanNew<*>>) {
        if (loadType != 1) {
            loadFinished = false
            refreshLayout.post(androidx.compose.material.ripple.DeferredActionRunnable(this, 12))
        }
        call.autoDisposeSingle(owner).subscribe(MacListSubscriber(page, loadType, 1, this))
    }

    companion object {
        @JvmStatic
        fun finish(loader: ListLoader) {
            loader.refreshLayout.isRefreshing = false
        }
    }
}
