/*
 * Records the app bar's vertical offset on the fragment. Pull-to-refresh is enabled only while the
 * bar is fully expanded, which is at offset 0.
 */
package iot.fragment

import com.google.android.material.appbar.AppBarLayout

class HomeNewOffsetListener(val fragment: HomeNewFragment) :
    AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {

        fragment.currentPage = verticalOffset
        fragment.scrollRefreshEnabled = verticalOffset >= 0

        // While a refresh is pending, the flags are still updated but the refresh layout is left
        // untouched.
        if (fragment.pendingRefresh) {
            return
        }
        fragment.binding!!.refreshLayout.isEnabled = verticalOffset >= 0
    }
}
