package anetwork.channel.aidl

import com.net.JsonResultBean
import com.net.JsonResultBeanNew
import network2.NetClient
import network2.SignedParams
import zhy.iot.base.BaseApplication

/**
 * The checks and parameter steps that the observers and screens share: whether a cloud result
 * passed, the signed-in user's id put into a call's parameters beside one more parameter.
 */
object ResultChecker {

    /**
     * Whether [result] passed [NetClient]'s check of its envelope. [checked] is the value named
     * [name] at the caller, and it must not be null.
     */
    @JvmStatic
    fun isSuccess(checked: Any?, name: String, result: Any?): Boolean {
        if (checked == null) throw NullPointerException("$name must not be null")
        return if (result is JsonResultBeanNew<*>) NetClient.checkResult(result)
        else NetClient.checkBaseResult(result as JsonResultBean<*>)
    }

    /**
     * Puts the signed-in user's id under [userKey] and [value] under [key] into [params]. [app] is
     * the application's session, where the id is read.
     */
    @JvmStatic
    fun putUserIdAndParam(app: Any?, params: SignedParams, userKey: String, key: String, value: Any?) {
        params.putParam(userKey, BaseApplication.userId)
        params.putParam(key, value)
    }

    /** As [putUserIdAndParam], then the signed map that the [network2.IotApiService] calls take. */
    @JvmStatic
    fun putUserIdAndBuild(app: Any?, params: SignedParams, userKey: String, key: String, value: Any?): HashMap<String, String> {
        putUserIdAndParam(app, params, userKey, key, value)
        return params.buildSignedParams()
    }

    @JvmStatic
    fun putUserParams(app: Any?, params: SignedParams, userKey: String, key: String, value: Any?) =
        putUserIdAndParam(app, params, userKey, key, value)

    @JvmStatic
    fun buildUserParams(app: Any?, params: SignedParams, userKey: String, key: String, value: Any?) =
        putUserIdAndBuild(app, params, userKey, key, value)
}
