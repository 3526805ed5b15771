/*
 * Shows and edits a device's sleep-belt care settings, which are heart-rate and respiratory-rate
 * alerts with their time and threshold values. onCreate reads the DeviceBean from the intent,
 * parses its JSON config into sosConfig, shows it through bindConfig and then attaches the switch
 * and row listeners. Edits change sosConfig, which is serialized back to JSON and sent by
 * uploadConfig. The upload's result goes to SleepManagerSetObserver and is disposed with the
 * activity's lifecycle. deviceBean and sosConfig are the state shared with the listener classes.
 */
package app.iot.activity

import android.os.Bundle
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import ipcamera.util.CameraV2Helpers
import network2.IotApiService as ApiService
import network2.NetClient as RetrofitClient
import network2.SignedParams
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.autoDispose
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.SosConfigBean
import zhy.iot.databinding.ActivityDeviceCareManagerSleepBinding

class DeviceCareManagerSleepActivity: BaseBindingActivity<ActivityDeviceCareManagerSleepBinding>(ActivityDeviceCareManagerSleepBinding::inflate) {

    companion object{
        const val DEVICE_BEAN = "DEVICE_BEAN"
    }

    @JvmField var deviceBean: DeviceBean? = null
    /**
     * Gson returns null for a null config string, so this stays null when deviceBean or its config
     * is missing. Later accesses therefore use safe calls.
     */
    var sosConfig: SosConfigBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deviceBean = intent.getSerializableExtra(DEVICE_BEAN) as? DeviceBean

        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitleRes(this, R.string.care_manager_sleep_belt, null)

        val gson = Gson()
        sosConfig = gson.fromJson(deviceBean?.config, SosConfigBean::class.java)

        // Pull-to-refresh only stops the spinner at once and reloads nothing.
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.isRefreshing = false
        }

        // This must run before any listener is attached, so setting isChecked here does not fire
        // an upload for values that came from the server.
        bindConfig()

        binding.swHeartRateAlert.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                showEnableTipDialog()
            }
            binding.llHeartRateAlert.visibility = if (isChecked) View.VISIBLE else View.GONE
            sosConfig?.set_heart_rate_alert = if (isChecked) 1 else 0
            uploadConfig(Gson().toJson(sosConfig))
        }

        binding.swRespiratoryRateAlert.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                showEnableTipDialog()
            }
            binding.llRespiratoryRateAlert.visibility = if (isChecked) View.VISIBLE else View.GONE
            sosConfig?.set_respiratory_rate_alert = if (isChecked) 1 else 0
            uploadConfig(Gson().toJson(sosConfig))
        }
        // SleepAlertToggleListener, the fuller copy (it also sets the alert's default window and
        // thresholds), replaces the two switch listeners above.
        binding.swHeartRateAlert.setOnCheckedChangeListener(SleepAlertToggleListener(this, 0))
        binding.swRespiratoryRateAlert.setOnCheckedChangeListener(SleepAlertToggleListener(this, 1))

        // Each threshold row opens its value picker; the last row opens the sleep report.
        binding.rlHeartRateTime.setOnClickListener(SleepCareOptionListener(this, 0))
        binding.rlHeartRateMore.setOnClickListener(SleepCareOptionListener(this, 1))
        binding.rlHeartRateLess.setOnClickListener(SleepCareOptionListener(this, 2))
        binding.rlRespiratoryRateTime.setOnClickListener(SleepCareOptionListener(this, 3))
        binding.rlRespiratoryRateMore.setOnClickListener(SleepCareOptionListener(this, 4))
        binding.rlRespiratoryRateLess.setOnClickListener(SleepCareOptionListener(this, 5))
        binding.rlSleepReport.setOnClickListener(SleepCareOptionListener(this, 6))

    }

    /**
     * The dialog is non-cancelable, so the user must tap the single button, which only dismisses
     * it.
     */
    fun showEnableTipDialog() {
        MaterialAlertDialogBuilder(this).setCancelable(false).
        setTitle(R.string.tip).
        setMessage(R.string.care_sleep_enable_tip).
        setPositiveButton(getString(R.string.is_yes)) { _, _ -> }.
        create().show()
    }

    fun uploadConfig(configName: String) {
        // A missing config is serialized by Gson as "null"
        if (configName == "null") { return }
        // Only the exact string "0" counts as offline. A null deviceBean or any other value goes
        // on to the request.
        if (deviceBean?.online == "0") { showToastRes(R.string.device_offline); return }

        val apiService = RetrofitClient.getInstance().retrofit.create(ApiService::class.java)
        val signedParams = SignedParams()
        CameraV2Helpers.putUserId(BaseApplication.session, signedParams, "userid")
        // Keys and values are passed alternately, and the user id has already been put into
        // signedParams.
        apiService.setConfig(CameraV2Helpers.buildMap(signedParams,
            "deviceid", deviceBean?.id,
            "config", configName
        )).autoDispose(this).subscribe(SleepManagerSetObserver(this))
    }

    fun bindConfig() {
        sosConfig?.apply {
            binding.swHeartRateAlert.isChecked = set_heart_rate_alert == 1
            binding.swRespiratoryRateAlert.isChecked = set_respiratory_rate_alert == 1
            // The stored time is divided by 60 for the minutes label, so 300 shows as 5.
            binding.tvHeartRateTime.text = getString(R.string.min_x, (set_heart_rate_alert_time / 60).toString())
            binding.tvHeartRateMore.text = getString(R.string.care_sleep_heart_rate_more_then_x, set_heart_rate_alert_value)
            binding.tvHeartRateLess.text = getString(R.string.care_sleep_heart_rate_less_then_x, set_heart_rate_alert_value_low)
            binding.tvRespiratoryRateTime.text = getString(R.string.min_x, (set_respiratory_rate_alert_time / 60).toString())
            // Respiratory thresholds are stored ten times larger than shown, so a stored 250
            // displays as 25.
            binding.tvRespiratoryRateMore.text = getString(R.string.care_sleep_respiratory_rate_more_then_x, set_respiratory_rate_alert_value / 10)
            binding.tvRespiratoryRateLess.text = getString(R.string.care_sleep_respiratory_rate_less_then_x, set_respiratory_rate_alert_value_low / 10)

            // The detail rows appear only while the matching alert is on, just as the switch
            // listeners set them.
            binding.llHeartRateAlert.visibility = if (sosConfig?.set_heart_rate_alert == 1) View.VISIBLE else View.GONE
            binding.llRespiratoryRateAlert.visibility = if (sosConfig?.set_respiratory_rate_alert == 1) View.VISIBLE else View.GONE
        }
    }

}
