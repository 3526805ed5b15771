/*
 * Handles taps on the device list of the scene-condition fragment. A tap on a child view opens
 * SceneDialogFragment for that device. A tap on the row either clears the device's selection or
 * forwards it to NetSceneCondActivity.onDeviceClick, with flags that depend on the device type and
 * on fragment.extraString. When the fragment's listener is non-null it is cast to
 * NetSceneCondActivity; when it is null, the forwarding and removal steps are skipped.
 */
package iot.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import ipcamera.util.CameraV2Helpers
import app.iot.activity.NetSceneCondActivity
import zhy.iot.bean.DeviceBean

class NetSceneDevicesCondClickListener(private val fragment: NetSceneDevicesCondFragment) : BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val deviceBean = CameraV2Helpers.getItem(
            adapter, i,
            "null cannot be cast to non-null type zhy.iot.bean.DeviceBean"
        ) as DeviceBean
        // The dialog is shown on the child fragment manager with an empty tag.
        SceneDialogFragment.newInstance(deviceBean).show(fragment.childFragmentManager, "")
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val selectedAdapter = fragment.selectedAdapter
        // Only row taps guard against an empty list; child taps fetch the item directly.
        if (adapter.data.isEmpty()) {
            return
        }
        val deviceBean = CameraV2Helpers.getItem(
            adapter, i,
            "null cannot be cast to non-null type zhy.iot.bean.DeviceBean"
        ) as DeviceBean
        // Types 15, 1F, 69 and 58 act on extraString "1" (toggle) or "2" (counting); any other
        // extraString does nothing for them. Type 20 always counts, and every other type toggles.
        when (deviceBean.type) {
            "15", "1F", "69", "58" -> {
                if (fragment.extraString == "1") {
                    // When the device is selected it is unselected and removed. When it is not,
                    // this code does not set isSceneSelect itself; onDeviceClick is called with
                    // flags true, false.
                    if (deviceBean.isSceneSelect) {
                        deviceBean.isSceneSelect = false
                        fragment.listener?.let { (it as NetSceneCondActivity).selectedDevices.remove(deviceBean) }
                        selectedAdapter.notifyDataSetChanged()
                    } else {
                        fragment.listener?.let {
                            (it as NetSceneCondActivity).onDeviceClick(
                                deviceBean,
                                fragment.extraString,
                                selectedAdapter, true, false
                            )
                        }
                    }
                }
                if (fragment.extraString == "2") {
                    // A negative selectCount is raised to 0 before onDeviceClick runs with flags
                    // false, true.
                    if (deviceBean.selectCount < 0) {
                        deviceBean.selectCount = 0
                    }
                    fragment.listener?.let {
                        (it as NetSceneCondActivity).onDeviceClick(deviceBean, fragment.extraString, selectedAdapter, false, true)
                    }
                }
            }
            "20" -> {
                if (deviceBean.selectCount < 0) {
                    deviceBean.selectCount = 0
                }
                fragment.listener?.let {
                    (it as NetSceneCondActivity).onDeviceClick(deviceBean, fragment.extraString, selectedAdapter, false, true)
                }
            }
            else -> if (deviceBean.isSceneSelect) {
                deviceBean.isSceneSelect = false
                fragment.listener?.let { (it as NetSceneCondActivity).selectedDevices.remove(deviceBean) }
                selectedAdapter.notifyDataSetChanged()
            } else {
                fragment.listener?.let {
                    (it as NetSceneCondActivity).onDeviceClick(
                        deviceBean,
                        fragment.extraString,
                        selectedAdapter, true, false
                    )
                }
            }
        }
    }
}
