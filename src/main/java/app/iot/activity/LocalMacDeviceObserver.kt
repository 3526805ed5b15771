/*
 * Handles the device list response for the local MAC device screen. It stores the list on the
 * activity and feeds it to the sub-device and local scene fragments, creating each fragment the
 * first time data arrives. Errors go to the shared error handler, and subscribe and complete do
 * nothing.
 */
package app.iot.activity

import android.os.Bundle
import com.net.JsonResultBeanNew
import io.reactivex.disposables.Disposable
import network2.NetClient as RetrofitClient
import observer.ResultObserver
import zhy.iot.bean.DeviceListBean
import iot.fragment.MacLocalSceneFragment
import iot.fragment.MacSubDeviceFragment

class LocalMacDeviceObserver(
    private val activity: DeviceLocalMacActivity
) : ResultObserver<JsonResultBeanNew<DeviceListBean>> {

    override fun onComplete() {
        // No-op
    }

    override fun onError(e: Throwable) {
        RetrofitClient.handleError(e)
    }

    override fun onNext(resultBean: JsonResultBeanNew<DeviceListBean>) {
        if (RetrofitClient.checkResult(resultBean)) {
            val deviceListBean = resultBean.data
            // A response with null data stores null in params, and that null is then passed to
            // both fragments.
            activity.params = deviceListBean?.list

            // Fragment updates
            activity.subDeviceFragment?.bindDevices(activity.params)
            activity.localSceneFragment?.sceneList = activity.params

            // Create the fragments on first load
            if (activity.subDeviceFragment == null) {
                 val fragment = MacSubDeviceFragment()
                 val args = Bundle()
                 // Each new fragment gets the device and list as arguments "param1" and "param2"
                 // and also receives the list directly. Fragments are only created and stored on
                 // the activity here, not added to a FragmentManager.
                 args.putSerializable("param1", activity.device)
                 args.putSerializable("param2", activity.params)
                 fragment.arguments = args
                 activity.subDeviceFragment = fragment
                 fragment.bindDevices(activity.params)
            }

            if (activity.localSceneFragment == null) {
                val fragment = MacLocalSceneFragment()
                val args = Bundle()
                args.putSerializable("param1", activity.device)
                args.putSerializable("param2", activity.params)
                fragment.arguments = args
                activity.localSceneFragment = fragment
                fragment.sceneList = activity.params
            }
        }
    }

    override fun onSubscribe(d: Disposable) {
        // No-op
    }
}
