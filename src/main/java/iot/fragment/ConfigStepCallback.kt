package iot.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import zhy.iot.bean.DeviceBean

/**
 * The host of NetSceneDevicesCondFragment: it asks for the condition of a tapped device.
 */
interface ConfigStepCallback {
    fun onDeviceClick(dev: DeviceBean, handleJson: String?, adapter4: BaseQuickAdapter<*, *>, doJson: Boolean, multipress: Boolean)
}
