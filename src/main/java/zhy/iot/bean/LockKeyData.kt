/*
 * Holds a single read-only string, pwdVal, nested inside LockKey as its data.
 */
package zhy.iot.bean

data class LockKeyData(val pwdVal: String)
