/*
 * Bundles unrelated one-argument callbacks into a single function object. The id fixed at
 * construction picks the branch, and that branch casts arg to the type it expects, so a mismatched
 * argument throws ClassCastException. Branches cover socket heartbeat and reconnect ticks, error
 * logging, signed device-list requests, pair-list conversion and DeviceBean tests.
 */
package callback

import androidx.compose.foundation.contextmenu.GatewayDevicesMapper
import anetwork.channel.aidl.ResultCheckerShortcuts
import com.socks.library.KLog
import com.utils.ApplicationHolder
import com.utils.WifiUtils
import app.listener2.CallbackRouter
import network2.IotApiService
import network2.LinkBean
import network2.NetClient
import network2.SignedParams
import zhy.iot.SocketManager
import zhy.iot.base.BaseApplication
import zhy.iot.bean.DeviceBean

/** Groups several one-argument callbacks; [id] selects which one runs. */
class RxCallbackFunction(val id:Int) : (Any?) -> Any?  {

    override fun invoke(arg: Any?): Any?
    {
    // The result type depends on id: Unit for side-effect branches, an Observable for 15 and 16, a
    // Map for 17 and a Boolean for 26 to 28. Any other id reads a LinkBean's userid and throws if
    // it is null.
    return when(id) {

        0 ->
        {
            var lgcount = arg as Long
            if (WifiUtils.isInternetAvailable(
            ApplicationHolder.application
            )) run{
            SocketManager.sendUserHerat("111")
            }
            // With launchCount at 0, each tick raises retryCount after the check. Starting from 0,
            // the twelfth such tick is the first to call cancelSocket(0), and later ticks keep
            // cancelling. A nonzero launchCount resets the counter.
            if (BaseApplication.launchCount == 0) {
                if (SocketManager.retryCount > 10) {
                    KLog.e("iotApp", "time2close")
                    SocketManager.cancelSocket(0)
                }
                SocketManager.retryCount++
            } else {
                SocketManager.retryCount = 0
            }
            Unit
        }
        1 ->
        {
            (arg as Throwable).printStackTrace()
            KLog.e("iotApp"
                    , arg.message
            )
            Unit
        }
        2 ->
        {
            var lgcount = arg as Long
            // The tick value is unused; each emission tries a connect.
            SocketManager.connectSocket()
            Unit
        }
        3 ->
        {
            (arg as Throwable).printStackTrace()
            KLog.e("iotApp"
                    , arg.message
            )
            Unit
        }
        15 ->
        {
            var strconfigid = arg as String
            val service = NetClient.getInstance().retrofit.create(
            IotApiService::class.java)
            val params = SignedParams()
            params.put("userid", strconfigid)
            params.put("req_type", "6")
            // Nothing subscribes here; the caller gets the Observable with only its io scheduler
            // set.
            service.getDeviceList(
            params.buildSignedParams()
            )
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        }
        16 ->
        {
            var strconfigid = arg as String
            val service = NetClient.getInstance().retrofit.create(
            IotApiService::class.java)
            val params = SignedParams()
            ResultCheckerShortcuts.putUserIdAndParam(BaseApplication, params, "userid", "req_type", "4")
            params.put("macaddress", strconfigid)
            var oservable = service.
            getDeviceList(
            params.buildSignedParams()
            )
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            // The response is mapped through a CallbackRouter wrapping a GatewayDevicesMapper
            // built for this MAC address.
            oservable
        .map(CallbackRouter(
            GatewayDevicesMapper(strconfigid, 25), 1
            ))
        }
        17 ->
        {
            var array = arg as List<Pair<Any?, Any?>>
            // A repeated key keeps its last value: [(a,1),(a,2)] gives {a=2}.
            array.associate { it.first to it.second }
        }
        23 ->
        {
            // Errors reaching 23, 24 or 25 are dropped and Unit is returned.
            var ex = arg as Throwable
            Unit
        }
        24 ->
        {
            var ex = arg as Throwable
            Unit
        }
        25 ->
        {
            var ex = arg as Throwable
            Unit
        }
        26 ->
        {
            "1" != (arg as DeviceBean).online
        }
        27 ->
        {
            "01" != (arg as DeviceBean).kgstatus
        }
        28 ->
        {
            // This is also true when dev_role is null, since the safe call gives null, which is
            // not 1.
            1 != (arg as DeviceBean).dev_role?.alert
        }
        else ->
        {
            (arg as LinkBean).userid!!
        }
    }
    }

}
