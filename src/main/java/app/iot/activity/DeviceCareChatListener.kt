/*
 * Wires DeviceCareChatActivity's message list to paging, adapter clicks and recording-volume
 * feedback, and keeps no state apart from the activity reference. Further pages are requested
 * through the activity's pager with signed messageList calls. Replaced and refreshed pages are
 * handed to bindMessageList, while loaded-more pages are turned into ChatMessageItem rows here,
 * with time grouping, and appended. Avatar taps open contact or member settings depending on
 * member type and role, other taps toggle voice playback, and long presses copy a transcript or
 * open a message action dialog.
 */
package app.iot.activity

import android.view.View
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.net.JsonResultListBeanNew
import com.socks.library.KLog
import com.utils.ClipboardUtils
import com.utils.DoubleClickChecker
import ipcamera.util.CameraV2Helpers
import audio.VolumeListener
import network2.IotApiService
import network2.InitDataListener
import network2.LoadMoreDataListener
import network2.NetClient
import network2.PageIndexListener
import network2.RefreshDataListener
import network2.SignedParams
import app.ui.listener.ChatMessageItem
import zhy.iot.R
import zhy.iot.base.BaseApplication
import zhy.iot.bean.ImMessageBean

class DeviceCareChatListener(
    val activity: DeviceCareChatActivity
) : PageIndexListener, BaseQuickAdapter.RequestLoadMoreListener,
    BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemChildLongClickListener, VolumeListener,
    InitDataListener, LoadMoreDataListener, RefreshDataListener {

    override fun onPageIndex(page: Int) {
        // The page index is stored on the activity so that onLoadMoreRequested can request that
        // page.
        activity.page = page
    }

    override fun onReplaced(adapter: BaseQuickAdapter<*, *>, result: JsonResultListBeanNew<*>) {
        activity.bindMessageList(adapter, result)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onMoreLoaded(adapter: BaseQuickAdapter<*, *>, result: JsonResultListBeanNew<*>) {
        // A missing list counts as empty, and an empty page appends nothing.
        val data = (result.data?.list as List<ImMessageBean>?) ?: arrayListOf()
        if (data.isEmpty()) {
            return
        }

        // Counts consecutive rows whose time display has been switched off, and decides when the
        // display is forced back on.
        var i = 0
        val currentItems = mutableListOf<ChatMessageItem>()
        data.forEachIndexed { index, imMessageBean ->
            val cached = activity.voiceTextCache[imMessageBean.im_message_id]
            if (cached != null) {
                imMessageBean.voice2text = cached.voice2text
                imMessageBean.showText = cached.showText
            }

            // The last message has no following message to compare with, so it keeps the default
            // time display from toChatItem.
            if (index + 1 == data.size) {
                currentItems.add(DeviceCareChatActivity.toChatItem(imMessageBean))
                return@forEachIndexed
            }
            val `object` = data[index]
            val summary = data[index + 1]
            // Each message is compared with the next one in the page. For example, with six
            // same-sender messages each under 300 seconds apart, the first four get showTime false
            // as i goes from 1 to 4. The fifth brings i to 5 and shows the time again with i
            // reset, and the sixth is last and keeps its default.
            if (`object`.sender_type == summary.sender_type) {
                val item = DeviceCareChatActivity.toChatItem(`object`)
                currentItems.add(item)
                // sent_time is compared in seconds against 300. For example, 1000 and 800 are 200
                // apart, so the avatar is hidden. The counter i is reset by a long gap or a
                // sender change.
                if (`object`.sent_time.toLong() - summary.sent_time.toLong() < 5 * 60) {
                    item.showTime = false
                    i++

                    // 同一发送方连续五条时，仍显示一次头像
                    if (i >= 5) {
                        i = 0
                        item.showTime = true
                    }
                } else {
                    i = 0
                }
            } else {
                // A change of sender keeps the default time display and restarts the run count.
                currentItems.add(DeviceCareChatActivity.toChatItem(`object`))
                i = 0
            }
        }

        (adapter as BaseMultiItemQuickAdapter<ChatMessageItem, BaseViewHolder>).addData(currentItems)
    }

    override fun onLoadMoreRequested() {
        // Asks the pager for activity.page using a freshly signed messageList request built from
        // the activity's paging parameters.
        activity.pager?.loadPage(
            activity.page,
            1,
            NetClient.getInstance().retrofit.create(IotApiService::class.java)
                .messageList(SignedParams().apply {
                    params = activity.buildPageParams()
                }.buildSignedParams())
        )
    }

    override fun onRefreshLoaded(adapter: BaseQuickAdapter<*, *>, result: JsonResultListBeanNew<*>) {
        activity.bindMessageList(adapter, result)
    }

    override fun onVolumeChanged(volume: Float, time: Long) {
        // The time arrives in milliseconds and is shown in seconds, so 2500 becomes 2.5. Each
        // volume is added as one sample, and nothing happens when volumeDialog is null.
        KLog.e("IotApp", "volume:$volume, time:$time")
        activity.volumeDialog?.addSample(volume)
        activity.volumeDialog?.durationSeconds = time / 1000f
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Taps on an empty list are ignored.
        if (adapter.data.isEmpty()) {
            return
        }

        //Avoid double click
        if (DoubleClickChecker.isDoubleClickById(1000, "DeviceCareChatActivity")) {
            return
        }

        when (view.id) {
            R.id.iv_avatar -> {
                val item = adapter.getItem(position) as? ChatMessageItem

                // The sender is looked up in activity.chats by sender_type and sender_id, and a
                // sender not found there ends the tap.
                val imMemberBean = activity.chats.firstOrNull {
                    it.sender_type == item?.bean?.sender_type && it.sender_id == item!!.bean.sender_id
                } ?: return

                // Member types 1 and 2 both open the contact screen and type 4 does nothing. Only
                // other types reach the sender_type checks.
                if (imMemberBean.member_type == 1) {
                    DeviceCareContactActivity.start(activity, activity.device)
                } else if (imMemberBean.member_type == 2) {
                    DeviceCareContactActivity.start(activity, activity.device)
                } else if (imMemberBean.member_type == 4) {
                    return
                } else if (imMemberBean.sender_type == "user") {
                    // A device admin opens member settings in mode 0. Otherwise, only a sender who
                    // is the logged-in account gets mode 2, and anyone else gets nothing.
                    val devRole = activity.device?.dev_role
                    if (activity.device != null && devRole != null && devRole.admin == 1) {
                        DeviceCareChatSetActivity.start(
                            activity,
                            activity.device,
                            imMemberBean,
                            0
                        )
                    } else if (CameraV2Helpers.isCurrentAccount(BaseApplication.instance, imMemberBean.sender_id)) {
                        DeviceCareChatSetActivity.start(
                            activity,
                            activity.device,
                            imMemberBean,
                            2
                        )
                    }
                } else if (imMemberBean.sender_type == "device") {
                    // Device senders follow the same rule, except ownership is checked through
                    // dev_userid and opens mode 3.
                    val devRole = activity.device?.dev_role
                    if (activity.device != null && devRole != null && devRole.admin == 1) {
                        DeviceCareChatSetActivity.start(
                            activity,
                            activity.device,
                            imMemberBean,
                            0
                        )
                    } else if (CameraV2Helpers.isCurrentAccount(BaseApplication.instance, imMemberBean.dev_userid)) {
                        DeviceCareChatSetActivity.start(
                            activity,
                            activity.device,
                            imMemberBean,
                            3
                        )
                    }
                }
            }

            else -> {
                try {
                    // Tapping the row that is playing stops the player, clears its playing flag
                    // and redraws that row by its adapter index. Tapping any other row starts
                    // playback there through playVolumeAt.
                    if (activity.currentPosition == position && activity.playingItem?.bean?.playing == true) {
                        activity.showToastRes(R.string.stop_play)
                        activity.exoPlayer?.stop()
                        activity.playingItem?.bean?.playing = false
                        activity.adapter.notifyItemChanged(activity.adapter.data.indexOf(activity.playingItem))
                    } else {
                        activity.showToastRes(R.string.audio_play)
                        activity.playVolumeAt(position)
                    }
                } catch (e: Exception) {
                    // Playback failures are only printed, and the tap is otherwise ignored.
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onItemChildLongClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ): Boolean {
        // Every path returns true, so each long press is reported as handled, including on rows
        // that are not ChatMessageItem.
        val item = adapter.getItem(position) as? ChatMessageItem ?: return true

        val message = item.bean
        when (view.id) {
            R.id.tv_voice_text -> {
                // A long press on the transcript copies voice2text to the clipboard.
                ClipboardUtils.copyText(message.voice2text, activity)
                activity.showToast(activity.getString(R.string.has_copy))
            }

            else -> {
                // The second option toggles the transcript: it offers to hide it when showText is
                // set, and to convert voice to text otherwise. DeviceCareChatDialogListener gets
                // the message and position to act on the choice.
                val items = if (message.showText) {
                    arrayOf(
                        activity.getString(R.string.chat_del_message),
                        activity.getString(R.string.chat_cancel_voice_to_text)
                    )
                } else {
                    arrayOf(
                        activity.getString(R.string.chat_del_message),
                        activity.getString(R.string.chat_voice_to_text)
                    )
                }

                MaterialAlertDialogBuilder(activity)
                    .setCancelable(true)
                    .setTitle(R.string.operation_set)
                    .setItems(items, DeviceCareChatDialogListener(activity, message, position))
                    .create()
                    .show()
            }
        }

        return true
    }
}
