/*
 * Drives a 20-second, once-a-second watchdog for a BLE network-setup flow, using the fragment's
 * progress bar as the tick counter. Each tick bumps the bar by one, then acts on
 * fragment.configStep: step -1 restarts the BLE scan at set ticks, step 0 stops scanning and
 * retries the GATT connection, and step 1 hands off to the fragment's config timer. In steps -1
 * and 0, a bar at 18 shows a retry-or-cancel dialog and ends the timer. At 20, any step ends it
 * through fragment.connectTimer. The scanner, GATT handles, callbacks and pending values all live
 * on the fragment and are replaced here.
 */
package iot.fragment

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanSettings
import android.os.CountDownTimer

import ble.BleConnection
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.socks.library.KLog

import androidx.compose.foundation.TextJoiner
import com.utils.LogUtils
import zhy.iot.R
import zhy.iot.toHexByteLower

/**
 * CountDownTimer(20000, 1000) calls onTick about once a second for 20 seconds; if the bar starts
 * at 0, one step per tick brings it to 18 around the eighteenth tick.
 */
class ScanCountdownTimer(val fragment: NetConfigThreeBleFragment) :
    CountDownTimer(20000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        val mBinding = fragment.binding
        val i = mBinding.progressBar.progress + 1
        mBinding.progressBar.setProgressWithAnimation(i)
        // The animation has only just started, so read back the bar's current value
        val progress = mBinding.progressBar.progress
        // Progress and step are joined with no separator only for the log, so progress 5.0 in step
        // -1 logs as 5.0-1.
        val filed = "${progress}${fragment.configStep}"
        KLog.e("", filed)
        // This check comes before the step switch, so at 20 or more no step logic runs on that
        // tick and the timer held in fragment.connectTimer is ended.
        if (progress >= 20f) {
            fragment.connectTimer?.onFinish()
        } else when (fragment.configStep) {
            -1 -> {
                // 18 sits below the end threshold of 20, so the no-device dialog appears before
                // the timer would end by itself. It cannot be dismissed by tapping outside, and
                // its buttons pass codes 7 and 8 to NetConfigBleClickListener.
                if (progress.toInt() >= 18) {
                    MaterialAlertDialogBuilder(fragment.attachedContext)
                        .setCancelable(false)
                        .setTitle(fragment.getString(R.string.tip))
                        .setMessage(fragment.getString(R.string.config_smart_three_ble_no_find))
                        .setPositiveButton(
                            R.string.config_fail_retry,
                            NetConfigBleClickListener(
                                fragment,
                                7
                            )
                        )
                        .setNegativeButton(
                            R.string.is_cancel,
                            NetConfigBleClickListener(
                                fragment,
                                8
                            )
                        )
                        .create()
                        .show()
                    // onFinish cancels and clears fragment.connectTimer, and returning skips the
                    // scan restart on this tick.
                    onFinish()
                    return
                }
                // The scan is restarted only on ticks 1, 5 and 9; for example, progress 5 runs
                // this block, while 6 to 8 do nothing in step -1.
                if (progress
                        .toInt() == 1 || progress.toInt() == 5 || progress.toInt() == 9
                ) {
                    val log = TextJoiner.numberBetween(progress.toInt(), "", " \n")
                    KLog.e("", log)
                    LogUtils.writeLog(log)
                    // The manager is looked up again on each restart and cast with as?, so a
                    // lookup that yields another type leaves it null and the safe calls below skip
                    // every scanner call.
                    fragment.bluetoothManager =
                        fragment.attachedContext.applicationContext.getSystemService("") as? BluetoothManager
                    // Any open connection and GATT link are closed before scanning, so a fresh
                    // scan does not run alongside a stale link.
                    fragment.bleConnection?.close()
                    fragment.bleConnection = null
                    fragment.gatt?.disconnect()
                    fragment.gatt?.close()
                    // Stopping with the same callback first keeps one scan registered against
                    // bleCallback; the new scan has no filter and uses SCAN_MODE_LOW_LATENCY.
                    fragment.bluetoothManager?.getAdapter()?.getBluetoothLeScanner()
                        ?.stopScan(fragment.bleCallback)
                    fragment.bluetoothManager?.getAdapter()?.getBluetoothLeScanner()
                        ?.startScan(
                            null, ScanSettings.Builder()
                                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(),
                            fragment.bleCallback
                        )
                }
            }
            0 -> {
                // In step 0 the scan is stopped on every tick; the connection attempts below work
                // from the device already held in fragment.scanResult.
                fragment.bluetoothManager?.getAdapter()?.getBluetoothLeScanner()
                    ?.stopScan(fragment.bleCallback)
                // This uses the same cutoff as step -1, but the dialog's buttons pass codes 9 and
                // 10 instead of 7 and 8.
                if (progress.toInt() >= 18) {
                    MaterialAlertDialogBuilder(fragment.attachedContext)
                        .setCancelable(false)
                        .setTitle(fragment.getString(R.string.tip))
                        .setMessage(fragment.getString(R.string.config_smart_three_ble_no_find))
                        .setPositiveButton(
                            R.string.config_fail_retry,
                            NetConfigBleClickListener(
                                fragment,
                                9
                            )
                        )
                        .setNegativeButton(
                            R.string.is_cancel,
                            NetConfigBleClickListener(
                                fragment,
                                10
                            )
                        )
                        .create()
                        .show()
                    onFinish()
                    return
                } else if (progress
                        .toInt() == 3 || progress.toInt() == 9 || progress.toInt() == 15
                ) {
                    // Reconnection runs only on ticks 3, 9 and 15, six ticks apart, so each
                    // attempt gets several seconds before the next.
                    val log = TextJoiner.numberBetween(progress.toInt(), "", " \n")
                    KLog.e("", log)
                    LogUtils.writeLog(log)
                    // With an empty param4 the fragment connects directly through connectGatt with
                    // connectCallback over LE; otherwise it goes through a new BleConnection.
                    if (fragment.param4 == "") {
                        // The old GATT link is disconnected and closed before it is replaced, so
                        // handles are not left open across retries.
                        fragment.gatt?.disconnect()
                        fragment.gatt?.close()
                        fragment.gatt = fragment.scanResult?.device?.connectGatt(
                            fragment.attachedContext.applicationContext,
                            false,
                            fragment.connectCallback,
                            BluetoothDevice.TRANSPORT_LE
                        )
                        try {
                            fragment.scanResult?.device?.name
                            fragment.scanResult?.scanRecord?.bytes
                        } catch (e: Exception) {
                        }
                    } else {
                        // The previous BleConnection is closed and nulled first; the new one is
                        // bound to the same scanned device and given timeoutCallback and
                        // scanCallback before its GATT link is opened.
                        fragment.bleConnection?.close()
                        fragment.bleConnection = null
                        fragment.bleConnection = BleConnection(
                            fragment.attachedContext.applicationContext,
                            fragment.scanResult?.device
                        )
                        fragment.bleConnection?.state?.connectCallback =
                            fragment.timeoutCallback
                        if (fragment.bleConnection != null) {
                            fragment.bleConnection!!.state.gattCallback = fragment.scanCallback
                        }
                        // Open the GATT connection of the new BLE connection
                        val connection = fragment.bleConnection
                        if (connection != null) {
                            val state = connection.state
                            // The state object is locked while its gatt is assigned. A missing
                            // setup throws IllegalStateException before any connection is made,
                            // and since this is outside the try below, the exception leaves
                            // onTick.
                            synchronized(state) {
                                if (state.setup == null) {
                                    throw IllegalStateException("")
                                }
                                state.gatt = state.device.connectGatt(
                                    state.context,
                                    false,
                                    state.bluetoothCallback,
                                    BluetoothDevice.TRANSPORT_LE
                                )
                            }
                        }
                        try {
                            fragment.scanResult?.device?.name
                            val record = fragment.scanResult?.scanRecord?.bytes
                            val sb = StringBuilder()
                            // Bytes 25 through 30 of the raw scan record are appended in order,
                            // each through toHexByteLower. A record too short for these indexes
                            // throws, and the catch leaves pendingSsid unchanged.
                            sb.append(record?.get(25)?.toHexByteLower())
                                .append(record?.get(26)?.toHexByteLower())
                                .append(record?.get(27)?.toHexByteLower())
                                .append(
                                    record?.get(28)?.toHexByteLower()
                                )
                                .append(record?.get(29)?.toHexByteLower())
                                .append(
                                    record?.get(30)?.toHexByteLower()
                                )
                            fragment.pendingSsid = sb.toString()
                            if (fragment.param4 == "") {
                                fragment.pendingSsid = fragment.pendingPassword
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
                // This runs on every step-0 tick that did not return, so once connectingBle is set
                // the flow moves to step 1, marks scanning off and asks the GATT link for a
                // 512-byte MTU.
                if (fragment.connectingBle) {
                    fragment.configStep = 1
                    fragment.scanning = (false)
                    fragment.gatt?.requestMtu(512)
                }
            }
            1 -> {
                // Step 1 starts the fragment's config timer first and then calls onFinish on
                // fragment.connectTimer, so the handoff happens on the first step-1 tick.
                NetConfigThreeBleFragment.startConfigTimer(fragment)
                fragment.connectTimer?.onFinish()
            }
        }
    }

    /**
     * Cancels the timer stored in fragment.connectTimer and clears the field, so later onFinish
     * calls made through that field do nothing.
     */
    override fun onFinish() {
        fragment.connectTimer?.cancel()
        fragment.connectTimer = null
    }
}
