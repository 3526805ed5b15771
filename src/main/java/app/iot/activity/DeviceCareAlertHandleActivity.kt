/*
 * Shows a device's care-alert conversation as a list with the newest message at the bottom, plays
 * its voice messages, records and uploads new audio, and lets the user handle the alert or leave.
 * The list pages through the pager, and onMessagesLoaded merges each returned page into the
 * adapter. playItem, stopPlayback and the player listener share playingItem, currentIndex and
 * isPlaybackActive; when a clip ends, playPrevious moves on toward newer messages. onStart builds
 * the timer and player and onStop releases them, so playback works only while the screen is
 * started. Event-bus channels, a scroll listener and several listener classes feed events back
 * into these methods.
 */
package app.iot.activity

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.PermissionChecker
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import audio.VoiceRecorderHandle
import app.ui.listener.AlertMessageItem
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.net.JsonResultListBeanNew
import com.socks.library.KLog
import com.view.VolumeLevelDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.utils.ApplicationHolder
import com.utils.formatDate
import com.utils.handleError
import app.listener2.Colors
import app.listener2.DialogActionListener
import eventbus.LiveEventBus
import ipcamera.util.CameraV2Helpers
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
import kotlin.jvm.internal.Ref
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.autoDisposeSingle
import zhy.iot.getServerTimeMillis
import zhy.iot.adapter.ChatAlertMessageAdapter
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.ImAlertMessageBean
import zhy.iot.databinding.ActivityDeviceCareAlertHandleBinding

class DeviceCareAlertHandleActivity : BaseBindingActivity<ActivityDeviceCareAlertHandleBinding>(ActivityDeviceCareAlertHandleBinding::inflate) {

    var lastSpeed: Float? = null
    var isLoaded = false
    @JvmField val loading = AtomicBoolean(false)
    lateinit var playListener: Player.Listener
    /**
     * Cleared by the scroll listener when the newest row scrolls out of view, set again when it is
     * fully visible, and reset to true on every page load.
     */
    @JvmField var autoScroll = true //启用自动调整滚动
    /**
     * Only cleared here, by resetToNewest.
     */
    @JvmField var unreadCount = 0
    /**
     * Registered only on API 36 and above; older versions catch the back key in onKeyDown, so both
     * paths open the same exit dialog.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            showExitDialog()
        }
    }

    /**
     * 当前设备信息
     */
    @JvmField var device: DeviceBean? = null
    /**
     * Position 0 holds the newest message; the reversed layout draws it at the bottom.
     */
    @JvmField val adapter = ChatAlertMessageAdapter()
    /**
     * buildQueryParams reads this value as the requested page number.
     */
    var page = 1

    /**
     * 数据加载器
     */
    var pager: LoadMoreCallback? = null

    /**
     * 录音工具
     */
    @JvmField var recorder: VoiceRecorderHandle? = null

    /**
     * 声音音量大小
     */
    @JvmField var volumeDialog: VolumeLevelDialog? = null

    /**
     * 单比文件播放器
     */
    @JvmField var player: ExoPlayer? = null

    /**
     * 连续播放
     */
    @JvmField var isPlaybackActive = false

    /**
     * 播放速度
     */
    @JvmField var playbackSpeed = 1.0f

    /**
     * 用户主动暂停播放
     */
    @JvmField var userPaused = false

    /**
     * 播放录音计时器
     */
    @JvmField var timer: RecorderCountDownTimer? = null

    /**
     * 当前正在播放录音的数据
     */
    @JvmField var playingItem: AlertMessageItem? = null

    /**
     * 当前播放的录音在列表中的位置
     */
    @JvmField var currentIndex = 0

    /**
     * start passes the device under the "DEVICE_BEAN" key, which onCreate and onNewIntent read
     * back.
     */
    companion object {
        fun start(context: Context, bean: DeviceBean?) {
            CameraV2Helpers.startActivityWithBean(
                context,
                DeviceCareAlertHandleActivity::class.java,
                "DEVICE_BEAN",
                bean
            )
        }

        /**
         * 按发送者把消息包装为对应类型的列表条目
         */
        fun wrapMessage(bean: ImAlertMessageBean): AlertMessageItem {
            // 判断是否是自己 发送的报警，如果是则为自己的报警
            if (bean.sender_type == "user" && CameraV2Helpers.isCurrentAccount(
                    BaseApplication,
                    bean.sender_id
                )
            ) {
                // For example, a "user" message whose sender_id is the logged-in account becomes
                // TYPE_ONE, a "system" one becomes TYPE_THREE, and a "user" message from another
                // account becomes TYPE_TWO.
                return AlertMessageItem(AlertMessageItem.TYPE_ONE, bean)
            }
            if (bean.sender_type == "system") {
                return AlertMessageItem(AlertMessageItem.TYPE_THREE, bean)
            }
            return AlertMessageItem(AlertMessageItem.TYPE_TWO, bean)
        }
    }

    /**
     * 自动播放按钮样式
     */
    fun updateButtonStyle() {
        // The stroke and text colours show whether continuous playback is on.
        if (isPlaybackActive) {
            binding.btAutoPlay.strokeColor = ColorStateList.valueOf(Colors.TEAL)
            binding.btAutoPlay.setTextColor(Colors.TEAL)
        } else {
            binding.btAutoPlay.strokeColor = ColorStateList.valueOf(Colors.GRAY)
            binding.btAutoPlay.setTextColor(Colors.DARK)
        }
    }

    /**
     * 播放上一个
     */
    fun playPrevious() {
        // Does nothing outside continuous mode, so a single clip stops when it ends.
        if (!isPlaybackActive) {
            return
        }
        // Decrementing moves toward index 0, the newest message, so after a clip ends playback
        // goes on to the next newer one and stops after index 0.
        currentIndex--
        if (currentIndex < 0) return
        val item = adapter.getItem(currentIndex) as? AlertMessageItem
        // System entries carry no audio, so the method recurses past them, one index at a time.
        if (item?.bean?.sender_type == "system") {
            playPrevious()
            return
        }
        playItem(currentIndex)
    }

    /**
     * 构造相对固定路径的文件, 路径 cacheDir/audio_userId/macAddress.aac
     */
    val aacFile
        get() = File(
            ApplicationHolder.application.cacheDir,
            "/audio_${BaseApplication.userId}/${device?.macaddress}.aac"
        )

    /**
     * 构造相对固定路径的文件, 路径 cacheDir/audio_userId/macAddress.pcm
     */
    val pcmFile
        get() = File(
            ApplicationHolder.application.cacheDir,
            "/audio_${BaseApplication.userId}/${device?.macaddress}.pcm"
        )

    /**
     * 查询设备告警状态
     */
    fun loadDeviceState() {
        // Sends the user id and device id as signed parameters; CareAlertStateObserver gets the
        // result, and the request is disposed with the activity.
        val service = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val params = SignedParams().also { params ->
            CameraV2Helpers.putUserId(BaseApplication, params, "userid")
            params.putParam("deviceid", device?.id)
        }
        service.getDevAlertList(params.buildSignedParams())
            .autoDisposeSingle(this)
            .subscribe(CareAlertStateObserver(this))
    }

    /**
     * 查询参数
     */
    fun buildQueryParams() = hashMapOf(
        "userid" to BaseApplication.userId,
        "im_group_id" to device?.im_group_id,
        "page" to page.toString(),
        "limit" to "20"
    )

    /**
     * 列表重置到最新
     */
    fun resetToNewest() {
        // Only runs once onCreate has created the pager; it reloads page 1 instead of fetching
        // older pages.
        pager?.also {
            page = 1
            // 构造 Service
            val service = NetClient.getInstance().retrofit
                .create(IotApiService::class.java)
            val param = SignedParams()
            param.params = buildQueryParams()
            it.loadPage(
                1,
                -1,
                service.getAlertMessageList(param.buildSignedParams())
            )
        }
        // 滚动到最新消息
        binding.recyclerView.smoothScrollToPosition(0)
        // Scrolling to position 0 shows the newest message, so the new-message button and its
        // count are cleared.
        binding.btNew.visibility = View.GONE
        unreadCount = 0
    }

    /**
     * 播放录音文件
     */
    fun playItem(index: Int) {
        // Any exception is printed and the rest of the setup is skipped, leaving the player idle.
        try {
            // Passing false keeps continuous mode on while the previous clip's playing flag is
            // cleared.
            stopPlayback(false)
            currentIndex = index
            playingItem = adapter.getItem(index) as? AlertMessageItem
            // playing is set before the row is redrawn, so the adapter can mark it as active.
            playingItem?.bean?.playing = true
            // 播放地址
            val url = "https://media.example/" + playingItem?.bean?.content
            val item = MediaItem.fromUri(url)
            // 设置已播放标记
            playingItem?.bean?.also { markAsRead(index, it) }
            // prepare only loads the clip; the STATE_READY branch of the listener built in onStart
            // calls play(). If onStop has released the player, player is null and nothing plays.
            player?.setMediaItem(item)
            player?.prepare()
            // 滚动到播放位置
            binding.recyclerView.smoothScrollToPosition(index)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 消息加载完成（初始/加载更多/刷新）
     */
    @Suppress("UNCHECKED_CAST")
    fun onMessagesLoaded(
        quickAdapter: BaseQuickAdapter<*, *>,
        jrlbn: JsonResultListBeanNew<*>
    ) {
        // Merges a page into the list. Precondition: every existing item has a non-null bean,
        // because of the !! below.
        val adapter = quickAdapter as BaseMultiItemQuickAdapter<AlertMessageItem, *>
        // 恢复默认位置
        autoScroll = true
        val newData = (jrlbn.data?.list as List<ImAlertMessageBean>?) ?: arrayListOf()
        // An empty page leaves the list and playback untouched.
        if (newData.size == 0) return
        val oldData = adapter.data
        // 首次载入
        if (oldData.isEmpty()) {
            adapter.setNewData(newData.map { wrapMessage(it) })
            return
        }
        // Message ids are numeric and pages come newest first, so oldFirstId is the newest id on
        // screen.
        val oldFirstId = oldData[0].bean!!.alert_message_id
        val newFirstId = newData[0].alert_message_id
        val newLastId = newData[newData.size - 1].alert_message_id
        // 连续
        if (newLastId - oldFirstId <= 1) {
            // 相同则不处理
            if (oldFirstId == newFirstId) {
                return
            }
            // 在新数据中查找当前列表第一条的位置
            val index = newData.indexOfFirst { it.alert_message_id == oldFirstId }
            // Example: the screen starts at id 100 and a page holds ids 103 down to 84. The page's
            // last id minus 100 is at most 1, and 100 sits at index 3, so 103, 102 and 101 are put
            // on top and currentIndex shifts by 3. If 100 is not in the page, indexOfFirst returns
            // -1 and the list is replaced.
            if (index > 0) {
                // 0 .. index 之前的消息需要添加
                val addList = newData.subList(0, index).map { wrapMessage(it) }
                // 添加
                adapter.addData(0, addList)
                // 插入后播放消息的序号随之后移
                currentIndex += addList.size
                // Shifting currentIndex keeps it on the same clip after the insert.
                adapter.notifyDataSetChanged()
                // 滚动到最新消息
                binding.recyclerView.smoothScrollToPosition(0)
            } else {
                // 全新记录
                adapter.setNewData(newData.map { wrapMessage(it) })
            }
        } else {
            // 不连续直接更新即可
            adapter.setNewData(newData.map { wrapMessage(it) })
        }
        // 未被用户暂停且处于连续播放时，自动继续播放
        if (!userPaused && isPlaybackActive && player?.isPlaying == false) {
            if (playingItem == null) {
                playItem(0)
            } else {
                playItem(currentIndex)
            }
        }
    }

    /**
     * 刷新关注消息
     */
    fun refreshMessages() {
        // Sends the user and device ids to knowDevAlert; ResultLoggingObserver gets the result and
        // the list does not change.
        val service = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val params = SignedParams().also { params ->
            CameraV2Helpers.putUserId(BaseApplication, params, "userid")
            params.putParam("deviceid", device?.id)
        }
        service.knowDevAlert(params.buildSignedParams())
            .autoDisposeSingle(this)
            .subscribe(ResultLoggingObserver())
    }

    /**
     * 标记语音已播放，markIndex 为其在列表中的位置
     */
    fun markAsRead(markIndex: Int, bean: ImAlertMessageBean) {
        // The played flag is sent for one message id; MessagePlayObserver gets the bean and its
        // list position to update that row once the call returns.
        val service = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val params = SignedParams().also { params ->
            params.putParam("userid", BaseApplication.userId)
            params.putParam("alert_message_id", bean.alert_message_id.toString())
        }
        // 设置已读
        service.alertPlayed(params.buildSignedParams())
            .autoDisposeSingle(this)
            .subscribe(MessagePlayObserver(bean, this, markIndex, 0))
    }

    /**
     * 显示退出弹框
     */
    fun showExitDialog() {
        // Not cancelable, so only the three buttons close the dialog; the negative and neutral
        // buttons share the same listener code.
        MaterialAlertDialogBuilder(this)
            .setCancelable(false)
            .setTitle(getString(R.string.tip))
            .setMessage(R.string.device_help_need_check2)
            .setPositiveButton(
                R.string.care_sos_group_is_exit,
                CareAlertDialogListener(this, 0)
            )
            .setNegativeButton(
                getString(R.string.is_cancel), DialogActionListener(26)
            )
            .setNeutralButton(R.string.view_continue, DialogActionListener(26))
            .create()
            .show()
    }

    /**
     * 停止播放，resetPlaying 为 true 时同时重置连续播放状态
     */
    fun stopPlayback(resetPlaying: Boolean) {
        // stop() runs only while audio is playing, but the playing flag below is cleared in either
        // case.
        if (player?.isPlaying == true) {
            player?.stop()
        }
        playingItem?.also {
            it.bean?.playing = false
            // The position is looked up again, so the redrawn row is correct even after inserts
            // moved the item.
            adapter.notifyItemChanged(adapter.data.indexOf(playingItem))
        }
        // Only a full reset clears playingItem, which makes onMessagesLoaded start again from
        // index 0.
        if (resetPlaying) {
            playingItem = null
            isPlaybackActive = false
            updateButtonStyle()
        }
    }

    /**
     * 上传音频消息
     */
    fun uploadAudio(time: String) {
        KLog.e("IotApp", "start upLoadFile")
        // Any failure, including a null im_group_id hitting the !! below, is logged and passed to
        // handleError instead of sending a request.
        try {
            val params = SignedParams().also { params ->
                params.putParam("userid", BaseApplication.userId)
                params.putParam("im_group_id", device?.im_group_id)
                params.putParam("duration", time)
            }
            // The signature covers userid, im_group_id and duration; the timestamp and sign it
            // produces are sent as separate text parts.
            val signedParams = params.buildSignedParams()

            val service = NetClient.getInstance().retrofit.create(IotApiService::class.java)

            // 调用 Retrofit 接口
            val textType = "text/plain".toMediaTypeOrNull()
            // The signed map must hold "timestamp" and "sign", or the !! throws into the catch
            // block.
            service.sendAlertAudio(
                BaseApplication.userId.toRequestBody(textType),
                signedParams["timestamp"]!!.toRequestBody(textType),
                signedParams["sign"]!!.toRequestBody(textType),
                device?.im_group_id!!.toRequestBody(textType),
                time.toRequestBody(textType),
                MultipartBody.Part.createFormData(
                    "file",
                    formatDate(getServerTimeMillis(), "yyyy-MM-dd HH:mm:ss") + ".aac",
                    aacFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                )
            ).autoDisposeSingle(this)
                .subscribe(UploadSubscriber())
        } catch (e: Exception) {
            e.printStackTrace()
            KLog.e("IotApp", e.toString())
            handleError()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On API 36 and above, back presses go to this callback; below that, onKeyDown handles
        // them.
        if (Build.VERSION.SDK_INT >= 36) {
            onBackPressedDispatcher.addCallback(this, backPressedCallback)
        }
        unusedFlagB = true
        // The device may be null, and the title then falls back to the default string.
        device = intent.getSerializableExtra("DEVICE_BEAN") as? DeviceBean
        TitleBarUtils.setTitle(this, device?.title ?: getString(R.string.device_help), null)
        TitleBarUtils.setBackListener(this, DeviceCareAlertHandleClickListener(this, 0))
        recorder = VoiceRecorderHandle()
        volumeDialog = VolumeLevelDialog(this)
        // The same listener class serves recorder state, load-more, refresh, volume and item-child
        // clicks, each through a new instance.
        recorder?.recorder?.setAudioStateCallback(CareAlertHandleListener(this))

        val layoutManager = LinearLayoutManager(this)
        // Reversed so position 0, the newest message, sits at the bottom like a chat.
        layoutManager.reverseLayout = true
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        adapter.setOnLoadMoreListener(CareAlertHandleListener(this), binding.recyclerView)
        // 滚动监听
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                val firstCompletelyVisibleItemPosition =
                    layoutManager.findFirstCompletelyVisibleItemPosition()
                val lastCompletelyVisibleItemPosition =
                    layoutManager.findLastCompletelyVisibleItemPosition()

                // Any position above 0 at the bottom edge means the user scrolled back into older
                // messages, so automatic scrolling stops.
                if (firstVisibleItemPosition > 0) {
                    autoScroll = false
                }
                // Values below 1 cover 0 (newest row fully visible) and -1 (no row fully visible);
                // either turns autoScroll back on and, if unread messages are pending, reloads the
                // newest page.
                if (firstCompletelyVisibleItemPosition < 1) {
                    autoScroll = true
                    if (binding.btNew.visibility == View.VISIBLE) {
                        resetToNewest()
                    }
                }
                KLog.e(
                    "IotApp",
                    "第一个看到的位置:$firstVisibleItemPosition,最后一个看到的位置:$lastVisibleItemPosition," + "第一个完全看到的位置:$firstCompletelyVisibleItemPosition,最后一个完全看到的位置:" + lastCompletelyVisibleItemPosition
                )
            }
        })
        // The integer selects which click action DeviceCareAlertHandleClickListener runs; codes 0
        // to 5 are used on this screen.
        binding.btNew.setOnClickListener(DeviceCareAlertHandleClickListener(this, 5))
        // 条目子控件点击
        adapter.run {
            setOnItemChildClickListener(CareAlertHandleListener(this@DeviceCareAlertHandleActivity))
        }
        // The pager must exist before resetToNewest does anything, and it is wired to this
        // activity's listeners before the first load.
        pager = LoadMoreCallback(adapter, this)
        pager?.replaceListener = CareAlertHandleListener(this)
        pager!!.run {
            refreshListener = CareAlertHandleListener(this@DeviceCareAlertHandleActivity)
            volumeLevelListener = CareAlertHandleListener(this@DeviceCareAlertHandleActivity)
            activityClickListener = DeviceCareAdapterCallbacks(this@DeviceCareAlertHandleActivity, 0)
        }
        // 请求第一页面数据
        page = 1
        // 构造 Service
        val service = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val params = SignedParams()
        params.params = buildQueryParams()
        // The first page loads with mode 0, while resetToNewest uses -1.
        pager!!.loadPage(
            1,
            0,
            service.getAlertMessageList(params.buildSignedParams())
        )
        // 没有录音权限时跳转申请权限
        if (PermissionChecker.checkSelfPermission(
                this,
                android.Manifest.permission.RECORD_AUDIO
            ) != PermissionChecker.PERMISSION_GRANTED
        ) {
            // The list still loads without the permission; only the permission screen is opened.
            PermissionActivity.launch(this, android.Manifest.permission.RECORD_AUDIO)
        }
        binding.btHandle.setOnClickListener(DeviceCareAlertHandleClickListener(this, 1))
        binding.btStopPlay.setOnClickListener(DeviceCareAlertHandleClickListener(this, 2))
        binding.btAutoPlay.setOnClickListener(DeviceCareAlertHandleClickListener(this, 3))
        binding.btSpeedPlay.setOnClickListener(DeviceCareAlertHandleClickListener(this, 4))

        // 录音处理函数
        val millis = Ref.LongRef()
        // The LongRef is a mutable holder that the touch listener keeps between its touch events.
        binding.btRecorder.setOnTouchListener(RecordTouchListener(this, millis, 0))
        val bus = LiveEventBus.Holder.instance
        // 等待新消息
        CameraV2Helpers.keyedChannel("CareMessage", device?.im_group_id, bus)
            .observe(this, CareAlertObserver(this, 0))
        // 添加消息事件
        bus.with("CareAlert")
            .observe(this, CareAlertObserver(this, 1))
    }

    override fun onDestroy() {
        // onStop has normally released the player already; both references are nulled so later
        // callbacks see null.
        player?.release()
        player = null
        recorder?.release()
        recorder = null
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Below API 36 the back key opens the exit dialog instead of closing the screen.
        if (Build.VERSION.SDK_INT < 36 && keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog()
            // super is skipped, so the default back handling does not run; the dialog decides.
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // Only the device is replaced; the loaded list stays as it was.
        device = intent.getSerializableExtra("DEVICE_BEAN") as? DeviceBean
        // 刷新关注消息
        refreshMessages()
    }

    /**
     * Runs on every return to the foreground, so the server state is queried each time the screen
     * is shown.
     */
    override fun onResume() {
        super.onResume()
        // 刷新关注消息
        refreshMessages()
        loadDeviceState()
    }

    override fun onStart() {
        super.onStart()
        // A new timer and player are built on every start, matching the release in onStop.
        timer = RecorderCountDownTimer(this)
        // 构造播放器
        player = ExoPlayer.Builder(applicationContext).build().also { player ->
            playListener = object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                    when (playbackState) {
                        Player.STATE_IDLE -> {
                            KLog.e("IotApp", "Player.STATE_IDLE")
                        }

                        Player.STATE_BUFFERING -> {
                            KLog.e("IotApp", "Player.STATE_BUFFERING")
                        }

                        Player.STATE_READY -> {
                            KLog.e("IotApp", "Player.STATE_READY")
                            // Starting playback here makes every prepare() from playItem play as
                            // soon as the clip is ready.
                            this@DeviceCareAlertHandleActivity.player?.play()
                        }

                        Player.STATE_ENDED -> {
                            // Every row is redrawn, because the finished item's position may have
                            // shifted since playback began.
                            playingItem?.bean?.playing = false
                            adapter.notifyDataSetChanged()
                            KLog.e("IotApp", "Player.STATE_ENDED")
                            // playPrevious only moves on in continuous mode.
                            playPrevious()
                        }
                    }
                }
            }.also {
                // 注册播放监听
                player.addListener(it)
            }
        }
    }

    override fun onStop() {
        // The timer is cancelled and dropped, so it cannot act on the screen after it stops.
        timer?.cancel()
        timer = null
        // The listener is detached before stopPlayback, so state changes caused by stop() do not
        // reach the list or continue playback. The player is then released, and onStart builds a new one.
        player?.removeListener(playListener)
        stopPlayback(false)
        player?.release()
        player = null
        super.onStop()
    }
}
