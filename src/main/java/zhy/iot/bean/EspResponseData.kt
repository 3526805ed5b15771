package zhy.iot.bean

/**
 * 对应ESP返回数据的解析
 */
data class EspResponseData<out T> (
                                   val action: String = "",
                                   val type: String = "",
                                   val data: T?)
