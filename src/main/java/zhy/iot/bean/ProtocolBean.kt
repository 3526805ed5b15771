/*
 * Serializable mutable holder for a protocol frame's fields and a device's identity and status;
 * fields default to null except fenlu, isOnline, state and changeTime.
 */
package zhy.iot.bean

import zhy.iot.AppLinkUtils
import java.io.Serializable

class ProtocolBean : Serializable {
    var protocol: String? = null
    var head: String? = null
    var cmd_type: String? = null
    var version: String? = null
    var data_leng: String? = null
    var end:String?=null
    var check_sum: String? = null
    var data_sum: String? = null
    var data: String? = null
    var mac: String? = null
    var host_type: String? = null
    var product_type: String? = null
    var order_number: String? = null
    var fenlu: String? = "01"//默认01
    var isOnline: String? = ""//是否在线状态
    var state: String? = ""//当前的状态
    /**
     * Filled from AppLinkUtils.getServerTimeMillis() once, when each instance is constructed.
     */
    var changeTime:Long=AppLinkUtils.getServerTimeMillis()//改变状态的时间
}
