/*
 * Handles the clicks on the device-naming screen, and the mode given at construction picks the
 * behaviour. Mode 0 reads the typed name. If the name is not blank, it hides the keyboard and
 * hands off to the hosting NetworkSmartConfigActivity, which then finishes, submits the name with
 * the device MAC, or, without Wi-Fi, shows a prompt that can't be cancelled. Any other mode opens
 * a bottom sheet of suggested names in a four-column grid, and taps on that grid go to
 * ItemActionDispatcher. The fragment's binding must exist when mode 0 runs, because it is read
 * with `!!`.
 */
package iot.fragment

import android.text.Editable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.utils.ApplicationHolder
import com.utils.DensityUtils
import com.utils.KeyboardUtils
import com.utils.RecyclerViewSpacingItemDecoration
import com.utils.WifiUtils
import zhy.iot.R
import app.iot.activity.DialogClickListener
import app.iot.activity.ItemActionDispatcher
import app.iot.activity.NetworkSmartConfigActivity
import zhy.iot.adapter.SelectNameAdapter

/**
 * Mode 0 submits the typed name; any other value opens the suggestion sheet instead.
 */
class ConfigEditDeviceNameClickListener(val fragment: ConfigEditDeviceNameFragment, val mode: Int) : View.OnClickListener {
  override fun onClick(view: View) {
    when (mode) {
      0 -> {
        val text: Editable? = fragment.binding!!.nameEdit.text
        // A null or whitespace-only name, such as "   ", skips the whole submit path and shows a
        // toast.
        if (text != null && !text.isBlank()) {
          KeyboardUtils.hideKeyboardForView(fragment.binding!!.nameEdit)
          val listener = fragment.listener
          if (listener != null) {
            // The name is read again and trimmed, so " Lamp " is passed on as "Lamp".
            val name = fragment.binding!!.nameEdit.text.toString().trim()
            // The listener is used as the hosting NetworkSmartConfigActivity, and its params,
            // deviceMac and resetWifi decide the next step.
            val activity = listener as NetworkSmartConfigActivity
            if (WifiUtils.isConnected(ApplicationHolder.application)) {
              // `or` evaluates both sides. The activity finishes without adding the device again
              // if it is already recorded in params or only its Wi-Fi was reset.
              if ((activity.params[activity.deviceMac] != null) or activity.resetWifi) {
                activity.finish()
              } else {
                val deviceMac = activity.deviceMac
                // With a null deviceMac nothing happens and the activity stays open.
                if (deviceMac != null) activity.submitDeviceInfo(deviceMac, name)
              }
            } else {
              // Without a connection the dialog can't be dismissed by back or an outside tap; its
              // single button goes to DialogClickListener(23).
              MaterialAlertDialogBuilder(activity).setCancelable(false)
                .setTitle(activity.getString(R.string.tip))
                .setMessage(activity.getString(R.string.p_connect_net))
                .setPositiveButton(activity.getString(R.string.is_yes), DialogClickListener(23)).create()
                .show()
            }
          }
        } else {
          val message = fragment.getString(R.string.config_edit_device_name)
          fragment.showToast(message)
        }
      }

      else -> {
        val dialog = BottomSheetDialog(fragment.attachedContext, R.style.bottomSheetEdit)
        val adapter = SelectNameAdapter()
        // The switch list is the default. Types "04", "05", "72", "7E" and "2F" use the curtain
        // list instead.
        var names: String = fragment.getString(R.string.switch_name_tip)
        if (fragment.type == "04" || fragment.type == "05" || fragment.type == "72" || fragment.type == "7E" || fragment.type == "2F") {
          names = fragment.getString(R.string.curtain_name_tip)
        }
        // The names are split on the full-width semicolon, so "A；B；C" gives three grid items.
        adapter.setNewData(names.split("；") as List<Any>)
        dialog.setContentView(R.layout.dialog_edit_common_name)
        // Each lookup uses a safe call, so if the layout has no R.id.rv, the adapter, layout
        // manager and spacing are all skipped.
        dialog.findViewById<RecyclerView>(R.id.rv)?.setAdapter(adapter)
        dialog.findViewById<RecyclerView>(R.id.rv)?.setLayoutManager(GridLayoutManager(fragment.attachedContext, 4))
        // The 12 dp values are converted to pixels before they reach the decoration.
        dialog.findViewById<RecyclerView>(R.id.rv)?.addItemDecoration(
          RecyclerViewSpacingItemDecoration(
            DensityUtils.dpToPx(12f), DensityUtils.dpToPx(12f), true, true
          )
        )
        // The dispatcher gets the dialog and the fragment, so a picked name can reach the
        // fragment.
        adapter.setOnItemClickListener(ItemActionDispatcher(3, dialog, fragment))
        dialog.show()
      }
    }
  }
}
