/*
 * Handles every button of the custom remote-control editor, and buttonAction fixes which action
 * each listener instance runs. Actions 1 and 2 write the renamed selectedButton back into
 * activity.buttons by row and column; action 2 then switches to learning mode and adds a
 * ControlLearnFragment. Action 3 serializes the whole button grid and posts it, and
 * ControlDiySaveObserver handles the reply. The other actions open a category picker, drop the
 * last item or close the rename sheet.
 */
package app.iot.activity

import android.os.Bundle
import android.view.View
import com.utils.DoubleClickChecker
import com.utils.KeyboardUtils
import com.utils.PickerBuilders
import ipcamera.util.CameraV2Helpers
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.TitleBarUtils
import zhy.iot.autoDisposeSingle
import zhy.iot.hasInvalidChars
import zhy.iot.base.BaseApplication
import iot.fragment.ControlLearnFragment
import network2.IotApiService
import network2.NetClient
import network2.SignedParams

class ControlDiyClickListener(
    private val activity: ControlDiyActivity,
    /** 0 confirm cancel
     *  1 rename save
     *  2 rename save_next
     *  3 upload_down_data
     *  4 choose button category
     *  5 remove button
     *  6 rename cancel
     **/
    private val buttonAction: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Any value outside 0 to 5, not only 6, takes the else branch and cancels the rename.
        when (buttonAction) {
            0 -> {
                activity.confirmExit()
            }
            1 -> {
                // Only invalid characters block the save here; unlike action 2, a blank name is
                // accepted.
                if (!hasInvalidChars(activity.mEditName.text.toString())) {
                    activity.selectedButton?.name = activity.mEditName.text.toString()
                    // Puts the edited button back into its grid slot, with the row from numOfRow
                    // and the column from columnsPosition; the !! calls throw if selectedButton is
                    // null.
                    activity.buttons[activity.selectedButton?.numOfRow!!.toInt()].buttons[activity.selectedButton?.columnsPosition!!.toInt()] =
                        activity.selectedButton
                    activity.mBottomSheetDialog.dismiss()
                    activity.mEditName.setText("")
                    activity.buttonAdapter.notifyDataSetChanged()
                    KeyboardUtils.hideKeyboard(activity)
                }
            }
            2 -> {
                // A blank name shows a toast, and so does a name with invalid characters (hasInvalidChars).
                if (activity.mEditName.text.toString().isBlank()) {
                    val string = activity.getString(R.string.control_p_set_name)
                    activity.showToast(string)
                } else if (!hasInvalidChars(activity.mEditName.text.toString())) {
                    activity.selectedButton?.name = activity.mEditName.text.toString()
                    KeyboardUtils.hideKeyboardForView(activity.mEditName)
                    activity.buttons[activity.selectedButton?.numOfRow!!.toInt()].buttons[activity.selectedButton?.columnsPosition!!.toInt()] =
                        activity.selectedButton
                    activity.mBottomSheetDialog.dismiss()
                    activity.mEditName.setText("")
                    activity.buttonAdapter.notifyDataSetChanged()
                    // Swaps the editor for the learning layout before the learn fragment is added
                    // into R.id.fl.
                    activity.binding.learnLayout.visibility = View.VISIBLE
                    activity.binding.editLayout.visibility = View.GONE
                    activity.canExit = false
                    // Binds the sub-device over the socket with the activity's mac, type and
                    // mainId before learning starts.
                    SocketManager.bindSubDevice(activity.mac, activity.type, activity.mainId)
                    val mac = activity.mac
                    val fragmentNext = ControlLearnFragment()
                    val bundle = Bundle()
                    bundle.putString("param1", mac)
                    // keyCode is read from the fragment right after it is constructed, before its
                    // arguments are attached.
                    bundle.putString("param2", fragmentNext.keyCode)
                    fragmentNext.arguments = bundle
                    activity.controlLearnFragment = fragmentNext
                    activity.supportFragmentManager.beginTransaction().add(R.id.fl, fragmentNext)
                        .commit()
                    val title = activity.getString(R.string.activity_control_learn)
                    TitleBarUtils.setSubTitle(activity, title, null)
                }
            }
            3 -> {
                // The control title is required; a blank one stops the upload with a toast.
                if (activity.binding.etTitle.text.toString().isBlank()) {
                    val string = activity.getString(R.string.p_enter_control_name)
                    activity.showToast(string)
                } else {
                    // Rows are sent as their comma-joined button counts. Each button is sent as
                    // numOfRow#columns#columnsPosition#name#cmd, with buttons joined by '|'. For
                    // example, a row of four buttons and a row of one, with one button set (row 0,
                    // 4 columns, position 2, "On", "A1"), give row "4,1" and param "0#4#2#On#A1".
                    var rowS = ""
                    var paramsS = ""
                    activity.buttons.forEach { row ->
                        row.buttons.forEach {
                            // Empty slots are skipped, but their row is still listed.
                            if (null != it) {
                                val numOfRow = it.numOfRow
                                val columns = it.columns
                                val columnsPosition = it.columnsPosition
                                val name = it.name
                                val cmd = it.cmd
                                paramsS += "$numOfRow#$columns#$columnsPosition#$name#$cmd|"
                            }
                        }
                        rowS += "${row.itemType},"
                    }
                    // Drops the trailing ',' and '|' left by the loops. The row string is
                    // non-empty whenever there is at least one row, so only paramsS decides
                    // whether anything is sent.
                    if (rowS.isNotEmpty())
                        rowS = rowS.substring(0, rowS.length - 1)
                    if (paramsS.isNotEmpty())
                        paramsS = paramsS.substring(0, paramsS.length - 1)
                    // A grid whose slots are all null gives an empty param string, so nothing is
                    // sent.
                    if (paramsS.isEmpty()) {
                        val string = activity.getString(R.string.control_p_set_data)
                        activity.showToast(string)
                    } else {
                        // A fast repeat tap is ignored, so a double click does not post the grid
                        // twice.
                        if (!DoubleClickChecker.isFastDoubleClick()) {
                            val apiService = NetClient.getInstance().retrofit.create(
                                IotApiService::class.java
                            )
                            val params = SignedParams()
                            params.putParam("userid", BaseApplication.getUserId())
                            params.putParam("title", activity.binding.etTitle.text.toString())
                            params.putParam("udeviceid", activity.controlId)
                            params.putParam("mainid", activity.mainId)
                            // row and param are passed to buildMap together with the signed
                            // params; autoDisposeSingle(activity) binds the subscription to the
                            // activity, and ControlDiySaveObserver receives the result.
                            apiService.hwLearning(
                                CameraV2Helpers.buildMap(params, "row", rowS, "param", paramsS),
                                BaseApplication.apiVersion
                            )
                                .autoDisposeSingle(activity)
                                .subscribe(ControlDiySaveObserver(activity))
                        }
                    }
                }
            }
            4 -> {
                // The title field's keyboard is closed before the picker opens.
                KeyboardUtils.hideKeyboardForView(activity.binding.etTitle)
                // Options come from the control_bt_array string resource; ControlDiyListener
                // receives the chosen entry.
                val list = activity.resources.getStringArray(R.array.control_bt_array).toList()
                // The picker is stored on the activity, replacing any earlier one.
                activity.pickerView = PickerBuilders.createOptionsPicker(
                    activity,
                    ControlDiyListener(activity)
                ).build<String>()
                activity.pickerView?.setPicker(list)
                activity.pickerView?.show()
            }
            5 -> {
                // Removes the last adapter item, and hides the remove button once none remain.
                activity.buttonAdapter.remove(activity.buttonAdapter.itemCount - 1)
                if (activity.buttonAdapter.itemCount <= 0) {
                    activity.binding.removeView.visibility = View.GONE
                }
            }
            else -> {
                // Cancel path: closes the keyboard and sheet and clears selectedButton, so the
                // next rename starts without a selection.
                KeyboardUtils.hideKeyboard(activity)
                activity.mBottomSheetDialog.dismiss()
                activity.selectedButton = null
            }
        }
    }
}
