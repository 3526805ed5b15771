package zhy.iot.bean

import java.io.Serializable

/**
 * The learned codes of a fixed remote, one per button (null or blank: not learned), plus the
 * custom buttons; travels inside [IrCommonBean].
 */
data class Keys(
    var power: String? = null,
    var powerTv: String? = null,
    var powerOn: String? = null,
    var powerOff: String? = null,
    var menu: String? = null,
    var home: String? = null,
    var back: String? = null,
    var ok: String? = null,
    var up: String? = null,
    var down: String? = null,
    var left: String? = null,
    var right: String? = null,
    var volUp: String? = null,
    var volDown: String? = null,
    var chUp: String? = null,
    var chDown: String? = null,
    var num0: String? = null,
    var num1: String? = null,
    var num2: String? = null,
    var num3: String? = null,
    var num4: String? = null,
    var num5: String? = null,
    var num6: String? = null,
    var num7: String? = null,
    var num8: String? = null,
    var num9: String? = null,
    var n1: String? = null,
    var n2: String? = null,
    var mode: String? = null,
    var speed: String? = null,
    var swing: String? = null,
    var tempUp: String? = null,
    var tempDown: String? = null,
    var cool: String? = null,
    var heat: String? = null,
    var play: String? = null,
    var stop: String? = null,
    var songUp: String? = null,
    var songDown: String? = null,
    var custom_keys: ArrayList<CustomKey>? = null
) : Serializable
