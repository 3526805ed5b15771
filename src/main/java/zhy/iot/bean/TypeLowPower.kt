package zhy.iot.bean

/**
 * A battery device that sleeps between reports: the sensors (door contacts, smoke, motion,
 * buttons, locks), so every one of them is a [TypeSensor].
 */
interface TypeLowPower : TypeSensor
