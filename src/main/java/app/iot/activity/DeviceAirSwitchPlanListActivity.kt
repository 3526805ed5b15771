/*
 * Lists the electric plans of one device in a RecyclerView. The device arrives as an Intent extra,
 * and every onResume calls loadPlans, so the list is fetched again each time the screen comes
 * back. Pull-to-refresh, item clicks and child clicks each get a separate
 * DeviceAirSwitchPlanListListener, and the fetched results go to AirSwitchPlanListObserver.
 */
package app.iot.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration
import network2.IotApiService as ApiService
import network2.NetClient as RetrofitClient
import network2.SignedParams
import zhy.iot.R
import zhy.iot.AppLinkUtils
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.SwitchPlanAdapter
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.databinding.ActivityDeviceAirSwitchPlanListBinding

class DeviceAirSwitchPlanListActivity : BaseBindingActivity<ActivityDeviceAirSwitchPlanListBinding>(ActivityDeviceAirSwitchPlanListBinding::inflate) {

	var deviceBean: DeviceBean? = null
	val planAdapter = SwitchPlanAdapter()
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		deviceBean = intent.getSerializableExtra("DEVICE_BEAN") as? DeviceBean
		
		TitleBarUtils.setDefaultBackListener(this)
		TitleBarUtils.setTitleRes(this, R.string.electric_plan, null)

		binding.srl.setColorSchemeResources(R.color.red, R.color.yellow, R.color.blue)
		binding.srl.setOnRefreshListener(DeviceAirSwitchPlanListListener(this))
		
		binding.rv.layoutManager = LinearLayoutManager(this)
		// 添加条目间距
		binding.rv.addItemDecoration(
			RecyclerViewSpacingItemDecoration(
				DensityUtils.dp2px(12f),
				DensityUtils.dp2px(20f),
				true,
				true
			)
		)
		binding.rv.adapter = planAdapter
		
		binding.btAdd.setOnClickListener(com.google.android.material.datepicker.TargetClickListener(this, 12))
		planAdapter.setOnItemChildClickListener(DeviceAirSwitchPlanListListener(this))
		planAdapter.setOnItemClickListener(DeviceAirSwitchPlanListListener(this))
	}

	override fun onResume() {
		super.onResume()
		// A null device id is passed on unchanged, and the request is still made.
		loadPlans(deviceBean?.id)
	}
	
	fun loadPlans(deviceId: String?) {
		// A new service and a new SignedParams are built on every call. The session, the params,
		// the key names userid and deviceid and deviceId are then handed to putUserIdAndBuild. The
		// resulting request is passed with this activity to autoDisposeSingle.
		val networkScope = RetrofitClient.getInstance().retrofit.create(ApiService::class.java)
		val params = SignedParams()

		AppLinkUtils.autoDisposeSingle(networkScope.getKwhPlanList(
			anetwork.channel.aidl.ResultCheckerShortcuts.putUserIdAndBuild(BaseApplication.session, params, "userid", "deviceid", deviceId)
		), this).subscribe(AirSwitchPlanListObserver(this))
	}
	
	companion object Launcher
}
