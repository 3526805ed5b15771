/*
 * Runs a frame-by-frame exchange with a hardware device over SocketManager. Each parsed reply
 * becomes the next outgoing frame, a progress message or a final dialog on a
 * HardwareSceneActivity. One observer instance serves a single eventType, and onChanged branches
 * on it: 0 handles scene-upload replies, 1 deletion results, 2 sync steps, 3 the run list, 4
 * online state, and any other value a device error report. The branches share the activity's
 * state: sceneItems, selectedIndex as the frame expected next, countdown reset to 10 before each
 * send, and timerRunning, which gates the upload and sync branches until stopTimer ends them.
 * Frames must be acknowledged in order, and an out-of-order index stops the exchange.
 */
package app.iot.activity

import androidx.lifecycle.Observer
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.socks.library.KLog
import com.utils.LogUtils
import ipcamera.util.CameraV2Helpers
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.OnOffBean
import zhy.iot.bean.ProtocolBean
import zhy.iot.databinding.ActivityHardwareSceneBinding

/**
 * eventType is fixed at construction, so one reply type is read differently depending on which
 * observer received it. Values other than 0 to 4 fall to the error branch.
 */
class HardwareSceneObserver(
    val activity: HardwareSceneActivity,
    val eventType: Int
) : Observer<Any> {

    /**
     * t is cast without checks to the type each branch expects (ProtocolBean, a DeviceBean list or
     * OnOffBean), so posting the wrong type for an eventType throws ClassCastException.
     */
    override fun onChanged(t: Any) {
        when (eventType) {
            // Upload replies: bean.data is read as two-character fields. Offsets 2–4 give the
            // reply stage ("01" start, "02" frame ack, "03" done), and later fields carry status
            // and frame number.
            0 -> {
                val bean = t as ProtocolBean
                KLog.e("IotApp", bean.data)
                // Replies that arrive with no scene items, or after the timer has stopped, are
                // ignored, so a late ack after an error dialog cannot restart sending.
                if (activity.sceneItems.isEmpty()) return
                if (!activity.timerRunning) return
                // Null data makes the safe-call comparison false, so every stage check is skipped.
                // A string shorter than the slice end throws StringIndexOutOfBoundsException.
                if (bean.data?.substring(2, 4) == "01") {
                    // Status "01" at offsets 16–18 means the device accepted the start; any other
                    // value ends the upload with the send-error dialog.
                    if (bean.data?.substring(16, 18) == "01") {
                        // Devices of type 60/70 get a full first frame, others an empty one
                        var frame1Payload = ""
                        if (activity.modelType == "60" || activity.modelType == "70") {
                            // The first frame describes the bound device itself: its subid, a
                            // fixed string of zeros, rate, fenlunum and "02". It is sent before
                            // any scene item.
                            val directPayload = androidx.compose.ui.graphics.vector.CommandJoiner.join(
                                activity.device?.subid,
                                "0000000000",
                                activity.device?.rate,
                                activity.device?.fenlunum,
                                "02"
                            )
                            // sceneItems.size + 1 is passed as a hex byte; it equals the frame
                            // count the ack branch works with, this device frame plus one per
                            // item, e.g. 4 for three items.
                            frame1Payload = androidx.compose.ui.graphics.vector.CommandJoiner.endJoin(
                                androidx.compose.ui.graphics.vector.CommandJoiner.beginJoin(
                                    "0202",
                                    activity.device?.fenlunum,
                                    activity.modelType,
                                    "0100",
                                    activity.defaultModelCode
                                ),
                                "0101",
                                AppLinkUtils.toHexByteUpper(activity.sceneItems.size + 1),
                                directPayload
                            )
                            // Progress for the first frame uses integer division, 100 / total,
                            // e.g. 100 / 4 = 25 with three items.
                            activity.setLoading(
                                true,
                                activity.getString(
                                    R.string.local_scene_data_send_progress,
                                    100 / (activity.sceneItems.size + 1)
                                )
                            )
                        }
                        LogUtils.writeLog("发送编辑第1帧 | \n")
                        KLog.e("IotApp", "发送编辑第1帧 $frame1Payload")
                        // selectedIndex = 1 records that the next ack must report frame 1; the
                        // frame-ack branch compares against it before sending more.
                        activity.countdown = 10
                        activity.selectedIndex = 1
                        // The length field is the payload's character count halved, i.e. bytes of
                        // a two-characters-per-byte string. For model types other than 60/70 the
                        // payload stays empty and the length is computed from 0.
                        SocketManager.sender.sendCmdWithoutCheck(
                            activity.device?.macaddress,
                            "06",
                            activity.device?.zj_type,
                            activity.device?.type,
                            activity.device?.subnum,
                            AppLinkUtils.toHexByteUpper(frame1Payload.length / 2),
                            frame1Payload,
                            activity.device?.id
                        )
                    } else {
                        // Failure paths stop the timer, then show a dialog with
                        // setCancelable(false), so the user must press the button, which carries
                        // DialogClickListener(6).
                        activity.stopTimer()
                        val successDialog = MaterialAlertDialogBuilder(activity)
                        successDialog.setCancelable(false)
                            .setTitle(activity.getString(R.string.tip))
                            .setMessage(R.string.local_scene_data_send_error)
                            .setPositiveButton(
                                activity.getString(R.string.is_yes),
                                DialogClickListener(6)
                            )
                        successDialog.create().show()
                    }
                }

                // Each stage check runs on its own rather than as else-if, but one data string can
                // match only one of "01", "02" or "03" at offsets 2–4.
                if (bean.data?.substring(2, 4) == "02") {
                    // data!! cannot fail here because the stage comparison above matches only
                    // non-null data. The frame number at offsets 16–18 is read in base 16, so "0A"
                    // gives 10.
                    val currentIndex = Integer.parseInt(
                        CameraV2Helpers.substringChecked(
                            bean.data!!,
                            16,
                            18,
                            16,
                            "substring(...)"
                        ), 16
                    )
                    // An ack for any frame other than selectedIndex means app and device disagree
                    // on position. That path stops the timer and shows the check-error dialog
                    // instead of sending.
                    if (activity.selectedIndex == currentIndex) {
                        // Status "01" at offsets 18–20 accepts the frame; any other value stops
                        // with the send-error dialog.
                        if (bean.data?.substring(18, 20) == "01") {
                            var directPayload = ""
                            if (activity.modelType == "60" || activity.modelType == "70") {
                                // Once the ack index reaches sceneItems.size + 1, every item has
                                // been sent; with three items, the ack for frame 4 triggers the
                                // closing frame. That frame uses the fixed length "0A" and returns
                                // early, skipping the selectedIndex increment, so only the "03"
                                // reply follows.
                                if (currentIndex == activity.sceneItems.size + 1) {
                                    directPayload = androidx.compose.ui.graphics.vector.CommandJoiner.join(
                                        "0203",
                                        activity.device?.fenlunum,
                                        "000000",
                                        activity.defaultModelCode,
                                        "020000"
                                    )
                                    LogUtils.writeLog("发送完成 | \n")
                                    KLog.e(
                                        "IotApp",
                                        "发送完成 $directPayload"
                                    )
                                    activity.setLoading(
                                        true,
                                        activity.getString(R.string.local_scene_data_send_complete)
                                    )
                                    SocketManager.sender.sendCmdWithoutCheck(
                                        activity.device?.macaddress,
                                        "06",
                                        activity.device?.zj_type,
                                        activity.device?.type,
                                        activity.device?.subnum,
                                        "0A",
                                        directPayload,
                                        activity.device?.id
                                    )
                                    return
                                } else {
                                    // Ack k carries item k - 1 because the device frame is frame
                                    // 1. Ack 1 sends sceneItems[0] as frame 2, ack 2 sends
                                    // sceneItems[1] as frame 3, and so on.
                                    val index = currentIndex - 1
                                    // Item type "00" puts "02" into the header; any other type
                                    // puts "01".
                                    val isGroup = activity.sceneItems[index].type == "00"
                                    // An item whose subnum matches the bound device gets local_run
                                    // overwritten on the list element itself before its fields are
                                    // joined.
                                    if (activity.sceneItems[index].subnum == activity.device?.subnum) {
                                        activity.sceneItems[index].local_run = "0001000000"
                                    }
                                    directPayload = androidx.compose.ui.graphics.vector.CommandJoiner.join(
                                        activity.sceneItems[index].subid,
                                        activity.sceneItems[index].local_run,
                                        activity.sceneItems[index].rate,
                                        activity.sceneItems[index].fenlunum,
                                        activity.sceneItems[index].kgstatus
                                    )
                                    // The header starts on builder with "0202", fenlunum,
                                    // modelType, "03" and the group flag. continueJoin then adds
                                    // the model code, "01", the next frame number currentIndex + 1
                                    // and the total size + 1, both as hex bytes.
                                    val builder = androidx.compose.ui.graphics.vector.CommandJoiner.beginJoin(
                                        "0202",
                                        activity.device?.fenlunum,
                                        activity.modelType,
                                        "03",
                                        if (isGroup) "02" else "01"
                                    )
                                    androidx.compose.ui.graphics.vector.CommandJoiner.continueJoin(
                                        builder,
                                        activity.defaultModelCode,
                                        "01",
                                        AppLinkUtils.toHexByteUpper(currentIndex + 1),
                                        AppLinkUtils.toHexByteUpper(activity.sceneItems.size + 1)
                                    )
                                    // The item payload is appended only after continueJoin has
                                    // run, so header fields always precede item fields.
                                    directPayload = builder.append(directPayload).toString()
                                    // Progress is 100 * (currentIndex + 1) / (size + 1) in integer
                                    // math; with three items, ack 1 gives 100 * 2 / 4 = 50 and ack
                                    // 3 gives 100.
                                    activity.setLoading(
                                        true,
                                        activity.getString(
                                            R.string.local_scene_data_send_progress,
                                            100 * (currentIndex + 1) / (activity.sceneItems.size + 1)
                                        )
                                    )
                                }
                            }
                            // The log text uses the next frame number, the same number as the KLog
                            // message below.
                            LogUtils.writeLog(
                                androidx.compose.foundation.TextJoiner.numberBetween(
                                    currentIndex + 1,
                                    "发送编辑第",
                                    "帧 | \n"
                                )
                            )
                            KLog.e(
                                "IotApp",
                                "发送编辑第${currentIndex + 1}帧 $directPayload"
                            )
                            activity.countdown = 10
                            // Incrementing here makes the next expected ack equal to the frame
                            // number just sent, currentIndex + 1.
                            activity.selectedIndex++
                            SocketManager.sender.sendCmdWithoutCheck(
                                activity.device?.macaddress,
                                "06",
                                activity.device?.zj_type,
                                activity.device?.type,
                                activity.device?.subnum,
                                AppLinkUtils.toHexByteUpper(directPayload.length / 2),
                                directPayload,
                                activity.device?.id
                            )
                        } else {
                            activity.stopTimer()
                            val successDialog = MaterialAlertDialogBuilder(activity)
                            successDialog.setCancelable(false)
                                .setTitle(activity.getString(R.string.tip))
                                .setMessage(R.string.local_scene_data_send_error)
                                .setPositiveButton(
                                    activity.getString(R.string.is_yes),
                                    DialogClickListener(6)
                                )
                            successDialog.create().show()
                        }
                    } else {
                        activity.stopTimer()
                        val successDialog = MaterialAlertDialogBuilder(activity)
                        successDialog.setCancelable(false)
                            .setTitle(activity.getString(R.string.tip))
                            .setMessage(R.string.local_scene_data_check_error)
                            .setPositiveButton(
                                activity.getString(R.string.is_yes),
                                DialogClickListener(6)
                            )
                        successDialog.create().show()
                    }
                }

                // Stage "03" is the device's confirmation that the scene is stored. Loading is
                // hidden, the timer stopped, and the dialog uses HardwareSceneDialogClickListener
                // with code 4 rather than DialogClickListener(6).
                if (bean.data?.substring(2, 4) == "03") {
                    activity.setLoading(false)
                    activity.stopTimer()
                    val successDialog = MaterialAlertDialogBuilder(activity)
                    successDialog.setCancelable(false)
                        .setTitle(activity.getString(R.string.tip))
                        .setMessage(R.string.local_scene_set_success)
                        .setPositiveButton(
                            activity.getString(R.string.is_yes),
                            HardwareSceneDialogClickListener(activity, 4)
                        )
                    successDialog.create().show()
                }
            }
            // Delete replies: status "01" at offsets 18–20 shows the success toast and closes the
            // activity. Anything else, including null data, only shows the failure toast.
            1 -> {
                val bean = t as ProtocolBean
                if (bean.data?.substring(18, 20) == "01") {
                    activity.showToastRes(R.string.local_scene_del_success)
                    activity.finish()
                } else {
                    activity.showToastRes(R.string.local_scene_del_fail)
                }
            }
            // Sync replies: apart from stage "03" and index mismatches, each reply is answered
            // under command "36", built from its first 18 characters and "01".
            2 -> {
                val bean = t as ProtocolBean
                // Only timerRunning gates this branch; unlike the upload branch, it doesn't check
                // sceneItems.
                if (!activity.timerRunning) return
                val mData = bean.data?.substring(0, 18)
                val synch = bean.data?.substring(18, 20)
                // cmd_type "16" with status "06" is treated as sync failure. A "16" reply with any
                // other status matches neither condition and gets no response.
                if (bean.cmd_type == "16" && synch == "06") {
                    activity.setLoading(false)
                    activity.stopTimer()
                    val successDialog = MaterialAlertDialogBuilder(activity)
                    successDialog.setCancelable(false)
                        .setTitle(activity.getString(R.string.tip))
                        .setMessage(R.string.local_scene_sync_error)
                        .setPositiveButton(
                            activity.getString(R.string.is_yes),
                            DialogClickListener(6)
                        )
                    successDialog.create().show()
                } else if (bean.cmd_type != "16") {
                    // Stage "03" ends the sync. Its dialog uses HardwareSceneDialogClickListener
                    // with code 3, and no answer is sent.
                    if (bean.data?.substring(2, 4) == "03") {
                        activity.setLoading(false)
                        activity.stopTimer()
                        val successDialog = MaterialAlertDialogBuilder(activity)
                        successDialog.setCancelable(false)
                            .setTitle(activity.getString(R.string.tip))
                            .setMessage(R.string.local_scene_sync_complete)
                            .setPositiveButton(
                                activity.getString(R.string.is_yes),
                                HardwareSceneDialogClickListener(activity, 3)
                            )
                        successDialog.create().show()
                    } else {
                        if (bean.data?.substring(2, 4) == "02") {
                            // Frame index and total come from offsets 16–18 and 18–20 in base 16;
                            // both default to 1 when data is null.
                            val frameIndex =
                                bean.data?.let { data ->
                                    Integer.parseInt(
                                        CameraV2Helpers.substringChecked(data, 16, 18, 16, "substring(...)"),
                                        16
                                    ).toString()
                                }?.toInt() ?: 1
                            val frameTotal =
                                bean.data?.let { data ->
                                    Integer.parseInt(
                                        CameraV2Helpers.substringChecked(data, 18, 20, 16, "substring(...)"),
                                        16
                                    ).toString()
                                }?.toInt() ?: 1
                            // On a match selectedIndex advances, and progress shows 100 *
                            // frameIndex / frameTotal, e.g. frame 2 of 4 gives 50.
                            if (activity.selectedIndex == frameIndex) {
                                activity.selectedIndex++
                                activity.setLoading(
                                    true,
                                    activity.getString(
                                        R.string.local_scene_sync_one,
                                        100 * frameIndex / frameTotal
                                    )
                                )
                            } else {
                                // A mismatch stops the timer and returns before the answer is
                                // sent, so the device receives nothing further.
                                activity.stopTimer()
                                val successDialog = MaterialAlertDialogBuilder(activity)
                                successDialog.setCancelable(false)
                                    .setTitle(activity.getString(R.string.tip))
                                    .setMessage(R.string.local_scene_data_check_error)
                                    .setPositiveButton(
                                        activity.getString(R.string.is_yes),
                                        DialogClickListener(6)
                                    )
                                successDialog.create().show()
                                return
                            }
                        }
                        // Reached for stage "02" after a matching index, and also for any stage
                        // other than "02" or "03", which is answered without an index check.
                        activity.countdown = 10
                        // mData holds 18 characters; together with "01" that is 20 characters, or
                        // 10 bytes, which the fixed length "0A" states in hex.
                        SocketManager.sender.sendCmdWithoutCheck(
                            activity.device?.macaddress,
                            "36",
                            activity.device?.zj_type,
                            activity.device?.type,
                            activity.device?.subnum,
                            "0A",
                            android.support.v4.media.concat(mData, "01"),
                            activity.device?.id
                        )
                    }
                }
            }
            // The cast is unchecked, so a list with another element type is not caught here and
            // fails only when an item is read as DeviceBean.
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val list = t as ArrayList<DeviceBean>
                // sceneItems is replaced before the adapter is refreshed, so an upload started
                // after this reads the new list.
                activity.sceneItems = list
                activity.runAdapter.setNewData(list)
                activity.runAdapter.notifyDataSetChanged()
                // The run label shows the row count in the given bracket characters only when the
                // adapter has rows; an empty list shows the bare label.
                if (activity.runAdapter.data.isNotEmpty()) {
                    CameraV2Helpers.setTextWithCount(
                        activity.getString(R.string.scene_run),
                        "\uff08",
                        activity.runAdapter.data.size,
                        "\uff09",
                        (activity.binding as ActivityHardwareSceneBinding).tvRunCount
                    )
                } else {
                    (activity.binding as ActivityHardwareSceneBinding).tvRunCount.text =
                        activity.getString(R.string.scene_run)
                }
            }
            4 -> {
                val bean = t as OnOffBean
                // Events whose changeTime isTimestampExpired reports as expired are dropped before
                // they can change enabled.
                if (AppLinkUtils.isTimestampExpired(bean.changeTime)) return
                // Only events for this device's mac change enabled: state 0 disables, state 1
                // enables, and any other state leaves it unchanged.
                if (activity.device?.macaddress == bean.mac && bean.state == 0) {
                    activity.enabled = false
                }
                if (activity.device?.macaddress == bean.mac && bean.state == 1) {
                    activity.enabled = true
                }
            }
            else -> {
                // Device error replies: the timer stops first. The error code at offsets 12–14 and
                // the error type at 18–20 then choose the message.
                val bean = t as ProtocolBean
                activity.stopTimer()
                val errorCode = bean.data?.substring(12, 14)
                val erType = bean.data?.substring(18, 20)
                // Types "00" to "0B" map to their own strings; anything else, including null,
                // falls back to the "00" text.
                val mErType = when (erType) {
                    "00" -> { R.string.local_scene_error_code_00 }
                    "01" -> { R.string.local_scene_error_code_01 }
                    "02" -> { R.string.local_scene_error_code_02 }
                    "03" -> { R.string.local_scene_error_code_03 }
                    "04" -> { R.string.local_scene_error_code_04 }
                    "05" -> { R.string.local_scene_error_code_05 }
                    "06" -> { R.string.local_scene_error_code_06 }
                    "07" -> { R.string.local_scene_error_code_07 }
                    "08" -> { R.string.local_scene_error_code_08 }
                    "09" -> { R.string.local_scene_error_code_09 }
                    "0A" -> { R.string.local_scene_error_code_0A }
                    "0B" -> { R.string.local_scene_error_code_0B }
                    else -> { R.string.local_scene_error_code_00 }
                }

                // Error code "00" with type "02" gets the dedicated empty-scene message. An
                // unknown type maps to code_00 and cannot reach this case.
                if (errorCode == "00" && mErType == R.string.local_scene_error_code_02) {
                    val successDialog = MaterialAlertDialogBuilder(activity)
                    successDialog.setCancelable(false)
                        .setTitle(activity.getString(R.string.tip))
                        .setMessage(R.string.local_scene_empty)
                        .setPositiveButton(
                            activity.getString(R.string.is_yes),
                            DialogClickListener(6)
                        )
                    successDialog.create().show()
                } else {
                    // Other errors show the raw two-character code followed by the type text, e.g.
                    // code "05" with type "03" gives "05" then the code_03 string.
                    val successDialog = MaterialAlertDialogBuilder(activity)
                    successDialog.setCancelable(false)
                        .setTitle(activity.getString(R.string.tip))
                        .setMessage(errorCode + activity.getString(mErType))
                        .setPositiveButton(
                            activity.getString(R.string.is_yes),
                            DialogClickListener(6)
                        )
                    successDialog.create().show()
                }
            }
        }
    }
}
