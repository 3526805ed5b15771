/*
 * Handles the controls of the time-range screen, chosen by type. Type 0 checks the start and end
 * texts, posts a NetSceneTimeRange with both times and activity.week on the LiveEventBus channel
 * "NetSceneTimeRange", then closes the screen. Types 1 and 2 open a time picker unless the all-day
 * box is checked. Any other type opens a bottom sheet of seven day toggles, and the choice is
 * written back to activity.week when the sheet is dismissed. The event is built from the text
 * views and from activity.week, which the other paths fill.
 */
package app.iot.activity

import android.view.View
import androidx.appcompat.widget.AppCompatCheckedTextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.utils.PickerBuilders
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import zhy.iot.R
import zhy.iot.bean.NetSceneTimeRange

class NetSceneTimeRangeClickListener(val activity: NetSceneTimeRangeActivity, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                // Both times must be non-empty. The first missing one shows its own toast, and the
                // method returns without posting.
                if (activity.binding.tvStartTime.text.isNullOrEmpty()) {
                    activity.showToast(activity.getString(R.string.p_choose_start_time))
                    return
                }
                if (activity.binding.tvEndTime.text.isNullOrEmpty()) {
                    activity.showToast(activity.getString(R.string.p_choose_end_time))
                    return
                }
                // The rewrite changes the visible texts and must come before the event below,
                // which reads the times back from the views.
                if (activity.binding.tvStartTime.text.toString() == activity.binding.tvEndTime.text.toString()) {
                    // Equal start and end times are stored as 00:00 - 00:00
                    activity.binding.tvStartTime.text = "00:00"
                    activity.binding.tvEndTime.text = "00:00"
                }
                // Observers of this channel key with the NetSceneTimeRange type receive the range.
                // activity.week is passed as is and may be null here.
                val event =
                    LiveEventBusCore.get().with("NetSceneTimeRange", NetSceneTimeRange::class.java)
                event.post(
                    NetSceneTimeRange(
                        activity.binding.tvStartTime.text.toString(),
                        activity.binding.tvEndTime.text.toString(), activity.week
                    )
                )
                activity.finish()
            }
            1 -> {
                // A checked all-day box makes this tap do nothing.
                if (!activity.binding.cbAllDay.isChecked) {
                    // Type 1 passes 1 to NetSceneTimeSelectListener and type 2 passes 0, so the
                    // listener decides which text the picked time fills. Of the six column flags,
                    // only the fourth and fifth are on.
                    PickerBuilders.createTimePicker(
                        activity,
                        NetSceneTimeSelectListener(activity, 1)
                    )
                        .setType(
                            booleanArrayOf(
                                false,
                                false,
                                false,
                                true,
                                true,
                                false
                            )
                        ).build().show()
                }
            }
            2 -> {
                if (!activity.binding.cbAllDay.isChecked) {
                    PickerBuilders.createTimePicker(
                        activity,
                        NetSceneTimeSelectListener(activity, 0)
                    )
                        .setType(
                            booleanArrayOf(
                                false,
                                false,
                                false,
                                true,
                                true,
                                false
                            )
                        ).build().show()
                }
            }
            else -> {
                // The saved week is split before the sheet is built, and a null week gives no
                // days. Values other than "1" to "7" match no toggle below, so they are dropped
                // when the dismiss listener rebuilds week.
                var week: List<String> = activity.week?.split(",") ?: ArrayList()
                // A new sheet is created and stored in mBottomSheetDialog on every tap. The
                // dismiss listener looks the toggles up again through that field.
                activity.mBottomSheetDialog =
                    BottomSheetDialog(activity, R.style.bottomSheetEdit)
                activity.mBottomSheetDialog.setContentView(R.layout.dialog_week)
                val check_0: AppCompatCheckedTextView? =
                    activity.mBottomSheetDialog.findViewById(R.id.check_0)
                // Each toggle only flips its own checked state on tap. Nothing is written to week
                // until the sheet is dismissed.
                check_0?.setOnClickListener { (it as AppCompatCheckedTextView).toggle() }
                val check_1: AppCompatCheckedTextView? =
                    activity.mBottomSheetDialog.findViewById(R.id.check_1)
                check_1?.setOnClickListener { (it as AppCompatCheckedTextView).toggle() }
                val check_2: AppCompatCheckedTextView? =
                    activity.mBottomSheetDialog.findViewById(R.id.check_2)
                check_2?.setOnClickListener { (it as AppCompatCheckedTextView).toggle() }
                val check_3: AppCompatCheckedTextView? =
                    activity.mBottomSheetDialog.findViewById(R.id.check_3)
                check_3?.setOnClickListener { (it as AppCompatCheckedTextView).toggle() }
                val check_4: AppCompatCheckedTextView? =
                    activity.mBottomSheetDialog.findViewById(R.id.check_4)
                check_4?.setOnClickListener { (it as AppCompatCheckedTextView).toggle() }
                val check_5: AppCompatCheckedTextView? =
                    activity.mBottomSheetDialog.findViewById(R.id.check_5)
                check_5?.setOnClickListener { (it as AppCompatCheckedTextView).toggle() }
                val check_6: AppCompatCheckedTextView? =
                    activity.mBottomSheetDialog.findViewById(R.id.check_6)
                check_6?.setOnClickListener { (it as AppCompatCheckedTextView).toggle() }
                // Collect the checked days into the week string when the sheet closes
                activity.mBottomSheetDialog.setOnDismissListener {
                    val check_0: AppCompatCheckedTextView? =
                        activity.mBottomSheetDialog.findViewById(R.id.check_0)
                    val check_1: AppCompatCheckedTextView? =
                        activity.mBottomSheetDialog.findViewById(R.id.check_1)
                    val check_2: AppCompatCheckedTextView? =
                        activity.mBottomSheetDialog.findViewById(R.id.check_2)
                    val check_3: AppCompatCheckedTextView? =
                        activity.mBottomSheetDialog.findViewById(R.id.check_3)
                    val check_4: AppCompatCheckedTextView? =
                        activity.mBottomSheetDialog.findViewById(R.id.check_4)
                    val check_5: AppCompatCheckedTextView? =
                        activity.mBottomSheetDialog.findViewById(R.id.check_5)
                    val check_6: AppCompatCheckedTextView? =
                        activity.mBottomSheetDialog.findViewById(R.id.check_6)
                    // Days are collected in toggle order from check_0 to check_6, so "7" comes
                    // first. For example, check_0 and check_3 checked give "7,3". With no toggle
                    // checked, week is set empty rather than null.
                    val list = ArrayList<String>()
                    if (check_0?.isChecked == true) {
                        list.add("7")
                    }
                    if (check_1?.isChecked == true) {
                        list.add("1")
                    }
                    if (check_2?.isChecked == true) {
                        list.add("2")
                    }
                    if (check_3?.isChecked == true) {
                        list.add("3")
                    }
                    if (check_4?.isChecked == true) {
                        list.add("4")
                    }
                    if (check_5?.isChecked == true) {
                        list.add("5")
                    }
                    if (check_6?.isChecked == true) {
                        list.add("6")
                    }
                    activity.week = list.joinToString(",")
                }
                // Day "7" is shown by check_0
                for (week_id in week) {
                    // The toggles are set after the dismiss listener is attached but before show,
                    // so the sheet opens with the saved days checked. A repeated day just sets the
                    // same toggle again.
                    when (week_id) {
                        "1" -> check_1?.isChecked = true
                        "2" -> check_2?.isChecked = true
                        "3" -> check_3?.isChecked = true
                        "4" -> check_4?.isChecked = true
                        "5" -> check_5?.isChecked = true
                        "6" -> check_6?.isChecked = true
                        "7" -> check_0?.isChecked = true
                    }
                }
                activity.mBottomSheetDialog.show()


            }
        }
    }

}
