/*
 * Holds four nullable, mutable text fields, and every constructor argument must be supplied.
 */
package zhy.iot.bean

data class IrSelectBean(
    var brand_id: String?,
    var city_code: String?,
    var province_code: String?,
    var name: String?,
)
