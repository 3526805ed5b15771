/*
 * Keeps one Bluetooth setup link's GATT handle and its chosen characteristics, which only the GATT
 * callback sets, and writes go through them. Control runs from connect to service discovery, then
 * to an optional write of the notification descriptor. Only after that does gattCallback hear
 * onGattPrepared on the main thread. Writes made before discovery are dropped, so callers should
 * wait for that event. Status notifications are parsed in the callback and posted to the main
 * thread as DeviceStatusResponse values.
 */
package ble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.activity.DeviceStatusRunnable
import bledata.DeviceStatusResponse
import iot.fragment.NetConfigBleGattCallback
import org.json.JSONObject
import java.util.UUID

/**
 * The state of one Bluetooth setup link (BleConnection): the device, its GATT link and the app's
 * callbacks. [bluetoothCallback] is the link's GATT callback: it hands every event to
 * [connectCallback], finds the device's setup characteristic, tells [gattCallback] once the link
 * is ready, and passes each status answer of the device (JSON with the fields of
 * DeviceStatusResponse, "status" 0 for success) to the main thread (androidx.activity.DeviceStatusRunnable kind 5).
 */
class NetConfigState(val context: Context, val device: BluetoothDevice, val bleConnection: BleConnection) {
    var connectCallback: BluetoothGattCallback? = null
    var gattCallback: NetConfigBleGattCallback? = null

    /** Not null while the link may be opened; BleConnection.close clears it. */
    var setup: Any? = Any()
    /**
     * Set by onConnectionStateChange on connect and cleared by BleConnection.okCloseGatt; write
     * does nothing while it is null.
     */
    var gatt: BluetoothGatt? = null
    /**
     * The first characteristic, across all services, that allows a write with or without response;
     * it stays null until discovery finds one.
     */
    private var characteristic: BluetoothGattCharacteristic? = null
    private val main = Handler(Looper.getMainLooper())

    /**
     * Both lookups return silently, so a write before discovery, or to a device without a writable
     * characteristic, is lost with no error.
     */
    fun write(data: ByteArray) {
        val gatt = gatt ?: return
        val target = characteristic ?: return
        // WRITE_TYPE_DEFAULT asks for a write with response.
        target.writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
        @Suppress("DEPRECATION")
        target.value = data
        @Suppress("DEPRECATION")
        gatt.writeCharacteristic(target)
    }

    val bluetoothCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            connectCallback?.onConnectionStateChange(gatt, status, newState)
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                this@NetConfigState.gatt = gatt
                gatt.discoverServices()
            }
        }

        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
            connectCallback?.onMtuChanged(gatt, mtu, status)
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            connectCallback?.onServicesDiscovered(gatt, status)
            // Flattens every service's characteristics, so both picks below take the first match
            // in discovery order.
            val all = gatt.services.flatMap { it.characteristics }
            characteristic = all.firstOrNull {
                it.properties and (BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0
            }
            // True only when the descriptor write was queued; readiness then waits for
            // onDescriptorWrite.
            var pending = false
            all.firstOrNull { it.properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY != 0 }?.let { notify ->
                gatt.setCharacteristicNotification(notify, true)
                notify.getDescriptor(CLIENT_CONFIG)?.let {
                    @Suppress("DEPRECATION")
                    it.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                    @Suppress("DEPRECATION")
                    pending = gatt.writeDescriptor(it)
                }
            }
            val callback = gattCallback
            // With no notifiable characteristic or no 0x2902 descriptor, pending stays false and
            // the link counts as ready at once. With a queued write, readiness is announced from
            // onDescriptorWrite instead.
            if (!pending && characteristic != null && callback != null) main.post { callback.onGattPrepared(bleConnection) }
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            connectCallback?.onDescriptorWrite(gatt, descriptor, status)
            val callback = gattCallback
            // Only the descriptor's UUID is checked, so any write status is reported as ready.
            if (descriptor.uuid == CLIENT_CONFIG && characteristic != null && callback != null) main.post { callback.onGattPrepared(bleConnection) }
        }

        @Deprecated("Deprecated in Java")
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            @Suppress("DEPRECATION")
            val json = try {
                // A null value or text that is not a JSON object drops the notification without a
                // report.
                JSONObject(String(characteristic.value ?: return))
            } catch (e: Exception) {
                return
            }
            // Missing fields keep the same sentinels as DeviceStatusResponse's defaults, and empty
            // strings become null.
            val response = DeviceStatusResponse().apply {
                opMode = json.optInt("opMode", -1)
                stationState = json.optInt("stationState", -1)
                reasonCode = json.optInt("reasonCode", -1)
                rssi = json.optInt("rssi", -1000)
                maxRetry = json.optInt("maxRetry", -1)
                stationBssid = json.optString("stationBssid").ifEmpty { null }
                stationSsid = json.optString("stationSsid").ifEmpty { null }
                softApSecurity = json.optInt("softApSecurity", -1)
                softApSsid = json.optString("softApSsid").ifEmpty { null }
                softApChannel = json.optInt("softApChannel", -1)
                softApMaxConnection = json.optInt("softApMaxConnection", -1)
                softApCurrentConnection = json.optInt("softApCurrentConnection", -1)
            }
            // A missing "status" is passed on as -1.
            main.post(DeviceStatusRunnable(json.optInt("status", -1), 5, this@NetConfigState, response))
        }
    }

    companion object {
        /**
         * The standard Client Characteristic Configuration descriptor, whose write turns
         * notifications on.
         */
        private val CLIENT_CONFIG: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    }
}
