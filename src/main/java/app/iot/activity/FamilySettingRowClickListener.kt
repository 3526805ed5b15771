/*
 * Click handler for the rows of FamilySettingActivity, with the row chosen by the index given at
 * construction. Index 0 opens a rename dialog prefilled with the current family name, and its
 * confirm button hands the EditText to ClickActionListener. Every other index opens
 * RoomManagerActivity with the family passed as the FAMILY_BEAN extra.
 */
package app.iot.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import zhy.iot.R
import zhy.iot.base.BaseApplication

class FamilySettingRowClickListener(
    val activity: FamilySettingActivity,
    val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                // Renaming is refused with a no_identity toast when the family identity is "3" or
                // apiVersion is "9". Both checks compare strings. A null family passes the
                // identity check.
                if (activity.family?.identity != "3" && BaseApplication.apiVersion != "9") activity.layoutInflater.inflate(
                    R.layout.dialog_edit_name,
                    null
                ).let {
                    val ed = it.findViewById<EditText>(R.id.ed_name)
                    ed.setHint(R.string.p_edit_family_name)
                    ed.setText(activity.binding.tvFamilyName.text)
                    MaterialAlertDialogBuilder(activity)
                        .setCancelable(true)
                        .setTitle(activity.getString(R.string.family_name))
                        .setView(it)
                        .setPositiveButton(
                            activity.getString(R.string.is_yes),
                            ClickActionListener(0, ed, activity)
                        )
                        .setNegativeButton(
                            activity.getString(R.string.is_cancel),
                            DialogClickListener(3)
                        )
                        .create()
                        .show()
                    // Focus is requested after show(), so the field is ready for typing once the
                    // dialog is visible.
                    ed.requestFocus()
                } else activity.showToast(activity.getString(R.string.no_identity))
            }

            else -> activity.startActivity(
                Intent(activity, RoomManagerActivity::class.java).putExtra(
                    "FAMILY_BEAN",
                    activity.family
                )
            )
        }
    }
}
