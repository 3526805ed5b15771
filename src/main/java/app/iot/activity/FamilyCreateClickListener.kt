/*
 * Handles two clicks on the family-create screen, chosen by clickAction. Action 0 opens a dialog
 * to edit the family name, prefilled from binding.e, and hands the EditText to ClickDispatcher(27,
 * ...) as the confirm handler. Any other action joins the names of the selected rooms into
 * activity.familyName and sends an addFamily request, subscribing FamilyCreateObserver to the
 * Single returned by AppLinkUtils.autoDisposeSingle.
 */
package app.iot.activity

import android.view.View
import android.widget.EditText
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.utils.DoubleClickChecker
import ipcamera.activity.ClickDispatcher
import androidx.compose.foundation.TextJoiner
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.base.BaseApplication
import zhy.iot.bean.RoomSelectBean

class FamilyCreateClickListener(
    val activity: FamilyCreateActivity,
    val clickAction: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (clickAction) {
            0 -> {
                val inflate = activity.layoutInflater.inflate(R.layout.dialog_edit_name, null)
                val edName = inflate.findViewById<EditText>(R.id.ed_name)
                edName.setHint(R.string.p_edit_family_name)
                edName.setText(activity.binding.e.text)
                MaterialAlertDialogBuilder(activity).setCancelable(true)
                    .setTitle(activity.getString(R.string.family_name)).setView(inflate)
                    .setPositiveButton(
                        activity.getString(R.string.is_yes),
                        ClickDispatcher(27, edName, activity)
                    )
                    .setNegativeButton(activity.getString(R.string.is_cancel), NoOpDialogClickListener(29))
                    .create().show()
                edName.requestFocus()
            }
            else -> {
                // A click that DoubleClickChecker reports as a fast repeat sends nothing and
                // leaves familyName unchanged.
                if (!DoubleClickChecker.isFastDoubleClick()) {
                    // Each selected room updates familyName in adapter order. familyName is
                    // reset first, so only the currently selected rooms are in the result.
                    activity.familyName = ""
                    for (roomSelectBean in activity.roomAdapter.data) {
                        // Entries that are not RoomSelectBean or not selected add nothing; with
                        // none selected, rooms is sent as the empty string set at the reset.
                        if (roomSelectBean is RoomSelectBean && roomSelectBean.isSelect) {
                            activity.familyName =
                                TextJoiner.join(activity.familyName, roomSelectBean.roomName, ",")
                        }
                    }
                    val apiClient =
                        NetClient.getInstance().retrofit.create(IotApiService::class.java)
                    val signedParams = SignedParams()
                    signedParams.putParam("userid", BaseApplication.session.userId)
                    // title comes from the text in binding.e, the same field the dialog prefills
                    // from, while rooms carries the joined room names.
                    signedParams.putParam("title", activity.binding.e.text.toString())
                    signedParams.putParam("rooms", activity.familyName)
                    AppLinkUtils.autoDisposeSingle(
                        apiClient.addFamily(signedParams.buildSignedParams()), activity
                    ).subscribe(FamilyCreateObserver(activity))
                }
            }
        }
    }
}
