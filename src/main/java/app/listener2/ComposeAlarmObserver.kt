/*
 * Applies the same sensor and care-alert dialog logic for a BaseComposeActivity, keeping the
 * accumulated message in activity.tag and reaching the dialog through getDialog(). alarmType 0
 * casts values to SensorAlarmBean and any other number casts them to CareAlertBean. A null value
 * clears tag, and each non-null value cancels a showing dialog, resets its title, buttons and
 * message, and calls refreshDialog. The listener codes differ from AlarmObserver's (5, 16, 8, 9,
 * and sound codes 3 and 4), and there is no early return on an activity flag, so every value is
 * processed.
 */
package app.listener2

import android.content.DialogInterface
import android.media.AudioManager
import android.media.SoundPool
import androidx.lifecycle.Observer
import ipcamera.activity.ClickDispatcher
import zhy.iot.R
import zhy.iot.base.BaseComposeActivity
import zhy.iot.bean.CareAlertBean
import zhy.iot.bean.SensorAlarmBean

class ComposeAlarmObserver(private val activity: BaseComposeActivity,private val alarmType:Int):Observer<Any?>{

    /**
     * A value of the wrong bean type for this alarmType throws ClassCastException at the cast;
     * null passes through.
     */
    override fun onChanged(bean: Any?) {
        when(alarmType){
            0->{
                val bean = bean as SensorAlarmBean?
                if (bean == null) {
                    activity.tag= ""
                }
                // Cancel before reconfiguring so the refreshed dialog replaces the old window
                // instead of adding one.
                if (activity.getDialog().isShowing){
                    activity.getDialog().cancel()
                }
                if (bean != null) {
                    activity.getDialog().setTitle(bean.title)
                    // Only a positive button is set for sensor alarms, handled by
                    // DialogActionListener(5).
                    activity.getDialog().setButton(
                        DialogInterface.BUTTON_POSITIVE,
                        activity.getString(R.string.is_yes),
                        DialogActionListener(5)
                    )
                    // Append new alarm content to the text already shown
                    if (activity.tag.isEmpty()) {
                        bean.content?.let { activity.tag=it }
                    } else {
                        bean.content?.let { activity.tag=androidx.compose.foundation.TextJoiner.join(activity.tag, "\n", it) }
                    }
                    // The dialog always shows the full accumulated tag, not only the latest
                    // content.
                    activity.getDialog().setMessage(activity.tag)
                    activity.refreshDialog()
                    // A fresh pool with up to 10 streams on the system stream; load completion is
                    // handled by SoundLoadListener(3).
                    val soundPool = SoundPool(10, AudioManager.STREAM_SYSTEM, 5)
                    soundPool.load(activity, R.raw.alart, 1)
                    soundPool.setOnLoadCompleteListener(SoundLoadListener(3))
                }
            }
            else->{
                val bean = bean as CareAlertBean?

                if (bean== null){
                    activity.tag=  ""
                }
                if (activity.getDialog().isShowing){
                    activity.getDialog().cancel()
                }
                if (bean!= null){
                    // State 1 appends a help request, state 2 replaces the text with a
                    // cancellation notice, and any other state leaves the dialog cancelled with
                    // tag unchanged.
                    if (bean.isAlertState==1){
                        activity.getDialog().setTitle(R.string.device_help)
                        activity.getDialog().setButton(DialogInterface.BUTTON_POSITIVE,
                            activity.getString(R.string.view_now),
                            ClickDispatcher(16, bean, activity))
                        activity.getDialog().setButton(DialogInterface.BUTTON_NEGATIVE,
                            activity.getString(R.string.is_cancel),
                            DialogActionListener(8))
                        if (activity.tag.isEmpty()){
                            activity.tag=  activity.getString(R.string.device_need_handle, bean.title)
                        }else{
                            activity.tag=  androidx.compose.foundation.TextJoiner.join(activity.tag, "\n",
                                activity.getString(R.string.device_need_handle, bean.title))
                        }
                        activity.getDialog().setMessage(activity.tag)
                        activity.refreshDialog()
                        // Care alerts use the alarm stream with at most 5 streams and
                        // SoundLoadListener(4).
                        val soundPool = SoundPool(5, AudioManager.STREAM_ALARM, 5)
                        soundPool.load(activity, R.raw.alart, 1)
                        soundPool.setOnLoadCompleteListener(SoundLoadListener(4))
                    }else if (bean.isAlertState==2){
                        activity.getDialog().setTitle(R.string.device_help_cancel)
                        activity.getDialog().setButton(DialogInterface.BUTTON_POSITIVE,
                            activity.getString(R.string.is_ok),
                            DialogActionListener(9))
                        // Overwrites tag, so earlier pending help lines are discarded.
                        activity.tag=  activity.getString(R.string.device_had_cancel, bean.title)
                        activity.getDialog().setMessage(activity.tag)
                        activity.refreshDialog()
                    }
                }
            }
        }
    }
}
