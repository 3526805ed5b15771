/*
 * Bundles many unrelated UI follow-up actions into one Runnable, where kind chooses the branch and
 * target supplies the object that branch acts on. Most branches make a short series of calls on
 * the target: turning a refresh indicator on or off, clearing a flag, dismissing a popup, focusing
 * an input and opening the keyboard, or building and showing a dialog. Only the two fields are
 * read, and nothing is kept between runs. Kind 28 restarts the app and ends the process. Any
 * unlisted kind, including 21, 22 and every value below 11, runs the splash screen's login
 * routing.
 */
package androidx.compose.material.ripple

import android.animation.ValueAnimator
import android.content.Intent
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout

import androidx.activity.result.TargetCallFunction

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.utils.DialogActionListener
import com.utils.KeyboardUtils
import com.utils.SpUtils
import com.view.VolumeLevelDialog

import network2.ListLoader
import network2.PagedLoader

import anim.VolumeBarListener

import ipcamera.activity.ClickDispatcher
import ipcamera.activity.VstcPlayBackTfActivity
import ipcamera.activity.VstcQRcodeConfigActivity
import ipcamera.activity.VstcSearchDeviceActivity
import ipcamera.activity.VstcVoiceConfigActivity
import ipcamera.util.CameraV2Manager
import ipcamera.util.CameraV2PlayActivity
import ipcamera.util.CameraV2QRcodeConfigActivity
import ipcamera.util.CameraV2SettingActivity
import ipcamera.util.DeviceWakeUpServer
import ipcamera.util.SettingDialogClickListener

import java.util.LinkedHashSet

import app.camera.device.NativeCameraHelper

import vstc2.nativecaller.NativeCaller

import zhy.iot.SocketManager
import app.iot.activity.DeviceCommonActivity
import app.iot.activity.DeviceLock2Activity
import app.iot.activity.DeviceVrvControl3Activity
import app.iot.activity.EditNickNameActivity
import app.iot.activity.FeedbackActivity
import app.iot.activity.SocketActivity
import app.iot.activity.SplashActivity
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.databinding.ActivityCameraV2SettingBinding
import zhy.iot.databinding.ActivityEditNickNameBinding
import zhy.iot.databinding.ActivityFeedbackBinding

/** Runs one of several deferred actions on [target], chosen by [kind]. */
class DeferredActionRunnable(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        // Only the volume bar loop of kind 23 uses this counter.
        var index = 0
        // Stays null and serves as the device id sent in kind 25 when the activity has no device
        // bean.
        val nullName: String? = null
        // Each branch casts target to its own type, so a mismatched selector and target throws
        // ClassCastException. Any kind above 28 takes the splash routing branch.
        when (kind) {
            11 -> {
                (target as PagedLoader).refreshLayout.setRefreshing(true)
                return
            }
            12 -> {
                (target as ListLoader).refreshLayout.setRefreshing(true)
                return
            }
            13 -> {
                (target as VstcPlayBackTfActivity).isSeeking = false
                return
            }
            14 -> {
                val activity = target as VstcQRcodeConfigActivity
                val defaultFlag = VstcQRcodeConfigActivity.DEFAULT_FLAG
                // Connects to the device named by the activity's deviceDid; kind 16 makes the same
                // call from the voice setup screen.
                NativeCameraHelper.connectWithDefaultPassword(activity.deviceDid)
                return
            }
            15 -> {
                val activity = target as VstcSearchDeviceActivity
                val defaultFlag = VstcSearchDeviceActivity.DEFAULT_FLAG
                // The native search is ended and the loading state cleared before any results are
                // shown.
                NativeCaller.StopSearch()
                activity.setLoading(false)
                val finishing = activity.isFinishing()
                val foundDevices: LinkedHashSet<String> = activity.foundDevices
                // While the activity is finishing no dialog is built, though the search has still
                // been stopped and loading cleared.
                if (!finishing) {
                    if (foundDevices.size > 0) {
                        // LinkedHashSet keeps insertion order, so the list shows ids in the order
                        // they were added; the same array goes to the click handler.
                        val ss = foundDevices.toTypedArray<String>()
                        MaterialAlertDialogBuilder(activity)
                            .setTitle(activity.getString(zhy.iot.R.string.camera_in_lan))
                            .setItems(ss as Array<CharSequence>, ClickDispatcher(2, activity, ss)).create().show()
                    } else {
                        // With no results a notice is shown that cannot be cancelled, so only its
                        // single positive button closes it.
                        MaterialAlertDialogBuilder(activity).setCancelable(false)
                            .setTitle(activity.getString(zhy.iot.R.string.tip))
                            .setMessage(activity.getString(zhy.iot.R.string.camera_in_lan_not_found))
                            .setPositiveButton(activity.getString(zhy.iot.R.string.is_yes), DialogActionListener(4)).create()
                            .show()
                    }
                }
                return
            }
            16 -> {
                val activity = target as VstcVoiceConfigActivity
                val defaultFlag = VstcVoiceConfigActivity.DEFAULT_FLAG
                NativeCameraHelper.connectWithDefaultPassword(activity.deviceDid)
                return
            }
            17 -> {
                // In this branch target is a device id string, not an activity.
                val did = target as String
                val companion = CameraV2PlayActivity.Launcher
                // The same id is sent to the Wi-Fi server first and then to the mobile server.
                DeviceWakeUpServer.wifiServer.requestDeviceInfo(did)
                DeviceWakeUpServer.mobileServer.requestDeviceInfo(did)
                return
            }
            18 -> {
                val activity = target as CameraV2QRcodeConfigActivity
                val companion = CameraV2QRcodeConfigActivity.Companion
                // The task is queued only while the activity is neither finishing nor destroyed;
                // otherwise this branch does nothing.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    val dispatchTask = TargetCallFunction(activity, 9)
                    CameraV2Manager.execute(dispatchTask)
                }
                return
            }
            19 -> {
                val activity = target as CameraV2SettingActivity
                val companion = CameraV2SettingActivity.Companion
                // Both the loading state and the pull-to-refresh spinner are cleared before the
                // reconnect question, so no progress UI stays under the dialog.
                activity.setLoading(false)
                (activity.getBinding() as ActivityCameraV2SettingBinding).swipeRefresh.setRefreshing(false)
                // The dialog cannot be cancelled by back or an outside tap; the user must choose
                // yes or cancel.
                MaterialAlertDialogBuilder(activity).setCancelable(false)
                    .setTitle(activity.getString(zhy.iot.R.string.tip))
                    .setMessage(activity.getString(zhy.iot.R.string.is_reconnect_camera))
                    .setPositiveButton(activity.getString(zhy.iot.R.string.is_yes), SettingDialogClickListener(activity, 3))
                    .setNegativeButton(activity.getString(zhy.iot.R.string.is_cancel), DialogActionListener(12)).create()
                    .show()
                return
            }
            20 -> {
                // Here target is the application object rather than an activity.
                val application = target as BaseApplication
                val session = BaseApplication.session
                application.startPush()
                return
            }
            23 -> {
                val dialog = target as VolumeLevelDialog
                val defaultValue = VolumeLevelDialog.DEFAULT_VALUE
                // Bars are refreshed before the samples are read; each of the five fill views then
                // animates from its current height to its share of its parent's height.
                dialog.refreshBars()
                val levels = dialog.getSamples()
                // Exactly five bars are handled, so both the samples and fills must hold at least
                // five entries or indexing fails.
                while (index < 5) {
                    val level = levels[index]
                    val view = dialog.fills[index]
                    // Any non-zero level shows at least one pixel.
                    var targetHeight = ((view.parent as FrameLayout).height * level).toInt()
                    // For example, a parent 40 px high with level 0.01 gives 0.4, truncated to 0
                    // and raised to 1; a level of 0 stays at 0.
                    if (level > 0.0f && targetHeight < 1) {
                        targetHeight = 1
                    }
                    // Each bar gets its own 300 ms ease-in-out animator, with an update listener
                    // and an end listener bound to that view and level.
                    val animator = ValueAnimator.ofInt(view.height, targetHeight)
                    animator.setDuration(300L)
                    animator.setInterpolator(AccelerateDecelerateInterpolator())
                    animator.addUpdateListener(com.google.android.material.motion.VolumeBarHeightUpdateListener(view, 2))
                    animator.addListener(VolumeBarListener(view, level))
                    animator.start()
                    index++
                }
                return
            }
            24 -> {
                val activity = target as DeviceLock2Activity
                val companion = DeviceLock2Activity.Launcher
                val window = activity.popup
                // The popup is dismissed only when present, and the field is cleared either way,
                // so a repeated run finds null and does nothing.
                if (window != null) {
                    window.dismiss()
                }
                activity.popup = null
                return
            }
            25 -> {
                val activity: DeviceCommonActivity<*> = target as DeviceVrvControl3Activity
                val companion = DeviceVrvControl3Activity.Companion
                val sender = SocketManager.sender
                // deviceBean is read again for each field; when it is null, every value sent is
                // null.
                val beanForMac = activity.deviceBean
                val macAddress = if (beanForMac != null) beanForMac.macaddress else null
                val beanForZjType = activity.deviceBean
                val zjType = if (beanForZjType != null) beanForZjType.zj_type else null
                val beanForType = activity.deviceBean
                val type = if (beanForType != null) beanForType.type else null
                val beanForSubnum = activity.deviceBean
                val subnum = if (beanForSubnum != null) beanForSubnum.subnum else null
                val beanForId = activity.deviceBean
                // The id falls back to nullName, which is also null, when there is no device bean.
                sender.sendCommand02NoCheck(macAddress, zjType, type, subnum, if (beanForId != null) beanForId.id else nullName)
                return
            }
            26 -> {
                val activity = target as EditNickNameActivity
                val companion = EditNickNameActivity.Companion
                (activity.getBinding() as ActivityEditNickNameBinding).nicknameInput.requestFocus()
                KeyboardUtils.showKeyboard(activity, (activity.getBinding() as ActivityEditNickNameBinding).nicknameInput)
                return
            }
            27 -> {
                val activity = target as FeedbackActivity
                val defaultFlag = FeedbackActivity.defaultFlag
                (activity.getBinding() as ActivityFeedbackBinding).feedbackInput.requestFocus()
                KeyboardUtils.showKeyboard(activity, (activity.getBinding() as ActivityFeedbackBinding).feedbackInput)
                return
            }
            28 -> {
                // Restarts the app from the splash screen and ends the current process.
                val activity = target as SocketActivity
                val defaultValue = SocketActivity.DEFAULT_VALUE
                val intent = Intent(activity, SplashActivity::class.java)
                // NEW_TASK combined with CLEAR_TASK clears the existing task, so the splash screen
                // starts in a fresh task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity.startActivity(intent)
                // Passing 0 for both animations turns off the transition.
                activity.overridePendingTransition(0, 0)
                // The process is killed right after the splash intent is sent, with System.exit as
                // a second stop.
                android.os.Process.killProcess(android.os.Process.myPid())
                System.exit(0)
                // Not reached in a normal run; the throw lets the branch end without a return.
                throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
            }
            else -> {
                val activity = target as SplashActivity
                val defaultFlag = SplashActivity.DEFAULT_FLAG
                // Automatic login needs the saved login flag plus a non-empty user id and token;
                // if any is missing, control falls to the login screen below.
                if (SpUtils.getBoolean2(null, "isLogin")) {
                    if (BaseApplication.AppSession.getUserId().length > 0 && BaseApplication.AppSession.getUserToken().length > 0) {
                        val loginType = SpUtils.getString2(null, "loginType")
                        if (loginType != null) {
                            // Each hash code match is checked again by string equality, so a hash
                            // collision cannot select the wrong login path.
                            val hashCode = loginType.hashCode()
                            if (hashCode != -1240244679) {
                                if (hashCode != 3809) {
                                    // A linkAccount login subscribes through the activity rather
                                    // than calling the third-party login.
                                    if (hashCode == 1076651219 && loginType == "linkAccount") {
                                        activity.subscribeLinkAccount()
                                        return
                                    }
                                } else if (loginType == "wx") {
                                    // The login type wx maps to third-party code "1", and google
                                    // below maps to "4".
                                    activity.loginThirdParty("1")
                                    return
                                }
                            } else if (loginType == "google") {
                                activity.loginThirdParty("4")
                                return
                            }
                        }
                        // A missing or unrecognised login type falls back to password login for a
                        // session that otherwise qualifies.
                        activity.loginWithPassword()
                        return
                    }
                }
                // Reached when the login flag is off or the stored id or token is empty.
                activity.goToLogin()
                return
            }
        }
    }
}
