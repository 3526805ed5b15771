/*
 * Pairs an integer type with a nullable dsn string; both fields are mutable.
 */
package zhy.iot.bean

data class LockNotificationBean(var type: Int, var dsn: String?)
