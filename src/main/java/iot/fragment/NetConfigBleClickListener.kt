/*
 * Dialog button handler for the BLE network configuration screen. The action code fixed at
 * construction decides what happens, and the pressed button index is ignored. Codes 0 to 2 end
 * configuration through the listener, code 3 continues after success, codes 5, 7 and 9 restart the
 * BLE connect timer, and all other codes report a failure.
 */
package iot.fragment

import android.Manifest
import android.content.DialogInterface
import zhy.iot.R

class NetConfigBleClickListener(private val fragment: NetConfigThreeBleFragment, private val action: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (action) {
            0 -> {
                // Request code 101 covers the scan, advertise and connect permissions.
                // cancelConfig runs right after the request starts, without waiting for the
                // permission result.
                fragment.requestPermissions(
                    arrayOf(
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_ADVERTISE,
                        Manifest.permission.BLUETOOTH_CONNECT
                    ), 101
                )
                fragment.listener?.cancelConfig()
            }

            1 -> {
                fragment.listener?.cancelConfig()
            }

            2 -> {
                fragment.listener?.cancelConfig()
            }

            3 -> {
                // The subscription is disposed and cleared before onBleConfigSuccess runs, so the
                // old stream delivers no further events. Null params are passed as empty strings.
                fragment.subscription?.apply {
                    if (!this.isDisposed)
                        dispose()
                }
                fragment.subscription = null
                NetConfigThreeBleFragment.onBleConfigSuccess(
                    fragment,
                    fragment.pendingSsid,
                    fragment.param4.orEmpty(),
                    fragment.param1.orEmpty(),
                    fragment.param2.orEmpty()
                )
                NetConfigThreeBleFragment.startConfigTimer(fragment)
            }

            4 -> {
                fragment.listener?.showConfigFail(fragment.getString(R.string.config_smart_three_ble_time_too_long))
            }

            5 -> {
                fragment.startConnectBleTimer()
            }

            6 -> {
                fragment.listener?.showConfigFail(fragment.getString(R.string.config_smart_three_ble_error_trans))
            }

            7 -> {
                fragment.startConnectBleTimer()
            }

            8 -> {
                fragment.listener?.showConfigFail(fragment.getString(R.string.config_smart_three_ble_no_find))
            }

            9 -> {
                fragment.startConnectBleTimer()
            }

            else -> {
                fragment.listener?.showConfigFail(fragment.getString(R.string.config_smart_three_ble_no_find))
            }
        }
    }
}
