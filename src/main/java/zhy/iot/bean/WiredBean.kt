/*
 * Pairs a nullable macaddress with a nullable owner, and both can be reassigned.
 */
package zhy.iot.bean

data class WiredBean(var macaddress: String?,var owner: String?)
