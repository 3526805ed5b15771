/*
 * Wraps a single nullable temp_token string; the data class gives value-based equals and copy.
 */
package zhy.iot.bean

data class TempTokenBean (
    var temp_token: String?
)
