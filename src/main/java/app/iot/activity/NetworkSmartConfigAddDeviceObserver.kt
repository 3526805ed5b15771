/*
 * Handles the server's reply to adding a device found by smart config. On a successful result it
 * builds a sub-device description from the activity's fields, opens the room assignment screen for
 * it, shows a success toast and finishes the activity. A result that fails the check leaves the
 * activity open.
 */
package app.iot.activity

import anetwork.channel.aidl.ResultCheckerShortcuts
import network2.NetClient as RetrofitClient
import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import zhy.iot.R
import zhy.iot.bean.SubDeviceAddBean

class NetworkSmartConfigAddDeviceObserver(val mActivity: NetworkSmartConfigActivity) : Observer<Any> {

    override fun onSubscribe(d: Disposable) {
        KLog.e()

    }

    override fun onError(e: Throwable) {
        // Turns off loading before reporting the error.
        mActivity.setLoading(false)
        RetrofitClient.handleError(e)
    }

    override fun onNext(value: Any) {
        val resultBean = value as JsonResultBean<*>
        if (ResultCheckerShortcuts.isSuccess(resultBean, "resultBean", resultBean)) {
            // The mac, types, circuit count and zj type come from the activity, while the
            // remaining fields are fixed literals.
            val deviceBean = SubDeviceAddBean(mActivity.deviceMac, mActivity.extraTypeA, mActivity.deviceType, "", true, "00", mActivity.fenluSum, mActivity.zjType, "", "")
         DeviceMagRoomActivity. startForSubDevice(mActivity, deviceBean)
            mActivity.showToast(mActivity.getString(R.string.add_device_success))
            // Finishing after the start call leaves the room screen in front.
            mActivity.finish()
        }
    }



    override fun onComplete() {
        // Loading is cleared here and in onError.
        mActivity.setLoading(false)
    }
}
