/*
 * Routes each click on the air switch plan screen by the action code given at construction. Action
 * 0 saves the plan: if the edit layout is visible it edits the existing plan by id, otherwise it
 * adds a new plan for the device, and both send signed requests together with the activity. Action
 * 1 asks for confirmation before deleting the plan, 2 lets the user pick a plan type from
 * planTypes, and 3 edits the numeric limit in a dialog. Action 4 and every other code open a date
 * picker that runs from today to four years ahead.
 */
package app.iot.activity

import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.widget.EditText
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Calendar
import app.listener2.DialogActionListener
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.R
import zhy.iot.AppLinkUtils
import zhy.iot.base.BaseApplication
import ipcamera.activity.ClickDispatcher
import ipcamera.util.CameraV2Helpers

/**
 * action is fixed at construction, so each control needs its own instance built with the matching
 * code.
 */
class DeviceAirSwitchPlanClickListener(val activity: DeviceAirSwitchPlanActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // apply lets binding, planBean, deviceBean, planTypes and layoutInflater of the activity
        // be read without a prefix.
        activity.apply{
            when (action) {
                0 -> {
                    // an existing plan is edited, otherwise a new one is added to the device
                    if(binding.editLayout.visibility == View.VISIBLE){
                        val id = planBean?.id
                        // These base parameters hold the user id, the plan id, the type and the
                        // kwh, and they are sent unchanged unless the type is 5.
                        var signPars = SignedParams().apply {
                            anetwork.channel.aidl.ResultCheckerShortcuts.putUserIdAndParam(BaseApplication.session, this, "userid" ,"" ,id)
                            putParam("type",planBean?.type)
                            putParam("",planBean?.kwh)
                        }.buildSignedParams()
                        // Type 5 needs a date range, so the parameters are rebuilt with start_date
                        // and end_date added. When isTimeRangeValid() returns true, the method
                        // returns before any request is sent.
                        if(planBean?.type=="5") {
                            if (isTimeRangeValid()) return
                            signPars = SignedParams().apply{
                                putParam("userid" , BaseApplication.session.userId)
                                putParam("",id)
                                putParam("type",planBean?.type)
                                putParam("",planBean?.kwh)
                                putParam("start_date",planBean?.start_date)
                                putParam("end_date",planBean?.end_date)
                            }.buildSignedParams()
                        }

                        // DeviceAirSwitchObserver handles the edit reply, while the add path below
                        // uses AirSwitchPlanObserver.
                        AppLinkUtils.autoDisposeSingle(
                            NetClient.getInstance().retrofit
                                .create(IotApiService::class.java)
                                .editKwhPlan(signPars, BaseApplication.apiVersion),
                            activity
                        )
                            .subscribe(DeviceAirSwitchObserver(activity))

                    }else{
                        // A new plan is keyed by the device id instead of a plan id.
                        var signPars = SignedParams().apply {
                            CameraV2Helpers.putUserId(BaseApplication.session, this, "userid" )
                            putParam("deviceid",deviceBean?.id)
                            putParam("type",planBean?.type)
                            putParam("",planBean?.kwh)
                        }.buildSignedParams()
                        // This is the same type 5 rebuild as in the edit branch, with deviceid in
                        // place of the plan id.
                        if(planBean?.type=="5") {
                            if (isTimeRangeValid()) return
                            signPars = SignedParams().apply{
                                putParam("userid" , BaseApplication.session.userId)
                                putParam("deviceid",deviceBean?.id)
                                putParam("type",planBean?.type)
                                putParam("",planBean?.kwh)
                                putParam("start_date",planBean?.start_date)
                                putParam("end_date",planBean?.end_date)
                            }.buildSignedParams()
                        }

                        AppLinkUtils.autoDisposeSingle(
                            NetClient.getInstance().retrofit
                                .create(IotApiService::class.java)
                                .addKwhPlan(signPars, BaseApplication.apiVersion),
                            activity
                        )
                            .subscribe(AirSwitchPlanObserver(activity))
                    }
                }

                // Deletion runs only after confirmation. The dialog cannot be dismissed by tapping
                // outside it, and the positive button runs DeviceAirSwitchDialogListener with code
                // 0.
                1 -> MaterialAlertDialogBuilder(activity)
                    .setCancelable(false)
                    .setMessage(R.string.is_del_electric_plan)
                    .setPositiveButton(activity.getString(R.string.is_yes), DeviceAirSwitchDialogListener(activity, 0))
                    .setNegativeButton(activity.getString(R.string.is_cancel), DialogActionListener(25))
                    .create()
                    .show()
                // DeviceAirSwitchDialogListener with code 1 handles the item chosen from
                // planTypes.
                2 ->  MaterialAlertDialogBuilder(activity)
                    .setCancelable(true)
                    .setTitle(R.string.select_electric_plan)
                    .setItems(planTypes,DeviceAirSwitchDialogListener(activity, 1))
                    .create()
                    .show()
                3 -> {
                    val dialogView = layoutInflater.inflate(R.layout.dialog_edit_name, null)
                    val input = dialogView.findViewById<EditText>(R.id.ed_name)
                    // The field accepts a decimal number of at most 6 characters, such as 123.45.
                    // It starts with the limit currently shown.
                    input.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    input.setText(binding.limitText.text)
                    input.filters = arrayOf(InputFilter.LengthFilter(6))
                    // ClickDispatcher with code 19 is given the input field and the activity for
                    // the confirm button.
                    MaterialAlertDialogBuilder(activity)
                        .setCancelable(true)
                        .setTitle(R.string.electric_limit)
                        .setView(dialogView)
                        .setPositiveButton(activity.getString(R.string.is_yes),ClickDispatcher(19,input, activity ))
                        .setNegativeButton(activity.getString(R.string.is_cancel),DialogActionListener(25))
                        .create()
                        .show()
                    // Focus is requested after the dialog is shown so that the field is ready for
                    // typing.
                    input.requestFocus()
                }

                4 -> {
                    var mCurrentCalendar = Calendar.getInstance()
                    var maxTime = Calendar.getInstance()
                    // Calendar months are zero-based, so 11 is December. If the current year is Y,
                    // the last date that can be picked is 31 December of Y+4.
                    maxTime.set(mCurrentCalendar.get(Calendar.YEAR)+4,11,31)
                    // The only difference from the else branch is the DatePickerListener code, 1
                    // here and 0 there. The picker shows only year, month and day.
                    var dateTime = DatePickerListener(activity, 1)
                    com.utils.PickerBuilders.createTimePicker(activity,dateTime)
                        .setType(booleanArrayOf(true, true, true, false, false, false))
                        .setRangDate(mCurrentCalendar, maxTime)
                        .build()
                        .show()
                }
                else -> {
                    // Any action code other than 0 to 4 comes here.
                    var mCurrentCalendar = Calendar.getInstance()
                    var maxTime = Calendar.getInstance()
                    maxTime.set(mCurrentCalendar.get(Calendar.YEAR)+4,11,31)
                    var dateTime = DatePickerListener(activity, 0)
                    com.utils.PickerBuilders.createTimePicker(activity,dateTime)
                        .setType(booleanArrayOf(true, true, true, false, false, false))
                        .setRangDate(mCurrentCalendar, maxTime)
                        .build()
                        .show()
                }

            }
        }
    }
}
