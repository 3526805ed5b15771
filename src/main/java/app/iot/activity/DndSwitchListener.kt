/*
 * Handles the on/off switches of a do-not-disturb screen, with index picking the switch: 0 is the
 * master switch, and 1, 2 and any other index control periods one to three. Each branch edits the
 * activity's shared sosConfig in place and, for the periods, shows or hides the matching layout.
 * It then calls submitConfig with a code for that switch. Because of the safe calls, a null
 * sosConfig skips every edit, yet submitConfig is still called and receives null.
 */
package app.iot.activity

import android.view.View
import android.widget.CompoundButton

class DndSwitchListener(val activity:DeviceCareManagerDndActivity,val index:Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when(index){
            0->{
                if (isChecked){
                    // Switching on always writes the fixed window 23:00 to 06:00, replacing any
                    // earlier times.
                    activity.sosConfig?.set_no_disturb=1
                    activity.sosConfig?.no_disturb_time_start="23:00"
                    activity.sosConfig?.no_disturb_time_end="06:00"
                    // no period enabled yet: turn on the first one with its defaults
                    if (activity.sosConfig?.enable_dnd1==0&&activity.sosConfig?.enable_dnd2==0&&
                            activity.sosConfig?.enable_dnd3==0){
                        activity.sosConfig?.enable_dnd1=1
                        activity.sosConfig?.start_dnd_1="23:00"
                        activity.sosConfig?.end_dnd_1="07:00"
                    }
                }else{
                    // Switching off also writes a 03:00 to 04:00 window instead of clearing the
                    // times.
                    activity.sosConfig?.set_no_disturb=0
                    activity.sosConfig?.no_disturb_time_start="03:00"
                    activity.sosConfig?.no_disturb_time_end="04:00"
                }
                // The second argument tells submitConfig which switch changed: 0 here and 21, 22
                // or 23 for the three periods.
                activity.submitConfig(activity.sosConfig,0)
            }
            1->{
                if (isChecked){
                    activity.binding.ll1.visibility= View.VISIBLE
                    // Switching a period on always resets its times to defaults, so times edited
                    // before it was switched off are lost.
                    activity.sosConfig?.enable_dnd1=1
                    activity.sosConfig?.start_dnd_1="23:00"
                    activity.sosConfig?.end_dnd_1="07:00"
                }else{
                    activity.binding.ll1.visibility= View.GONE
                    activity.sosConfig?.enable_dnd1=0
                }
                activity.submitConfig(activity.sosConfig,21)
            }
            2->{
                if (isChecked){
                    activity.binding.ll2.visibility= View.VISIBLE
                    activity.sosConfig?.enable_dnd2=1
                    activity.sosConfig?.start_dnd_2="13:00"
                    activity.sosConfig?.end_dnd_2="14:00"
                }else{
                    activity.binding.ll2.visibility= View.GONE
                    activity.sosConfig?.enable_dnd2=0
                }
                activity.submitConfig(activity.sosConfig,22)
            }
            else->{
                // Every index other than 0, 1 and 2 lands here and drives period three.
                if (isChecked){
                    activity.binding.ll3.visibility= View.VISIBLE
                    activity.sosConfig?.enable_dnd3=1
                    activity.sosConfig?.start_dnd_3="15:00"
                    activity.sosConfig?.end_dnd_3="18:00"
                }else{
                    activity.binding.ll3.visibility= View.GONE
                    activity.sosConfig?.enable_dnd3=0
                }
                activity.submitConfig(activity.sosConfig,23)
            }
        }
    }
}
