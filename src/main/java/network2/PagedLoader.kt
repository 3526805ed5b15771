package network2

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.iot.activity.DevLogListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.net.JsonResultBean
import io.reactivex.Observable
import zhy.iot.autoDisposeSingle
import zhy.iot.bean.DevLogBean

/**
 * Pages the device log (legacy [JsonResultBean] answers) into its adapter. Each [load] shows the
 * refresh spinner for a first page (loadType -1 refresh, 0 replace; 1 appends the next page) and
 * subscribes a [MacListSubscriber] (kind 0) for the owner's lifetime; [finish] stops the spinner.
 * The holders, when set, make the subscriber group a page by day ([timeTitleHolder], on load
 * more) or rebuild the day rows ([topLogHolder] on refresh, [bottomLogHolder] on replace);
 * [keepExisting] leaves the raw page out of the adapter.
 */
class PagedLoader(val adapter: BaseQuickAdapter<DevLogBean, *>, private val owner: LifecycleOwner) {
    lateinit var refreshLayout: SwipeRefreshLayout
    var emptyView: View? = null
    var keepExisting = false
    var timeTitleHolder: Any? = null
    var topLogHolder: Any? = null
    var bottomLogHolder: Any? = null
    var devLogListener: DevLogListener? = null
    var loadFinished = true

    fun load(page: Int, loadType: Int, call: Observable<out JsonResultBean<*>>) {
        if (loadType != 1) {
            loadFinished = false
            refreshLayout.post(androidx.compose.material.ripple.DeferredActionRunnable(this, 11))
        }
        call.autoDisposeSingle(owner).subscribe(MacListSubscriber(page, loadType, 0, this))
    }

    companion object {
        @JvmStatic
        fun finish(loader: PagedLoader) {
            loader.refreshLayout.isRefreshing = false
        }
    }
}
