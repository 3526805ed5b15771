package iot.fragment

import zhy.iot.adapter.LocalSceneDeviceSelectedCondAdapter
import zhy.iot.bean.DeviceBean

/**
 * The host of LocalSceneDevicesCondFragment: it hears which devices the user picks as a local
 * scene's conditions (or as its control device).
 */
interface LocalSceneConditionCallback {
    /** The device was unselected. */
    fun onDeviceSelected(bean: DeviceBean)

    /** The device was picked; condition is the scene's mode. */
    fun onConditionAdded(bean: DeviceBean, condition: String?, mAdapter: LocalSceneDeviceSelectedCondAdapter)

    /** The device is picked once more, with another condition. */
    fun onConditionChanged(bean: DeviceBean, condition: String?, mAdapter: LocalSceneDeviceSelectedCondAdapter)
}
