/*
 * Interprets one reply from a device during access-point network setup and drives the next step of
 * that exchange. The constructor keeps the result string and the head and tail byte arrays in
 * mutable Ref holders, and handle then branches on kind. Kind 0 works against a
 * ConfigSmartThreeFragment and its NetworkSmartConfigActivity, and any other value works against a
 * NetConfigThreeFragment and its NetConfigManagerActivity. In both paths, an empty payload
 * restarts or resends the setup, and a payload starting with 0xB0 updates the result and is
 * answered with a C0/C1 frame. A payload starting with 0xD0 reports success, while any other first
 * byte, or a null callback, stops the timer and reports failure.
 */
package iot.fragment

import com.bumptech.glide.load.resource.bitmap.ReplyCallback
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.socks.library.KLog
import com.tencent.mmkv.MMKV
import com.utils.LogUtils
import com.utils.SpUtils
import java.nio.charset.Charset
import java.util.Locale
import kotlin.jvm.internal.Ref
import zhy.iot.R
import app.iot.activity.DialogClickListener
import app.iot.activity.NetConfigManagerActivity
import app.iot.activity.NetworkSmartConfigActivity
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingFragment
import zhy.iot.toHexByteLower
import zhy.iot.toHexByteUpper

/**
 * fragment must be a ConfigSmartThreeFragment when kind is 0 and a NetConfigThreeFragment
 * otherwise, because handle casts it with no check and a mismatch throws ClassCastException.
 */
class ApConfigResultHandler(
    val fragment: BaseBindingFragment<*>,
    result: String,
    ssid: String?,
    password: String?,
    head: ByteArray,
    tail: ByteArray,
    val kind: Int = 0
) {
    /**
     * Held in a mutable Ref so handle can overwrite it with six hex bytes from a 0xB0 reply. The
     * value persists across handle calls on the same instance, and later success calls and the
     * 701d08 check read it.
     */
    val resultRef = Ref.ObjectRef<String>().apply { element = result }
    /**
     * A null ssid or password becomes an empty string, so the logs and success callbacks never
     * receive null.
     */
    val ssid = ssid.orEmpty()
    val password = password.orEmpty()
    /**
     * The sizes of head and tail shift every offset in the reply parser and size the reply frame,
     * so one extra byte in either moves every parsed field by one.
     */
    val headRef = Ref.ObjectRef<ByteArray>().apply { element = head }
    val tailRef = Ref.ObjectRef<ByteArray>().apply { element = tail }

    /**
     * With a non-null callback, only mode or configType 2 and 5 do anything. Value 2 reports
     * success at once with the current result, and 5 inspects callback.payload, which must be a
     * ByteArray or null or the cast throws.
     */
    fun handle(callback: ReplyCallback?) {
        when (kind) {
            0 -> {
                val fragmentThree = fragment as ConfigSmartThreeFragment
                if (callback != null) {
                    if (fragmentThree.mode == 2) {
                        fragmentThree.onApConfigSuccess(resultRef.element, ssid, password)
                    }
                    if (fragmentThree.mode == 5) {
                        val receiverData = callback.payload as ByteArray?
                        if (receiverData == null || receiverData.isEmpty()) {
                            KLog.e("zhyApp", "apConfig next")
                            // An empty or missing payload starts the setup again instead of
                            // counting as a failure.
                            fragmentThree.startApConfig()
                        } else {
                            if (receiverData[0] == 0xB0.toByte()) {
                                // The size check guarantees the six result bytes fit. For example,
                                // with head size 2 and tail size 3 the payload needs at least 20
                                // bytes, the length byte is index 12, the data starts at index 13,
                                // and the result bytes are indices 14 to 19.
                                if (receiverData.size >= 15 + headRef.element.size + tailRef.element.size) {
                                    val dataLen = receiverData[7 + headRef.element.size + tailRef.element.size]
                                    val offset = 8 + headRef.element.size + tailRef.element.size
                                    val hexStartIndex = receiverData[offset]
                                    val s = StringBuilder()
                                    // The loop covers at most dataLen bytes, clamped to what
                                    // remains after offset. A length byte above 0x7F becomes a
                                    // negative Int and gives an empty range, and the built string
                                    // is only logged.
                                    for (i in 0 until minOf(dataLen.toInt(), receiverData.size - offset)) {
                                        val string = toHexByteUpper(receiverData[offset + i].toInt())
                                        s.append(string)
                                    }
                                    KLog.e("zhyApp", s)
                                    // The six bytes after the first data byte form the result:
                                    // each byte becomes uppercase hex, the six are joined and then
                                    // lowercased, so bytes 0x0A and 0x1B contribute "0a1b".
                                    val startIndex = 9 + headRef.element.size + tailRef.element.size
                                    val rssi_f1 = toHexByteUpper(receiverData[startIndex].toInt())
                                    val rssi_f2 = toHexByteUpper(receiverData[startIndex + 1].toInt())
                                    val rssi_f3 = toHexByteUpper(receiverData[startIndex + 2].toInt())
                                    val rssi_f4 = toHexByteUpper(receiverData[startIndex + 3].toInt())
                                    val rssi_f5 = toHexByteUpper(receiverData[startIndex + 4].toInt())
                                    val rssi_f6 = toHexByteUpper(receiverData[startIndex + 5].toInt())
                                    resultRef.element = "$rssi_f1$rssi_f2$rssi_f3$rssi_f4$rssi_f5$rssi_f6"
                                    resultRef.element = resultRef.element.lowercase(Locale.ROOT)

                                    // These four bytes are read only when a listener exists and
                                    // the payload reaches index startIndex + 9, which with head 2
                                    // and tail 3 means at least 24 bytes. The listener is cast to
                                    // NetworkSmartConfigActivity with no check.
                                    if (fragmentThree.listener != null && receiverData.size > startIndex + 9) {
                                        val zjTypeF1 = toHexByteUpper(
                                            receiverData[startIndex + 6].toInt()
                                        )
                                        val deviceTypeF1 = toHexByteUpper(
                                            receiverData[startIndex + 7].toInt()
                                        )
                                        val fenluSum = toHexByteUpper(receiverData[startIndex + 8].toInt())
                                        val testService = toHexByteUpper(
                                            receiverData[startIndex + 9].toInt()
                                        )
                                        (fragmentThree.listener as NetworkSmartConfigActivity).apply {
                                            // The raw two-character hex codes are stored on the
                                            // activity as they are, without validation.
                                            this@apply.deviceType = deviceTypeF1
                                            this@apply.zjType = zjTypeF1
                                            this@apply.fenluSum = fenluSum
                                            // A dialog appears only when the byte at startIndex +
                                            // 9 and the stored isTestService flag disagree: "00"
                                            // with the flag set, or "01" with it cleared. Any
                                            // other byte value shows nothing.
                                            if (testService == "00" && SpUtils.getBoolean2(
                                                    null,
                                                    "isTestService"
                                                )
                                            ) {
                                                KLog.e(
                                                    "zhyApp",
                                                    "\u3010\u8bbe\u5907\u914d\u7f51\u3011 | \u8be5\u8bbe\u5907\u662f\u6b63\u5f0f\u7248\u8bbe\u5907 \n"
                                                )
                                                LogUtils.writeLog("\u3010\u8bbe\u5907\u914d\u7f51\u3011 | \u8be5\u8bbe\u5907\u662f\u6b63\u5f0f\u7248\u8bbe\u5907 \n")
                                                // The dialog is not cancelable, so it stays until
                                                // the positive button, handled by
                                                // DialogClickListener(23), is pressed.
                                                MaterialAlertDialogBuilder(
                                                    this
                                                ).setCancelable(false).setMessage("\u8be5\u8bbe\u5907\u662f\u6b63\u5f0f\u7248\u8bbe\u5907")
                                                    .setPositiveButton(
                                                        getString(R.string.is_yes),
                                                        DialogClickListener(
                                                            23
                                                        )
                                                    ).create().show()
                                            }

                                            if (testService == "01" && !SpUtils.getBoolean2(
                                                    null,
                                                    "isTestService"
                                                )
                                            ) {
                                                KLog.e(
                                                    "zhyApp",
                                                    "\u3010\u8bbe\u5907\u914d\u7f51\u3011 | \u8be5\u8bbe\u5907\u662f\u6d4b\u8bd5\u7248\u8bbe\u5907 \n"
                                                )
                                                LogUtils.writeLog("\u3010\u8bbe\u5907\u914d\u7f51\u3011 | \u8be5\u8bbe\u5907\u662f\u6d4b\u8bd5\u7248\u8bbe\u5907 \n")
                                                MaterialAlertDialogBuilder(
                                                    this
                                                ).setCancelable(false).setMessage("\u8be5\u8bbe\u5907\u662f\u6d4b\u8bd5\u7248\u8bbe\u5907")
                                                    .setPositiveButton(
                                                        getString(R.string.is_yes),
                                                        DialogClickListener(
                                                            23
                                                        )
                                                    ).create().show()

                                            }
                                        }
                                    }
                                }
                                // 0xC0, length, head bytes, 0, 0xC1, length, tail bytes, 0
                                val head = headRef.element
                                // This frame is sent for every 0xB0 payload, even one too short
                                // for the size check above, in which case resultRef keeps its
                                // earlier value.
                                val tail = tailRef.element
                                // The frame is head + tail + 6 bytes, and the byte after each
                                // block is left at its default zero. With head 2 and tail 3 it is
                                // 11 bytes: C0 03 h0 h1 00 C1 04 t0 t1 t2 00. Each length byte
                                // counts its block plus that zero, and toByte keeps only the low
                                // eight bits.
                                val command = ByteArray(head.size + 6 + tail.size)
                                command[0] = 0xC0.toByte()
                                command[1] = (head.size + 1).toByte()
                                System.arraycopy(head, 0, command, 2, head.size)
                                command[head.size + 3] = 0xC1.toByte()
                                command[head.size + 4] = (tail.size + 1).toByte()
                                System.arraycopy(tail, 0, command, head.size + 5, tail.size)
                                // If sender is null, nothing is sent and no error is raised.
                                fragmentThree.sender?.send(fragmentThree.sendCallback, command)
                            } else if (receiverData[0] == 0xD0.toByte()) {
                                // Setup completes with whatever result an earlier 0xB0 reply on
                                // this instance stored, or with the constructor value if there was
                                // none.
                                fragmentThree.onApConfigSuccess(resultRef.element, ssid, password)
                            } else {
                                // Any other first byte counts as a failure, and the log line
                                // includes the ssid but leaves the password out.
                                KLog.e(
                                    "zhyApp",
                                    "\u3010\u8bbe\u5907\u914d\u7f51\u3011 | ap config failed, get $receiverData, ssid:\u3010$ssid" + "\u3011 pwd:\u3010***" + "\u3011 \n"
                                )
                                LogUtils.writeLog("\u3010\u8bbe\u5907\u914d\u7f51\u3011 | ap config failed, get $receiverData, ssid:\u3010$ssid" + "\u3011 pwd:\u3010***" + "\u3011 \n")
                                // The timer is cancelled and set to null before the failure screen
                                // is shown, so later checks of countDownTimer find none.
                                fragmentThree.countDownTimer?.cancel()
                                fragmentThree.countDownTimer = null
                                if (fragmentThree.listener != null) {
                                    (fragmentThree.listener as NetworkSmartConfigActivity).showConfigFailure()
                                }
                            }
                        }
                    }
                } else {
                    // A null callback is handled as a failed exchange, with the same logging,
                    // timer teardown and failure screen as an unknown reply.
                    KLog.e(
                        "zhyApp",
                        "\u3010\u8bbe\u5907\u914d\u7f51\u3011 | ap config failed, callback is null. ssid:\u3010$ssid" + "\u3011 pwd:\u3010***" + "\u3011 \n"
                    )
                    LogUtils.writeLog("\u3010\u8bbe\u5907\u914d\u7f51\u3011 | ap config failed, callback is null. ssid:\u3010$ssid" + "\u3011 pwd:\u3010***" + "\u3011 \n")
                    fragmentThree.countDownTimer?.cancel()
                    fragmentThree.countDownTimer = null
                    if (fragmentThree.listener != null) {
                        (fragmentThree.listener as NetworkSmartConfigActivity).showConfigFailure()
                    }
                }
            }

            else -> {
                // Every kind other than 0 takes this branch, which follows the kind 0 steps but
                // uses configType, configTimer, apConfigSender and NetConfigManagerActivity.
                val fragmentThree = fragment as NetConfigThreeFragment
                if (callback != null) {
                    if (fragmentThree.configType == 2) {
                        fragmentThree.onApConfigSuccess(resultRef.element, ssid, password)
                    }
                    if (fragmentThree.configType == 5) {
                        val rssi = resultRef.element
                        // When the stored result already contains 701d08 in either case, the
                        // payload is not parsed at all. The device model is remapped and setup is
                        // reported successful straight away.
                        if (rssi.contains("701d08") || rssi.contains("701D08")) {
                            // Three deviceModel codes are replaced: 74 by 12, 0B by 0A and 2A by
                            // 57. The comparisons are case-sensitive, so any other value, a
                            // lowercase variant or null passes unchanged.
                            if (fragmentThree.deviceModel == "74") {
                                fragmentThree.deviceModel = "12"
                            }
                            if (fragmentThree.deviceModel == "0B") {
                                fragmentThree.deviceModel = "0A"
                            }

                            if (fragmentThree.deviceModel == "2A") {
                                fragmentThree.deviceModel = "57"
                            }

                            // This step is skipped when deviceModel is null or no interaction
                            // listener is attached. Otherwise only the second argument of
                            // setDeviceVersion carries the model, and the third is fixed at "01".
                            fragmentThree.deviceModel?.let {
                                if (fragmentThree.interactionListener != null) {
                                    (fragmentThree.interactionListener as NetConfigManagerActivity).setDeviceVersion(
                                        "",
                                        it,
                                        "01",
                                        ""
                                    )
                                }
                            }
                            fragmentThree.onApConfigSuccess(resultRef.element, ssid, password)
                        } else {
                            val receiverData = callback.payload as ByteArray?
                            if (receiverData == null || receiverData.isEmpty()) {
                                KLog.e("zhyApp", "apConfig next")
                                // Missing MMKV values become empty strings. A non-empty MqttUrl
                                // selects buildSmartPacket with the three MQTT values as UTF-8
                                // bytes; otherwise buildApPacket gets randomKey, timeStamp and the
                                // app key joined by TextJoiner.join.
                                val mqttUrl = MMKV.defaultMMKV().decodeString("MqttUrl") ?: ""
                                val mqttUser = MMKV.defaultMMKV().decodeString("MqttUser") ?: ""
                                val mqttPwd = MMKV.defaultMMKV().decodeString("MqttPwd") ?: ""
                                val command = if (mqttUrl.isNotEmpty()) {
                                    fragmentThree.buildSmartPacket(
                                        headRef.element, tailRef.element,
                                        mqttUrl.toByteArray(Charset.forName("utf-8")),
                                        mqttUser.toByteArray(Charset.forName("utf-8")),
                                        mqttPwd.toByteArray(Charset.forName("utf-8"))
                                    )
                                } else {
                                    fragmentThree.buildApPacket(
                                        headRef.element,
                                        tailRef.element,
                                        androidx.compose.foundation.TextJoiner.join(fragmentThree.randomKey, fragmentThree.timeStamp, BaseApplication.getAppKey()).toByteArray(
                                            Charsets.UTF_8
                                        )
                                    )
                                }
                                // If apConfigSender is null, the packet is built but not sent.
                                fragmentThree.apConfigSender?.send(fragmentThree.apConfigCallback, command)
                            } else {
                                if (receiverData[0] == 0xB0.toByte()) {
                                    // This uses the same layout and minimum size as the kind 0
                                    // parser above.
                                    if (receiverData.size >= 15 + headRef.element.size + tailRef.element.size) {
                                        val dataLen = receiverData[7 + headRef.element.size + tailRef.element.size]
                                        val offset = 8 + headRef.element.size + tailRef.element.size
                                        val hexStartIndex = receiverData[offset]
                                        val s = StringBuilder()
                                        for (i in 0 until minOf(dataLen.toInt(), receiverData.size - offset)) {
                                            val string = toHexByteUpper(receiverData[offset + i].toInt())
                                            s.append(string)
                                        }
                                        KLog.e("zhyApp", s)
                                        val startIndex = 9 + headRef.element.size + tailRef.element.size
                                        // Each byte is converted straight to lowercase hex here,
                                        // which gives the same result string as the kind 0 path.
                                        val rssi_f1 = toHexByteLower(receiverData[startIndex].toInt())
                                        val rssi_f2 = toHexByteLower(receiverData[startIndex + 1].toInt())
                                        val rssi_f3 = toHexByteLower(receiverData[startIndex + 2].toInt())
                                        val rssi_f4 = toHexByteLower(receiverData[startIndex + 3].toInt())
                                        val rssi_f5 = toHexByteLower(receiverData[startIndex + 4].toInt())
                                        val rssi_f6 = toHexByteLower(receiverData[startIndex + 5].toInt())
                                        resultRef.element = "$rssi_f1$rssi_f2$rssi_f3$rssi_f4$rssi_f5$rssi_f6"

                                        // The four bytes after the result go unchanged and in
                                        // order to setDeviceVersion, which requires the payload
                                        // size to exceed startIndex + 9.
                                        if (fragmentThree.interactionListener != null && receiverData.size > startIndex + 9) {
                                            val vf1 = toHexByteUpper(receiverData[startIndex + 6].toInt())
                                            val vf2 = toHexByteUpper(receiverData[startIndex + 7].toInt())
                                            val vf3 = toHexByteUpper(receiverData[startIndex + 8].toInt())
                                            val vf4 = toHexByteUpper(receiverData[startIndex + 9].toInt())
                                            (fragmentThree.interactionListener as NetConfigManagerActivity).setDeviceVersion(
                                                vf1, vf2, vf3, vf4
                                            )
                                        }
                                        // deviceModel takes the byte at startIndex + 7, the same
                                        // byte passed as vf2. It only needs the size to exceed
                                        // startIndex + 7, so it can be set even when
                                        // setDeviceVersion was skipped.
                                        if (receiverData.size > startIndex + 7) {
                                            fragmentThree.deviceModel = toHexByteUpper(receiverData[startIndex + 7].toInt())
                                        }
                                    }

                                    // 0xC0, length, head bytes, 0, 0xC1, length, tail bytes, 0
                                    val head = headRef.element
                                    val tail = tailRef.element
                                    // This builds the same frame as the kind 0 path but sends it
                                    // through apConfigSender with apConfigCallback.
                                    val command = ByteArray(head.size + 6 + tail.size)
                                    command[0] = 0xC0.toByte()
                                    command[1] = (head.size + 1).toByte()
                                    System.arraycopy(head, 0, command, 2, head.size)
                                    command[head.size + 3] = 0xC1.toByte()
                                    command[head.size + 4] = (tail.size + 1).toByte()
                                    System.arraycopy(tail, 0, command, head.size + 5, tail.size)
                                    fragmentThree.apConfigSender?.send(fragmentThree.apConfigCallback, command)
                                } else if (receiverData[0] == 0xD0.toByte()) {
                                    fragmentThree.onApConfigSuccess(resultRef.element, ssid, password)
                                } else {
                                    KLog.e(
                                        "zhyApp",
                                        "\u3010\u8bbe\u5907\u914d\u7f51\u3011 | ap config failed, get $receiverData, ssid:\u3010$ssid" + "\u3011 pwd:\u3010***" + "\u3011 \n"
                                    )
                                    LogUtils.writeLog("\u3010\u8bbe\u5907\u914d\u7f51\u3011 | ap config failed, get $receiverData, ssid:\u3010$ssid" + "\u3011 pwd:\u3010***" + "\u3011 \n")
                                    // configTimer is cancelled and cleared, and showConfigFail
                                    // then gets a reason string that tells bad socket data apart
                                    // from the null-callback case below.
                                    fragmentThree.configTimer?.cancel()
                                    fragmentThree.configTimer = null
                                    if (fragmentThree.interactionListener != null) {
                                        (fragmentThree.interactionListener as NetConfigManagerActivity).showConfigFail("apConfig socket data error")
                                    }
                                }
                            }
                        }
                    }
                } else {
                    KLog.e(
                        "zhyApp",
                        "\u3010\u8bbe\u5907\u914d\u7f51\u3011 | ap config failed, callback is null. ssid:\u3010$ssid" + "\u3011 pwd:\u3010***" + "\u3011 \n"
                    )
                    LogUtils.writeLog("\u3010\u8bbe\u5907\u914d\u7f51\u3011 | ap config failed, callback is null. ssid:\u3010$ssid" + "\u3011 pwd:\u3010***" + "\u3011 \n")
                    fragmentThree.configTimer?.cancel()
                    fragmentThree.configTimer = null
                    if (fragmentThree.interactionListener != null) {
                        (fragmentThree.interactionListener as NetConfigManagerActivity).showConfigFail("apConfig socket config failed")
                    }
                }
            }
        }
    }
}
