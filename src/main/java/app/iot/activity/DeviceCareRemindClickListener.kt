/*
 * Handles taps on the voice reminder editing screen, with mode choosing the action. Mode 0 checks
 * the form, builds a signed parameter map from the activity's fields and sends addVoiceRemind when
 * activity.remind is null, or editVoiceRemind otherwise; DeviceCareRemindEditObserver handles both
 * replies. Modes 1 to 4 open dialogs whose choices go to CareRemindDialogClickListener or
 * ClickDispatcher, which act on the same activity. Any other mode loads the recorded file into the
 * local player and asks the server to play it on the device.
 */
package app.iot.activity

import android.view.View
import androidx.media3.common.MediaItem
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.utils.DateUtils
import com.utils.DoubleClickChecker
import com.utils.LanguageUtils
import ipcamera.activity.ClickDispatcher
import ipcamera.util.CameraV2Helpers
import java.time.LocalTime
import java.util.Calendar
import java.util.Locale
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.base.BaseApplication

/**
 * The activity is shared state. This listener reads its binding, device, remind and recorded file,
 * and it may rewrite timerType and timerValue before a request is sent.
 */
class DeviceCareRemindClickListener(
    val activity: DeviceCareRemindEditActivity,
    val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {

            // Save path. Checks run in this order: past time today, full-week normalization, then
            // add or edit. A failed check shows a toast and sends nothing.
            0 -> {
                // A one-off date of today must not lie before the current time
                if (activity.timerType == 7 && DateUtils.formatDate(AppLinkUtils.getServerTimeMillis(), "yyyy-MM-dd")
                    == activity.timerValue) {
                    // Builds "HH:mm" from the wheel positions; for example, hour item 8 and minute
                    // item 5 give "08:05". Locale.ROOT keeps ASCII digits, so LocalTime.parse
                    // accepts the string.
                    val timeStr = StringBuilder().append(
                        String.format(Locale.ROOT, "%02d", activity.binding.wheelHour.currentItem)).append(":").append(
                        String.format(Locale.ROOT, "%02d", activity.binding.wheelMin.currentItem)).toString()
                    // Today's date comes from server time, but the clock time comes from the
                    // device. So a 07:59 selection is rejected when the device reads 08:00.
                    val currentTime = LocalTime.now()
                    val selectTime = LocalTime.parse(timeStr)
                    if (selectTime.isBefore(currentTime)) {
                        activity.showToastRes(R.string.time_invalid)
                        return
                    }
                }
                // Every day of the week selected is stored as a daily timer
                if (activity.timerValue == "7,1,2,3,4,5,6" || activity.timerValue == "1,2,3,4,5,6,7") {
                    // Only these two exact orderings are rewritten. The daily type 1 is then sent
                    // with an empty timer_value.
                    activity.timerValue = ""
                    activity.timerType = 1
                }
                // A null remind means a new reminder, so no remind_id is sent. Otherwise the same
                // fields plus remind_id go to the edit call.
                if (activity.remind == null) {
                    // Returns early when DoubleClickChecker reports a fast repeated tap, so that
                    // tap sends no request.
                    if (DoubleClickChecker.isFastDoubleClick()) {
                        return
                    }
                    if (activity.binding.edTitle.text.isNullOrBlank()) {
                        activity.showToastRes(R.string.care_enter_remind_title)
                        return
                    }
                    // Builds the same "HH:mm" string again, this time for the timer_time
                    // parameter.
                    val timeStr = StringBuilder().append(
                        String.format("%02d", activity.binding.wheelHour.currentItem)).append(":").append(
                        String.format("%02d", activity.binding.wheelMin.currentItem)).toString()
                    // Stays an empty map when voiceType is neither "1" nor "2", and the request is
                    // still sent with it.
                    var params: Map<String, String> = mapOf()
                    // Voice type "1" sends the typed text as voice_text and needs edText to be
                    // non-blank.
                    if (activity.voiceType == "1") {
                        if (activity.binding.edText.text.isNullOrBlank()) {
                            activity.showToastRes(R.string.care_enter_remind_activity)
                            return
                        }
                        params = SignedParams().apply {
                            CameraV2Helpers.putUserId(BaseApplication.session, this, "userid")
                            putParam("deviceid", activity.device?.id)
                            putParam("title", activity.binding.edTitle.text.toString())
                            putParam("voice_type", activity.voiceType)
                            putParam("voice_text", activity.binding.edText.text.toString())
                            putParam("play_type", activity.playType)
                            putParam("timer_time", timeStr)
                            putParam("timer_type", activity.timerType.toString())
                            putParam("timer_value", activity.timerValue)
                        }.buildSignedParams()
                    }
                    // Voice type "2" sends the recorded file name as file and needs recordFile to
                    // be set.
                    if (activity.voiceType == "2") {
                        if (activity.recordFile.isNullOrBlank()) {
                            activity.showToastRes(R.string.care_remind_p_record_first)
                            return
                        }
                        params = SignedParams().apply {
                            CameraV2Helpers.putUserId(BaseApplication.session, this, "userid")
                            putParam("deviceid", activity.device?.id)
                            putParam("title", activity.binding.edTitle.text.toString())
                            putParam("voice_type", activity.voiceType)
                            putParam("file", activity.recordFile)
                            putParam("play_type", activity.playType)
                            putParam("timer_time", timeStr)
                            putParam("timer_type", activity.timerType.toString())
                            putParam("timer_value", activity.timerValue)
                        }.buildSignedParams()
                    }
                    // The Single passes through AppLinkUtils.autoDisposeSingle with the activity
                    // before DeviceCareRemindEditObserver subscribes to it.
                    AppLinkUtils.autoDisposeSingle(
                        NetClient.getInstance().retrofit.create(IotApiService::class.java).addVoiceRemind(
                            params), activity).subscribe(
                        DeviceCareRemindEditObserver(activity))
                } else {
                    if (DoubleClickChecker.isFastDoubleClick()) {
                        return
                    }
                    if (activity.binding.edTitle.text.isNullOrBlank()) {
                        activity.showToastRes(R.string.care_enter_remind_title)
                        return
                    }
                    val timeStr = StringBuilder().append(
                        String.format("%02d", activity.binding.wheelHour.currentItem)).append(":").append(
                        String.format("%02d", activity.binding.wheelMin.currentItem)).toString()
                    var params: Map<String, String> = mapOf()
                    if (activity.voiceType == "1") {
                        if (activity.binding.edText.text.isNullOrBlank()) {
                            activity.showToastRes(R.string.care_enter_remind_activity)
                            return
                        }
                        params = SignedParams().apply {
                            CameraV2Helpers.putUserId(BaseApplication.session, this, "userid")
                            putParam("deviceid", activity.device?.id)
                            // remind_id names the reminder being edited. It is the only parameter
                            // the edit path adds to the add path's set.
                            putParam("remind_id", activity.remind?.id)
                            putParam("title", activity.binding.edTitle.text.toString())
                            putParam("voice_type", activity.voiceType)
                            putParam("voice_text", activity.binding.edText.text.toString())
                            putParam("play_type", activity.playType)
                            putParam("timer_time", timeStr)
                            putParam("timer_type", activity.timerType.toString())
                            putParam("timer_value", activity.timerValue)
                        }.buildSignedParams()
                    }
                    if (activity.voiceType == "2") {
                        if (activity.recordFile.isNullOrBlank()) {
                            activity.showToastRes(R.string.care_remind_p_record_first)
                            return
                        }
                        params = SignedParams().apply {
                            CameraV2Helpers.putUserId(BaseApplication.session, this, "userid")
                            putParam("deviceid", activity.device?.id)
                            putParam("remind_id", activity.remind?.id)
                            putParam("title", activity.binding.edTitle.text.toString())
                            putParam("voice_type", activity.voiceType)
                            putParam("file", activity.recordFile)
                            putParam("play_type", activity.playType)
                            putParam("timer_time", timeStr)
                            putParam("timer_type", activity.timerType.toString())
                            putParam("timer_value", activity.timerValue)
                        }.buildSignedParams()
                    }
                    // editVoiceRemind shares its observer with the add path, so both replies are
                    // handled alike.
                    AppLinkUtils.autoDisposeSingle(
                        NetClient.getInstance().retrofit.create(IotApiService::class.java).editVoiceRemind(
                            params), activity).subscribe(
                        DeviceCareRemindEditObserver(activity))
                }
            }

            // Delete confirmation that cannot be dismissed by tapping outside. Yes goes to
            // CareRemindDialogClickListener mode 2, and Cancel goes to NoOpDialogClickListener(7).
            1 -> {
                MaterialAlertDialogBuilder(activity).setCancelable(false).setMessage(activity.getString(R.string.is_del_device_time)).setPositiveButton(
                    activity.getString(R.string.is_yes), CareRemindDialogClickListener(activity, 2)
                ).setNegativeButton(
                    activity.getString(R.string.is_cancel), NoOpDialogClickListener(7)).create().show()
            }

            // Item index 0 (one-off) or 1 (repeat) is passed to CareRemindDialogClickListener mode
            // 0.
            2 -> {
                MaterialAlertDialogBuilder(activity).setCancelable(true).setTitle(
                    R.string.care_remind_mode)
                    .setItems(
                        arrayOf(activity.getString(R.string.care_remind_one),
                            activity.getString(R.string.care_remind_repeat)),
                        CareRemindDialogClickListener(activity, 0)
                    ).create().show()
            }

            // Item index 0 (by word) or 1 (by record) is passed to CareRemindDialogClickListener
            // mode 1.
            3 -> {
                MaterialAlertDialogBuilder(activity).setCancelable(true).setTitle(
                    R.string.care_remind_mode_voice).setItems(
                    arrayOf(
                        activity.getString(R.string.care_remind_by_word),
                        activity.getString(R.string.care_remind_by_record)
                    ), CareRemindDialogClickListener(activity, 1)).create().show()
            }

            4 -> {
                val calendar: Calendar = Calendar.getInstance(LanguageUtils.getAppLocale())
                calendar.get(Calendar.YEAR)
                // Keeps today's month and day but sets the year to 2000; as a leap year, 2000 can
                // also hold 29 February. The calendar goes to ClickDispatcher(24) as its starting
                // date.
                calendar.set(2000, calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE))
                // ClickDispatcher receives the seven items as indexes 0 to 6, in this order. The
                // monthly, yearly and chosen-date strings get an empty format argument.
                MaterialAlertDialogBuilder(activity).setCancelable(true).setTitle(
                    R.string.date_and_repeat)
                    .setItems(

                        arrayOf(
                            activity.getString(R.string.time_every_day),
                            activity.getString(R.string.time_every_week),
                            activity.getString(R.string.time_every_mouth, ""),
                            activity.getString(R.string.time_every_year, ""),
                            activity.getString(R.string.time_select_date, ""),
                            activity.getString(R.string.time_workday),
                            activity.getString(R.string.time_holiday)),
                        ClickDispatcher(24, activity, calendar)
                    ).create().show()
            }

            else -> {
                // Any mode not listed above plays the recording. A tap is ignored when
                // DoubleClickChecker reports a repeat within 1000 ms under this id.
                if (DoubleClickChecker.isDoubleClickById(1000L, "DeviceCareRemindEditActivity")) {
                    return
                }

                if (activity.recordFile.isNullOrBlank()) {
                    activity.showToastRes(R.string.care_remind_p_record_first)
                    return
                }
                // Stops any current playback before setting the new media item and preparing the
                // player.
                activity.player?.stop()
                activity.showToastRes(R.string.audio_play)
                activity.player?.setMediaItem(MediaItem.fromUri("https://media.example/" + activity.recordFile))
                activity.player?.prepare()
                // The same file name is then sent with userid and deviceid to playVoiceRemind, and
                // SimpleResultObserver handles the result.
                var recordFileName = activity.recordFile
                val api = NetClient.getInstance().retrofit.create(IotApiService::class.java)
                val params = SignedParams()
                CameraV2Helpers.putUserId(BaseApplication.session, params, "userid")
                AppLinkUtils.autoDisposeSingle(
                    api.playVoiceRemind(
                        CameraV2Helpers.buildParams(params, "deviceid", activity.device?.id, "file",
                            recordFileName)), activity).subscribe(
                    SimpleResultObserver())
            }
        }
    }

}
