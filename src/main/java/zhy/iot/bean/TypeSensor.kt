package zhy.iot.bean

/**
 * A sensor: it reports (and is armed or disarmed) rather than being switched; it has no switch timers.
 */
interface TypeSensor
