package network2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.net.JsonResultListBeanNew

/** Gets the first page that a LoadMoreCallback loads when its screen opens. */
interface InitDataListener {
    fun onReplaced(adapter: BaseQuickAdapter<*, *>, result: JsonResultListBeanNew<*>)
}
