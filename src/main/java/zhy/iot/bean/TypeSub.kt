package zhy.iot.bean

/**
 * A sub-device of a gateway, reached through its host's MAC address and channel number.
 */
interface TypeSub
