package zhy.iot.bean

import java.io.Serializable

/**
 * The settings of a care (SOS) device, kept as JSON in DeviceBean.config and sent back whole when
 * one changes: three do-not-disturb periods ("HH:mm", each with its switch), volumes, recording
 * and playback switches, the SOS recording length (seconds) and the sleep-monitor alerts (heart
 * and respiratory rate limits, respiratory ones in tenths, and how long, in seconds, before an
 * alert). Switches are 1 on, 0 off.
 */
class SosConfigBean : Serializable {
    var mac: String? = null
    var start_dnd_1: String? = null
    var end_dnd_1: String? = null
    var start_dnd_2: String? = null
    var end_dnd_2: String? = null
    var start_dnd_3: String? = null
    var end_dnd_3: String? = null
    var no_disturb_time_start: String? = null
    var no_disturb_time_end: String? = null
    var enable_dnd1: Int = 0
    var enable_dnd2: Int = 0
    var enable_dnd3: Int = 0
    var set_no_disturb: Int = 0
    var player_volume: Int = 0
    var offline_volume: Int = 0
    var record_mode: Int = 0
    var disable_offline: Int = 0
    var auto_play: Int = 0
    var continuous_play: Int = 0
    var lcd_light: Int = 0
    var key_light: Int = 0
    var auto_restart: Int = 0
    var sos_record_time: Int = 0
    var set_heart_rate_alert: Int = 0
    var set_heart_rate_alert_time: Int = 0
    var set_heart_rate_alert_value: Int = 0
    var set_heart_rate_alert_value_low: Int = 0
    var set_respiratory_rate_alert: Int = 0
    var set_respiratory_rate_alert_time: Int = 0
    var set_respiratory_rate_alert_value: Int = 0
    var set_respiratory_rate_alert_value_low: Int = 0
}
