/*
 * Drives the multi-select mode of the scene-run device list, chosen by mode. Mode 0 enters
 * multi-select: it resets the count and toggle flag, shows the select-all and commit buttons, and
 * swaps the recycler view to moreAdapter. Mode 1 is select-all. Any other mode commits. It leaves
 * multi-select when nothing is chosen; otherwise it shows an open/close/reverse dialog handled by
 * SharedDialogClickListener. selectedCount is shared with NetSceneDevicesRunItemListener, which
 * changes it on each row tap.
 */
package iot.fragment

import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import zhy.iot.R
import app.iot.activity.SharedDialogClickListener

class NetSceneDevicesRunButtonListener(val fragment: NetSceneDevicesRunFragment, val mode: Int) : View.OnClickListener {
  override fun onClick(view: View) {
    when (mode) {
      0 -> {
        fragment.selectPre = true
        // keepSelection starts false, so the first select-all press selects everything.
        fragment.keepSelection = false
        fragment.selectedCount = 0
        fragment.binding.tvMore.visibility = View.GONE
        fragment.binding.tvAll.visibility = View.VISIBLE
        fragment.binding.tvCommit.visibility = View.VISIBLE
        fragment.binding.rvDevice.setAdapter(fragment.moreAdapter)
      }

      1 -> {
        // Each press flips the target: the first marks every selectable item, the next clears
        // them.
        fragment.keepSelection = !fragment.keepSelection
        val adapter = fragment.moreAdapter
        for (bean in adapter.data) {
          // Only items whose selection actually changes move the count
          if (bean.canSceneMoreSelect && bean.isSceneSelectPre != fragment.keepSelection) {
            bean.isSceneSelectPre = fragment.keepSelection
            // Example: with 5 selectable items, 2 already marked and a count of 2, select-all
            // changes 3 items and the count becomes 5. The next press clears all 5, and the count
            // goes back to 0.
            if (bean.isSceneSelectPre) fragment.selectedCount++
            else fragment.selectedCount--
          }
        }
        adapter.notifyDataSetChanged()
      }

      else -> if (fragment.selectedCount <= 0) {
        // With nothing chosen, committing just leaves multi-select and restores selectedAdapter.
        fragment.binding.tvMore.visibility = View.VISIBLE
        fragment.binding.tvAll.visibility = View.GONE
        fragment.binding.tvCommit.visibility = View.GONE
        fragment.selectPre = false
        fragment.binding.rvDevice.setAdapter(fragment.selectedAdapter)
        fragment.selectedAdapter.notifyDataSetChanged()
      } else MaterialAlertDialogBuilder(fragment.attachedContext).setCancelable(true)
        .setTitle(fragment.getString(R.string.device_count_x, fragment.selectedCount)).setItems(
          arrayOf<CharSequence>(
            fragment.getString(R.string.open), fragment.getString(R.string.close), fragment.getString(R.string.reverse)
          ),
          SharedDialogClickListener(fragment, 4)
        ).create().show()
    }
  }
}
