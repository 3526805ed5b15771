/*
 * Lets the user pick a time of day on two wheel pickers and shows a label describing how that time
 * repeats. The chosen time is held by the wheels. The repeat choice is held in repeatType and
 * repeatDetail, which updateRepeatText turns into the text of tvRepeatState. onCreate sets up the
 * title bar, draws the first repeat label, fills and styles the wheels, and wires two clicks to
 * SetTimeClickListener with this activity: code 0 for the submit text and code 1 for the repeat
 * row.
 */
package app.iot.activity

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.listener2.Colors
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseBindingActivity
import zhy.iot.databinding.ActivityNetSceneCondSetTimeBinding

class NetSceneCondSetTimeActivity : BaseBindingActivity<ActivityNetSceneCondSetTimeBinding>(ActivityNetSceneCondSetTimeBinding::inflate) {
    /**
     * lateinit: reading it before anything assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var mBottomSheetDialog: BottomSheetDialog
    /**
     * Starts at 1, so the first label drawn is the every-day text; repeatDetail starts empty.
     */
    var repeatType = 1
    var repeatDetail: String = ""

    // Repeat types: 1 every day, 2 workday, 3 holiday, 4 week days, 5 monthly, 6 yearly, 7 selected date
    fun updateRepeatText(type: Int?, detail: String?) {
        var timeRepeatStr: String?
        when (type) {
            1 -> timeRepeatStr = getString(R.string.time_every_day)
            2 -> timeRepeatStr = getString(R.string.time_workday)
            3 -> timeRepeatStr = getString(R.string.time_holiday)
            4 -> {
                // For week days, detail is a comma list of the digits 1 to 7, replaced in order.
                // For example, "1,3,7" becomes the week__one, week__three and week__sunday texts
                // joined by spaces. A null detail leaves the label text null.
                timeRepeatStr = detail
                    ?.replace("1", getString(R.string.week__one))
                    ?.replace("2", getString(R.string.week__two))
                    ?.replace("3", getString(R.string.week__three))
                    ?.replace("4", getString(R.string.week__four))
                    ?.replace("5", getString(R.string.week__five))
                    ?.replace("6", getString(R.string.week__six))
                    ?.replace("7", getString(R.string.week__sunday))
                    ?.replace(",", " ")
            }
            // Types 5 to 7 insert detail as it is into a format string. A null type, or any number
            // outside 1 to 7, falls back to the every-day text.
            5 -> timeRepeatStr = getString(R.string.time_every_mouth, detail)
            6 -> timeRepeatStr = getString(R.string.time_every_year, detail)
            7 -> timeRepeatStr = getString(R.string.time_select_date, detail)
            else -> timeRepeatStr = getString(R.string.time_every_day)
        }
        binding.tvRepeatState.setText(timeRepeatStr)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitle(this, getString(R.string.activity_scene_add_time), null)
        TitleBarUtils.setRightTextRes(this, R.string.submit, SetTimeClickListener(this, 0))

        // Draws the default state, type 1, before the user makes any choice.
        updateRepeatText(repeatType, repeatDetail)

        // Zero-padded labels "00" to "23" keep each item's index equal to its hour, so position 5
        // shows 05. Minutes work the same way from 00 to 59.
        val hourList = (0..23).map { String.format("%02d", it) }
        val hourAdapter = com.bigkoo.pickerview.adapter.ArrayWheelAdapter(hourList)
        val minuteList = (0..59).map { String.format("%02d", it) }
        val minuteAdapter = com.bigkoo.pickerview.adapter.ArrayWheelAdapter(minuteList)

        binding.wheelHour.adapter = hourAdapter
        binding.wheelMin.adapter = minuteAdapter
        
        // Both wheels share one look: three rows visible, a teal centre row, size-20 text and wide
        // line spacing.
        binding.wheelHour.setItemsVisibleCount(3)
        binding.wheelHour.setTextColorCenter(Colors.TEAL)
        binding.wheelHour.setTextSize(20f)
        binding.wheelHour.setLineSpacingMultiplier(3.4f)
        binding.wheelMin.setItemsVisibleCount(3)
        binding.wheelMin.setTextColorCenter(Colors.TEAL)
        binding.wheelMin.setTextSize(20f)
        binding.wheelMin.setLineSpacingMultiplier(3.4f)
        // Position 0 on both wheels starts the picker at 00:00.
        binding.wheelHour.currentItem = 0
        binding.wheelMin.currentItem = 0

        // Code 1 tells the repeat-row click apart from the submit click, which was created with
        // code 0.
        binding.rlRepeat.setOnClickListener(SetTimeClickListener(this, 1))
    }

    companion object
}
