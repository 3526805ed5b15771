/*
 * Feeds paging, playback and volume events back into DeviceCareAlertHandleActivity. The page
 * reported by the pager is stored on the activity, and onLoadMoreRequested reads it back to
 * request the alert message list. Both the first load and a replace go to
 * activity.onMessagesLoaded, and tapping an item child toggles audio playback of that alert.
 */
package app.iot.activity

import android.view.View
import app.ui.listener.AlertMessageItem
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.net.JsonResultListBeanNew
import com.socks.library.KLog
import com.utils.DoubleClickChecker
import network2.IotApiService as ApiService
import audio.VolumeListener
import network2.InitDataListener
import network2.PageIndexListener
import network2.RefreshDataListener
import network2.NetClient as RetrofitClient
import network2.SignedParams
import zhy.iot.R

class CareAlertHandleListener(private val activity: DeviceCareAlertHandleActivity) :
    BaseQuickAdapter.OnItemChildClickListener, VolumeListener, RefreshDataListener, InitDataListener,
    PageIndexListener, BaseQuickAdapter.RequestLoadMoreListener {

    override fun onPageIndex(page: Int) {
        // onLoadMoreRequested passes this stored value to pager.loadPage, so it must be updated
        // before more is requested.
        activity.page = page
    }

    /**
     * The first load and a refresh share one handler; further pages go to DeviceCareAdapterCallbacks.
     */
    override fun onRefreshLoaded(adapter: BaseQuickAdapter<*, *>, result: JsonResultListBeanNew<*>) {
        activity.onMessagesLoaded(adapter, result)
    }

    override fun onReplaced(adapter: BaseQuickAdapter<*, *>, result: JsonResultListBeanNew<*>) {
        activity.onMessagesLoaded(adapter, result)
    }

    override fun onVolumeChanged(voice: Float, duration: Long) {
        KLog.e("zhyApp", "volume:$voice, time:$duration")
        DeviceCareAlertHandleActivity.run {
            activity.volumeDialog?.addSample(voice)
            // duration is divided by 1000, e.g. 2500 becomes 2.5f; when volumeDialog is null both
            // the sample and the duration are dropped.
            activity.volumeDialog?.durationSeconds = duration / 1000f
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        DeviceCareAlertHandleActivity.run {
            activity.run {
                // An empty or null data list ignores the tap, as does a tap that
                // DoubleClickChecker flags for this key with the 1000 window.
                adapter?.data?.takeIf { it.isNotEmpty() }?.also {
                    if (!DoubleClickChecker.isDoubleClickById(1000L, "DeviceCareAlertHandleActivity")) {
                        try {
                            val item = adapter.getItem(position) as AlertMessageItem
                            // Tapping the item already playing, matched by alert_message_id, stops
                            // playback and returns without restarting it; any other item starts
                            // playing from its position.
                            if (playingItem?.bean?.alert_message_id == item.bean.alert_message_id
                                && playingItem?.bean?.playing == true
                            ) {
                                showToastRes(R.string.stop_play)
                                stopPlayback(true)
                                return@run
                            }
                            showToastRes(R.string.audio_play)
                            playItem(position)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    override fun onLoadMoreRequested() {
        activity.run {
            // Does nothing when pager is null; otherwise it requests the stored page with freshly
            // signed query params.
            pager?.loadPage(page, 1, RetrofitClient.getInstance().retrofit.create(ApiService::class.java)
                .getAlertMessageList(SignedParams().apply {
                    params = buildQueryParams()
                }.buildSignedParams()))
        }
    }

}
