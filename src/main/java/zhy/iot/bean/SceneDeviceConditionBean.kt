/*
 * Groups nullable title, code and oper_type Strings; unlike its siblings here, it is not
 * Serializable.
 */
package zhy.iot.bean

data class SceneDeviceConditionBean(
    var title:  String?,
    var code:  String?,
    var oper_type:  String?,
    )
