/*
 * Pairs nullable type and bgNum Strings with a nullable Int pic, and is Serializable.
 */
package zhy.iot.bean

data class SelectBgPicBean(var type:  String?,var bgNum:  String?,var pic:  Int?):java.io.Serializable{
}
