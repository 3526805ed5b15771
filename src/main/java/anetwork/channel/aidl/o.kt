package anetwork.channel.aidl

import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import network2.SignedParams

/**
 * The short names under which most observers and screens call [ResultChecker]: [w] checks a
 * result, [k] and [v] put the user id and one parameter (and [k] builds the signed map), [l] opens
 * a device's event channel.
 */
object o {
    @JvmStatic
    fun w(checked: Any?, name: String, result: Any?): Boolean = ResultChecker.isSuccess(checked, name, result)

    @JvmStatic
    fun k(app: Any?, params: SignedParams, userKey: String, key: String, value: Any?): HashMap<String, String> =
        ResultChecker.putUserIdAndBuild(app, params, userKey, key, value)

    @JvmStatic
    fun v(app: Any?, params: SignedParams, userKey: String, key: String, value: Any?) =
        ResultChecker.putUserIdAndParam(app, params, userKey, key, value)

    /**
     * The event channel [key] of one device: the key followed by [suffix] (a MAC address or a
     * camera id), e.g. "removeDevice" and "a1b2c3d4e5f6" give "removeDevicea1b2c3d4e5f6". [bus] is
     * the app's event bus, which is the one [LiveEventBusCore].
     */
    @JvmStatic
    fun l(key: String, suffix: String?, bus: Any?) = LiveEventBusCore.get().with(key + suffix, Any::class.java)
}
