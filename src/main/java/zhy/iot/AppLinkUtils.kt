/*
 * Collects helpers for this app: hex formatting of device values, time checks against a
 * server-adjusted clock, input validators that show a toast when they reject, RxJava scheduling
 * tied to a lifecycle, and launchers that open other apps by deep link with a web or store
 * fallback. The only shared state read here is BaseApplication.netTime, which getServerTimeMillis
 * adds to the device clock and which both expiry checks use through it. The validators and
 * launchers are independent, and none needs another to be called first. Further down, top-level
 * aliases and the AppLinkUtils object only forward to these functions under other names, so
 * behavior changes belong in the originals.
 */
package zhy.iot

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.utils.ApplicationHolder
import zhy.iot.web.WebActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.RomUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.utils.ToastUtils
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.FlowableSubscribeProxy
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import zhy.iot.base.BaseApplication

/**
 * The device clock is shifted by the BaseApplication.netTime offset; for example, a local time of
 * 1,000,000 ms with netTime -2,000 gives 998,000.
 */
fun getServerTimeMillis(): Long {
    return System.currentTimeMillis() + BaseApplication.netTime
}

fun isTimestampExpired(timestamp: Long): Boolean {
    // Expired means strictly more than 300,000 ms old on the adjusted clock. A timestamp exactly
    // 300,000 ms old is still valid, and a future timestamp gives a negative difference, so it is
    // never expired.
    return getServerTimeMillis() - timestamp > 5 * 60 * 1000
}

fun isRequestTimedOut(timestamp: Long): Boolean {
    // This uses the same strict comparison as isTimestampExpired but with a 5,000 ms window: 5,001
    // ms old is timed out and 5,000 is not.
    return getServerTimeMillis() - timestamp > 5 * 1000
}

/**
 * Upstream work runs on the io scheduler and results arrive on the main thread. Nothing starts
 * until the returned proxy is subscribed, and that subscription is disposed when owner reaches
 * ON_DESTROY.
 */
fun <T> Flowable<T>.autoDisposeBitmap(owner: LifecycleOwner): FlowableSubscribeProxy<T> {
    return this
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .`as`(AutoDispose.autoDisposable( //绑定生命周期
                AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)
            )
        )
}

/**
 * This is the same io/main scheduling and ON_DESTROY disposal as autoDisposeBitmap, for Observable
 * sources; every Observable alias below ends here.
 */
fun <T> Observable<T>.autoDisposeSingle(owner: LifecycleOwner): ObservableSubscribeProxy<T> {
    return this
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .`as`(AutoDispose.autoDisposable( //绑定生命周期
                AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)
            )
        )
}

fun String.validatePassword(): Boolean {
    //0-9a-zA-Z~!@#$%^&*
    //密码中不能包含非法字符，长度限制 6-18位，密码支持的特殊字符有 ~ ! @ # $ % ^ & *
    val pattern = "^[0-9a-zA-Z~!@#\$%^&*]{6,18}\$"
    // The whole string must match, so 5 or 19 characters, a space or any character outside the set
    // fails. A failure already shows R.string.error_pwd before returning false.
    if (!Regex(pattern).matches(this)) {
        ToastUtils.show(R.string.error_pwd)
        return false
    }
    return true
}

fun String.isEzhomeId(): Boolean {
    val devId = this
    // An example match is ezhome_ab12_03_0A1b2C. Unlike the other validators, a mismatch shows no
    // toast.
    val pattern = "^ezhome_[0-9a-zA-Z]+_[0-9]{2}_[0-9a-fA-F]{6}$"
    return Regex(pattern).matches(devId)
}

fun String.isPhoneOrEmail(): Boolean {
    val regex = "^1[3-9]\\d{9}$|^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$"
    if (!Regex(regex).matches(this)) {
        ToastUtils.show(R.string.p_check_phone_email)
        return false
    }
    return true
}

fun String.hasInvalidChars(): Boolean {
    // True means bad input: any comma, # or | shows R.string.bad_char. An empty string passes and
    // returns false.
    if (contains(',') || contains('#') || contains('|')) {
        ToastUtils.show(R.string.bad_char)
        return true
    }
    return false
}

fun String.isTsbluCode(): Boolean {
    // The prefix check is case-sensitive, so "tsblu1" gives false.
    return startsWith("TSBLU")
}

fun parseHexByte(hex: String?): String {
    // Null or empty input yields "00". Other text is read as base 16 and reformatted, e.g. "a" ->
    // 10 -> "0A" and "1ff" -> 511 -> "FF". Non-hex text throws NumberFormatException, which is not
    // caught here.
    if (hex == null || hex.isEmpty()) {
        return "00"
    }
    return toHexByteUpper(hex.toInt(16))
}

fun toHexByteUpper(value: Int): String {
    val hex = java.lang.String.format("%02X", value)
    // %02X pads to at least two digits but never truncates, so longer results keep only the last
    // two: 256 gives "100" -> "00", and -1 gives "FFFFFFFF" -> "FF".
    if (hex.length == 2) {
        return hex
    }
    return hex.substring(hex.length - 2)
}

fun toHexByteLower(value: Int): String {
    // This is the lower-case twin of toHexByteUpper with the same last-two-digits cut, e.g. 171 ->
    // "ab" and 256 -> "00".
    val hex = java.lang.String.format("%02x", value)
    if (hex.length == 2) {
        return hex
    }
    return hex.substring(hex.length - 2)
}

fun toHexShortUpper(value: Int): String {
    // Four-digit variant: 0x12345 formats as "12345" and is cut to "2345", and -2 keeps its low 16
    // bits as "FFFE".
    val hex = java.lang.String.format("%04X", value)
    if (hex.length == 4) {
        return hex
    }
    return hex.substring(hex.length - 4)
}

// 返回应用的版本号，未安装时返回 -1
fun getPackageVersionCode(activity: Activity, pkgName: String): Long {
    try {
        val packageInfo = activity.packageManager.getPackageInfo(pkgName, 128)
        // 得到版本信息
        return packageInfo?.run {
            // longVersionCode exists only from API 28; older releases use the int versionCode
            // widened to Long. Both returns leave the whole function, not just the run block.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return longVersionCode
            }
            @Suppress("DEPRECATION")
            return versionCode.toLong()
        } ?: -1
    } catch (e: PackageManager.NameNotFoundException) {
    }
    // This is reached after NameNotFoundException, meaning the package is not installed.
    return -1
}

//找出当前存在的应用市场，点击自动跳转至对应应用市场页面
fun openMarketPackage(activity: Activity, uri: Uri?, marketPkgName: String) {
    try {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // setPackage restricts resolution to that market app. If it is absent or cannot handle the
        // uri, the exception is only printed and nothing opens.
        intent.setPackage(marketPkgName)
        intent.data = uri
        // The calling Activity's onActivityResult receives request code 100.
        activity.startActivityForResult(intent, 100)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun openHuaweiAppDetail(context: Context) {
    // No FLAG_ACTIVITY_NEW_TASK is set, so context must be an Activity for startActivity to
    // succeed. There is no try/catch here, so failures propagate to the caller.
    val intent = Intent("com.huawei.appmarket.intent.action.AppDetail")
    intent.setPackage("com.huawei.appmarket")
    intent.putExtra("APP_PACKAGENAME", "zhy.iot")
    context.startActivity(intent)
    context.startActivity(intent)
}

fun openAppStoreReview(context: Context) {
    try {
        // Lower-casing with Locale.ROOT keeps the "huawei"/"honor" comparisons independent of the
        // device locale.
        val curManufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)
        // Branch order matters: the RomUtils checks run before the manufacturer strings, and only
        // the first matching branch opens anything.
        if (RomUtils.isOppo()) {
            // A non-Activity context throws ClassCastException here; the outer catch prints it and
            // nothing opens.
            val activity = context as Activity

            val uri = Uri.parse("oaps://mk/developer/comment?pkg=zhy.iot")

            //判断当前系统OPPO设备下是否存在应用市场进行跳转
            if (getPackageVersionCode(activity, "com.heytap.market") >= 84000) {
                // The two market checks are independent ifs, not else: if both packages report
                // 84000 or above, both are launched in turn. A missing package reports -1 and is
                // skipped.
                openMarketPackage(activity, uri, "com.heytap.market")
            }
            //判断当前系统OPPO设备下是否存在应用市场进行跳转
            if (getPackageVersionCode(activity, "com.oppo.market") >= 84000) {
                openMarketPackage(activity, uri, "com.oppo.market")
            }
        } else if (RomUtils.isVivo()) {
            val uri =
                Uri.parse("market://details?id=zhy.iot&th_name=need_comment")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity, such
            // as an application context. The other Context-based launchers below set it for the
            // same reason.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } else if (curManufacturer == "huawei") { //手机是华为
            openHuaweiAppDetail(context)
        } else if (curManufacturer == "honor") { //手机是荣耀，已安装华为应用市场时使用华为应用市场
            // getAppInfo returns null when com.huawei.appmarket is not installed, which selects
            // the honormarket scheme instead.
            val bean = AppUtils.getAppInfo("com.huawei.appmarket")
            if (bean != null) {
                openHuaweiAppDetail(context)
            } else {
                val uri = Uri.parse("honormarket://details?id=zhy.iot")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        } else {
            // Every other device gets the generic market scheme. If no app handles it,
            // startActivity throws ActivityNotFoundException, which is caught and printed below.
            val uri = Uri.parse("market://details?id=zhy.iot")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun openBilibiliVideo(context: Context, videoId: String) {
    try {
        // If the app is installed, its own scheme opens the video. Otherwise the https page goes
        // to whatever handles web links.
        if (AppUtils.isAppInstalled("tv.danmaku.bili")) {
            val uri = Uri.parse("bilibili://video/$videoId")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } else {
            val uri = Uri.parse("https://bilibili.com/video/$videoId")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun openTaobaoItem(context: Context, itemId: String) {
    try {
        // This is the same app-or-web choice as openBilibiliVideo, keyed on com.taobao.taobao.
        if (AppUtils.isAppInstalled("com.taobao.taobao")) {
            val uri = Uri.parse("taobao://item.taobao.com/item.htm?id=$itemId")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } else {
            val uri = Uri.parse("https://h5.m.taobao.com/awp/core/detail.htm?id=$itemId")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun openTaobaoShop(context: Context, shopId: String) {
    try {
        if (AppUtils.isAppInstalled("com.taobao.taobao")) {
            val uri =
                Uri.parse("taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=$shopId")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } else {
            // The web fallback places shopId inside the host name as shop<id>, so an id of 123
            // yields host shop123.
            val uri = Uri.parse("https://shop$shopId.taobao.com")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun openDouyinLive(context: Context, roomId: String) {
    try {
        var url = ""
        // The lite package is checked before the full one, so when both are installed the
        // snssdk1128 scheme overwrites snssdk2329. An empty url means neither is installed and
        // selects the web page.
        if (AppUtils.isAppInstalled("com.ss.android.ugc.aweme.lite")) {
            url = "snssdk2329://live?room_id=$roomId"
        }
        if (AppUtils.isAppInstalled("com.ss.android.ugc.aweme")) {
            url = "snssdk1128://live?room_id=$roomId"
        }
        if (url.isNotEmpty()) {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } else {
            val uri = Uri.parse("https://webcast.amemv.com/douyin/webcast/reflow/$roomId")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun openDouyinUser(context: Context, userId: String) {
    try {
        var url = ""
        // This uses the same lite-then-full precedence as openDouyinLive.
        if (AppUtils.isAppInstalled("com.ss.android.ugc.aweme.lite")) {
            url = "snssdk2329://user/profile/$userId"
        }
        if (AppUtils.isAppInstalled("com.ss.android.ugc.aweme")) {
            url = "snssdk1128://user/profile/$userId"
        }
        if (url.isNotEmpty()) {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } else {
            val uri =
                Uri.parse("https://douyin.com/user/MS4wLjABAAAAbJrZsohDD1wRHBw8YWqm0_THYwGhr2aPSV3xqwfHR4E")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun openDouyinVideo(context: Context, videoId: String) {
    try {
        var url = ""
        // This uses the same lite-then-full precedence as openDouyinLive, with the web fallback
        // carrying videoId.
        if (AppUtils.isAppInstalled("com.ss.android.ugc.aweme.lite")) {
            url = "snssdk2329://aweme/detail/$videoId"
        }
        if (AppUtils.isAppInstalled("com.ss.android.ugc.aweme")) {
            url = "snssdk1128://aweme/detail/$videoId"
        }
        if (url.isNotEmpty()) {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } else {
            val uri = Uri.parse("https://douyin.com/video/$videoId")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun shareMiniProgram(context: Context, shareType: String) {
    try {
        // Without com.tencent.mm installed, only the app_no_install toast appears and no request
        // is built.
        if (AppUtils.isAppInstalled("com.tencent.mm")) {
            val wxApi = WXAPIFactory.createWXAPI(
                context,
                "YOUR_WECHAT_APP_ID",
                true
            )
            // A new API object is created and registered on every call, before sendReq.
            wxApi.registerApp("YOUR_WECHAT_APP_ID")
            val req = WXLaunchMiniProgram.Req()
            req.userName = "YOUR_MINI_PROGRAM_ID"
            req.path = "pages/Home/deviceView/deviceView"
            // An empty shareType keeps the bare page path; otherwise it is appended as a query,
            // e.g. "a" -> pages/Home/deviceView/deviceView?share=a.
            if (shareType.isNotEmpty()) {
                req.path = "pages/Home/deviceView/deviceView?share=$shareType"
            }
            req.miniprogramType = 0
            wxApi.sendReq(req)
        } else {
            ToastUtils.show(R.string.app_no_install)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/** Names under which callers reach the functions above, in the form each caller uses. */
@JvmName("autoDisposeSingleOf") fun <T> autoDisposeSingle(source: Observable<T>, owner: LifecycleOwner) = source.autoDisposeSingle(owner)
/**
 * Each alias only forwards, so all of them share autoDisposeSingle's io/main scheduling and
 * ON_DESTROY disposal.
 */
fun <T> Observable<T>.autoDispose(owner: LifecycleOwner) = autoDisposeSingle(owner)
fun <T> Observable<T>.autoDisposable(owner: LifecycleOwner) = autoDisposeSingle(owner)
fun <T> Observable<T>.bindLifecycle(owner: LifecycleOwner) = autoDisposeSingle(owner)
fun <T> Observable<T>.io_main(owner: LifecycleOwner) = autoDisposeSingle(owner)
/**
 * As a getter, it recomputes on every read instead of holding a value fixed at first access.
 */
val currentServerTimeMillis: Long get() = getServerTimeMillis()
fun currentTimeMillis() = getServerTimeMillis()
fun nowMillis() = getServerTimeMillis()
@JvmName("isExpired") fun Long.isTimestampExpired() = isTimestampExpired(this)
@JvmName("hasInvalidCharsIn") fun hasInvalidChars(text: String) = text.hasInvalidChars()
@JvmName("isPhoneOrEmailText") fun isPhoneOrEmail(text: String) = text.isPhoneOrEmail()
/**
 * A property named isEzhomeId gets a JVM getter also called isEzhomeId(String), which would clash
 * with the function, hence the getter's JvmName.
 */
val String.isEzhomeId: Boolean @JvmName("isEzhomeIdValue") get() = isEzhomeId()
fun String.isDeviceHotspotSsid() = isEzhomeId()
/**
 * No JvmName is needed here because a Byte parameter differs from Int. For example, (-1).toByte()
 * widens to -1 and formats as "ff".
 */
fun Byte.toHexByteLower() = toHexByteLower(toInt())
@JvmName("hexByteUpper") fun Int.toHexByteUpper() = toHexByteUpper(this)
@JvmName("shortHexUpper") fun Int.toHexShortUpper() = toHexShortUpper(this)
fun share2WXMiniProgram(context: Context, shareType: String) = shareMiniProgram(context, shareType)

/** The empty view of a list: R.layout.empty_msg under the list's parent. */
fun getEmptyView(view: View?, adapter: Any?): View =
    LayoutInflater.from(view?.context ?: ApplicationHolder.application).inflate(R.layout.empty_msg, null)

/** The empty view of a list whose load failed: the same layout, telling that the data did not load. */
fun getUnReachedEmptyView(context: Context, adapter: Any?): View =
    LayoutInflater.from(context).inflate(R.layout.empty_msg, null).apply {
        (this as? ViewGroup)?.children?.filterIsInstance<TextView>()?.firstOrNull()?.setText(R.string.net_loaddata_error)
    }

/** Opens the Wi-Fi settings, for the result when [isFarward] is set. */
fun launchWifiSetting(activity: Activity, isFarward: Boolean) {
    val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
    // When isFarward is set, the activity starts for a result with request code 100, the same code
    // openMarketPackage uses. Otherwise it is a plain start with no result.
    if (isFarward) activity.startActivityForResult(intent, 100) else activity.startActivity(intent)
}

/**
 * The functions above for the callers that name them as AppLinkUtils.x(...), from Kotlin and
 * Java alike.
 */
object AppLinkUtils {
    @JvmStatic fun toHexByteUpper(value: Int) = zhy.iot.toHexByteUpper(value)
    @JvmStatic fun toHexByteLower(value: Int) = zhy.iot.toHexByteLower(value)
    @JvmStatic fun toHexShortUpper(value: Int) = zhy.iot.toHexShortUpper(value)
    @JvmStatic fun byteToHexByteUpper(value: Int) = zhy.iot.toHexByteUpper(value)
    /**
     * unsignedIntToHex yields two digits and intToHex four, e.g. 300 -> "2C" and "012C".
     */
    @JvmStatic fun unsignedIntToHex(value: Int) = zhy.iot.toHexByteUpper(value)
    @JvmStatic fun intToHex(value: Int) = zhy.iot.toHexShortUpper(value)
    @JvmStatic fun parseHexByte(hex: String?) = zhy.iot.parseHexByte(hex)
    @JvmStatic fun toHexByte(hex: String?) = zhy.iot.parseHexByte(hex)
    @JvmStatic fun getServerTimeMillis() = zhy.iot.getServerTimeMillis()
    @JvmStatic fun currentTimeMillis() = zhy.iot.getServerTimeMillis()
    @JvmStatic fun now() = zhy.iot.getServerTimeMillis()
    @JvmStatic fun isTimestampExpired(timestamp: Long) = zhy.iot.isTimestampExpired(timestamp)
    @JvmStatic fun isTimeOk(timestamp: Long) = zhy.iot.isTimestampExpired(timestamp)
    @JvmStatic fun isRequestTimedOut(timestamp: Long) = zhy.iot.isRequestTimedOut(timestamp)
    /**
     * These extension calls reach the top-level extensions, since the object's same-named members
     * take the text as a parameter, not as a receiver.
     */
    @JvmStatic fun hasInvalidChars(text: String) = text.hasInvalidChars()
    @JvmStatic fun isPhoneOrEmail(text: String) = text.isPhoneOrEmail()
    @JvmStatic fun isTsbluCode(text: String) = text.isTsbluCode()
    @JvmStatic fun isEzhomeId(ssid: String) = ssid.isEzhomeId()
    @JvmStatic fun isDeviceSsid(ssid: String) = ssid.isEzhomeId()
    @JvmStatic fun isDeviceApSsid(ssid: String) = ssid.isEzhomeId()
    /**
     * Every Observable variant in this object shares one pipeline, while the two Flowable variants
     * go through autoDisposeBitmap.
     */
    @JvmStatic fun <T> autoDisposeSingle(source: Observable<T>, owner: LifecycleOwner) = source.autoDisposeSingle(owner)
    @JvmStatic fun <T> autoDispose(source: Observable<T>, owner: LifecycleOwner) = source.autoDisposeSingle(owner)
    @JvmStatic fun <T> bindLifecycle(source: Observable<T>, owner: LifecycleOwner) = source.autoDisposeSingle(owner)
    @JvmStatic fun <T> bind(source: Observable<T>, owner: LifecycleOwner) = source.autoDisposeSingle(owner)
    @JvmStatic fun <T> bindToLifecycle(source: Observable<T>, owner: LifecycleOwner) = source.autoDisposeSingle(owner)
    @JvmStatic fun <T> bindToActivity(source: Observable<T>, owner: LifecycleOwner) = source.autoDisposeSingle(owner)
    @JvmStatic fun <T> applySchedulers(source: Observable<T>, owner: LifecycleOwner) = source.autoDisposeSingle(owner)
    @JvmStatic fun <T> autoDisposeBitmap(source: Flowable<T>, owner: LifecycleOwner) = source.autoDisposeBitmap(owner)
    @JvmStatic fun <T> autoDisposeFlowable(source: Flowable<T>, owner: LifecycleOwner) = source.autoDisposeBitmap(owner)
    @JvmStatic fun openAppStoreReview(context: Context) = zhy.iot.openAppStoreReview(context)
    @JvmStatic fun openBilibiliVideo(context: Context, id: String) = zhy.iot.openBilibiliVideo(context, id)
    @JvmStatic fun openDouyinVideo(context: Context, id: String) = zhy.iot.openDouyinVideo(context, id)
    @JvmStatic fun openTipTopVideo(context: Context, id: String) = zhy.iot.openDouyinVideo(context, id)
    /**
     * Unqualified calls work wherever the object has no member of the same name.
     */
    @JvmStatic fun openTipTopUser(context: Context, id: String) = openDouyinUser(context, id)
    @JvmStatic fun openTipTopLive(context: Context, id: String) = openDouyinLive(context, id)
    @JvmStatic fun openTaoBaoShop(context: Context, id: String) = openTaobaoShop(context, id)
    @JvmStatic fun openTaoBaoItem(context: Context, id: String) = openTaobaoItem(context, id)
    @JvmStatic fun openWeChat(context: Context, shareType: String) = shareMiniProgram(context, shareType)
    /**
     * Only url and title are passed to WebActivity.start.
     */
    @JvmStatic fun showWebView(context: Context, url: String?, title: String?, extra: String?) = WebActivity.start(context, url, title)
    @JvmStatic fun launchWifiSetting(activity: Activity, isFarward: Boolean) = zhy.iot.launchWifiSetting(activity, isFarward)
}
