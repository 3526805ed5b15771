package network2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.net.JsonResultListBeanNew

/** Gets the first page that a LoadMoreCallback loads again on a refresh. */
interface RefreshDataListener {
    fun onRefreshLoaded(adapter: BaseQuickAdapter<*, *>, result: JsonResultListBeanNew<*>)
}
