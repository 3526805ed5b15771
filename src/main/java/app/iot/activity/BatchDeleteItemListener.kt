/*
 * Handles row clicks and child-view clicks in the batch delete list the same way. It flips the
 * selection of the tapped entry in the activity's selectedDevices list, copies that state to every
 * entry sharing its subnum, then redraws the list.
 */
package app.iot.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

class BatchDeleteItemListener(private val activity: BatchDeleteSubDeviceActivity) :
    BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        with(activity) {
            selectedDevices[position].isSelect = !selectedDevices[position].isSelect
            //同一子设备编号的条目保持相同的选中状态
            selectedDevices.forEach { device ->
                if (device.deviceBean?.subnum == selectedDevices[position].deviceBean?.subnum) {
                    device.isSelect = selectedDevices[position].isSelect
                }
            }
            // The whole list is redrawn because the loop can change rows other than the tapped
            // one.
            adapter.notifyDataSetChanged()
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        with(activity) {
            selectedDevices[position].isSelect = !selectedDevices[position].isSelect
            //同一子设备编号的条目保持相同的选中状态
            selectedDevices.forEach { device ->
                if (device.deviceBean?.subnum == selectedDevices[position].deviceBean?.subnum) {
                    device.isSelect = selectedDevices[position].isSelect
                }
            }
            adapter.notifyDataSetChanged()
        }
    }
}
