/*
 * Handles a tap in the scene-device options dialog. Indices 0 to 8 mark the device as selected and
 * attach a NetRun built from its id, type and title, a two-digit scene number and the matching
 * sceneNames entry. The device is then passed to addSelectedDevice. Indices 9 and 10 defer to
 * showMusicDialog with the same index, and other indices do nothing.
 */
package app.iot.activity

import android.content.DialogInterface
import com.chad.library.adapter.base.BaseQuickAdapter
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.NetRun

/**
 * 网络场景运行页面 — 设备点击对话框选项监听器
 *
 * 处理场景设备选项对话框中的选项点击:
 * - 0-8: 选择场景号 (01-09)
 * - 9、10: 交由 showMusicDialog 处理
 */
class NetSceneRunItemClickListener(
    val device: DeviceBean,
    val sceneNames: Array<String>,
    val activity: NetSceneRunActivity,
    val type: String,
    val adapter: BaseQuickAdapter<*, *>,
    val reload: Boolean
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        when (i) {
            in 0..8 -> {
                // 选项 0-8 对应场景号 01-09
                device.isSceneSelect = true
                val id = device.id
                val deviceTitle = device.title
                val deviceType = device.type
                // Converts the zero-based index to a one-based, zero-padded number: i=0 gives "01"
                // and i=8 gives "09".
                val num = String.format("%02d", i + 1)
                // sceneNames needs at least nine entries, or a higher index throws
                // ArrayIndexOutOfBoundsException.
                val title = sceneNames[i]
                device.net_scene_run = NetRun(
                    null, null, num, "TS", id,
                    null, deviceType, "22", null, null, deviceTitle, title,
                    null, null, null
                )
                activity.addSelectedDevice(device, adapter, reload)
            }
            9 -> {
                activity.showMusicDialog(i, device, type, adapter, reload)
            }
            10 -> {
                activity.showMusicDialog(i, device, type, adapter, reload)
            }
        }
    }
}
