/*
 * Reacts to alarm LiveData values by rebuilding one shared dialog on the activity and loading an
 * alert sound. The constructor's alarmType picks the branch: 0 treats each value as a
 * SensorAlarmBean, and any other number treats it as a CareAlertBean. Both branches keep the
 * running message in activity.text, so consecutive alarms accumulate in one dialog until a null
 * value clears it. Each non-null value ends with setMessage followed by activity.refreshDialog
 * rather than a direct show, so the activity's dialog must already exist.
 */
package app.listener2

import android.content.DialogInterface
import android.media.AudioManager
import android.media.SoundPool
import androidx.lifecycle.Observer
import com.utils.DialogActionListener
import ipcamera.activity.ClickDispatcher
import zhy.iot.R
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.CareAlertBean
import zhy.iot.bean.SensorAlarmBean

class AlarmObserver(val activity: BaseBindingActivity<*>,val alarmType :Int) :Observer<Any?>{

    /**
     * The nullable casts accept null but throw ClassCastException if the LiveData carries the
     * other bean type for this alarmType.
     */
    override fun onChanged(bean: Any?) {
        when(alarmType){
            0->{
                val bean =  bean as SensorAlarmBean?
                if(activity.unusedFlagA)return
                // A null value only resets the accumulated text; the dialog is still cancelled
                // below if showing, and nothing new is displayed.
                if (bean == null) {
                    activity.text = ""
                }
                // Cancelling first means the same dialog is reconfigured and re-shown through
                // refreshDialog instead of stacking a second window.
                if (activity.dialog.isShowing) {
                    activity.dialog.cancel()
                }
                if (bean != null) {
                    activity.dialog.setTitle(bean.title)
                    // The positive button is wired to DialogActionListener(0); the sensor branch
                    // sets no negative button.
                    activity.dialog.setButton(DialogInterface.BUTTON_POSITIVE,activity.getString(
                        R.string.is_yes
                    ), DialogActionListener(0))
                    // Append new alarm content to the text already shown
                    if (activity.text.isEmpty()) {
                        bean.content?.let {
                            activity.text = it
                        }
                    } else {
                        bean.content?.let {
                            activity.text = androidx.compose.foundation.TextJoiner.join(activity.text, "\n", it)
                        }
                    }
                    // The message is the whole accumulated text, not just this bean's content.
                    activity.dialog.setMessage(activity.text)
                    activity.refreshDialog()
                    // A new SoundPool is built per alarm, allowing up to 10 simultaneous streams
                    // on the system stream; the load-complete callback goes to
                    // SoundLoadListener(2), distinguishing it from the care-alert path's code 1.
                    val soundPool = SoundPool(10, AudioManager.STREAM_SYSTEM, 5)
                    soundPool.load(activity, R.raw.alart, 1)
                    soundPool.setOnLoadCompleteListener(SoundLoadListener(2))
                }
            }
            else->{
                val bean =  bean as CareAlertBean?
                if(activity.unusedFlagB)return
                if (bean == null) {
                    activity.text = ""
                }
                if (activity.dialog.isShowing) {
                    activity.dialog.cancel()
                }
                if (bean != null) {
                    // isAlertState 1 adds a help request to the text, 2 replaces the text with a
                    // cancellation notice, and any other value leaves the dialog cancelled with no
                    // new content.
                    if (bean.isAlertState == 1) {
                        activity.dialog.setTitle(R.string.device_help)
                        // ClickDispatcher(14, bean, activity) receives the bean itself, so the
                        // positive action can use its fields.
                        activity.dialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(
                            R.string.view_now
                        ), ClickDispatcher(14, bean, activity))
                        activity.dialog.setButton(
                            DialogInterface.BUTTON_NEGATIVE,
                            activity.getString(R.string.is_cancel),
                            DialogActionListener(23)
                        )
                        if (activity.text.isEmpty()) {
                            // The device_need_handle string is formatted with bean.title as its
                            // argument.
                            activity.text = activity.getString(R.string.device_need_handle, bean.title)
                        } else {
                            activity.text = androidx.compose.foundation.TextJoiner.join(activity.text, "\n", activity.getString(
                                R.string.device_need_handle, bean.title))
                        }
                        activity.dialog.setMessage(activity.text)
                        activity.refreshDialog()
                        // Care alerts use the alarm stream with at most 5 streams and hand load
                        // completion to SoundLoadListener(1).
                        val soundPool = SoundPool(5, AudioManager.STREAM_ALARM, 5)
                        soundPool.load(activity, R.raw.alart, 1)
                        soundPool.setOnLoadCompleteListener(SoundLoadListener(1))
                    } else if (bean.isAlertState == 2) {
                        activity.dialog.setTitle(R.string.device_help_cancel)
                        activity.dialog.setButton(
                            DialogInterface.BUTTON_POSITIVE,
                            activity.getString(R.string.is_ok),
                            DialogActionListener(24)
                        )
                        // Overwrites instead of appending, so earlier pending help messages drop
                        // out of the text.
                        activity.text = activity.getString(R.string.device_had_cancel, bean.title)
                        activity.dialog.setMessage(activity.text)
                        activity.refreshDialog()
                    }
                }
            }
        }
    }
}
