/*
 * Reacts to a color chosen in a bottom-sheet picker, and ignores deselect events. It splits the
 * int into red, green and blue bytes, stores their joined hex in the shared colorHolder and shows
 * it in tv_color. If the activity has a deviceBean, it sends a color frame for device type 2B, 2D
 * or 09 and then vibrates.
 */
package app.iot.activity

import android.widget.TextView
import app.listener.ToggleListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.utils.VibrateUtils
import kotlin.jvm.internal.Ref
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.SocketManager

/**
 * RGB 灯带预设颜色选择监听器
 *
 * 用于 RGB 灯带预设页面的颜色选择对话框，
 * 将 RGB 整数值转换为 Hex 字符串后发送给硬件
 */
class LightRgbColorPickListener(
    val colorHolder: Ref.ObjectRef<String>,
    val dialog: BottomSheetDialog,
    val activity: LightRgbPresetActivity
) : ToggleListener {

    override fun setItemState(color: Int, isSelected: Boolean) {
        if (!isSelected) return

        // Alpha bits are masked off: for example, 0xFF12AB34 gives r=18, g=171 and b=52.
        val r = (color and 0xff0000) shr 16
        val g = (color and 0x00ff00) shr 8
        val b = color and 0x0000ff
        colorHolder.element = AppLinkUtils.toHexByteUpper(r) +
                AppLinkUtils.toHexByteUpper(g) + AppLinkUtils.toHexByteUpper(b)

        dialog.findViewById<TextView>(R.id.tv_color)?.text =
            activity.getString(R.string.select_color_x, colorHolder.element)

        // Takes a snapshot so every frame and the bean use the same color string.
        val finalColorString = colorHolder.element
        activity.deviceBean?.let { deviceBean ->
            if (deviceBean.type == "2B" || deviceBean.type == "2D") {
                // Types 2B and 2D go through sendTypedCommand, which includes the type, with the
                // hex color spliced between a fixed prefix and suffix.
                SocketManager.sendTypedCommand(
                    deviceBean.macaddress, deviceBean.zj_type, deviceBean.type,
                    deviceBean.subnum, deviceBean.id,
                    "02080100EEEE0000EE" + finalColorString + "00F2"
                )
            }
            // Type 09 uses sendCommand without the type and also stores the color on the bean; any
            // other type sends nothing.
            if (deviceBean.type == "09") {
                SocketManager.sendCommand(
                    deviceBean.macaddress, deviceBean.zj_type, deviceBean.subnum, deviceBean.id,
                    "02020101" + finalColorString + "00EEF2"
                )
                deviceBean.color = finalColorString
            }
            // Vibrates whenever deviceBean is non-null, even when no frame was sent.
            VibrateUtils.vibrate(activity)
        }
    }
}
