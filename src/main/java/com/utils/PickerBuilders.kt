/*
 * Builds bigkoo pickerview option and time picker builders that share one look: teal cancel and
 * submit buttons, a white title bar, fixed text sizes and wide line spacing. Each method returns
 * the builder without building it, so callers can still change settings and then call build
 * themselves.
 */
package com.utils

import android.content.Context
import app.listener2.Colors
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener

object PickerBuilders {
    
    /**
     * 创建OptionsPickerBuilder并应用统一配置
     */
    @JvmStatic
    fun createOptionsPicker(
        context: Context,
        listener: OnOptionsSelectListener?
    ): OptionsPickerBuilder {
        val builder = OptionsPickerBuilder(context, listener)
        
        // apply sets the shared style on the new builder and returns that same builder; the
        // listener is passed in unchanged and may be null.
        return builder.apply {
            // 应用统一的颜色配置
            setCancelColor(Colors.TEAL)
            setSubmitColor(Colors.TEAL)
            setTitleBgColor(Colors.WHITE)
            setSubCalSize(15)
            setTitleSize(17)
            // Option lists show seven visible rows, while the time picker below shows five.
            setItemVisibleCount(7)
            setLineSpacingMultiplier(2.2f)
        }
    }
    
    /**
     * These three aliases return exactly what createOptionsPicker returns and are static so Java
     * callers can reach them.
     */
    @JvmStatic fun getOptionsPickerView(context: Context, listener: OnOptionsSelectListener?) = createOptionsPicker(context, listener)
    @JvmStatic fun newOptionsBuilder(context: Context, listener: OnOptionsSelectListener?) = createOptionsPicker(context, listener)
    @JvmStatic fun optionsBuilder(context: Context, listener: OnOptionsSelectListener?) = createOptionsPicker(context, listener)

    /**
     * 创建TimePickerBuilder并应用统一配置
     */
    @JvmStatic
    fun createTimePicker(
        context: Context,
        listener: OnTimeSelectListener?
    ): TimePickerBuilder {
        val builder = TimePickerBuilder(context, listener)
        
        return builder.apply {
            // 应用统一的颜色配置
            setCancelColor(Colors.TEAL)
            setSubmitColor(Colors.TEAL)
            setTitleBgColor(Colors.WHITE)
            setSubCalSize(15)
            setTitleSize(17)
            setItemVisibleCount(5)
            setLineSpacingMultiplier(2.2f)
        }
    }
}
