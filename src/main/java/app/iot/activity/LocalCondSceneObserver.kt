/*
 * Routes values delivered to an androidx lifecycle Observer into the LocalCondSceneActivity
 * screen. The action number fixed at construction picks the branch of onChanged that runs and the
 * type the value is cast to. Device replies arrive as ProtocolBean objects whose data field is a
 * text string, read at fixed character offsets and compared against two-character codes. The
 * branches share state kept on the activity, such as isPolling, tickCount, countdownSeconds,
 * condItems, runDevices, controlDevice and sceneMode, so the list-setting branches must have run
 * before an upload starts. The upload branch sends one frame per item and waits for the device to
 * echo the expected frame index before sending the next, while the sync branch acknowledges each
 * frame the device sends.
 */
package app.iot.activity

import android.content.DialogInterface
import androidx.lifecycle.Observer
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.socks.library.KLog
import com.utils.DateUtils
import com.utils.LogUtils
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.NetSceneTimeRange
import zhy.iot.bean.OnOffBean
import zhy.iot.bean.ProtocolBean
import zhy.iot.bean.SelectBgPicBean

/**
 * Each instance handles one kind of update: actions 0 to 8 each pick their own branch, and any
 * other number treats the value as an OnOffBean. Every cast is unchecked, so observing a source of
 * another type ends in a ClassCastException.
 */
class LocalCondSceneObserver(val activity: LocalCondSceneActivity, val action: Int) : Observer<Any> {
    override fun onChanged(t: Any) {
        when (action) {
            0 -> {
                val bean = t as ProtocolBean
                activity.stopCountdown()
                // Characters 18 to 20 of data hold a two-character status code. A code outside 00
                // to 0B, or null data, falls back to the 00 message.
                val errorCode = bean.data?.substring(18, 20)
                val errorMsg = when (errorCode) {
                    "00" -> R.string.local_scene_error_code_00
                    "01" -> R.string.local_scene_error_code_01
                    "02" -> R.string.local_scene_error_code_02
                    "03" -> R.string.local_scene_error_code_03
                    "04" -> R.string.local_scene_error_code_04
                    "05" -> R.string.local_scene_error_code_05
                    "06" -> R.string.local_scene_error_code_06
                    "07" -> R.string.local_scene_error_code_07
                    "08" -> R.string.local_scene_error_code_08
                    "09" -> R.string.local_scene_error_code_09
                    "0A" -> R.string.local_scene_error_code_0A
                    "0B" -> R.string.local_scene_error_code_0B
                    else -> R.string.local_scene_error_code_00
                }
                // setCancelable(false) means the dialog cannot be dismissed with back or an
                // outside tap, only through its positive button.
                MaterialAlertDialogBuilder(activity).setCancelable(false)
                    .setTitle(activity.getString(R.string.tip))
                    .setMessage(errorMsg)
                    .setPositiveButton(activity.getString(R.string.is_yes), DialogClickListener(12))
                    .create().show()
            }

            1 -> {
                val netSceneTimeRange = t as NetSceneTimeRange
                // The range is copied onto the activity before any formatting, so the stored
                // values stay current even when the label below is left untouched.
                activity.startTime = netSceneTimeRange.startTime
                activity.endTime = netSceneTimeRange.endTime
                activity.validWeek = netSceneTimeRange.week
                var weekStr: String? = null
                // Both orderings of all seven day numbers count as every day. Any other list, such
                // as "1,3,5", has each digit swapped for its day name and its commas turned into
                // spaces, giving three names separated by spaces. A null validWeek leaves weekStr
                // null.
                if (activity.validWeek.equals("7,1,2,3,4,5,6") || activity.validWeek.equals("1,2,3,4,5,6,7")) {
                    weekStr = activity.getString(R.string.time_every_day)
                } else {
                    activity.validWeek?.let {
                        var replaced = it.replace("1", activity.getString(R.string.week__one))
                        replaced = replaced.replace("2", activity.getString(R.string.week__two))
                        replaced = replaced.replace("3", activity.getString(R.string.week__three))
                        replaced = replaced.replace("4", activity.getString(R.string.week__four))
                        replaced = replaced.replace("5", activity.getString(R.string.week__five))
                        replaced = replaced.replace("6", activity.getString(R.string.week__six))
                        replaced = replaced.replace("7", activity.getString(R.string.week__sunday))
                        weekStr = replaced.replace(",", " ")
                    }
                }
                // The label only changes when both times are non-empty. Equal times show just the
                // day text; otherwise the formatted range fills the first line and the day text
                // the second.
                if (!activity.startTime.isNullOrEmpty()) {
                    if (!activity.endTime.isNullOrEmpty()) {
                        if (activity.startTime == activity.endTime) {
                            activity.binding.tvTimeRange.text = weekStr
                        } else {
                            activity.binding.tvTimeRange.text =
                                "${
                                    DateUtils.formatDateRange(
                                        activity.startTime,
                                        activity.endTime
                                    )
                                }\n$weekStr"

                        }
                    }
                }
            }

            2 -> {
                val data = t as ProtocolBean
                // Replies that arrive while isPolling is false are ignored entirely, including
                // error and completion codes.
                if (activity.isPolling) {
                    // cmd1 keeps the first 18 characters of the reply so they can be sent back
                    // with 01 appended in the acknowledgement at the end of this branch.
                    val cmd1 = data.data?.substring(0, 18)
                    val cmdStatus = data.data?.substring(18, 20)
                    // 14-04：同步出错
                    if (data.cmd_type == "14" && cmdStatus == "04") {
                        activity.setLoading(false)
                        activity.stopCountdown()
                        MaterialAlertDialogBuilder(activity).setCancelable(false)
                            .setTitle(activity.getString(R.string.tip))
                            .setMessage(R.string.local_scene_sync_error)
                            .setPositiveButton(activity.getString(R.string.is_yes), DialogClickListener(12))
                            .create().show()
                    } else if (data.cmd_type != "14") {
                        // Replies of any command type other than 14 are read by their step code at
                        // characters 2 to 4. A type 14 reply with a status other than 04 matches
                        // neither branch and gets no response.
                        val step = data.data?.substring(2, 4)
                        if (step == "03") {// 同步完成
                            activity.setLoading(false)
                            activity.stopCountdown()
                            MaterialAlertDialogBuilder(activity).setCancelable(false)
                                .setTitle(activity.getString(R.string.tip))
                                .setMessage(R.string.local_scene_sync_complete)
                                .setPositiveButton(activity.getString(R.string.is_yes), DialogInterface.OnClickListener { dialog, which ->
                                    dialog?.dismiss()
                                    // Confirming the completion dialog dismisses it and closes the
                                    // activity, ending the sync screen.
                                    activity.finish()
                                }).create().show()
                        } else {
                            if (data.data?.substring(2, 4) == "02") {
                                // For step 02, characters 16 to 18 give this frame's index and 18
                                // to 20 the total, both parsed as base 16. For example, index 03
                                // of total 04 shows 3 * 100 / 4 = 75 percent. The fallback of 1
                                // only applies when data is null.
                                val index = data.data?.substring(16, 18)?.toInt(16) ?: 1
                                val total = data.data?.substring(18, 20)?.toInt(16) ?: 1

                                // tickCount holds the index expected next. On a mismatch the
                                // exchange stops and the return skips the acknowledgement, so the
                                // device gets no reply to the out-of-order frame.
                                if (activity.tickCount != index) {
                                    activity.stopCountdown()
                                    val dialog = MaterialAlertDialogBuilder(activity).setCancelable(false)
                                    dialog.setTitle(activity.getString(R.string.tip))
                                        .setMessage(R.string.local_scene_data_check_error)
                                        .setPositiveButton(activity.getString(R.string.is_yes), DialogClickListener(12))
                                        .create().show()
                                    return
                                }
                                // tickCount only advances after a matching frame, so the next
                                // frame must carry this index plus one.
                                activity.tickCount++
                                activity.setLoading(
                                    true,
                                    activity.getString(R.string.local_scene_data_send_progress, index * 100 / total)
                                )
                            }

                            // Each acknowledgement resets countdownSeconds to 10. Steps other than
                            // 02 and 03 are acknowledged as well, without touching tickCount or
                            // the progress text.
                            activity.countdownSeconds = 10
                            SocketManager.sender.sendCmdWithoutCheck(
                                activity.device?.macaddress,
                                "33",
                                activity.device?.type,
                                "00",
                                "00",
                                "0A",
                                "${cmd1}01",
                                activity.device?.id
                            )
                        }
                    }
                }
            }
            3 -> {
                val data = t as ProtocolBean
                KLog.e("zhyApp", data.data)
                // Upload replies are only processed while runDevices is non-empty and isPolling is
                // true; otherwise every step, including the final 03, is ignored.
                if (activity.runDevices.isNotEmpty() && activity.isPolling) {
                    // Step 01 answers the request that opens the upload. Only a code of 01 at
                    // characters 16 to 18 lets the first frame go out; any other code shows the
                    // send-error dialog and stops.
                    if (data.data?.substring(2, 4) == "01") {
                        val errorCode = data.data?.substring(16, 18)
                        if (errorCode == "01") {
                            var condData: String
                            // For scene modes 80 and 90 the first frame carries condItems[0], so
                            // condItems must hold at least one entry. The count byte is condItems
                            // plus runDevices, and progress starts at 100 / total, for example 20
                            // percent when the total is 5.
                            if (activity.sceneMode == "80" || activity.sceneMode == "90") {
                                val condSegment =
                                    "${activity.condItems[0].subid}${activity.condItems[0].local_cond}${activity.condItems[0].rate}${activity.condItems[0].fenlunum}${activity.condItems[0].kgstatus}"
                                val total = activity.condItems.size + activity.runDevices.size
                                condData = "020200${activity.sceneMode}0201${activity.sceneNum}0101" +
                                        AppLinkUtils.toHexByteUpper(total) + condSegment
                                activity.setLoading(
                                    true,
                                    activity.getString(R.string.local_scene_data_send_progress, 100 / total)
                                )
                            } else {
                                // For a mode other than 80 or 90 the payload starts empty and is
                                // only filled by the 60/70 check below. A mode in neither pair
                                // sends an empty payload whose length field comes from 0.
                                condData = ""
                            }

                            // For modes 60 and 70 the first frame carries controlDevice instead,
                            // and the count is runDevices plus one for that device. For example,
                            // two run devices give a count of 3 and show 100 / 3 = 33 percent.
                            if (activity.sceneMode == "60" || activity.sceneMode == "70") {
                                val runDevice = activity.controlDevice
                                val runData =
                                    "${runDevice?.subid}0000000000${runDevice?.rate}${runDevice?.fenlunum}02"
                                val count = activity.runDevices.size + 1
                                condData = "020200${activity.sceneMode}0100${activity.sceneNum}0101" +
                                        AppLinkUtils.toHexByteUpper(count) + runData
                                activity.setLoading(
                                    true,
                                    activity.getString(R.string.local_scene_data_send_progress, 100 / count)
                                )
                            }

                            LogUtils.writeLog("发送编辑第1帧 | \n")
                            KLog.e("zhyApp", "发送编辑第1帧 $condData")
                            activity.countdownSeconds = 10
                            // tickCount is set to 1 because the device is expected to answer this
                            // first frame with index 01.
                            activity.tickCount = 1
                            // The length field is half of condData's character count, and the
                            // frame is sent under command 04, which the step 02 branch below
                            // answers.
                            SocketManager.sender.sendCmdWithoutCheck(
                                activity.device?.macaddress,
                                "04",
                                activity.device?.type,
                                "00",
                                "00",
                                AppLinkUtils.toHexByteUpper(condData.length / 2),
                                condData,
                                activity.device?.id
                            )
                        } else {
                            activity.stopCountdown()
                            MaterialAlertDialogBuilder(activity).setCancelable(false)
                                .setTitle(activity.getString(R.string.tip))
                                .setMessage(R.string.local_scene_data_send_error)
                                .setPositiveButton(activity.getString(R.string.is_yes), DialogClickListener(12))
                                .create().show()
                            return
                        }
                    }
                    if (data.data?.substring(2, 4) == "02") {
                        // The check just above rules out null data, so the non-null assertion
                        // holds here. A pair that is not valid base 16 would make toInt throw.
                        val index = data.data!!.substring(16, 18).toInt(16)
                        // This is the same echo check as in the first frame's reply: the index
                        // must equal tickCount, or the upload stops with the check-error dialog
                        // and nothing more is sent.
                        if (activity.tickCount != index) {
                            activity.stopCountdown()
                            val dialog = MaterialAlertDialogBuilder(activity).setCancelable(false)
                            dialog.setTitle(activity.getString(R.string.tip))
                                .setMessage(R.string.local_scene_data_check_error)
                                .setPositiveButton(activity.getString(R.string.is_yes), DialogClickListener(12))
                                .create().show()
                            return
                        }
                        val sendStatus = data.data?.substring(18, 20)
                        // Only a status of 01 at characters 18 to 20 lets the next frame be built;
                        // any other status shows the send-error dialog and stops.
                        if (sendStatus == "01") {

                            var condData: String
                            if (activity.sceneMode == "80" || activity.sceneMode == "90") {
                                // A worked case with 2 conditions and 3 run devices, so a total of
                                // 5: index 1 sends condItems[1]; indexes 2, 3 and 4 send
                                // runDevices[0], [1] and [2]; index 5 equals the total, so the
                                // closing command goes out instead of another frame.
                                if (index == activity.condItems.size + activity.runDevices.size) {
                                    val backOrderCmd = "020300000000${activity.sceneNum}020000"
                                    LogUtils.writeLog("发送完成 | \n")
                                    KLog.e("zhyApp", "发送完成 $backOrderCmd")

                                    activity.setLoading(true, activity.getString(R.string.local_scene_data_send_complete))
                                    // The closing command uses a fixed 0A length field and leaves
                                    // tickCount unchanged. The device's step 03 reply, handled at
                                    // the end of this branch, finishes the upload.
                                    SocketManager.sender.sendCmdWithoutCheck(
                                        activity.device?.macaddress,
                                        "04",
                                        activity.device?.type,
                                        "00",
                                        "00",
                                        "0A",
                                        backOrderCmd,
                                        activity.device?.id
                                    )
                                    return
                                } else {
                                    // Indexes at or past condItems.size address run devices,
                                    // offset by condItems.size.
                                    if (index >= activity.condItems.size) {
                                        val realDownCount = index - activity.condItems.size
                                        val runData =
                                            "${activity.runDevices[realDownCount].subid}${activity.runDevices[realDownCount].local_run}${activity.runDevices[realDownCount].rate}${activity.runDevices[realDownCount].fenlunum}${activity.runDevices[realDownCount].kgstatus}"
                                        // The run device's type picks one of three frame headers:
                                        // 00, EE, or any other value.
                                        val finalBuilder = when (activity.runDevices[realDownCount].type) {
                                            "00" -> "020200${activity.sceneMode}0302${activity.sceneNum}01"

                                            "EE" -> "020200${activity.sceneMode}0400${activity.sceneNum}01"

                                            else -> "020200${activity.sceneMode}0301${activity.sceneNum}01"
                                        }

                                        // The frame number is index + 1 and the byte after it is
                                        // the total item count, so the device can tell which frame
                                        // this is out of how many.
                                        val runCondData = finalBuilder +
                                                AppLinkUtils.toHexByteUpper(index + 1) +
                                                AppLinkUtils.toHexByteUpper(activity.condItems.size + activity.runDevices.size) +
                                                runData
                                        condData = runCondData
                                    } else {
                                        val condSegment =
                                            "${activity.condItems[index].subid}${activity.condItems[index].local_cond}${activity.condItems[index].rate}${activity.condItems[index].fenlunum}${activity.condItems[index].kgstatus}"
                                        // Condition frames also put index + 1 inside the header
                                        // itself, after 02 and before the scene number.
                                        val frameIndex = AppLinkUtils.toHexByteUpper(index + 1)
                                        val frameCondData =
                                            "020200${activity.sceneMode}02$frameIndex${activity.sceneNum}01" +
                                                    AppLinkUtils.toHexByteUpper(index + 1) +
                                                    AppLinkUtils.toHexByteUpper(activity.condItems.size + activity.runDevices.size) +
                                                    condSegment
                                        condData = frameCondData
                                    }
                                    // Progress uses integer division, for example 100 * (1 + 1) /
                                    // 5 = 40 percent for index 1 of 5.
                                    activity.setLoading(
                                        true,
                                        activity.getString(
                                            R.string.local_scene_data_send_progress,
                                            100 * (index + 1) / (activity.condItems.size + activity.runDevices.size)
                                        )
                                    )
                                }
                            } else {
                                condData = ""
                            }

                            if (activity.sceneMode == "60" || activity.sceneMode == "70") {
                                // Here frame 1 carried controlDevice, so there are runDevices.size
                                // + 1 frames in all. With two run devices, indexes 1 and 2 send
                                // runDevices[0] and [1], and index 3 sends the closing command.
                                if (index == activity.runDevices.size + 1) {
                                    val backOrderCmd = "020300000000${activity.sceneNum}020000"
                                    LogUtils.writeLog("发送完成 | \n")
                                    KLog.e("zhyApp", "发送完成 $backOrderCmd")

                                    activity.setLoading(true, activity.getString(R.string.local_scene_data_send_complete))
                                    SocketManager.sender.sendCmdWithoutCheck(
                                        activity.device?.macaddress,
                                        "04",
                                        activity.device?.type,
                                        "00",
                                        "00",
                                        "0A",
                                        backOrderCmd,
                                        activity.device?.id
                                    )
                                    return
                                } else {
                                    // Index 1 maps to runDevices[0] because frame 1 was used by
                                    // controlDevice.
                                    val realDownCount = index - 1
                                    val runData =
                                        "${activity.runDevices[realDownCount].subid}${activity.runDevices[realDownCount].local_run}${activity.runDevices[realDownCount].rate}${activity.runDevices[realDownCount].fenlunum}${activity.runDevices[realDownCount].kgstatus}"
                                    condData = when (activity.runDevices[realDownCount].type) {
                                        "00" -> {
                                            "020200${activity.sceneMode}0302${activity.sceneNum}01" +
                                                    AppLinkUtils.toHexByteUpper(index + 1) +
                                                    AppLinkUtils.toHexByteUpper(activity.runDevices.size + 1) +
                                                    runData
                                        }

                                        "EE" -> {
                                            "020200${activity.sceneMode}0400${activity.sceneNum}01" +
                                                    AppLinkUtils.toHexByteUpper(index + 1) +
                                                    AppLinkUtils.toHexByteUpper(activity.runDevices.size + 1) +
                                                    runData
                                        }

                                        else -> {
                                            "020200${activity.sceneMode}0301${activity.sceneNum}01" +
                                                    AppLinkUtils.toHexByteUpper(index + 1) +
                                                    AppLinkUtils.toHexByteUpper(activity.runDevices.size + 1) +
                                                    runData
                                        }
                                    }
                                    // For example, index 1 with two run devices shows 100 * 2 / 3
                                    // = 66 percent.
                                    activity.setLoading(
                                        true,
                                        activity.getString(R.string.local_scene_data_send_progress, 100 * (index + 1) / (activity.runDevices.size + 1))
                                    )
                                }
                            }

                            LogUtils.writeLog("发送编辑第${index + 1}帧 | \n")
                            KLog.e("zhyApp", "发送编辑第${index + 1}帧 $condData")
                            activity.countdownSeconds = 10
                            // Every frame sent advances tickCount, so the device's next reply must
                            // carry index + 1 or the echo check fails.
                            activity.tickCount++
                            SocketManager.sender.sendCmdWithoutCheck(
                                activity.device?.macaddress,
                                "04",
                                activity.device?.type,
                                "00",
                                "00",
                                AppLinkUtils.toHexByteUpper(condData.length / 2),
                                condData,
                                activity.device?.id
                            )
                        } else {
                            activity.stopCountdown()
                            MaterialAlertDialogBuilder(activity).setCancelable(false)
                                .setTitle(activity.getString(R.string.tip))
                                .setMessage(R.string.local_scene_data_send_error)
                                .setPositiveButton(activity.getString(R.string.is_yes), DialogClickListener(12))
                                .create().show()
                            return
                        }
                    }
                    // Step 03 follows the closing command. saveScene is only called when the title
                    // text is not blank, and confirming the success dialog closes the activity.
                    if (data.data?.substring(2, 4) == "03") {//编辑完成之后
                        activity.setLoading(false)
                        if (activity.binding.tvSceneTitle.text.toString().isNotBlank()) {
                            activity.saveScene(activity.binding.tvSceneTitle.text.toString(), false)
                        }
                        activity.stopCountdown()
                        MaterialAlertDialogBuilder(activity).setCancelable(false)
                            .setTitle(activity.getString(R.string.tip))
                            .setMessage(R.string.local_scene_set_success)
                            .setPositiveButton(activity.getString(R.string.is_yes), DialogInterface.OnClickListener { _, _ -> activity.finish() }).create().show()
                    }
                }
            }

            4 -> {
                val data = t as ProtocolBean
                // Deletion counts as successful only when characters 18 to 20 read 01. On success
                // the activity closes; otherwise it stays open after the failure toast.
                val errorCode = data.data?.substring(18, 20)
                if (errorCode == "01") {
                    activity.showToastRes(R.string.local_scene_del_success)
                    activity.finish()
                } else {
                    activity.showToastRes(R.string.local_scene_del_fail)
                }
            }

            5 -> {
                val bean = t as SelectBgPicBean
                activity.randomBgIndex = bean.bgNum
                bean.pic?.let {
                    // pic holds a resource id as text and is parsed to Int, so a non-numeric value
                    // makes toInt throw.
                    activity.binding.layoutSceneBg.setBackgroundResource(it.toInt())
                }
                // saveScene runs with true only for a scene whose detail already has an id. For a
                // new scene the choice is only kept in randomBgIndex and the background.
                if (activity.sceneDetail?.id != null) {
                    activity.saveScene(activity.binding.tvSceneTitle.text.toString(), true)
                }
            }

            6 -> {
                @Suppress("UNCHECKED_CAST")
                activity.runDevices = t as ArrayList<DeviceBean>
                activity.runAdapter.setNewData(activity.runDevices)
                activity.runAdapter.notifyDataSetChanged()
                // A non-empty list appends its count in full-width brackets, so three items give
                // the scene_run text followed by （3）. An empty list shows the plain label.
                if (activity.runAdapter.data.isNotEmpty()) {
                    val textToSetView = activity.binding.tvSceneRun

                    // 1. 定义基础文本 (确保这里的 String 不是 null)
                    val baseText: String = activity.getString(R.string.scene_run)

                    // 2. 定义要追加的字符串 (确保这里的两个字符串也都不是 null)
                    val sequences: List<CharSequence> = listOf(
                        "（",
                        activity.runAdapter.data.size.toString(),
                        "）"
                    )

                    // 3. 组合字符串
                    val combinedText =
                        buildString(baseText.length + sequences.sumOf { it.length }) {
                            // The builder is sized to the exact combined length, since every part
                            // is known before building.
                            append(baseText)

                            for (item in sequences) {
                                append(item)
                            }
                        }
                    textToSetView.text = combinedText
                } else {
                    activity.binding.tvSceneRun.text = activity.getString(R.string.scene_run)
                }
            }

            7 -> {
                @Suppress("UNCHECKED_CAST")
                activity.condItems = t as ArrayList<DeviceBean>
                activity.condAdapter.setNewData(activity.condItems)
                activity.condAdapter.notifyDataSetChanged()
            }

            8 -> {
                activity.controlDevice = t as DeviceBean
                activity.binding.tvControlDevice.text = activity.controlDevice?.title
                // find returns only the first run device with the same id as the new control
                // device. That device is offered for removal through LocalCondSceneDeleteListener,
                // while the control device is already set either way.
                val conflictingRunItem = activity.runDevices.find { it.id == activity.controlDevice?.id }
                conflictingRunItem?.let { item ->
                    MaterialAlertDialogBuilder(activity).setCancelable(false)
                        .setTitle(item.title)
                        .setMessage(activity.getString(R.string.run_is_error_should_remove_it))
                        .setPositiveButton(
                            activity.getString(R.string.is_yes),
                            LocalCondSceneDeleteListener(activity, item, 0)
                        )
                        .setNegativeButton(activity.getString(R.string.is_cancel), DialogClickListener(12))
                        .create().show()
                }
            }

            else -> {
                val bean = t as OnOffBean
                // The on/off change is applied only when AppLinkUtils.isTimeOk returns false for
                // its changeTime, and only for this device's MAC, compared case-sensitively. State
                // 0 disables, state 1 enables, and any other state leaves isEnabled unchanged.
                if (!AppLinkUtils.isTimeOk(bean.changeTime)) {
                    if (activity.device?.macaddress.equals(bean.mac, false) && bean.state == 0) {
                        activity.isEnabled = false
                    }
                    if (activity.device?.macaddress.equals(bean.mac, false) && bean.state == 1) {
                        activity.isEnabled = true
                    }
                }
            }
        }
    }
}
