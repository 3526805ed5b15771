package app.iot.activity

import android.os.Bundle
import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.base.DeviceCache
import zhy.iot.bean.AddDeviceBean
import zhy.iot.bean.SubDeviceAddBean
import iot.fragment.ConfigEditMoreDeviceNameFragment

internal class NetworkSmartConfigObserver(
    private val activity: NetworkSmartConfigActivity
) : ResultObserver<Any> {

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(t: Any) {
        with(activity) {
            val resultBean = t as JsonResultBean<*>
            if (anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(resultBean, "resultBean", resultBean)) {
                // The command is sent first, using the activity's values rather than anything from
                // the response.
                SocketManager.sendCommand02(
                    deviceMac,
                    zjType,
                    deviceType,
                    fenluSum,
                    null
                )
                // The added device's id is kept under its mac in params, so that a second "done"
                // closes the page instead of adding it again. A payload that is not an
                // AddDeviceBean, or a null deviceid, records nothing; fetchDevice is still called,
                // then with null.
                val addDeviceBean = resultBean.data as? AddDeviceBean
                addDeviceBean?.deviceid?.let {
                    params[deviceMac ?: ""] = it
                }
                DeviceCache.getInstance().fetchDevice(
                    (resultBean.data as? AddDeviceBean)?.deviceid
                )

                // Same field order as in NetConfigAddDeviceObserver, but with an empty name and
                // fenluSum in the count slot.
                val bean = SubDeviceAddBean(
                    deviceMac, "", deviceType,
                    "", true, "00",
                    fenluSum, zjType, "", ""
                )
                // replace swaps out whatever is in R.id.fl; without addToBackStack, Back does not
                // restore the previous fragment.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fl, ConfigEditMoreDeviceNameFragment().apply {
                        arguments = Bundle().apply {
                            this.putSerializable("param1", bean)
                        }
                    })
                    .commit()
            }
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }
}
