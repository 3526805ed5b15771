package zhy.iot.bean

//keyCode,mode,temp,sweep,speed,power
data class IrAcBean(
    var keyCode: String = "0",
    var mode: String = "0",
    var power: String = "0",
    var temp: String = "0",
    var sweep: String = "0",
    var speed: String = "0"
)
