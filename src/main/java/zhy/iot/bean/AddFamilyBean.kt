/*
 * Carries a single read-only family_id string, which may be null.
 */
package zhy.iot.bean

data class AddFamilyBean(
    val family_id: String?
)
