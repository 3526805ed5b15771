/*
 * Holds one care alert record: status, error, handler details and times, all kept as raw strings.
 */
package zhy.iot.bean

/**
 * Each field defaults to empty, so callers may omit any of them.
 */
data class CareAlertListBean(val alert_id: String = "",
                             val status: String = "",
                             val error: String = "",
                             val handle_userid: String = "",
                             val handler_type: String = "",
                             val handler_id: String = "",
                             val nickname: String = "",
                             val handle_time: String = "",
                             val addtime: String = "",
                             val start_from: String = "",
                             val stop_from: String = ""
)
