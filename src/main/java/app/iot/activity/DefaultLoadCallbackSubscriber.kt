package app.iot.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.net.JsonResultListBeanNew
import network2.LoadDataListener

/**
 * Puts a first or refreshed page of a statistics list (DeviceKwHStatisticsActivity,
 * DeviceAirSwitchStatisticsActivity) into its adapter in place of what it showed: those screens'
 * loaders keep their pages out of the adapter. [kind] tells the refresh listener (8, 28) from the
 * first-load one (9, 29); both replace the rows.
 */
class DefaultLoadCallbackSubscriber(
    private val activity: DeviceCommonActivity<*>,
    private val kind: Int,
) : LoadDataListener {
    override fun onDataLoaded(adapter: BaseQuickAdapter<*, *>, jrlbn: JsonResultListBeanNew<*>) {
        @Suppress("UNCHECKED_CAST")
        (adapter as BaseQuickAdapter<Any?, *>).setNewData(jrlbn.data?.list as List<Any?>?)
    }
}
