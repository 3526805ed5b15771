/*
 * Routes a tap to one of several editor actions, chosen by the actionIndex fixed at construction.
 * Indices 0 to 8 open sub-screens, pickers or confirmation dialogs, and any other index runs the
 * save path. Every value read or written belongs to the LocalCondSceneActivity passed in,
 * including its device lists, scene mode, times and the isPolling and isBusy flags. The save path
 * runs its checks in a fixed order and stops at the first failure, usually with a one-button tip
 * dialog. After that it subscribes once to the device's socket channel, may append a weekday run
 * entry, and sends a command through SocketManager. Dialog confirmations go to
 * LocalCondSceneEditDialogListener with index 0, 1, 2 or 3, depending on the case.
 */
package app.iot.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.utils.ApplicationHolder
import com.utils.DoubleClickChecker
import com.utils.LogUtils
import com.utils.WifiUtils
import ipcamera.util.CameraV2Helpers
import eventbus.LiveEventBus
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.base.BaseApplication
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.DeviceFactory
import zhy.iot.bean.NetSceneTimeRange
import zhy.iot.bean.SelectBgPicBean
import zhy.iot.bean.TypeSensor

/**
 * Holds no state beyond the activity and the index. Any listeners built for the same activity
 * therefore share its flags and lists, and a change made by one tap is what the next tap sees.
 */
class LocalCondSceneEditClickListener(
    private val activity: LocalCondSceneActivity,
    private val actionIndex: Int
) : View.OnClickListener {

    /**
     * The tapped view is never read, so the outcome depends only on actionIndex and the activity's
     * current state.
     */
    override fun onClick(v: View?) {
        when (actionIndex) {
            0 -> {
                val devices = activity.supportedDevices
                // Needs at least two supported devices. A null list, an empty list or a single
                // device makes the tap do nothing, and no message is shown.
                if (!devices.isNullOrEmpty() && devices.size > 1) {
                    // The extra named "RoomList" carries the activity's cachedScenes value.
                    val rooms = activity.cachedScenes
                    val intent = Intent(activity, LocalSceneControlActivity::class.java)
                    intent.putExtra("DeviceList", devices)
                    intent.putExtra("RoomList", rooms)
                    activity.startActivity(intent)
                }
            }
            1 -> {
                val devices = activity.supportedDevices
                // Uses the same two-device guard as case 0.
                if (!devices.isNullOrEmpty() && devices.size > 1) {
                    // Sends the current condition items and the scene mode along with the device
                    // and scene lists, so the condition screen receives the editor's present
                    // state.
                    val condItems = activity.condItems
                    val rooms = activity.cachedScenes
                    val model = activity.sceneMode
                    val intent = Intent(activity, LocalCondSceneCondActivity::class.java)
                    intent.putExtra("DeviceList", devices)
                    intent.putExtra("CondDeviceList", condItems)
                    intent.putExtra("RoomList", rooms)
                    intent.putExtra("LocalSceneModel", model)
                    activity.startActivity(intent)
                }
            }
            2 -> {
                val devices = activity.supportedDevices
                // Same two-device guard. Below it, the three mode tests check values that cannot
                // overlap, so at most one run screen opens. Any other mode, including null, opens
                // nothing.
                if (!devices.isNullOrEmpty() && devices.size > 1) {
                    if (activity.sceneMode == "80" || activity.sceneMode == "90") {
                        val filteredDevices = ArrayList<DeviceBean>()
                        for (device in devices) {
                            // The filter goes by whether DeviceFactory.getDevice(type) returns a
                            // TypeSensor, not by the type code itself. Devices that are sensors
                            // never reach the run screen.
                            if (DeviceFactory.getDevice(device.type) !is TypeSensor) {
                                filteredDevices.add(device)
                            }
                        }
                        LocalCondSceneRunActivity.start(activity, filteredDevices, activity.runDevices, activity.cachedScenes, activity.sceneMode)
                    }

                    if (activity.sceneMode == "70") {
                        val filteredDevices = ArrayList<DeviceBean>()
                        for (device in devices) {
                            // Besides sensors, this drops the current control device by id. If
                            // controlDevice is null the comparison is against null, so only
                            // devices whose own id is null would be dropped.
                            if (device.id != activity.controlDevice?.id && DeviceFactory.getDevice(device.type) !is TypeSensor) {
                                filteredDevices.add(device)
                            }
                        }
                        LocalCondSceneRunActivity.start(activity, filteredDevices, activity.runDevices, activity.cachedScenes, activity.sceneMode)
                    }

                    if (activity.sceneMode == "60") {
                        val filteredDevices = ArrayList<DeviceBean>()
                        for (device in devices) {
                            if (device.id != activity.controlDevice?.id && DeviceFactory.getDevice(device.type) !is TypeSensor) {
                                filteredDevices.add(device)
                            }
                        }
                        // Mode 60 opens LocalSceneRunActivity instead. Its start call takes
                        // cachedScenes before runDevices, the reverse of the two calls above. Keep
                        // each call's argument order matched to its own start signature.
                        LocalSceneRunActivity.start(activity, filteredDevices, activity.cachedScenes, activity.runDevices, activity.sceneMode)
                    }
                }
            }
            3 -> {
                // Inflating with a null parent suits dialog content, because the dialog supplies
                // the container that the view is placed in.
                val dialogView = activity.layoutInflater.inflate(R.layout.dialog_local_scene_title_set, null)
                val editText = dialogView.findViewById<EditText>(R.id.ed_scene_title)
                // Pre-fills the field with the title text currently shown on the editor screen.
                editText.setText(activity.binding.tvSceneTitle.text)

                // Not cancelable, so a back press or an outside touch does not close it and only
                // the two buttons do. The positive button gets the EditText and the activity
                // through ClickActionListener with index 3.
                MaterialAlertDialogBuilder(activity)
                    .setCancelable(false)
                    .setTitle(R.string.scene_name)
                    .setView(dialogView)
                    .setPositiveButton(activity.getString(R.string.is_yes), ClickActionListener(3, editText, activity))
                    .setNegativeButton(activity.getString(R.string.is_cancel), DialogClickListener(12))
                    .create()
                    .show()

                // Runs after show(), so the field already belongs to the displayed dialog when it
                // asks for focus.
                editText.requestFocus()
            }
            4 -> {
                // The four options keep this order, and LocalCondSceneEditDialogListener with index 3
                // receives the chosen position.
                CameraV2Helpers.createDialog(activity, true)
                    .setTitle(R.string.p_choose_scene_model)
                    .setItems(arrayOf(
                        activity.getString(R.string.scene_model_all),
                        activity.getString(R.string.scene_model_either),
                        activity.getString(R.string.scene_model_tongxiang),
                        activity.getString(R.string.scene_model_dingxiang)
                    ), LocalCondSceneEditDialogListener(activity, 3))
                    .create()
                    .show()
            }
            5 -> {
                // API versions "3" and "9" are refused with a toast before any other check. The
                // delete case and the save path start with the same gate.
                if (BaseApplication.apiVersion == "3" || BaseApplication.apiVersion == "9") {
                    activity.showToast(activity.getString(R.string.no_identity))
                } else {
                    // While a save is running, the save path has set isPolling, and this tap
                    // returns silently before any dialog can appear.
                    if (activity.isPolling) return
                    // The checks run in order: device enabled first, then internet access. Each
                    // failure shows a one-button tip and ends the tap.
                    if (!activity.isEnabled) {
                        CameraV2Helpers.createDialog(activity, false)
                            .setTitle(activity.getString(R.string.tip))
                            .setMessage(activity.getString(R.string.mac_not_online))
                            .setPositiveButton(activity.getString(R.string.is_yes), DialogClickListener(12))
                            .create()
                            .show()
                        return
                    }
                    // Internet access is checked against the application context from
                    // ApplicationHolder, not against the activity.
                    if (!WifiUtils.isInternetAvailable(ApplicationHolder.application)) {
                        CameraV2Helpers.createDialog(activity, false)
                            .setTitle(activity.getString(R.string.tip))
                            .setMessage(activity.getString(R.string.socket_check_net_error))
                            .setPositiveButton(activity.getString(R.string.is_yes), DialogClickListener(12))
                            .create()
                            .show()
                        return 
                    }

                    // Only after both checks pass does the sync question appear. Its Yes is
                    // handled by LocalCondSceneEditDialogListener with index 2.
                    CameraV2Helpers.createDialog(activity, false)
                        .setTitle(activity.getString(R.string.tip))
                        .setMessage(R.string.local_scene_whether_sync)
                        .setPositiveButton(activity.getString(R.string.is_yes), LocalCondSceneEditDialogListener(activity, 2))
                        .setNegativeButton(activity.getString(R.string.is_cancel), DialogClickListener(12))
                        .create()
                        .show()
                }
            }
            6 -> {
                if (BaseApplication.apiVersion == "3" || BaseApplication.apiVersion == "9") {
                    activity.showToast(activity.getString(R.string.no_identity))
                } else {
                    // Unlike case 5, the delete path has no isPolling check, so its confirmation
                    // can open while a save is still in progress.
                    if (!activity.isEnabled) {
                        CameraV2Helpers.createDialog(activity, false)
                            .setTitle(activity.getString(R.string.tip))
                            .setMessage(activity.getString(R.string.mac_not_online))
                            .setPositiveButton(activity.getString(R.string.is_yes), DialogClickListener(12))
                            .create()
                            .show()
                        return
                    }
                    if (!WifiUtils.isInternetAvailable(ApplicationHolder.application)) {
                        CameraV2Helpers.createDialog(activity, false)
                            .setTitle(activity.getString(R.string.tip))
                            .setMessage(activity.getString(R.string.socket_check_net_error))
                            .setPositiveButton(activity.getString(R.string.is_yes), DialogClickListener(12))
                            .create()
                            .show()
                        return
                    }

                    // Yes is handed to LocalCondSceneEditDialogListener with index 1. Cancel, like
                    // every other dismiss here, goes to DialogClickListener(12).
                    CameraV2Helpers.createDialog(activity, false)
                        .setTitle(activity.getString(R.string.tip))
                        .setMessage(R.string.local_scene_whether_del_one)
                        .setPositiveButton(activity.getString(R.string.is_yes), LocalCondSceneEditDialogListener(activity, 1))
                        .setNegativeButton(activity.getString(R.string.is_cancel), DialogClickListener(12))
                        .create()
                        .show()
                }
            }
            7 -> {
                // Packs the activity's start time, end time and weekday string into one
                // NetSceneTimeRange under the key "TIMERANGE". Nothing in this listener reads a
                // result back.
                val timeRange = NetSceneTimeRange(activity.startTime, activity.endTime, activity.validWeek)
                val intent = Intent(activity, NetSceneTimeRangeActivity::class.java)
                intent.putExtra("TIMERANGE", timeRange)
                activity.startActivity(intent)
            }
            8 -> {
                // Fourteen fixed choices, each pairing the key "SceneBg" with a decimal id from
                // "1" to "14" and the drawable of the same number, bg_001 to bg_014. List order is
                // insertion order, so a new background needs the next id and its drawable appended
                // at the end.
                val bgPics = ArrayList<SelectBgPicBean>()
                bgPics.add(SelectBgPicBean("SceneBg", "1", R.drawable.bg_001))
                bgPics.add(SelectBgPicBean("SceneBg", "2", R.drawable.bg_002))
                bgPics.add(SelectBgPicBean("SceneBg", "3", R.drawable.bg_003))
                bgPics.add(SelectBgPicBean("SceneBg", "4", R.drawable.bg_004))
                bgPics.add(SelectBgPicBean("SceneBg", "5", R.drawable.bg_005))
                bgPics.add(SelectBgPicBean("SceneBg", "6", R.drawable.bg_006))
                bgPics.add(SelectBgPicBean("SceneBg", "7", R.drawable.bg_007))
                bgPics.add(SelectBgPicBean("SceneBg", "8", R.drawable.bg_008))
                bgPics.add(SelectBgPicBean("SceneBg", "9", R.drawable.bg_009))
                bgPics.add(SelectBgPicBean("SceneBg", "10", R.drawable.bg_010))
                bgPics.add(SelectBgPicBean("SceneBg", "11", R.drawable.bg_011))
                bgPics.add(SelectBgPicBean("SceneBg", "12", R.drawable.bg_012))
                bgPics.add(SelectBgPicBean("SceneBg", "13", R.drawable.bg_013))
                bgPics.add(SelectBgPicBean("SceneBg", "14", R.drawable.bg_014))
                // The picker screen receives its title text and the whole list, under the keys
                // "TITLE" and "PIC_BEAN".
                val title = activity.getString(R.string.activity_scene_bg)
                val intent = Intent(activity, SelectBgPicActivity::class.java)
                intent.putExtra("TITLE", title)
                intent.putExtra("PIC_BEAN", bgPics)
                activity.startActivity(intent)
            }
            else -> {
                // Save path. It checks identity, double taps, the in-progress flag, device state,
                // network, scene number, title, list sizes, and then mode-specific rules. Only
                // when all of these pass does it change any state or send anything.
                if (BaseApplication.apiVersion == "3" || BaseApplication.apiVersion == "9") {
                    activity.showToast(activity.getString(R.string.no_identity))
                } else {
                    // The double-tap guard runs before the isPolling check, so a fast second tap
                    // is dropped even when no save is running yet.
                    if (DoubleClickChecker.isFastDoubleClick()) return
                    if (activity.isPolling) return
                    if (!activity.isEnabled) {
                        CameraV2Helpers.createDialog(activity, false)
                            .setTitle(activity.getString(R.string.tip))
                            .setMessage(activity.getString(R.string.mac_not_online))
                            .setPositiveButton(activity.getString(R.string.is_yes), DialogClickListener(12))
                            .create()
                            .show()
                        return
                    }

                    if (!WifiUtils.isInternetAvailable(ApplicationHolder.application)) {
                        CameraV2Helpers.createDialog(activity, false)
                            .setTitle(activity.getString(R.string.tip))
                            .setMessage(activity.getString(R.string.socket_check_net_error))
                            .setPositiveButton(activity.getString(R.string.is_yes), DialogClickListener(12))
                            .create()
                            .show()
                        return
                    }

                    // sceneNum is parsed as hexadecimal. "17" gives 23 and passes, while "18"
                    // gives 24 and is refused. A null or empty sceneNum skips the check, and
                    // non-hex text makes toInt(16) throw.
                    val sceneCount = activity.sceneNum
                    if (!sceneCount.isNullOrEmpty() && sceneCount.toInt(16) > 23) {
                        CameraV2Helpers.createDialog(activity, false)
                            .setTitle(activity.getString(R.string.tip))
                            .setMessage(activity.getString(R.string.scene_count_overflow))
                            .setPositiveButton(activity.getString(R.string.is_yes), DialogClickListener(12))
                            .create()
                            .show()
                        return
                    }

                    // The title is read from the on-screen text view, and whitespace-only text
                    // counts as missing.
                    if (activity.binding.tvSceneTitle.text.toString().isBlank()) {
                        CameraV2Helpers.createDialog(activity, false)
                            .setTitle(activity.getString(R.string.tip))
                            .setMessage(activity.getString(R.string.p_enter_scene_name))
                            .setPositiveButton(activity.getString(R.string.is_yes), DialogClickListener(12))
                            .create()
                            .show()
                        return
                    }

                    // runDevices must hold between 1 and 60 entries, and condItems at most 5.
                    // These limits are checked before the rules that depend on the mode.
                    if (activity.runDevices.isEmpty()) {
                        CameraV2Helpers.createDialog(activity, false)
                            .setTitle(activity.getString(R.string.tip))
                            .setMessage(activity.getString(R.string.scene_command_not_empty))
                            .setPositiveButton(activity.getString(R.string.is_yes), DialogClickListener(12))
                            .create()
                            .show()
                        return
                    }

                    if (activity.runDevices.size > 60) {
                        CameraV2Helpers.createDialog(activity, false)
                            .setTitle(activity.getString(R.string.tip))
                            .setMessage(activity.getString(R.string.not_more_than_60_run))
                            .setPositiveButton(activity.getString(R.string.is_yes), DialogClickListener(12))
                            .create()
                            .show()
                        return
                    }

                    if (activity.condItems.size > 5) {
                        CameraV2Helpers.createDialog(activity, false)
                            .setTitle(activity.getString(R.string.tip))
                            .setMessage(activity.getString(R.string.not_more_than_5_cond))
                            .setPositiveButton(activity.getString(R.string.is_yes), DialogClickListener(12))
                            .create()
                            .show()
                        return
                    }

                    // Modes 80 and 90 require at least one condition, then a conflict check
                    // between conditions and run entries, then rules on the delay entries.
                    if (activity.sceneMode == "80" || activity.sceneMode == "90") {
                        if (activity.condItems.isEmpty()) {
                            CameraV2Helpers.createDialog(activity, false)
                                .setTitle(activity.getString(R.string.tip))
                                .setMessage(activity.getString(R.string.scene_cond_not_empty))
                                .setPositiveButton(activity.getString(R.string.is_yes), DialogClickListener(12))
                                .create()
                                .show()
                            return
                        }

                        // A run entry may not repeat the state its own condition is waiting for
                        for (condItem in activity.condItems) {
                            // find returns the first run entry that shares the condition's id, so
                            // later entries with the same id are never compared. A condition with
                            // no matching run entry is skipped.
                            val runDevice = activity.runDevices.find { condItem.id == it.id }
                            if (runDevice != null) {
                                // The fields compared depend on the condition's type code and on
                                // the first two characters of local_cond. For the two listed type
                                // groups, a null local_cond matches no inner case, so nothing is
                                // flagged.
                                when (condItem.type) {
                                    "46", "66" -> {
                                        when (condItem.local_cond?.substring(0, 2)) {
                                            "F4" -> {
                                                // Example: local_cond "F40000001E" yields characters
                                                // 8 to 9, "1E", which is 30. If local_run also has
                                                // "1E" there, the entry is flagged. A null local_run
                                                // counts as 0. Both strings need at least ten
                                                // characters or substring throws, and this code is
                                                // not inside the try further down.
                                                val condTime = condItem.local_cond?.let { it.substring(8, 10).toInt(16) } ?: 0
                                                val runTime = runDevice.local_run?.let { it.substring(8, 10).toInt(16) } ?: 0
                                                if (condTime == runTime) {
                                                    // On a conflict, the matching run entry goes to
                                                    // selectRunDevice and the save stops. No dialog is
                                                    // shown from here, and only the first conflict found
                                                    // is reported.
                                                    activity.selectRunDevice(runDevice)
                                                    return
                                                }
                                            }
                                            "F5" -> {
                                                val condTime = condItem.local_cond?.let { it.substring(8, 10).toInt(16) } ?: 0
                                                val runTime = runDevice.local_run?.let { it.substring(8, 10).toInt(16) } ?: 0
                                                // F5 flags the entry when the condition's byte is
                                                // greater than the run's, for example 30 against 20.
                                                // Equal values pass.
                                                if (condTime > runTime) {
                                                    activity.selectRunDevice(runDevice)
                                                    return
                                                }
                                            }
                                            "F6" -> {
                                                val condTime = condItem.local_cond?.let { it.substring(8, 10).toInt(16) } ?: 0
                                                val runTime = runDevice.local_run?.let { it.substring(8, 10).toInt(16) } ?: 0
                                                // F6 is the mirror case: it flags when the
                                                // condition's byte is less than the run's.
                                                if (condTime < runTime) {
                                                    activity.selectRunDevice(runDevice)
                                                    return
                                                }
                                            }
                                            "07" -> {
                                                // Code 07 ignores the hex fields and flags the entry
                                                // when both carry the same kgstatus.
                                                if (condItem.kgstatus == runDevice.kgstatus) {
                                                    activity.selectRunDevice(runDevice)
                                                    return
                                                }
                                            }
                                        }
                                    }
                                    "08", "09", "60", "68", "6A", "6B", "6C", "6D", "6E", "6F" -> {
                                        // For this type group, "02" compares characters 4 to 9, F1
                                        // to F3 compare characters 2 to 3, and F4 to F6 compare
                                        // characters 8 to 9. Code 07 compares kgstatus.
                                        when (condItem.local_cond?.substring(0, 2)) {
                                            "02" -> {
                                                // Example: "02000001F4" reads "0001F4", which is
                                                // 500. Six hex digits reach at most 0xFFFFFF, which
                                                // still fits in an Int.
                                                val condValue = condItem.local_cond?.let { it.substring(4, 10).toInt(16) } ?: 0
                                                val runValue = runDevice.local_run?.let { it.substring(4, 10).toInt(16) } ?: 0
                                                if (condValue == runValue) {
                                                    activity.selectRunDevice(runDevice)
                                                    return
                                                }
                                            }
                                            "07" -> {
                                                if (condItem.kgstatus == runDevice.kgstatus) {
                                                    activity.selectRunDevice(runDevice)
                                                    return
                                                }
                                            }
                                            "F1" -> {
                                                // A single byte: "F132000000" reads "32", which is
                                                // 50. F1 flags equal values, F2 flags a larger
                                                // condition value, and F3 flags a smaller one.
                                                val condValue = condItem.local_cond?.let { it.substring(2, 4).toInt(16) } ?: 0
                                                val runValue = runDevice.local_run?.let { it.substring(2, 4).toInt(16) } ?: 0
                                                if (condValue == runValue) {
                                                    activity.selectRunDevice(runDevice)
                                                    return
                                                }
                                            }
                                            "F2" -> {
                                                val condValue = condItem.local_cond?.let { it.substring(2, 4).toInt(16) } ?: 0
                                                val runValue = runDevice.local_run?.let { it.substring(2, 4).toInt(16) } ?: 0
                                                if (condValue > runValue) {
                                                    activity.selectRunDevice(runDevice)
                                                    return
                                                }
                                            }
                                            "F3" -> {
                                                val condValue = condItem.local_cond?.let { it.substring(2, 4).toInt(16) } ?: 0
                                                val runValue = runDevice.local_run?.let { it.substring(2, 4).toInt(16) } ?: 0
                                                if (condValue < runValue) {
                                                    activity.selectRunDevice(runDevice)
                                                    return
                                                }
                                            }
                                            "F4" -> {
                                                val condTime = condItem.local_cond?.let { it.substring(8, 10).toInt(16) } ?: 0
                                                val runTime = runDevice.local_run?.let { it.substring(8, 10).toInt(16) } ?: 0
                                                if (condTime == runTime) {
                                                    activity.selectRunDevice(runDevice)
                                                    return
                                                }
                                            }
                                            "F5" -> {
                                                val condTime = condItem.local_cond?.let { it.substring(8, 10).toInt(16) } ?: 0
                                                val runTime = runDevice.local_run?.let { it.substring(8, 10).toInt(16) } ?: 0
                                                if (condTime > runTime) {
                                                    activity.selectRunDevice(runDevice)
                                                    return
                                                }
                                            }
                                            "F6" -> {
                                                val condTime = condItem.local_cond?.let { it.substring(8, 10).toInt(16) } ?: 0
                                                val runTime = runDevice.local_run?.let { it.substring(8, 10).toInt(16) } ?: 0
                                                if (condTime < runTime) {
                                                    activity.selectRunDevice(runDevice)
                                                    return
                                                }
                                            }
                                        }
                                    }
                                    else -> {
                                        // Every other condition type compares only kgstatus, and
                                        // equal values flag the entry.
                                        if (condItem.kgstatus == runDevice.kgstatus) {
                                            activity.selectRunDevice(runDevice)
                                            return
                                        }
                                    }
                                }
                            }
                        }

                        // Entries of type "00" are counted, and their state_time values summed, to
                        // enforce the two rules that follow.
                        var zeroCount = 0
                        var totalDelay = 0
                        for (runDevice in activity.runDevices) {
                            if (runDevice.type == "00") {
                                zeroCount++
                                val stateTime = runDevice.state_time
                                if (stateTime != null) {
                                    // state_time is read as two decimal fields, at positions 0 to
                                    // 1 and 3 to 4. "01:30" adds 1 × 60 + 30 = 90. A null
                                    // state_time still counts toward zeroCount but adds nothing,
                                    // and non-digit characters make toInt throw.
                                    val hour = stateTime.substring(0, 2)
                                    val minute = stateTime.substring(3, 5)
                                    totalDelay += (hour.toInt() * 60) + minute.toInt()
                                }
                            }
                        }
                        // runDevices is known to be non-empty here, so equality means every run
                        // entry is of type "00".
                        if (zeroCount == activity.runDevices.size) {
                            CameraV2Helpers.createDialog(activity, false)
                                .setTitle(activity.getString(R.string.tip))
                                .setMessage(activity.getString(R.string.scene_not_only_delay))
                                .setPositiveButton(activity.getString(R.string.is_yes), DialogClickListener(12))
                                .create()
                                .show()
                            return
                        }

                        // The combined value may be at most 900. For example, "10:00" and "05:01"
                        // add up to 901 and are refused.
                        if (totalDelay > 900) {
                            CameraV2Helpers.createDialog(activity, false)
                                .setTitle(activity.getString(R.string.tip))
                                .setMessage(activity.getString(R.string.not_more_than_fifteen_min))
                                .setPositiveButton(activity.getString(R.string.is_yes), DialogClickListener(12))
                                .create()
                                .show()
                            return
                        }
                    }

                    // Modes 60 and 70 require a control device, and that device may not also
                    // appear among the run entries.
                    if (activity.sceneMode == "60" || activity.sceneMode == "70") {
                        if (activity.controlDevice == null) {
                            CameraV2Helpers.createDialog(activity, false)
                                .setTitle(activity.getString(R.string.tip))
                                .setMessage(R.string.control_device_not_empty)
                                .setPositiveButton(activity.getString(R.string.is_yes), DialogClickListener(12))
                                .create()
                                .show()
                            return
                        }

                        // If the control device is also a run target, the dialog reports it.
                        // Confirming hands off to LocalCondSceneEditDialogListener with index 0.
                        for (runDevice in activity.runDevices) {
                            if (runDevice.id == activity.controlDevice?.id) {
                                CameraV2Helpers.createDialog(activity, false)
                                    .setTitle(runDevice.title)
                                    .setMessage(activity.getString(R.string.run_is_error_should_remove_it))
                                    .setPositiveButton(activity.getString(R.string.is_yes), LocalCondSceneEditDialogListener(activity, 0))
                                    .setNegativeButton(activity.getString(R.string.is_cancel), DialogClickListener(12))
                                    .create()
                                    .show()
                                return
                            }
                        }
                    }

                    // isPolling is set before anything is sent. From then on, taps on case 5 and
                    // on this path return early, and nothing in this listener clears the flag.
                    activity.isPolling = true
                    activity.startCountdown()

                    // isBusy limits the socket-channel subscription to once while the flag stays
                    // set, with the activity as the observer's owner. Keep this ahead of the send
                    // below so the observer exists when the command goes out.
                    if (!activity.isBusy) {
                        activity.isBusy = true
                        val bus = LiveEventBus.Holder.instance
                        CameraV2Helpers.socketChannel("LocalSceneSocket", activity.device?.macaddress, bus)
                            .observe(activity, LocalCondSceneObserver(activity, 3))
                    }

                    try {
                        // Add a week-cycle run entry unless the range is all seven days with equal start and end
                        val validWeek = activity.validWeek
                        if (validWeek == null
                            || validWeek.split(",").size != 7
                            || activity.startTime != activity.endTime
                        ) {
                            // Token "7" sets index 0, and tokens "1" to "6" set the index of the
                            // same number. For example, "1,3,7" gives [1,1,0,1,0,0,0]. Empty
                            // tokens are skipped, and a null validWeek leaves all seven flags at
                            // 0. A token of "0" also sets index 0.
                            val weekArray = arrayListOf(0, 0, 0, 0, 0, 0, 0)
                            activity.validWeek?.split(",")?.forEach {
                                if (it.isNotEmpty()) {
                                    if (it == "7") {
                                        weekArray[0] = 1
                                    } else {
                                        // A token above 7, or one that is not a number, throws
                                        // here. The empty catch swallows it, runDevices stays
                                        // unchanged because the add is the last step, and the send
                                        // still goes ahead.
                                        weekArray[it.toInt()] = 1
                                    }
                                }
                            }

                            val deviceBean = DeviceBean()
                            // The appended entry uses type "EE". subid holds "AA5501", start hour
                            // and minute, "00", end hour and minute, "00", then flags 0 to 2.
                            // local_run holds flags 3 to 6 followed by "00".
                            deviceBean.type = "EE"

                            // Times are read as hour at positions 0 to 1 and minute at 3 to 4,
                            // parsed as decimal. For example, "08:30" passes 8 and 30 to
                            // AppLinkUtils.toHexByteUpper.
                            val startHour = activity.startTime?.let { AppLinkUtils.toHexByteUpper(it.substring(0, 2).toInt()) }
                            val startMinute = activity.startTime?.let { AppLinkUtils.toHexByteUpper(it.substring(3, 5).toInt()) }
                            val endHour = activity.endTime?.let { AppLinkUtils.toHexByteUpper(it.substring(0, 2).toInt()) }
                            val endMinute = activity.endTime?.let { AppLinkUtils.toHexByteUpper(it.substring(3, 5).toInt()) }

                            deviceBean.subid = "AA5501" +
                                startHour + startMinute +
                                "00" + endHour + endMinute +
                                "00" + AppLinkUtils.toHexByteUpper(weekArray[0]) +
                                AppLinkUtils.toHexByteUpper(weekArray[1]) +
                                AppLinkUtils.toHexByteUpper(weekArray[2])

                            deviceBean.local_run = AppLinkUtils.toHexByteUpper(weekArray[3]) +
                                AppLinkUtils.toHexByteUpper(weekArray[4]) +
                                AppLinkUtils.toHexByteUpper(weekArray[5]) +
                                AppLinkUtils.toHexByteUpper(weekArray[6]) + "00"
                            deviceBean.rate = "00"
                            deviceBean.fenlunum = "00"
                            deviceBean.kgstatus = "00"
                            // Appended to the activity's own runDevices after the 60-entry limit
                            // and the conflict checks, so none of those checks count this entry.
                            activity.runDevices.add(deviceBean)
                        }
                    } catch (e: Exception) {
                    }

                    // Loading is shown before the command is sent, once every check has passed.
                    activity.setLoading(true)
                    LogUtils.writeLog("发送准备帧 | \n")

                    // Fixed fields surround sceneMode and sceneNum. Mode "80" with sceneNum "05"
                    // gives "02010080000005000000", which is 20 characters. The run entries,
                    // including the one just appended, are not part of this command.
                    val sceneData = "020100" + activity.sceneMode + "0000" + activity.sceneNum + "000000"
                    // The command is addressed to the activity's device by MAC address, type and
                    // id. The fixed codes "04", "00", "00" and "0A" sit between those values in
                    // the positional argument list.
                    SocketManager.sendCmdWithoutCheck(
                        activity.device?.macaddress,
                        "04",
                        activity.device?.type,
                        "00",
                        "00",
                        "0A",
                        sceneData,
                        activity.device?.id
                    )
                }
            }
        }
    }
}
