/*
 * Takes the single answer of the home page request for HomeNewFragment. onNext checks the result,
 * moves the family id into BaseApplication.appKey, builds the current FamilyBean, then fills the
 * title, the room pages and both badges. onError and onComplete each stop the pull-to-refresh
 * spinner.
 */
package iot.fragment

import android.view.View
import app.iot.activity.MainActivity
import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.base.BaseApplication
import zhy.iot.base.DeviceCache
import zhy.iot.bean.FamilyBean
import zhy.iot.bean.HomePageBean

/**
 * Shows the home page answer ([HomeNewFragment.loadHomeData]): the current family's name, a page
 * of devices for each of its rooms, and the unread-message badge on the page and on the home tab.
 */
class HomePageObserver(private val fragment: HomeNewFragment) : ResultObserver<Any> {

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(o: Any) {
        // Any item that is not a JsonResultBeanNew makes this cast throw.
        val resultBean = o as JsonResultBeanNew<*>
        if (!NetClient.checkResult(resultBean)) {
            return
        }
        // A null data returns here, leaving the view as it was; only onComplete then stops the
        // spinner.
        val home = resultBean.data as HomePageBean? ?: return
        // A null or empty family id keeps the previous appKey.
        home.family_id?.takeIf { it.isNotEmpty() }?.let { BaseApplication.appKey = it }
        fragment.currentFamily = FamilyBean(id = home.family_id, title = home.family_name, userid = BaseApplication.userId)
        fragment.binding.m.text = home.family_name ?: ""
        DeviceCache.getInstance().setRooms(home.rooms)
        // The cache gets home.rooms as it is, null included, while the view gets an empty list
        // instead of null.
        fragment.showRooms(home.rooms ?: ArrayList())
        // An unread count of 0 or less hides the page badge; the tab is handed the raw count.
        fragment.binding.tvBadge.visibility = if (home.unread > 0) View.VISIBLE else View.GONE
        (fragment.activity as? MainActivity)?.setBadgeVisible(R.id.tab_home, home.unread)
    }

    /**
     * Both onError and onComplete stop the spinner, because an Rx stream ends with one of them and
     * never both.
     */
    override fun onError(e: Throwable) {
        fragment.binding.refreshLayout.isRefreshing = false
        NetClient.handleError(e)
    }

    override fun onComplete() {
        fragment.binding.refreshLayout.isRefreshing = false
    }
}
