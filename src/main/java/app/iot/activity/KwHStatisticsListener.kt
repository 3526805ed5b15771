/*
 * Drives paged loading of device kWh statistics: pull-to-refresh and load-more both build signed
 * query parameters from the activity and give a getDevKwhStat request to the activity's
 * pageLoader. Page-index callbacks store the current page on the activity, and loaded rows are
 * appended to the adapter.
 */
package app.iot.activity

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.net.JsonResultListBeanNew
import network2.IotApiService
import network2.LoadDataListener
import network2.NetClient
import network2.PageIndexListener
import network2.SignedParams
import zhy.iot.AppLinkUtils

class KwHStatisticsListener(@JvmField val activity: DeviceKwHStatisticsActivity) :
    SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, PageIndexListener,
    LoadDataListener {
    /**
     * Resets currentPage to 1 before requesting page 1, and does nothing at all when pageLoader is
     * null.
     */
    override fun onRefresh() {
        val now: Long = AppLinkUtils.getServerTimeMillis() / 1000
        activity.pageLoader?.let {
            activity.currentPage = 1
            val service = NetClient.getInstance().retrofit.create(IotApiService::class.java)
            val params = SignedParams()
            params.params = activity.buildQueryParams()
            it.loadPage(
                1, -1,
                service.getDevKwhStat(params.buildSignedParams())
            )
        }
    }

    override fun onLoadMoreRequested() {
        activity.pageLoader?.let {
            val page = activity.currentPage
            val service = NetClient.getInstance().retrofit.create(IotApiService::class.java)
            val params = SignedParams()
            params.params = activity.buildQueryParams()
            // Requests whatever page number onPageIndex last stored in currentPage, passing 1
            // where refresh passes -1.
            it.loadPage(page, 1, service.getDevKwhStat(params.buildSignedParams()))
        }
    }

    override fun onPageIndex(page: Int) {
        activity.currentPage = page
    }

    override fun onDataLoaded(adapter: BaseQuickAdapter<*, *>, jrlbn: JsonResultListBeanNew<*>) {
        // A null data or list adds nothing.
        jrlbn.data?.list?.let {
            // Casting to an Any-typed adapter lets the untyped list be appended whatever the row
            // type.
            @Suppress("UNCHECKED_CAST")
            (adapter as BaseQuickAdapter<Any, *>).addData(it)
        }
    }
}
