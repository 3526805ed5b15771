/*
 * Drives a care-device screen: it reads a DeviceBean from the launching Intent, shows role-gated
 * panels, loads device data over signed network requests and reacts to bus events keyed by the
 * device's group id or MAC address. Holding either record button feeds the shared
 * VoiceRecorderHandle, whose AAC output is uploaded by uploadAudio or uploadServiceAudio. Incoming
 * hex wave strings are parsed into a scrolling MPAndroidChart line, and hex blood pressure strings
 * are parsed into readings with a verdict. Timers and the ExoPlayer exist only between onStart and
 * onStop, so every use of them goes through a null-safe call. Most click, touch and response
 * handling is delegated to listener classes built with this activity and a numeric code.
 */
package app.iot.activity

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.PermissionChecker
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import audio.VoiceRecorderHandle
import eventbus.LiveEventBus
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.socks.library.KLog
import com.utils.ApplicationHolder
import com.utils.DateUtils
import com.utils.SpUtils
import com.utils.ToastUtils
import com.view.VolumeLevelDialog
import io.reactivex.Observable
import ipcamera.activity.TimeoutCountDownTimer
import java.io.File
import java.util.Locale
import kotlin.jvm.internal.Ref
import java.util.concurrent.atomic.AtomicBoolean
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.autoDispose
import zhy.iot.nowMillis
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.AlertGroupMemberBean
import zhy.iot.bean.ImMessageBean
import zhy.iot.databinding.ActivityDeviceCarePlayBinding

/**
 * Inflates its layout through ActivityDeviceCarePlayBinding::inflate passed to the base class, so
 * binding is usable from onCreate onward.
 */
class DeviceCarePlayActivity : BaseBindingActivity<ActivityDeviceCarePlayBinding>(
    ActivityDeviceCarePlayBinding::inflate
) {

    /**
     * Built only for admins in onCreate; it stays null for other roles, so every use is null-safe.
     */
    @JvmField var careTipDialog: AlertDialog? = null

    var lastValue: Float? = null
    /**
     * Set true on a press that passes the debounce, and read on release so stopRecord is only
     * called after a recording was started.
     */
    var isRecording = false
    /**
     * Mirrors the last toggle made by rlPlay's click handler; pause and play calls made elsewhere
     * do not update it.
     */
    var isPlaybackPaused: Boolean = false


    /**
     * Same object as the single data set in the chart's LineData, kept so onDestroy can drop the
     * reference.
     */
    private var bloodDataSet: LineDataSet? = null
    private val dataList = ArrayList<Any>()
    /**
     * Cleared in refreshCareData just before the emergency contact request, so the response
     * handler refills it instead of appending duplicates.
     */
    val memberList = ArrayList<AlertGroupMemberBean>()
    @JvmField val isUploading = AtomicBoolean(false)
    /**
     * Entry list handed to the wave LineDataSet in onCreate; onDestroy clears it together with
     * chartTimeOffset.
     */
    private val chartEntries = ArrayList<Entry>()
    /**
     * Taken from the "DEVICE_BEAN" extra in onCreate and replaced in onNewIntent; all role checks
     * read dev_role from it, and a null bean makes every check false.
     */
    @JvmField var deviceBean: DeviceBean? = null
    var mViewEmpty: View? = null
    /**
     * Value of the "TO_CHAT" extra: 1 opens chat, 2 the service screen, 3 the alert handling
     * screen; 0 or any other value stays here.
     */
    private var targetPage: Int = 0
    /**
     * Non-null only between onStart and onStop; onStop releases it and the next onStart builds a
     * fresh one.
     */
    var player: ExoPlayer? = null
    private lateinit var playListener: Player.Listener
    /**
     * Message whose audio is playing; when playback reaches STATE_ENDED its im_message_id is
     * reported as played.
     */
    var currentImMessage: ImMessageBean? = null
    @JvmField var audioRecorder: VoiceRecorderHandle?= null
    @JvmField var volumeDialog: VolumeLevelDialog?= null
    /**
     * X offset in chart units for the next wave packet; each packet moves it forward by 1000.
     */
    private var chartTimeOffset = 0
    var heartTimer: TimeoutCountDownTimer? = null
    var bloodTimer: RecorderTimer? = null
    var sosTimer: RecorderServiceTimer? = null


    companion object {
        /**
         * Puts the bean under "DEVICE_BEAN" and the target under "TO_CHAT", the keys read back by
         * onCreate and onNewIntent.
         */
        fun start(context: Context, deviceBean: DeviceBean?, toChat: Int) {
            val intent = Intent(context, DeviceCarePlayActivity::class.java)
            intent.putExtra("DEVICE_BEAN",deviceBean)
            intent.putExtra("TO_CHAT",toChat)
            context.startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The safe cast yields null when the extra is missing or of another type, and later code
        // tolerates a null bean.
        deviceBean = intent.getSerializableExtra("DEVICE_BEAN") as? DeviceBean
        targetPage = intent.getIntExtra("TO_CHAT",0)

        audioRecorder = VoiceRecorderHandle()
        volumeDialog = VolumeLevelDialog(this)
        // Recorder state changes go to DeviceCarePlayListener, which gets this activity as its
        // only argument.
        audioRecorder?.recorder?.setAudioStateCallback(DeviceCarePlayListener(this))

        binding.srl.setColorSchemeResources(R.color.red,R.color.yellow,R.color.blue)
        binding.srl.setOnRefreshListener {
            refreshCareData()
            binding.srl.isRefreshing = false
        }
        // DeviceCarePlayListener, the listener class of the same refresh, replaces the one above.
        binding.srl.setOnRefreshListener(DeviceCarePlayListener(this))

        TitleBarUtils.setDefaultBackListener(this)
        deviceBean?.title?.let { TitleBarUtils.setTitle(this,it,null) }
        deviceBean?.id?.let {
            binding.tvId.text = "ID:$it"
        }
        deviceBean?.station_name?.let {
            binding.tvId.append("\n$it")
        }
        // Only admins get the more icon and the first-use tips dialog.
        if (deviceBean?.dev_role?.admin == 1){
            TitleBarUtils.setRightIcon(this,R.drawable.ic_more, DeviceCarePlayClickListener(this, 2))
            // Each flag is stored per device id, so tips dismissed for one device still show for
            // another.
            val showTip1 = SpUtils.getBoolean(null, "ShowCareTip1_${deviceBean?.id}")
            val showTip2 = SpUtils.getBoolean(null, "ShowCareTip2_${deviceBean?.id}")
            val showTip3 = SpUtils.getBoolean(null, "ShowCareTip3_${deviceBean?.id}")
            val showTip4 = SpUtils.getBoolean(null, "ShowCareTip4_${deviceBean?.id}")

            val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_care_tip,null)
            val rlSos = dialogView.findViewById<RelativeLayout>(R.id.rl_sos)
            val rlWakeup = dialogView.findViewById<RelativeLayout>(R.id.rl_wakeup)
            val rlChat = dialogView.findViewById<RelativeLayout>(R.id.rl_chat)
            val rlSet = dialogView.findViewById<RelativeLayout>(R.id.rl_set)
            val tvKnow = dialogView.findViewById<TextView>(R.id.tv_know)
            // The dialog is created without content and gets the inflated tip layout through
            // setView before it is shown.
            careTipDialog = MaterialAlertDialogBuilder(this)
                .setCancelable(true)
                .create()
            careTipDialog?.setView(dialogView)

            // A section is hidden once its flag is true; the handler set on the next lines is
            // overridden by the tip listener set after it.
            rlSos.isVisible = !showTip1
            rlSos.setOnClickListener {
                SpUtils.putValue(null, "ShowCareTip1_${deviceBean?.id}", true)
                rlSos.isVisible = false
                if (rlSos.isGone && rlWakeup.isGone && rlChat.isGone && rlSet.isGone){
                    careTipDialog?.dismiss()
                }
            }
            // A view keeps one click listener, so this DeviceCarePlayTipClickListener replaces the
            // lambda above; it receives the clicked section first, the other three after it, and
            // the tip index 0.
            rlSos.setOnClickListener(DeviceCarePlayTipClickListener(this, rlSos, rlWakeup, rlChat, rlSet, 0))
            rlWakeup.isVisible = !showTip2
            rlWakeup.setOnClickListener {
                SpUtils.putValue(null, "ShowCareTip2_${deviceBean?.id}", true)
                rlWakeup.isVisible = false
                if (rlSos.isGone && rlWakeup.isGone && rlChat.isGone && rlSet.isGone){
                    careTipDialog?.dismiss()
                }
            }
            rlWakeup.setOnClickListener(DeviceCarePlayTipClickListener(this, rlWakeup, rlSos, rlChat, rlSet, 1))
            rlChat.isVisible = !showTip3
            rlChat.setOnClickListener {
                SpUtils.putValue(null, "ShowCareTip3_${deviceBean?.id}", true)
                rlChat.isVisible = false
                if (rlSos.isGone && rlWakeup.isGone && rlChat.isGone && rlSet.isGone){
                    careTipDialog?.dismiss()
                }
            }
            rlChat.setOnClickListener(DeviceCarePlayTipClickListener(this, rlChat, rlSos, rlWakeup, rlSet, 2))
            rlSet.isVisible = !showTip4
            rlSet.setOnClickListener {
                SpUtils.putValue(null, "ShowCareTip4_${deviceBean?.id}", true)
                rlSet.isVisible = false
                if (rlSos.isGone && rlWakeup.isGone && rlChat.isGone && rlSet.isGone){
                    careTipDialog?.dismiss()
                }
            }
            rlSet.setOnClickListener(DeviceCarePlayTipClickListener(this, rlSet, rlSos, rlWakeup, rlChat, 3))

            // Closes the dialog without saving any flag, so unseen tips appear again on the next
            // launch.
            tvKnow.setOnClickListener {
                careTipDialog?.dismiss()
            }
            // The dialog shows only if at least one of the four tips is still unseen; for example
            // flags true, true, false, true show it with only rlChat visible.
            if (showTip1 && showTip2 && showTip3 && showTip4){
                careTipDialog?.dismiss()
            } else {
                careTipDialog?.show()
            }
        }
        // Recording needs RECORD_AUDIO; when it is missing the request is delegated to
        // PermissionActivity instead of being made here.
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
            != PermissionChecker.PERMISSION_GRANTED
        ) {
            PermissionActivity.launch(this,Manifest.permission.RECORD_AUDIO)
        }

        // Copies the bare device id, not the "ID:" text or the station name, to the clipboard with
        // label "id".
        binding.tvId.setOnClickListener {
            deviceBean?.id?.let {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("id", it))
            }
        }

        // 两个按住录音的按钮共用同一个防重复点击的时间戳
        var lastTouchTime = System.currentTimeMillis()
        binding.cvService.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    val currentTime = System.currentTimeMillis()
                    if (currentTime - lastTouchTime >= 1000) {
                        lastTouchTime = currentTime
                        isRecording = true
                        volumeDialog?.show()
                        audioRecorder?.recorder?.startRecord(getPcmFile().absolutePath)
                        sosTimer?.start()
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    sosTimer?.cancel()
                    if (isRecording) {
                        audioRecorder?.recorder?.stopRecord()
                    }
                }
            }
            true
        }
        binding.btRecorder.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    val currentTime = System.currentTimeMillis()
                    if (currentTime - lastTouchTime >= 1000) {
                        lastTouchTime = currentTime
                        isRecording = true
                        volumeDialog?.show()
                        audioRecorder?.recorder?.startRecord(getPcmFile().absolutePath)
                        bloodTimer?.start()
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    bloodTimer?.cancel()
                    if (isRecording) {
                        audioRecorder?.recorder?.stopRecord()
                    }
                }
            }
            true
        }
        // CarePlayTouchListener, the listener class of the same recording, replaces the two above.
        // 两个按住录音的按钮共用同一个按下时间
        val touchStartTime = Ref.LongRef()
        // Both listeners share one LongRef, so a press on either button is measured against the
        // same stored time; the final argument tells them apart.
        binding.cvService.setOnTouchListener(CarePlayTouchListener(this, touchStartTime, 1))
        binding.btRecorder.setOnTouchListener(CarePlayTouchListener(this, touchStartTime, 0))

        // Does nothing while player is null, which is the case between onStop and the next
        // onStart.
        binding.rlPlay.setOnClickListener {
            player?.let {
                if (it.isPlaying) {
                    it.pause()
                    isPlaybackPaused = true
                } else {
                    it.play()
                    isPlaybackPaused = false
                }
            }
        }
        // Opening chat needs chat == 1 on the device role; any other value, or a null role, shows
        // the no-permission toast.
        binding.cvChat.setOnClickListener {
            if (deviceBean?.dev_role?.chat == 1){
                DeviceCareChatActivity.launch(this,deviceBean)
            }else{
                ToastUtils.show(getString(R.string.no_permission))
            }
        }
        // DeviceCarePlayClickListener gets this activity and a numeric code; one class serves many
        // views, each with its own code.
        binding.cvContacts.setOnClickListener(DeviceCarePlayClickListener(this, 18))
        binding.cvContactsSos.setOnClickListener(DeviceCarePlayClickListener(this, 19))
        binding.cvAlert.setOnClickListener {
            openCareAlert()
        }
        binding.rlHealth.setOnClickListener(DeviceCarePlayClickListener(this, 21))
        binding.rlServiceMsg.setOnClickListener {
            if (deviceBean?.dev_role?.alert == 1){
                DeviceCareServiceActivity.start(this,deviceBean)
            }else{
                ToastUtils.show(getString(R.string.no_permission))
            }
        }
        binding.rlOfflineVoice.setOnClickListener(DeviceCarePlayClickListener(this, 23))
        binding.rlScene.setOnClickListener(DeviceCarePlayClickListener(this, 0))
        binding.rlRemind.setOnClickListener(DeviceCarePlayClickListener(this, 1))
        binding.rlManager.setOnClickListener(DeviceCarePlayClickListener(this, 2))
        binding.layoutSleepPanel.setOnClickListener(DeviceCarePlayClickListener(this, 12))
        binding.alertLayout.setOnClickListener(DeviceCarePlayClickListener(this, 20))
        // Runs once on creation; onNewIntent repeats the same dispatch for a reused instance. For
        // 3 the "CareAlert" event is posted before the screen starts, while openCareAlert starts
        // the screen first.
        when(targetPage){
            1 -> {
                DeviceCareChatActivity.launch(this,deviceBean)
            }
            2 -> {
                DeviceCareServiceActivity.start(this,deviceBean)
            }
            3 -> {
                LiveEventBus.instance.get("CareAlert").post(null)
                DeviceCareAlertHandleActivity.start(this,deviceBean)
            }
        }

        // Bus keys embed the bean's fields; with a null bean or field the key contains the text
        // "null", so its observer only matches posts using that same key.
        val bus = LiveEventBus.instance
        // Observers are bound to this activity's lifecycle; DeviceCarePlayObserver codes 0 to 3
        // separate the four channels registered in onCreate.
        bus.get("CareMessage${deviceBean?.im_group_id}").observe(this, DeviceCarePlayObserver(this, 0))
        binding.btSosHandle.setOnClickListener {
            openCareAlert()
        }
        binding.cvSosTip.setOnClickListener {
            openCareAlert()
        }
        binding.btSosAddHandle.setOnClickListener {
            openCareAlert()
        }
        binding.cvSosAddTip.setOnClickListener {
            openCareAlert()
        }
        binding.tvVip.setOnClickListener(DeviceCarePlayClickListener(this, 7))

        // The same "CareAlert" channel is posted to by openCareAlert and the targetPage 3 path, so
        // this activity also observes its own posts.
        bus.get("CareAlert").observe(this, DeviceCarePlayObserver(this, 1))

        binding.chart.description.isEnabled = false
        val rightAxis = binding.chart.axisRight
        val leftAxis = binding.chart.axisLeft
        val xAxis = binding.chart.xAxis

        rightAxis.isEnabled = false
        leftAxis.isEnabled = false
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // Both side axes are hidden, so these bounds only fix the visible Y range; signed 16-bit
        // samples, from -32768 to 32767, stay inside ±40000.
        leftAxis.mAxisMaximum = 40000f
        leftAxis.mAxisMinimum = -40000f
        binding.chart.setPinchZoom(true)
        // A granularity of 1 keeps X labels at whole-number steps while zooming.
        xAxis.granularity = 1f
        // The X axis labels go through TimeAxisFormatter; onDestroy removes it again.
        binding.chart.xAxis.valueFormatter = TimeAxisFormatter
        val legend = binding.chart.legend
        legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        legend.orientation = Legend.LegendOrientation.HORIZONTAL
        legend.isEnabled = false
        val waveColor = Color.rgb(89,199,250)
        // The data set starts empty and wraps chartEntries; points are added later only by
        // addWaveData.
        val dataSet = LineDataSet(chartEntries, "").apply {
            // 使用虚线
            enableDashedLine(10f, 5f, 0f)

            color = waveColor
            setCircleColor(waveColor)

            setDrawCircles(false) // 不显示点
            setDrawCircleHole(false)
            mode = LineDataSet.Mode.CUBIC_BEZIER
        }
        bloodDataSet = dataSet
        dataSet.setDrawValues(false) // 不显示数值
        val dataSets = ArrayList<ILineDataSet>()
        // Index 0 in this list is the data set that addWaveData appends to.
        dataSets.add(bloodDataSet!!)
        val emptyLineData = LineData(dataSets)
        // Recomputes min and max on the still-empty data before it is attached to the chart.
        emptyLineData.calcMinMax()
        emptyLineData.notifyDataChanged()
        binding.chart.data = emptyLineData

        // Returns early without a bean; the alert role decides whether the shared handler with
        // code 11 runs or the no-permission toast is shown.
        binding.btBlood.setOnClickListener {
            val deviceBean = this.deviceBean ?: return@setOnClickListener
            if (deviceBean.dev_role?.alert == 1){
                DeviceCarePlayClickListener(this, 11).onClick(it)
            }else{
                ToastUtils.show(getString(R.string.no_permission))
            }
        }
        // Only hides the result panel; nothing is sent to the device.
        binding.btBloodStop.setOnClickListener {
            binding.gpBloodTip.isGone = true
        }
        // The time label uses the same code 11 handler as btBlood but without the alert-role
        // check.
        binding.tvBloodStateTime.setOnClickListener(DeviceCarePlayClickListener(this, 11))
        // Sends the bean under the same "DEVICE_BEAN" key this activity reads.
        binding.cvSleep.setOnClickListener {
            val deviceBean = this.deviceBean ?: return@setOnClickListener
            startActivity(Intent(this, DeviceCareSleepChartActivity::class.java).putExtra("DEVICE_BEAN", deviceBean))
        }
        binding.tvSleepReport.setOnClickListener(DeviceCarePlayClickListener(this, 13))

        // Both result panels start hidden; showBloodPressureResult makes the blood panel visible
        // when a result arrives.
        binding.gpSleepTip.isGone = true
        binding.gpBloodTip.isGone = true
        // These two channels are keyed by MAC address, not by group id.
        bus.get("blood_pressure_result${deviceBean?.macaddress}").observe(this, DeviceCarePlayObserver(this, 2))
        bus.get("upload_sleep_data${deviceBean?.macaddress}").observe(this, DeviceCarePlayObserver(this, 3))
    }

    /**
     * Releases the player and recorder, then detaches formatter, listener and data from the chart
     * before the base class tears down.
     */
    override fun onDestroy() {
        player?.release()
        player = null
        audioRecorder?.release()
        audioRecorder = null
        // Inside apply, this is the chart, so the reflective write below targets the chart view's
        // mContext field.
        binding.chart.apply {
            clearAnimation()
            stopNestedScroll()
            xAxis.valueFormatter = null
            setOnChartValueSelectedListener(null)
            data = null
            clear()
            // 清掉 View 持有的 Context 引用
            try {
                val field = View::class.java.getDeclaredField("mContext")
                field.isAccessible = true
                // Any reflection failure is swallowed so that onDestroy always reaches
                // super.onDestroy.
                field.set(this, null)
            } catch (e: Exception) {
            }
        }
        // Resetting the offset and entries leaves no chart state behind for the next instance.
        chartEntries.clear()
        bloodDataSet = null
        chartTimeOffset = 0
        super.onDestroy()
    }

    /**
     * Handles a new launch of a reused instance: re-reads both extras and repeats the targetPage
     * dispatch.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return this Intent instead of the original.
        setIntent(intent)
        targetPage = intent.getIntExtra("TO_CHAT", 0)
        // A missing or mistyped extra leaves the bean null, which hides every role-gated panel on
        // the next onResume.
        deviceBean = intent.getSerializableExtra("DEVICE_BEAN") as? DeviceBean
        when (targetPage) {
            1 -> {
                DeviceCareChatActivity.launch(this, deviceBean)
            }

            2 -> {
                DeviceCareServiceActivity.start(this, deviceBean)
            }

            3 -> {
                LiveEventBus.instance.get("CareAlert").post(null)
                DeviceCareAlertHandleActivity.start(this, deviceBean)
            }
        }
    }

    /**
     * Refreshes on every return to the foreground; each panel is shown only when its role flag
     * equals 1, so a null bean or role hides them all.
     */
    override fun onResume() {
        super.onResume()
        refreshCareData()
        binding.rlBottom.isVisible = deviceBean?.dev_role?.chat == 1
        binding.gpChat.isVisible = deviceBean?.dev_role?.chat == 1
        binding.gpSos.isVisible = deviceBean?.dev_role?.alert == 1
        binding.llManagerGroup.isVisible = deviceBean?.dev_role?.admin == 1
    }


    /**
     * Starts up to five independent requests: device detail and chat history always (chat history
     * returns early without the chat role), alert list and blood pressure list for the alert role,
     * emergency contacts and the device subscription for admins.
     */
    fun refreshCareData(){
        // Each request builds SignedParams with userid and deviceid and subscribes a response
        // handler tied to this activity through autoDispose.
        val iotApiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val params = SignedParams()
        params.putParam("userid", BaseApplication.userId)
        params.putParam("deviceid",deviceBean?.id)
        val call = iotApiService.getDeviceDetail(params.buildSignedParams())
        // CarePlayObserver handles the device detail response; the others use
        // DeviceCarePlayRequestObserver with codes 1 for alerts, 0 for contacts and 2 for blood
        // pressure.
        call.autoDispose(this).subscribe(CarePlayObserver(this))
        // Passes the bean's im_group_id, so the history request uses the group loaded with the
        // bean, not any value from the detail response.
        loadChatHistory(deviceBean?.im_group_id)
        if (deviceBean?.dev_role?.alert == 1){
            val iotApiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
            val params = SignedParams()
            params.putParam("userid", BaseApplication.userId)
            params.putParam("deviceid",deviceBean?.id)
            val call = iotApiService.getDevAlertList(params.buildSignedParams())
            call.autoDispose(this).subscribe(DeviceCarePlayRequestObserver(this, 1))
        }
        // memberList is emptied here, before the request goes out, so the contact handler always
        // fills an empty list.
        if (deviceBean?.dev_role?.admin == 1){
            //群组列表
            memberList.clear()
            val iotApiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
            val params = SignedParams()
            params.putParam("userid", BaseApplication.userId)
            params.putParam("deviceid",deviceBean?.id)
            val call = iotApiService.getEmergencyContactList(params.buildSignedParams())
            // flatMap re-emits each result unchanged through Observable.just before the handler.
            call.flatMap { result -> Observable.just(result) }
                .autoDispose(this).subscribe(DeviceCarePlayRequestObserver(this, 0))
        }
        if (deviceBean?.dev_role?.alert == 1){
            val iotApiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
            val params = SignedParams()
            params.putParam("userid", BaseApplication.userId)
            params.putParam("deviceid",deviceBean?.id)
            val call = iotApiService.getBloodPressureList(params.buildSignedParams())
            call.autoDispose(this).subscribe(DeviceCarePlayRequestObserver(this, 2))
        }
        // The subscription uses code 4 and needs both the admin role and a non-null id.
        deviceBean?.let { devBean ->
            if (devBean.dev_role?.admin == 1){
                deviceBean?.id?.let { id ->
                    subscribeUserDevice(this, id, 4)
                }
            }
        }
    }

    /**
     * Fetches the newest page of chat messages, page 1 with 10 entries, only when the chat role is
     * 1; the result goes to DeviceCarePlayChatHistoryObserver.
     */
    fun loadChatHistory(imGroupId: String?){
        if (deviceBean?.dev_role?.chat == 1){
            val iotApiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
            val params = SignedParams()
            params.putParam("userid", BaseApplication.userId)
            params.putParam("im_group_id", imGroupId)
            params.putParam("limit", "10")
            params.putParam("page", "1")
            val call = iotApiService.messageList(params.buildSignedParams())
            call.autoDispose(this).subscribe(DeviceCarePlayChatHistoryObserver(this))
        }
    }

    /**
     * The AAC file sits in cacheDir under a folder per user and is named by MAC address; both
     * upload methods send this file.
     */
    fun getAacFile(): File {
        return File(ApplicationHolder.application.cacheDir, "/audio_${BaseApplication.userId}/${deviceBean?.macaddress}.aac")
    }

    /**
     * The recorder writes raw PCM to this path next to the AAC file; a null MAC address gives the
     * name "null.pcm".
     */
    fun getPcmFile(): File {
        return File(ApplicationHolder.application.cacheDir, "/audio_${BaseApplication.userId}/${deviceBean?.macaddress}.pcm")
    }

    /**
     * Parses 25 samples of 4 hex characters each, so a non-empty wave must have at least 100
     * characters or substring throws.
     */
    fun addWaveData(wave: String) {
        if (wave.isEmpty()) {
            return
        }
        // The chart's LineData, set in onCreate, is the one the new entries are added to.
        val lineData: LineData = binding.chart.data
        // 每 4 位十六进制是一个采样点，低字节在前
        for (i in 0 until 25) {
            // Sample i takes characters 4i to 4i+4; for "3412" low is "34" and high "12", so
            // "1234" parses to 4660.
            val start = i * 4
            val mid = start + 2
            val low = wave.substring(start, mid)
            val high = wave.substring(mid, start + 4)
            // toShort wraps values above 0x7FFF to negatives, so "FFFF" becomes 65535 and then -1.
            val sample = (high + low).toInt(16).toShort()
            // Samples sit 40 units apart, so one packet covers X from offset to offset + 960 and
            // the next one starts 1000 later.
            lineData.addEntry(Entry((i * 40 + chartTimeOffset).toFloat(), sample.toFloat(), "W"), 0)
        }
        chartTimeOffset += 1000
        (binding.chart.data as LineData).notifyDataChanged()
        // The chart and its data are told of the change before the range is set and the view
        // redraws.
        binding.chart.notifyDataSetChanged()
        // With 1000 units per packet, at most five packets are visible at once.
        binding.chart.setVisibleXRangeMaximum(5000f)
        binding.chart.invalidate()
        // Scrolls so the newest point stays in view.
        binding.chart.moveViewToX(chartTimeOffset.toFloat())
    }

    /**
     * Shows the result panel, then either an error branch for results starting "ad" in any case,
     * or a parsed reading with a verdict.
     */
    fun showBloodPressureResult(result: String, time: String) {
        binding.gpBloodTip.isVisible = true
        binding.tvBloodStateTime.text = time
        // 以 ad 开头表示测量出错，后两位是错误码
        if (result.substring(0, 2).lowercase(Locale.ROOT) == "ad") {
            binding.tvHighPressure.text = "0"
            binding.tvLowPressure.text = "0"
            binding.tvHeart.text = "0"
            // The two characters after "ad" pick the message; unknown codes fall back to the
            // message for "00". This branch needs at least 4 characters.
            when (result.substring(2, 4)) {
                "00" -> binding.tvBloodStateTip.text = getString(R.string.care_blood_error_0)
                "01" -> binding.tvBloodStateTip.text = getString(R.string.care_blood_error_1)
                "02" -> binding.tvBloodStateTip.text = getString(R.string.care_blood_error_2)
                "03" -> binding.tvBloodStateTip.text = getString(R.string.care_blood_error_3)
                "04" -> binding.tvBloodStateTip.text = getString(R.string.care_blood_error_4)
                else -> binding.tvBloodStateTip.text = getString(R.string.care_blood_error_0)
            }
            return
        }
        // Reads fixed slices: systolic from 3 to 6, diastolic from 6 to 10, heart rate from 10 to
        // 12, so at least 12 characters are needed. For "000078005048": 0x078 = 120, 0x0050 = 80
        // and 0x48 = 72.
        val highPressure = result.substring(3, 6).toInt(16)
        val lowPressure = result.substring(6, 10).toInt(16)
        val heartRate = result.substring(10, 12).toInt(16)
        binding.tvHighPressure.text = highPressure.toString()
        binding.tvLowPressure.text = lowPressure.toString()
        binding.tvHeart.text = heartRate.toString()
        // Either value above 180/120 is abnormal. "High" needs either value above 130/80 and "low"
        // either below 90/60. A mixed reading such as 140/75 therefore counts as high.
        if (highPressure <= 180 && lowPressure <= 120) {
            // 120/80 from the example is neither high nor low, so it reads as normal; readings of
            // exactly 180/120 still take this branch.
            if (highPressure > 130 || lowPressure > 80) {
                binding.tvBloodStateTip.text = getString(R.string.care_blood_result_high)
                return
            }
            if (highPressure < 90 || lowPressure < 60) {
                binding.tvBloodStateTip.text = getString(R.string.care_blood_result_low)
                return
            }
            binding.tvBloodStateTip.text = getString(R.string.care_blood_result_normal)
            return
        }
        // Reached only when systolic is above 180 or diastolic above 120.
        binding.tvBloodStateTip.text = getString(R.string.care_blood_result_abnormal)
    }

    /**
     * Uploads getAacFile to the chat group as multipart form data, only when the chat role is 1;
     * DeviceCarePlayRequestObserver code 4 handles the response.
     */
    fun uploadAudio(time: String) {
        if (deviceBean?.dev_role?.chat == 1) {
            KLog.e("zhyApp", "start upLoadFile")
            // Any failure while building the request, such as a missing timestamp, sign or group
            // id, lands in the catch and nothing is sent.
            try {
                val params = SignedParams()
                params.putParam("userid", BaseApplication.userId)
                params.putParam("im_group_id", deviceBean?.im_group_id)
                params.putParam("duration", time)
                // The signed map is only read for its "timestamp" and "sign" values; each field
                // then goes as its own text/plain part.
                val map = params.buildSignedParams()
                val iotApiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
                val userIdBody = BaseApplication.userId.toRequestBody("text/plain".toMediaTypeOrNull())
                // The cast assumes buildSignedParams returns a HashMap; any other map type throws
                // into the catch.
                val signMap = map as HashMap<*, *>
                val timestampBody = (signMap["timestamp"]!! as String).toRequestBody("text/plain".toMediaTypeOrNull())
                val signBody = (signMap["sign"]!! as String).toRequestBody("text/plain".toMediaTypeOrNull())
                val groupIdBody = deviceBean?.im_group_id!!.toRequestBody("text/plain".toMediaTypeOrNull())
                val durationBody = time.toRequestBody("text/plain".toMediaTypeOrNull())
                // The part is named "file", and its file name is the current time formatted with
                // the pattern plus ".aac".
                val filePart = MultipartBody.Part.createFormData(
                    "file",
                    DateUtils.getMMssMin(nowMillis(), "yyyy-MM-dd HH:mm:ss") + ".aac",
                    getAacFile().asRequestBody("multipart/form-data".toMediaTypeOrNull())
                )
                val call = iotApiService.sendAudio(userIdBody, timestampBody, signBody, groupIdBody, durationBody, filePart)
                call.autoDispose(this).subscribe(DeviceCarePlayRequestObserver(this, 4))
            } catch (e: Exception) {
                // Failures are logged and any shown toast is dismissed; the caller is not told
                // that the upload never started.
                e.printStackTrace()
                KLog.e("zhyApp", e.toString())
                ToastUtils.dismiss()
            }
        }
    }

    /**
     * Same request as uploadAudio but sent to sendServiceAudio with handler code 5, and without
     * the chat-role check.
     */
    fun uploadServiceAudio(time: String) {
        KLog.e("zhyApp", "start upLoadServiceFile")
        try {
            val params = SignedParams()
            params.putParam("userid", BaseApplication.userId)
            params.putParam("im_group_id", deviceBean?.im_group_id)
            params.putParam("duration", time)
            val map = params.buildSignedParams()
            val iotApiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
            val userIdBody = BaseApplication.userId.toRequestBody("text/plain".toMediaTypeOrNull())
            val signMap = map as HashMap<*, *>
            val timestampBody = (signMap["timestamp"]!! as String).toRequestBody("text/plain".toMediaTypeOrNull())
            val signBody = (signMap["sign"]!! as String).toRequestBody("text/plain".toMediaTypeOrNull())
            val groupIdBody = deviceBean?.im_group_id!!.toRequestBody("text/plain".toMediaTypeOrNull())
            val durationBody = time.toRequestBody("text/plain".toMediaTypeOrNull())
            val filePart = MultipartBody.Part.createFormData(
                "file",
                DateUtils.getMMssMin(nowMillis(), "yyyy-MM-dd HH:mm:ss") + ".aac",
                getAacFile().asRequestBody("multipart/form-data".toMediaTypeOrNull())
            )
            // Shares the "file" part, the signing fields and getAacFile with uploadAudio, so both
            // upload whatever the last recording wrote there.
            val call = iotApiService.sendServiceAudio(userIdBody, timestampBody, signBody, groupIdBody, durationBody, filePart)
            call.autoDispose(this).subscribe(DeviceCarePlayRequestObserver(this, 5))
        } catch (e: Exception) {
            e.printStackTrace()
            KLog.e("zhyApp", e.toString())
            ToastUtils.dismiss()
        }
    }


    /**
     * Starts the alert handling screen and then posts null on "CareAlert", which the code 1
     * observer registered in onCreate also receives.
     */
    fun openCareAlert(){
        DeviceCareAlertHandleActivity.start(this,deviceBean)
        LiveEventBus.instance.get("CareAlert").post(null)
    }

    /**
     * Timers and the player are created on every start and dropped in onStop, so recording and
     * playback only work while the screen is visible.
     */
    override fun onStart() {
        super.onStart()
        // All three timers receive this activity; the touch handlers call them through null-safe
        // calls.
        heartTimer = TimeoutCountDownTimer(this)
        bloodTimer = RecorderTimer(this)
        sosTimer = RecorderServiceTimer(this)
        // 创建 ExoPlayer 实例
        player = ExoPlayer.Builder(applicationContext).build()
        // Assigned here before onStop reads it, since playListener is lateinit.
        playListener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                // Each state is logged; only READY and ENDED trigger further action.
                when (playbackState) {
                    // 空闲状态
                    Player.STATE_IDLE -> {
                        KLog.e("zhyApp","Player.STATE_IDLE")
                    }
                    // 缓冲中
                    Player.STATE_BUFFERING -> {
                        KLog.e("zhyApp","Player.STATE_BUFFERING")
                    }
                    // 准备就绪, 播放
                    Player.STATE_READY -> {
                        KLog.e("zhyApp","Player.STATE_READY")
                        // Playback starts by itself once media is ready, so loading media alone is
                        // enough to play it.
                        player?.play()
                    }
                    // 播放结束
                    Player.STATE_ENDED -> {
                        KLog.e("zhyApp","Player.STATE_ENDED")
                        // Without a current message nothing is reported; with one, only the chat
                        // role sends the played request.
                        currentImMessage?.let {
                            KLog.e("zhyApp","Player id is“ + ${it.im_message_id}")
                            val playId = it.im_message_id
                            deviceBean?.let { bean->
                                if (bean.dev_role?.chat == 1){
                                    val iotApiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
                                    val params = SignedParams()
                                    params.putParam("userid", BaseApplication.userId)
                                    params.putParam("im_message_id", playId)
                                    // Marks the message played by id;
                                    // DeviceCarePlayRequestObserver code 3 handles the response.
                                    val call = iotApiService.played(params.buildSignedParams())
                                    call.autoDispose(this@DeviceCarePlayActivity).subscribe(DeviceCarePlayRequestObserver(this@DeviceCarePlayActivity, 3))
                                }
                            }
                        }
                    }
                }
            }
        }
        player?.addListener(playListener)
    }

    override fun onStop() {
        // Each timer is cancelled before being nulled so no countdown survives the stop.
        heartTimer?.cancel()
        heartTimer = null
        bloodTimer?.cancel()
        bloodTimer = null
        sosTimer?.cancel()
        sosTimer = null
        // Detaching before release keeps the old player from calling into the listener again.
        player?.removeListener(playListener)
        // The player is released here and a new one is built in the next onStart.
        player?.release()
        player = null
        super.onStop()
    }

    /**
     * Formats X axis values through DateUtils.getMMssMin with the pattern "mm:ss"; labels on any
     * other axis use the default formatting.
     */
    object TimeAxisFormatter : ValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            // The X value is passed as a long to that helper, so the chart units from addWaveData
            // decide the label shown.
            if (axis is XAxis) {
                return DateUtils.getMMssMin(value.toLong(), "mm:ss")
            }
            return super.getAxisLabel(value, axis)
        }
    }

}
