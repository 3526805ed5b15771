/*
 * Receives the add-device response. On success it caches the new device and uploads the device
 * password under the returned device id. The password is read again from the screen's input field,
 * masked and Base64-encoded. One second later it posts a follow-up runnable that carries the
 * response. On failure it closes the activity. Both onError and onComplete clear the loading state
 * set by AddDeviceClickListener.
 */
package ipcamera.activity

import android.util.Base64
import anetwork.channel.aidl.ResultCheckerShortcuts
import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import observer.ResultObserver
import zhy.iot.AppLinkUtils
import zhy.iot.base.BaseApplication
import zhy.iot.base.DeviceCache
import zhy.iot.bean.AddDeviceBean
import zhy.iot.databinding.VstcActivityAddDeviceBinding

class AddDeviceObserver(@JvmField val activity: VstcAddDeviceActivity) :
    ResultObserver<JsonResultBean<AddDeviceBean>> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(resultBean: JsonResultBean<AddDeviceBean>) {
        if (ResultCheckerShortcuts.isSuccess(resultBean, "resultBean", resultBean)) {
            val pwd: String = binding.devicePwdInput.text.toString()
            val key = ""
            val result = StringBuilder()
            // The password is XOR-masked with the key, then Base64-encoded for upload
            for (i in pwd.indices) {
                result.append((pwd[i].code xor key[i].code).toChar())
            }
            val resultBeanData: AddDeviceBean? = resultBean.data
            // The device id may be null when the response has no data; it is passed on as it is,
            // both here and to the password request.
            DeviceCache.getInstance().fetchDevice(resultBeanData?.deviceid)
            val deviceId: String? = resultBean.data?.deviceid
            // Flag 0 is Base64.DEFAULT, whose output is wrapped with line breaks, so the uploaded
            // string ends with a newline.
            val encodeToString: String = Base64.encodeToString(result.toString().toByteArray(), 0)
            val iotApiService = NetClient.getInstance().retrofit
                .create(IotApiService::class.java)
            val params = SignedParams()
            ResultCheckerShortcuts.putUserIdAndParam(BaseApplication.session, params, "userid", "deviceid", deviceId)
            params.putParam("devpwd", encodeToString)
            // The result of the password upload goes to ActivityResultObserver with mode 0.
            AppLinkUtils.autoDisposeSingle(
                iotApiService.setDevicePasswordWithToken(params.buildSignedParams()),
                activity
            ).subscribe(ActivityResultObserver(activity, 0))
            // The runnable runs after a fixed 1000 ms delay on the button's view. It is not
            // chained to the password request finishing.
            val i = 16
            binding.addDeviceButton
                .postDelayed(
                    androidx.biometric.CameraAnswerRunnable(
                        i,
                        activity,
                        resultBean
                    ), 1000
                )
        } else {
            // A failed add closes the screen.
            activity.finish()
        }
    }

    /**
     * Errors go to NetClient's shared handler. Loading is cleared here and in onComplete, so it
     * ends on either path.
     */
    override fun onError(e: Throwable) {
        NetClient.handleError(e)
        setLoading(false)
    }

    override fun onComplete() {
        KLog.e()
        setLoading(false)
    }

    private val binding: VstcActivityAddDeviceBinding
        get() {
            return activity.binding as VstcActivityAddDeviceBinding
        }

    private fun setLoading(loading: Boolean) {
        activity.setLoading(loading)
    }
}
