/*
 * Two switch listeners turn a change in checked state into a socket command for one device. Each
 * one first drops the event when the double-click check reports a repeat for the device id.
 * Otherwise it writes kgstatus "01" for checked or "02" for unchecked on the shared device bean,
 * and only then sends. The first sends a switch command built from the device's address fields.
 * The second builds an F2 payload from the device's speed, model and temperature, and falls back
 * to a fixed payload when it cannot build one.
 */
package app.ui.listener

import android.widget.CompoundButton
import com.socks.library.KLog
import com.utils.DoubleClickChecker
import zhy.iot.SocketManager
import zhy.iot.adapter.DeviceItem
import zhy.iot.toHexShortUpper

class DeviceCheckListener(private val deviceItem: DeviceItem) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // A toggle rejected as a repeat sends nothing and leaves kgstatus unchanged, even though
        // the button has already changed state by the time this callback runs.
        if (!DoubleClickChecker.isDoubleClickByDefault(deviceItem.t.id)) {
            val protocolBean = deviceItem.t.protocolBean
            if (isChecked) {
                deviceItem.t.kgstatus = "01"
            } else {
                deviceItem.t.kgstatus = "02"
            }
            SocketManager.sender.sendSwitchCommand(
                deviceItem.t.macaddress,
                deviceItem.t.zj_type,
                deviceItem.t.type,
                deviceItem.t.subnum,
                deviceItem.t.fenlunum,
                deviceItem.t.id,
                isChecked
            )
        }
    }
}

class DeviceCheckListener2(val deviceItem: DeviceItem) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (!DoubleClickChecker.isDoubleClickByDefault(
                deviceItem.t.id
            )
        ) {
            if (isChecked) {
                deviceItem.t.kgstatus = "01"
            } else {
                deviceItem.t.kgstatus = "02"
            }
            // Default command only when speed, model and temperature are all missing
            if (deviceItem.t.speed.isNullOrBlank() && deviceItem.t.model.isNullOrBlank() && deviceItem.t.temperature.isNullOrBlank()) {
                if (isChecked) {
                    SocketManager.sender.sendCommandF2(
                        deviceItem.t.macaddress,
                        deviceItem.t.zj_type,
                        deviceItem.t.subnum,
                        "0201011061000200F0"
                    )
                } else {
                    SocketManager.sender.sendCommandF2(
                        deviceItem.t.macaddress,
                        deviceItem.t.zj_type,
                        deviceItem.t.subnum,
                        "0201011060000200F0"
                    )
                }
            } else {
                // The payload is the fixed prefix, then speed followed by "61" or "60", then "00"
                // followed by model, then the temperature part. For example, speed "02" and model
                // "01" while checked give "0261" and "0001". A blank but non-null speed or model
                // still reaches this path, because the check above passes only when all three
                // fields are missing.
                try {
                    val valueOfSpeed = "${deviceItem.t.speed!!}${if (isChecked) "61" else "60"}"
                    val valueOfModel = "00${deviceItem.t.model!!}"
                    val temperature = deviceItem.t.temperature
                    // The temperature is multiplied by ten before hex formatting, so "25" becomes
                    // 250. A null or empty temperature uses "00F0" instead.
                    val valueOfTemperature =
                        if (!temperature.isNullOrEmpty()) toHexShortUpper(
                            temperature.toInt() * 10
                        ) else "00F0"
                    val sendComend =
                        "020101$valueOfSpeed$valueOfModel$valueOfTemperature"
                    KLog.e("IotApp", sendComend)
                    SocketManager.sender.sendCommandF2(
                        deviceItem.t.macaddress,
                        deviceItem.t.zj_type,
                        deviceItem.t.subnum,
                        sendComend
                    )
                } catch (e: Exception) {
                    // Reached when speed or model is null (the !! throws) or when temperature is
                    // not an integer; the same fixed on and off payloads as in the all-missing
                    // case are sent instead.
                    if (isChecked) {
                        SocketManager.sender.sendCommandF2(
                            deviceItem.t.macaddress,
                            deviceItem.t.zj_type,
                            deviceItem.t.subnum,
                            "0201011061000200F0"
                        )
                    } else {
                        SocketManager.sender.sendCommandF2(
                            deviceItem.t.macaddress,
                            deviceItem.t.zj_type,
                            deviceItem.t.subnum,
                            "0201011060000200F0"
                        )
                    }
                    e.printStackTrace()
                }
            }
        }
    }
}
