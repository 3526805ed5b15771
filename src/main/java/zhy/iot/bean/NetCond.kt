package zhy.iot.bean

import java.io.Serializable

/**
 *@Desc: 联网控制设置
 */
data class NetCond(
        var code: String? = null,
        var oper_type: String? = null,    //运算类型
        var deviceid: String? = null,
        var room: String? = null,
        var dev_type: String? = null,
        var cond_type: String? = null,
        var value: String? = null,

        var dev_title: String? = null,
        var code_title: String? = null,
        var timer_time: String? = null,   //保存时间
        var timer_type: Int? = null,      //保存类型
        var timer_value: String? = null//保存设置值
) : Serializable
