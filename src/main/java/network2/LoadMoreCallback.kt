package network2

import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseQuickAdapter
import com.net.JsonResultListBeanNew
import io.reactivex.Observable
import zhy.iot.autoDisposeSingle

/**
 * Pages a list into an adapter for the care screens. Each loadPage subscribes a MacListSubscriber
 * (kind 2) for the owner's lifetime, which hands a good page to the listener of its load type
 * (1 appends: activityClickListener, -1 refreshes: refreshListener, 0 loads first:
 * replaceListener) and tells volumeLevelListener the page to ask for next.
 */
class LoadMoreCallback(val adapter: BaseQuickAdapter<*, *>, private val owner: LifecycleOwner) {
    var activityClickListener: LoadMoreDataListener? = null
    var refreshListener: RefreshDataListener? = null
    var replaceListener: InitDataListener? = null
    var volumeLevelListener: PageIndexListener? = null

    fun loadPage(page: Int, loadType: Int, call: Observable<out JsonResultListBeanNew<*>>) {
        call.autoDisposeSingle(owner).subscribe(MacListSubscriber(page, loadType, 2, this))
    }
}
