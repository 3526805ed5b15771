/*
 * Four checked-change listeners for device settings. Three of them send a switch command for one
 * device over the socket once the double-click check passes, after first writing kgstatus "01" or
 * "02" to the shared bean. These three differ only in which host type they pair with a matched
 * protocol order number. The fourth stores an infrared preference: it turns the preference on only
 * when the phone has an IR emitter, and otherwise shows a dialog that cannot be cancelled.
 */
package app.ui.listener

import android.hardware.ConsumerIrManager
import android.widget.CompoundButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.kyleduo.switchbutton.SwitchButton
import com.utils.DoubleClickChecker
import com.utils.SpUtils
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceSettingActivity
import app.iot.activity.DeviceSettingDialogListener
import zhy.iot.adapter.DeviceItem
import zhy.iot.toHexByteUpper

class DeviceSwitchListener(private val item: DeviceItem, private val sb: SwitchButton) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // A toggle rejected as a repeat sends nothing and leaves kgstatus as it was.
        if (!DoubleClickChecker.isDoubleClickByDefault(
                item.t.id
            )
        ) {
            val protocolBean = item.t.protocolBean
            if (isChecked) {
                item.t.kgstatus = "01"
            } else {
                item.t.kgstatus = "02"
            }
            // If there is a protocolBean and its order_number equals the device
            // subnum passes, the protocol's host_type and order_number are sent. Otherwise the
            // device's zj_type and subnum are sent.
            if (protocolBean != null && protocolBean.order_number.equals(item.t.subnum, false)) {
                // The order-number comparison is case-sensitive. The on/off value sent is read
                // from sb.isChecked rather than from the isChecked argument, and the item's view
                // type is passed as a hex byte.
                SocketManager.sender.sendSwitchCommand(
                    item.t.macaddress,
                    protocolBean.host_type,
                    toHexByteUpper(item.itemType),
                    protocolBean.order_number,
                    item.t.fenlunum,
                    item.t.id,
                    sb.isChecked
                )
            } else {
                SocketManager.sender.sendSwitchCommand(
                    item.t.macaddress,
                    item.t.zj_type,
                    toHexByteUpper(item.itemType),
                    item.t.subnum,
                    item.t.fenlunum,
                    item.t.id,
                    sb.isChecked
                )
            }
        }
    }
}

class DeviceSwitchListener2(private val devItem: DeviceItem, private val sbv: SwitchButton) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (!DoubleClickChecker.isDoubleClickByDefault(
                devItem.t.id
            )
        ) {
            if (isChecked) {
                devItem.t.kgstatus = "01"
            } else {
                devItem.t.kgstatus = "02"
            }
            val protocolBean = devItem.t.protocolBean
            // In this listener both branches send the device's own zj_type; a matched protocol
            // bean supplies only the order number.
            if (protocolBean != null && protocolBean.order_number.equals(devItem.t.subnum, false)) {
                SocketManager.sender.sendSwitchCommand(
                    devItem.t.macaddress,
                    devItem.t.zj_type,
                    toHexByteUpper(devItem.itemType),
                    protocolBean.order_number,
                    devItem.t.fenlunum,
                    devItem.t.id,
                    sbv.isChecked
                )
            } else {
                SocketManager.sender.sendSwitchCommand(
                    devItem.t.macaddress,
                    devItem.t.zj_type,
                    toHexByteUpper(devItem.itemType),
                    devItem.t.subnum,
                    devItem.t.fenlunum,
                    devItem.t.id,
                    sbv.isChecked
                )
            }
        }
    }
}

class DeviceSwitchListener3(private val devit: DeviceItem, private val sbvs: SwitchButton) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (!DoubleClickChecker.isDoubleClickByDefault(
                devit.t.id
            )
        ) {
            val protocolBean = devit.t.protocolBean
            if (isChecked) {
                devit.t.kgstatus = "01"
            } else {
                devit.t.kgstatus = "02"
            }
            // Follows the same host-type choice as DeviceSwitchListener, with the on/off value
            // taken from sbvs.isChecked.
            if (protocolBean != null && protocolBean.order_number.equals(devit.t.subnum, false)) {
                SocketManager.sender.sendSwitchCommand(
                    devit.t.macaddress,
                    protocolBean.host_type,
                    toHexByteUpper(devit.itemType),
                    protocolBean.order_number,
                    devit.t.fenlunum,
                    devit.t.id,
                    sbvs.isChecked
                )
            } else {
                SocketManager.sender.sendSwitchCommand(
                    devit.t.macaddress,
                    devit.t.zj_type,
                    toHexByteUpper(devit.itemType),
                    devit.t.subnum,
                    devit.t.fenlunum,
                    devit.t.id,
                    sbvs.isChecked
                )
            }
        }
    }
}

class DeviceSwitchListener4(
    private val consumerIrManager: ConsumerIrManager,
    private val activity: DeviceSettingActivity
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            // The preference is written as true only when an IR emitter exists. With no emitter,
            // no value is stored and a dialog is shown instead; its positive button hands off to
            // DeviceSettingDialogListener with 8.
            if (consumerIrManager.hasIrEmitter()) {
                SpUtils.putValue(null, "InfraredUse", true)
            } else {
                // Because setCancelable(false) is set, the dialog can be dismissed only through
                // its positive button.
                MaterialAlertDialogBuilder(activity).setCancelable(false)
                    .setTitle(activity.getString(R.string.tip))
                    .setMessage(activity.getString(R.string.not_support_infrared))
                    .setPositiveButton(
                        activity.getString(R.string.is_yes),
                        DeviceSettingDialogListener(activity, 8)
                    )
                    .create().show()
            }
        } else {
            // Unchecking always stores false, whether or not an emitter exists.
            SpUtils.putValue(null, "InfraredUse", false)
        }
    }
}
