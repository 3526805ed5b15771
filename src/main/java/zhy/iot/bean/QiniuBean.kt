/*
 * Wraps a single nullable qiniu_token string in a data class.
 */
package zhy.iot.bean

data class QiniuBean(
    var qiniu_token: String?,
) {

}
