package zhy.iot.bean

/**
 * A device type that the gateway-local scenes cannot drive; it is left out of their device lists.
 */
interface NotSupportLocalDingTong
