package zhy.iot.bean

import java.util.ArrayList

/**
 * 车辆管理分组bean
 */
data class DeviceMagGroupBean(
    var grouplist:ArrayList<GroupBean>?,
    var curdata:GroupChooseCurData?,
)
