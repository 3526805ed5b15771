package zhy.iot.bean

/**
 * 车辆的选中与添加状态
 */
data class DeviceLotAddBean(
    var isSelect: Boolean = false,
    var isAdd: Boolean = false,
    var deviceBean: DeviceBean?
)
