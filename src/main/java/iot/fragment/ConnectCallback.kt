package iot.fragment

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothProfile
import com.socks.library.KLog

/**
 * The GATT events of NetConfigThreeBleFragment's device link. Kind 0 follows a BleConnection
 * (which writes the Wi-Fi itself) and only tells the fragment whether the device is connected;
 * kind 1 follows the fragment's own link to a device that takes the Wi-Fi as JSON: it finds the
 * writable characteristic once the MTU is agreed, and the config timer then writes to it.
 */
class ConnectCallback(private val fragment: NetConfigThreeBleFragment, private val kind: Int) : BluetoothGattCallback() {

    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
        KLog.e("zhyApp", "ble connection state $newState status $status kind $kind")
        fragment.connectingBle = newState == BluetoothProfile.STATE_CONNECTED
        if (kind == 1 && newState == BluetoothProfile.STATE_CONNECTED) fragment.gatt = gatt
    }

    override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
        if (kind == 1) gatt.discoverServices()
    }

    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
        if (kind != 1) return
        fragment.gattCharacteristic = gatt.services.flatMap { it.characteristics }.firstOrNull {
            it.properties and (BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0
        }
        fragment.scanning = fragment.gattCharacteristic != null
    }
}
