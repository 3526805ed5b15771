/*
 * Runs one of five jobs on target, chosen by kind, and returns Unit, an animator or null. Kind 8
 * reads the camera card's recordings and posts them to the activity on the UI thread. It uses the
 * date index when the camera supplies one, and otherwise pages through every record and groups
 * them by date. Kinds 9 to 11 log in with IDs taken from the activity and post the result back
 * through runOnUiThread. Every other kind builds an endlessly pulsing background animation on a
 * device row's SOS icon.
 */
package androidx.activity.result

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.widget.ImageView
import ipcamera.util.CallbackRunnable
import ipcamera.util.CameraV2Manager
import ipcamera.util.CameraV2PlayBackTfActivity
import ipcamera.util.CameraV2QRcodeConfigActivity
import ipcamera.util.CameraV2SearchDeviceActivity
import ipcamera.util.CameraV2VoiceConfigActivity
import kotlin.jvm.internal.Ref
import app.ui.listener.AnimatorDetachListener
import app.ui.listener.AnimatorEndListener
import app.camera.device.TFFile
import zhy.iot.R
import zhy.iot.adapter.DeviceItemNewViewHolder

/**
 * Runs one of several fixed calls on target, chosen by kind. Target must have the type cast for
 * that kind or the call throws ClassCastException. Any kind not listed takes the last branch.
 */
class TargetCallFunction(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            8 -> {
                val activity = target as CameraV2PlayBackTfActivity
                // When this check fails the branch returns at once, so no command is sent and the
                // UI gets no callback.
                if (!activity.ensureLoggedIn()) {
                    return Unit
                }
                val map = CameraV2Manager.sendCommand("get_record_file.cgi?GetType=date&", 8000L, null)
                val list = ArrayList<String>()
                // A missing or non-numeric record_datenum counts as zero dates, which sends
                // control to the paged fallback below.
                val dateCount = map?.get("record_datenum")?.toIntOrNull() ?: 0
                for (index in 0 until dateCount) {
                    if (map != null) {
                        val date = map["record_date[$index]"]
                        // Only dates exactly eight characters long are kept, and any other entry
                        // is dropped without notice.
                        if (date != null && date.length == 8) {
                            list.add(date)
                        }
                    }
                }
                if (list.isEmpty()) {
                    // No date index on the card: page through the whole record list instead
                    activity.isDateMode = false
                    val recordsByDate = LinkedHashMap<String, MutableList<TFFile>>()
                    val recordCount = Ref.IntRef()
                    var pageCount = 1
                    var page = 0
                    // Paging stops at the reported page count, at the first failed page, or after
                    // 100 pages. At a PageSize of 100 that is at most 10,000 records.
                    while (page < pageCount && page < 100) {
                        val pageMap = CameraV2Manager.sendCommand(
                            androidx.compose.foundation.TextJoiner.numberBetween(page, "get_record_file.cgi?PageSize=100&PageIndex=", "&"),
                            8000L, null
                        )
                        // A missing reply or any result other than "0" ends paging, but records
                        // already gathered are still posted.
                        if (pageMap == null || pageMap["result"] != "0") {
                            break
                        }
                        if (pageMap["support_record_head"] == "1") {
                            activity.supportRecordHead = 1
                        }
                        val recordNum = pageMap["record_num0"]?.toIntOrNull() ?: 0
                        for (index in 0 until recordNum) {
                            val name = pageMap["record_name0[$index]"]
                            if (name != null) {
                                val size = pageMap["record_size0[$index]"]?.toIntOrNull() ?: 0
                                // Names shorter than 18 characters are skipped, and the first
                                // eight characters of the rest become the grouping key.
                                if (name.length >= 18) {
                                    val date = name.substring(0, 8)
                                    var files = recordsByDate[date]
                                    if (files == null) {
                                        files = ArrayList()
                                    }
                                    // A new list is stored on first use. The LinkedHashMap then
                                    // keeps dates in the order they first appear across pages.
                                    if (files.isEmpty()) {
                                        recordsByDate[date] = files
                                    }
                                    files.add(TFFile(activity.macAddress, name, size))
                                    recordCount.element++
                                }
                            }
                        }
                        pageCount = pageMap["PageCount"]?.toIntOrNull() ?: 0
                        // A missing or non-positive PageCount makes this page the last. For
                        // example, at page 0 pageCount becomes 1, page becomes 1, and the loop
                        // exits.
                        if (pageCount <= 0) {
                            pageCount = page + 1
                        }
                        page++
                    }
                    // The grouped map and the running total are handed to the UI thread together
                    // under tag 11.
                    activity.runOnUiThread(androidx.media3.common.util.UiResultRunnable(activity, 11, recordsByDate, recordCount))
                    return Unit
                }
                activity.isDateMode = true
                // Descending order puts the greatest date string at index 0. The list cannot be
                // empty here because the empty case returned above.
                list.sortWith(reverseOrder())
                activity.currentDir = list[0]
                val files = activity.getRecordFiles(list[0])
                activity.runOnUiThread(androidx.media3.common.util.UiResultRunnable(activity, 10, list, files))
                Unit
            }
            9 -> {
                val activity = target as CameraV2QRcodeConfigActivity
                // A null deviceDid falls back to an empty string before login.
                val result = CameraV2Manager.login(activity.deviceDid ?: "", "888888")
                activity.runOnUiThread(androidx.biometric.CameraAnswerRunnable(27, activity, result))
                Unit
            }
            10 -> {
                val activity = target as CameraV2SearchDeviceActivity
                val result = CameraV2Manager.login(activity.deviceUid, activity.devicePassword)
                activity.runOnUiThread(androidx.biometric.CameraAnswerRunnable(28, activity, result))
                Unit
            }
            11 -> {
                val activity = target as CameraV2VoiceConfigActivity
                // As in kind 9, a null deviceUid becomes an empty string and the fixed password is
                // used.
                val result = CameraV2Manager.login(activity.deviceUid ?: "", "888888")
                activity.runOnUiThread(CallbackRunnable(1, activity, result))
                Unit
            }
            else -> {
                val holder = target as DeviceItemNewViewHolder
                val view = holder.itemView.findViewById<ImageView>(R.id.iv_sos)
                // If the row has no iv_sos view, no animator is created and null is returned.
                if (view == null) {
                    null
                } else {
                    // The two ARGB ints are blended over 800 ms each way, reversing without end
                    // until something stops the animator.
                    val animator = ObjectAnimator.ofArgb(view, "backgroundColor", -2130771968, 553648127)
                    animator.duration = 800L
                    animator.repeatCount = ValueAnimator.INFINITE
                    animator.repeatMode = ValueAnimator.REVERSE
                    // Both listeners receive this same animator instance, which is also the value
                    // returned to the caller.
                    animator.addListener(AnimatorEndListener(holder, animator))
                    view.addOnAttachStateChangeListener(AnimatorDetachListener(animator))
                    animator
                }
            }
        }
    }
}
