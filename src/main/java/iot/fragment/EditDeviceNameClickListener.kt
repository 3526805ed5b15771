/*
 * Handles three kinds of click on the edit-device-name screen, chosen by the action code fixed at
 * construction. Code 0 clears the name field, code 1 submits the trimmed name to the fragment's
 * listener, and any other code opens a bottom sheet of suggested names. A pick in that sheet goes
 * through ItemActionDispatcher with code 2, which receives both the dialog and the fragment.
 */
package iot.fragment

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.utils.DensityUtils
import com.utils.KeyboardUtils
import com.utils.RecyclerViewSpacingItemDecoration
import zhy.iot.R
import app.iot.activity.ItemActionDispatcher
import zhy.iot.adapter.SelectNameAdapter
import zhy.iot.databinding.FragmentConfigEditDeviceName2Binding

class EditDeviceNameClickListener(private val fragment: ConfigEditDeviceName2Fragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                (fragment.binding as FragmentConfigEditDeviceName2Binding).edDeviceName.setText("")
            }

            1 -> {
                // A blank or whitespace-only name is refused with a toast. Otherwise the keyboard
                // is hidden before the name is passed on, and with no listener set nothing more
                // happens.
                if (!(fragment.binding as FragmentConfigEditDeviceName2Binding).edDeviceName.text.isNullOrBlank()) {
                    KeyboardUtils.hideKeyboardForView((fragment.binding as FragmentConfigEditDeviceName2Binding).edDeviceName)
                    fragment.listener?.onMessage((fragment.binding as FragmentConfigEditDeviceName2Binding).edDeviceName.text.toString().trim())
                } else {
                    fragment.showToast(fragment.getString(R.string.config_edit_device_name))
                }
            }

            else -> {
                val device_name_select_dialog = BottomSheetDialog(fragment.attachedContext, R.style.bottomSheetEdit)
                val adapterSelect = SelectNameAdapter()
                // Type codes 04, 05, 72, 7E and 2F get the curtain suggestions, and every other
                // type, including a null one, gets the switch suggestions.
                val dataSelect: String = if (fragment.type == "04"
                    || fragment.type == "05"
                    || fragment.type == "72"
                    || fragment.type == "7E"
                    || fragment.type == "2F"
                ) {
                    fragment.getString(R.string.curtain_name_tip)
                } else {
                    fragment.getString(R.string.switch_name_tip)
                }
                // The split is on the full-width semicolon, so each segment between them becomes
                // one grid item; an ASCII semicolon would not split.
                adapterSelect.setNewData(dataSelect.split("；"))
                device_name_select_dialog.setContentView(R.layout.dialog_edit_common_name)
                device_name_select_dialog.findViewById<RecyclerView>(R.id.rv)?.adapter = adapterSelect
                // Four columns, with 12 dp spacing applied through the decoration below.
                device_name_select_dialog.findViewById<RecyclerView>(R.id.rv)?.layoutManager = GridLayoutManager(fragment.attachedContext, 4)
                device_name_select_dialog.findViewById<RecyclerView>(R.id.rv)?.addItemDecoration(RecyclerViewSpacingItemDecoration(DensityUtils.dpToPx(12f), DensityUtils.dpToPx(12f), true, true))
                adapterSelect.onItemClickListener = ItemActionDispatcher(2, device_name_select_dialog, fragment)
                device_name_select_dialog.show()
            }
        }
    }

}
