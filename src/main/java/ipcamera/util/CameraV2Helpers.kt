/*
 * Stateless @JvmStatic helpers, mostly one line each. Many take parameters they never read, such
 * as checked, paramName, app, bus and the first context of newIntent. Many names are aliases that
 * forward unchanged to a few core methods: checkResult and checkListResult to NetClient,
 * createParams and buildMap for SignedParams, buildKey for LiveEventBus channels,
 * setTextWithPrefix and setFormattedText for TextViews, and getAdapterItem and
 * startActivityWithBean. Changing a core method changes every alias that calls it.
 */
package ipcamera.util

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.util.Log
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.net.JsonResultBeanNew
import com.net.JsonResultListBeanNew
import com.socks.library.KLog
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.base.BaseApplication
import zhy.iot.bean.DeviceBean
/**
 * Small helpers that the app's screens share: request parameters, result checks, event-bus
 * channels of a device, texts of views and adapter items.
 */
object CameraV2Helpers {
    /**
     * Ignores checked and paramName. Success is decided by NetClient.checkResult on result alone,
     * after an argument-less KLog.e call.
     */
    @JvmStatic
    fun checkResult(checked: Any?, paramName: String, result: Any?): Boolean {
        KLog.e()
        return NetClient.checkResult(result)
    }

    /**
     * This is the list form of checkResult and likewise reads only result.
     */
    @JvmStatic
    fun checkListResult(checked: Any?, paramName: String, result: Any?): Boolean {
        KLog.e()
        return NetClient.checkListResult(result)
    }

    /**
     * Ignores app and compares account with BaseApplication.userId using ==, so a null account
     * matches when no user id is set.
     */
    @JvmStatic
    fun isCurrentAccount(app: Any?, account: String?): Boolean = account == BaseApplication.userId

    /**
     * Appends to the caller's builder in place. For example, "Save failed: " plus a message of
     * "disk full" logs "Save failed: disk full", and a null message appends "null".
     */
    @JvmStatic
    fun logExceptionMessage(e: Exception, builder: StringBuilder, tag: String) {
        builder.append(e.message)
        Log.e(tag, builder.toString())
    }

    /**
     * Builds the Intent from packageContext; context and paramName are not read.
     */
    @JvmStatic
    fun newIntent(context: Context, paramName: String, packageContext: Context, cls: Class<*>): Intent = Intent(packageContext, cls)

    @JvmStatic
    fun createDialog(activity: Context, cancelable: Boolean): MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(activity).setCancelable(cancelable)

    /**
     * value may be null and is handed to putParam as is.
     */
    @JvmStatic
    fun createParams(key: String, value: String?): SignedParams {
        val params = SignedParams()
        params.putParam(key, value)
        return params
    }

    /**
     * Only checkedRadix is range-checked, while s is parsed with radix. For example, (16, 16,
     * "1f") gives 31. Text that is not a number throws NumberFormatException, so null is never
     * returned.
     */
    @JvmStatic
    fun parseInt(checkedRadix: Int, radix: Int, s: String): Int? {
        // Rejects radix values outside Character.MIN_RADIX..Character.MAX_RADIX
        require(checkedRadix in Character.MIN_RADIX..Character.MAX_RADIX) { "Invalid radix: $checkedRadix" }
        return Integer.parseInt(s, radix)
    }

    /**
     * A position outside data throws IndexOutOfBoundsException, and a null item throws from the
     * cast to Any.
     */
    @JvmStatic
    fun getAdapterItem(adapter: BaseQuickAdapter<*, *>, position: Int, paramName: String): Any = adapter.data[position] as Any

    /**
     * Replaces every case-sensitive occurrence of oldValue in the resource string.
     * getLocalizedString below does the same.
     */
    @JvmStatic
    fun getStringReplaced(context: Context, resId: Int, paramName: String, oldValue: String, newValue: String): String {
        val string = context.getString(resId)
        return string.replace(oldValue, newValue, false)
    }

    /**
     * The substring is taken before the radix check, so bad indices throw first. The radix does
     * not affect the result; for example, ("abcdef", 1, 3, 10) gives "bc".
     */
    @JvmStatic
    fun substringChecked(s: String, start: Int, end: Int, radix: Int, paramName: String): String {
        val result = s.substring(start, end)
        // Rejects radix values outside Character.MIN_RADIX..Character.MAX_RADIX
        require(radix in Character.MIN_RADIX..Character.MAX_RADIX) { "Invalid radix: $radix" }
        return result
    }

    /**
     * The prefix comes first, so (5, "Ch") gives "Ch5", and a null value gives the prefix followed
     * by "null".
     */
    @JvmStatic
    fun concatToString(value: Any?, prefix: String): String = StringBuilder(prefix).append(value).toString()

    @JvmStatic
    fun getLocalizedString(activity: Context, resId: Int, paramName: String, oldValue: String, newValue: String): String {
        val string = activity.getString(resId)
        return string.replace(oldValue, newValue, false)
    }

    /**
     * The returned StringBuilder is new and empty; it holds nothing from the two entries.
     */
    @JvmStatic
    fun putTwoEntries(provider: java.security.Provider, key1: String, val1: String, key2: String, val2: String): StringBuilder {
        provider.put(key1, val1)
        provider.put(key2, val2)
        return StringBuilder()
    }

    /**
     * Mutates params, which keep both pairs after the signed map is returned.
     */
    @JvmStatic
    fun buildMap(params: SignedParams, k1: String, v1: String?, k2: String, v2: String?): HashMap<String, String> {
        params.putParam(k1, v1)
        params.putParam(k2, v2)
        return params.buildSignedParams()
    }

    @JvmStatic
    fun singletonMap(key: String, value: String): Map<String, String> = mapOf(Pair(key, value))

    /**
     * The channel name is prefix followed by suffix, for example "state_" and "A1" give
     * "state_A1". A null suffix yields the prefix followed by "null", and bus is not read.
     */
    @JvmStatic
    fun buildKey(prefix: String, suffix: String?, bus: Any?) = eventbus.LiveEventBus.get(prefix + suffix)

    /**
     * The parameter named prefix is appended after the value, so (3, " s") shows "3 s".
     */
    @JvmStatic
    fun setTextWithPrefix(value: Int, prefix: String, textView: TextView) {
        textView.text = StringBuilder().append(value).append(prefix).toString()
    }

    /**
     * From a context that is not an Activity, Android refuses the start unless the intent has
     * FLAG_ACTIVITY_NEW_TASK, which is not set here.
     */
    @JvmStatic
    fun startActivityWithBean(context: Context, cls: Class<*>, key: String, bean: DeviceBean?) {
        val intent = Intent(context, cls)
        intent.putExtra(key, bean)
        context.startActivity(intent)
    }

    /**
     * The color is resolved without a theme and applied as one tint for every view state.
     */
    @JvmStatic
    fun setTintColor(resources: Resources, colorId: Int, imageView: ImageView) {
        imageView.imageTintList = ColorStateList.valueOf(resources.getColor(colorId))
    }

    @JvmStatic
    fun logEncryptError(e: Exception, builder: StringBuilder, tag: String) {
        builder.append(e.message)
        Log.e(tag, builder.toString())
    }

    /**
     * The exception is appended through its toString, for example "read failed:
     * java.io.IOException: closed".
     */
    @JvmStatic
    fun logError(message: String, e: Exception, tag: String) {
        Log.e(tag, message + e)
    }

    /**
     * Joins the parts in order prefix, middle, value, suffix, so ("Online", "[", 2, "]") shows
     * "Online[2]".
     */
    @JvmStatic
    fun setFormattedText(prefix: String, middle: String, value: Int, suffix: String, textView: TextView) {
        textView.text = StringBuilder().append(prefix).append(middle).append(value).append(suffix).toString()
    }

    /**
     * Note the order: status goes to kgstatus and cond to local_cond. The bean is changed in
     * place.
     */
    @JvmStatic
    fun applyDeviceState(status: String?, cond: String?, bean: DeviceBean, sceneSelect: Boolean) {
        bean.isSceneSelect = sceneSelect
        bean.kgstatus = status
        bean.local_cond = cond
    }

    @JvmStatic
    fun logThrowable(message: String, throwable: Throwable) {
        CameraV2Manager.log(message + throwable)
    }

    /**
     * Anything already in builder becomes part of the stored value. For example, a builder holding
     * "x" with "b" and "c" stores "xbc" under key.
     */
    @JvmStatic
    fun putConcatenated(builder: StringBuilder, a: String, b: String, openSslProvider: java.security.Provider, key: String) {
        builder.append(a)
        builder.append(b)
        openSslProvider.put(key, builder.toString())
    }

    @JvmStatic
    fun addFourItems(list: ArrayList<String>, a: String, b: String, c: String, d: String) {
        list.add(a)
        list.add(b)
        list.add(c)
        list.add(d)
    }

    /**
     * Ignores app. When no user is signed in, BaseApplication.userId is passed as it is.
     */
    @JvmStatic
    fun putUserId(app: Any?, params: SignedParams, key: String) {
        params.putParam(key, BaseApplication.userId)
    }

    /**
     * The result is exactly AppLinkUtils.hasInvalidChars on the field's current text.
     */
    @JvmStatic
    fun isValidText(text: EditText): Boolean = AppLinkUtils.hasInvalidChars(text.text.toString())

    /**
     * Blank means empty or whitespace only, so "  " is blank here but not empty for isTextEmpty.
     */
    @JvmStatic
    fun isBlankText(text: EditText, paramName: String): Boolean {
        val editable = text.text
        return editable.isBlank()
    }

    /** [source] with [key] replaced by the string [resId]. */
    @JvmStatic
    fun replaceWithString(context: Context, resId: Int, paramName: String, source: String, key: String): String =
        source.replace(key, context.getString(resId))

    /** The two pairs put in [params], then the signed parameters. */
    @JvmStatic
    fun buildParams(params: SignedParams, k1: String, v1: String?, k2: String, v2: String?) = buildMap(params, k1, v1, k2, v2)

    /**
     * Alias of buildMap, like buildParams and the four methods that follow.
     */
    @JvmStatic
    fun putParamsAndBuild(params: SignedParams, k1: String, v1: String?, k2: String, v2: String?) = buildMap(params, k1, v1, k2, v2)

    @JvmStatic
    fun putPairsAndBuild(params: SignedParams, k1: String, v1: String?, k2: String, v2: String?) = buildMap(params, k1, v1, k2, v2)

    @JvmStatic
    fun putTwoAndBuild(params: SignedParams, k1: String, v1: String?, k2: String, v2: String?) = buildMap(params, k1, v1, k2, v2)

    @JvmStatic
    fun putParams(params: SignedParams, k1: String, v1: String?, k2: String, v2: String?) = buildMap(params, k1, v1, k2, v2)

    @JvmStatic
    fun build(params: SignedParams, k1: String, v1: String?, k2: String, v2: String?) = buildMap(params, k1, v1, k2, v2)

    /** New parameters holding one pair. */
    @JvmStatic
    fun newParams(key: String, value: String?): SignedParams = createParams(key, value)

    /**
     * Alias of createParams, like newParams.
     */
    @JvmStatic
    fun paramsWith(key: String, value: String?): SignedParams = createParams(key, value)

    /** Whether a server answer reports success. */
    @JvmStatic
    fun isSuccess(checked: Any?, paramName: String, result: Any?): Boolean = checkResult(checked, paramName, result)

    /**
     * Same as isSuccess; checkResult2 and checkParamResult below also only forward to checkResult.
     */
    @JvmStatic
    fun isResultSuccess(checked: Any?, paramName: String, result: Any?): Boolean = checkResult(checked, paramName, result)

    @JvmStatic
    fun checkResult2(checked: Any?, paramName: String, result: Any?): Boolean = checkResult(checked, paramName, result)

    @JvmStatic
    fun checkParamResult(checked: Any?, paramName: String, result: Any?): Boolean = checkResult(checked, paramName, result)

    /**
     * Forwards to checkListResult.
     */
    @JvmStatic
    fun isListSuccess(checked: Any?, paramName: String, result: Any?): Boolean = checkListResult(checked, paramName, result)

    @JvmStatic
    fun isCurrentUser(app: Any?, account: String?): Boolean = isCurrentAccount(app, account)

    /** Puts the signed-in user's id under [key]. */
    @JvmStatic
    fun putUserIdParam(app: Any?, params: SignedParams, key: String) = putUserId(app, params, key)

    /**
     * Alias of putUserId, as are putUserIdParam and addParam.
     */
    @JvmStatic
    fun putCameraUserId(app: Any?, params: SignedParams, key: String) = putUserId(app, params, key)

    @JvmStatic
    fun addParam(app: Any?, params: SignedParams, key: String) = putUserId(app, params, key)

    /**
     * The event-bus channel of [prefix] for one device ([suffix]: its MAC, id or type); every bus
     * the callers hold is the one app bus.
     */
    @JvmStatic
    fun getEvent(prefix: String, suffix: String?, bus: Any?) = buildKey(prefix, suffix, bus)

    /**
     * Alias of buildKey, like getEvent and every channel method down to observeKey.
     */
    @JvmStatic
    fun withKey(prefix: String, suffix: String?, bus: Any?) = buildKey(prefix, suffix, bus)

    @JvmStatic
    fun keyedEvent(prefix: String, suffix: String?, bus: Any?) = buildKey(prefix, suffix, bus)

    @JvmStatic
    fun keyedChannel(prefix: String, suffix: String?, bus: Any?) = buildKey(prefix, suffix, bus)

    @JvmStatic
    fun getChannel(prefix: String, suffix: String?, bus: Any?) = buildKey(prefix, suffix, bus)

    @JvmStatic
    fun getKeyedChannel(prefix: String, suffix: String?, bus: Any?) = buildKey(prefix, suffix, bus)

    @JvmStatic
    fun socketChannel(prefix: String, suffix: String?, bus: Any?) = buildKey(prefix, suffix, bus)

    @JvmStatic
    fun eventChannel(prefix: String, suffix: String?, bus: Any?) = buildKey(prefix, suffix, bus)

    @JvmStatic
    fun busChannel(prefix: String, suffix: String?, bus: Any?) = buildKey(prefix, suffix, bus)

    @JvmStatic
    fun channelOf(prefix: String, suffix: String?, bus: Any?) = buildKey(prefix, suffix, bus)

    @JvmStatic
    fun observeKey(prefix: String, suffix: String?, bus: Any?) = buildKey(prefix, suffix, bus)

    /** Shows [value] followed by [suffix], such as "50%". */
    @JvmStatic
    fun setTextWithSuffix(value: Int, suffix: String, textView: TextView) = setTextWithPrefix(value, suffix, textView)

    /**
     * Only sets the text, the same as setTextWithSuffix.
     */
    @JvmStatic
    fun removeAll(value: Int, suffix: String, textView: TextView) = setTextWithPrefix(value, suffix, textView)

    /** Shows a label with a count in brackets, such as "All (3)". */
    @JvmStatic
    fun setLabelWithCount(label: String, open: String, count: Int, close: String, textView: TextView) =
        setFormattedText(label, open, count, close, textView)

    /**
     * Same as setLabelWithCount, as are the two methods below.
     */
    @JvmStatic
    fun setTextWithCount(label: String, open: String, count: Int, close: String, textView: TextView) =
        setFormattedText(label, open, count, close, textView)

    @JvmStatic
    fun setTextWithParts(label: String, open: String, count: Int, close: String, textView: TextView) =
        setFormattedText(label, open, count, close, textView)

    @JvmStatic
    fun setBracketedText(label: String, open: String, count: Int, close: String, textView: TextView) =
        setFormattedText(label, open, count, close, textView)

    /**
     * True only for null or zero length; whitespace counts as not empty.
     */
    @JvmStatic
    fun isTextEmpty(text: EditText, paramName: String): Boolean = text.text.isNullOrEmpty()

    /** The adapter's item at [position]. */
    @JvmStatic
    fun getItem(adapter: BaseQuickAdapter<*, *>, position: Int, paramName: String): Any = getAdapterItem(adapter, position, paramName)

    /**
     * Same as getAdapterItem, where a null item throws from the cast.
     */
    @JvmStatic
    fun getItemNotNull(adapter: BaseQuickAdapter<*, *>, position: Int, paramName: String): Any = getAdapterItem(adapter, position, paramName)

    /**
     * Alias of startActivityWithBean.
     */
    @JvmStatic
    fun startActivityWithExtra(context: Context, cls: Class<*>, key: String, bean: DeviceBean?) =
        startActivityWithBean(context, cls, key, bean)
}
