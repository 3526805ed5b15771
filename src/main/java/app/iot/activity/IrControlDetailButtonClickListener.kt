/*
 * Maps each button of the infrared remote screen to an action code and turns a tap into either a
 * settings menu or a call to activity.sendRemoteCommand. Codes 1 to 16 send fixed command strings,
 * and some codes share a string. Codes from 17 on first change the activity's acState fields, then
 * send "0". The command state lives on the activity, and this listener only edits it.
 */
package app.iot.activity

import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import zhy.iot.R

class IrControlDetailButtonClickListener(val activity:IrControlDetailActivity,
    val action:Int):View.OnClickListener
{
    override fun onClick(p0:View)
    {
        when(action){
            0->{
                // The settings menu lists four items, and IrControlDetailClickListener with code 0
                // receives the tapped position, from 0 for rename through 3 for the ID entry.
                MaterialAlertDialogBuilder(activity)
                    .setCancelable(true)
                    .setTitle(activity.getString(R.string.activity_setting))
                    .setItems(arrayOf(
                        activity.getString(R.string.rename),
                        activity.getString(R.string.activity_mag_room),
                        activity.getString(R.string.del_device),
                        "ID",
                    ),IrControlDetailClickListener(activity,0))
                    .create().show()
            }
            1->{
                activity.sendRemoteCommand("0")
            }
            2->{
                activity.sendRemoteCommand("4")
            }
            3->{
                activity.sendRemoteCommand("12")
            }
            4->{
                activity.sendRemoteCommand("8")
            }
            5->{
                activity.sendRemoteCommand("9")
            }
            6->{
                activity.sendRemoteCommand("10")
            }
            7->{
                activity.sendRemoteCommand("11")
            }
            8->{
                activity.sendRemoteCommand("5")
            }
            9->{
                activity.sendRemoteCommand("1")
            }
            10->{
                activity.sendRemoteCommand("2")
            }
            11->{
                activity.sendRemoteCommand("3")
            }
            // Code 12 sends the same string as code 1, just as codes 15 and 6 and codes 16 and 4
            // share theirs.
            12->{
                activity.sendRemoteCommand("0")
            }
            13->{
                activity.sendRemoteCommand("7")
            }
            14->{
                activity.sendRemoteCommand("6")
            }
            15->{
                activity.sendRemoteCommand("10")
            }
            16->{
                activity.sendRemoteCommand("8")
            }
            17->{
                // Both power buttons use keyCode "0" and differ only in the power value: "0" here
                // and "1" for code 18.
                activity.acState.keyCode="0"
                activity.acState.power="0"
                activity.sendRemoteCommand("0")
            }
            18->{
                activity.acState.keyCode="0"
                activity.acState.power="1"
                activity.sendRemoteCommand("0")
            }
            19->{
                // Mode cycles through 0 to 4, so 2 becomes 3 and 4 wraps to 0. The stored mode
                // must parse as an integer. The view is refreshed before keyCode and power are set
                // and the command goes out.
                val value=activity.acState.mode.toInt()
                activity.acState.mode=(if(value+1<=4){value+1}else{0}).toString()
                activity.updateModeView(activity.acState.mode)
                activity.acState.keyCode="1"
                activity.acState.power="0"
                activity.sendRemoteCommand("0")
            }
            20->{
                val value=activity.acState.speed.toInt()
                // Speed cycles through 0 to 3 in the same way, so 3 wraps to 0.
                activity.acState.speed=(if(value+1<=3){value+1}else{0}).toString()
                activity.updateSpeedView(activity.acState.speed)
                activity.acState.keyCode="9"
                activity.acState.power="0"
                activity.sendRemoteCommand("0")
            }
            else->{
                // Sweep toggles: "1" becomes "0" with keyCode "10", and any other value, including
                // empty, becomes "1" with keyCode "11".
                if(activity.acState.sweep=="1"){
                    activity.acState.keyCode="10"
                    activity.acState.sweep="0"
                }else{
                    activity.acState.keyCode="11"
                    activity.acState.sweep="1"
                }
                activity.updateSweepView(activity.acState.sweep)
                activity.acState.power="0"
                activity.sendRemoteCommand("0")
            }
        }
    }
}
