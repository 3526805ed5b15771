package zhy.iot.bean

/**
 * A device that is its own host on the network (gateways, Wi-Fi hosts): its MAC address names it and its sub-devices.
 */
interface TypeMac
