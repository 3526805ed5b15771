/*
 * Handles the server's answer to an add-device request made by CameraV2AddDeviceActivity. When the
 * answer checks out, it XORs and Base64-encodes the password typed on screen, asks DeviceCache to
 * fetch the new device, and sends a signed set-password request whose result goes to an
 * ActivityResultObserver with code 2. A second later it opens CameraV2PlayActivity through the
 * activity's result launcher. A failed answer finishes the screen, and completion and errors both
 * clear its loading state.
 */
package ipcamera.util

import android.content.Intent
import android.util.Base64
import androidx.activity.result.ActivityResultLauncher
import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.activity.ActivityResultObserver
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import observer.ResultObserver
import zhy.iot.AppLinkUtils
import zhy.iot.base.BaseApplication
import zhy.iot.base.DeviceCache
import zhy.iot.bean.AddDeviceBean
import zhy.iot.bean.DeviceBean

class AddDeviceObserver(activity: CameraV2AddDeviceActivity) : ResultObserver<JsonResultBean<AddDeviceBean>> {

    val activity: CameraV2AddDeviceActivity

    init {

        this.activity = activity
    }

    /**
     * Clears loading when this stream ends. The set-password request started in onNext has its own
     * observer, so this does not wait for it.
     */
    override fun onComplete() {
        KLog.e()
        activity.setLoading(false)
    }

    override fun onNext(bean: JsonResultBean<AddDeviceBean>) {
        if (anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(bean, "resultBean", bean)) {
            // The password is read when the answer arrives, so what is sent is whatever the field
            // holds at that moment.
            val newPwdStr = (activity.getBinding()).devicePwdInput.getText().toString()
            var enc = ""
            val newPwd = StringBuilder()

            // XOR each password character with the key before Base64 encoding
            for (i in newPwdStr.indices) {
                newPwd.append(enc.get(i).code.xor(newPwdStr.get(i).code).toChar())
            }

            val deviceCache = DeviceCache.getInstance()
            deviceCache.fetchDevice(bean.data?.deviceid)

            // deviceId is null when the answer carries no data, and the fallback bean below then
            // gets a null id.
            val deviceId = bean.data?.deviceid
            // With Base64.DEFAULT the text wraps lines and ends with a newline, which is sent to
            // the server as part of devpwd.
            val base64Pwd = Base64.encodeToString(newPwd.toString().toByteArray(kotlin.text.Charsets.UTF_8), Base64.DEFAULT)
            val calls = NetClient.getInstance().retrofit.create(
                IotApiService::class.java
            )
            val params = SignedParams()
            anetwork.channel.aidl.ResultCheckerShortcuts.putUserIdAndParam(BaseApplication.Companion, params, "userid", "deviceid", deviceId)
            params.putParam("devpwd", base64Pwd)
            val signed = params.buildSignedParams()
            val observable = calls.setDevicePasswordWithToken(signed)
            AppLinkUtils.applySchedulers(observable, activity).subscribe(ActivityResultObserver(activity, 2))

            (activity.getBinding()).addDeviceButton.postDelayed(
                {  ->
                    val intent = Intent(activity, CameraV2PlayActivity::class.java).apply {
                        putExtra("TYPE_KEY", 1)
                        putExtra("TYPE_DESC", "添加设备")
                        putExtra("CODE_KEY", 1)
                        // The device fetched into the cache above, else one made of the add answer.
                        putExtra("DEVICE_BEAN", deviceCache.findDeviceById(deviceId) ?: DeviceBean().apply {
                            id = deviceId; macaddress = bean.data?.macaddress; title = bean.data?.title; type = bean.data?.type
                        })
                    }
                    // The play screen's result comes back through this launcher to the add-device
                    // activity.
                    val resultContracts: ActivityResultLauncher<Intent> = activity.getResultContracts()
                    resultContracts.launch(intent)
                },
                1000
            )
        } else {
            // The play screen is not opened when the answer fails.
            activity.finish()
        }
    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    /**
     * Unlike a failed answer, an error leaves the screen open.
     */
    override fun onError(error: Throwable) {
        NetClient.handleError(error)
        activity.setLoading(false)
    }
}
