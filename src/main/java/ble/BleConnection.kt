package ble

import android.bluetooth.BluetoothDevice
import android.content.Context
import org.json.JSONObject

/**
 * The Bluetooth setup client of one device (the device's side is outside this app): it keeps the
 * GATT link in [state] (the caller opens it), tells the app's callbacks of the link's events,
 * writes the Wi-Fi that the device is to join ([configure]) and hands the device's status answers
 * on.
 */
class BleConnection(context: Context, device: BluetoothDevice?) {
    val state = NetConfigState(context.applicationContext, requireNotNull(device), this)

    /** Sends the Wi-Fi's name and password to the device as {"ssid":..., "password":...}. */
    fun configure(ssid: String, password: String) {
        state.write(JSONObject().put("ssid", ssid).put("password", password).toString().toByteArray())
    }

    /** Ends the link once the device reported that it joined the Wi-Fi. */
    fun okCloseGatt() {
        state.gatt?.disconnect()
        state.gatt?.close()
        state.gatt = null
    }

    fun disconnect() {
        state.gatt?.disconnect()
    }

    /** Ends the link for good: it cannot be opened again. */
    fun close() {
        synchronized(state) { state.setup = null }
        okCloseGatt()
    }
}
