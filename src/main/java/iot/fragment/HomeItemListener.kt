/*
 * Handles taps and pull-to-refresh on the home device list held by HomeFragment. A tap on a
 * non-header row is routed by the row's itemType written as an uppercase hex byte: "EE" rows open
 * their banner link in WebActivity, "FF" rows are ignored, and every other code goes to the device
 * object DeviceFactory returns for it. Refresh reloads the fragment's devices and asks the hosting
 * MainActivity, when present, to reload its MAC data.
 */
package iot.fragment

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import zhy.iot.AppLinkUtils
import app.iot.activity.MainActivity
import zhy.iot.bean.BannerBean
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.DeviceFactory
import zhy.iot.web.WebActivity

class HomeItemListener(private val fragment: HomeFragment) : SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (!fragment.devices[position].isHeader) {
            //FF 为分组项，不处理点击
            if (AppLinkUtils.toHexByteUpper(fragment.devices[position].itemType) != "FF") {
                //EE 为广告横幅，有链接时打开网页
                if (AppLinkUtils.toHexByteUpper(fragment.devices[position].itemType) == "EE") {
                    val t = fragment.devices[position].t as BannerBean
                    // A banner with a null or empty url does nothing on tap.
                    if (!t.url.isNullOrEmpty()) {
                        val url = (fragment.devices[position].t as BannerBean).url
                        WebActivity.start(
                            fragment.attachedContext,
                            url,
                            (fragment.devices[position].t as BannerBean).title
                        )
                    }
                } else {
                    // DeviceFactory gets the same uppercase hex string compared above, and the
                    // row's t must be a DeviceBean or the cast throws ClassCastException.
                    val device =
                        DeviceFactory.getDevice(AppLinkUtils.toHexByteUpper(fragment.devices[position].itemType))
                    device.onClickToDetail(
                        fragment.attachedContext,
                        fragment.devices[position].t as DeviceBean
                    )
                }
            }
        }
    }

    override fun onRefresh() {
        fragment.loadDevices()
        // The nullable cast yields null when the fragment is detached, so loadMacData is skipped;
        // a host of another activity type makes the cast throw.
        val macActivityHelper =
            fragment.activity as MainActivity?
        macActivityHelper?.loadMacData(false)
    }

}
