/*
 * Puts many unrelated callbacks into one function object, choosing the behaviour by an integer
 * kind fixed at construction. Some kinds configure a Ktor client or its OkHttp engine: timeouts,
 * retries, logging, default headers, JSON options and redirect policy. Others test a command
 * string for a cmd and command pair, and kind 28 runs one pass over SocketManager's resend queue.
 * Every call casts its argument to the type its kind expects, so an argument of the wrong type
 * throws ClassCastException. Configuration kinds return Unit, matchers return Boolean, and kinds
 * 11 and 12 return a string or a length.
 */
package network2

import android.os.Build
import com.socks.library.KLog
import com.utils.ApplicationHolder
import com.utils.LanguageUtils
import com.utils.WifiUtils
import io.ktor.client.plugins.HttpRequestRetryConfig
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.http.HeadersBuilder
import kotlinx.serialization.json.JsonBuilder
import okhttp3.OkHttpClient
import zhy.iot.AppLinkUtils
import zhy.iot.SocketManager
import zhy.iot.base.BaseApplication

/**
 * 按 kind 分派的一组回调（网络客户端配置、设备命令匹配、数据重发定时等）
 */
class ClientSetupBlock(
    @JvmField val kind: Int
) : (Any?) -> Any? {
    override operator fun invoke(p: Any?): Any? {
        return when (kind) {
            0 -> {
                val p: HttpTimeoutConfig = p as HttpTimeoutConfig
                // 先校验超时值，再写入
                val timeout = 15000L
                // Sets the whole request timeout to 15000 ms, that is 15 seconds from sending to
                // the full response.
                p.requestTimeoutMillis = timeout
                Unit
            }

            1 -> {
                val p: HttpRequestRetryConfig = p as HttpRequestRetryConfig
                // Up to 2 retries after an exception other than a timeout.
                p.retryOnException(maxRetries = 2)
                Unit
            }

            2 -> {
                val p: LoggingConfig = p as LoggingConfig
                with(p) {
                    // ALL logs request and response headers and bodies.
                    p.level = LogLevel.ALL
                }
                Unit
            }

            3 -> {
                val p: HeadersBuilder = p as HeadersBuilder
                with(p) {
                    // Sends fixed app identity values together with the device build fingerprint,
                    // the current app locale, the app signature and the user token from
                    // AppSession.
                    this.append("appType", "Android")
                    this.append("appVersion", "2.6.9")
                    this.append("appCode", "92")
                    this.append("appBuild", Build.FINGERPRINT)
                    this.append("lang", LanguageUtils.getAppLocale().toString())
                    this.append("dataVersion", "1")
                    this.append("uuid", BaseApplication.AppSession.getAppSignature())
                    this.append("token", BaseApplication.AppSession.getUserToken())
                }
                Unit
            }

            4 -> {
                val json = p as JsonBuilder
                // Lenient, pretty-printed JSON that skips unknown keys. With explicitNulls off,
                // null properties are left out when encoding, and missing nullable fields decode
                // as null.
                json.isLenient = true
                json.prettyPrint = true
                json.explicitNulls = false
                json.ignoreUnknownKeys = true
                Unit
            }

            8 -> Unit

            9 -> {
                (p as OkHttpClient.Builder).apply {
                    // Redirects are not followed, so 3xx responses reach the caller unchanged,
                    // while OkHttp may retry failed connections.
                    followRedirects(false)
                    followSslRedirects(false)
                    retryOnConnectionFailure(true)
                }
                Unit
            }

            10 -> {
                p as OkHttpClient
                Unit
            }

            // Kinds 11 and 12 return values instead of Unit: the text itself and its character
            // count.
            11 -> (p as CharSequence).toString()

            12 -> (p as CharSequence).length

            14, 15 -> {
                p as Throwable?
                Unit
            }

            16 -> {
                val json = p as JsonBuilder
                // A second, compact JSON setup that writes default values and accepts comments,
                // NaN and Infinity.
                json.encodeDefaults = true
                json.isLenient = true
                json.allowComments = true
                json.allowSpecialFloatingPointValues = true
                json.prettyPrint = false
                Unit
            }

            21 -> {
                // The status may be null and is logged as "Status null" in that case.
                val status = p as Int?
                KLog.e("zhyApp", "Status " + status)
                Unit
            }

            22, 23 -> {
                // 该回调的参数类型从不会被实例化，任何调用都会失败
                if (p == null) {
                    throw NullPointerException()
                }
                throw ClassCastException()
            }

            24 -> {
                val s = p as String
                // Matchers return true only when both fragments appear anywhere in the string. For
                // example, "cmd=2127;command=1;" matches, but "cmd=2127;command=10;" does not,
                // because the trailing semicolon is part of the fragment.
                s.contains("cmd=2127;") && s.contains("command=1;")
            }

            25 -> {
                val s = p as String
                s.contains("cmd=2126;") && s.contains("command=1;")
            }

            26 -> {
                val s = p as String
                s.contains("cmd=2106;") && s.contains("command=3;")
            }

            27 -> {
                val s = p as String
                s.contains("cmd=2105;") && s.contains("command=1;")
            }

            28 -> {
                // The resend pass runs only while the active network is validated. Each bean's cmd
                // is split on '#': index 1 is the mac, index 2 the protocol text, and index 3 an
                // extra value passed to resendExact.
                p as Long?
                if (WifiUtils.isInternetAvailable(ApplicationHolder.application)) {
                    for (bean in SocketManager.resendMap.values) {
                        KLog.e("zhyApp", "\u6570\u636e\u91cd\u53d1\u51c6\u5907 " + bean.id + " ")
                        // A negative count is not resent; it is reset to 0, so the bean is sent on
                        // the next pass.
                        if (bean.resendCount >= 0) {
                            KLog.e(
                                "zhyApp",
                                "\u7b2c" + bean.resendCount + "\u6b21\uff0c\u6570\u636e\u91cd\u53d1 " + bean.id + " "
                            )
                            // Counts 0, 1 and 2 are raised and resent, so a bean starting at 0 is
                            // sent on three passes. On the fourth pass it sees 3 and takes this
                            // failure path.
                            if (bean.resendCount > 2) {
                                // 多次重发无响应：按设备类型做失败处理，并移出重发队列
                                val parts = bean.cmd.split("#")
                                // A bean whose protocol cannot be parsed is dropped from resendMap
                                // and the pass goes on with the next bean.
                                val protocol = SocketManager.parseProtocol(parts[2])
                                if (protocol == null) {
                                    SocketManager.resendMap.remove(bean.id)
                                    continue
                                }
                                protocol.mac = parts[1]
                                val extra = parts[3]
                                // Replaces the first two characters of the protocol data with
                                // "02", so "01AB" becomes "02AB".
                                protocol.data = "02" + protocol.data?.substring(2)
                                // For product type 00, a pre-add-sub entry younger than 600000 ms
                                // (10 minutes) only writes a log line. Otherwise the device is
                                // marked offline and reported lost.
                                if (protocol.product_type == "00") {
                                    val mac = protocol.mac
                                    if (mac != null) {
                                        val preAddSub = SocketManager.preAddSubMap[mac]
                                        if (preAddSub != null
                                            && AppLinkUtils.currentTimeMillis() - preAddSub.time < 600000L
                                        ) {
                                            SocketManager.writeLog(
                                                "\u3010RESEND PRE_ADD_SUB\u3011 | " + bean.id + " \n"
                                            )
                                        } else {
                                            SocketManager.setDeviceOnline(parts[1], protocol.product_type, false)
                                            SocketManager.onDeviceLost(mac)
                                            SocketManager.writeLog("\u3010RESEND FAIL\u3011 | " + bean.id + " \n")
                                        }
                                    }
                                } else {
                                    // Other product types get one last resendExact, and host type
                                    // 5E devices are first marked offline and reported lost.
                                    if (protocol.host_type == "5E") {
                                        SocketManager.setDeviceOnline(parts[1], protocol.product_type, false)
                                        val mac = protocol.mac
                                        if (mac != null) {
                                            SocketManager.onDeviceLost(mac)
                                        }
                                    }
                                    SocketManager.resendExact(
                                        protocol.mac,
                                        protocol.host_type,
                                        protocol.product_type,
                                        protocol.order_number,
                                        extra
                                    )
                                    SocketManager.writeLog("\u3010RESEND EXACT\u3011 | " + bean.id + " \n")
                                }
                                // Every failure branch that reaches this point removes the bean
                                // from the queue.
                                SocketManager.resendMap.remove(bean.id)
                            } else {
                                bean.resendCount = bean.resendCount + 1
                                val parts = bean.cmd.split("#")
                                // Here an unparseable protocol ends the whole pass, leaving later
                                // beans for the next run, and this bean's count has already been
                                // raised.
                                val protocol = SocketManager.parseProtocol(parts[2]) ?: return Unit
                                protocol.mac = parts[1]
                                // Each stop check below returns from invoke, so the remaining
                                // beans wait for the next pass.
                                if (parts[1] == SocketManager.offlineMac) {
                                    SocketManager.writeLog(
                                        "\u3010RESEND STOP\u3011 | " + SocketManager.offlineMac
                                                + " \u79bb\u7ebf\uff0c\u91cd\u53d1\u53d6\u6d88 \n"
                                    )
                                    // Every bean for that mac is cancelled, then offlineMac is cleared.
                                    SocketManager.resendMap.values.removeAll { it.cmd.split("#").getOrNull(1) == parts[1] }
                                    SocketManager.offlineMac = ""
                                    SocketManager.resendMap.remove(bean.id)
                                    return Unit
                                }
                                if (!SocketManager.isLoggedIn) {
                                    SocketManager.writeLog(
                                        "\u3010RESEND STOP\u3011 | \u8d26\u53f7\u672a\u767b\u5f55\uff0c\u91cd\u53d1\u53d6\u6d88 \n"
                                    )
                                    SocketManager.resendMap.remove(bean.id)
                                    return Unit
                                }
                                if (SocketManager.getInstance()?.mWebSocket == null) {
                                    SocketManager.writeLog("\u3010RESEND STOP\u3011 | mWebSocket is null \n")
                                    SocketManager.resendMap.remove(bean.id)
                                    return Unit
                                }
                                SocketManager.writeLog(
                                    "\u3010RESEND " + bean.resendCount + "\u3011 | " + bean.id + " \n"
                                )
                                // Sends the stored cmd string unchanged; the bean stays in
                                // resendMap, so the next pass checks it again.
                                SocketManager.sendCommand(bean.cmd)
                            }
                        } else {
                            bean.resendCount = 0
                        }
                    }
                }
                Unit
            }

            else -> {
                // Any kind not listed, such as 5 to 7, 13 or 17 to 20, expects a non-null
                // Throwable, prints its stack trace and logs its message.
                val error = p as Throwable
                error.printStackTrace()
                KLog.e("zhyApp", error.message)
                Unit
            }
        }
    }
}
