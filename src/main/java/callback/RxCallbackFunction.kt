package callback

import androidx.compose.foundation.contextmenu.c
import anetwork.channel.aidl.o
import com.socks.library.KLog
import com.utils.ApplicationHolder
import com.utils.WifiUtils
import kotlin.collections.l0_2
import kotlin.collections.s0_2
import kotlin.coroutines.f
import kotlin.reflect.d
import kotlinx.coroutines.a1_2
import kotlinx.coroutines.x_2
import app.listener2.CallbackRouter
import network2.IotApiService
import network2.LinkBean
import network2.NetClient
import network2.SignedParams
import v5.z0_2
import w5.l_2
import zhy.iot.SocketManager
import zhy.iot.base.BaseApplication
import zhy.iot.bean.DeviceBean

/** Groups several one-argument callbacks; [id] selects which one runs. */
class RxCallbackFunction(val id:Int) : (Any?) -> Any?  {

    override fun invoke(arg: Any?): Any?
    {
    val x = arg
    // Each id expects one argument type and throws ClassCastException on any other. Unknown ids
    // treat the argument as LinkBean and throw if userid is null.
    return when(id) {

        0 ->
        {
            var lgcount = x as Long
            // The heartbeat goes out whenever the internet is available, whatever the retry count
            // below.
            if (WifiUtils.isInternetAvailable(
            ApplicationHolder.application
            )) run{
            SocketManager.sendUserHerat("111")
            }
            // The count is checked before it is incremented. Starting from 0, cancelSocket first
            // runs on the 12th consecutive tick with launchCount 0, then on every later tick until
            // a nonzero launchCount resets the count.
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
            (x as Throwable).printStackTrace()
            KLog.e("iotApp"
                    , x.message
            )
            Unit
        }
        2 ->
        {
            var lgcount = x as Long
            SocketManager.connectSocket()
            Unit
        }
        3 ->
        {
            (x as Throwable).printStackTrace()
            KLog.e("iotApp"
                    , x.message
            )
            Unit
        }
        4 ->
        {
            (x as Sequence<*>).iterator()
        }
        5 ->
        {
            (x as l0_2<*>).b
        }
        6 ->
        {
            (x as Char) == '-'
        }
        7 ->
        {
            (x as Char) == '-'
        }
        // 'T' is accepted in either case, while id 11 accepts only ASCII digits.
        8 ->
        {
            val charValue = x as Char
            charValue == 'T' || charValue == 't'
        }
        9 ->
        {
            (x as Char) == ':'
        }
        10 ->
        {
            (x as Char) == ':'
        }
        11 ->
        {
            val charValue = x as Char
            charValue in '0'..'9'
        }
        // These are safe casts, so a value of another type yields null instead of throwing.
        12 ->
        {
            (x as f?) as? x_2
        }
        13 ->
        {
            (x as f?) as? a1_2
        }
        14 ->
        {
            x
        }
        15 ->
        {
            var strconfigid = x as String
            val service = NetClient.getInstance().retrofit.create(
            IotApiService::class.java)
            val params = SignedParams()
            params.put("userid", strconfigid)
            params.put("req_type", "6")
            // The Retrofit call runs only once the returned observable is subscribed.
            service.getDeviceList(
            params.buildSignedParams()
            )
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        }
        16 ->
        {
            var strconfigid = x as String
            val service = NetClient.getInstance().retrofit.create(
            IotApiService::class.java)
            val params = SignedParams()
            o.v(BaseApplication, params, "userid", "req_type", "4")
            params.put("macaddress", strconfigid)
            var oservable = service.
            getDeviceList(
            params.buildSignedParams()
            )
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            oservable
        .map(CallbackRouter(
            c(strconfigid, 25), 1
            ))
        }
        17 ->
        {
            var array = x as List<Pair<Any?, Any?>>
            // associate keeps the last value when a key repeats.
            s0_2.r(array.associate { it.first to it.second })
        }
        18 ->
        {
            var deser = x as d<Any>
            // The second lookup runs only when the first yields null, and the result is null when
            // both fail.
            k5.b_2.R(
            deser
            ) ?: if (z0_2.c(deser)) r5.c(deser) else null
        }
        19 ->
        {
            var deser = x as d<Any>
            var sdd = k5.b_2.R(
            deser
            ) ?: if (z0_2.c(deser)) r5.c(deser) else null
            // A null result skips the call and stays null.
            sdd?.run{ s5.a_2.d(
            this
            )}
        }
        20 ->
        {
            x as t5.a_2
            Unit
        }
        21 ->
        {
            val builder = x as t5.a_2
            t5.a_2.a(builder, "JsonPrimitive", l_2(io.ktor.client.plugins.api.b_2(20)))
            t5.a_2.a(builder, "JsonNull", l_2(io.ktor.client.plugins.api.b_2(21)))
            t5.a_2.a(builder, "JsonLiteral", l_2(io.ktor.client.plugins.api.b_2(22)))
            t5.a_2.a(builder, "JsonObject", l_2(io.ktor.client.plugins.api.b_2(23)))
            t5.a_2.a(builder, "JsonArray", l_2(io.ktor.client.plugins.api.b_2(24)))
            Unit
        }
        22 ->
        {
            var (key, value) = x as Map.Entry<String, w5.i>
            // The output is the key, then ':', then the value's string form.
            buildString {
                kotlinx.serialization.json.internal.l0_2.a(
                this, key
            )
                append(
            ':'
                )
                append(
            value
                )
            }
        }
        // Throwables for ids 23 to 25 are dropped without logging.
        23 ->
        {
            var ex = x as Throwable
            Unit
        }
        24 ->
        {
            var ex = x as Throwable
            Unit
        }
        25 ->
        {
            var ex = x as Throwable
            Unit
        }
        26 ->
        {
            "1" != (x as DeviceBean).online
        }
        27 ->
        {
            "01" != (x as DeviceBean).kgstatus
        }
        28 ->
        {
            // A null dev_role also gives true, because null never equals 1.
            1 != (x as DeviceBean).dev_role?.alert
        }
        else ->
        {
            (x as LinkBean).userid!!
        }
    }
    }

}
