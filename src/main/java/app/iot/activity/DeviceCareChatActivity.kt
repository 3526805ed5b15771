/*
 * Runs the care group chat for one device. It pages messages from IotApiService through
 * LoadMoreCallback, turns each ImMessageBean into a ChatMessageItem with toChatItem, and sets time
 * labels in bindMessageList before replacing the list in ChatMessageAdapter, whose reversed layout
 * keeps index 0 (the newest message) at the bottom. The input bar switches between text and
 * hold-to-talk voice. Text goes through ChatSendExtension.sendTextContent, picked or captured
 * media through onActivityResult, and recorded audio through uploadVoice. Voice messages play on
 * an ExoPlayer that exists only between onStart and onStop. Most events are handled by
 * DeviceCareChatListener and DeviceCareChatClickListener, which are given this activity.
 */
package app.iot.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.media.audiofx.LoudnessEnhancer
import android.os.Bundle
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.content.PermissionChecker
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import audio.VoiceRecorderHandle
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.net.JsonResultBeanNew
import com.net.JsonResultListBeanNew
import io.reactivex.disposables.Disposable
import observer.ResultObserver
import com.socks.library.KLog
import com.socks.library.KLog as MediaLog
import com.utils.ApplicationHolder
import com.utils.DateUtils
import com.utils.ToastUtils
import com.view.VolumeLevelDialog
import eventbus.LiveEventBus
import ipcamera.util.CameraV2Helpers.channelOf
import ipcamera.util.CameraV2Helpers.isCurrentAccount
import ipcamera.util.CameraV2Helpers.putUserId
import ipcamera.util.CameraV2Helpers.startActivityWithBean
import app.ui.listener.ChatMessageItem
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import network2.IotApiService
import network2.LoadMoreCallback
import network2.NetClient
import network2.SignedParams
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.autoDisposeSingle
import zhy.iot.getServerTimeMillis
import zhy.iot.adapter.ChatMessageAdapter
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.ImMemberBean
import zhy.iot.bean.ImMessageBean
import zhy.iot.databinding.ActivityDeviceCareChatBinding

/**
 * The view binding comes from ActivityDeviceCareChatBinding::inflate and is reached through the
 * base class as binding.
 */
class DeviceCareChatActivity : BaseBindingActivity<zhy.iot.databinding.ActivityDeviceCareChatBinding>(
    zhy.iot.databinding.ActivityDeviceCareChatBinding::inflate
) {
    /**
     * Stopped, released and cleared in onStop, together with the recording flag.
     */
    @JvmField var recorder: MediaRecorder? = null
    @JvmField var mediaPlayer: MediaPlayer? = null
    @JvmField var recording = false
    /**
     * Read from the "DEVICE_BEAN" extra in onCreate and may be null, so every request parameter
     * built from it, such as device?.id or device?.im_group_id, may be null as well.
     */
    @JvmField var device: DeviceBean? = null
    /**
     * Set once in onCreate. onResume and reloadFromStart skip loading while it is null.
     */
    var pager: LoadMoreCallback? = null
    var items = ArrayList<ChatMessageItem>()
    var chats: List<ImMemberBean> = ArrayList()
    @JvmField val adapter = ChatMessageAdapter()
    /**
     * Read from the "CAN_LEAVE" extra; any nonzero value shows the leave action in the title bar.
     */
    var canLeave: Int = 0

    @JvmField var voiceRecorder: VoiceRecorderHandle? = null
    @JvmField var exoPlayer: ExoPlayer? = null
    /**
     * Keyed by im_message_id. bindMessageList copies voice2text and showText from the cached bean
     * onto each freshly loaded bean, so text already shown for a voice message survives a reload.
     */
    val voiceTextCache = HashMap<String, ImMessageBean>()
    /**
     * The item whose bean.playing flag is set. playVolumeAt clears that flag when another item
     * starts, and STATE_ENDED clears it when playback ends.
     */
    var playingItem: ChatMessageItem? = null
    /**
     * The adapter position most recently passed to playVolumeAt.
     */
    var currentPosition = 0
    /**
     * Created in onCreate as the volume dialog shown while recording.
     */
    @JvmField var volumeDialog: VolumeLevelDialog? = null
    var volumeBoost: Float? = null
    /**
     * Created anew in each onStart, then cancelled and cleared in onStop.
     */
    @JvmField var countdownTimer: RecordingCountDownTimer? = null
    /**
     * Gain in millibels, as LoudnessEnhancer.setTargetGain takes it. It is applied each time the
     * player reaches STATE_READY, so changing it affects the next prepared voice message.
     */
    var targetGain = 0
    /**
     * Bound to the ExoPlayer audio session. A new one replaces the old one on every STATE_READY,
     * and onStop releases it.
     */
    private var loudnessEnhancer: LoudnessEnhancer? = null
    @JvmField
    val uploading = AtomicBoolean(false)
    /**
     * The same AtomicBoolean object as uploading, so setting either one changes both.
     */
    @JvmField val loading = uploading
    var pendingStart = false

    companion object {
        @JvmStatic
        fun launch(context: Context, bean: DeviceBean?) {
            startActivityWithBean(context, DeviceCareChatActivity::class.java, "DEVICE_BEAN", bean)
        }

        @JvmStatic
        fun toChatItem(bean: ImMessageBean): ChatMessageItem {
            return when {
                bean.sender_type == "user" && BaseApplication.isCurrentAccount(bean.sender_id) ->
                    ChatMessageItem(ChatMessageItem.TYPE_SELF, bean)
                bean.sender_type == "system" -> ChatMessageItem(ChatMessageItem.TYPE_SYSTEM, bean)
                else -> ChatMessageItem(ChatMessageItem.TYPE_OTHER, bean)
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The safe cast leaves device null when the extra is missing or is not a DeviceBean.
        device = intent.getSerializableExtra("DEVICE_BEAN") as? DeviceBean
        canLeave = intent.getIntExtra("CAN_LEAVE", 0)


        TitleBarUtils.setDefaultBackListener(this)
        device?.title?.let { TitleBarUtils.setTitle(this, it, null) }

        if (canLeave != 0) {
            TitleBarUtils.setRightTextRes(this, R.string.leave) {
                leaveReport()
            }
            // The fuller listener asks before leaving; it replaces the direct one above.
            TitleBarUtils.setRightTextRes(this, R.string.leave, DeviceCareChatClickListener(this, 4))
        }



        voiceRecorder = VoiceRecorderHandle()

        //录音音量弹窗
        volumeDialog = VolumeLevelDialog(this)
        voiceRecorder?.recorder?.setAudioStateCallback(DeviceCareChatListener(this))

        val layoutManager = LinearLayoutManager(this)
        // With a reversed layout, position 0 is drawn at the bottom. Sending inserts at index 0
        // and reloadFromStart scrolls to 0, so the newest messages stay at the bottom.
        layoutManager.reverseLayout = true
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        // Tells the adapter which device this chat belongs to.
        adapter.myDeviceId = device?.id
        adapter.setOnLoadMoreListener({
        }, binding.recyclerView)
        adapter.setOnLoadMoreListener(DeviceCareChatListener(this), binding.recyclerView)


        // 滚动监听：判断用户意图
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Because the layout is reversed, low positions are the bottom of the chat. When item
            // 0 leaves the screen (firstVisible of 1 or more), the view stops sticking to the
            // bottom. Once one of the three newest items is fully visible again, it sticks again
            // and reloads if the new-message button is showing. If firstVisible is 1 and
            // firstCompletelyVisible is 2, both tests pass and the later one wins, leaving
            // stickToBottom true. findFirstCompletelyVisibleItemPosition returns -1 when no item
            // is fully visible, which also passes the < 3 test.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return

                val firstVisible = layoutManager.findFirstVisibleItemPosition()
                val lastVisible = layoutManager.findLastVisibleItemPosition()
                val firstCompletelyVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
                val lastCompletelyVisible = layoutManager.findLastCompletelyVisibleItemPosition()

                if (firstVisible > 0) {
                    stickToBottom = false
                }
                if (firstCompletelyVisible < 3) {
                    stickToBottom = true
                    if (binding.btNew.visibility == View.VISIBLE) reloadFromStart()
                }
                // Logs all four positions on every scroll event.
                KLog.e("zhyApp", "第一个看到的位置:" + firstVisible + ",最后一个看到的位置:" + lastVisible + ",第一个完全看到的位置:" + firstCompletelyVisible + ",最后一个完全看到的位置:" + lastCompletelyVisible)
            }
        })


        // A View holds only one click listener, so the DeviceCareChatClickListener set on the next
        // line replaces this one.
        binding.btNew.setOnClickListener {
            reloadFromStart()
        }
        binding.btNew.setOnClickListener(DeviceCareChatClickListener(this, 3))

        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_voice -> {
                    playVolumeAt(position)
                }
            }
        }



        // Every branch of this listener returns false, so a long press is never consumed here.
        adapter.setOnItemChildLongClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_voice -> {
                    val item = adapter.getItem(position) as ChatMessageItem
                    if (item.itemType == 3) {// 系统消息
                        return@setOnItemChildLongClickListener false
                    } else if (item.itemType == 2 && item.bean.message_type == "picture") {
                        return@setOnItemChildLongClickListener false
                    } else {
                        false
                    }
                }
            }
            false
        }
        // DeviceCareChatListener, the fuller copy of the two listeners above (avatars, stop and
        // play, copy and voice-to-text), replaces them.
        adapter.setOnItemChildClickListener(DeviceCareChatListener(this))
        adapter.setOnItemChildLongClickListener(DeviceCareChatListener(this))


        //数据加载回掉
        val loader = LoadMoreCallback(adapter, this)
        pager = loader
        loader.replaceListener = DeviceCareChatListener(this)
        loader.refreshListener = DeviceCareChatListener(this)
        loader.activityClickListener = DeviceCareChatListener(this)
        loader.volumeLevelListener = DeviceCareChatListener(this)

        // Only asks for the permission. The hold-to-talk button below is wired whether or not it
        // is granted.
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PermissionChecker.PERMISSION_GRANTED) {
            PermissionActivity.launch(this, Manifest.permission.RECORD_AUDIO)
        }

        //切换文字输入
        binding.btKeyboard.setOnClickListener {
            binding.btKeyboard.visibility = View.GONE
            binding.btVoiceInput.visibility = View.VISIBLE
            binding.btAdd.visibility = View.VISIBLE
            binding.btHoldTalk.visibility = View.GONE
            binding.etContent.requestFocusFromTouch()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.etContent, InputMethodManager.SHOW_IMPLICIT)
        }

        //切换语音输入
        binding.btVoiceInput.setOnClickListener {
            binding.btVoiceInput.visibility = View.GONE
            binding.btAdd.visibility = View.GONE
            binding.btKeyboard.visibility = View.VISIBLE
            binding.btHoldTalk.visibility = View.VISIBLE
        }

        //右侧 添加更多
        binding.btAdd.setOnClickListener {
            binding.llMore.visibility = if (binding.llMore.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        //收起更多
        binding.llMore.setOnClickListener {
            binding.llMore.visibility = View.GONE
        }

        //发送文字
        binding.btSend.setOnClickListener {
            // The text is trimmed first, so input made only of whitespace is treated as empty.
            val content = binding.etContent.text.toString().trim()
            if (content.isEmpty()) {
                showToast("请输入消息内容")
            } else {
                sendTextContent(content)
            }
        }

        //拍照
        binding.llCamera.setOnClickListener {
            // Without the camera permission, a tap only requests it; the user must tap again once
            // it is granted.
            if (PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA) != PermissionChecker.PERMISSION_GRANTED) {
                PermissionActivity.launch(this, Manifest.permission.CAMERA)
            } else {
                binding.llMore.visibility = View.GONE
                // 拍照
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                    // The same cache file is used every time, so each photo overwrites the last
                    // one. onActivityResult reads this same path for request 1009.
                    val tempFile = File(cacheDir, "chat_camera_temp.jpg")
                    if (tempFile.parentFile?.exists() != true) tempFile.parentFile?.mkdirs()
                    // FileProvider.getUriForFile throws IllegalArgumentException unless a provider
                    // with this authority covers the cache directory.
                    val uri = FileProvider.getUriForFile(this@DeviceCareChatActivity, "${packageName}.fileprovider", tempFile)
                    putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                }
                // The request codes 1009, 1004, 1006 and 1011 are matched in onActivityResult.
                startActivityForResult(intent, 1009)
            }
        }

        //发送相册图片
        binding.llAlbum.setOnClickListener {
            binding.llMore.visibility = View.GONE
            val intent = pickPictureThenSend()
            startActivityForResult(intent, 1004)
        }

        //发送视频
        binding.llVideo.setOnClickListener {
            binding.llMore.visibility = View.GONE
            val intent = pickVideoThenSend()
            startActivityForResult(intent, 1006)
        }

        //发送文件
        binding.llFile.setOnClickListener {
            binding.llMore.visibility = View.GONE
            val intent = pickDocumentThenSend()
            startActivityForResult(intent, 1011)
        }

        //发送语音
        binding.btHoldTalk.setOnTouchListener(RecordTouchListener(this, Ref.LongRef(), 1))

        // The LiveEventBus channel is keyed by "CareMessage" and the group id. observe(this) ties
        // it to this activity's lifecycle, and any event reloads from the first page.
        channelOf("CareMessage", this.device?.im_group_id, LiveEventBus.Holder.instance)
            .observe(this) {
                reloadFromStart()
            }
    }

    /**
     * Stops the current clip, clears the flag on the previously playing item, and flags the new
     * item. It then builds the URL by appending the message content to a fixed file host, reports
     * the message as played, and prepares ExoPlayer. Playback itself starts in the STATE_READY
     * branch of playListener. If exoPlayer is null (between onStop and onStart), the flags and the
     * played report still happen but nothing plays. Any exception is caught and printed.
     */
    fun playVolumeAt(i: Int) {
        val adapter = adapter
        try {
            //停止播放
            exoPlayer?.stop()
            currentPosition = i
            val item = adapter.getItem(i) as? ChatMessageItem
            //重置状态
            playingItem?.let {
                it.bean.playing = false
                adapter.notifyItemChanged(adapter.data.indexOf(playingItem))
            }
            playingItem = item
            item?.bean?.playing = true
            val url = "https://files.example/${item?.bean?.content}"
            val mediaItem = MediaItem.fromUri(url)
            if (item != null) {
                markMessageRead(i, item.bean)
            }
            exoPlayer?.setMediaItem(mediaItem)
            exoPlayer?.prepare()
            // Scrolls so the chosen message is brought into view.
            binding.recyclerView.smoothScrollToPosition(i)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    var paused = false
    /**
     * Every return to the screen reloads page 1 of the messages, then refreshes the group members
     * (DeviceCareChatObserver mode 0) and the device details.
     */
    override fun onResume() {
        super.onResume()

        val par = pager
        if (par != null) {
            // Reset before buildPageParams runs, because that method reads page at call time.
            page = 1
            val service = NetClient.getInstance().retrofit.create(IotApiService::class.java)
            par.loadPage(1, 0, service.messageList(SignedParams().apply { params = buildPageParams() }.buildSignedParams()))
        }


        //获取群成员
        run {
            val service = NetClient.getInstance().retrofit.create(IotApiService::class.java)
            val params = SignedParams()
            BaseApplication.putUserId(params, "userid")
            params.putParam("im_group_id", device?.im_group_id)
            service.getGroupMemberList(params.buildSignedParams()).autoDisposeSingle(this)
                .subscribe(DeviceCareChatObserver(this, 0))
        }

        //获取设备信息
        run {
            val deviceId = this.device?.id
            val service = NetClient.getInstance().retrofit.create(IotApiService::class.java)
            val params = SignedParams()
            params.putParam("userid", BaseApplication.getUserId())
            params.putParam("deviceid", deviceId)
            service.getDeviceDetail(params.buildSignedParams()).autoDisposeSingle(this)
                .subscribe(DeviceCareChatDetailObserver(this))
        }
    }

    /**
     * The players are built here and released in onStop, so they exist only while the screen is
     * visible.
     */
    override fun onStart() {
        super.onStart()
        countdownTimer = RecordingCountDownTimer(this)

        //媒体播放器-----------------------------------
        mediaPlayer = MediaPlayer().apply {
            setAudioAttributes(AudioAttributes.Builder().build())
        }
        mediaPlayer?.setOnPreparedListener(app.iot.activity.ChatPlayerListener(this))
        mediaPlayer?.setOnCompletionListener(MediaCompletionLogListener())
        mediaPlayer?.setOnErrorListener(app.iot.activity.ChatPlayerErrorListener())

        //语音播放器-----------------------------------
        exoPlayer = ExoPlayer.Builder(applicationContext).build()
        // Assigned before addListener. onStop removes this same object, and lifecycle order
        // guarantees onStart has run first.
        playListener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                when (playbackState) {
                    Player.STATE_IDLE -> KLog.e("zhyApp", "Player.STATE_IDLE")

                    Player.STATE_BUFFERING -> KLog.e("zhyApp", "Player.STATE_BUFFERING")

                    // STATE_READY can be reached again after buffering. Each time, playback is
                    // resumed and the old enhancer is released before a new one is attached to the
                    // current audio session with targetGain.
                    Player.STATE_READY -> {
                        KLog.e("zhyApp", "Player.STATE_READY")
                        exoPlayer?.play()
                        exoPlayer?.audioSessionId?.let { id ->
                            loudnessEnhancer?.release()
                            val e = LoudnessEnhancer(id)
                            loudnessEnhancer = e
                            e.setEnabled(true)
                            e.setTargetGain(targetGain)
                        }
                    }

                    // Clears the playing flag on the item and redraws the whole list; playingItem
                    // itself keeps pointing at that item.
                    Player.STATE_ENDED -> {
                        playingItem?.bean?.playing = false
                        adapter.notifyDataSetChanged()
                        KLog.e("zhyApp", "Player.STATE_ENDED")
                    }
                }
            }
        }
        exoPlayer?.addListener(playListener)
    }

    /**
     * Tears down in this order: the countdown, the recorder, both players, the loudness enhancer,
     * and finally super.
     */
    override fun onStop() {
        //倒计时
        countdownTimer?.cancel()
        countdownTimer = null

        recorder?.stop()
        recorder?.release()
        recorder = null
        recording = false

        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
        exoPlayer?.removeListener(playListener)
        exoPlayer?.stop()
        exoPlayer?.release()
        exoPlayer = null
        loudnessEnhancer?.release()
        loudnessEnhancer = null
        super.onStop()
    }

    /**
     * After a normal onStop, both players are already null, so those lines do nothing.
     * voiceRecorder is released only here.
     */
    override fun onDestroy() {
        mediaPlayer?.release()
        mediaPlayer = null

        exoPlayer?.release()
        exoPlayer = null

        voiceRecorder?.release()
        voiceRecorder = null
        super.onDestroy()
    }

    /**
     * Each of the four create*File methods builds cacheDir/audio_<userId>/<macaddress>.<ext>. For
     * example, user 42 with address AA gives cacheDir/audio_42/AA.aac. There is one file per user,
     * device and format, so each new recording overwrites the last. uploadVoice reads the .aac
     * one.
     */
    fun createArmFile(): File {
        val fileName: String = "/audio_" + BaseApplication.getUserId() + "/" + device?.macaddress + ".arm"
        return java.io.File(ApplicationHolder.application.cacheDir, fileName)
    }

    fun createAacFile(): File {
        val fileName: String = "/audio_" + BaseApplication.getUserId() + "/" + device?.macaddress + ".aac"
        return java.io.File(ApplicationHolder.application.cacheDir, fileName)
    }

    fun createWavFile(): File {
        val fileName: String = "/audio_" + BaseApplication.getUserId() + "/" + device?.macaddress + ".wav"
        return java.io.File(ApplicationHolder.application.cacheDir, fileName)
    }

    fun createPcmFile(): File {
        val fileName: String = "/audio_" + BaseApplication.getUserId() + "/" + device?.macaddress + ".pcm"
        return java.io.File(ApplicationHolder.application.cacheDir, fileName)
    }

    /**
     * True while the newest messages are in view; the scroll listener sets and clears it.
     */
    var stickToBottom: Boolean = true

    //重新拉取
    fun reloadFromStart() {
        val par = pager
        if (par != null) {
            page = 1
            val service = NetClient.getInstance().retrofit.create(IotApiService::class.java)
            par.loadPage(1, -1, service.messageList(SignedParams().apply { params = buildPageParams() }.buildSignedParams()))
        }
        binding.recyclerView.smoothScrollToPosition(0)
        binding.btNew.visibility = View.GONE
        ix = 0
    }

    var ix = 0
    /**
     * A 1-based page number that buildPageParams sends as a string.
     */
    var page = 1
    private val pageLimit = 20

    /**
     * Reads page when called. For example, with page = 1 it sends "page" = "1" and "limit" = "20",
     * along with the user id and the group id.
     */
    fun buildPageParams(): HashMap<String?, String?> =
        hashMapOf(
            "userid" to BaseApplication.getUserId(), "im_group_id" to device?.im_group_id,
            "page" to page.toString(), "limit" to pageLimit.toString(),
        )

    var needHistory = false

    @Suppress("UNCHECKED_CAST")
    fun bindMessageList(
        holder: BaseQuickAdapter<*, *>,
        jsonResultBean: JsonResultListBeanNew<*>
    ) {
        var list1: ArrayList<ImMessageBean> = (jsonResultBean.data?.list as ArrayList<ImMessageBean>?) ?: arrayListOf()
        if (list1.size == 0) return

        val list = ArrayList<ChatMessageItem>()
        run {
            var sameCount = 0
            var i = 0
            val s = list1.size
            while (i < s) {
                //缓存语音
                val bean = list1[i]
                val cached = voiceTextCache[bean.im_message_id]
                cached?.let {
                    bean.voice2text = it.voice2text
                    bean.showText = it.showText
                }

                val i1 = i + 1
                if (i1 == list1.size) {
                    list.add(toChatItem(list1[i]))
                    break
                }

                val curr = list1[i]
                val next = list1[i1]
                if (curr.sender_id == next.sender_id) {
                    val cur = toChatItem(list1[i])
                    list.add(cur)

                    // Example: with six messages in a row from one sender, each within 300 of the
                    // next, the first four labels are hidden (counts 1 to 4). The fifth is shown
                    // and resets the count, and the sixth is then hidden again.
                    if (curr.sent_time.toLong() - next.sent_time.toLong() < 300L) {
                        cur.showTime = false

                        // Within runs of hidden labels, every fifth one is shown again and the
                        // count restarts. A shown label (a long gap or a sender change) resets it too.
                        if (++sameCount >= 5) {
                            cur.showTime = true
                            sameCount = 0
                        } // 达到5，下次重置
                    } else {
                        sameCount = 0
                    }
                } else {
                    list.add(toChatItem(list1[i]))
                    sameCount = 0
                }
                i = i1
            }
        }

        (holder as BaseMultiItemQuickAdapter<ChatMessageItem, *>).setNewData(list)
    }

    /**
     * Starts the MediaPlayer as soon as it has prepared.
     */
    private inner class ChatPlayerListener(private val context: DeviceCareChatActivity) : MediaPlayer.OnPreparedListener {
        override fun onPrepared(mp: MediaPlayer) {
            KLog.e("zhyApp", "onPrepared")
            mp.start()
        }
    }

    /**
     * Logs the error code. Returning true marks the error as handled, so Android does not then
     * call the completion listener.
     */
    private class ChatPlayerErrorListener : MediaPlayer.OnErrorListener {
        override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
            MediaLog.d("what:$what extra:$extra")
            when (what) {
                MediaPlayer.MEDIA_ERROR_TIMED_OUT -> MediaLog.d("读取错误")
                MediaPlayer.MEDIA_ERROR_SERVER_DIED -> MediaLog.d("服务错误")
                MediaPlayer.MEDIA_ERROR_UNKNOWN -> MediaLog.d("未知错误")
                else -> MediaLog.d("未知错误")
            }
            return true
        }
    }

    /**
     * Leaves the care group once the leave dialog of DeviceCareChatClickListener (action 4) is
     * confirmed.
     */
    fun leaveReport() {
        // 返回，同时调用离开照护
        val service = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        // The device id is sent along with the user and the group.
        val params = SignedParams()
        params.putParam("userid", BaseApplication.getUserId())
        params.putParam("im_group_id", device?.im_group_id)
        params.putParam("deviceid", device?.id)
        // The screen closes only when the leave request reports success.
        service.leaveGroup(params.buildSignedParams()).autoDisposeSingle(this)
            .subscribe(DeviceCareChatLeaveObserver(this))
    }

    // 上传语音文件
    fun uploadVoice(time: String) {
        KLog.e("zhyApp", "start upLoadFile")
        try {
            val service = NetClient.getInstance().retrofit.create(IotApiService::class.java)
            val params = SignedParams()
            params.putParam("userid", BaseApplication.getUserId())
            params.putParam("im_group_id", device?.im_group_id)
            params.putParam("duration", time)
            val hashParams = params.buildSignedParams()
            val partList = service.sendAudio(
                BaseApplication.getUserId().toRequestBody("text/plain".toMediaTypeOrNull()),
                hashParams["timestamp"]!!.toRequestBody("text/plain".toMediaTypeOrNull()),
                hashParams["sign"]!!.toRequestBody("text/plain".toMediaTypeOrNull()),
                device?.im_group_id!!.toRequestBody("text/plain".toMediaTypeOrNull()),
                time.toRequestBody("text/plain".toMediaTypeOrNull()),
                MultipartBody.Part.createFormData(
                    "file",
                    DateUtils.format(getServerTimeMillis(), "yyyy-MM-dd HH:mm:ss") + ".aac",
                    createAacFile().asRequestBody("multipart/form-data".toMediaTypeOrNull())
                )
            )
            partList.autoDisposeSingle(this).subscribe(DeviceCareChatObserver(this, 1))
        } catch (e: Exception) {
            e.printStackTrace()
            KLog.e("zhyApp", e.toString())
            ToastUtils.cancel()
        }
    }


    /**
     * Posts the played report for one message. A failure goes to NetClient.handleError, and the
     * item is then left unchanged.
     */
    fun markMessageRead(i: Int, bean: ImMessageBean) {
        val baseObserver = object : ResultObserver<Any> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(o: Any) {
                // The item is only marked as played when the server accepts the request. The
                // position i is the one captured when playback started.
                if (NetClient.checkResult(o as JsonResultBeanNew<*>)) {
                    bean.is_play = "1"
                    adapter.notifyItemChanged(i)
                }
            }

            override fun onError(e: Throwable) {
                NetClient.handleError(e)
            }

            override fun onComplete() {
            }
        }

        val service = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val params = SignedParams()
        params.putParam("userid", BaseApplication.getUserId())
        params.putParam("im_message_id", bean.im_message_id)
        service.played(params.buildSignedParams()).autoDisposeSingle(this).subscribe(baseObserver)
    }

    /**
     * Recomputed on every read from the server-adjusted clock.
     */
    private val localTimeStr get() = DateUtils.format(getServerTimeMillis(), "yyyy-MM-dd HH:mm:ss")

    /**
     * ChatSendExtension builds the outgoing bean and sends it with the given client and observer.
     * The bean is placed at index 0, the bottom of the reversed list, and then the input is
     * cleared and the list jumps to it.
     */
    private fun sendTextContent(text: String) {
        val bean = ChatSendExtension.sendTextContent(
            text,
            apiClient = { NetClient.getInstance().retrofit.create(IotApiService::class.java) },
            observer = { VoiceOpponentTypeObserver<DeviceCareChatActivity>(it, BaseApplication.getUserId()) },

            sessionUserId = BaseApplication.getUserId(),
            imGroupId = { device?.im_group_id ?: "" },
            lifecycleOwner = this,
            myDeviceId = device?.id,
            lastHistoryId = { adapter.getItem(0) as ChatMessageItem? },
            messageTypeVoice = "voice",
            messageTypeText = "text",
            senderTypeUser = "user",
            timestamp = localTimeStr
        )
        adapter.addData(0, bean)
        binding.etContent.setText("")
        binding.recyclerView.scrollToPosition(0)
    }

    /**
     * Sends what the album (1004), video (1006) or file (1011) picker returned, or the photo that
     * the camera (1009) wrote to its cache file.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed picker sends nothing.
        if (resultCode != RESULT_OK) return
        val type = when (requestCode) {
            1004, 1009 -> "picture"
            1006 -> "video"
            1011 -> "file"
            else -> return
        }
        // When the camera is given EXTRA_OUTPUT, it writes the photo to that file instead of
        // returning a URI, so 1009 reads the fixed cache file. The other requests use data.data
        // and stop if it is null.
        val uri = if (requestCode == 1009) android.net.Uri.fromFile(File(cacheDir, "chat_camera_temp.jpg")) else data?.data ?: return
        // An empty group id is sent when device is null.
        ChatSendExtension.sendFile(this, uri, type, device?.im_group_id ?: "",
            VoiceOpponentTypeObserver<DeviceCareChatActivity>(this, BaseApplication.getUserId()))
    }

    /**
     * Assigned in onStart and removed from the player in onStop.
     */
    lateinit var playListener: Player.Listener
}
