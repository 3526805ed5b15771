/*
 * Handles clicks in the scene device lists, with the kind chosen at construction. Kind 0 adds run
 * entries for scene types "60", "70", "80" and "90"; for "60" a second tap deselects the item. Any
 * other kind toggles an item's pre-selection and keeps the fragment's selectedCount in step. A tap
 * on a child view opens a SceneDialogFragment for the item, whatever the kind.
 */
package iot.fragment

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter

import zhy.iot.bean.DeviceBean

class LocalSceneDevicesClickListener(
    val fragment: LocalSceneDevicesRunFragment,
    private val kind: Int
) : BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        when(kind){
            0 -> {

                // Checks only that the list is non-empty. The position still has to be a valid
                // index for getItem.
                if (adapter.data.isNotEmpty()) {
                    val item = adapter.getItem(position) as DeviceBean
                    // Type "60" works as a toggle. An unselected item is passed to onRunAdded. A
                    // selected item has its flag cleared and is reported through onDeviceSelected.
                    if (fragment.sceneType == "60") {
                        if (!item.isSceneSelect) {
                            fragment.listener?.onRunAdded(
                                item,
                                fragment.sceneType.orEmpty(),
                                fragment.runAdapter
                            )
                        } else {
                            item.isSceneSelect = false
                            fragment.listener?.onDeviceSelected(item)
                            fragment.runAdapter.notifyDataSetChanged()
                        }
                        fragment.runAdapter.notifyDataSetChanged()
                    } else if (fragment.sceneType == "80" || fragment.sceneType == "90" || fragment.sceneType == "70") {
                        if (item.selectCount < 0) {
                            item.selectCount = 0
                        }
                        fragment.listener?.onRunAdded(
                            item,
                            fragment.sceneType.orEmpty(),
                            fragment.runAdapter
                        )

                    }
                }
            }

            else -> {

                if (adapter.data.isNotEmpty()) {
                    val item = adapter.getItem(position) as DeviceBean
                    // selectedCount changes by one for each flip. It matches the number of
                    // pre-selected items only if the flag is changed nowhere else.
                    item.isSceneSelectPre = !item.isSceneSelectPre
                    if (item.isSceneSelectPre) {
                        fragment.selectedCount += 1
                    } else {
                        fragment.selectedCount -= 1
                    }
                    fragment.selectAdapter.notifyDataSetChanged()
                }
            }
        }

    }

    /**
     * Kind 2 and every other kind open the same dialog. The cast assumes the adapter holds
     * DeviceBean items.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        when (kind) {
            2 -> {
                SceneDialogFragment.newInstance(adapter.getItem(position) as DeviceBean).show(
                    fragment.childFragmentManager,
                    ""
                )
            }

            else -> {
                SceneDialogFragment.newInstance(adapter.getItem(position) as DeviceBean).show(
                    fragment.childFragmentManager,
                    ""
                )
            }
        }
    }
}
