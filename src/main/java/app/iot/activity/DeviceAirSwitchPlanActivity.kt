/*
 * Edits or creates one electric plan for a device. Launcher.start puts the device, the plan and a
 * plan list into the Intent, and onCreate reads them back. When no plan arrives, onCreate switches
 * to add mode with a default plan and hides the delete button. The rows and the save action each
 * get a DeviceAirSwitchPlanClickListener with its own numeric code. refreshViews redraws the
 * labels from planBean and shows the date rows only for type "5", while isTimeRangeValid checks
 * the two dates.
 */
package app.iot.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.AirSwitchKwHPlanBean
import zhy.iot.bean.DeviceBean
import zhy.iot.databinding.ActivityDeviceAirSwitchPlanBinding
import java.time.LocalDate

class DeviceAirSwitchPlanActivity : BaseBindingActivity<ActivityDeviceAirSwitchPlanBinding>(ActivityDeviceAirSwitchPlanBinding::inflate) {
	
	/**
	 * Never null once onCreate has run, because add mode fills in a default plan; refreshViews
	 * relies on this with !!.
	 */
	var planBean: AirSwitchKwHPlanBean? = null
	var deviceBean: DeviceBean? = null
	
	// getString needs the attached base context, so the labels are built on first use
	val planTypes by lazy {
		arrayOf(
			getString(R.string.electric_plan_single),
			getString(R.string.electric_plan_daily),
			getString(R.string.electric_plan_weekly),
			getString(R.string.electric_plan_monthly),
			getString(R.string.electric_plan_select),
		)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		TitleBarUtils.setDefaultBackListener(this)
		TitleBarUtils.setRightTextRes(this, R.string.save, DeviceAirSwitchPlanClickListener(this, 0))
		
		planBean = intent.getSerializableExtra("PLAN_BEAN") as? AirSwitchKwHPlanBean
		deviceBean = intent.getSerializableExtra("DEVICE_BEAN") as? DeviceBean
		intent.getSerializableExtra("PLAN_LIST") as? ArrayList<*> ?: ArrayList<Any>()
		
		if (planBean == null) {
			TitleBarUtils.setTitleRes(this, R.string.add_electric_plan, null)
			binding.btDel.visibility = View.GONE
			// The default type "1" makes refreshViews show the first label, at index 0, and hide
			// the date rows.
			planBean = AirSwitchKwHPlanBean("-1", "1", "1", "", "", "")
		} else {
			TitleBarUtils.setTitleRes(this, R.string.edit_electric_plan, null)
			binding.btDel.visibility = View.VISIBLE
			binding.btDel.setOnClickListener(DeviceAirSwitchPlanClickListener(this, 1))
		}
		
		binding.rlSelectPan.setOnClickListener(DeviceAirSwitchPlanClickListener(this, 2))
		binding.rlPowerPlan.setOnClickListener(DeviceAirSwitchPlanClickListener(this, 3))
		binding.rlStartTime.setOnClickListener(DeviceAirSwitchPlanClickListener(this, 4))
		binding.rlEndTime.setOnClickListener(DeviceAirSwitchPlanClickListener(this, 5))
		
		refreshViews()
	}

	fun refreshViews() {
		// type must be a numeric string from "1" to "5", which maps to array index 0 to 4; for
		// example "5" gives index 4, the select label.
		binding.tvSelectPan.text = planTypes[planBean!!.type.toInt() - 1]
		binding.tvPowerPlan.text = planBean?.kwh
		if (planBean?.type == "5") {
			binding.vStartTime.visibility = View.VISIBLE
			binding.rlStartTime.visibility = View.VISIBLE
			binding.vEndTime.visibility = View.VISIBLE
			binding.rlEndTime.visibility = View.VISIBLE
		} else {
			binding.vStartTime.visibility = View.GONE
			binding.rlStartTime.visibility = View.GONE
			binding.vEndTime.visibility = View.GONE
			binding.rlEndTime.visibility = View.GONE
		}
		binding.tvStartTime.text = planBean?.start_date
		binding.tvEndTime.text = planBean?.end_date
	}

	/**
	 * Returns true after showing a toast when either date is empty or the start is not strictly
	 * before the end. Returns false when the start is earlier, and also when either date fails
	 * LocalDate.parse, which expects ISO yyyy-MM-dd text.
	 */
	fun isTimeRangeValid(): Boolean {
		if (planBean?.start_date.isNullOrEmpty()) {
			showToastRes(R.string.p_choose_start_time)
			return true
		}
		
		if (planBean?.end_date.isNullOrEmpty()) {
			showToastRes(R.string.p_choose_end_time)
			return true
		}
		
		return try {
			val startDate = LocalDate.parse(planBean?.start_date!!)
			val endDate = LocalDate.parse(planBean?.end_date!!)
			
			if (startDate.isBefore(endDate)) {
				false
			} else {
				showToastRes(R.string.time_invalid)
				true
			}
		} catch (e: Exception) {
			false
		}
	}

	companion object Launcher {
		/**
		 * A null planBean opens the screen in add mode, and the extra keys written here are the
		 * ones onCreate reads.
		 */
		fun start(context: Context, planBean: AirSwitchKwHPlanBean?, device: DeviceBean, monthList: ArrayList<AirSwitchKwHPlanBean>?) {
			val intent = Intent(context, DeviceAirSwitchPlanActivity::class.java)
			intent.putExtra("DEVICE_BEAN", device)
			intent.putExtra("PLAN_BEAN", planBean)
			intent.putExtra("PLAN_LIST", monthList)
			context.startActivity(intent)
		}
	}
}
