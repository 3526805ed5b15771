package zhy.iot.bean

/**
 * 车辆图标
 */
data class DevicePicBean(var pic:String?)
