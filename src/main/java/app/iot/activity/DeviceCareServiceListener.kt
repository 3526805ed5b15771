/*
 * Handles events for the care service message screen. It stores page indexes, forwards audio
 * volume samples to the activity's volume dialog, plays a tapped message's audio through the
 * activity's player, and requests further pages of service messages. onPageIndex stores the page
 * number that onLoadMoreRequested later passes to the pager. All the state it touches (page,
 * player, playingItem, adapter, volumeDialog) lives on the activity.
 */
package app.iot.activity

import android.view.View
import androidx.media3.common.MediaItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.socks.library.KLog
import com.utils.DoubleClickChecker
import app.ui.listener.ChatServiceItem
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import audio.VolumeListener
import network2.PageIndexListener
import zhy.iot.R

class DeviceCareServiceListener(val activity: DeviceCareServiceActivity) :
    PageIndexListener,
    BaseQuickAdapter.RequestLoadMoreListener,
    BaseQuickAdapter.OnItemChildClickListener,
    VolumeListener {

    override fun onPageIndex(page: Int) {
        activity.page = page
    }

    /**
     * Each sample is appended to the open volume dialog, and its duration is set from the
     * millisecond time, so 2500 ms becomes 2.5 seconds. When no dialog is open, the sample is only
     * logged.
     */
    override fun onVolumeChanged(vol: Float, time: Long) {
        KLog.e("iotApp", "volume:" + vol + ", time:" + time)
        if (activity.volumeDialog != null) {
            activity.volumeDialog!!.addSample(vol)
        }
        if (activity.volumeDialog != null) {
            activity.volumeDialog!!.durationSeconds = time / 1000f
        }
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Taps on an empty list are ignored. A second tap within 1000 ms under the same key is
        // dropped.
        if (!adapter.data.isEmpty()) {
            if (DoubleClickChecker.isDoubleClickById(1000, "DeviceCareServiceActivity")) {
                return
            }
            try {
                KLog.e(
                    "iotApp",
                    "Player " + activity.player?.isPlaying + " state " + activity.player?.playbackState
                )
                // Current playback is stopped before switching to the tapped item.
                if (activity.player != null) {
                    activity.player!!.stop()
                }
                activity.showToastRes(R.string.audio_play)
                //通过位置来取数据
                val data = adapter.getItem(position) as? ChatServiceItem
                // The previously playing row is cleared and redrawn before the new row is marked.
                // If the old item is no longer in the data, indexOf returns -1.
                if (activity.playingItem != null) {// 设置关闭播放状态
                    activity.playingItem!!.bean.playing = false
                    val lastPosition = adapter.data.indexOf(activity.playingItem)
                    activity.adapter.notifyItemChanged(lastPosition)
                }
                // The tapped row becomes the playing item and is redrawn with its playing flag
                // set.
                activity.playingItem = data
                if (activity.playingItem != null) {// 设置正在播放状态
                    activity.playingItem!!.bean.playing = true
                }
                activity.adapter.notifyItemChanged(position)
                // The media URI is the message content appended to a fixed base. setMediaItem and
                // prepare are called in that order, and nothing here starts playback explicitly.
                val mediaItem = MediaItem.fromUri(
                    "https://media.example/" + (if (data != null) data.bean.content else null)
                )
                if (activity.player != null) {
                    activity.player!!.setMediaItem(mediaItem)
                }
                if (activity.player != null) {
                    activity.player!!.prepare()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onLoadMoreRequested() {
        // Loads the page stored by onPageIndex. The params are set from the activity's query
        // before buildSignedParams runs on the same SignedParams instance, and its result becomes
        // the request argument.
        activity.pager?.loadPage(
            activity.page,
            1,
            NetClient.getInstance().retrofit.create(IotApiService::class.java)
                .getServiceMessageList(SignedParams().run {
                    params = activity.buildQueryParams()
                    buildSignedParams()
                })
        )
    }
}
