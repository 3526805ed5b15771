package iot.fragment

import ble.BleConnection
import com.socks.library.KLog
import com.utils.LogUtils

/**
 * The Bluetooth setup's events for NetConfigThreeBleFragment: once the device's link is ready the
 * Wi-Fi that the user chose (param1, param2) goes to the device; its status answers arrive
 * through androidx.activity.DeviceStatusRunnable kind 5, which reads [fragment].
 */
class NetConfigBleGattCallback(val fragment: NetConfigThreeBleFragment) {

    fun onGattPrepared(connection: BleConnection) {
        val log = "【蓝牙配网】 | gatt prepared, send wifi ${fragment.param1} \n"
        KLog.e("zhyApp", log)
        LogUtils.writeLog(log)
        connection.configure(fragment.param1.orEmpty(), fragment.param2.orEmpty())
    }
}
