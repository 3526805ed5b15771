/*
 * Runs the confirmed choice from a family settings dialog: action 0 asks the server to delete the
 * family, and any other action asks to leave it. Both requests carry the same user id and family
 * id, are tied to the activity through autoDisposeSingle and report to
 * FamilyDeleteOrLeaveObserver. Only the delete call also passes BaseApplication.apiVersion.
 */
package app.iot.activity

import android.content.DialogInterface
import network2.IotApiService as ApiService
import network2.NetClient
import network2.SignedParams as ParamsBuilder
import ipcamera.util.CameraV2Helpers
import zhy.iot.AppLinkUtils
import zhy.iot.base.BaseApplication

class FamilySettingClickListener(private val activity: FamilySettingActivity, private val action: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (action) {
            0 -> {
                val apiService: ApiService = NetClient.getInstance().retrofit.create(ApiService::class.java)
                val params = ParamsBuilder()
                CameraV2Helpers.putUserId(BaseApplication, params, "userid")
                // family is nullable, so a missing family passes a null id to params.add rather
                // than stopping the request.
                params.add("family_id", activity.family?.id)
                AppLinkUtils.autoDisposeSingle(
                    apiService.deleteFamily(
                        params.build(),
                        BaseApplication.apiVersion
                    ), activity
                )
                    .subscribe(FamilyDeleteOrLeaveObserver(activity))
            }
            else -> {
                val apiService = NetClient.getInstance().retrofit.create(ApiService::class.java)
                val params = ParamsBuilder()
                CameraV2Helpers.putUserId(BaseApplication, params, "userid")
                params.add("family_id", activity.family?.id)
                AppLinkUtils.autoDisposeSingle(apiService.leaveFamily(params.build()), activity)
                    .subscribe(FamilyDeleteOrLeaveObserver(activity))
            }
        }
    }
}
