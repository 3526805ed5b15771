/*
 * Pairs a nullable, mutable title with a group id.
 */
package zhy.iot.bean

data class GroupChooseCurData(var title: String?,
                              var groupid: String?)
