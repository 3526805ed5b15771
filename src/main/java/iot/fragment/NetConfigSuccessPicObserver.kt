/*
 * Loads the device picture returned by the server into the configuration-success screen's image
 * view, with the device type's circle icon as placeholder. Errors go to NetClient.handleError, and
 * the subscribe and complete hooks do nothing.
 */
package iot.fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.net.JsonResultBeanNew
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import network2.NetClient
import observer.ResultObserver
import zhy.iot.bean.DeviceFactory
import zhy.iot.bean.DevicePicBean
import zhy.iot.databinding.FragmentNetConfigSuccessBinding

class NetConfigSuccessPicObserver(private val fragment: NetConfigSuccessFragment) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(result: Any) {
        result as JsonResultBeanNew<*>
        // If the check fails, or data or pic is null, nothing is loaded and ivDevice keeps its
        // current image.
        if (CameraV2Helpers.checkResult(result, "resultBean", result)) {
            val picBean = result.data as DevicePicBean?
            if (picBean != null) {
                val pic = picBean.pic
                if (pic != null) {
                    // param2 serves as the type key given to DeviceFactory.
                    val deviceType = fragment.param2
                    val device = DeviceFactory.getDevice(deviceType)
                    val resDrawable = device.imgCircle
                    // The placeholder is shown until Glide finishes loading pic into ivDevice.
                    val requestBuilder = Glide.with(binding.ivDevice).load(pic).placeholder(resDrawable) as RequestBuilder<*>
                    requestBuilder.into(binding.ivDevice)
                }
            }
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
    }

    private val binding: FragmentNetConfigSuccessBinding
        get() = fragment.binding as FragmentNetConfigSuccessBinding

}
