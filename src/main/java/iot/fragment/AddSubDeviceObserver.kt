/*
 * Handles the result of a request that adds a sub-device from AddLotSubDeviceFragment. Errors go
 * to NetClient.handleError. A successful JsonResultBean makes it send a socket command with the
 * fragment's mac, host and macId, show a success toast, refresh the device list for that mac, and
 * close the host activity.
 */
package iot.fragment

import anetwork.channel.aidl.ResultCheckerShortcuts
import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.SocketManager
import zhy.iot.R
import app.iot.activity.AddSubDeviceActivity
import zhy.iot.base.DeviceCache

class AddSubDeviceObserver(private val fragment:AddLotSubDeviceFragment):ResultObserver<Any> {

    override fun onComplete() {

    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onNext(any: Any?) {
        val resultBean=any as JsonResultBean<*>
        // Only a result the checker accepts goes on; a failed result shows no toast and leaves the
        // screen open.
        if(ResultCheckerShortcuts.isSuccess(resultBean,"resultBean",resultBean!!)) {
            KLog.e()
            SocketManager.sendCmdWithoutCheck(fragment.mac, "01", fragment.host, "00", "00", "01", "C5", fragment.macId)
            fragment.showToast(fragment.getString(R.string.add_device_success))
            // The list is refreshed for the same mac before the host activity is finished; a null
            // listener skips the finish.
            DeviceCache.getInstance().fetchDeviceList(fragment.mac)
            (fragment.listener as AddSubDeviceActivity?)?.finish()
        }
    }

    override fun onSubscribe(d: Disposable) {

    }

}
