package app.iot.activity

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.google.gson.Gson
import com.net.JsonResultBean
import io.reactivex.disposables.Disposable
import observer.ResultObserver
import zhy.iot.autoDisposeSingle
import com.utils.DateUtils
import com.utils.PickerBuilders
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.base.DeviceCache
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.SosConfigBean
import zhy.iot.databinding.ActivityDeviceCareManagerBinding

/**
 * Screen for a device's care settings. Values come from the JSON in the device's config, are
 * edited here, and each change is sent to the server as the whole config or as one setting key.
 */
class DeviceCareManagerActivity : BaseBindingActivity<ActivityDeviceCareManagerBinding>(
    ActivityDeviceCareManagerBinding::inflate
) {
    @JvmField var deviceBean: DeviceBean? = null
    @JvmField var sosConfig: SosConfigBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deviceBean = intent.getSerializableExtra("DEVICE_BEAN") as? DeviceBean
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitleRes(this, R.string.care_function_device_manager, null)
        TitleBarUtils.setRightTextRes(this, R.string.activity_help, CareManagerClickListener(this, 0))
        // Gson returns null for a null config string. sosConfig then stays null, and every mac
        // check below blocks editing.
        sosConfig = Gson().fromJson(deviceBean?.config, SosConfigBean::class.java)

        // A config without a mac is filled from the device's macaddress and pushed back quietly
        // before anything else is shown.
        if (sosConfig?.mac.isNullOrEmpty()) {
            sosConfig?.mac = deviceBean?.macaddress.toString()
            sendSosConfig(Gson().toJson(sosConfig), true)
        }
        binding.srl.setOnRefreshListener { }
        binding.srl.setEnabled(false)
        // Switches are set here before their listeners are attached further down, so loading them
        // sends nothing.
        sosConfig?.let {
            binding.tvPlayVoice.setText(it.player_volume.toString())
            binding.tvOfflineVoice.setText(it.offline_volume.toString())
            binding.tvRecordMode.setText(getString(if(it.record_mode==1) R.string.press_one else R.string.press_long))
            showDndSummary(it)
            // Elvis binds tighter than ==, so a missing value counts as 0, which is off.
            binding.swOfflineTip.isChecked = deviceBean?.settings?.offline_notice ?: 0 == 1
            // This setting uses 1 for on and 2 for off, matching what its switch sends. A missing
            // value counts as off.
            binding.swAlertAuto.isChecked = (deviceBean?.settings?.other_alert_play ?: 2) == 1
            binding.swDisableOfflineVoice.isChecked = it.disable_offline == 1
            binding.swAutoPlay.isChecked = it.auto_play == 1
            binding.swContinuePlay.isChecked = it.continuous_play == 1
            binding.swLcdLight.isChecked = it.lcd_light == 1
            binding.swKeyLight.isChecked = it.key_light == 1
            binding.swAutoRestart.isChecked = it.auto_restart == 1
            binding.tvSosRecordTime.setText(it.sos_record_time.toString() + "s")
        }
        deviceBean?.lock_info?.let { binding.tvLockName.setText(it.title) }
        deviceBean?.watch_info?.let { binding.tvWatchName.setText(it.title) }

        binding.rlDeviceUser.setOnClickListener(CareManagerClickListener(this, 4))
        binding.rlVip.setOnClickListener(CareManagerClickListener(this, 5))
        binding.rlPlayVoice.setOnClickListener(CareManagerClickListener(this, 6))
        binding.rlMicVoice.setOnClickListener(CareManagerClickListener(this, 7))
        binding.rlOfflineVoice.setOnClickListener(CareManagerClickListener(this, 8))
        binding.rlRecordMode.setOnClickListener(CareManagerClickListener(this, 9))
        binding.rlSosRecordTime.setOnClickListener(CareManagerClickListener(this, 11))
        binding.swSetDisturbTime.setOnCheckedChangeListener(DeviceCareSwitchListener(this, 0))
        binding.rlSetDisturbTime.setOnClickListener(CareManagerClickListener(this, 10))
        binding.swOfflineTip.setOnCheckedChangeListener(DeviceCareSwitchListener(this, 1))
        binding.swAlertAuto.setOnCheckedChangeListener(DeviceCareSwitchListener(this, 2))
        binding.swDisableOfflineVoice.setOnCheckedChangeListener(DeviceCareSwitchListener(this, 3))
        binding.swAutoPlay.setOnCheckedChangeListener(DeviceCareSwitchListener(this, 4))
        binding.swContinuePlay.setOnCheckedChangeListener(DeviceCareSwitchListener(this, 5))
        binding.swLcdLight.setOnCheckedChangeListener(DeviceCareSwitchListener(this, 6))
        binding.swKeyLight.setOnCheckedChangeListener(DeviceCareSwitchListener(this, 7))
        binding.swAutoRestart.setOnCheckedChangeListener(DeviceCareSwitchListener(this, 8))
        binding.rlWifiBackup.setOnClickListener(CareManagerClickListener(this, 1))
        binding.rlLock.setOnClickListener(CareManagerClickListener(this, 2))
        binding.rlWatch.setOnClickListener(CareManagerClickListener(this, 3))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so server data replaces what onCreate parsed from the intent.
        fetchDeviceDetail(deviceBean?.id)
    }

    fun showDevicePicker() {
        val deviceList = DeviceCache.getInstance().devicesById.values
            .filter { it.type == "83" }
        if (deviceList.isEmpty()) {
            showToast(getString(R.string.device_unavailable))
            return
        }
        // The name is shown once the server has linked the picked lock.
        val objectsPickListener = DeviceCareManagerPickerListener(this, ArrayList(deviceList), 1)
        val pvOptions =
            PickerBuilders.createOptionsPicker(this, objectsPickListener).build<String>()
        pvOptions?.setTitleText(getString(R.string.select_device))
        pvOptions?.setPicker(deviceList.map { it.title })
        pvOptions?.show()
    }

    fun showSupportedDevicePicker() {
        val deviceList = DeviceCache.getInstance().devicesById.values.filter {
            val type = it.type
            // Type codes are compared as exact strings, so "1F" is case-sensitive.
            type == "69" || type == "15" || type == "1F"
        }
        if (deviceList.isEmpty()) {
            showToast(getString(R.string.device_unavailable))
            return
        }
        // The name is shown once the server has linked the picked watch.
        val objectsPickListener = DeviceCareManagerPickerListener(this, ArrayList(deviceList), 0)
        val pvOptions =
            PickerBuilders.createOptionsPicker(this, objectsPickListener).build<String>()
        pvOptions?.setTitleText(getString(R.string.select_device))
        pvOptions?.setPicker(deviceList.map { it.title })
        pvOptions?.show()
    }

    fun fetchDeviceDetail(deviceId: String?) {
        val iotApiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val params = SignedParams()
        BaseApplication.putUserId(params, "userid")
        params.putParam("deviceid", deviceId)
        AppLinkUtils.autoDisposeSingle(
            iotApiService.getDeviceDetail(params.buildSignedParams()),
            this
        ).subscribe(
            object : ResultObserver<Any> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e: Throwable) {
                    NetClient.handleError(e)
                }

                override fun onComplete() {
                }

                override fun onNext(o: Any) {
                    val result = o as JsonResultBean<*>
                    if (!NetClient.checkResult(result)) {
                        return
                    }
                    val bean = result.data as DeviceBean?
                    // A response with no bean or no config is ignored, and the current screen
                    // state is kept.
                    bean ?: return
                    if (bean.config.isNullOrEmpty()) {
                        return
                    }
                    // The title already shown is carried over to the fetched bean.
                    bean.title = deviceBean?.title.toString()
                    deviceBean = bean
                    sosConfig = Gson().fromJson(bean.config, SosConfigBean::class.java)
                    binding.tvPlayVoice.setText(sosConfig?.player_volume.toString())
                    binding.tvOfflineVoice.setText(sosConfig?.offline_volume.toString())
                    binding.tvRecordMode.setText(if (sosConfig?.record_mode == 1) getString(R.string.press_one) else getString(
                            R.string.press_long
                        )
                    )
                    showDndSummary(sosConfig!!)
                    // Listeners are attached by now. Any switch whose state changes here fires its
                    // listener and sends that value back.
                    binding.swOfflineTip.isChecked = bean.settings?.offline_notice ?: 0 == 1
                    binding.swAlertAuto.isChecked = (bean.settings?.other_alert_play ?: 2) == 1
                    binding.swDisableOfflineVoice.isChecked = sosConfig?.disable_offline == 1
                    binding.swAutoPlay.isChecked = sosConfig?.auto_play == 1
                    binding.swContinuePlay.isChecked = sosConfig?.continuous_play == 1
                    binding.swLcdLight.isChecked = sosConfig?.lcd_light == 1
                    binding.swKeyLight.isChecked = sosConfig?.key_light == 1
                    binding.swAutoRestart.isChecked = sosConfig?.auto_restart == 1
                    binding.tvSosRecordTime.text = sosConfig?.sos_record_time.toString() + "s"

                    bean.lock_info?.let { binding.tvLockName.setText(it.title) }
                    bean.watch_info?.let { binding.tvWatchName.setText(it.title) }
                }
            }
        )
    }

    fun showVolumePicker(textView: TextView) {
        val objectsPickListener = OnOptionsSelectListener { options1, _, _, _ ->
            // entries run 5, 10, ... 100
            val volume = (options1 + 1) * 5
            textView.text = volume.toString()
            // tv_mic_voice has no matching field, so for it the unchanged config is sent.
            when (textView.id) {
                R.id.tv_play_voice -> sosConfig?.player_volume = volume
                R.id.tv_offline_voice -> sosConfig?.offline_volume = volume
            }
            sendSosConfig(Gson().toJson(sosConfig), false)
        }
        val pvOptions =
            PickerBuilders.createOptionsPicker(this, objectsPickListener).build<String>()
        pvOptions?.setTitleText(
            when (textView.id) {
                R.id.tv_play_voice -> getString(R.string.care_manager_play_volume)
                R.id.tv_mic_voice -> getString(R.string.care_manager_record_volume)
                R.id.tv_offline_voice -> getString(R.string.care_manager_tip_volume)
                else -> ""
            }
        )
        // Twenty entries, 5 to 100 in steps of 5.
        val volumeRange: List<String> = (5..100 step 5).map { it.toString() }
        pvOptions?.setPicker(volumeRange)
        pvOptions?.show()
    }

    /**
     * Changes a single server-side setting by key. The value is sent as its decimal string.
     */
    fun sendSetting(value: Int, type: String) {
        val iotApiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val params = SignedParams()
        BaseApplication.putUserId(params, "userid")
        params.putParam("deviceid", deviceBean?.id)
        params.putParam("key", type)
        // Callers send 0 or 1, except other_alert_play, which uses 1 or 2.
        params.putParam("value", value.toString())
        AppLinkUtils.autoDisposeSingle(
            iotApiService.changeSettings(
                params.buildSignedParams()
            ), this
        )
            .subscribe(DeviceCareManagerObserver5(this))
    }

    /**
     * Sends the whole config JSON. When isQuiet is true, the success toast is suppressed;
     * automatic and switch-driven pushes use it.
     */
    fun sendSosConfig(config: String, isQuiet: Boolean) {
        // Gson serialises a null object as the text "null", so nothing is sent when sosConfig is
        // null.
        if (config == "null") {
            return
        }
        // Only an exact "0" blocks the request. A null online value lets it through.
        if (deviceBean?.online == "0") {
            showToastRes(R.string.device_offline)
            return
        }
        val preferences = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val signedParams = SignedParams()
        BaseApplication.putUserId(signedParams, "userid")
        signedParams.putParam("deviceid", deviceBean?.id)
        signedParams.putParam("config", config)
        AppLinkUtils.autoDisposeSingle(
            preferences.setConfig(
                signedParams.buildSignedParams()
            ), this
        )
            .subscribe(DeviceCareSaveObserver(isQuiet, this))
    }

    /**
     * Lists each enabled slot's time range on its own line. The text is empty when no slot is
     * enabled.
     */
    fun showDndSummary(config: SosConfigBean) {
        var summary = ""
        if (config.enable_dnd1 == 1) {
            summary += DateUtils.formatRange(config.start_dnd_1, config.end_dnd_1) + "\n"
        }
        if (config.enable_dnd2 == 1) {
            summary += DateUtils.formatRange(config.start_dnd_2, config.end_dnd_2) + "\n"
        }
        if (config.enable_dnd3 == 1) {
            summary += DateUtils.formatRange(config.start_dnd_3, config.end_dnd_3) + "\n"
        }
        if (summary.isNotEmpty()) {
            // Drops the trailing newline after the last range.
            summary = summary.substring(0, summary.length - 1)
        }
        binding.tvDndState.setText(summary)
        // The switch follows set_no_disturb, not whether any slot is enabled.
        binding.swSetDisturbTime.setCheckedNoEvent(config.set_no_disturb == 1)
    }

    companion object
}
