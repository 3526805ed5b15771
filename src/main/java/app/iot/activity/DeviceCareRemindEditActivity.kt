/*
 * Hosts the screen for adding or editing one care reminder on a device. onCreate reads the device
 * and an optional reminder from the intent, copies the reminder's values into the timer, play,
 * voice and record fields, and then calls the show methods, which render those fields. Clicks,
 * touches and recorder callbacks go to helper listeners, each given this activity and a numeric
 * code. An ExoPlayer and a countdown timer are created on each onStart, stopped or cancelled in
 * onStop, and the player and recorder are released in onDestroy. uploadRecord sends the recorded
 * aacFile to the server as a multipart request.
 */
package app.iot.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import audio.VoiceRecorderHandle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.socks.library.KLog
import com.utils.ApplicationHolder
import com.utils.DateUtils
import com.view.VolumeLevelDialog
import ipcamera.activity.ActivityResultObserver
import ipcamera.activity.TouchDispatchListener
import network2.IotApiService as ApiService
import network2.NetClient as RetrofitClient
import network2.SignedParams
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.listener2.Colors
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.CareRemindBean
import zhy.iot.bean.DeviceBean
import zhy.iot.databinding.ActivityDeviceCareRemindEditBinding

/**
 * 编辑提醒
 */
class DeviceCareRemindEditActivity : BaseBindingActivity<ActivityDeviceCareRemindEditBinding>(ActivityDeviceCareRemindEditBinding::inflate) {
    /**
     * Both are filled from intent extras in onCreate; a null remind puts the screen in add mode
     * rather than edit mode.
     */
    @JvmField var device: DeviceBean? = null
    @JvmField var remind: CareRemindBean? = null

    lateinit var mBottomSheetDialog: BottomSheetDialog
    /**
     * A new player is built on every onStart after the old one is released, and it is only stopped
     * in onStop.
     */
    @JvmField var player: ExoPlayer? = null
    /**
     * Assigned in onStart, so it exists before onStop removes it from the player.
     */
    private lateinit var playListener: Player.Listener

    @JvmField var audioRecorder: VoiceRecorderHandle? = null
    @JvmField var volumeDialog: VolumeLevelDialog? = null
    @JvmField var startTime: Long = 0
    @JvmField var countDownTimer: RecordCountdownTimer? = null
    @JvmField var volume: Float? = null
    @JvmField var recording = false

    /**
     * An AtomicBoolean, so reads and writes of the flag are seen across threads.
     */
    @JvmField val uploading = AtomicBoolean(false)

    /**
     * The defaults match the fallbacks used in onCreate when there is no reminder; the codes are
     * listed on showTimerText, showRepeatType and showVoiceType.
     */
    @JvmField var timerType = 1
    @JvmField var timerValue = ""
    @JvmField var playType = "1"
    @JvmField var voiceType = "1"
    @JvmField var recordFile = ""

    /**
     * The file sits in the app cache under a per-user folder and is named after the device MAC. If
     * device is null, string concatenation makes the name null.aac.
     */
    val aacFile: File
        get() {
            return File(
                ApplicationHolder.application.cacheDir,
                "/audio_" + BaseApplication.getUserId() + "/" + device?.macaddress + ".aac"
            )
        }

    val pcmFile: File
        get() {
            return File(
                ApplicationHolder.application.cacheDir,
                "/audio_" + BaseApplication.getUserId() + "/" + device?.macaddress + ".pcm"
            )
        }

    /**
     * 1 一次性,2 重复
     */
    fun showRepeatType(repeat: String) {
        // Any other value leaves the label text unchanged.
        if (repeat == "1") {
            binding.tvState.text = getString(R.string.care_remind_one)
        } else if (repeat == "2") {
            binding.tvState.text = getString(R.string.care_remind_repeat)
        }
    }

    /**
     * 1 每天 2 工作日 3 节假日
     * 4 每周: value 为星期列表
     * 5 每月 6 每年 7 指定日期
     * */
    fun showTimerText(timerType: Int, timerValue: String?) {
        binding.tvRepeatState.text = when (timerType) {
            1 -> {
                getString(R.string.time_every_day);
            }

            2 -> {
                getString(R.string.time_workday)
            }

            3 -> {
                getString(R.string.time_holiday);
            }

            4 -> {
                // Each weekday digit is swapped for its name and commas become spaces, so "1,3"
                // becomes the week__one string, a space, then the week__three string. A null
                // timerValue gives null text.
                timerValue?.replace("1", getString(R.string.week__one))
                    ?.replace("2", getString(R.string.week__two))
                    ?.replace("3", getString(R.string.week__three))
                    ?.replace("4", getString(R.string.week__four))
                    ?.replace("5", getString(R.string.week__five))
                    ?.replace("6", getString(R.string.week__six))
                    ?.replace("7", getString(R.string.week__sunday))
                    ?.replace(",", " ");
            }

            5 -> {
                // Codes 5 to 7 pass the raw timerValue as the format argument of their string.
                getString(R.string.time_every_mouth, timerValue)
            }

            6 -> {
                getString(R.string.time_every_year, timerValue)
            }

            7 -> {
                getString(R.string.time_select_date, timerValue)
            }

            else -> {
                // Any unknown code is shown as every day.
                getString(R.string.time_every_day)
            }
        }
    }

    /**
     * 1 文字 2 录音
     * */
    fun showVoiceType(voiceType: String) {
        if (voiceType == "1") {
            binding.tvVoiceState.text = getString(R.string.care_remind_by_word)
            binding.rlText.visibility = View.VISIBLE
            binding.rlRecord.visibility = View.GONE

            // The text box is only filled when the reminder has text, so a new reminder keeps an
            // empty field.
            remind?.voice_text?.let {
                binding.edText.setText(it)
            }
        } else if (voiceType == "2") {
            binding.tvVoiceState.text = getString(R.string.care_remind_by_record)
            binding.rlText.visibility = View.GONE
            binding.rlRecord.visibility = View.VISIBLE

            // With a blank path, the file label and play button keep the visibility set by the
            // layout.
            if (recordFile.isNotBlank()) {
                binding.tvFile.visibility = View.VISIBLE
                binding.ivPlay.visibility = View.VISIBLE
                try {
                    // Takes the base name between the last slash and the last dot, so
                    // "/a/rec_12.aac" gives "rec_12". A path with no dot makes substring throw,
                    // which leads to the fallback below.
                    recordFile.substring(recordFile.lastIndexOf("/") + 1, recordFile.lastIndexOf(".")).let {
                        binding.tvFile.text = getString(R.string.care_remind_record_file, it)
                    }
                } catch (e: Exception) {
                    // Fallback label built from the current time in milliseconds.
                    binding.tvFile.text = getString(
                        R.string.care_remind_record_file, System.currentTimeMillis().toString()
                    )
                }
            }

        }
    }

    fun uploadRecord(time: String) {
        // Only uploads when the device's chat role is 1; a null device or role also returns here.
        if (device?.dev_role?.chat != 1) return

        KLog.e("zhyApp", "start upLoadFile")
        try {
            // SignedParams yields the timestamp and sign values. Both are read with !!, so if one
            // is missing a NullPointerException is thrown and caught below.
            val params = SignedParams()
            params.putParam("userid", BaseApplication.getUserId())
            params.putParam("duration", time)
            val signed = params.buildSignedParams() as HashMap<String, String>
            val api = RetrofitClient.getInstance().retrofit.create(
                ApiService::class.java
            )

            // The text parts are user id, timestamp, sign and duration. The file part is named
            // from the formatted server time plus .aac, and its body is the contents of aacFile.
            val single = api.uploadAudio(
                BaseApplication.getUserId().toRequestBody("text/plain".toMediaTypeOrNull()),
                signed["timestamp"]!!.toRequestBody("text/plain".toMediaTypeOrNull()),
                signed["sign"]!!.toRequestBody("text/plain".toMediaTypeOrNull()),
                time.toRequestBody("text/plain".toMediaTypeOrNull()),
                MultipartBody.Part.createFormData(
                    "file",
                    DateUtils.format(
                        AppLinkUtils.getServerTimeMillis(),
                        "yyyy-MM-dd HH:mm:ss"
                    ) + ".aac",
                    aacFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                )
            )
            // The subscription is bound to this activity's lifecycle, and the result goes to
            // ActivityResultObserver with code 15.
            AppLinkUtils.autoDispose(single, this)
                .subscribe(
                    ActivityResultObserver(
                        this, 15
                    )
                )
        } catch (throwable: Exception) {
            // Errors while building the request are only printed.
            throwable.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // as? turns a missing extra or one of the wrong type into null.
        device = intent.getSerializableExtra("DEVICE_BEAN") as? DeviceBean
        remind = intent.getSerializableExtra("REMIND_BEAN") as? CareRemindBean

        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitleRes(this, R.string.care_function_daily_remind, null)
        TitleBarUtils.setRightTextRes(
            this, R.string.save, DeviceCareRemindClickListener(this, 0)
        )

        // In add mode the delete button is hidden and gets no listener.
        if (remind == null) {
            TitleBarUtils.setTitleRes(
                this, R.string.care_remind_add, null
            )
            binding.btDel.visibility = View.GONE
        } else {
            TitleBarUtils.setTitleRes(this, R.string.care_remind_edit, null)
            binding.btDel.visibility = View.VISIBLE
            binding.btDel.setOnClickListener(
                DeviceCareRemindClickListener(
                    this, 1
                )
            )
        }

        audioRecorder = VoiceRecorderHandle()
        volumeDialog = VolumeLevelDialog(this)
        audioRecorder?.recorder?.setAudioStateCallback(ReminderPickerListener(this, 3))

        remind?.title?.let {
            binding.edTitle.setText(it)
        }
        // Missing reminder values fall back to every day, one-time and text voice.
        timerType = remind?.timer_type ?: 1
        timerValue = remind?.timer_value ?: ""
        showTimerText(timerType, timerValue)

        playType = remind?.play_type ?: "1"
        showRepeatType(playType)
        binding.rlControl.setOnClickListener(
            DeviceCareRemindClickListener(
                this, 2
            )
        )

        voiceType = remind?.voice_type ?: "1"
        recordFile = remind?.file ?: ""
        showVoiceType(voiceType)

        binding.rlVoice.setOnClickListener(DeviceCareRemindClickListener(this, 3))

        // Labels are zero-padded and the wheel index equals the numeric value, so a parsed hour or
        // minute can be used directly as currentItem.
        val hourOptionsList = (0..23).map { String.format("%02d", it) }
        val hourAdapter = com.bigkoo.pickerview.adapter.ArrayWheelAdapter(hourOptionsList)

        val minuteOptionsList = (0..59).map { String.format("%02d", it) }
        val minuteAdapter = com.bigkoo.pickerview.adapter.ArrayWheelAdapter(minuteOptionsList)

        binding.wheelHour.setAdapter(hourAdapter)
        binding.wheelMin.setAdapter(minuteAdapter)

        binding.wheelHour.setItemsVisibleCount(3)
        binding.wheelHour.setTextColorCenter(Colors.TEAL)
        binding.wheelHour.setTextSize(20f)
        binding.wheelHour.setLineSpacingMultiplier(3.4f)

        binding.wheelMin.setItemsVisibleCount(3)
        binding.wheelMin.setTextColorCenter(Colors.TEAL)
        binding.wheelMin.setTextSize(20f)
        binding.wheelMin.setLineSpacingMultiplier(3.4f)

        // Expects "HH:mm", so "07:30" selects hour index 7 and minute index 30; a null reminder or
        // time leaves both at 0.
        val timer_time = remind?.timer_time?.split(":")

        // A non-numeric part or a missing minute part throws, and then both wheels reset to 0,
        // even if the hour had parsed.
        try {
            binding.wheelHour.currentItem = timer_time?.get(0)?.toInt() ?: 0
            binding.wheelMin.currentItem = timer_time?.get(1)?.toInt() ?: 0
        } catch (e: Exception) {
            binding.wheelHour.currentItem = 0
            binding.wheelMin.currentItem = 0
        }

        binding.rlRepeat.setOnClickListener(DeviceCareRemindClickListener(this, 4))
        // Touches on the record button go to TouchDispatchListener with code 2.
        binding.btRecorder.setOnTouchListener(
            TouchDispatchListener(
                this,
                2
            )
        )

        binding.ivPlay.setOnClickListener(
            DeviceCareRemindClickListener(this, 5)
        )
    }

    override fun onDestroy() {
        // Releasing in onDestroy frees the resources that onStop only stopped.
        player?.release()
        player = null

        audioRecorder?.release()
        audioRecorder = null

        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()

        // Recreated on each start and cancelled in onStop, so no timer runs while the screen is
        // not visible.
        countDownTimer = RecordCountdownTimer(this)

        // Releases any earlier instance before building a new one, so only one player is held at a
        // time.
        player?.release()
        player = ExoPlayer.Builder(applicationContext).build()
        playListener = object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                super.onPlaybackStateChanged(state)

                when (state) {
                    Player.STATE_IDLE -> {
                        KLog.e("zhyApp", "Player.STATE_IDLE")
                    }

                    Player.STATE_BUFFERING -> {
                        KLog.e("zhyApp", "Player.STATE_BUFFERING")
                    }

                    Player.STATE_READY -> {
                        KLog.e("zhyApp", "Player.STATE_READY")
                        // Playback starts as soon as the media is ready, so code that sets and
                        // prepares media does not need to call play.
                        player?.play()
                    }

                    Player.STATE_ENDED -> {
                        KLog.e("zhyApp", "Player.STATE_ENDED")
                    }
                }
            }
        }
        //添加监听
        player?.addListener(playListener)
    }

    override fun onStop() {
        countDownTimer?.cancel()
        countDownTimer = null

        player?.removeListener(playListener)
        // Stop, not release: the player object stays until the next onStart or onDestroy releases
        // it.
        player?.stop()

        super.onStop()
    }

    companion object {
        /**
         * Pass null as remind to open add mode; the extras are read back in onCreate under the
         * same keys with getSerializableExtra.
         */
        fun start(context: Context, device: DeviceBean, remind: CareRemindBean?) {
            val intent = Intent(context, DeviceCareRemindEditActivity::class.java)
            intent.putExtra("DEVICE_BEAN", device)
            intent.putExtra("REMIND_BEAN", remind)
            context.startActivity(intent)
        }
    }
}
