/*
 * Shows a device's care-service chat: it loads paged message lists from the service-message
 * endpoint, turns them into chat items with some timestamps hidden, and lists them in a reversed
 * RecyclerView where position 0 sits at the bottom. It also records voice messages, uploads them,
 * and plays audio through ExoPlayer. Event-bus notifications keyed by the device's im_group_id
 * either reload page 1, when the list is near position 0 (autoScroll), or add to an unread count
 * shown on btNew. The recorder lives from onCreate to onDestroy, while the player and timer live
 * from onStart to onStop. The helper listeners all receive this activity and work through its
 * public fields.
 */
package app.iot.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.MotionEvent
import android.view.View
import androidx.core.content.PermissionChecker
import androidx.lifecycle.Observer
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import audio.VoiceRecorderHandle
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.net.JsonResultListBeanNew
import com.socks.library.KLog
import com.utils.ApplicationHolder
import com.utils.DateUtils
import com.utils.ToastUtils
import com.view.VolumeLevelDialog
import eventbus.LiveEventBus
import ipcamera.util.CameraV2Helpers.isCurrentAccount
import ipcamera.util.CameraV2Helpers.observeKey
import ipcamera.util.CameraV2Helpers.startActivityWithBean
import app.ui.listener.ChatServiceItem
import kotlin.jvm.internal.Ref
import network2.IotApiService
import network2.LoadMoreCallback
import network2.NetClient
import network2.SignedParams
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.autoDisposeSingle
import zhy.iot.currentTimeMillis
import zhy.iot.getEmptyView
import zhy.iot.getUnReachedEmptyView
import zhy.iot.adapter.ChatServiceMessageAdapter
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.ServiceMessageBean
import zhy.iot.databinding.ActivityDeviceCareChatBinding

class DeviceCareServiceActivity :
    BaseBindingActivity<ActivityDeviceCareChatBinding>(ActivityDeviceCareChatBinding::inflate) {

    /**
     * onCreate reads the bean back from the same "DEVICE_BEAN" extra; with a null bean, later
     * queries and file names use null for im_group_id and macaddress.
     */
    companion object Launcher {
        fun start(activityContext: Context, deviceBean: DeviceBean?) {
            activityContext.startActivity(Intent(activityContext, DeviceCareServiceActivity::class.java).putExtra("DEVICE_BEAN", deviceBean))
        }

        @Suppress("UNCHECKED_CAST")
        fun fillAdapter(adapter: BaseQuickAdapter<*, *>, jrlbn: JsonResultListBeanNew<*>) {
            val list = (jrlbn.data?.list as List<ServiceMessageBean>?) ?: mutableListOf<ServiceMessageBean>()
            //消息组装
            var hideTime = 0
            val chatItems = ArrayList<ChatServiceItem>()
            val total = list.size
            // Each message's time flag depends on the gap to the following list entry from the
            // same sender; a sender change or a gap of 300 or more resets the run. Example: five
            // same-sender entries 60 apart, then one more: entries 0–3 are hidden (hideTime 1–4),
            // entry 4 reaches hideTime 5 and is shown with the counter reset, so a time still
            // appears at least every fifth message in a dense run.
            for (i in 0 until total) {
                val nextPos = i + 1
                // The last entry has no neighbour, so it keeps whatever showTime ChatServiceItem
                // starts with.
                if (nextPos == list.size) {
                    //最后一条无法比较
                    val tmp: ChatServiceItem = list[i].toChatItem()
                    chatItems.add(tmp)
                    break
                }
                val curr = list[i]
                val next = list[nextPos]
                if (curr.sender_id == next.sender_id) {
                    val tmp: ChatServiceItem = list[i].toChatItem()
                    chatItems.add(tmp)
                    // Any gap below 300 hides the time, including a negative one, when the
                    // following entry is newer.
                    val subTime = curr.sent_time.toLong() - next.sent_time.toLong()
                    if (subTime < 300) { //hide message time less than 5 minute
                        tmp.showTime = false
                        hideTime++
                        if (hideTime >= 5) {
                            tmp.showTime = true
                            hideTime = 0
                        }
                    } else {
                        hideTime = 0
                    }
                } else {
                    val tmp: ChatServiceItem = list[i].toChatItem()
                    chatItems.add(tmp)
                    hideTime = 0
                }
            }



            (adapter as BaseMultiItemQuickAdapter<ChatServiceItem, *>).setNewData(chatItems)
        }

        /**
         * Public entry point to the private mapping, so single beans get the same type rules as
         * fillAdapter.
         */
        fun toServiceItem(bean: ServiceMessageBean): ChatServiceItem = bean.toChatItem()

        private fun ServiceMessageBean.toChatItem(): ChatServiceItem {
            // A "user" message counts as the user's own only for the current account. Other
            // accounts' user messages fall through to TYPE_TWO.
            if (this.sender_type == "user" && BaseApplication.isCurrentAccount(this.sender_id)) {
                return ChatServiceItem(ChatServiceItem.TYPE_ONE, this)
            }
            if (this.sender_type == "system") {
                return ChatServiceItem(ChatServiceItem.TYPE_THREE, this)
            }
            // Any sender_type other than "user" or "system" also ends up here.
            return ChatServiceItem(ChatServiceItem.TYPE_TWO, this)

        }
    }

    private var deviceBean: DeviceBean? = null
    val adapter = ChatServiceMessageAdapter()
    /**
     * One-based page number that buildQueryParams reads; every full reload sets it back to 1
     * before building the request.
     */
    var page: Int = 1
    var pager: LoadMoreCallback? = null
    /**
     * Counts bus notifications that arrive while autoScroll is off; refreshMessages and an auto
     * reload set it back to 0.
     */
    internal var unreadCount: Int = 0
    /**
     * The item whose bean.playing flag the player listener clears when playback ends.
     */
    var playingItem: ChatServiceItem? = null
    @JvmField val loading = AtomicBoolean(false)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.deviceBean = intent.getSerializableExtra("DEVICE_BEAN") as? DeviceBean
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitleRes(this, R.string.care_function_service_message, null)

        audioRecorder = VoiceRecorderHandle()
        volumeDialog = VolumeLevelDialog(this)

        audioRecorder?.recorder?.setAudioStateCallback(DeviceCareServiceListener(this))
        val layoutManager = LinearLayoutManager(this)
        // With reverse layout, adapter index 0 (the first entry fillAdapter adds) is drawn at the
        // bottom, and scrolling to position 0 means scrolling to the bottom.
        layoutManager.reverseLayout = true
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        adapter.setOnLoadMoreListener(DeviceCareServiceListener(this), binding.recyclerView)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Scrolling so that item 5 is the first visible turns autoScroll off. Coming back
                // until item 0, 1 or 2 is fully visible turns it on and reloads if unread messages
                // are pending. An empty list reports -1 for the completely visible position, which
                // also counts as < 3.
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val firstVisiblePos = layoutManager.findFirstVisibleItemPosition()
                val lastVisiblePos = layoutManager.findLastVisibleItemPosition()
                val firstCompletelyVisiblePos = layoutManager.findFirstCompletelyVisibleItemPosition()
                val lastCompletelyVisiblePos = layoutManager.findLastCompletelyVisibleItemPosition()
                if (firstVisiblePos > 0) {
                    autoScroll = false
                }
                if (firstCompletelyVisiblePos < 3) {
                    autoScroll = true
                    if (binding.btNew.visibility == View.VISIBLE) {
                        refreshMessages()
                    }
                }
                KLog.e("zhyApp", "FirstVisiblePos:${firstVisiblePos},LastVisiblePos:${lastVisiblePos}," +
                        "FirstCompletelyVisiblePos:${firstCompletelyVisiblePos},LastCompletelyVisiblePos:${lastCompletelyVisiblePos}")
            }
        })
        binding.btNew.setOnClickListener {
            refreshMessages()
        }

        adapter.setOnItemChildClickListener(DeviceCareServiceListener(this))
        // The pager's listener fields are set right after it is built, before the first loadPage
        // call.
        pager = LoadMoreCallback(adapter, this)
        pager?.replaceListener = DeviceCareAdapterCallbacks(this, 4)
        pager?.refreshListener = DeviceCareAdapterCallbacks(this, 4)
        pager?.activityClickListener = DeviceCareAdapterCallbacks(this, 4)
        pager?.volumeLevelListener = DeviceCareServiceListener(this)
        // buildQueryParams reads page, so it is set before the request is built.
        page = 1
        pager?.loadPage(1, 0,
            NetClient.getInstance().retrofit.create(IotApiService::class.java).getServiceMessageList(SignedParams().apply {
                params = buildQueryParams()
            }.buildSignedParams()))
        // The check does not block: recording setup below runs whether or not permission is
        // granted.
        val isAudioRecordGrant = PermissionChecker.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PermissionChecker.PERMISSION_GRANTED
        if (!isAudioRecordGrant) {
            PermissionActivity.launch(this, Manifest.permission.RECORD_AUDIO)
        }
        binding.btHoldTalk.setOnTouchListener(RecordTouchListener(this, Ref.LongRef(), 2))


        observeKey("CareMessage", deviceBean?.im_group_id, LiveEventBus.Holder.INSTANCE).observe(this, Observer {
            // When near the newest messages, the reload bypasses the pager and fills the adapter
            // directly. Otherwise the notification is only counted on btNew, and refreshMessages
            // fetches it later.
            runOnUiThread {
                if (autoScroll) {
                    binding.btNew.visibility = View.GONE
                    unreadCount = 0
                    page = 1
                    NetClient.getInstance().retrofit.create(IotApiService::class.java).getServiceMessageList(SignedParams().apply {
                        params = buildQueryParams()
                    }.buildSignedParams()).autoDisposeSingle(this@DeviceCareServiceActivity).subscribe({ response ->
                        if (NetClient.checkListResult(response)) {
                            fillAdapter(adapter, response)
                        } else {
                            // A failed result check clears the list and shows the unreached empty
                            // view instead of keeping old messages.
                            adapter.setNewData(mutableListOf())
                            adapter.emptyView = getUnReachedEmptyView(this@DeviceCareServiceActivity, adapter)
                        }
                    }, { e ->
                        KLog.e("zhyApp", e.toString())
                        ToastUtils.showError()
                    })
                } else {
                    unreadCount++
                    binding.btNew.visibility = View.VISIBLE
                    binding.btNew.text = "$unreadCount 条新消息"
                }
            }
        })
    }


    /**
     * Built in onStart and cancelled and cleared in onStop.
     */
    @JvmField var timer: CountDownTimer? = null
    @JvmField var audioRecorder: VoiceRecorderHandle? = null
    @JvmField var volumeDialog: VolumeLevelDialog? = null
    var recording: Boolean = false

    var playbackVolume: Float? = null
    /**
     * Assigned in onStart; onStop reads it, which is only reached after onStart has run.
     */
    private lateinit var playListener: Player.Listener
    var player: ExoPlayer? = null
    /**
     * True while the list is near position 0; the scroll listener sets it, and bus notifications
     * read it to choose between reloading and counting.
     */
    internal var autoScroll = true


    override fun onDestroy() {
        // After a normal onStop the player is already null, so this call only matters if onStop
        // did not run.
        player?.release()
        player = null
        audioRecorder?.release()
        audioRecorder = null
        super.onDestroy()

    }

    override fun onStart() {
        super.onStart()
        timer = DeviceCareServiceTimer(this)

        // Each start builds a fresh player, because onStop releases the previous one.
        player = ExoPlayer.Builder(this.applicationContext).build()
        playListener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                when (playbackState) {
                    Player.STATE_IDLE -> {
                        KLog.e("zhyApp", "Player.STATE_IDLE")
                    }
                    Player.STATE_BUFFERING -> {
                        KLog.e("zhyApp", "Player.STATE_BUFFERING")
                    }
                    Player.STATE_READY -> {
                        KLog.e("zhyApp", "Player.STATE_READY")
                        // Playback begins as soon as the player reports ready, so no separate play
                        // call is needed after preparing media.
                        player?.play()
                    }
                    Player.STATE_ENDED -> {
                        // Clearing the flag and redrawing the whole list updates the playing state
                        // shown on the finished item.
                        playingItem?.bean?.playing = false
                        adapter.notifyDataSetChanged()
                        KLog.e("zhyApp", "Player.STATE_ENDED")
                    }
                }
            }
        }

        player?.addListener(playListener)

    }

    override fun onStop() {
        timer?.cancel()
        timer = null
        // The listener is removed before release so the released player fires no more callbacks
        // into it.
        player?.removeListener(playListener)
        player?.release()
        player = null
        super.onStop()
    }

    fun getAacFile(): File {
        // One file per user and device, so each recording replaces the last. File(parent, child)
        // resolves the leading slash under cacheDir, and a null bean gives "null.aac".
        return File(ApplicationHolder.application.cacheDir, "/audio_${BaseApplication.getUserId()}/${deviceBean?.macaddress}.aac")
    }

    fun buildQueryParams(): HashMap<String, String?> {
        // Twenty messages per page; values may be null when deviceBean or its group id is missing.
        return hashMapOf(
            "userid" to BaseApplication.getUserId(),
            "im_group_id" to deviceBean?.im_group_id,
            "page" to page.toString(),
            "limit" to "20"
        )
    }

    fun getPcmFile(): File {
        return File(ApplicationHolder.application.cacheDir, "/audio_${BaseApplication.getUserId()}/${deviceBean?.macaddress}.pcm")
    }

    fun refreshMessages() {
        // Does nothing to the list if the pager was never created, yet it always scrolls and
        // clears the unread state below.
        pager?.let { callback ->
            page = 1
            callback.loadPage(1, -1,
                NetClient.getInstance().retrofit.create(IotApiService::class.java).getServiceMessageList(SignedParams().apply {
                    params = buildQueryParams()
                }.buildSignedParams()))
        }
        // Position 0 is the bottom under reverse layout, so this brings the newest loaded entry
        // into view.
        binding.recyclerView.smoothScrollToPosition(0)
        binding.btNew.visibility = View.GONE
        unreadCount = 0
    }

    /**
     * The time argument is sent as the duration both in the signed parameters and as its own part.
     * The aac file from getAacFile is uploaded, and on success page 1 is reloaded.
     */
    fun uploadAudio(time: String) {
        KLog.e("zhyApp", "start upLoadFile")
        try {
            // 构建文本参数集合
            val signedParams = SignedParams().apply {
                putParam("userid", BaseApplication.getUserId())
                putParam("im_group_id", deviceBean?.im_group_id)
                putParam("duration", time)
            }
            // The map is built only to obtain the timestamp and sign values passed below as
            // separate text parts.
            val signed = signedParams.buildSignedParams() as HashMap<*, *>


            // 构建音频文件 Part
            val audioBodyFile = MultipartBody.Part.createFormData(
            "file", "${DateUtils.format(currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")}.aac", getAacFile().asRequestBody("multipart/form-data".toMediaTypeOrNull()))

            // 执行网络请求
            NetClient.getInstance().retrofit
                .create(IotApiService::class.java)
                .sendServiceAudio(
                    BaseApplication.getUserId().toRequestBody("text/plain".toMediaTypeOrNull()),
                    (signed["timestamp"]!! as String).toRequestBody("text/plain".toMediaTypeOrNull()),
                    (signed["sign"]!! as String).toRequestBody("text/plain".toMediaTypeOrNull()),
                    deviceBean?.im_group_id!!.toRequestBody("text/plain".toMediaTypeOrNull()),
                    time.toRequestBody("text/plain".toMediaTypeOrNull()),
                    audioBodyFile
                ).autoDisposeSingle(this)
                .subscribe({ response ->
                    if (NetClient.checkResult(response)) {
                        // A response that fails the check does nothing, with no toast and no
                        // refresh.
                        refreshMessages()
                    }
                }, { e ->
                    KLog.e("zhyApp", e.toString())
                    // Failures of the request itself land here, since the try block only covers
                    // building the request.
                    ToastUtils.showError()
                })
        } catch (e: Exception) {
            // A missing timestamp, sign or im_group_id throws a null-pointer exception at the !!
            // while the request is built, and it ends here.
            e.printStackTrace()
            KLog.e("zhyApp", e.toString())
            ToastUtils.showError()
        }
    }
}
