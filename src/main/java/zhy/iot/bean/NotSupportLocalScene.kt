package zhy.iot.bean

/**
 * A device type that cannot take part in gateway-local scenes.
 */
interface NotSupportLocalScene
