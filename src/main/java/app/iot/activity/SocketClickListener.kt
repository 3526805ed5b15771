/*
 * Runs one of six actions on SocketActivity, chosen by the mode given at construction. It can
 * clear the log, send the typed password as a signed request, show loading and upload logs, or
 * scroll the log view to either end. It can also switch between test and normal service, which
 * also drops the push token on the server and empties the device cache. Network calls are wrapped
 * with AppLinkUtils.autoDisposeSingle together with the activity.
 */
package app.iot.activity

import android.view.View
import android.widget.ScrollView
import com.umeng.message.PushAgent
import com.utils.KeyboardUtils
import com.utils.LogUtils
import com.utils.SpUtils
import ipcamera.util.CameraV2Helpers
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.base.BaseApplication
import zhy.iot.base.DeviceCache

/**
 * Click listener for [SocketActivity]; mode selects the action.
 */
class SocketClickListener(
    private val activity: SocketActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> { // clear the log text
                activity.binding.tvLog.text = ""
            }
            // The request is signed with the current user id. Its result goes to
            // ActivityObserver in mode 12.
            1 -> { // send the entered password
                val s = activity.binding.etPassword.text.toString()
                val api = NetClient.getInstance().retrofit.create(IotApiService::class.java)
                val params = CameraV2Helpers.createParams("password", s).apply {
                    putParam("userid", BaseApplication.getUserId())
                }
                AppLinkUtils.autoDisposeSingle(api.testModel(params.buildSignedParams()), activity)
                    .subscribe(ActivityObserver(activity, 12))

                // The keyboard is hidden right after the request is started, without waiting for
                // its result.
                KeyboardUtils.hideKeyboardForView(activity.binding.etPassword)
            }
            2 -> {
                activity.setLoading(true)
                LogUtils.uploadLog(activity, false)
            }
            3 -> { // scroll to top
                activity.binding.scrollView.fullScroll(ScrollView.FOCUS_UP)
            }
            4 -> { // scroll to bottom
                activity.binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN)
            }
            else -> { // toggle the test service and reset the session data
                // Flips the stored isTestService flag by writing the opposite of what getBoolean2
                // reads.
                if (SpUtils.getBoolean2(null, "isTestService")) {
                    SpUtils.putValue(null, "isTestService", false)
                } else {
                    SpUtils.putValue(null, "isTestService", true)
                }
                val s = activity.getString(R.string.change)
                activity.showToast(s)
                // The push registration id and the user id are sent to deleteUmengToken, and the
                // result goes to NoOpObserver. The call is asynchronous, so the cache clearing and
                // the delayed step below run without waiting for it.
                val pushAgent = PushAgent.getInstance(activity.applicationContext)
                val api = NetClient.getInstance().retrofit.create(IotApiService::class.java)
                val params = SignedParams().apply {
                    putParam("userid", BaseApplication.getUserId())
                    putParam("token", pushAgent.getRegistrationId())
                }
                AppLinkUtils.autoDisposeSingle(api.deleteUmengToken(params.buildSignedParams()), activity)
                    .subscribe(ipcamera.util.NoOpObserver())
                // The room list and both device maps are emptied, so no device data cached under
                // the previous service setting stays in DeviceCache.
                val deviceManager = DeviceCache.getInstance()
                deviceManager.rooms.clear()
                deviceManager.devicesById.clear()
                deviceManager.devicesByMac.clear()
                // The follow-up runnable is posted through the button's view, so it runs on the
                // main thread one second (1000 ms) after the toast.
                activity.binding.btnSwitchService.postDelayed(
                    androidx.compose.material.ripple.DeferredActionRunnable(activity, 28),
                    1000L
                )
            }
        }
    }
}
