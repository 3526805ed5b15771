/*
 * Handles taps on the scene device list of LocalSceneDevicesRunFragment, with actionIndex choosing
 * the action. Index 0 toggles every item in the run list, 1 enters edit mode, 2 toggles every item
 * in the selection list, and any other value commits the edit. All state lives on the owner:
 * allSelected, selectedCount, inEditMode and which adapter the RecyclerView shows. Index 1 resets
 * that state and swaps in selectAdapter before index 2 and the commit act on it.
 */
package iot.fragment

import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.iot.activity.SharedDialogClickListener
import zhy.iot.R

/**
 * 自定义点击监听器
 */
class SceneRunClickListener(private val owner: LocalSceneDevicesRunFragment,
                            private val actionIndex: Int) : View.OnClickListener {
    //点击
    override fun onClick(view: View?) {
        when(actionIndex) {
            0 -> {
                owner.allSelected = !owner.allSelected
                // Selecting an item sets its kgstatus to "01" and local_run to ten zeros, then
                // reports it through onDeviceNoneSelected. Deselecting reports it through
                // onDeviceSelected. Neither call is made when owner.listener is null.
                owner.runAdapter.data.forEach{
                    it.isSceneSelect = owner.allSelected
                    if(it.isSceneSelect){
                        it.kgstatus = "01"
                        it.local_run = "0000000000"
                        owner.listener?.onDeviceNoneSelected(it)
                    }else{
                        owner.listener?.onDeviceSelected(it)
                    }
                    // The list is refreshed once per item inside the loop. With an empty list,
                    // only the refresh after the loop runs.
                    owner.runAdapter.notifyDataSetChanged()
                }
                owner.runAdapter.notifyDataSetChanged()
            }
            1 -> {
                owner.inEditMode = true
                // Resetting allSelected here means the first select-all press in edit mode selects
                // every item.
                owner.allSelected = false
                owner.selectedCount = 0
                owner.binding.tvMore.visibility = View.GONE
                owner.binding.tvAll.visibility = View.VISIBLE
                owner.binding.tvCommit.visibility = View.VISIBLE
                owner.binding.rvDevice.adapter = owner.selectAdapter
            }
            2 -> {
                owner.allSelected = !owner.allSelected
                owner.selectAdapter.data.forEach{
                    it.isSceneSelectPre = owner.allSelected
                    if(it.isSceneSelectPre){
                        // Each press sets selectedCount to the list size or to zero regardless of
                        // each item's prior flag, e.g. 3 items give 3, then 0.
                        owner.selectedCount = owner.selectAdapter.data.size
                    }else{
                        owner.selectedCount = 0
                    }
                }
                owner.selectAdapter.notifyDataSetChanged()
            }
            else -> {
                // With nothing selected, commit leaves edit mode and puts runAdapter back on the
                // list. Otherwise it asks which command to send.
                if(owner.selectedCount<=0){
                    owner.binding.tvMore.visibility = View.VISIBLE
                    owner.binding.tvAll.visibility = View.GONE
                    owner.binding.tvCommit.visibility = View.GONE
                    owner.inEditMode = false
                    owner.binding.rvDevice.adapter = owner.runAdapter
                    owner.runAdapter.notifyDataSetChanged()
                }else{
                    val cmdarray: Array<String> = arrayOf(
                        owner.getString(R.string.open),
                        owner.getString(R.string.close),
                        owner.getString(R.string.reverse))
                    // The open, close and reverse items are passed by position to
                    // SharedDialogClickListener with code 3, and the title shows selectedCount.
                    MaterialAlertDialogBuilder(owner.attachedContext)
                        .setCancelable(true)
                        .setTitle(owner.getString(R.string.device_count_x,owner.selectedCount))
                        .setItems(cmdarray, SharedDialogClickListener(owner, 3))
                        .create().show()
                }
            }
        }

    }
}
