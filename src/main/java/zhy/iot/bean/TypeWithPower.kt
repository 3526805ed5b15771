package zhy.iot.bean

/**
 * A mains-powered device type, as against the battery ones ([TypeLowPower]).
 */
interface TypeWithPower
