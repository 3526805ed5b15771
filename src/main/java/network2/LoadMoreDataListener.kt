package network2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.net.JsonResultListBeanNew

/** Gets each further page that a LoadMoreCallback loads, to append to its adapter. */
interface LoadMoreDataListener {
    fun onMoreLoaded(adapter: BaseQuickAdapter<*, *>, result: JsonResultListBeanNew<*>)
}
