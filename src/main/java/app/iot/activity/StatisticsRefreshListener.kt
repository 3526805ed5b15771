/*
 * Drives paging for the air-switch kWh statistics list in DeviceAirSwitchStatisticsActivity.
 * Pull-to-refresh and load-more both hand an airSwitchKwhStat call, built with signed params from
 * activity.buildRequestParams, to the activity's listLoader. The loader reports page numbers back
 * through onPageIndex and delivers results through onDataLoaded.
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

class StatisticsRefreshListener(
    private val activity: DeviceAirSwitchStatisticsActivity
) : SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener, PageIndexListener, LoadDataListener
{
    override fun onPageIndex(page: Int)
    {
        activity.page = page
    }

    override fun onDataLoaded(adapter: BaseQuickAdapter<*, *>, jrlbn: JsonResultListBeanNew<*>)
    {
// Rows are appended only when both data and list are non-null. The cast lets addData take elements
// of unknown type.
jrlbn.data?.list?.let { (adapter as BaseQuickAdapter<Any?, *>).addData(
    it
) }
    }

    override fun onLoadMoreRequested()
    {
        val x = activity.page
        val y = activity.listLoader

        // If listLoader is null, load-more requests nothing.
        y?.loadPage(x,1, NetClient.getInstance().retrofit
            .create(IotApiService::class.java).airSwitchKwhStat(
                SignedParams().apply { params = activity.buildRequestParams() }
                    .buildSignedParams()))
    }

    override fun onRefresh()
    {
        val nowSeconds = AppLinkUtils.getServerTimeMillis() / 1000
        val y = activity.listLoader

        // The page is reset to 1 before loadPage, so a refresh always restarts from the first
        // page. Load-more then continues from the page that onPageIndex reports.
        y?.also {
            activity.page = 1
            it.loadPage(activity.page,-1, NetClient.getInstance().retrofit.create(
                IotApiService::class.java).airSwitchKwhStat(
                SignedParams().apply { params = activity.buildRequestParams() }
                    .buildSignedParams()))
        }
    }
}
