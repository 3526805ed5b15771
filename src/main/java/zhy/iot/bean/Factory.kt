/*
 * Maps a device's sub-type code to the drawable shown for it, with one top-level function for each
 * family named in the function names. Each function falls back to a default icon for unknown
 * codes. The first four parse the code with toInt, so a non-numeric string such as "a" throws
 * NumberFormatException and never reaches the fallback. getIrSubType compares raw strings instead,
 * so "01" gets the custom icon.
 */
package zhy.iot.bean

import androidx.annotation.DrawableRes
import zhy.iot.R

@DrawableRes
    fun getSwitchSubType(type: String): Int {
        // Codes 0 to 11 each have their own icon. For example, "7" parses to 7 and gives the
        // fan-lamp icon, while "12" or "-1" gets the same icon as 0.
        return when (type.toInt()) {
            0 -> R.drawable.iv_sub_diandeng// 普通点灯
            1 -> R.drawable.iv_sub_diaodeng// 串联吊灯
            2 -> R.drawable.iv_sub_bideng// 台式壁灯
            3 -> R.drawable.iv_sub_xidingdeng
            4 -> R.drawable.iv_sub_chuangtoudeng
            5 -> R.drawable.iv_sub_taideng
            6 -> R.drawable.iv_sub_luodideng
            7 -> R.drawable.iv_sub_fengshandeng // 风扇灯
            8 -> R.drawable.iv_sub_yiguideng
            9 -> R.drawable.iv_sub_yuedudeng
            10 -> R.drawable.iv_sub_tongdeng // 筒灯
            11 -> R.drawable.iv_sub_paiqishan// 排气扇
            else -> R.drawable.iv_sub_diandeng
        }
    }
@DrawableRes
    fun getCurtainSubType(type: String): Int {
        // Codes 0 to 7 are distinct, and 8 or any other code returns the code-0 curtain icon.
        return when (type.toInt()) {
            0 -> R.drawable.iv_sub_chuanglian //通用窗帘
            1 -> R.drawable.iv_sub_juanlian//上下卷帘
            2 -> R.drawable.iv_sub_baiyechuang//百叶窗
            3 -> R.drawable.iv_sub_touyi//投影仪
            4 -> R.drawable.iv_sub_tuichuangqi//推窗器
            5 -> R.drawable.iv_sub_kaichuangqi//开窗器
            6 -> R.drawable.iv_sub_juanlianmen//卷帘门
            7 -> R.drawable.iv_sub_pingyimen//平移门
            else->R.drawable.iv_sub_chuanglian
        }
    }
@DrawableRes
    fun getButtonSubType(type: String): Int {
        // Only 0 to 3 are mapped, and every other number shares the doorbell icon used for 0.
        return when (type.toInt()) {
            0 -> R.drawable.iv_sub_menling//电动门铃
            1 -> R.drawable.iv_sub_baojing//防盗报警
            2 -> R.drawable.iv_sub_changjing//按键场景
            3 -> R.drawable.iv_sub_kuaijie//快捷按钮
            else->R.drawable.iv_sub_menling
        }
    }
@DrawableRes
    fun getTemperatureType(type: String): Int {
        // Unlike the other mappers, the fallback here is ir_ac_mode_wind rather than the code-0
        // icon, so every code except 0 and 1 gets it.
        return when (type.toInt()) {
            0 -> R.drawable.iv_sub_temp_fan
           1 -> R.drawable.iv_sub_temp_hot
           else -> R.drawable.ir_ac_mode_wind
        }
    }
@DrawableRes
        fun getIrSubType(type: String): Int {
            // Matches exact strings: "3" and "11" share one icon, and "10" has no branch, so it
            // falls to irda_custom like any padded or unknown code.
            return when(type){
                "1"->R.drawable.irda_kongtiao
                "2"-> R.drawable.irda_dianshi
                "3"-> R.drawable.irda_jidinghe
                "4"-> R.drawable.irda_hezi
                "5"-> R.drawable.irda_iptv
                "6"-> R.drawable.irda_dvd
                "7"-> R.drawable.irda_fengshan
                "8"-> R.drawable.irda_touyingyi
                "9"-> R.drawable.irda_yinxiang
                "11"-> R.drawable.irda_jidinghe
                "12"-> R.drawable.irda_saodi
                else-> R.drawable.irda_custom
            }
        }
