/*
 * Immutable pair of file_id and file strings, each defaulting to empty.
 */
package zhy.iot.bean

data class RemindUploadBean(
    val file_id: String = "",
    val file: String = ""
)
