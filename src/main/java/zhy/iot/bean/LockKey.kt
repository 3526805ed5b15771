/*
 * Wraps an error message, an error number and a LockKeyData carrying pwdVal.
 */
package zhy.iot.bean

data class LockKey(val errmsg: String,val errno: Int,val data:LockKeyData)
