/*
 * Handles the two buttons of the screen that renames an infrared remote. Action 0 sends the typed
 * name to the server along with the remote's id, MAC address and category, and any other action
 * clears the name field. A blank name never reaches the server and shows a toast instead; the
 * reply to a save goes to IrCommonEditNameCallback.
 */
package app.iot.activity

import android.view.View
import network2.IotApiService as ApiService
import network2.NetClient
import network2.SignedParams as ParamsBuilder
import ipcamera.util.CameraV2Helpers
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.base.BaseApplication

class IrCommonEditNameClickListener(
    private val activity: IrCommonEditNameActivity,
    private val action: Int
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val text = activity.binding.etName.text
                // Blankness is checked, but the untrimmed text is sent, so "  TV " keeps its
                // spaces.
                if (!text.isNullOrBlank()) {
                    val apiService: ApiService = NetClient.getInstance().retrofit.create(ApiService::class.java)
                    val params = ParamsBuilder()
                    // Unlike the sibling listeners, the user id here comes from
                    // BaseApplication.session.
                    CameraV2Helpers.putUserId(BaseApplication.session, params, "userid")
                    params.add("remote_id", activity.bean?.id)
                    params.add("macaddress", activity.bean?.macaddress)
                    params.add("category", activity.bean?.category)
                    params.add("title", activity.binding.etName.text.toString())
                    val map = params.build()
                    AppLinkUtils.autoDisposeSingle(
                        apiService.editFixedRemote(
                            map,
                            BaseApplication.apiVersion
                        ), activity
                    )
                        .subscribe(IrCommonEditNameCallback(activity))
                } else {
                    val msg = activity.getString(R.string.config_edit_device_name)
                    activity.showToast(msg)
                }
            }
            else -> {
                activity.binding.etName.setText("")
            }
        }
    }
}
