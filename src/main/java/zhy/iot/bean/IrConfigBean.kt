/*
 * Serializable record for an infrared remote's configuration; every field is nullable and mutable,
 * and all must be given at construction.
 */
package zhy.iot.bean

import java.io.Serializable

data class IrConfigBean(
    var irext_remote_id: String?, //遥控器ID
    var sub_cate: String?,        //子类型
    var remote_map: String?,      //匹配结果
    var category_id: String?,     //遥控器种类
    var title: String?,
    var name: String?,
    var deviceid: String?,
    var macaddress: String?
) : Serializable
