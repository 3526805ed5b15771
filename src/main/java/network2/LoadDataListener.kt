package network2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.net.JsonResultListBeanNew

/** Gets each good page that a ListLoader loads, with the adapter it went to. */
interface LoadDataListener {
    fun onDataLoaded(adapter: BaseQuickAdapter<*, *>, jrlbn: JsonResultListBeanNew<*>)
}
