/*
 * Turns the weekday checkboxes of a bottom sheet into a repeat setting when that sheet is
 * dismissed, for one of four activities chosen by the selector. Each branch casts the activity to
 * its type, reads check_0 to check_6 from its mBottomSheetDialog in a fixed order and builds a
 * comma-separated day list that starts with day 7 when check_0 is ticked. The list, minus its
 * trailing comma, is written to the activity's fields and its display method is called. Selectors
 * 0, 1 and the default branch turn a full week into type 1 with an empty value and a partial week
 * into type 4 with the list; selector 2 stores the list as it is.
 */
package app.iot.activity

import android.content.DialogInterface
import androidx.appcompat.widget.AppCompatCheckedTextView
import zhy.iot.R
import zhy.iot.base.BaseBindingActivity

// check_0 stands for day "7", check_1..check_6 for days "1".."6"
class WeekDaysDismissListener(val activity: BaseBindingActivity<*>, val selector:Int):DialogInterface.OnDismissListener {
    /**
     * Each branch casts with as, so a selector paired with a different activity type throws
     * ClassCastException when the sheet is dismissed.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        when(selector){
            0->{
                val ta=activity as DeviceCareRemindEditActivity
                // Days are appended in checkbox order, so ticking check_0, check_2 and check_5
                // gives "7,2,5," here and "7,2,5" after trimming.
                var repeatEdit =""
                val cb1=(ta.mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.check_0))
                // A checkbox missing from the sheet counts as unticked.
                if(cb1!=null && cb1.isChecked){
                    // Plain assignment is enough because check_0 is read first, while the string
                    // is still empty.
                    repeatEdit = "7,"
                }
                val cb2=(ta.mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.check_1))
                if(cb2!=null && cb2.isChecked){
                    repeatEdit += "1,"
                }
                val cb3=(ta.mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.check_2))
                if(cb3!=null && cb3.isChecked){
                    repeatEdit += "2,"
                }
                val cb4=(ta.mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.check_3))
                if(cb4!=null && cb4.isChecked){
                    repeatEdit += "3,"
                }
                val cb5=(ta.mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.check_4))
                if(cb5!=null && cb5.isChecked){
                    repeatEdit += "4,"
                }
                val cb6=(ta.mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.check_5))
                if(cb6!=null && cb6.isChecked){
                    repeatEdit += "5,"
                }
                val cb7=(ta.mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.check_6))
                if(cb7!=null && cb7.isChecked){
                    repeatEdit += "6,"
                }
                // Each ticked day adds two characters, so length above 1 means at least one day is
                // ticked; with none ticked, timerValue and timerType keep their earlier values and
                // showTimerText is not called.
                if(repeatEdit.length>1){
                    // Drops the trailing comma, so "1,3," becomes "1,3".
                    repeatEdit = repeatEdit.substring(0, repeatEdit.length - 1)
                    // every day selected
                    if(repeatEdit=="7,1,2,3,4,5,6"){
                        // A full week is stored as type 1 with an empty value rather than the
                        // list; the comparison only matches because days are always appended in
                        // the order 7, 1 to 6.
                        ta.timerValue=""
                        ta.timerType=1
                        ta.showTimerText(1,ta.timerValue)
                    }else{
                        // A partial week is stored as type 4 with the list, for example "7,6" for
                        // check_0 and check_6.
                        ta.timerValue=repeatEdit
                        ta.timerType=4
                        ta.showTimerText(4,ta.timerValue)
                    }
                }
            }
            1->{
                // Same steps as selector 0, but the result goes to repeatDetail and repeatType and
                // is shown through updateRepeatText.
                val ta=activity as NetSceneCondSetTimeActivity
                var repeatEdit =""
                val cb1=(ta.mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.check_0))
                if(cb1!=null && cb1.isChecked){
                    repeatEdit = "7,"
                }
                val cb2=(ta.mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.check_1))
                if(cb2!=null && cb2.isChecked){
                    repeatEdit += "1,"
                }
                val cb3=(ta.mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.check_2))
                if(cb3!=null && cb3.isChecked){
                    repeatEdit += "2,"
                }
                val cb4=(ta.mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.check_3))
                if(cb4!=null && cb4.isChecked){
                    repeatEdit += "3,"
                }
                val cb5=(ta.mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.check_4))
                if(cb5!=null && cb5.isChecked){
                    repeatEdit += "4,"
                }
                val cb6=(ta.mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.check_5))
                if(cb6!=null && cb6.isChecked){
                    repeatEdit += "5,"
                }
                val cb7=(ta.mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.check_6))
                if(cb7!=null && cb7.isChecked){
                    repeatEdit += "6,"
                }
                // With no day ticked, repeatDetail and repeatType stay unchanged.
                if(repeatEdit.length>1){
                    repeatEdit = repeatEdit.substring(0, repeatEdit.length - 1)
                    // every day selected
                    if(repeatEdit=="7,1,2,3,4,5,6"){
                        ta.repeatDetail=""
                        ta.repeatType=1
                        ta.updateRepeatText(1,ta.repeatDetail)
                    }else{
                        ta.repeatDetail=repeatEdit
                        ta.repeatType=4
                        ta.updateRepeatText(4,ta.repeatDetail)
                    }
                }
            }
            2->{
                // Unlike the other branches, a full week is kept here as "7,1,2,3,4,5,6" in week
                // instead of becoming an empty value.
                val ta=activity as NetSceneTimeRangeActivity
                var repeatEdit =""
                val cb1=(ta.mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.check_0))
                if(cb1!=null && cb1.isChecked){
                    repeatEdit = "7,"
                }
                val cb2=(ta.mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.check_1))
                if(cb2!=null && cb2.isChecked){
                    repeatEdit += "1,"
                }
                val cb3=(ta.mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.check_2))
                if(cb3!=null && cb3.isChecked){
                    repeatEdit += "2,"
                }
                val cb4=(ta.mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.check_3))
                if(cb4!=null && cb4.isChecked){
                    repeatEdit += "3,"
                }
                val cb5=(ta.mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.check_4))
                if(cb5!=null && cb5.isChecked){
                    repeatEdit += "4,"
                }
                val cb6=(ta.mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.check_5))
                if(cb6!=null && cb6.isChecked){
                    repeatEdit += "5,"
                }
                val cb7=(ta.mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.check_6))
                if(cb7!=null && cb7.isChecked){
                    repeatEdit += "6,"
                }
                // Nothing is written when no day is ticked, so week keeps its earlier value.
                if(repeatEdit.length>1){
                    repeatEdit = repeatEdit.substring(0, repeatEdit.length - 1)
                    ta.week=repeatEdit
                    ta.updateRepeatText(ta.week)
                }
            }
            else->{
                // Any selector other than 0, 1 and 2 assumes TimeAddOrEditActivity and writes
                // timerValue and timerType, shown through its updateRepeatText.
                val ta=activity as TimeAddOrEditActivity
                var repeatEdit =""
                val cb1=(ta.mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.check_0))
                if(cb1!=null && cb1.isChecked){
                    repeatEdit = "7,"
                }
                val cb2=(ta.mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.check_1))
                if(cb2!=null && cb2.isChecked){
                    repeatEdit += "1,"
                }
                val cb3=(ta.mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.check_2))
                if(cb3!=null && cb3.isChecked){
                    repeatEdit += "2,"
                }
                val cb4=(ta.mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.check_3))
                if(cb4!=null && cb4.isChecked){
                    repeatEdit += "3,"
                }
                val cb5=(ta.mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.check_4))
                if(cb5!=null && cb5.isChecked){
                    repeatEdit += "4,"
                }
                val cb6=(ta.mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.check_5))
                if(cb6!=null && cb6.isChecked){
                    repeatEdit += "5,"
                }
                val cb7=(ta.mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.check_6))
                if(cb7!=null && cb7.isChecked){
                    repeatEdit += "6,"
                }
                // As in selector 0: no ticked day leaves the fields alone, a full week becomes
                // type 1 with an empty string and anything else type 4 with the list.
                if(repeatEdit.length>1){
                    repeatEdit = repeatEdit.substring(0, repeatEdit.length - 1)
                    // every day selected
                    if(repeatEdit=="7,1,2,3,4,5,6"){
                        ta.timerValue=""
                        ta.timerType=1
                        ta.updateRepeatText(1,ta.timerValue)
                    }else{
                        ta.timerValue=repeatEdit
                        ta.timerType=4
                        ta.updateRepeatText(4,ta.timerValue)
                    }
                }
            }
        }
    }
}
