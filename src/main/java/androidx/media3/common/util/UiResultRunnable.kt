/*
 * Runs one UI follow-up step, chosen by an integer kind, on values handed over in three untyped
 * slots. What each slot holds depends on the kind: an okhttp Response, a login result, file
 * listings, Google token JSON, or the target activity. The caller packs the result of earlier work
 * together with the screen it belongs to. run() casts each slot to the type its branch expects. It
 * then updates views and activity flags, schedules a retry or timer task, or sends a signed Google
 * login request whose result goes to an observer bound to that activity.
 */
package androidx.media3.common.util

import android.view.View
import app.camera.device.TFFile
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.gson.Gson
import com.socks.library.KLog
import com.utils.DoubleClickChecker
import com.utils.MediaSaver
import io.ktor.client.plugins.api.CameraV2SessionTask
import ipcamera.activity.VstcSettingActivity
import ipcamera.bean.UpdateBean
import ipcamera.util.CameraV2Helpers
import ipcamera.util.CameraV2Manager
import ipcamera.util.CameraV2PlayActivity
import ipcamera.util.CameraV2PlayBackTfActivity
import ipcamera.util.CameraV2SettingActivity
import ipcamera.util.PlayTaskRunnable
import ipcamera.util.PlayTimerTask
import ipcamera.util.V2LoginResult
import java.io.File
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.jvm.internal.Ref
import network2.IotApiService
import network2.NetClient
import okhttp3.Response
import zhy.iot.R
import zhy.iot.bean.AlertGroupMemberBean
import zhy.iot.bean.GoogleTokenInfoBean
import zhy.iot.bean.GroupJoinMemberBean
import zhy.iot.databinding.ActivityCameraV2PlayBackTfBinding
import zhy.iot.databinding.ActivityCameraV2PlayBinding
import zhy.iot.databinding.ActivityCameraV2SettingBinding
import zhy.iot.databinding.ActivityVstcSettingBinding
import zhy.iot.autoDisposeSingle
import app.iot.activity.AccountLoginObserver
import app.iot.activity.AccountMagActivity
import app.iot.activity.DeviceCareContactSosActivity
import app.iot.login.GoogleLoginObserver
import app.iot.login.LoginActivity
import iot.fragment.DeviceCareChatSosGroupFragment

/**
 * Each instance carries out exactly one branch of run(), the one picked by kind, and keeps no
 * other state.
 */
class UiResultRunnable : Runnable {
    
    /**
     * Picks the branch in run(). Kinds 6 through 14 have their own branches. Every other value, 0
     * to 5 included, falls to the Google sign-in branch for LoginActivity.
     */
    val kind: Int
    /**
     * first, receiver and second change meaning with kind. For example, receiver is a Response for
     * kinds 6 and 12 but the activity for kinds 8, 10 and 11, so a caller must fill the slots in
     * the order that branch casts them.
     */
    val first: Any?
    val receiver: Any?
    val second: Any?

    constructor(receiver: Any?, kind: Int, first: Any?, second: Any?) {
        // The constructor takes receiver before kind, which differs from the field order, so
        // positional calls read (receiver, kind, first, second).
        this.kind = kind
        this.receiver = receiver
        this.first = first
        this.second = second
    }

    /**
     * Every branch uses unchecked casts, so a slot of the wrong type shows up here as a
     * ClassCastException, not when the runnable is built.
     */
    override fun run() {
        when (kind) {
            6 -> {
                val response: Response = receiver as Response
                val activity: VstcSettingActivity = first as VstcSettingActivity
                // The local version arrives inside a Ref.ObjectRef, so its element is read when
                // run() executes, not when the runnable was created.
                val localVersionRef: Ref.ObjectRef<String> = second as Ref.ObjectRef<String>
                // When the HTTP status is not successful, the body is never read: the response is
                // closed and the screen stays unchanged.
                if (response.isSuccessful) {
                    try {
                        val responseData = response.body?.string()
                        // An exception while reading the body or parsing with Gson reaches the
                        // outer catch, which only prints the stack trace.
                        val updateBean = Gson().fromJson(responseData, UpdateBean::class.java)
                        (activity.getBinding() as ActivityVstcSettingBinding).updateButton.isClickable = true
                        try {
                            val currentVersionArray = localVersionRef.element.split(".")
                            // If the server sends no version, the local parts are reused, so both
                            // codes are equal and the result is "latest".
                            val latestVersionArray = updateBean.version?.split(".") ?: currentVersionArray
                            val currentVersionCode = currentVersionArray[3].toInt()
                            val latestVersionCode = latestVersionArray[3].toInt()
                            val url = updateBean.url ?: ""
                            val urlInfo = url.split("//").getOrNull(1)?.split("/")
                            if (urlInfo != null && urlInfo.size > 1) {
                                activity.server = urlInfo[0]
                                activity.filePath = "/" + urlInfo[1]
                            }
                            KLog.e("SampleApp", "server:${activity.server}, file:${activity.filePath}")
                            // When the checker reports a fast repeat, no text is appended and
                            // hasUpdate keeps its previous value.
                            if (!DoubleClickChecker.isFastDoubleClick()) {
                                if (latestVersionCode > currentVersionCode) {
                                    (activity.getBinding() as ActivityVstcSettingBinding).resultText.append(activity.getString(R.string.version_has_new))
                                    activity.hasUpdate = true
                                } else {
                                    (activity.getBinding() as ActivityVstcSettingBinding).resultText.append(activity.getString(R.string.version_is_latest))
                                    activity.hasUpdate = false
                                }
                            }
                        } catch (e: Exception) {
                            (activity.getBinding() as ActivityVstcSettingBinding).resultText.append(activity.getString(R.string.version_is_latest))
                            activity.hasUpdate = false
                            e.printStackTrace()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    response.close()
                }
            }

            7 -> {
                // A status of "1" (charging) takes priority over the level. Otherwise a null,
                // empty or "-1" level leaves the battery text untouched.
                val status: String? = receiver as String?
                val activity: CameraV2PlayActivity = first as CameraV2PlayActivity
                val levelStr: String? = second as String?
                val levelStr2 = levelStr
                val binding = activity.getBinding() as ActivityCameraV2PlayBinding
                when {
                    "1" == status -> binding.batteryText.setText(activity.getString(R.string.camera_charging))
                    levelStr2 == null || levelStr2.isEmpty() || levelStr2 == "-1" -> { }
                    else -> binding.batteryText.setText(activity.getString(R.string.camera_current_power, levelStr2))
                }
            }
            8 -> {
                val activity: CameraV2PlayActivity = receiver as CameraV2PlayActivity
                val loginResult: V2LoginResult = first as V2LoginResult
                val pwd: String? = second as String?
                activity.isConnecting = false
                // apply runs its block at once on the calling thread, so loading is hidden before
                // any branch runs; nothing is posted to the handler.
                activity.mainHandler.apply { activity.setLoading(false) }
                when {
                    // defend is checked before the login outcome, so even a successful login ends
                    // with the controls disabled and a session task of kind 10 passed to
                    // CameraV2Manager.
                    activity.defend -> {
                        activity.isConnected = false
                        activity.setControlsEnabled(false)
                        CameraV2Manager.execute(CameraV2SessionTask(10))
                    }
                    loginResult.isSuccess() -> {
                        activity.isConnected = true
                        // Resetting the counter gives the next run of failures a fresh retry
                        // budget.
                        activity.reconnectAttempts = 0
                        activity.setControlsEnabled(true)
                        // For device type "59", the earlier pending task is cancelled before the
                        // new one is stored, so pendingTask holds only the PlayTimerTask scheduled
                        // here, due five seconds later.
                        if ("59" == activity.device?.type) {
                            activity.cancelPendingTask()
                            activity.pendingTask = PlayTimerTask(activity, 1)
                            activity.mainHandler.postDelayed(activity.pendingTask, 5000L)
                        }
                        // Video starts only if the video view already has its surface texture;
                        // otherwise nothing is started here.
                        if ((activity.getBinding() as ActivityCameraV2PlayBinding).videoView.surfaceTexture != null) {
                            activity.startVideoDisplay()
                        }
                        // The set-password dialog appears only when the password passed in equals
                        // "888888".
                        if ("888888" == pwd) activity.showSetPasswordDialog()
                    }
                    else -> {
                        activity.isConnected = false
                        activity.setControlsEnabled(false)
                        when {
                            // A password error takes priority over the retry path for type "59".
                            loginResult.isPasswordError() -> activity.showResetPasswordDialog()
                            "59" == activity.device?.type && !activity.defend -> {
                                // Starting from 0 attempts, failures one through three each
                                // schedule PlayTaskRunnable(activity, 2) after five seconds. The
                                // fourth failure in a row shows the error toast instead.
                                if (activity.reconnectAttempts < 3) {
                                    activity.reconnectAttempts++
                                    activity.mainHandler.postDelayed(PlayTaskRunnable(activity, 2), 5000L)
                                } else activity.showToast(loginResult.describe())
                            }
                            else -> activity.showToast(loginResult.describe())
                        }
                    }
                }

            }
            9 -> {
                // The recording outcome comes through a Ref.BooleanRef and is read only now.
                val isSuccess = receiver as Ref.BooleanRef
                val videoFile = first as File
                val activity = second as CameraV2PlayActivity
                if (isSuccess.element) {
                    // The copy is attempted only after a successful recording. A null result from
                    // MediaSaver gets the same failure toast as a failed recording.
                    val saveFile = MediaSaver.saveVideo(
                        videoFile.absolutePath,
                        activity.getString(R.string.app_name),
                        videoFile.name
                    )
                    if (saveFile != null) activity.showToast(activity.getString(R.string.ptz_takevideo_end, saveFile.absolutePath))
                    else activity.showToastRes(R.string.ptz_takevideo_fail)
                } else {
                    activity.showToastRes(R.string.ptz_takevideo_fail)
                }
            }

            10 -> {
                val activity: CameraV2PlayBackTfActivity = receiver as CameraV2PlayBackTfActivity
                val list: ArrayList<String> = first as ArrayList<String>
                val fileList = second as List<TFFile>
                activity.setLoading(false)
                // dates is cleared and refilled in place rather than replaced, so anything holding
                // that list sees the new entries. The page bar is shown only when there is more
                // than one date.
                activity.dates.apply { clear(); addAll(list) }
                (activity.getBinding() as ActivityCameraV2PlayBackTfBinding).let { binding ->
                    binding.pageBar.visibility = if (activity.dates.size > 1) View.VISIBLE else View.GONE
                }
                activity.currentFiles = fileList
                activity.fileAdapter.setNewData(fileList)
                // 显示录像文件总数
                val message = activity.getString(R.string.camera_tf_file_count_x, fileList.size)
                // The toast counts only the files in fileList.
                activity.showToast(message)
            }
            11 -> {
                //初始化 当前目录和文件。
                val activity: CameraV2PlayBackTfActivity = receiver as CameraV2PlayBackTfActivity
                val map = first as LinkedHashMap<String, List<TFFile>>
                val totalSize: Ref.IntRef = second as Ref.IntRef
                activity.setLoading(false)
                // The map is stored as given; later lookups by directory read from this cache.
                activity.dirCache = map // 缓存目录和文件数据
                val dirs = activity.dates
                dirs.clear()
                dirs.addAll(activity.dirCache.keys)
                // reverseOrder sorts the names in descending string order, so keys b, c, a become
                // c, b, a, and the greatest name becomes the current directory.
                dirs.sortWith(reverseOrder())
                // With an empty map, currentDir, currentFiles and the adapter keep their old
                // values. The page bar is hidden and the toast still reports totalSize.
                if (dirs.isNotEmpty()) {
                    activity.currentDir = dirs[0]
                    val files = activity.dirCache[activity.currentDir] ?: ArrayList()
                    activity.currentFiles = files
                    activity.fileAdapter.setNewData(files)
                }
                (activity.getBinding() as ActivityCameraV2PlayBackTfBinding).let { binding ->
                    binding.pageBar.visibility = if (dirs.size > 1) View.VISIBLE else View.GONE
                }
                // 显示录像文件总数
                val message = activity.getString(R.string.camera_tf_file_count_x, totalSize.element)
                // The count comes from totalSize, not from the size of the list now shown, so the
                // two can differ.
                activity.showToast(message)
            }

            12 -> {
                val response = receiver as Response
                val activity: CameraV2SettingActivity = first as CameraV2SettingActivity
                val currentVersion = second as String
                if (response.isSuccessful) {
                    try {
                        val responseData = response.body?.string()
                        val updateBean = Gson().fromJson(responseData, UpdateBean::class.java)
                        // Same check as kind 6, except that isRefreshing is set and the host and
                        // path from the url go into cameraId and cameraUid.
                        activity.isRefreshing = true
                        (activity.getBinding() as ActivityCameraV2SettingBinding).updateButton.setClickable(true)
                        try {
                            val currentVersionArray = currentVersion.split(".")
                            val latestVersionArray = updateBean.version?.split(".") ?: currentVersionArray
                            val currentVersionCode = currentVersionArray[3].toInt()
                            val latestVersionCode = latestVersionArray[3].toInt()
                            val url = updateBean.url ?: ""
                            val urlInfo = url.split("//")
                            if (urlInfo.size > 1) {
                                val urlInfo1 = urlInfo[1].split("/")
                                if (urlInfo1.size > 1) {
                                    activity.cameraId = urlInfo1[0]
                                    activity.cameraUid = "/" + urlInfo1[1]
                                }
                            }
                            if (!DoubleClickChecker.isFastDoubleClick()) {
                                if (latestVersionCode > currentVersionCode) {
                                    (activity.getBinding() as ActivityCameraV2SettingBinding).resultText.append(activity.getString(R.string.version_has_new))
                                    // Here isLoading records the result the way hasUpdate does in
                                    // kind 6: true only when the server's fourth part is larger.
                                    activity.isLoading = true
                                } else {
                                    (activity.getBinding() as ActivityCameraV2SettingBinding).resultText.append(activity.getString(R.string.version_is_latest))
                                    activity.isLoading = false
                                }
                            }
                        } catch (e: Exception) {
                            (activity.getBinding() as ActivityCameraV2SettingBinding).resultText.append(activity.getString(R.string.version_is_latest))
                            // Unlike kind 6, this catch prints no stack trace; a malformed version
                            // simply reports "latest".
                            activity.isLoading = false
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    response.close()
                }
            }
            13 -> {
                val resp_ = receiver as String
                val activity: AccountMagActivity = first as AccountMagActivity
                val account = second as GoogleIdTokenCredential
                // The token-info JSON is parsed with Gson, and its sub field is sent as the
                // google_userid parameter.
                val resp = Gson().fromJson(resp_,GoogleTokenInfoBean::class.java)
                val userid = resp.sub
                val api = NetClient.getInstance().retrofit.create(IotApiService::class.java)
                val params = CameraV2Helpers.createParams("google_userid", userid)
                params.putParam("email",account.id)
                params.putParam("phone",account.phoneNumber)
                params.putParam("nickname",account.displayName)
                // The credential id is sent as email. If profilePictureUri is null, Kotlin's
                // toString() turns it into the text "null".
                params.putParam("avatar",account.profilePictureUri.toString())
                // buildSignedParams runs after every putParam, so it covers all the fields.
                // autoDisposeSingle ties the request to the activity, and AccountLoginObserver
                // receives the result.
                api.googleLogin(params.buildSignedParams())
                    .autoDisposeSingle(activity)
                    .subscribe(AccountLoginObserver(activity))
            }
            14 -> {
                val contactGroups = receiver as ArrayList<GroupJoinMemberBean>
                val activity: DeviceCareContactSosActivity = first as DeviceCareContactSosActivity
                val members: ArrayList<AlertGroupMemberBean> = second as ArrayList<AlertGroupMemberBean>
                // Each contact group becomes one member with member_type 3 and sender_type "join".
                // The device name fills both join_dev_name and sender_name.
                for (contactGroup in contactGroups!!) {
                    val member = AlertGroupMemberBean()
                    member.sender_type = "join"
                    member.member_type = 3
                    member.join_im_group_id = contactGroup.im_group_id
                    member.join_deviceid = contactGroup.deviceid
                    member.join_owner_userid = contactGroup.owner_userid
                    member.join_dev_name = contactGroup.dev_name
                    member.join_owner_name = contactGroup.owner_name
                    member.member_receive = contactGroup.member_receive
                    member.sender_name = contactGroup.dev_name
                    // New members are appended to the list the caller passed in, so entries
                    // already in it stay ahead of them.
                    members!!.add(member)
                }
                // The members go to the fragment at index 1 of fragments. That fragment must be a
                // DeviceCareChatSosGroupFragment or the cast throws.
                val fragment =
                    activity.fragments.get(1) as DeviceCareChatSosGroupFragment
                fragment.contacts = members
                fragment.adapter.setNewData(members)

            }
            else -> {
                // Handles every kind not matched above. It sends the same request as kind 13, but
                // bound to LoginActivity, with GoogleLoginObserver receiving the result.
                val resp_ = receiver as String
                val activity: LoginActivity = first as LoginActivity
                val account = second as GoogleIdTokenCredential
                val resp = Gson().fromJson(resp_,GoogleTokenInfoBean::class.java)
                val userid = resp.sub
                val api = NetClient.getInstance().retrofit.create(IotApiService::class.java)
                val params = CameraV2Helpers.createParams("google_userid", userid)
                params.putParam("email",account.id)
                params.putParam("phone",account.phoneNumber)
                params.putParam("nickname",account.displayName)
                params.putParam("avatar",account.profilePictureUri.toString())
                api.googleLogin(params.buildSignedParams())
                    .autoDisposeSingle(activity)
                    .subscribe(GoogleLoginObserver(activity))
            }

        }
    }
}
