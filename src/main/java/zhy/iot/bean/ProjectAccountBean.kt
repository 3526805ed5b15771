/*
 * Mutable account record of userid, username, password and pwdEncrypt, all nullable strings.
 */
package zhy.iot.bean

data class ProjectAccountBean(var userid: String?, var username: String?,
                              var password: String?, var pwdEncrypt: String?)
