/*
 * Lets the user edit a scene's time range (start time, end time, an all-day switch and the repeat
 * weekdays) on a bottom-sheet-style screen. onCreate reads an optional NetSceneTimeRange from the
 * intent, copies its values into the public startTime, endTime and week properties, and draws them
 * into the views. The title-bar submit button and the start, end and repeat rows each get a
 * NetSceneTimeRangeClickListener, told apart by the codes 0 to 3.
 */
package app.iot.activity

import android.os.Bundle
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog

import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.NetSceneTimeRange
import zhy.iot.databinding.ActivitySceneDiyTimeBinding

class NetSceneTimeRangeActivity :
    BaseBindingActivity<ActivitySceneDiyTimeBinding>(ActivitySceneDiyTimeBinding::inflate) {
    companion object {}

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var mBottomSheetDialog: BottomSheetDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitle(this, getString(R.string.activity_scene_diy_time), null)
        TitleBarUtils.setRightTextRes(
            this,
            R.string.submit,
            NetSceneTimeRangeClickListener(this, 0)
        )

        // The as? cast gives null when the extra is missing or of another type, leaving both times
        // null.
        timeRange = intent.getSerializableExtra("TIMERANGE") as? NetSceneTimeRange
        startTime = timeRange?.startTime
        endTime = timeRange?.endTime
        // A missing week falls back to every day, written Sunday first.
        week = timeRange?.week ?: "7,1,2,3,4,5,6"

        // Unless both times are non-empty, the switch and time labels keep their layout defaults.
        if (startTime?.isNotEmpty() == true && endTime?.isNotEmpty() == true) {
            // Equal start and end times mean the range covers the whole day
            if (startTime == endTime) {
                // The all-day listener is only attached further down, so visibility must be set by
                // hand here.
                binding.scAllDay.setCheckedImmediatelyNoEvent(true)
                setAllDayVisible(false)
                // The labels show 00:00 while startTime keeps the stored value, e.g. "08:00" for
                // an 08:00–08:00 range.
                binding.tvStartTime.text = "00:00"
                binding.tvEndTime.text = "00:00"
            } else {
                binding.scAllDay.setCheckedImmediatelyNoEvent(false)
                setAllDayVisible(true)
                binding.tvStartTime.text = startTime
                binding.tvEndTime.text = endTime
            }
        }
        updateRepeatText(week)

        binding.rlStartTime.setOnClickListener(NetSceneTimeRangeClickListener(this, 1))
        binding.rlEndTime.setOnClickListener(NetSceneTimeRangeClickListener(this, 2))
        // Turning all-day on hides the time rows and turning it off shows them again.
        binding.scAllDay.setOnCheckedChangeListener { _, isChecked ->
            setAllDayVisible(!isChecked)
        }
        binding.rlRepeat.setOnClickListener(NetSceneTimeRangeClickListener(this, 3))
    }

    var startTime: String? = null
    var endTime: String? = null

    var week: String? = null
    var timeRange: NetSceneTimeRange? = null

    fun updateRepeatText(week: String?) {
        // Weekdays are stored as comma-separated numbers, 7 being Sunday
        val text = if (week == "7,1,2,3,4,5,6" || week == "1,2,3,4,5,6,7") {
            getString(R.string.time_every_day)
        } else {
            // "1,3,7" becomes the names for one, three and Sunday, separated by spaces. A null
            // week leaves the text null.
            week?.replace("1", getString(R.string.week__one))
                ?.replace("2", getString(R.string.week__two))
                ?.replace("3", getString(R.string.week__three))
                ?.replace("4", getString(R.string.week__four))
                ?.replace("5", getString(R.string.week__five))
                ?.replace("6", getString(R.string.week__six))
                ?.replace("7", getString(R.string.week__sunday))
                ?.replace(",", " ")
        }
        binding.tvRepeatState.text = text
    }

    fun setAllDayVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.vStartTime.visibility = View.VISIBLE
            binding.rlStartTime.visibility = View.VISIBLE
            binding.vEndTime.visibility = View.VISIBLE
            binding.rlEndTime.visibility = View.VISIBLE
        } else {
            binding.vStartTime.visibility = View.GONE
            binding.rlStartTime.visibility = View.GONE
            binding.vEndTime.visibility = View.GONE
            binding.rlEndTime.visibility = View.GONE
        }
    }
}
