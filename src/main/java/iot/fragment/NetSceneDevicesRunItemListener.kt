/*
 * Handles taps on the scene-run device lists, with the mode choosing the behaviour. A tap on a
 * child view opens a SceneDialogFragment for the device; both branches of that method do the same
 * thing. In mode 0, a row tap passes the device, the extra string and selectedAdapter to
 * NetSceneRunActivity. In any other mode, a row tap toggles the pre-selection mark and keeps
 * selectedCount in step.
 */
package iot.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import app.iot.activity.NetSceneRunActivity
import zhy.iot.bean.DeviceBean

class NetSceneDevicesRunItemListener(val fragment: NetSceneDevicesRunFragment, val mode: Int) : BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
  override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
    when (mode) {
      2 -> SceneDialogFragment.newInstance(
        adapter.getItem(i) as DeviceBean
      ).show(fragment.childFragmentManager, "")

      else -> SceneDialogFragment.newInstance(
        adapter.getItem(i) as DeviceBean
      ).show(fragment.childFragmentManager, "")
    }
  }

  override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
    when (mode) {
      // An empty list ignores the tap, so getItem is never called on missing data.
      0 -> if (adapter.data.isNotEmpty()) {
        val bean = adapter.getItem(i) as DeviceBean
        // A negative selectCount is reset to 0 before the activity handles the device.
        if (bean.selectCount < 0) bean.selectCount = 0
        (fragment.listener as NetSceneRunActivity?)?.handleDeviceClick(bean, fragment.extraString.orEmpty(), fragment.selectedAdapter, true)
      }

      else -> if (adapter.data.isNotEmpty()) {
        val bean = adapter.getItem(i) as DeviceBean
        // Devices that can't be multi-selected ignore the tap and leave the count alone.
        if (bean.canSceneMoreSelect) {
          bean.isSceneSelectPre = !bean.isSceneSelectPre
          // The count moves by one with each mark, and the commit button reads it to choose
          // between leaving multi-select and showing the action dialog.
          if (bean.isSceneSelectPre) fragment.selectedCount++ else fragment.selectedCount--
          fragment.moreAdapter.notifyDataSetChanged()
        }
      }
    }
  }
}
