/*
 * Handles the add-device response for AddDeviceScanActivity. When ResultCheckerShortcuts.isSuccess
 * accepts the result, it first passes the result back to the activity. It then replaces the
 * fragment in the R.id.fl container with a device-naming screen. Subscribing and completion only
 * log, and errors go to NetClient.handleError.
 */
package app.iot.activity

import anetwork.channel.aidl.ResultCheckerShortcuts
import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.bean.SubDeviceAddBean
import iot.fragment.ConfigEditDeviceName2Fragment
import iot.fragment.ConfigEditMoreDeviceName2Fragment

class AddDeviceSubscriber(private val activity: AddDeviceScanActivity,
                          control: String?, private val deviceName: String) : ResultObserver<Any>
{
    override fun onSubscribe(d: Disposable)
    {
        KLog.e()
    }

    override fun onComplete()
    {
        KLog.e()
    }

    override fun onNext(value: Any)
    {
        // The cast assumes every emitted value is a JsonResultBean; any other type throws
        // ClassCastException here.
        val resultBean = value as JsonResultBean<*>

        if(ResultCheckerShortcuts.isSuccess(resultBean, "resultBean", value))
        {
            // The activity handles the result before the naming fragment is swapped in.
            AddDeviceScanActivity.onAddDeviceResult(activity, resultBean)
            //跳转填写设备昵称界面
            if(activity.fenluSum.toInt() > 1)
            {
                // fenluSum above 1 takes this branch; for example, "3" builds a SubDeviceAddBean
                // from the activity's uuid, deviceType, fenluSum and zjType. "1" or "0" goes to
                // the single-name branch, and a non-numeric string throws NumberFormatException in
                // toInt.
                val bean = SubDeviceAddBean(activity.uuid, "", activity.deviceType, "",
                    true, "00", activity.fenluSum, activity.zjType, "", "")

                // commitAllowingStateLoss lets the replacement run even after the activity has
                // saved its state, but this transaction is then not kept on restore.
                activity.supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.fl, ConfigEditMoreDeviceName2Fragment.newInstance(bean))
                    .commitAllowingStateLoss()
            }else{
                // The single-name screen only gets the deviceName given to this subscriber's
                // constructor.
                activity.supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.fl,
                        ConfigEditDeviceName2Fragment.newInstance(deviceName)
                    )
                    .commitAllowingStateLoss()
            }
        }
    }

    override fun onError(e: Throwable)
    {
        NetClient.handleError(e)
    }
}
