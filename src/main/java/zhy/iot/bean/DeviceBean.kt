/*
 * Holds one device's state and settings as a mutable, serializable record. Every property starts
 * as null, zero or false, and callers fill them in, with nested records for lock, watch, role,
 * scene-condition, settings and protocol data. Most values are kept as nullable strings, including
 * numeric-looking ones such as brightness, battery and power, so readers must parse them and
 * handle null.
 */
package zhy.iot.bean

import java.io.Serializable

/**
 * Java serialization of an instance needs each non-null nested value to be serializable too: the
 * lock, watch, role, scene, settings and protocol records and every entry of link_devices. No
 * serialVersionUID is declared, so the runtime derives one from the class shape, and adding or
 * removing properties makes earlier serialized copies fail to deserialize.
 */
open class DeviceBean : Serializable {
    var id: String? = null
    var subid: String? = null
    var type: String? = null
    var subtype: String? = null
    var version: String? = null
    var title: String? = null
    var im_unread_count = 0
    var version_title: String? = null
    var model: String? = null
    var latest_version: String? = null
    var thumb: String? = null
    var subnum: String? = null
    var subnumret: String? = null
    var dev_group_count: String? = null
    var scene_num: String? = null
    var groupid: String? = null
    var sceneid: String? = null
    var istimer: String? = null
    var macaddress: String? = null
    var group_category: String? = null
    var category: String? = null
    var havesub: String? = null
    var scene_count = 0
    var im_group_id: String? = null
    var im_group_role: String? = null
    var parentid: String? = null
    var parentidtype: String? = null
    var push: String? = null
    var status: String? = null
    var kgstatus: String? = null
    var ishome: String? = null
    var ssid: String? = null
    var wifi_state: String? = null
    var listorder_g = 0
    var is_light_group: String? = null
    var lock_info: LockInfo? = null
    var watch_info: WatchInfo? = null
    var dev_state: String? = null
    var crcr: String? = null
    var fz_count: String? = null
    /**
     * Stays null until assigned, which is distinct from an empty list, so iterating it needs a
     * null check.
     */
    var link_devices: ArrayList<AddDeviceBean>? = null
    var auxiliary_light: String? = null
    var online: String? = null
    /** The second key of the home list's sort (after online) while the "SwitchSort" setting is on. */
    var isPr: String? = null
    var anion: String? = null
    var filter: String? = null
    var filter_reset: String? = null
    var brightness: String? = null
    var color: String? = null
    var color_temp: String? = null
    var tonal: String? = null
    var speed: String? = null
    var rate: String? = null
    var frequency: String? = null
    var customer_info: String? = null // 业主信息
    /**
     * Outside code can read this property but cannot assign it; only code inside the class may set
     * it.
     */
    var dev_pic: String? = null
        private set
    var vip_level: String? = null
    var vip_expire_time: Long = 0
    var offlineTime // 设备不在线时长
            = 0
    var jindu: String? = null
    var state_time: String? = null // 开机时间
    var power_consumption: String? = null // 今日用电
    var turnon_time: String? = null // 开启时长
    var turnoff_time: String? = null // 关闭时长
    var temperature: String? = null // 温度
    var humidity: String? = null // 湿度
    var pm25: String? = null // pm25
    var fenlunum: String? = null // 已完成
    var fenlusum: String? = null
    var dev_role: DevRole? = null //设备权限
    var local_cond: String? = null // 本地情景触发条件参数
    var local_run: String? = null
    var net_scene_cond: NetCond? = null //网络情景触发条件参数
    var net_scene_run: NetRun? = null
    /**
     * Because the name starts with "is", Kotlin exposes the JVM accessors as isSceneSelect() and
     * setSceneSelect(). The next property likewise maps to isSceneSelectPre() and
     * setSceneSelectPre().
     */
    var isSceneSelect = false // 情景关联是否选中
    var isSceneSelectPre = false
    var change_log: String? = null
    var config: String? = null
    var ambient_temperature: String? = null // 环境温度
    var zj_type: String? = null // 主机类型
    var settings: DeviceSet? = null // 设置
    var battery: String? = null // 电量
    var voltage: String? = null // 电压
    var current: String? = null // 电流
    var leakage_current: String? = null // 漏电流
    var power: String? = null // 功率
    var power_sum: String? = null
    var third_control: String? = null
    /**
     * These start as false and zero, and nothing here keeps selectCount in step with
     * isSceneSelect, so code that toggles a selection must update the count itself.
     */
    var canSceneMoreSelect = false // 设备是否可以多选存在不同类型情景
    var selectCount = 0 // 选中的情景数量
    var virtual: String? = null // 是否是虚拟设备
    var protocol: String? = null
    var protocolBean: ProtocolBean? = null
    var has_lc_scene: String? = null
    var has_scene: String? = null
    var has_hw_scene: String? = null
    var child_lock: String? = null //儿童锁
    var rgb_json: String? = null
    var cw_json: String? = null
    var defend: String? = null
    var alert_button: String? = null
    var service_button: String? = null
    var station_id: String? = null // 基站id
    var station_name: String? = null // 基站名称
    var remote_id: String? = null // 遥控器标识
}
