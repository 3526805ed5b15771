/*
 * Combines a required UmBody and UmExtra with three non-null String identifiers and a display
 * type.
 */
package zhy.iot.bean

data class UmPushData(val body: UmBody,
                      val display_type: String,
                      val extra: UmExtra,
                      val msg_id: String,
                      val agoo_msg_id: String
)
