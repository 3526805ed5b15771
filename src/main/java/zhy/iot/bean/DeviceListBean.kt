package zhy.iot.bean

import java.util.ArrayList

/**
 * 设备传入里面的车辆项目
 */
data class DeviceListBean(
    val list: ArrayList<DeviceBean>?,
    var ad: ArrayList<BannerBean>? = null
)
