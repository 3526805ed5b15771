/*
 * Runs one of several follow-up actions, chosen by an integer type code, with target and arg cast
 * to the types that branch expects. Each branch casts both values first, so a code paired with the
 * wrong objects throws a ClassCastException only when run, not when the object is built. The
 * object does no scheduling itself; it runs wherever it is posted or executed. Branches that touch
 * views, toasts or dialogs must therefore run on the Android main thread, while the heartbeat
 * branch does blocking socket I/O and belongs off it. The voice-config branch can queue a further
 * retry through a view's postDelayed.
 */
package ipcamera.util

import android.content.Context
import android.webkit.WebView
import android.widget.Toast
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.umeng.message.UTrack
import com.umeng.message.entity.UMessage
import java.io.IOException
import java.util.ArrayList
import zhy.iot.R
import app.iot.activity.AccountMagActivity
import app.iot.activity.DeviceCareContactSosActivity
import app.iot.activity.DeviceCarePlayActivity
import zhy.iot.bean.AlertGroupMemberBean
import iot.fragment.DeviceCareChatSosGroupFragment
import iot.fragment.VideoWebFragment
import iot.fragment.WebJsResultCallback
import app.iot.login.LoginActivity

/**
 * type selects the branch in run. target and arg are read differently in each branch, and only
 * TAP_PLAY_BUTTON accepts a null arg.
 */
class CallbackRunnable(private val type: Int, private val target: Any?, private val arg: Any?) :
    Runnable {

    /**
     * Codes for type; any code without a branch of its own in run takes the else branch.
     */
    companion object {
        const val TEST_SOCKET = 0
        const val VOICE_CONFIG_RUNNABLE = 1
        const val HEARTBEAT_SOCKET_WRITE = 2
        const val WEB_RESUME = 3
        const val JS_FUNC = 4
        const val PUSH_TOAST = 5
        const val ON_VIOLATION = 6
        const val REPORT = 7
        const val LOGOUT_ERROR = 8
        const val SOS_CONTACTS = 9
        const val PLAY_MEMBERS = 10
        const val TAP_PLAY_BUTTON = 11
    }

    override fun run() {
        when (type) {
            PUSH_TOAST -> {
                // These bare as-casts act as smart casts: after them, the rest of the branch uses
                // target and arg as UMessage and Context.
                target as UMessage
                arg as Context
                // Records the click with the push SDK before showing the message's custom payload
                // as a long toast.
                UTrack.getInstance().trackMsgClick(target)
                Toast.makeText(arg, target.custom, Toast.LENGTH_LONG).show()
            }

            LOGOUT_ERROR -> {
                target as AccountMagActivity
                arg as IOException
                // Loading is turned off before the toast, so the screen does not stay busy after
                // the error.
                target.setLoading(false)
                target.showToast(arg.toString())
            }

            SOS_CONTACTS -> {
                // The list is consumed from the front. The first entry fills the owner line, the
                // next fills the device line, and what remains becomes the contacts. With fewer
                // than two entries the indexing throws; for example, five members give one owner,
                // one device and three contacts.
                target as ArrayList<AlertGroupMemberBean>
                arg as DeviceCareContactSosActivity
                target[0].apply {
                    arg.binding.tvOwnerId.text = arg.getString(R.string.care_chat_owner_id, sender_name, sender_id)
                }
                target.removeAt(0)
                target[0].apply {
                    arg.binding.tvDeviceNameId.text =
                        arg.getString(R.string.care_chat_device_name_id, sender_name, sender_id)
                    // The group id comes from the activity's deviceBean, not the list; a null
                    // deviceBean passes null into the format string.
                    arg.binding.tvGroupId.text =
                        arg.getString(R.string.care_chat_group_id, arg.deviceBean?.im_group_id)
                }
                target.removeAt(0)
                (arg.fragments[0] as DeviceCareChatSosGroupFragment).apply {
                    // fragments[0] must be a DeviceCareChatSosGroupFragment; the same trimmed list
                    // object is stored as contacts and given to the adapter.
                    contacts = target
                    adapter.setNewData(target)
                }
            }

            // Drops the first two entries before adding the rest to memberList. The list needs
            // at least two entries.
            PLAY_MEMBERS -> {
                target as ArrayList<AlertGroupMemberBean>
                arg as DeviceCarePlayActivity
                target.removeAt(0)
                target.removeAt(0)
                arg.memberList.addAll(target)
            }

            // Adds a play listener to the first video element so playback calls webPlay on the
            // page's zhyiot object; a null WebView skips this without error.
            TAP_PLAY_BUTTON ->
                (target as VideoWebFragment).apply {
                    (arg as WebView?)?.evaluateJavascript(
                        "document.querySelector('video').addEventListener(\"play\",function()" +
                                "{zhyiot.webPlay()})",
                        WebJsResultCallback(1),
                    )
                }

            TEST_SOCKET -> {
                target as CameraV2TestActivity
                arg as V2LoginResult
                // The same result description is written to the log and then passed to TEST_CAM.
                target.appendLog("=== 连接结果: ${arg.describe()}")
                target.TEST_CAM(arg.describe())
            }

            VOICE_CONFIG_RUNNABLE -> {
                target as CameraV2VoiceConfigActivity
                arg as V2LoginResult
                // Returns early on a finishing or destroyed activity, so no navigation, retry or
                // dialog is started on it.
                if (target.isFinishing || target.isDestroyed) return
                if (arg.isSuccess()) {
                    target.setLoading(false)
                    CameraV2AddDeviceActivity.start(target, target.deviceUid, target.cameraType)
                    target.finish()
                } else {
                    // Retries every 500 ms while no reply has arrived and the deadline, in epoch
                    // milliseconds, has not passed. A reply that was received but failed goes
                    // straight to the dialog. Example: with the deadline 10 s ahead, about twenty
                    // retries can be queued.
                    if (!arg.received && System.currentTimeMillis() < target.deadline) {
                        target.binding.layoutContent.postDelayed(
                            VoiceConfigRunnable(
                                target,
                                0
                            ), 500
                        )
                    } else {
                        target.setLoading(false)
                        target.showToast(target.getString(R.string.camera_connect_fail))
                        // The dialog cannot be cancelled, so the user must choose reconnect
                        // (listener code 0) or cancel (code 1).
                        MaterialAlertDialogBuilder(target)
                            .setCancelable(false)
                            .setTitle(target.getString(R.string.tip))
                            .setMessage(target.getString(R.string.is_reconnect_camera))
                            .setPositiveButton(
                                target.getString(R.string.is_yes), VoiceConfigDialogListener(
                                    target, 0
                                )
                            )
                            .setNegativeButton(
                                target.getString(R.string.is_cancel), VoiceConfigDialogListener(
                                    target, 1
                                )
                            )
                            .create().show()
                    }
                }
            }

            HEARTBEAT_SOCKET_WRITE -> {
                target as SocketHeartbeatClient
                arg as ByteArray
                // Connects lazily; if connect still leaves socket null, nothing is written and
                // this payload is lost.
                if (target.socket == null) {
                    target.connect()
                }
                if (target.socket != null) {
                    try {
                        target.socket?.getOutputStream()?.apply {
                            write(arg)
                            flush()
                        }
                    } catch (e: Exception) {
                        // 写入失败时重连后再发送一次
                        target.closeSocket()
                        target.connect()
                        if (target.socket != null) {
                            try {
                                target.socket?.getOutputStream()?.apply {
                                    write(arg)
                                    flush()
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            }

            else -> {
                // Every unmatched type lands here, so target must be a LoginActivity and arg an
                // IOException.
                target as LoginActivity
                arg as IOException
                target.setLoading(false)
                target.showToast(arg.toString())
            }
        }
    }
}
