/*
 * Single click listener for the camera test screen, where action selects the operation: CGI
 * command strings, connecting or disconnecting by UID, starting and stopping live play, snapshots
 * and two-way talk. Native MyJniLib calls run inside CameraV2Manager.execute blocks, while checks,
 * toasts and handle bookkeeping happen first in onClick. The activity's playHandle is the shared
 * state: a successful connect sets it, disconnect and stop clear it before their native calls, and
 * snapshot and talk refuse to run while it is zero.
 */
package ipcamera.util

import android.Manifest
import android.content.pm.PackageManager
import android.view.Surface
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class CameraV2TestClickListener(
    private val activity: CameraV2TestActivity,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> activity.sendCommand("camera_control.cgi?param=16&value=1&")

            // 连接
            1 -> {
                // The UID is trimmed, and an empty value ends the click with a toast before any
                // background work starts.
                val uid = activity.binding.q.text.toString().trim()
                if (uid.isEmpty()) { activity.showToast("请输入设备UID/VUID"); return }
                // An empty password falls back to 888888; unlike the UID, it is not trimmed.
                val password = activity.binding.r.text.toString().ifEmpty { "888888" }
                activity.appendLog("=== 连接 $uid ...")
                CameraV2Manager.execute {
                    val handle = MyJniLib.Aitemply2p(uid, password)
                    // The native connect returns 0 on failure, and only a non-zero handle is
                    // stored, so on failure the previous playHandle stays.
                    if (handle != 0L) {
                        activity.playHandle = handle
                        activity.appendLog("=== 连接成功! handle=" + handle)
                    } else {
                        activity.appendLog("=== 连接失败, 请检查UID和网络")
                    }
                }
            }
            2 -> { // 断开
                // The handle is copied and cleared before the background Finish runs, so later
                // clicks already see zero; a zero copy skips Finish.
                val handle = activity.playHandle
                activity.playHandle = 0L
                activity.appendLog("=== 断开连接")
                CameraV2Manager.execute {
                    if (handle != 0L) {
                        MyJniLib.Finish(handle)
                    }
                }
            }
            // 直播
            3 -> {
                // A null texture means the TextureView's surface is not ready yet, so the click
                // ends with a toast.
                val sv = activity.binding.t.surfaceTexture ?: run { activity.showToast("Surface未就绪"); return }
                activity.appendLog("=== 启动直播 ...")
                CameraV2Manager.execute {
                    // Each start wraps a new Surface around the texture; a result of 0 is reported
                    // as a failed stream.
                    val k = MyJniLib.RealPlayx(activity, Surface(sv), null)
                    if (k == 0) {
                        activity.showToast("拉流失败")
                    }
                }
            }
            // 停止直播
            4 -> {
                // Clearing the handle and the talk state before the background calls makes later
                // clicks treat play as stopped at once.
                if (activity.playHandle == 0L) { activity.showToast("未在播放"); return }
                val ph = activity.playHandle
                activity.playHandle = 0L
                activity.isTalking = false
                activity.binding.n.setText("对讲")
                CameraV2Manager.execute {
                    // Audio is ended before video, both with the saved handle.
                    MyJniLib.AudioEnd(ph)
                    MyJniLib.VideoEnd(ph)
                    activity.appendLog("=== 播放已停止")
                }
            }
            5 -> {
                if (activity.playHandle == 0L) { activity.showToast("请先开始直播"); return }
                val ph = activity.playHandle
                CameraV2Manager.execute {
                    // This is the same native call as action 6, but this action also logs success
                    // once the call returns.
                    MyJniLib.J_ImageBuff2File(ph, 1)
                    activity.appendLog("=== 截图成功")
                }
            }
            6 -> {
                if (activity.playHandle == 0L) { activity.showToast("请先开始直播"); return }
                val ph = activity.playHandle
                CameraV2Manager.execute {
                    MyJniLib.J_ImageBuff2File(ph, 1)
                }
            }
            // 对讲
            7 -> {
                if (activity.playHandle == 0L) { activity.showToast("请先开始直播"); return }
                // Starting talk needs RECORD_AUDIO. Without it, a request with code 20001 is made
                // and the click ends, so the user must tap again after granting.
                if (!activity.isTalking) {
                    if (ContextCompat.checkSelfPermission(
                            activity, Manifest.permission.RECORD_AUDIO
                        ) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity,
                            arrayOf(Manifest.permission.RECORD_AUDIO), 20001)
                        return
                    }
                    activity.startTalk(activity.playHandle)
                } else {
                    // Stopping talk resets the flag and the label at once, then ends two-way audio
                    // in the background with the current handle.
                    activity.isTalking = false
                    activity.binding.n.setText("对讲")
                    val ph = activity.playHandle
                    CameraV2Manager.execute { MyJniLib.PlayTwoWayEnd(ph) }
                }
            }
            // Actions 8 to 11 send decoder_control with commands 0, 2, 4 and 6, each with
            // onestep=1.
            8 -> activity.sendCommand("decoder_control.cgi?command=0&onestep=1&")
            9 -> activity.sendCommand("decoder_control.cgi?command=2&onestep=1&")
            10 -> activity.sendCommand("decoder_control.cgi?command=4&onestep=1&")
            11 -> activity.sendCommand("decoder_control.cgi?command=6&onestep=1&")
            12 -> activity.sendCommand("get_status.cgi?")
            // Action 13 sends camera_control param 16 with value 4, action 0 sends value 1, and
            // every other unlisted action sends value 2.
            13 -> activity.sendCommand("camera_control.cgi?param=16&value=4&")
            else -> activity.sendCommand("camera_control.cgi?param=16&value=2&")
        }
    }

}
