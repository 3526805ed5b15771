/*
 * Handles clicks on the edit-device-name screen, with the action fixed at construction. It can go
 * back, submit the name, clear the field, or open the activity's bottom sheet. On submit, the user
 * id, device id and trimmed-or-not title are signed and sent. EditDeviceNameObserver handles the
 * result.
 */
package app.iot.activity

import android.view.View
import com.utils.KeyboardUtils
import ipcamera.util.CameraV2Helpers
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.R
import zhy.iot.autoDisposeSingle
import zhy.iot.base.BaseApplication

/**
 * 编辑设备名称页面的点击监听器
 * action 对应各点击入口
 */
class EditDeviceNameClickListener(
    private val activity: EditDeviceNameActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> { // 返回
                // The keyboard is hidden before finishing, so it does not stay open over the
                // previous screen.
                KeyboardUtils.hideKeyboardForView(activity.binding.c)
                activity.finish()
            }

            1 -> { // 提交
                // isNullOrBlank also rejects a name made only of spaces. Such a name shows the
                // hint toast and sends no request.
                if (activity.binding.c.text.isNullOrBlank()) {
                    activity.showToast(activity.getString(R.string.config_edit_device_name))
                } else {
                    val service = NetClient.getInstance().retrofit.create(IotApiService::class.java)
                    val params = SignedParams()
                    CameraV2Helpers.putUserId(BaseApplication.session, params, "userid")
                    params.putParam("id", activity.deviceId)
                    // The text is sent exactly as typed, including any leading or trailing spaces.
                    params.putParam("title", activity.binding.c.text.toString())
                    // buildSignedParams turns the collected params into the request map. The
                    // subscription is disposed with the activity.
                    service.editDeviceWithToken(params.buildSignedParams())
                        .autoDisposeSingle(activity)
                        .subscribe(EditDeviceNameObserver(activity))
                }
            }

            2 -> { // 清空
                activity.binding.c.setText("")
            }

            else -> { // 底部弹窗
                // The keyboard is hidden first so the bottom sheet is not covered by it.
                KeyboardUtils.hideKeyboardForView(activity.binding.c)
                activity.mBottomSheetDialog.show()
            }
        }
    }
}
