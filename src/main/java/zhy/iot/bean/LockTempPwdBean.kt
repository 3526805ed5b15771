/*
 * Holds one read-only string field, tmp_pwd, and has no other members.
 */
package zhy.iot.bean

data class LockTempPwdBean(val tmp_pwd: String)
