/*
 * Fills the scene screen of LocalCondSceneActivity from one server reply describing a local scene.
 * onNext copies the scene's mode, number, title, time window, weekdays and background into the
 * activity. It then rebuilds the condition list and the run list as DeviceBean items and refreshes
 * both adapters. Dialogs appear when the reply or the lists it yields are incomplete for the
 * scene's mode. onError and onComplete both end the activity's loading state, so whichever of the
 * two finishes the stream clears it.
 */
package app.iot.activity

import anetwork.channel.aidl.ResultCheckerShortcuts
import com.net.JsonResultBean
import com.socks.library.KLog
import com.utils.DateUtils
import com.utils.DialogActionListener
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import network2.NetClient as RetrofitClient
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.LocalSceneBean

/**
 * Holds the activity and writes straight into its fields, bindings and adapters, so it must be
 * used while that activity's views exist.
 */
class LocalSceneDataObserver(val activity: LocalCondSceneActivity) : ResultObserver<JsonResultBean<*>> {

    /**
     * Work is done only when the result check passes; otherwise the method returns and leaves
     * every activity field and view as it was.
     */
    override fun onNext(resultBean: JsonResultBean<*>) {
        val adapter = activity.runAdapter
        if (ResultCheckerShortcuts.isSuccess(resultBean, "resultBean", resultBean)) {
            // A null data field gives a null lsb, so every later lsb?.scene read falls back to its
            // default; data of any other type makes this cast throw.
            val lsb = resultBean.data as LocalSceneBean?
            val type = lsb?.scene?.mode
            if (type != null) {
                activity.sceneMode = type
                // Only mode "60" turns altDisplayMode on; every other non-null mode turns it off.
                adapter.altDisplayMode = type == "60"
            }
            // If the reply has no mode or number, the activity keeps the sceneMode and sceneNum it
            // already had, and the mode check near the end uses that kept value.
            val sceneNum = lsb?.scene?.scene_num
            if (sceneNum != null) {
                activity.sceneNum = sceneNum
            }

            val title = lsb?.scene?.title
            if (title != null) {
                activity.binding.tvTitle.text = title
            }

            // Missing times default to "00:00" for both ends. Equal times later show only the
            // weekday text, so a scene with no times shows no time range.
            val startTime = lsb?.scene?.start_time ?: "00:00"
            activity.startTime = startTime

            val endTime = lsb?.scene?.end_time ?: "00:00"
            activity.endTime = endTime

            // The default lists all seven days, and that matches the every-day branch below.
            val week = lsb?.scene?.valid_week ?: "7,1,2,3,4,5,6"
            activity.validWeek = week

            // With no thumb from the server, a number from 1 to 14 inclusive is picked and stored,
            // so the activity holds the same background index that is shown.
            var bg = lsb?.scene?.thumb ?: ((1..14).random()).toString()
            activity.randomBgIndex = bg

            // Any thumb outside "1" to "14" falls back to bg_001, while randomBgIndex still keeps
            // the unmatched value.
            when (bg) {
                "1" -> activity.binding.layoutSceneBg.setBackgroundResource(R.drawable.bg_001)
                "2" -> activity.binding.layoutSceneBg.setBackgroundResource(R.drawable.bg_002)
                "3" -> activity.binding.layoutSceneBg.setBackgroundResource(R.drawable.bg_003)
                "4" -> activity.binding.layoutSceneBg.setBackgroundResource(R.drawable.bg_004)
                "5" -> activity.binding.layoutSceneBg.setBackgroundResource(R.drawable.bg_005)
                "6" -> activity.binding.layoutSceneBg.setBackgroundResource(R.drawable.bg_006)
                "7" -> activity.binding.layoutSceneBg.setBackgroundResource(R.drawable.bg_007)
                "8" -> activity.binding.layoutSceneBg.setBackgroundResource(R.drawable.bg_008)
                "9" -> activity.binding.layoutSceneBg.setBackgroundResource(R.drawable.bg_009)
                "10" -> activity.binding.layoutSceneBg.setBackgroundResource(R.drawable.bg_010)
                "11" -> activity.binding.layoutSceneBg.setBackgroundResource(R.drawable.bg_011)
                "12" -> activity.binding.layoutSceneBg.setBackgroundResource(R.drawable.bg_012)
                "13" -> activity.binding.layoutSceneBg.setBackgroundResource(R.drawable.bg_013)
                "14" -> activity.binding.layoutSceneBg.setBackgroundResource(R.drawable.bg_014)
                else -> activity.binding.layoutSceneBg.setBackgroundResource(R.drawable.bg_001)
            }

            val time_set: String
            val week_str: String
            // Only these two orderings of all seven days count as every day; the same days in any
            // other order go through the per-day text path.
            if (week != "7,1,2,3,4,5,6" && week != "1,2,3,4,5,6,7") {
                // Each call's result feeds the next one, once for each digit 1 to 7 with that
                // day's string resource, and digit "7" goes with the Sunday resource.
                var days = CameraV2Helpers.replaceWithString(activity, R.string.week__one, "getString(...)", week, "1")
                days = CameraV2Helpers.replaceWithString(activity, R.string.week__two, "getString(...)", days, "2")
                days = CameraV2Helpers.replaceWithString(activity, R.string.week__three, "getString(...)", days, "3")
                days = CameraV2Helpers.replaceWithString(activity, R.string.week__four, "getString(...)", days, "4")
                days = CameraV2Helpers.replaceWithString(activity, R.string.week__five, "getString(...)", days, "5")
                days = CameraV2Helpers.replaceWithString(activity, R.string.week__six, "getString(...)", days, "6")
                days = CameraV2Helpers.replaceWithString(activity, R.string.week__sunday, "getString(...)", days, "7")
                // Commas become spaces for display, so "1,3,5" ends up as three day names
                // separated by spaces.
                week_str = days.replace(",", " ")
            } else {
                week_str = activity.getString(R.string.time_every_day)
            }

            // If the server sends an empty start or end time, tvTimeRange is left unchanged.
            if (startTime.isNotEmpty() && endTime.isNotEmpty()) {
                if (startTime == endTime) {
                    activity.binding.tvTimeRange.text = week_str
                } else {
                    // The time range and weekdays go on two lines, e.g. the formatted range, then
                    // a line break, then the day names.
                    time_set = DateUtils.formatTimeRange(startTime, endTime)
                    activity.binding.tvTimeRange.text = time_set + "\n" + week_str
                }
            }

            KLog.e("IotApp", "场景编号 " + activity.sceneNum)

            // A missing scene also differs from "3", so a reply without a scene always shows this
            // dialog.
            if (lsb?.scene?.stage != "3") {
                CameraV2Helpers.createDialog(activity, false)
                    .setTitle(activity.getString(R.string.tip))
                    .setMessage(R.string.local_scene_data_incomplete_p_sync)
                    .setPositiveButton(activity.getString(R.string.is_yes), DialogActionListener(0))
                    .create()
                    .show()
            }

            // The list is cleared before it is rebuilt, so a second reply replaces the conditions
            // rather than adding to them.
            activity.condItems.clear()
            val condList = lsb?.cond
            if (condList != null) {
                for (dl in condList) {
                    // Every condition gets id, type, title, subid and the s18 to s20 values. The
                    // dev_type decides which of s14 to s17 also go into named fields, and types
                    // not listed get none of them.
                    val db = DeviceBean()
                    db.id = dl.deviceid
                    db.type = dl.dev_type
                    db.title = dl.dev_title
                    db.kgstatus = dl.s20
                    db.fenlunum = dl.s19
                    db.rate = dl.s18
                    db.subid = dl.subid
                    // Joins s13 to s17 in order; a null field is written as the text "null" by
                    // String.format.
                    val local_cond = String.format(
                        "%s%s%s%s%s", dl.s13, dl.s14, dl.s15, dl.s16, dl.s17
                    )
                    db.local_cond = local_cond
                    when (dl.dev_type) {
                        "04", "05" -> db.jindu = dl.s14
                        "08" -> db.brightness = dl.s14
                        "09" -> {
                            db.brightness = dl.s14
                            // The color is the three strings s15, s16 and s17 joined with no
                            // separator.
                            db.color = dl.s15 + dl.s16 + dl.s17
                        }

                        "0D", "0E", "11", "14", "18", "20", "22", "24", "25", "27", "30", "33", "37", "38", "40", "41", "42", "47", "65" -> {
                            db.defend = dl.s15
                            db.battery = dl.s16
                        }

                        "2E", "46", "66" -> {
                            db.model = dl.s14
                            db.speed = dl.s16
                            db.temperature = dl.s17
                        }

                        "60", "68", "6A", "6B", "6C", "6D", "6E", "6F" -> {
                            db.brightness = dl.s14
                            db.turnon_time = dl.s15
                            db.turnoff_time = dl.s16
                            db.color_temp = dl.s17
                        }
                    }
                    activity.condItems.add(db)
                    activity.condAdapter.setNewData(activity.condItems)
                    activity.condAdapter.notifyDataSetChanged()
                }
            }

            // Cleared before rebuilding for the same reason as condItems.
            activity.runDevices.clear()
            val runList = lsb?.run
            if (runList != null) {
                for (dl in runList) {
                    // Only run_type "1" and "2" add entries; any other run_type adds nothing but
                    // still refreshes the adapter and the count below.
                    if (dl.run_type == "1") {
                        val db = DeviceBean()
                        db.id = dl.deviceid
                        db.type = dl.dev_type
                        db.title = dl.dev_title
                        db.kgstatus = dl.s20
                        db.fenlunum = dl.s19
                        db.rate = dl.s18
                        db.subid = dl.subid

                        // Built the same way as local_cond, but stored in local_run.
                        val local_run = String.format(
                            "%s%s%s%s%s", dl.s13, dl.s14, dl.s15, dl.s16, dl.s17
                        )
                        db.local_run = local_run
                        when (dl.dev_type) {
                            "04", "05" -> db.jindu = dl.s14
                            "08" -> db.brightness = dl.s14
                            "09" -> {
                                db.brightness = dl.s14
                                db.color = dl.s15 + dl.s16 + dl.s17
                            }

                            "0D", "0E", "11", "14", "18", "20", "22", "24", "25", "27", "30", "33", "37", "38", "40", "41", "42", "47", "65" -> {
                                db.defend = dl.s15
                                db.battery = dl.s16
                            }

                            "2E", "46", "66" -> {
                                db.model = dl.s14
                                db.speed = dl.s16
                                db.temperature = dl.s17
                            }

                            "60", "68", "6A", "6B", "6C", "6D", "6E", "6F" -> {
                                db.brightness = dl.s14
                                db.turnon_time = dl.s15
                                db.turnoff_time = dl.s16
                                db.color_temp = dl.s17
                            }
                        }
                        activity.runDevices.add(db)
                    }

                    // Builds a timed entry rather than a device: type "00", zero-filled status
                    // fields, and only subid and state_time taken from the reply.
                    if (dl.run_type == "2") {
                        val db = DeviceBean()
                        db.type = "00"
                        db.subid = dl.subid
                        db.local_run = "0000000000"
                        db.rate = "00"
                        db.fenlunum = "00"
                        db.kgstatus = "00"
                        val mSubid_to_Week = dl.subid

                        // minutes of the day, hex-encoded in the subid
                        val time = mSubid_to_Week.substring(6, 10)
                        // For example "005A" is 90 minutes, which gives hour 1 and minute 30 and
                        // so "01:30".
                        val data = time.toInt(16)
                        val hour = data / 60

                        val minute = data % 60
                        val format0 = String.format("%02d", hour)
                        val format1 = String.format("%02d", minute)
                        val state_time = "$format0:${format1}"
                        db.state_time = state_time

                        activity.runDevices.add(db)
                    }

                    // Called inside the loop, so the adapter and the count are refreshed after
                    // each run entry. With a null or empty run list, tvSceneRun is not updated at
                    // all.
                    adapter.setNewData(activity.runDevices)
                    adapter.notifyDataSetChanged()

                    if (adapter.data.isNotEmpty()) {
                        // Passes the scene_run title, full-width brackets and the item count, so
                        // three entries show the title followed by the count in brackets.
                        CameraV2Helpers.setFormattedText(
                            activity.getString(R.string.scene_run),
                            "（",
                            adapter.data.size,
                            "）",
                            activity.binding.tvSceneRun
                        )
                    } else {
                        activity.binding.tvSceneRun.text = activity.getString(R.string.scene_run)
                    }
                }
            }

            // Other modes get no completeness check.
            when (activity.sceneMode) {
                "60", "70" -> {
                    if (activity.condItems.isNotEmpty()) {
                        activity.run {
                            // In modes "60" and "70" the first condition becomes controlDevice,
                            // and its title is shown.
                            controlDevice = condItems[0]
                            binding.tvControlDevice.text = controlDevice?.title
                        }
                    } else {
                        CameraV2Helpers.createDialog(activity, false)
                            .setTitle(activity.getString(R.string.tip))
                            .setMessage(R.string.local_scene_data_incomplete_p_sync_or_edit)
                            .setPositiveButton(
                                activity.getString(R.string.is_yes),
                                DialogActionListener(0)
                            )
                            .create()
                            .show()
                    }
                }

                "80", "90" -> {
                    // Modes "80" and "90" need both at least one condition and at least one run
                    // entry.
                    if (activity.condItems.isEmpty() || activity.runDevices.isEmpty()) {
                        CameraV2Helpers.createDialog(activity, false)
                            .setTitle(activity.getString(R.string.tip))
                            .setMessage(R.string.local_scene_data_incomplete_p_sync_or_edit)
                            .setPositiveButton(
                                activity.getString(R.string.is_yes),
                                DialogActionListener(0)
                            )
                            .create()
                            .show()
                    }
                }
            }
        }
    }

    override fun onSubscribe(d: Disposable) {
        // Only logs; the Disposable is not kept, so this observer cannot cancel the request
        // itself.
        KLog.e()
    }

    override fun onError(e: Throwable) {
        // Errors go to the shared NetClient handler, and loading is then turned off, because
        // onComplete is not called after an error.
        RetrofitClient.handleError(e)
        activity.setLoading(false)
    }

    override fun onComplete() {
        KLog.e()
        activity.setLoading(false)
        // Refreshes the run list one more time after the last onNext.
        activity.runAdapter.notifyDataSetChanged()
    }
}
