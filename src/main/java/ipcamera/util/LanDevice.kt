package ipcamera.util

/**
 * 表示网络中发现的一个局域网设备。
 *
 * @property did 设备唯一标识符（DeviceID）
 * @property ip 设备 IP 地址
 */
data class LanDevice(
    /** 设备ID */
    val did: String,
    /** 设备 IP 地址 */
    val ip: String
)
