/*
 * Handles clicks on the care-manager user screen, picking its behaviour from the action fixed at
 * construction, not from the clicked view. Actions 0, 3, 4 and 5 open the activity's edit dialog
 * on the name, phone, address or health text view. Action 1 shows a sex list routed to
 * ClickDispatcher with code 21, and action 2 shows a birth-date picker routed to
 * PickerChoiceListener with code 8. Any other action serialises the activity's customerInfo and
 * posts it with the device id. DeviceCareManagerObserver receives the result.
 */
package app.iot.activity

import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.utils.PickerBuilders
import ipcamera.activity.ClickDispatcher
import ipcamera.util.CameraV2Helpers
import java.util.Calendar
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.R
import zhy.iot.autoDisposeSingle
import zhy.iot.base.BaseApplication

/**
 * 关爱管理用户页面的点击监听器
 * action 对应各点击入口
 */
class CareManagerUserClickListener(
    private val activity: DeviceCareManagerUserActivity,
    private val action: Int
) : View.OnClickListener {
    /**
     * The view argument is never read, so each clickable entry needs its own instance with the
     * matching action.
     */
    override fun onClick(v: View) {

        when (action) {
            0 -> {
                activity.showEditDialog(activity.binding.tvName)
            }

            1 -> { // 性别选择
                val items = arrayOf(activity.getString(R.string.man), activity.getString(R.string.woman))
                MaterialAlertDialogBuilder(activity)
                    .setTitle(R.string.care_manager_user_sex)
                    .setItems(items, ClickDispatcher(21, items, activity))
                    .create()
                    .show()
            }

            2 -> { // 日期选择，可选范围为近 100 年
                val age = activity.binding.tvBirth
                val startDate = Calendar.getInstance()
                val selectedDate = Calendar.getInstance()
                // Calendar's set(year, month, date) makes startDate 1 January of the year 100
                // years before now. selectedDate stays at the current moment and serves as both
                // the initial value and the upper bound. For example, if the current year is Y,
                // the range runs from 1 January of Y−100 to today.
                startDate[selectedDate[Calendar.YEAR] - 100, 0] = 1

                // Only the first three of the six type flags are on. The listener also gets
                // selectedDate and the birth text view for code 8.
                PickerBuilders.createTimePicker(activity, androidx.media3.exoplayer.source.PickerChoiceListener(activity, 8, selectedDate, age))
                    .setType(booleanArrayOf(true, true, true, false, false, false))
                    .setRangDate(startDate, selectedDate)
                    .build()
                    .show()
            }

            3 -> {
                activity.showEditDialog(activity.binding.tvPhone)
            }

            4 -> {
                activity.showEditDialog(activity.binding.tvAddr)
            }

            5 -> {
                activity.showEditDialog(activity.binding.tvHealth)
            }

            else -> { // 提交
                // Gson turns a null object into the text "null", so the check below sends nothing
                // when customerInfo is null.
                val customerInfo = Gson().toJson(activity.customerInfo)
                if (customerInfo != "null") {
                    val service = NetClient.getInstance().retrofit.create(IotApiService::class.java)
                    val params = SignedParams()
                    // The session user id goes into params under "userid". buildMap then adds
                    // deviceid, which may be null when deviceBean is null, and the JSON text as
                    // customer_info.
                    CameraV2Helpers.putUserId(BaseApplication.session, params, "userid")
                    // autoDisposeSingle ties the request to the activity's lifecycle, so the
                    // observer is not called after the activity is torn down.
                    service
                        .setCustomerInfo(
                            CameraV2Helpers.buildMap(params, "deviceid", activity.deviceBean?.id, "customer_info", customerInfo)
                        )
                        .autoDisposeSingle(activity)
                        .subscribe(DeviceCareManagerObserver(activity))
                }
            }
        }

    }

}
