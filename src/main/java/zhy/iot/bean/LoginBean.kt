/*
 * Holds login data in mutable fields that default to null, so any value never assigned stays null;
 * the class is open for subclassing.
 */
package zhy.iot.bean

open class LoginBean {
    var apply_delete_time: String? = null
    var auth_token: String? = null
    var avatar: String? = null
    var family_id: String? = null
    var family_identity: String? = null
    var groupid: String? = null
    var lang: String? = null
    var nickname: String? = null
    var sessionid: String? = null
    var spec_type: List<String>? = null
    var token: String? = null
    /**
     * The only non-null field, so it reads zero until assigned.
     */
    var token_expires: Long = 0
    var userid: String? = null
    var username: String? = null
}
