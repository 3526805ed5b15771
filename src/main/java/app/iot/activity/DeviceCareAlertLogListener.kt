/*
 * Serves the alert-log list of `DeviceCareAlertLogActivity`. `onPageIndex` stores the page the
 * pager reports. `onLoadMoreRequested` reads that page to fetch the next batch through
 * `pageLoader`. A child tap switches audio playback to the tapped alert and moves the `playing`
 * flag from the old item to the new one.
 */
package app.iot.activity

import android.view.View
import androidx.media3.common.MediaItem
import com.chad.library.adapter.base.BaseQuickAdapter
import app.ui.listener.AlertMessageItem
import com.utils.DoubleClickChecker
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import network2.PageIndexListener
import zhy.iot.R

class DeviceCareAlertLogListener(
    val activity: DeviceCareAlertLogActivity,
) : BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener,
    PageIndexListener {

    override fun onPageIndex(page: Int) {
        this.activity.page = page
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val owner = this.activity
        // Taps are ignored on an empty list, or when they repeat within 1000 ms under this
        // screen's key.
        if (adapter.data.isNotEmpty() && !DoubleClickChecker.isDoubleClickById(1000L, "DeviceCareAlertLogActivity")) {
            try {
                owner.player?.stop() //停止播放
                owner.showToastRes(R.string.audio_play)
                val item = adapter.getItem(position) as? AlertMessageItem
                val previous = owner.playingItem
                // The previous item's flag is cleared and its row redrawn, so only the new item
                // shows as playing.
                if (previous != null) {
                    previous.bean?.playing = false
                    owner.adapter.notifyItemChanged(adapter.data.indexOf(owner.playingItem))
                }
                owner.playingItem = item
                item?.bean?.playing = true
                val mediaItem = MediaItem.fromUri("${item?.bean?.content}")
                if (item?.bean != null) {
                    owner.handleAlertMessage(position, item.bean!!)
                }
                owner.player?.setMediaItem(mediaItem)
                owner.player?.prepare()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onLoadMoreRequested() {
        val owner = this.activity
        val pageLoader = owner.pageLoader
        // With no `pageLoader`, a load-more request does nothing.
        if (pageLoader != null) {
            val page = owner.page
            val getAlertMessageList =
                NetClient.getInstance().retrofit.create(IotApiService::class.java)
            val signBean = SignedParams()
            // The query built by the activity is wrapped in `SignedParams`, and `build()` produces
            // the request argument.
            signBean.params = owner.buildQueryParams()
            pageLoader.loadPage(page, 1, getAlertMessageList.getAlertMessageList(signBean.build()))
        }
    }
}
