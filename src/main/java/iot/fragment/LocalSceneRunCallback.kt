package iot.fragment

import zhy.iot.adapter.LocalSceneDeviceSelectedRunAdapter
import zhy.iot.bean.DeviceBean

/**
 * The host of LocalSceneDevicesRunFragment: it hears which devices the user adds to or takes off
 * a local scene's run list.
 */
interface LocalSceneRunCallback {
    /** A device was tapped to be added; sceneKey is the scene's mode. */
    fun onRunAdded(bean: DeviceBean, sceneKey: String, mAdapter: LocalSceneDeviceSelectedRunAdapter)

    /** A device was taken off the run list. */
    fun onDeviceSelected(bean: DeviceBean)

    /** A device was added to the run list as it is. */
    fun onDeviceNoneSelected(bean: DeviceBean)
}
