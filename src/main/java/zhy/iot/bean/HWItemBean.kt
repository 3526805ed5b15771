package zhy.iot.bean

import java.io.Serializable

/**
 * One infrared remote of a device: its category (1 air conditioner, 2 TV, ...), the device and
 * room it belongs to, the irext remote it was matched with and, for an air conditioner, the last
 * state sent (power, mode, temperature, wind speed and direction).
 */
class HWItemBean : Serializable {
    var id: String? = null
    var title: String? = null
    var type: String? = null
    var category_id: String? = null
    var category: String? = null
    var deviceid: String? = null
    var groupid: String? = null
    var sub_cate: String? = null
    var macaddress: String? = null
    var irext_remote_id: String? = null
    var remote_map: String? = null
    var ac_power: String? = null
    var ac_mode: String? = null
    var ac_temp: String? = null
    var ac_wind_speed: String? = null
    var ac_wind_dir: String? = null
}
