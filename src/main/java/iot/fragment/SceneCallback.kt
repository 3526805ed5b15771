package iot.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import zhy.iot.bean.DeviceBean

/**
 * The host of NetSceneDevicesRunFragment: it asks for the action of a tapped device.
 */
interface SceneCallback {
    fun handleDeviceClick(listItem: DeviceBean, funcSign: String, adapter: BaseQuickAdapter<*, *>, listIsSearchJob: Boolean)
}
