/*
 * Routes LiveData updates to the home fragment according to caseIndex. Index 0 clears roomList and
 * reloads, 1 only reloads, and 2 reloads the family list when the fragment is attached. Any other
 * index stores the value as pendingRefresh and disables pull-to-refresh when it is true.
 */
package iot.fragment

import androidx.lifecycle.Observer
import zhy.iot.databinding.FragmentHomeNewBinding

/**
 * 首页Fragment中各种LiveData的观察者类
 */
class HomeNewObserver(     /**
 * 外部类的引用
 */
    @JvmField val homeFragment: HomeNewFragment,
    /**
     * 用于储存switch内的case索引值，方便在onChanged中区别对待每个case
     */
    @JvmField val caseIndex: Int
) : Observer<Any?> {

    /**
     * 有livedata数据更新时执行此方法
     * @param o 通知的内容
     */
    override fun onChanged(o: Any?) {
        when (this.caseIndex) {
            0 -> {
                // The value must be a Boolean, since null or another type throws here; roomList is
                // cleared before loadHomeData so the reload does not start from the old list.
                if (o as Boolean) {
                    with(homeFragment) {
                        roomList = null
                        loadHomeData()
                    }
                }
            }
            1 -> {
                if (o as Boolean) {
                    homeFragment.loadHomeData() //刷新页面
                }
            }
            2 -> {
                if (homeFragment.context == null || !homeFragment.isAdded) {
                    return
                }
                homeFragment.loadFamilyList(true)
            }
            else -> {
                // A false value only stores the flag; the refresh layout is not re-enabled here.
                homeFragment.pendingRefresh = o as Boolean
                if (homeFragment.pendingRefresh) {
                    (homeFragment.binding!! as FragmentHomeNewBinding).refreshLayout.isEnabled = false //禁用下拉刷新
                }
            }
        }
    }
}
