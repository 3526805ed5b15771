/*
 * Reacts to mesh-networking replies by updating the activity's loading text, toasts and per-device
 * state. handleProtocol reads bean.data as two-character fields: a message type, then a result
 * code, then a reason code. Host messages are "10" (join reply) and "30" (finished or timed out),
 * and they count only when the bean's mac matches the activity's device. Slave replies ("20") are
 * accepted from any mac. The activity's deviceMap records each replying slave's result code and
 * drops a slave once it reports success.
 */
package app.iot.activity

import androidx.lifecycle.Observer

import com.socks.library.KLog

import zhy.iot.bean.ProtocolBean

class MeshProtocolObserver(
    val activity: DeviceSpotLightMeshActivity,
    val mode: Int
) : Observer<ProtocolBean> {

    override fun onChanged(bean: ProtocolBean) {
        // Every mode handles the reply the same way
        when (mode) {
            0 -> handleProtocol(bean)
            else -> handleProtocol(bean)
        }
    }

    private fun handleProtocol(bean: ProtocolBean) {
        KLog.e("zhyApp", bean.data)
        // Because == on nullable strings treats two nulls as equal, a null device together with a
        // null bean mac also passes this check.
        if (bean.mac == activity.device?.macaddress) {
            //主机回复组网
            if (bean.data?.substring(0, 2) == "10") {
                if (bean.data?.substring(2, 4) == "01") {//成功
                    KLog.e("zhyApp", "主机组网回复成功")
                    activity.setLoading(
                        true,
                        "主机进入组网"
                    )
                    activity.startCountdown(bean.data!!)

                }
                // Example: data "100203" is a host failure (02) with reason 03, so the loading
                // text says the host is already in networking state.
                if (bean.data?.substring(2, 4) == "02") {//失败
                    if (bean.data?.substring(4, 6) == "01") {
                        activity.setLoading(
                            true,
                            "获取WiFi通道失败"
                        )
                        KLog.e(
                            "zhyApp",
                            "获取WiFi通道失败"
                        )
                    }
                    if (bean.data?.substring(4, 6) == "02") {
                        activity.setLoading(
                            true,
                            "获取WiFi用户密码失败"
                        )
                        KLog.e(
                            "zhyApp",
                            "获取WiFi用户密码失败"
                        )
                    }

                    if (bean.data?.substring(4, 6) == "03") {
                        activity.setLoading(
                            true,
                            "已处于组网状态"
                        )
                        KLog.e(
                            "zhyApp",
                            "已处于组网状态"
                        )
                    }
                }
            }

            //组网完成或超时
            if (bean.data?.substring(0, 2) == "30") {
                // Loading is hidden for every "30" message before the result code is checked, so
                // an unlisted code still clears it.
                activity.setLoading(false)
                if (bean.data?.substring(2, 4) == "01") {
                    activity.showToast("组网完成")
                    activity.addLightGroup()
                    KLog.e(
                        "zhyApp",
                        "主机组网完成"
                    )
                }
                if (bean.data?.substring(2, 4) == "02") {
                    activity.showToast("超时退出")
                    KLog.e(
                        "zhyApp",
                        "超时退出"
                    )
                }
            }
        }
        //从机回复组网
        if (bean.data?.substring(0, 2) == "20") {
            //当前设备
            bean.mac?.apply {
                // The slave's result code is stored under its mac, and a null mac skips this. The
                // entry stays until a success reply removes it below.
                activity.deviceMap[this] = bean.data?.substring(2, 4) ?: "00"
            }
            // name is null when no listed device has this mac, and the string templates below then
            // print the text null.
            val name =
                activity.devices.find { it.macaddress == bean.mac }?.title
            // Example: data "200102" stores "01" for the mac and keeps loading, showing the device
            // name with the WiFi-mismatch message.
            if (bean.data?.substring(2, 4) == "01") {
                if (bean.data?.substring(4, 6) == "01") {
                    activity.setLoading(
                        true,
                        "$name 等待主机信息"
                    )
                    KLog.e(
                        "zhyApp",
                        "$name " + "等待主机信息"
                    )
                }
                if (bean.data?.substring(4, 6) == "02") {
                    activity.setLoading(
                        true,
                        name + " WiFi不一致先连接路由器"
                    )
                    KLog.e(
                        "zhyApp",
                        name + " WiFi不一致先连接路由器"
                    )
                }
                if (bean.data?.substring(4, 6) == "03") {
                    activity.setLoading(
                        true,
                        name + " 无法获取WiFi信息，先连接路由器"
                    )
                    KLog.e(
                        "zhyApp",
                        name + " 无法获取WiFi信息，先连接路由器"
                    )
                }
                if (bean.data?.substring(4, 6) == "04") {
                    activity.setLoading(
                        true, name + " 通道不一致，重连路由器"
                    )
                    KLog.e(
                        "zhyApp",
                        name + " 通道不一致，重连路由器"
                    )
                }
            }
            if (bean.data?.substring(2, 4) == "02") {
                // A slave rejection ("02") ends loading and is only logged, with no toast for the
                // user.
                activity.setLoading(false)
                if (bean.data?.substring(4, 6) == "01") {
                    KLog.e(
                        "zhyApp",
                        name + " 主机已满"
                    )
                }
                if (bean.data?.substring(4, 6) == "02") {
                    KLog.e(
                        "zhyApp",
                        name + " WiFi通道不一致，已重连仍不一致"
                    )
                }
                if (bean.data?.substring(4, 6) == "03") {
                    KLog.e(
                        "zhyApp",
                        name + " 主机已存在且WiFi信息一致"
                    )
                }
            }

            if (bean.data?.substring(2, 4) == "03") {
                activity.setLoading(
                    true,
                    name + " 组网成功"
                )
                KLog.e(
                    "zhyApp",
                    name + " 从机组网成功"
                )
                // Removing the mac on success leaves deviceMap holding only slaves that have not
                // yet joined.
                activity.deviceMap.remove(bean.mac)
            }
        }
    }
}
