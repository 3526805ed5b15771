package anetwork.channel.aidl

import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import network2.SignedParams

/**
 * The names under which most observers and screens call [ResultChecker]: [isSuccess] checks a
 * result, [putUserIdAndBuild] and [putUserIdAndParam] put the user id and one parameter (and
 * [putUserIdAndBuild] builds the signed map), [deviceChannel] opens a device's event channel.
 */
object ResultCheckerShortcuts {
    @JvmStatic
    fun isSuccess(checked: Any?, name: String, result: Any?): Boolean = ResultChecker.isSuccess(checked, name, result)

    @JvmStatic
    fun putUserIdAndBuild(app: Any?, params: SignedParams, userKey: String, key: String, value: Any?): HashMap<String, String> =
        ResultChecker.putUserIdAndBuild(app, params, userKey, key, value)

    @JvmStatic
    fun putUserIdAndParam(app: Any?, params: SignedParams, userKey: String, key: String, value: Any?) =
        ResultChecker.putUserIdAndParam(app, params, userKey, key, value)

    /**
     * The event channel [key] of one device: the key followed by [suffix] (a MAC address or a
     * camera id), e.g. "removeDevice" and "a1b2c3d4e5f6" give "removeDevicea1b2c3d4e5f6". [bus] is
     * the app's event bus, which is the one [LiveEventBusCore].
     */
    @JvmStatic
    fun deviceChannel(key: String, suffix: String?, bus: Any?) = LiveEventBusCore.get().with(key + suffix, Any::class.java)
}
