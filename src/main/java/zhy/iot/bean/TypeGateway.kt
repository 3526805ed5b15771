package zhy.iot.bean

/**
 * A gateway, which carries sub-devices and runs local scenes.
 */
interface TypeGateway
