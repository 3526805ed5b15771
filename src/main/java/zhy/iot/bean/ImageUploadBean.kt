/*
 * Pairs a file id with a file string, both defaulting empty.
 */
package zhy.iot.bean

data class ImageUploadBean(val file_id:String="",val file:String="")
