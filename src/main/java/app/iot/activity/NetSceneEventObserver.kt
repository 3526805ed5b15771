/*
 * Applies values posted from other screens to the scene editor, with the mode choosing how the
 * untyped value is cast and used. Mode 0 sets the scene background. Modes 1 and 2 replace the
 * condition list and the run list. Every other mode stores a time range and week set and renders
 * them as text. A value of the wrong type for its mode throws at the cast.
 */
package app.iot.activity

import android.view.View
import androidx.lifecycle.Observer
import com.utils.DateUtils
import ipcamera.util.CameraV2Helpers
import zhy.iot.R
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.NetSceneTimeRange
import zhy.iot.bean.SelectBgPicBean

class NetSceneEventObserver(private val activity: NetSceneActivity, private val mode: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                value as SelectBgPicBean
                // thumb and the background are updated independently, so a bean with only one of
                // bgNum or pic changes only that one.
                value.bgNum?.let { activity.thumb = it }
                value.pic?.toInt()?.let { activity.binding.rlSceneBg.setBackgroundResource(it) }
            }
            1 -> {
                value as ArrayList<DeviceBean>
                activity.condItems = value
                activity.condAdapter.apply {
                    setNewData(value)
                    notifyDataSetChanged()
                }
                // The time card is visible only while at least one condition exists.
                activity.binding.cvTime.visibility = if (activity.condAdapter.data.size > 0)
                    View.VISIBLE else View.GONE
            }
            2 -> {
                value as ArrayList<DeviceBean>
                activity.runItems = value
                activity.runAdapter.apply {
                    setNewData(value)
                    notifyDataSetChanged()
                }
                // With commands present, the title shows the command count between the two given
                // characters. With none, it shows the plain title.
                if (activity.runAdapter.data.isNotEmpty())
                    CameraV2Helpers.setTextWithParts(
                        activity.getString(R.string.scene_just_execute),
                        "\uff08",
                        activity.runAdapter.data.size,
                        "\uff09",
                        activity.binding.tvCmdTitle
                    )
                else
                    activity.binding.tvCmdTitle.text = activity.getString(R.string.scene_just_execute)
            }
            else -> {
                value as NetSceneTimeRange

                activity.startTime = value.startTime
                activity.endTime = value.endTime
                activity.week = value.week
                // Both the Sunday-first and the Monday-first complete lists count as every day.
                // Any other list has each digit replaced by its day name and commas turned into
                // spaces, so "1,3,5" becomes the day-one, day-three and day-five names separated
                // by spaces.
                val weeks: String? = when (activity.week) {
                    "7,1,2,3,4,5,6", "1,2,3,4,5,6,7" -> activity.getString(R.string.time_every_day)
                    else -> {
                        activity.week?.replace("1", activity.getString(R.string.week__one))
                            ?.replace("2", activity.getString(R.string.week__two))
                            ?.replace("3", activity.getString(R.string.week__three))
                            ?.replace("4", activity.getString(R.string.week__four))
                            ?.replace("5", activity.getString(R.string.week__five))
                            ?.replace("6", activity.getString(R.string.week__six))
                            ?.replace("7", activity.getString(R.string.week__sunday))
                            ?.replace(",", " ")
                    }
                }
                // If either time is null or empty, tvTimeRange keeps its previous text. Equal
                // start and end show only the days; otherwise the formatted range goes on the
                // first line and the days on the second.
                if (!activity.startTime.isNullOrEmpty() && !activity.endTime.isNullOrEmpty()) {
                    if (activity.startTime == activity.endTime)
                        activity.binding.tvTimeRange.text = weeks
                    else
                        activity.binding.tvTimeRange.text = "${
                            DateUtils.formatTimeRange(
                                activity.startTime!!,
                                activity.endTime!!
                            )
                        }\n${weeks}"
                }
            }
        }
    }
}
