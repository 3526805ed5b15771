/*
 * Runs one of four jobs picked by kind, with receiver and argument cast to the types that job
 * expects. Kind 5 handles a Bluetooth device status response during network setup: it reports
 * success to the setup fragment when the device joined the requested network, then logs a readable
 * summary of the station and SoftAP state. Kinds 6, 7 and any other kind step a shared Ref.IntRef
 * progress value toward value in tens, once a second, pushing each step to a curtain activity's UI
 * until the target is reached, the device's reported position passes it, or the activity's flag
 * ends the loop.
 */
package androidx.activity

import ble.NetConfigState
import bledata.DeviceStatusResponse
import com.socks.library.KLog
import com.utils.LogUtils
import kotlin.jvm.internal.Ref
import app.iot.activity.CurtainImageRunnable
import app.iot.activity.DeviceCommonActivity
import app.iot.activity.DeviceCurtain2Activity
import app.iot.activity.DeviceDreamCurtainActivity
import app.iot.activity.DeviceGroupCurtainActivity
import iot.fragment.NetConfigThreeBleFragment

/**
 * receiver and argument are untyped; each branch of run casts them, so a kind paired with the
 * wrong objects fails with ClassCastException.
 */
class DeviceStatusRunnable(
    @JvmField val value: Int,
    @JvmField val kind: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?
) : Runnable {

    /**
     * Reorders its arguments so the progress holder lands in receiver and the activity in
     * argument; the activity must be the subclass that the kind's branch casts to.
     */
    constructor(value: Int, ref: Ref.IntRef, activity: DeviceCommonActivity<*>, kind: Int) :
        this(value, kind, ref, activity)

    override fun run() {
        // Any kind other than 5, 6 or 7 falls to the group curtain branch.
        when (kind) {
            5 -> {
                val state = receiver as NetConfigState
                val callback = state.gattCallback
                // Without a GATT callback nothing is reported or logged.
                if (callback != null) {
                    val conn = state.bleConnection
                    val fragment = callback.fragment
                    val device = argument as DeviceStatusResponse
                    // Success needs value 0 and a reported station ssid equal to the Wi-Fi sent; the
                    // GATT is closed before success is reported.
                    if (value == 0) {
                        if (device.stationSsid == fragment.param1) {
                            // conn may be null, in which case no close happens but success is
                            // still reported.
                            conn?.okCloseGatt()
                            // Null fragment fields are passed as empty strings.
                            NetConfigThreeBleFragment.onBleConfigSuccess(
                                fragment,
                                fragment.pendingSsid,
                                fragment.param4.orEmpty(),
                                fragment.param1.orEmpty(),
                                fragment.param2.orEmpty()
                            )
                        }
                    }
                    val sb = StringBuilder().apply {
                        append("OpMode: ")
                        // An opMode outside 0..3 leaves the mode text blank before the newline.
                        when (device.opMode) {
                            0 -> append("NULL")
                            1 -> append("Station")
                            2 -> append("SoftAP")
                            3 -> append("Station/SoftAP")
                        }
                        append('\n')
                        // Mode 3 is both station and SoftAP, so it gets this section and the
                        // SoftAP one below.
                        if (device.opMode == 1 || device.opMode == 3) {
                            when (device.stationState) {
                                0 -> append("Station connect Wi-Fi now, got IP\n")
                                3 -> append("Station connect Wi-Fi now, no IP found\n")
                                1 -> {
                                    append("Station disconnect Wi-Fi now\n")
                                    val reasonCode = device.reasonCode
                                    val rssi = device.rssi
                                    // Codes outside 0..24, 53 and 200..207, and RSSI outside
                                    // -127..127, print as N/A.
                                    this.append("Reason code: ")
                                        .append(
                                            if (reasonCode in 0..24
                                                || reasonCode == 53
                                                || reasonCode in 200..207) {
                                                reasonCode
                                            } else "N/A"
                                        ).append(", Rssi: ")
                                        .append(
                                            if (rssi in -127..127) {
                                                rssi
                                            } else "N/A"
                                        ).append("\n")
                                    // Codes 201 and 205 get their own line whatever the RSSI;
                                    // otherwise a valid RSSI below -60 is blamed before a wrong
                                    // password, so code 15 with RSSI -70 prints RSSI IS TOO LOW
                                    // and code 15 with RSSI -50 prints WRONG PASSWORD.
                                    when (reasonCode) {
                                        201 -> append("NO AP FOUND\n")
                                        205 -> append("AP IN BLACKLIST, PLEASE RETRY\n")
                                        else -> if (rssi in -127..127) {
                                            if (rssi < -60) {
                                                append("RSSI IS TOO LOW\n")
                                            } else if (reasonCode == 15 || reasonCode == 204) {
                                                append("WRONG PASSWORD\n")
                                            }
                                        }
                                    }
                                }

                                else -> {
                                    // Any state other than 0, 1 or 3 counts as still connecting; a
                                    // maxRetry of -1 prints as N/A.
                                    append("Station is connecting WiFi now\n").append("Max Retry is ")
                                    if (device.maxRetry == -1) {
                                        append("N/A\n")
                                    } else {
                                        append(device.maxRetry).append("\n")
                                    }
                                }
                            }
                            if (device.stationBssid != null) {
                                append("Station connect Wi-Fi bssid: ")
                                    .append(device.stationBssid).append('\n')
                            }
                            if (device.stationSsid != null) {
                                append("Station connect Wi-Fi ssid: ")
                                    .append(device.stationSsid).append('\n')
                            }
                            if (device.stationPassword != null) {
                                // the password itself is not written to the log
                                append("Station connect Wi-Fi password: ")
                                    .append("******").append('\n')
                            }
                        }
                        if (device.opMode == 2 || device.opMode == 3) {
                            when (device.softApSecurity) {
                                0 -> append("SoftAP security: OPEN\n")
                                1 -> append("SoftAP security: WEP\n")
                                2 -> append("SoftAP security: WPA\n")
                                3 -> append("SoftAP security: WPA2\n")
                                4 -> append("SoftAP security: WPA/WPA2\n")
                            }
                            if (device.softApSsid != null) {
                                append("SoftAP ssid: ")
                                    .append(device.softApSsid).append('\n')
                            }
                            if (device.softApPassword != null) {
                                // the password itself is not written to the log
                                append("SoftAP password: ")
                                    .append("******").append('\n')
                            }
                            // Negative channel and current-connection counts, and a max connection
                            // of zero or less, are treated as unset and skipped.
                            if (device.softApChannel >= 0) {
                                append("SoftAP channel: ")
                                    .append(device.softApChannel).append('\n')
                            }
                            if (device.softApMaxConnection > 0) {
                                append("SoftAP max connection: ")
                                    .append(device.softApMaxConnection).append('\n')
                            }
                            if (device.softApCurrentConnection >= 0) {
                                append("SoftAP current connection: ")
                                    .append(device.softApCurrentConnection).append('\n')
                            }
                        }
                    }
                    // The same text goes to the console log and to the log file.
                    val message = "【蓝牙配网】 | onDeviceStatusResponse: $sb \n"
                    KLog.e("exampleTag", message)
                    LogUtils.writeLog(message)
                }
            }

            6 -> {
                // The caller holding this Ref.IntRef sees each step, including the last one
                // reached when the loop is broken off.
                val progress = receiver as Ref.IntRef
                val activity = argument as DeviceCurtain2Activity
                // A target equal to the current progress takes the downward branch, whose loop
                // then does not run.
                if (value > progress.element) {
                    while (progress.element < value) {
                        // Sleeps a second per step, so running this on the main thread would
                        // freeze the UI for the whole sweep.
                        Thread.sleep(1000)
                        // Steps are not clamped: from 20 toward 55 progress goes 30, 40, 50, 60
                        // and stops at 60, unless the reported position reaches 55 first and snaps
                        // it to 55.
                        progress.element += 10
                        val intPos =
                            activity.deviceBean?.jindu?.toInt(16) ?: 0
                        if (intPos >= value) {
                            progress.element = value
                        }
                        activity.updateProgressUi(progress.element)
                        // The flag is checked only after the sleep and the UI update, so once the
                        // loop is entered at least one step runs.
                        if (activity.isSending) {
                            break
                        }
                    }
                } else {
                    while (progress.element > value) {
                        Thread.sleep(1000)
                        progress.element -= 10
                        val intPos =
                            activity.deviceBean?.jindu?.toInt(16) ?: 0
                        // With no reported position the 0 here is at or below any non-negative
                        // target, so the first downward step snaps straight to the target.
                        if (intPos <= value) {
                            progress.element = value
                        }
                        activity.updateProgressUi(progress.element)
                        if (activity.isSending) {
                            break
                        }
                    }
                }
            }

            7 -> {
                val progress = receiver as Ref.IntRef
                // Same stepping as kind 6, but stopped by isMoving.
                val activity = argument as DeviceDreamCurtainActivity
                if (value > progress.element) {
                    while (progress.element < value) {
                        Thread.sleep(1000)
                        progress.element += 10
                        val intPos =
                            activity.deviceBean?.jindu?.toInt(16) ?: 0
                        if (intPos >= value) {
                            progress.element = value
                        }
                        // This branch posts each step to the UI thread itself through
                        // runOnUiThread.
                        activity.runOnUiThread(CurtainImageRunnable(progress.element, activity, 1))
                        if (activity.isMoving) {
                            break
                        }
                    }
                } else {
                    while (progress.element > value) {
                        Thread.sleep(1000)
                        progress.element -= 10
                        val intPos =
                            activity.deviceBean?.jindu?.toInt(16) ?: 0
                        if (intPos <= value) {
                            progress.element = value
                        }
                        activity.runOnUiThread(CurtainImageRunnable(progress.element, activity, 1))
                        if (activity.isMoving) {
                            break
                        }
                    }
                }
            }

            else -> {
                // Same stepping as kind 6, stopped by threadRunning instead of isSending.
                val progress = receiver as Ref.IntRef
                val activity = argument as DeviceGroupCurtainActivity
                if (value > progress.element) {
                    while (progress.element < value) {
                        Thread.sleep(1000)
                        progress.element += 10
                        val intPos =
                            activity.deviceBean?.jindu?.toInt(16) ?: 0
                        if (intPos >= value) {
                            progress.element = value
                        }
                        activity.setProgressOnUi(progress.element)
                        if (activity.threadRunning) {
                            break
                        }
                    }
                } else {
                    while (progress.element > value) {
                        Thread.sleep(1000)
                        progress.element -= 10
                        val intPos =
                            activity.deviceBean?.jindu?.toInt(16) ?: 0
                        if (intPos <= value) {
                            progress.element = value
                        }
                        activity.setProgressOnUi(progress.element)
                        if (activity.threadRunning) {
                            break
                        }
                    }
                }
            }
        }
    }
}
