/*
 * Acts as the refresh, row-click and row-child-click listener for the air switch plan list.
 * Pulling to refresh reloads the plans for the current device's id. Toggling a row's switch sends
 * that plan's status in a signed request whose reply goes to AirSwitchPlanStatusObserver. Tapping
 * a row opens the plan screen with the plan, the device and the whole list.
 */
package app.iot.activity

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import anetwork.channel.aidl.ResultCheckerShortcuts
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kyleduo.switchbutton.SwitchButton
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.R
import zhy.iot.autoDisposeSingle
import zhy.iot.base.BaseApplication
import zhy.iot.bean.AirSwitchKwHPlanBean

class DeviceAirSwitchPlanListListener(
    val activity: DeviceAirSwitchPlanListActivity,
) : SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.OnItemChildClickListener,
    BaseQuickAdapter.OnItemClickListener {

    override fun onRefresh() {
        activity.loadPlans(activity.deviceBean?.id)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val bean = adapter.data[i] as? AirSwitchKwHPlanBean
        // Sends "1" when the row's switch reads checked and "0" otherwise. A row that is not an
        // AirSwitchKwHPlanBean still sends a request, with a null id.
        val flag = if ((view.findViewById<View>(R.id.sc) as SwitchButton).isChecked) "1" else "0"
        val id = bean?.id
        val signedParams = SignedParams()
        ResultCheckerShortcuts.putUserIdAndParam(BaseApplication.session, signedParams, "userid", "id", id)
        signedParams.putParam("status", flag)

        NetClient.getInstance().retrofit.create(
            IotApiService::class.java
        ).setKwhPlanStatus(
            signedParams.buildSignedParams(), BaseApplication.apiVersion
        ).autoDisposeSingle(
            activity
        ).subscribe(AirSwitchPlanStatusObserver(activity))
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // Nothing opens while the activity has no deviceBean.
        activity.deviceBean?.let {
            val kwPlanBean = (activity.planAdapter.data[i]) as AirSwitchKwHPlanBean
            DeviceAirSwitchPlanActivity.Launcher.start(
                activity,
                kwPlanBean,
                it,
                activity.planAdapter.data as? ArrayList<AirSwitchKwHPlanBean>
            )
        }
    }
}
