/*
 * Pairs a family id with an invitation message.
 */
package zhy.iot.bean

/**
 * Defaults allow no-argument construction; both fields stay mutable.
 */
data class FamilyInvitationBean(var family_id: String = "", var family_msg: String = "")
