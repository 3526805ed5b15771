/*
 * Observes device replies for the local-scene screen, where the type given at construction picks
 * both the handler and the cast: 0 is sync, 1 delete, 2 set, and any other value on/off state. The
 * type must therefore match the stream the observer is attached to. Protocol replies are read as
 * hex strings sliced at fixed offsets of bean.data, which must hold at least 20 characters or
 * substring throws. Sync and set replies are handled only while fragment.isSyncing is true. During
 * a sync, each intermediate frame is acknowledged back to the device until a completion or error
 * frame ends loading and shows a dialog that cannot be cancelled.
 */
package iot.fragment

import androidx.lifecycle.Observer
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.StaticRefDialogListener
import zhy.iot.bean.OnOffBean
import zhy.iot.bean.ProtocolBean

class MacLocalSceneObserver(
    private val fragment: MacLocalSceneFragment,
    private val type: Int
) : Observer<Any> {
    
    override fun onChanged(data: Any) {
        when (type) {
            0 -> handleAllSceneResponse(data as ProtocolBean)
            1 -> handleDeleteSceneResponse(data as ProtocolBean)
            2 -> handleSetSceneResponse(data as ProtocolBean)
            else -> handleOnOff(data as OnOffBean)
        }
    }

    private fun handleAllSceneResponse(bean: ProtocolBean) {
        if (fragment.isSyncing) {
            // The header is the first 18 characters and the result byte sits at 18..20; the
            // acknowledgement below echoes the header.
            val head = bean.data?.substring(0, 18)
            val result = bean.data?.substring(18, 20)
            // A "14" frame with result "04" aborts the sync with an error dialog. A "14" frame
            // with any other result is ignored and sends no acknowledgement.
            if (bean.cmd_type == "14" && result == "04") {
                fragment.setLoading(false)
                fragment.stopLoading()
                MaterialAlertDialogBuilder(fragment.attachedContext)
                    .setCancelable(false)
                    .setTitle(fragment.getString(R.string.tip))
                    .setMessage(R.string.local_scene_sync_error)
                    .setPositiveButton(
                        fragment.getString(R.string.is_yes),
                        StaticRefDialogListener(5)
                    )
                    .create().show()
            } else if (bean.cmd_type != "14") {
                // Bytes 2..4 equal to "03" with scene byte "00" mark completion, and the return
                // stops any acknowledgement after the final frame.
                if (bean.data?.substring(2, 4) == "03" && bean.data?.substring(12, 14) == "00") {
                    fragment.setLoading(false)
                    fragment.stopLoading()
                    MaterialAlertDialogBuilder(fragment.attachedContext)
                        .setCancelable(false)
                        .setTitle(fragment.getString(R.string.tip))
                        .setMessage(R.string.local_scene_sync_complete)
                        .setPositiveButton(
                            fragment.getString(R.string.is_yes),
                            MacLocalSceneDialogListener(fragment, 1)
                        )
                        .create().show()
                    return
                }
                if (bean.data?.substring(2, 4) == "02") {
                    // Progress: current and total packet counts are hex bytes
                    val current = bean.data?.substring(16, 18)?.toInt(16) ?: 1
                    val total = bean.data?.substring(18, 20)?.toInt(16) ?: 1
                    val sceneNum = bean.data?.substring(12, 14)
                    // Example: current "03", total "0A" and scene "05" show scene 5 at 3 * 100 /
                    // 10 = 30 percent; the fallback of 1 applies only when data is null.
                    fragment.setLoading(
                        true,
                        fragment.attachedContext.getString(
                            R.string.local_scene_sync_all,
                            sceneNum?.toInt(16),
                            current * 100 / total
                        )
                    )
                }
                // Every other non-"14" frame, progress or not, is answered with the echoed header
                // plus "01". The countdown restarts at 10 seconds before sending.
                fragment.retryCount = 10
                SocketManager.sendCommand(
                    fragment.device?.macaddress, "33", fragment.device?.type,
                    "00", "00", "0A", head + "01", fragment.device?.id
                )
            }
        }
    }

    private fun handleSetSceneResponse(bean: ProtocolBean) {
        if (fragment.isSyncing) {
            fragment.stopLoading()
            // Scene number and result code are two-digit hex strings, and loading stops before
            // either is inspected.
            val sceneNum = bean.data?.substring(12, 14)
            val code = bean.data?.substring(18, 20)
            // Codes "00" to "0B" each have their own message, and any other code reuses the "00"
            // text.
            val errorRes = when (code) {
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
            // Scene "00" with code "02" gets its own empty-scene message. Every other case puts
            // the raw hex scene number in front of the error text, for example "0A" followed by
            // the code's message.
            if (sceneNum == "00" && errorRes == R.string.local_scene_error_code_02) {
                MaterialAlertDialogBuilder(fragment.attachedContext)
                    .setCancelable(false)
                    .setTitle(fragment.getString(R.string.tip))
                    .setMessage(R.string.local_scene_empty)
                    .setPositiveButton(
                        fragment.getString(R.string.is_yes),
                        StaticRefDialogListener(5)
                    )
                    .create().show()
            } else {
                MaterialAlertDialogBuilder(fragment.attachedContext)
                    .setCancelable(false)
                    .setTitle(fragment.getString(R.string.tip))
                    .setMessage(sceneNum + fragment.getString(errorRes))
                    .setPositiveButton(
                        fragment.getString(R.string.is_yes),
                        StaticRefDialogListener(5)
                    )
                    .create().show()
            }
        }
    }
    
    private fun handleOnOff(obj: OnOffBean) {
        // State changes with an expired timestamp are ignored. The MAC must match
        // case-sensitively, and only states 0 and 1 update online, so any other state leaves it
        // unchanged.
        if (!AppLinkUtils.isTimestampExpired(obj.changeTime)) {
            if (fragment.device?.macaddress.equals(obj.mac, false) && obj.state == 0) {
                fragment.device?.online = "0"
            }
            if (fragment.device?.macaddress.equals(obj.mac, false) && obj.state == 1) {
                fragment.device?.online = "1"
            }
        }
    }
    
    private fun handleDeleteSceneResponse(bean: ProtocolBean) {
        // Unlike sync and set replies, delete replies are handled whatever the value of isSyncing.
        // Result "01" means success, and any other value, including null data, shows the failure
        // toast.
        val mtype = bean.data?.substring(18, 20)
        if (mtype == "01") {
            MaterialAlertDialogBuilder(fragment.attachedContext)
                .setCancelable(false)
                .setTitle(fragment.getString(R.string.tip))
                .setMessage(R.string.local_scene_del_success)
                .setPositiveButton(
                    fragment.getString(R.string.is_yes),
                    MacLocalSceneDialogListener(fragment, 0)
                )
                .create().show()
        } else {
            fragment.showToastRes(R.string.local_scene_del_fail)
        }
    }
}
