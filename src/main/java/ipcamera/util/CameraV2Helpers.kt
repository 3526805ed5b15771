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
import com.huawei.secure.android.common.encrypt.utils.b_2
import com.net.JsonResultBeanNew
import com.net.JsonResultListBeanNew
import com.socks.library.KLog
import com.vivo.push.util.w_2
import network2.NetClient
import network2.SignedParams
import org.conscrypt.OpenSSLProvider
import zhy.iot.AppLinkUtils
import app.iot.activity.LocalCondSceneActivity
import zhy.iot.base.BaseApplication
import zhy.iot.bean.DeviceBean

fun checkResult(checked: JsonResultBeanNew, paramName: String, result: JsonResultBeanNew): Boolean {
    KLog.e()
    return NetClient.checkResult(result)
}

fun checkListResult(checked: JsonResultListBeanNew, paramName: String, result: JsonResultListBeanNew): Boolean {
    KLog.e()
    return NetClient.checkListResult(result)
}

fun isCurrentAccount(app: BaseApplication.Companion, account: String): Boolean = account == BaseApplication.userId

fun logExceptionMessage(e: Exception, builder: StringBuilder, tag: String) {
    builder.append(e.message)
    w_2.a(tag, builder.toString())
}

fun newIntent(context: Context, paramName: String, packageContext: Context, cls: Class<*>): Intent = Intent(packageContext, cls)

fun createDialog(activity: LocalCondSceneActivity, cancelable: Boolean): MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(activity).setCancelable(cancelable)

fun createParams(key: String, value: String): SignedParams {
    val params = SignedParams()
    params.putParam(key, value)
    return params
}

fun parseInt(checkedRadix: Int, radix: Int, s: String): Int? {
    // Rejects radix values outside Character.MIN_RADIX..Character.MAX_RADIX
    require(checkedRadix in Character.MIN_RADIX..Character.MAX_RADIX) { "Invalid radix: $checkedRadix" }
    return Integer.parseInt(s, radix)
}

fun getAdapterItem(adapter: BaseQuickAdapter<*, *>, position: Int, paramName: String): Any = adapter.data[position] as Any

fun getStringReplaced(context: Context, resId: Int, paramName: String, oldValue: String, newValue: String): String {
    val string = context.getString(resId)
    return string.replace(oldValue, newValue, false)
}

fun substringChecked(s: String, start: Int, end: Int, radix: Int, paramName: String): String {
    val result = s.substring(start, end)
    // Rejects radix values outside Character.MIN_RADIX..Character.MAX_RADIX
    require(radix in Character.MIN_RADIX..Character.MAX_RADIX) { "Invalid radix: $radix" }
    return result
}

fun concatToString(value: Any?, prefix: String): String = StringBuilder(prefix).append(value).toString()

fun getLocalizedString(activity: LocalCondSceneActivity, resId: Int, paramName: String, oldValue: String, newValue: String): String {
    val string = activity.getString(resId)
    return string.replace(oldValue, newValue, false)
}

fun putTwoEntries(provider: OpenSSLProvider, key1: String, val1: String, key2: String, val2: String): StringBuilder {
    provider.put(key1, val1)
    provider.put(key2, val2)
    return StringBuilder()
}

fun buildMap(params: SignedParams, k1: String, v1: String, k2: String, v2: String): Map<*, *> {
    params.putParam(k1, v1)
    params.putParam(k2, v2)
    return params.buildSignedParams()
}

fun singletonMap(key: String, value: String): Map<String, String> = mapOf(Pair(key, value))

fun buildKey(prefix: String, suffix: String, bus: y2.e_2) = bus.with("$prefix$suffix", Any::class.java)

fun setTextWithPrefix(value: Int, prefix: String, textView: TextView) {
    textView.text = StringBuilder().append(value).append(prefix).toString()
}

fun startActivityWithBean(context: Context, cls: Class<*>, key: String, bean: DeviceBean) {
    val intent = Intent(context, cls)
    intent.putExtra(key, bean)
    context.startActivity(intent)
}

fun setTintColor(resources: Resources, colorId: Int, imageView: ImageView) {
    imageView.imageTintList = ColorStateList.valueOf(resources.getColor(colorId))
}

fun logEncryptError(e: Exception, builder: StringBuilder, tag: String) {
    builder.append(e.message)
    b_2.b(tag, builder.toString())
}

fun logError(message: String, e: Exception, tag: String) {
    Log.e(tag, message + e)
}

fun setFormattedText(prefix: String, middle: String, value: Int, suffix: String, textView: TextView) {
    textView.text = StringBuilder().append(prefix).append(middle).append(value).append(suffix).toString()
}

fun applyDeviceState(status: String, cond: String, bean: DeviceBean, sceneSelect: Boolean) {
    bean.sceneSelect = sceneSelect
    bean.kgstatus = status
    bean.local_cond = cond
}

fun logThrowable(message: String, throwable: Throwable) {
    CameraV2Manager.log(message + throwable)
}

fun putConcatenated(builder: StringBuilder, a: String, b: String, openSslProvider: OpenSSLProvider, key: String) {
    builder.append(a)
    builder.append(b)
    openSslProvider.put(key, builder.toString())
}

fun addFourItems(list: ArrayList<String>, a: String, b: String, c: String, d: String) {
    list.add(a)
    list.add(b)
    list.add(c)
    list.add(d)
}

fun putUserId(app: BaseApplication.Companion, params: SignedParams, key: String) {
    params.putParam(key, BaseApplication.userId)
}

fun isValidText(text: EditText): Boolean = AppLinkUtils.hasInvalidChars(text.text.toString())

fun isBlankText(text: EditText, paramName: String): Boolean {
    val editable = text.text
    return editable.isBlank()
}
