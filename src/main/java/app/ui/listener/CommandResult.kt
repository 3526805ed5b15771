package app.ui.listener

import com.chad.library.adapter.base.entity.MultiItemEntity
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.DeviceFactory
import zhy.iot.bean.SubTypeCurtain
import zhy.iot.bean.SubTypeLight
import zhy.iot.bean.SubTypeSwitch
import zhy.iot.bean.SubTypeTemperature
import zhy.iot.bean.TypeGateway
import zhy.iot.bean.TypeLowPower
import zhy.iot.bean.TypeSub
import zhy.iot.bean.TypeWithPower

/**
 * One row of the device list (DeviceItemNewAdapter): a device, or an ad banner (type "EE"), with
 * the row kind that its type code picks: 0 a device that opens its screen, 1 a host (gateway or
 * care device), 2 a device with an on/off button, 3 a curtain, 4 a sensor that is armed or
 * disarmed, 5 a sensor that reports its state, 6 an ad.
 *
 * A list that sends commands row by row ends with a placeholder of type "12" (a host row), whose
 * [code] 1 tells the sender that the run is over.
 */
class CommandResult(val deviceBean: DeviceBean, type: String?) : MultiItemEntity {
    private val kind: Int = kindOf(type)

    /** The device of this row, as the command senders read it. */
    val device: DeviceBean
        get() = deviceBean

    /** The device (or banner) of this row, as the row listeners read it. */
    val bean: DeviceBean
        get() = deviceBean

    /** The row kind, as the command senders read it (1 ends a run). */
    val code: Int
        get() = kind

    override fun getItemType(): Int = kind

    companion object {
        /** Sensors whose row carries an arm/disarm button: body, two-in-one, door and infrared. */
        private val DEFEND_SENSORS = setOf("0E", "18", "22", "27")

        /** Types with an on/off row that no marker interface names: VRV units and thermostats. */
        private val SWITCH_TYPES = setOf("5A", "2E", "66")

        @JvmStatic
        fun kindOf(type: String?): Int {
            if (type == "EE") return 6
            val device = DeviceFactory.getDevice(type)
            return when {
                device is SubTypeCurtain -> 3
                device is TypeGateway -> 1
                type in DEFEND_SENSORS -> 4
                device is TypeLowPower || (device is TypeWithPower && device is TypeSub) -> 5
                device is SubTypeSwitch || device is SubTypeLight || device is SubTypeTemperature ||
                        type in SWITCH_TYPES -> 2
                else -> 0
            }
        }
    }
}
