/*
 * Cycles one air-conditioner setting per click and then sends the full state. Kind 0 steps the
 * mode index through 0..4, kind 1 steps the temperature index through 0..14, and any other kind
 * steps the fan speed through 0..3, each wrapping back to 0. The IntRefs are shared with the
 * activity, so each index persists across clicks. The other two refs supply the remaining settings
 * for sendAcCommand.
 */
package app.iot.activity

import android.view.View
import kotlin.jvm.internal.Ref
import zhy.iot.R
import zhy.iot.databinding.ActivityIrControlConfigBinding

/**
 * 红外控制点击监听器
 *
 * 用于处理空调遥控器的模式、速度、温度切换点击事件
 *
 * @param selected 本按钮对应参数的当前索引
 * @param activity 空调配置页面实例，用于获取按钮和发送指令
 * @param secondary 另一参数的当前索引 (用于发送指令)
 * @param tertiary 再一参数的当前索引 (用于发送指令)
 * @param kind 点击类型: 0=模式, 1=温度, 其他=风速
 */
class IrControlConfigAcClickListener(
    val selected: Ref.IntRef,
    val activity: IrControlConfigActivity,
    val secondary: Ref.IntRef,
    val tertiary: Ref.IntRef,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {

        when (kind) {
            0 -> { // mode模式切换
            // Increment first, then wrap: 4 becomes 5, which resets to 0, so the mode returns to
            // cool.
            if (++selected.element > 4) {
                selected.element = 0
            }
                when(selected.element.toString()) {
                    "0" -> activity.binding.tvMode.text= activity.getString(R.string.ir_ac_mode_cool)
                    "1" -> activity.binding.tvMode.text= activity.getString(R.string.ir_ac_mode_heat)
                    "2" -> activity.binding.tvMode.text= activity.getString(R.string.ir_ac_mode_auto)
                    "3" -> activity.binding.tvMode.text= activity.getString(R.string.ir_ac_mode_fan)
                    "4" -> activity.binding.tvMode.text= activity.getString(R.string.ir_ac_mode_dehumidity)
                }
                // The argument slots after the key are mode, temperature and speed, so here
                // secondary must hold the temperature and tertiary the speed.
                activity.sendAcCommand("1",selected.element.toString(),secondary.element.toString(),tertiary.element.toString(),"0")
            }
            1 -> { // 温度调节
                if (++selected.element > 14) {
                    selected.element = 0
                }
                // The index maps to 16..30 degrees: index 0 shows 16℃ and index 14 shows 30℃. The
                // next click wraps back to 16℃, and the command carries the index, not the
                // degrees.
                activity.binding.tvTemp.text= (selected.element +16).toString()+"℃"
                // In this branch secondary must be the mode ref and tertiary the speed ref to fill
                // the slot order.
                activity.sendAcCommand("2",secondary.element.toString(),selected.element.toString(),tertiary.element.toString(),"0")
            }
            else -> {  // 风速调节
                if (++selected.element > 3) {
                    selected.element = 0
                }
                when(selected.element.toString()) {
                    "0" -> activity.binding.tvSpeed.text= activity.getString(R.string.ir_ac_speed)
                    "1" -> activity.binding.tvSpeed.text= activity.getString(R.string.ir_ac_speed_1)
                    "2" -> activity.binding.tvSpeed.text= activity.getString(R.string.ir_ac_speed_2)
                    "3" -> activity.binding.tvSpeed.text= activity.getString(R.string.ir_ac_speed_3)
                }
                // In this branch secondary is the mode and tertiary is the temperature, with speed
                // last; speed 0 shows the plain ir_ac_speed label.
                activity.sendAcCommand("9",secondary.element.toString(),tertiary.element.toString(),selected.element.toString(),"0")
            }
        }
    }
}
