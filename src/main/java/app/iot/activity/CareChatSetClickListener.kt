/*
 * Handles two buttons on the care chat settings screen, with type choosing which one. Type 0 opens
 * a confirmation about the inviting emergency contact and picks the follow-up ChatSetClickListener
 * by whether the member was sent by a user or a device. Any other type opens a delete or exit
 * confirmation chosen by activity.chatType. Every dialog is cancelable, and its negative button
 * goes to DialogActionListener(29).
 */
package app.iot.activity

import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.listener2.DialogActionListener
import zhy.iot.R

class CareChatSetClickListener(private val activity: DeviceCareChatSetActivity, private val type:Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(type){
            0->{
                // member may be null; then neither sender_type check matches and the tap shows
                // nothing. A sender_type other than "user" or "device" also shows nothing.
                if(activity.member?.sender_type=="user"){
                    MaterialAlertDialogBuilder(activity).setCancelable(true).setTitle(activity.getString(R.string.tip))
                        .setMessage(activity.getString(R.string.care_sos_group_is_inviter_emergency_contact,activity.member?.sender_name,activity.device?.title))
                        .setPositiveButton(R.string.is_check, ChatSetClickListener(activity,0))
                        .setNegativeButton(activity.getString(R.string.is_cancel),DialogActionListener(29))
                        .create().show()
                }
                if(activity.member?.sender_type=="device"){
                    MaterialAlertDialogBuilder(activity).setCancelable(true).setTitle(activity.getString(R.string.tip))
                        .setMessage(activity.getString(R.string.care_sos_group_is_inviter_emergency_contact,activity.member?.sender_name,activity.device?.title))
                        .setPositiveButton(R.string.is_check, ChatSetClickListener(activity,1))
                        .setNegativeButton(activity.getString(R.string.is_cancel),DialogActionListener(29))
                        .create().show()
                }
            }
            else->{
                // chatType 0 is the only case worded as delete; 1, 2 and 3 all show the exit
                // message but pass different codes to ChatSetClickListener, so the follow-up can
                // tell them apart. Example: chatType 2 gives a care_sos_group_is_exit button wired
                // to ChatSetClickListener(activity, 4).
                if(activity.chatType==0){
                    MaterialAlertDialogBuilder(activity).setCancelable(true).setTitle(activity.getString(R.string.tip))
                        .setMessage(activity.getString(R.string.care_sos_group_unlink_and_del))
                        .setPositiveButton(R.string.care_sos_group_is_del, ChatSetClickListener(activity,2))
                        .setNegativeButton(activity.getString(R.string.is_cancel),DialogActionListener(29))
                        .create().show()
                }
                if(activity.chatType==1){
                    MaterialAlertDialogBuilder(activity).setCancelable(true).setTitle(activity.getString(R.string.tip))
                        .setMessage(activity.getString(R.string.care_sos_group_unlink_and_exit))
                        .setPositiveButton(R.string.care_sos_group_is_exit, ChatSetClickListener(activity,3))
                        .setNegativeButton(activity.getString(R.string.is_cancel),DialogActionListener(29))
                        .create().show()
                }
                if(activity.chatType==2){
                    MaterialAlertDialogBuilder(activity).setCancelable(true).setTitle(activity.getString(R.string.tip))
                        .setMessage(activity.getString(R.string.care_sos_group_unlink_and_exit))
                        .setPositiveButton(R.string.care_sos_group_is_exit, ChatSetClickListener(activity,4))
                        .setNegativeButton(activity.getString(R.string.is_cancel),DialogActionListener(29))
                        .create().show()
                }
                // A chatType outside 0 to 3 matches none of these checks, and the tap does
                // nothing.
                if(activity.chatType==3){
                    MaterialAlertDialogBuilder(activity).setCancelable(true).setTitle(activity.getString(R.string.tip))
                        .setMessage(activity.getString(R.string.care_sos_group_unlink_and_exit))
                        .setPositiveButton(R.string.care_sos_group_is_exit, ChatSetClickListener(activity,5))
                        .setNegativeButton(activity.getString(R.string.is_cancel),DialogActionListener(29))
                        .create().show()
                }
            }
        }
    }
}
