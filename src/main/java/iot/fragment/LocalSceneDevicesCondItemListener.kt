/*
 * Handles taps on the device list used to pick scene conditions. A tap on a child view opens a
 * SceneDialogFragment for that device. A row tap takes a path from the device type and the
 * fragment's extra. Type "20", and types "69"/"15" under extra "90", report onConditionChanged.
 * Other cases toggle the device: a selected device is deselected through onDeviceSelected, and an
 * unselected one is added through onConditionAdded. Type "20" under any other extra does nothing,
 * and so do "69"/"15" under neither "80" nor "90".
 */
package iot.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import zhy.iot.adapter.LocalSceneDeviceSelectedCondAdapter
import zhy.iot.bean.DeviceBean

class LocalSceneDevicesCondItemListener(val fragment: LocalSceneDevicesCondFragment) : BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
  override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
    SceneDialogFragment.newInstance(
      adapter.getItem(i) as DeviceBean
    ).show(fragment.childFragmentManager, "")
  }

  override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
    val selectedAdapter: LocalSceneDeviceSelectedCondAdapter = fragment.selectedAdapter
    // An empty list ignores the tap, so getItem is never called on missing data.
    if (adapter.data.isNotEmpty()) {
      val bean = adapter.getItem(i) as DeviceBean
      when (bean.type) {
        "20" -> if (fragment.extra == "80" || fragment.extra == "90") {
          // A negative selectCount is reset to 0 before the listener sees it.
          if (bean.selectCount < 0) bean.selectCount = 0
          fragment.listener?.onConditionChanged(bean, fragment.extra, selectedAdapter)
        }

        "69", "15" -> {
          if (fragment.extra == "80") {
            if (bean.isSceneSelect) {
              bean.isSceneSelect = false
              fragment.listener?.onDeviceSelected(bean)
              // Redraws the selected list after the bean's flag is cleared.
              selectedAdapter.notifyDataSetChanged()
            } else fragment.listener?.onConditionAdded(bean, fragment.extra, selectedAdapter)
          }
          if (fragment.extra == "90") {
            if (bean.selectCount < 0) bean.selectCount = 0
            fragment.listener?.onConditionChanged(bean, fragment.extra, selectedAdapter)
          }
        }

        else -> if (bean.isSceneSelect) {
          bean.isSceneSelect = false
          fragment.listener?.onDeviceSelected(bean)
          selectedAdapter.notifyDataSetChanged()
        } else fragment.listener?.onConditionAdded(bean, fragment.extra, selectedAdapter)
      }
    }
  }
}
