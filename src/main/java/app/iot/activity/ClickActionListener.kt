/*
 * Handles dialog clicks for many screens through one DialogInterface listener that branches on the
 * integer action fixed at construction. target and payload are untyped and each branch casts them
 * to the screen, view, list or value it needs, so the creator must pass the matching pair or the
 * cast throws ClassCastException. The which index from the dialog picks either a list item or a
 * menu option. Depending on the branch, the click updates screen fields and views, opens another
 * activity, shows a follow-up dialog, picker or bottom sheet, or sends a signed IotApiService
 * request whose result goes to a per-screen observer bound with autoDisposeSingle.
 */
package app.iot.activity

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckedTextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.net.JsonResultListBeanNew
import com.utils.KeyboardUtils
import com.utils.LanguageUtils
import com.utils.PickerBuilders
import ipcamera.util.CameraV2Helpers
import java.util.Calendar
import app.listener2.ActionClickListener
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.R
import zhy.iot.adapter.NetSceneHandleRunAdapter
import zhy.iot.autoDisposeSingle
import zhy.iot.base.BaseApplication
import zhy.iot.bean.CustomKey
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.FamilyBean
import zhy.iot.bean.WiredBean
import iot.fragment.ConfigSmartThreeFragment
import iot.fragment.NetConfigThreeFragment

/**
 * Holds no state beyond its three constructor values, and target and payload are cast again on
 * every click. The order of the two differs by branch: actions 0, 3, 5, 11 and 14 and the fallback
 * take the screen or fragment as payload, while the rest take it as target, so check the branch
 * before building an instance.
 */
class ClickActionListener(val action: Int, val target: Any, val payload: Any) : DialogInterface.OnClickListener {
    /**
     * which is the tapped item index or button constant passed in by DialogInterface; branches
     * that index a list with it throw if it falls outside that list.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (action) {
            0 -> { // FamilySettingActivity
                val activity = payload as FamilySettingActivity
                val edittext = target as EditText
                // isNullOrBlank also rejects whitespace-only input, so "  " only shows the toast
                // and sends no request.
                if (edittext.text.isNullOrBlank()) {
                    activity.showToast(activity.getString(R.string.p_edit_family_name))
                } else {
                    // The name is written to the view first, and the title parameter below is read
                    // back from that same view, so the request carries exactly the text that was
                    // typed.
                    activity.getBinding().o.setText(edittext.text.toString())
                    // With a null family the safe call sets no title, yet the request below is
                    // still sent, with activity.family?.id evaluating to null.
                    activity.family?.title = edittext.text.toString()

                    // Parameters are collected in SignedParams (user id under "userid", then
                    // family_id and title), and buildSignedParams is called only once all of them
                    // have been added.
                    val iotApiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
                    val map = SignedParams()
                    CameraV2Helpers.putUserId(BaseApplication.session, map, "userid")
                    map.putParam("family_id", activity.family?.id)
                    map.putParam("title", activity.getBinding().o.text.toString())
                    // The response goes to FamilyNameEditObserver, and the subscription is tied to
                    // the activity through the autoDisposeSingle extension.
                    iotApiService.editFamilyInfo(map.buildSignedParams())
                        .autoDisposeSingle(activity)
                        .subscribe(FamilyNameEditObserver(activity))
                }
            }
            1 -> { // FamilyTransferActivity
                val activity = target as FamilyTransferActivity
                val menuRes = payload as ArrayList<FamilyBean>
                // which indexes the family list passed as payload; the family is replaced before
                // the view text is set, so the view shows the newly chosen title.
                activity.family = menuRes[which]
                activity.getBinding().i.setText(activity.family.title)
            }
            2 -> { // IrCommonActivity
                val activity = target as IrCommonActivity<*>
                val v = payload as View
                when (which) {
                    0 -> {
                        // isCreating is set even when the key cap below stops a new key from being
                        // added.
                        activity.isCreating = true
                        // Caps custom keys at 12: with 12 already present no blank key is added,
                        // but the edit tip and save icon below are still shown.
                        if (activity.customKeys.size < 12) {
                            // Appends a placeholder key with three empty strings and refreshes the
                            // whole list through notifyDataSetChanged.
                            activity.customKeys.add(CustomKey("", "", ""))
                            activity.keyAdapter.notifyDataSetChanged()
                        }
                        activity.findViewById<TextView>(R.id.tv_edit_tip)?.visibility = View.VISIBLE
                        (v as ImageView).setImageResource(R.drawable.ir_save)
                    }
                    1 -> {
                        // The screen's irBean travels under the extra key "IrCommonBean".
                        val irCommonBean = activity.irBean
                        val intent = Intent(activity, IrCommonEditNameActivity::class.java)
                        intent.putExtra("IrCommonBean", irCommonBean)
                        activity.startActivity(intent)
                    }
                    2 -> {
                        val deviceBean = activity.device
                        // With a null device, both the id and the group id passed to startForRoom
                        // are null.
                        val deviceId = deviceBean?.id
                        val groupId = deviceBean?.groupid
                        DeviceMagRoomActivity.startForRoom(activity, deviceId, groupId)
                    }
                    3 -> {
                        // A non-cancelable confirm dialog, so only its buttons close it: positive
                        // goes to IrCommonDialogListener mode 0 and negative to
                        // DialogClickListener(7).
                        val builder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(activity)
                        builder.setCancelable(false)
                        builder.setMessage(activity.getString(R.string.is_del_control))
                        builder.setPositiveButton(activity.getString(R.string.is_yes),
                            IrCommonDialogListener(activity, 0)
                        )
                        builder.setNegativeButton(activity.getString(R.string.is_cancel), DialogClickListener(7))
                        builder.create().show()
                    }
                }
            }
            3 -> { // LocalCondSceneActivity
                val activity = payload as LocalCondSceneActivity
                val edittext = target as EditText
                // A blank name is ignored entirely: no title change, no save, and the keyboard
                // stays open.
                if (!edittext.text.isNullOrBlank()) {
                    val name = edittext.text.toString()
                    activity.getBinding().tvSceneTitle.setText(name)
                    // Only a scene that already has an id is saved right away; for a scene without
                    // one, just the on-screen title changes.
                    if (activity.sceneDetail?.id != null) {
                        activity.saveScene(name, true)
                    }
                    // Hides the keyboard after the title is applied, and only on the non-blank
                    // path.
                    KeyboardUtils.hideKeyboardForView(edittext)
                }
            }
            4 -> { // MainActivity
                val activity = target as MainActivity
                // payload is the device, passed with mode 3, the same mode action 5 uses.
                val onOffBean = payload as DeviceBean
                DeviceCarePlayActivity.start(activity, onOffBean, 3)
            }
            5 -> { // MainActivity
                val activity = payload as MainActivity
                val jsonResultListBeanNew = target as JsonResultListBeanNew<*>
                val deviceBeanList = jsonResultListBeanNew.data
                // which indexes data.list; if data or list is null, onOffBean is null and is still
                // passed to start. The cast is needed because the response type is star-projected.
                val onOffBean: DeviceBean? = deviceBeanList?.list?.get(which) as DeviceBean?
                DeviceCarePlayActivity.start(activity, onOffBean, 3)
            }
            6 -> { // MyQRCodeActivity
                val activity = target as MyQRCodeActivity
                // payload is the family id; putUserIdAndBuild adds the user id and family_id and
                // builds the signed map in a single call.
                val id = payload as String
                val iotApiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
                val map = SignedParams()
                iotApiService.setCurrentFamily(anetwork.channel.aidl.ResultCheckerShortcuts.putUserIdAndBuild(BaseApplication.session, map, "userid", "family_id", id))
                    .autoDisposeSingle(activity)
                    .subscribe(QrCodeObserver(activity))
            }
            7 -> { // NetSceneActivity
                val activity = target as NetSceneActivity
                val strings = payload as Array<String>
                // which 0 sets logic "2" with no checks, which 1 must pass the condition checks
                // below, and any other value does nothing.
                if (which == 0) {
                    activity.logic = "2"
                    activity.getBinding().tvLogic.setText(strings[which])
                } else if (which == 1) {
                    var countCond11 = 0
                    var countCond12Door = 0
                    var countCond12Lock = 0
                    var countCond12Window = 0
                    var countCond12Hua = 0
                    // Counts run over every condition currently held by condAdapter.
                    val deviceBeanList = activity.condAdapter.getData()
                    for (deviceBean in deviceBeanList) {
                        if (deviceBean.net_scene_cond?.cond_type == "11") {
                            countCond11++
                        }
                        // For cond_type "12", conditions are counted per device type, and only for
                        // types "58", "15", "69" and "1F"; any other type may appear any number of
                        // times.
                        if (deviceBean.net_scene_cond?.cond_type == "12") {
                            if (deviceBean.type == "58") {
                                countCond12Door++
                            } else if (deviceBean.type == "15") {
                                countCond12Lock++
                            } else if (deviceBean.type == "69") {
                                countCond12Window++
                            } else if (deviceBean.type == "1F") {
                                countCond12Hua++
                            }
                        }
                    }
                    // The cond_type "11" check runs first. Example: two "11" conditions plus two
                    // type "58" conditions show only the scene_not_more_time message. Two "58"
                    // conditions alone give countCond12Door = 2 and the scene_not_more_lock
                    // message. One "58" and one "15" give 1 and 1, which passes, so logic becomes
                    // "1".
                    if (countCond11 > 1) {
                        val builder = MaterialAlertDialogBuilder(activity)
                        builder.setCancelable(false)
                        builder.setMessage(activity.getString(R.string.scene_not_more_time))
                        builder.setPositiveButton(activity.getString(R.string.is_yes), DialogClickListener(20))
                        builder.create().show()
                    } else if (countCond12Door > 1 || countCond12Lock > 1 || countCond12Window > 1 || countCond12Hua > 1) {
                        val builder = MaterialAlertDialogBuilder(activity)
                        builder.setCancelable(false)
                        builder.setMessage(activity.getString(R.string.scene_not_more_lock))
                        builder.setPositiveButton(activity.getString(R.string.is_yes), DialogClickListener(20))
                        builder.create().show()
                    } else {
                        // logic becomes "1" only when no limit was exceeded, and the label shows
                        // strings[1].
                        activity.logic = "1"
                        activity.getBinding().tvLogic.setText(strings[which])
                    }
                }
            }
            8 -> { // NetSceneCondSetTimeActivity
                val activity = target as NetSceneCondSetTimeActivity
                val date = payload as Calendar
                when (which) {
                    0 -> {
                        // Options 0, 5 and 6 set repeatType 1, 2 and 3 and clear repeatDetail
                        // before refreshing the label through updateRepeatText.
                        activity.repeatType = 1
                        activity.repeatDetail = ""
                        activity.updateRepeatText(activity.repeatType, activity.repeatDetail)
                    }
                    1 -> {
                        // The current detail is read before the sheet is built so that its days
                        // can be pre-ticked.
                        val str = activity.repeatDetail
                        // A new sheet replaces the previous activity.mBottomSheetDialog reference
                        // each time this option is picked.
                        activity.mBottomSheetDialog = BottomSheetDialog(activity, R.style.bottomSheetEdit)
                        activity.mBottomSheetDialog.setContentView(R.layout.dialog_week)
                        // Listener codes do not follow box order: check_0 to check_3 get 20 to 23,
                        // and check_4 to check_6 get 17 to 19.
                        activity.mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.check_0)?.setOnClickListener(ActionClickListener(20))
                        activity.mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.check_1)?.setOnClickListener(ActionClickListener(21))
                        activity.mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.check_2)?.setOnClickListener(ActionClickListener(22))
                        activity.mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.check_3)?.setOnClickListener(ActionClickListener(23))
                        activity.mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.check_4)?.setOnClickListener(ActionClickListener(17))
                        activity.mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.check_5)?.setOnClickListener(ActionClickListener(18))
                        activity.mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.check_6)?.setOnClickListener(ActionClickListener(19))
                        // Dismissing the sheet is handled by WeekDaysDismissListener in mode 1;
                        // action 13 uses mode 3.
                        activity.mBottomSheetDialog.setOnDismissListener(WeekDaysDismissListener(activity, 1))
                        // repeatDetail is read as comma-separated tokens: "1" to "6" tick check_1
                        // to check_6, and "7" ticks check_0. Example: "2,7" ticks check_2 and
                        // check_0. An empty string splits to one empty token, and unknown tokens
                        // are skipped, so nothing is ticked; a null detail also leaves every box
                        // unticked.
                        val values = str?.split(",")?.toTypedArray()
                        values?.let {
                            for (item in it) {
                                if ("1" == item) {
                                    activity.mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.check_1)?.isChecked = true
                                } else if ("2" == item) {
                                    activity.mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.check_2)?.isChecked = true
                                } else if ("3" == item) {
                                    activity.mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.check_3)?.isChecked = true
                                } else if ("4" == item) {
                                    activity.mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.check_4)?.isChecked = true
                                } else if ("5" == item) {
                                    activity.mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.check_5)?.isChecked = true
                                } else if ("6" == item) {
                                    activity.mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.check_6)?.isChecked = true
                                } else if ("7" == item) {
                                    activity.mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.check_0)?.isChecked = true
                                }
                            }
                        }
                        activity.mBottomSheetDialog.show()
                    }
                    2 -> {
                        // The picker has only the third of its six type flags set, starts at the
                        // passed-in date, and reports to RepeatDateListener mode 0.
                        val listener = RepeatDateListener(activity, 0)
                        val builder = PickerBuilders.createTimePicker(activity, listener)
                            .setType(booleanArrayOf(false, false, true, false, false, false))
                            .setDate(date)
                            .build()
                        builder.show()
                    }
                    3 -> {
                        // Same as option 2, but with the second and third type flags set, and mode
                        // 1.
                        val listener = RepeatDateListener(activity, 1)
                        val builder = PickerBuilders.createTimePicker(activity, listener)
                            .setType(booleanArrayOf(false, true, true, false, false, false))
                            .setDate(date)
                            .build()
                        builder.show()
                    }
                    4 -> {
                        // The range runs from now to the same moment one year later: if now falls
                        // in year Y, endDate is the same month, day and time in Y+1. This picker
                        // sets a range rather than starting from the passed-in date, and reports
                        // to mode 2.
                        val selectedDate = Calendar.getInstance()
                        val endDate = Calendar.getInstance()

                        endDate[Calendar.YEAR] = selectedDate[Calendar.YEAR] + 1
                        val listener = RepeatDateListener(activity, 2)
                        val builder = PickerBuilders.createTimePicker(activity, listener)
                            .setType(booleanArrayOf(true, true, true, false, false, false))
                            .setRangDate(selectedDate, endDate)
                            .build()
                        builder.show()
                    }
                    5 -> {
                        activity.repeatType = 2
                        activity.repeatDetail = ""
                        activity.updateRepeatText(activity.repeatType, activity.repeatDetail)
                    }
                    6 -> {
                        activity.repeatType = 3
                        activity.repeatDetail = ""
                        activity.updateRepeatText(activity.repeatType, activity.repeatDetail)
                    }
                }
            }
            9 -> { // NetSceneRunActivity
                val activity = target as NetSceneRunActivity
                val netSceneHandleRunAdapter = payload as NetSceneHandleRunAdapter
                when (which) {
                    // Option 0 opens the activity's time picker for this adapter, with null as the
                    // second argument.
                    0 -> activity.showTimePicker(netSceneHandleRunAdapter, null)
                    1 -> {
                        // Builds the FILTER_ID list from the scene's own id, if set, followed by
                        // be_sceneid of each selected entry with run_type "24". Entries without
                        // be_sceneid are skipped, and duplicates are kept.
                        val strings = ArrayList<String>()
                        if (activity.sceneId != null) {
                            strings.add(activity.sceneId!!)
                        }
                        val selectedDevices = activity.selectedDevices
                        for (deviceBean in selectedDevices) {
                            if (deviceBean.net_scene_run?.run_type == "24" && deviceBean.net_scene_run?.be_sceneid != null) {
                                strings.add(deviceBean.net_scene_run?.be_sceneid!!)
                            }
                        }
                        val intent = Intent(activity, NetSceneRunControlSceneActivity::class.java)
                        intent.putExtra("SCENE_TYPE", "2")
                        intent.putExtra("FILTER_ID", strings)
                        activity.startActivity(intent)
                    }
                    2 -> {
                        val strings = ArrayList<String>()
                        if (activity.sceneId != null) {
                            strings.add(activity.sceneId!!)
                        }
                        // count covers only run_type "23" entries that have a be_sceneid; these
                        // ids also go into the filter list.
                        var count = 0
                        val selectedDevices = activity.selectedDevices
                        for (deviceBean in selectedDevices) {
                            if (deviceBean.net_scene_run?.run_type == "23" && deviceBean.net_scene_run?.be_sceneid != null) {
                                strings.add(deviceBean.net_scene_run?.be_sceneid!!)
                                count++
                            }
                        }
                        // Two or more such entries block navigation and show a single-button
                        // dialog instead. Example: one existing "23" entry gives count 1, so the
                        // screen opens with the list [own id, that id].
                        if (count >= 2) {
                            val builder = ActivityDialogHelper.netSceneDialogBuilder(activity, false)
                            builder
                                .setMessage(activity.getString(R.string.scene_more_than_two))
                                .setPositiveButton(activity.getString(R.string.is_yes), DialogClickListener(22))
                                .create().show()
                        } else {
                            val intent = Intent(activity, NetSceneRunControlSceneActivity::class.java)
                            // SCENE_TYPE differs per option: "2" for run_type "24", "0" for "23"
                            // and "3" for "25".
                            intent.putExtra("SCENE_TYPE", "0")
                            intent.putExtra("FILTER_ID", strings)
                            activity.startActivity(intent)
                        }
                    }
                    3 -> {
                        val strings = ArrayList<String>()
                        if (activity.sceneId != null) {
                            strings.add(activity.sceneId!!)
                        }
                        val selectedDevices = activity.selectedDevices
                        for (deviceBean in selectedDevices) {
                            // Same collection as option 1, keyed on run_type "25", with no limit
                            // on how many are allowed.
                            if (deviceBean.net_scene_run?.run_type == "25" && deviceBean.net_scene_run?.be_sceneid != null) {
                                strings.add(deviceBean.net_scene_run?.be_sceneid!!)
                            }
                        }
                        val intent = Intent(activity, NetSceneRunControlSceneActivity::class.java)
                        intent.putExtra("SCENE_TYPE", "3")
                        intent.putExtra("FILTER_ID", strings)
                        activity.startActivity(intent)
                    }
                }
            }
            10 -> { // PermissionActivity
                val activity = target as PermissionActivity
                // payload is the permission string, requested with
                // PermissionActivity.REQUEST_CODE.
                val permissions = payload as String
                activity.requestPermission(PermissionActivity.REQUEST_CODE, permissions)
            }
            11 -> { // ThirdCloudListActivity
                // Here target is the id and payload the screen, the reverse of action 12.
                val thirdPartyId = target as String
                val activity = payload as ThirdCloudListActivity
                val iotApiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
                val map = SignedParams()
                // The id is sent under key "third", and the result goes to ActivityObserver mode
                // 13.
                iotApiService.unbindThirdParty(anetwork.channel.aidl.ResultCheckerShortcuts.putUserIdAndBuild(BaseApplication.session, map, "userid", "third", thirdPartyId))
                    .autoDisposeSingle(activity)
                    .subscribe(ActivityObserver(activity, 13))
            }
            12 -> { // ThirdPartyCodeListActivity
                val activity = target as ThirdPartyCodeListActivity
                val codeId = payload as String
                val iotApiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
                val map = SignedParams()
                // The code id is sent under key "code_id", and the result goes to
                // ThirdPartyCodeDeleteObserver.
                iotApiService.delAuthCode(anetwork.channel.aidl.ResultCheckerShortcuts.putUserIdAndBuild(BaseApplication.session, map, "userid", "code_id", codeId))
                    .autoDisposeSingle(activity)
                    .subscribe(ThirdPartyCodeDeleteObserver(activity))
            }
            13 -> { // TimeAddOrEditActivity
                val activity = target as TimeAddOrEditActivity
                val date = payload as Calendar
                when (which) {
                    0 -> {
                        // Same layout as action 8, applied to timerType and timerValue. The week
                        // boxes use CheckedTextToggleListener codes 4–10 in box order, and the dismiss
                        // listener uses mode 3.
                        activity.timerType = 1
                        // Options 0, 5 and 6 set timerType 1, 2 and 3 and clear timerValue before
                        // refreshing the label through updateRepeatText.
                        activity.timerValue = ""
                        activity.updateRepeatText(activity.timerType, activity.timerValue)
                    }
                    1 -> {
                        // timerValue supplies the days to pre-tick on the week sheet.
                        val str = activity.timerValue
                        activity.mBottomSheetDialog = BottomSheetDialog(activity, R.style.bottomSheetEdit)
                        activity.mBottomSheetDialog.setContentView(R.layout.dialog_week)
                        activity.mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.check_0)?.setOnClickListener(
                            CheckedTextToggleListener(4
                            )
                        )
                        activity.mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.check_1)?.setOnClickListener(
                            CheckedTextToggleListener(5
                            )
                        )
                        activity.mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.check_2)?.setOnClickListener(
                            CheckedTextToggleListener(6
                            )
                        )
                        activity.mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.check_3)?.setOnClickListener(
                            CheckedTextToggleListener(7
                            )
                        )
                        activity.mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.check_4)?.setOnClickListener(
                            CheckedTextToggleListener(8
                            )
                        )
                        activity.mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.check_5)?.setOnClickListener(
                            CheckedTextToggleListener(9
                            )
                        )
                        activity.mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.check_6)?.setOnClickListener(
                            CheckedTextToggleListener(10
                            )
                        )
                        activity.mBottomSheetDialog.setOnDismissListener(WeekDaysDismissListener(activity, 3))
                        // Uses the same token mapping as action 8; for example, "1,7" ticks
                        // check_1 and check_0.
                        val values = str?.split(",")?.toTypedArray()
                        values?.let {
                            for (item in it) {
                                if ("1" == item) {
                                    activity.mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.check_1)?.isChecked = true
                                } else if ("2" == item) {
                                    activity.mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.check_2)?.isChecked = true
                                } else if ("3" == item) {
                                    activity.mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.check_3)?.isChecked = true
                                } else if ("4" == item) {
                                    activity.mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.check_4)?.isChecked = true
                                } else if ("5" == item) {
                                    activity.mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.check_5)?.isChecked = true
                                } else if ("6" == item) {
                                    activity.mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.check_6)?.isChecked = true
                                } else if ("7" == item) {
                                    activity.mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.check_0)?.isChecked = true
                                }
                            }
                        }
                        activity.mBottomSheetDialog.show()
                    }
                    2 -> {
                        // DateSelectListener modes here run 2, 0, 1 across the three pickers,
                        // unlike 0, 1, 2 for RepeatDateListener in action 8.
                        val listener = DateSelectListener(activity, 2)
                        val builder = PickerBuilders.createTimePicker(activity, listener)
                            .setType(booleanArrayOf(false, false, true, false, false, false))
                            .setDate(date)
                            .build()
                        builder.show()
                    }
                    3 -> {
                        val listener = DateSelectListener(activity, 0)
                        val builder = PickerBuilders.createTimePicker(activity, listener)
                            .setType(booleanArrayOf(false, true, true, false, false, false))
                            .setDate(date)
                            .build()
                        builder.show()
                    }
                    4 -> {
                        // Both calendars use the app locale from LanguageUtils, where action 8
                        // uses the default; the window is still now to one year later.
                        val selectedDate = Calendar.getInstance(LanguageUtils.getAppLocale())
                        val endDate = Calendar.getInstance(LanguageUtils.getAppLocale())
                        endDate[Calendar.YEAR] = selectedDate[Calendar.YEAR] + 1
                        val listener = DateSelectListener(activity, 1)
                        val builder = PickerBuilders.createTimePicker(activity, listener)
                            .setType(booleanArrayOf(true, true, true, false, false, false))
                            .setRangDate(selectedDate, endDate)
                            .build()
                        builder.show()
                    }
                    5 -> {
                        activity.timerType = 2
                        activity.timerValue = ""
                        activity.updateRepeatText(activity.timerType, activity.timerValue)
                    }
                    6 -> {
                        activity.timerType = 3
                        activity.timerValue = ""
                        activity.updateRepeatText(activity.timerType, activity.timerValue)
                    }
                }
            }
            14 -> { // ConfigSmartThreeFragment
                // target is the device list and payload the fragment; which indexes that list.
                val devicesList = target as ArrayList<WiredBean>
                val fragment = payload as ConfigSmartThreeFragment
                val num = devicesList.get(which).macaddress
                // A device with a null macaddress is silently skipped.
                if (num != null) {
                    ConfigSmartThreeFragment.queryDeviceInfo(fragment, num)
                }
            }
            else -> {
                // Default to NetConfigThreeFragment
                val devicesList = target as ArrayList<WiredBean>
                // Every action value not handled above, including negative ones, lands here, so
                // payload must be a NetConfigThreeFragment.
                val fragment = payload as NetConfigThreeFragment
                val num = devicesList.get(which).macaddress
                if (num != null) {
                    // As in action 14, a device with a null macaddress is skipped; otherwise the
                    // fragment checks that device by its MAC.
                    fragment.checkDeviceAdded(num)
                }
            }
        }
    }
}
