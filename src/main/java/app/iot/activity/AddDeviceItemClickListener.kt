/*
 * Routes a tap in the add-device list to the matching setup screen. The `type` given at
 * construction picks the mode. With 0, the rows are scanned `NearDeviceBean`s, and the scan name
 * decides the route. With any other value, the rows are type-key strings, and each key selects a
 * `NetConfigManagerActivity` mode or a dedicated screen. Taps in mode 0 pass 2 as the last `start`
 * argument, and taps in the other mode pass 10.
 */
package app.iot.activity

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ipcamera.util.CameraV2SearchDeviceActivity
import java.io.Serializable
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.bean.NearDeviceBean

class AddDeviceItemClickListener(
    val activity: AddDeviceActivity,
    val type: Int,
) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when(this.type) {
            0 -> {
                val bean = adapter.getItem(position) as NearDeviceBean
                if (bean.deviceScanName == "") {
                    // A bean with an empty scan name gets a cancelable picker with three device
                    // kinds. Its choice goes to `AddDevicePermissionDialogListener` with code 4,
                    // and this screen stays open.
                    MaterialAlertDialogBuilder(this.activity).setCancelable(true).setTitle(R.string.select_device).setItems(arrayOf(this.activity.getString(R.string.device_mini), this.activity.getString(R.string.device_infrared), this.activity.getString(R.string.device_vrv)), AddDevicePermissionDialogListener(this.activity, 4)).create().show()
                } else {
                    if (AppLinkUtils.isTsbluCode(bean.deviceScanName)) {
                        NetConfigManagerActivity.start(this.activity, "", true, bean.configType, 2)
                    } else {
                        // `substring(7, 9)` takes the two characters at indexes 7 and 8. For a
                        // 12-character name that is the 8th and 9th characters. A name shorter
                        // than 9 characters throws `StringIndexOutOfBoundsException`.
                        NetConfigManagerActivity.start(this.activity, bean.deviceScanName.substring(7, 9), false, bean.configType, 2)
                    }
                    // Reached only after one of the two config starts above, so the add screen is
                    // closed once configuration begins.
                    this.activity.finish()
                }
            }
            else -> {
                // The row data itself is the key, so `getItem(position) as String` below yields
                // the same string that is passed on to the next screen.
                val type = adapter.data[position]
                when(type) {
                    "52", "78", "" -> {
                        // The fourth argument differs per group (4, 5, 7 or 6 in the branches
                        // below), while the tapped key is passed through unchanged.
                        NetConfigManagerActivity.start(this.activity, adapter.getItem(position) as String, false, 4, 10)
                    }
                    "54", "", "74", "", "", "70", "73", "71", "", "", "", "", "", "72", "", "", "", "", "", "" -> {
                        NetConfigManagerActivity.start(this.activity, adapter.getItem(position) as String, false, 5, 10)
                    }
                    "80", "" -> {
                        NetConfigManagerActivity.start(this.activity, adapter.getItem(position) as String, false, 7, 10)
                    }
                    "" -> {
                        NetConfigManagerActivity.start(this.activity, "", false, 5, 10)
                    }
                    "" -> {
                        NetConfigManagerActivity.start(this.activity, "", false, 5, 10)
                    }
                    "" -> {
                        NetConfigManagerActivity.start(this.activity, "", false, 5, 10)
                    }
                    "55", "", "83" -> {
                        NetConfigManagerActivity.start(this.activity, adapter.getItem(position) as String, false, 6, 10)
                    }
                    "56" -> this.activity.startActivity(Intent(this.activity, CameraV2SearchDeviceActivity::class.java).putExtra("CameraType", "56"))
                    "" -> {
                        this.activity.startActivity(Intent(this.activity, AddVirtualDoorbellActivity::class.java))
                    }
                    "2B_mesh" -> {
                        val intent = Intent(this.activity, DeviceSpotLightMeshActivity::class.java)
                        // The cast to `Serializable?` makes `null` pick the `putExtra(String,
                        // Serializable)` overload; a bare `null` would be ambiguous.
                        intent.putExtra("DEVICE_BEAN", null as Serializable?)
                        this.activity.startActivity(intent)
                    }
                    "switch", "curtain", "light" -> {
                        DeviceGroupMeshActivity.start(this.activity, adapter.getItem(position) as String, null)
                    }
                    else -> {
                        // Any key not listed above falls through to the sub-device flow.
                        AddSubDeviceActivity.start2(this.activity, adapter.getItem(position) as String)
                    }
                }
            }
        }
    }
}
