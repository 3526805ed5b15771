/*
 * Binds a nearby scanned device row, deriving its type from the scan name and labelling the
 * protocol as WIFI or BLE from configType.
 */
package zhy.iot.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import zhy.iot.R
import zhy.iot.isTsbluCode
import zhy.iot.bean.DeviceFactory
import zhy.iot.bean.NearDeviceBean

class AddNearDeviceAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_add_near_device) {
    override fun convert(helper: BaseViewHolder, item: Any) {
        val data = item as NearDeviceBean
        // Cleared first because the protocol label is set only for some cases below, so a recycled
        // holder must not keep an old value.
        helper.setText(R.id.tv_protocol, "")
        // This exact scan name gets a generic unknown-device row and returns early, skipping the
        // type parsing below, which it may not fit.
        if (data.deviceScanName == "zhy1203") {
            helper.setText(R.id.tv_device_title, R.string.device)
            helper.setText(R.id.tv_device_subtitle, data.deviceScanName)
            helper.setImageResource(R.id.iv_device_logo, R.drawable.device_unknow)
            helper.setText(R.id.tv_protocol, "WIFI")
            return
        }
        // The type code is characters 7 and 8 of the scan name, so "abcdefg3Axx" gives "3A"; names
        // shorter than nine characters make substring throw.
        val deviceType =  data.deviceScanName.substring(7, 9)
        val device = DeviceFactory.getDevice(deviceType)
        helper.setText(R.id.tv_device_title, device.getName(mContext))
        helper.setText(R.id.tv_device_subtitle, data.deviceScanName)
        helper.setImageResource(R.id.iv_device_logo, device.img)
        if(data.configType==5){
            helper.setText(R.id.tv_protocol, "WIFI")
        }
        if(data.configType==7){
            helper.setText(R.id.tv_protocol, "BLE")
            // For BLE scan names that pass isTsbluCode, the title and logo are replaced with those
            // of type "7F", overriding the type parsed above.
            if (data.deviceScanName.isTsbluCode()) {
                val deviceT = DeviceFactory.getDevice("7F")
                helper.setText(R.id.tv_device_title, deviceT.getName(mContext))
                helper.setText(R.id.tv_device_subtitle, data.deviceScanName)
                helper.setImageResource(R.id.iv_device_logo, deviceT.img)
            }
        }
    }
}
