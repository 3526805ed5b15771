package zhy.iot.bean

import java.io.Serializable

/**
 *@Desc: 联网联动设置
 */
data class NetRun(
        var be_sceneid: String? = null,
        var be_scene_title: String? = null,
        var code: String? = null,
        var oper_type: String? = null,
        var deviceid: String? = null,
        var room: String? = null,
        var dev_type: String? = null,
        var run_type: String? = null,
        var value: String? = null,
        var delay: String? = null,

        var dev_title: String? = null,
        var code_title: String? = null,
        var scene_state: String? = null,//是否为新联动
        var dev_count: String? = null, //新联动中设备的数量
        var delay_sum: String? = null  //新联动中动作执行过程中的总延时时间
) : Serializable
