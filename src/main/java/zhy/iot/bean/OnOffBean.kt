package zhy.iot.bean

import zhy.iot.AppLinkUtils

/**
 * @description 网联图景设备历史状态更新
 */
data class OnOffBean(

    var mac: String?,
    var state: Int,
    var changeTime: Long = AppLinkUtils.getServerTimeMillis()
)
