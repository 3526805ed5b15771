/*
 * Routes clicks on the IR remote screen by the actionId fixed at construction. Each branch reads
 * and changes shared state on IrCommonActivity: currentKey, customKeys, pendingKeySave, the name
 * editor and the bottom sheet and key dialogs. The save-key and cancel branches both reopen the
 * key dialog when pendingKeySave is set, then clear that flag. Those branches keep customKeys at
 * no more than 12 entries and append an empty CustomKey at the end while there is room. The
 * edit-remote branch either sends the keys to the server, adding or editing a remote, or shows a
 * settings menu.
 */
package app.iot.activity

import android.view.View
import android.widget.FrameLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.utils.DoubleClickChecker
import com.utils.KeyboardUtils
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import ipcamera.util.CameraV2Helpers
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.base.BaseApplication
import zhy.iot.bean.CustomKey

class IrCommonClickListener(
    val activity: IrCommonActivity<*>,
    val actionId: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionId) {
            GOTO_BACK -> {
                activity.onBackRequested()
            }
            GOTO_SAVE_KEY -> {
                // When the name contains invalid characters the click returns at once, leaving the
                // sheet open and the text in place.
                if (AppLinkUtils.hasInvalidChars(activity.mEditName.text.toString())) return
                activity.mBottomSheetDialog.dismiss()
                activity.currentKey?.n = activity.mEditName.text.toString()
                if (activity.pendingKeySave) {
                    // A key without an id is given the next counter value. For example, with
                    // customKeyCounter at 3 the key gets k "4" and the counter becomes 4.
                    if (activity.currentKey?.k.isNullOrEmpty()) {
                        activity.currentKey?.k = (++activity.customKeyCounter).toString()
                        // An empty entry is appended only while the list has fewer than 12 items,
                        // so the list grows to at most 12.
                        if (activity.customKeys.size < 12) {
                            activity.customKeys.add(CustomKey("", "", ""))
                        }
                    }
                    activity.keyAdapter.notifyDataSetChanged()
                    activity.mKeyDialog.show()
                    activity.pendingKeySave = false
                }
                activity.mEditName.setText("")
                KeyboardUtils.hideKeyboard(activity)
            }
            GOTO_SAVE_NAME -> {
                // A blank name only shows a toast, and the sheet stays open.
                if (activity.mEditName.text.toString().isBlank()) {
                    activity.showToast(activity.getString(R.string.control_p_set_name))
                } else {
                    KeyboardUtils.hideKeyboardForView(activity.mEditName)
                    activity.mBottomSheetDialog.dismiss()
                    activity.currentKey?.n = activity.mEditName.text.toString()
                    activity.keyAdapter.notifyDataSetChanged()
                    activity.mEditName.setText("")
                    // The order here is: the learning frame is shown, idle is cleared, an info
                    // query is sent with the device's MAC, zj_type and id, and then the learn
                    // fragment opens.
                    activity.findViewById<FrameLayout>(R.id.fl)?.visibility = View.VISIBLE
                    activity.idle = false
                    SocketManager.sender.sendInfoQuery(activity.device?.macaddress,
                            activity.device?.zj_type, activity.device?.id)
                    activity.showLearnFragment()
                }
            }
            GOTO_EDIT_REMOTE -> {
                if (activity.isCreating) {
                    try {
                        // Any empty trailing entry is removed before saving. For example, a list
                        // of 5 (4 keys and 1 empty) drops to 4, and a full list of 12 loses index
                        // 11 only if that entry's k is empty. An empty list is skipped, and any
                        // exception here is swallowed.
                        if (activity.customKeys.size < 12 && !activity.customKeys.isEmpty()) {
                            activity.customKeys.removeAt(activity.customKeys.size - 1)
                        }
                        if (activity.customKeys.size == 12) {
                            if (activity.customKeys.get(11).k.isNullOrEmpty()) {
                                activity.customKeys.removeAt(11)
                            }
                        }
                    } catch (e: Exception) {
                    }
                    if (activity.isAdd) {
                        // The remote title comes from the device category "1" to "6"; any other
                        // value, or null, falls back to the generic remote_control string.
                        val irName = when (activity.device?.category) {
                            "1" -> activity.getString(R.string.ir_TV)
                            "2" -> activity.getString(R.string.ir_TVBox)
                            "3" -> activity.getString(R.string.ir_TVBox2)
                            "4" -> activity.getString(R.string.ir_Fan)
                            "5" -> activity.getString(R.string.ir_Speaker)
                            "6" -> activity.getString(R.string.ir_AirConditioning)
                            else -> activity.getString(R.string.remote_control)
                        }
                        // With no learned keys a toast is shown and no request is sent.
                        if (activity.learnedCount == 0) {
                            activity.showToast(activity.getString(R.string.p_learn_ir))
                        } else {
                            // A fast repeated click is ignored, so only one add request goes out.
                            if (!DoubleClickChecker.isFastDoubleClick()) {
                                val apiService = NetClient.getInstance().retrofit.create(
                                    IotApiService::class.java)
                                val params = SignedParams()
                                // The add request carries the user id, the device id as mainid,
                                // the MAC, the category, the derived title and the irBean keys
                                // serialized to JSON by Gson.
                                CameraV2Helpers.putUserId(BaseApplication.Companion, params, "userid")
                                params.putParam("mainid", activity.device?.id)
                                params.putParam("macaddress", activity.device?.macaddress)
                                params.putParam("category", activity.device?.category)
                                params.putParam("title", irName)
                                val xg = Gson()
                                params.putParam("json", xg.toJson(activity.irBean?.keys))
                                // The request is tied to the activity through autoDisposeSingle,
                                // and its result goes to IrCommonAddObserver.
                                AppLinkUtils.autoDisposeSingle(
                                    apiService.addFixedRemote(params.buildSignedParams(),
                                        BaseApplication.apiVersion),
                                    activity)
                                .subscribe(IrCommonAddObserver(activity))
                            }
                        }
                    } else {
                        // The edit request identifies the remote through irBean fields (id,
                        // macaddress, category) rather than device fields. It is sent without the
                        // learnedCount and double-click checks that the add path uses, and its
                        // result goes to IrCommonSubscriber.
                        val apiService = NetClient.getInstance().retrofit.create(
                            IotApiService::class.java)
                        val params = SignedParams()
                        CameraV2Helpers.putUserId(BaseApplication.Companion, params, "userid")
                        params.putParam("remote_id", activity.irBean?.id)
                        params.putParam("macaddress", activity.irBean?.macaddress)
                        params.putParam("category", activity.irBean?.category)
                        val xg = Gson()
                        params.putParam("json", xg.toJson(activity.irBean?.keys))
                        AppLinkUtils.autoDisposeSingle(
                            apiService.editFixedRemote(params.buildSignedParams(),
                                BaseApplication.apiVersion),
                            activity)
                        .subscribe(IrCommonSubscriber(activity))
                    }
                } else {
                    // Outside creation mode a cancelable menu with four items is shown. The chosen
                    // item is handled by ClickActionListener with code 2, the activity and the
                    // clicked view.
                    val alertDialog = MaterialAlertDialogBuilder(activity)
                    alertDialog.setCancelable(true)
                    alertDialog.setTitle(activity.getString(R.string.activity_setting))
                    alertDialog.setItems(arrayOf<String>(
                        activity.getString(R.string.edit_control),
                        activity.getString(R.string.rename),
                        activity.getString(R.string.activity_mag_room),
                        activity.getString(R.string.del_device)),
                        ClickActionListener(2, activity, v))
                    alertDialog.create().show()
                }
            }
            else -> {
                // Every actionId not named in the companion ends here, hiding the keyboard and
                // dismissing the sheet.
                KeyboardUtils.hideKeyboard(activity)
                activity.mBottomSheetDialog.dismiss()
                if (activity.pendingKeySave) {
                    // Only a key that already has an id is removed. If that leaves 11 entries, an
                    // empty one is appended, so a full list of 12 goes to 11 and back to 12 with a
                    // free slot.
                    if (!(activity.currentKey?.k.isNullOrEmpty())) {
                        activity.customKeys.remove(activity.currentKey)
                        if (activity.customKeys.size == 11) {
                            activity.customKeys.add(CustomKey("", "", ""))
                        }
                        activity.keyAdapter.notifyDataSetChanged()
                    }
                    activity.mKeyDialog.show()
                    activity.pendingKeySave = false
                }
            }
        }
    }

    companion object {
        /**
         * The actionId values are 0 to 3; any other value takes the else branch.
         */
        private const val GOTO_BACK = 0
        private const val GOTO_SAVE_NAME = 2
        private const val GOTO_SAVE_KEY = 1
        private const val GOTO_EDIT_REMOTE = 3
    }
}
