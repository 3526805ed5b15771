/*
 * Dialog click handler for the air switch plan screen, with two modes set by type. Type 0 sends a
 * signed delete request for the current plan id and passes the reply to
 * AirSwitchPlanDeleteObserver. Any other type treats the clicked index as a plan type choice.
 */
package app.iot.activity

import android.content.DialogInterface
import network2.IotApiService as ApiService
import network2.NetClient as RetrofitClient
import network2.SignedParams
import zhy.iot.autoDisposeSingle
import zhy.iot.base.BaseApplication

class DeviceAirSwitchDialogListener(
    private val activity: DeviceAirSwitchPlanActivity,
    private val type: Int
) :
    DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        with(activity) {
            if (type == 0) {
                val id = planBean?.id
                val params = SignedParams().apply {
                    anetwork.channel.aidl.ResultCheckerShortcuts.putUserIdAndParam(BaseApplication.session, this, "userid", "", id)
                }.buildSignedParams()
                RetrofitClient.getInstance().retrofit.create(ApiService::class.java)
                    .deleteKwhPlan(params, BaseApplication.apiVersion)
                    .autoDisposeSingle(activity)
                    .subscribe(AirSwitchPlanDeleteObserver(activity))
            } else {
                binding.tvType.text = planTypes[i]
                // The stored type is one-based: choosing index 0 shows planTypes[0] and saves "1",
                // then refreshViews redraws the screen.
                planBean?.type = (i + 1).toString()
                refreshViews()
            }
        }
    }
}
