package iot.fragment

import zhy.iot.adapter.LocalSceneHandleRunAdapter
import zhy.iot.bean.DeviceBean

/**
 * The host of LocalSceneHandleRunFragment, the list of run entries chosen so far.
 */
interface LocalSceneHandleCallback {
    /** An entry is to be added for the device; sceneKey is the scene's mode. */
    fun onHandleAdded(bean: DeviceBean, sceneKey: String, mAdapter: LocalSceneHandleRunAdapter)

    /** The entry of the device is to be edited in place. */
    fun onHandleChanged(bean: DeviceBean, sceneKey: String, mAdapter: LocalSceneHandleRunAdapter)

    /** The last entry of the device with this id was removed. */
    fun onHandleResult(id: String)

    /** One of several entries of the device with this id was removed. */
    fun onHandleError(id: String)
}
