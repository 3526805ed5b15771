/*
 * Simple id and name pair; both default to an empty string.
 */
package zhy.iot.bean

data class CharactersBean(val id: String = "", val name: String = "")
