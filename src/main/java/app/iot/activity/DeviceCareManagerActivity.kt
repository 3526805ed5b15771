/*
 * Shows and edits the settings of one care device. It fills switches, volume labels, a
 * do-not-disturb summary and the linked lock and watch names from the device's config JSON and its
 * settings, and it sends each change back to the server. Two pieces of state are shared by the
 * methods. deviceBean comes from the intent and is replaced by fetchDeviceDetail on every resume.
 * sosConfig is parsed from deviceBean.config and changed in place before sendSosConfig serializes
 * the whole object, while per-key values such as offline_notice go through sendSetting instead.
 * Inline handlers are attached first and then overwritten by the listener classes at the end of
 * onCreate.
 */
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

class DeviceCareManagerActivity : BaseBindingActivity<ActivityDeviceCareManagerBinding>(
    ActivityDeviceCareManagerBinding::inflate
) {
    /**
     * Starts as the DEVICE_BEAN intent extra and is swapped for the server copy in
     * fetchDeviceDetail; its id and online fields feed every request below.
     */
    @JvmField var deviceBean: DeviceBean? = null
    /**
     * Parsed from deviceBean.config, and Gson returns null when that string is null. In that case
     * every sosConfig?. write is skipped and sendSosConfig receives the text null and returns.
     * Handlers change one field and then send the whole object.
     */
    @JvmField var sosConfig: SosConfigBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The as? cast gives null instead of throwing when the extra is missing or is not a
        // DeviceBean.
        deviceBean = intent.getSerializableExtra("DEVICE_BEAN") as? DeviceBean
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitleRes(this, R.string.care_function_device_manager, null)
        TitleBarUtils.setRightTextRes(this, R.string.activity_help, CareManagerClickListener(this, 0))
        sosConfig = Gson().fromJson(deviceBean?.config, SosConfigBean::class.java)

        // Copies the device's mac into the config and saves it quietly. With no config at all,
        // sosConfig is null, so the mac check passes, the write does nothing, and toJson(null)
        // yields the text null, which sendSosConfig ignores.
        if (sosConfig?.mac.isNullOrEmpty() && !deviceBean?.macaddress.isNullOrEmpty()) {
            sosConfig?.mac = deviceBean?.macaddress.toString()
            sendSosConfig(Gson().toJson(sosConfig), true)
        }
        // The refresh layout gets an empty listener and is then disabled, so pulling it does
        // nothing.
        binding.srl.setOnRefreshListener { }
        binding.srl.setEnabled(false)
        // The views are filled before any listener is attached further down, so these assignments
        // trigger no saves.
        sosConfig?.let {
            binding.tvPlayVoice.setText(it.player_volume.toString())
            binding.tvOfflineVoice.setText(it.offline_volume.toString())
            binding.tvRecordMode.setText(getString(if(it.record_mode==1) R.string.press_one else R.string.press_long))
            showDndSummary(it)
            // Missing settings count as off: offline_notice defaults to 0, and other_alert_play
            // defaults to 2, which is the value its switch sends for off.
            binding.swOfflineTip.isChecked = deviceBean?.settings?.offline_notice ?: 0 == 1
            binding.swAlertAuto.isChecked = (deviceBean?.settings?.other_alert_play ?: 2) == 1
            binding.swDisableOfflineVoice.isChecked = it.disable_offline == 1
            binding.swAutoPlay.isChecked = it.auto_play == 1
            binding.swContinuePlay.isChecked = it.continuous_play == 1
            binding.swLcdLight.isChecked = it.lcd_light == 1
            binding.swKeyLight.isChecked = it.key_light == 1
            binding.swAutoRestart.isChecked = it.auto_restart == 1
            binding.tvSosRecordTime.setText(it.sos_record_time.toString() + "s")
        }
        // The lock and watch labels come from the linked device info and are left as they are when
        // that info is absent.
        deviceBean?.lock_info?.let { binding.tvLockName.setText(it.title) }
        deviceBean?.watch_info?.let { binding.tvWatchName.setText(it.title) }

        binding.rlDeviceUser.setOnClickListener {
        }
        binding.rlVip.setOnClickListener {
        }
        binding.rlPlayVoice.setOnClickListener(object : ClickProxy() {
            override fun onClicks(view: View) {
                // Each inline row handler returns early when the mac is null or empty, and this
                // also covers a null sosConfig.
                if (sosConfig?.mac.isNullOrEmpty()) {
                    return
                }
                showVolumePicker(binding.tvPlayVoice)
            }
        })
        binding.rlMicVoice.setOnClickListener(object : ClickProxy() {
            override fun onClicks(view: View) {
                if (sosConfig?.mac.isNullOrEmpty()) {
                    return
                }
                showVolumePicker(binding.tvMicVoice)
            }
        })
        binding.rlOfflineVoice.setOnClickListener(object : ClickProxy() {
            override fun onClicks(view: View) {
                if (sosConfig?.mac.isNullOrEmpty()) {
                    return
                }
                showVolumePicker(binding.tvOfflineVoice)
            }
        })
        binding.rlRecordMode.setOnClickListener {
        }
        binding.rlSosRecordTime.setOnClickListener {
        }
        // When the mac is missing, the toggle is undone with setCheckedNoEvent and nothing is
        // sent. Otherwise the flag goes out as the set_no_disturb setting, 1 or 0, and not inside
        // the config JSON.
        binding.swSetDisturbTime.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (sosConfig?.mac.isNullOrEmpty()) {
                binding.swSetDisturbTime.setCheckedNoEvent(!isChecked)
                return@setOnCheckedChangeListener
            }
            sendSetting(if (isChecked) 1 else 0, "set_no_disturb")
        }
        binding.rlSetDisturbTime.setOnClickListener(object : ClickProxy() {
            override fun onClicks(view: View) {
                if (sosConfig?.mac.isNullOrEmpty()) {
                    return
                }
                // These arrays are the dialog's option rows. Below, only indexes 0 and 1 of each
                // time row and indexes 0 to 2 of the week row are replaced; every other element
                // keeps the value given here.
                val seconds = booleanArrayOf(false, false, true, true, true, true, true, true)
                val start_dnd_1 = intArrayOf(0, 0, 28800, -1, -1, -1, -1, -1)
                val end_dnd_1 = intArrayOf(0, 0, 36000, -1, -1, -1, -1, -1)
                val start_dnd_2 = intArrayOf(0, 0, 46800, -1, -1, -1, -1, -1)
                val end_dnd_2 = intArrayOf(0, 0, 54000, -1, -1, -1, -1, -1)
                val start_dnd_3 = intArrayOf(0, 0, 50400, -1, -1, -1, -1, -1)
                val end_dnd_3 = intArrayOf(0, 0, 64800, -1, -1, -1, -1, -1)
                val enable_dnd_week = intArrayOf(0, 1, 7, -1, -1, -1, -1, -1)
                // sosConfig cannot be null here: a null sosConfig makes the mac null, and the
                // guard above has already returned.
                val enable_dnd1 = if (sosConfig!!.enable_dnd1 == 1) true else false
                val enable_dnd2 = if (sosConfig!!.enable_dnd2 == 1) true else false
                val enable_dnd3 = if (sosConfig!!.enable_dnd3 == 1) true else false

                // Stored times are "HH:mm"; dndSeconds gives seconds since midnight. For example,
                // "08:30" gives 30600, which gives hour 8 and minute 30.
                start_dnd_1[0] = sosConfig!!.start_dnd_1.dndSeconds() / 3600
                // Each stored time is parsed twice, once for the hour and once for the minute of
                // the same slot.
                start_dnd_1[1] = sosConfig!!.start_dnd_1.dndSeconds() % 3600 / 60
                end_dnd_1[0] = sosConfig!!.end_dnd_1.dndSeconds() / 3600
                end_dnd_1[1] = sosConfig!!.end_dnd_1.dndSeconds() % 3600 / 60

                start_dnd_2[0] = sosConfig!!.start_dnd_2.dndSeconds() / 3600
                start_dnd_2[1] = sosConfig!!.start_dnd_2.dndSeconds() % 3600 / 60
                end_dnd_2[0] = sosConfig!!.end_dnd_2.dndSeconds() / 3600
                end_dnd_2[1] = sosConfig!!.end_dnd_2.dndSeconds() % 3600 / 60

                start_dnd_3[0] = sosConfig!!.start_dnd_3.dndSeconds() / 3600
                start_dnd_3[1] = sosConfig!!.start_dnd_3.dndSeconds() % 3600 / 60
                end_dnd_3[0] = sosConfig!!.end_dnd_3.dndSeconds() / 3600
                end_dnd_3[1] = sosConfig!!.end_dnd_3.dndSeconds() % 3600 / 60

                // The three enable flags go through toCalendar into the first three slots of the
                // week row.
                enable_dnd_week[0] = enable_dnd1.toCalendar()
                enable_dnd_week[1] = enable_dnd2.toCalendar()
                enable_dnd_week[2] = enable_dnd3.toCalendar()
                // arrayIntToList turns each array into a list for DateOption, keeping the element
                // order.
                val option = DeviceAlarmAddDateDialog.DateOption(
                    seconds,
                    arrayIntToList(start_dnd_1),
                    arrayIntToList(end_dnd_1),
                    arrayIntToList(start_dnd_2),
                    arrayIntToList(end_dnd_2),
                    arrayIntToList(start_dnd_3),
                    arrayIntToList(end_dnd_3),
                    arrayIntToList(enable_dnd_week)
                )
                // The callback receives one result per slot, in slot order 1 to 3.
                DeviceAlarmAddDateDialog().showDialog(
                    this@DeviceCareManagerActivity, getString(R.string.device_no_disturb_mode), option
                ) { timeVals1, timeVals2, timeVals3 ->
                    if (timeVals1.getSecondsOfTime1OpenState().toBoolean()) {
                        sosConfig?.start_dnd_1 = timeVals1.getSecondsOfTime1().dndTime()
                        // The end is always 12 hours after the start, wrapped past midnight. For
                        // example, a start of 79200 ("22:00") gives an end of 36000 ("10:00").
                        sosConfig?.end_dnd_1 =
                            ((timeVals1.getSecondsOfTime1() + 12 * 3600) % (24 * 3600)).dndTime()
                    }
                    sosConfig?.enable_dnd1 = timeVals1.getSecondsOfTime1OpenState()

                    if (timeVals2.getSecondsOfTime1OpenState().toBoolean()) {
                        sosConfig?.start_dnd_2 = timeVals2.getSecondsOfTime1().dndTime()
                        sosConfig?.end_dnd_2 =
                            ((timeVals2.getSecondsOfTime1() + 12 * 3600) % (24 * 3600)).dndTime()
                    }
                    sosConfig?.enable_dnd2 = timeVals2.getSecondsOfTime1OpenState()
                    if (timeVals3.getSecondsOfTime1OpenState().toBoolean()) {
                        sosConfig?.start_dnd_3 = timeVals3.getSecondsOfTime1().dndTime()
                        sosConfig?.end_dnd_3 =
                            ((timeVals3.getSecondsOfTime1() + 12 * 3600) % (24 * 3600)).dndTime()
                    }
                    sosConfig?.enable_dnd3 = timeVals3.getSecondsOfTime1OpenState()
                    // The summary is redrawn from the edited config before saving, and this save
                    // is not quiet.
                    showDndSummary(sosConfig!!)
                    sendSosConfig(Gson().toJson(sosConfig), false)
                }
            }
        })
        // offline_notice is sent as 1 or 0, while other_alert_play below uses 2 for off, matching
        // the defaults read when the switches were filled.
        binding.swOfflineTip.setOnCheckedChangeListener { button: CompoundButton?, isOk: Boolean ->
            sendSetting(if (isOk) 1 else 0, "offline_notice")
        }
        binding.swAlertAuto.setOnCheckedChangeListener { button: CompoundButton?, isOk: Boolean ->
            sendSetting(if (isOk) 1 else 2, "other_alert_play")
        }
        // Each of these switches sets one config field to 1 or 0 and then saves the whole config
        // quietly.
        binding.swDisableOfflineVoice.setOnCheckedChangeListener { button: CompoundButton?, isOk: Boolean ->
            sosConfig?.disable_offline = if (isOk) 1 else 0
            sendSosConfig(Gson().toJson(sosConfig), true)
        }
        binding.swAutoPlay.setOnCheckedChangeListener { button: CompoundButton?, isOk: Boolean ->
            sosConfig?.auto_play = if (isOk) 1 else 0
            sendSosConfig(Gson().toJson(sosConfig), true)
        }
        binding.swContinuePlay.setOnCheckedChangeListener { button: CompoundButton?, isOk: Boolean ->
            sosConfig?.continuous_play = if (isOk) 1 else 0
            sendSosConfig(Gson().toJson(sosConfig), true)
        }
        binding.swLcdLight.setOnCheckedChangeListener { button: CompoundButton?, isOk: Boolean ->
            sosConfig?.lcd_light = if (isOk) 1 else 0
            sendSosConfig(Gson().toJson(sosConfig), true)
        }
        binding.swKeyLight.setOnCheckedChangeListener { button: CompoundButton?, isOk: Boolean ->
            sosConfig?.key_light = if (isOk) 1 else 0
            sendSosConfig(Gson().toJson(sosConfig), true)
        }
        binding.swAutoRestart.setOnCheckedChangeListener { button: CompoundButton?, isOk: Boolean ->
            sosConfig?.auto_restart = if (isOk) 1 else 0
            sendSosConfig(Gson().toJson(sosConfig), true)
        }
        binding.rlWifiBackup.setOnClickListener {
        }
        binding.rlLock.setOnClickListener {
            showDevicePicker()
        }
        binding.rlWatch.setOnClickListener {
            showSupportedDevicePicker()
        }
        // The fuller listener classes below replace the inline ones above.
        binding.rlDeviceUser.setOnClickListener(CareManagerClickListener(this, 4))
        binding.rlVip.setOnClickListener(CareManagerClickListener(this, 5))
        binding.rlPlayVoice.setOnClickListener(CareManagerClickListener(this, 6))
        binding.rlMicVoice.setOnClickListener(CareManagerClickListener(this, 7))
        binding.rlOfflineVoice.setOnClickListener(CareManagerClickListener(this, 8))
        binding.rlRecordMode.setOnClickListener(CareManagerClickListener(this, 9))
        binding.rlSosRecordTime.setOnClickListener(CareManagerClickListener(this, 11))
        binding.rlSetDisturbTime.setOnClickListener(CareManagerClickListener(this, 10))
        // Each listener object gets this activity and a number that differs per view within its
        // class.
        binding.swSetDisturbTime.setOnCheckedChangeListener(DeviceCareSwitchListener(this, 0))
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

    /**
     * Runs after onCreate and on every return to the screen, so the server copy replaces the
     * intent values each time.
     */
    override fun onResume() {
        super.onResume()
        fetchDeviceDetail(deviceBean?.id)
    }

    fun showDevicePicker() {
        // Only cached devices whose type is 83 are offered. An empty list shows a toast and opens
        // no picker.
        val deviceList = DeviceCache.getInstance().devicesById.values
            .filter { it.type == "83" }
        if (deviceList.isEmpty()) {
            showToast(getString(R.string.device_unavailable))
            return
        }
        val objectsPickListener = OnOptionsSelectListener { options1, _, _, _ ->
            binding.tvLockName.text = deviceList[options1].title
        }
        // The name is shown once the server has linked the picked lock: this fuller listener
        // replaces the one above.
        val linkPickListener = DeviceCareManagerPickerListener(this, ArrayList(deviceList), 1)
        val pvOptions =
            PickerBuilders.createOptionsPicker(this, linkPickListener).build<String>()
        // build may return null, so every picker call is a safe call, and a null picker shows
        // nothing.
        pvOptions?.setTitleText(getString(R.string.select_device))
        // Entries are titles in deviceList order, so the picked index also indexes the list copy
        // handed to the listener.
        pvOptions?.setPicker(deviceList.map { it.title })
        pvOptions?.show()
    }

    fun showSupportedDevicePicker() {
        // Offers cached devices whose type is 69, 15 or 1F; otherwise it follows the same steps as
        // showDevicePicker.
        val deviceList = DeviceCache.getInstance().devicesById.values.filter {
            val type = it.type
            type == "69" || type == "15" || type == "1F"
        }
        if (deviceList.isEmpty()) {
            showToast(getString(R.string.device_unavailable))
            return
        }
        val objectsPickListener = OnOptionsSelectListener { options1, _, _, _ ->
            binding.tvWatchName.text = deviceList[options1].title
        }
        // The name is shown once the server has linked the picked watch: this fuller listener
        // replaces the one above.
        val linkPickListener = DeviceCareManagerPickerListener(this, ArrayList(deviceList), 0)
        val pvOptions =
            PickerBuilders.createOptionsPicker(this, linkPickListener).build<String>()
        pvOptions?.setTitleText(getString(R.string.select_device))
        pvOptions?.setPicker(deviceList.map { it.title })
        pvOptions?.show()
    }

    fun fetchDeviceDetail(deviceId: String?) {
        // The request is signed with userid and deviceid. Errors go to NetClient.handleError, and
        // the subscribe and complete hooks are empty.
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
                    // A failed result check, null data or an empty config leaves the current bean
                    // and views as they are.
                    if (!NetClient.checkResult(result)) {
                        return
                    }
                    val bean = result.data as DeviceBean?
                    bean ?: return
                    if (bean.config.isNullOrEmpty()) {
                        return
                    }
                    // The title of the bean already held is copied onto the fetched bean before it
                    // replaces deviceBean. sosConfig is then parsed again, replacing the in-memory
                    // config, including any field changed locally since the last fetch.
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
                    // Unlike in onCreate, these isChecked writes run after the switch listeners
                    // are attached. A CompoundButton calls its listener whenever its checked state
                    // actually changes.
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
            // Only the play and offline rows write a config field. A pick from the mic row changes
            // its text and then sends the config unchanged, and this save is not quiet.
            when (textView.id) {
                R.id.tv_play_voice -> sosConfig?.player_volume = volume
                R.id.tv_offline_voice -> sosConfig?.offline_volume = volume
            }
            sendSosConfig(Gson().toJson(sosConfig), false)
        }
        val pvOptions =
            PickerBuilders.createOptionsPicker(this, objectsPickListener).build<String>()
        // A text view that is not one of the three rows gets an empty title.
        pvOptions?.setTitleText(
            when (textView.id) {
                R.id.tv_play_voice -> getString(R.string.care_manager_play_volume)
                R.id.tv_mic_voice -> getString(R.string.care_manager_record_volume)
                R.id.tv_offline_voice -> getString(R.string.care_manager_tip_volume)
                else -> ""
            }
        )
        // 5..100 step 5 gives 20 entries, which is the count the index formula in the listener
        // relies on.
        val volumeRange: List<String> = (5..100 step 5).map { it.toString() }
        pvOptions?.setPicker(volumeRange)
        pvOptions?.show()
    }

    /**
     * Sends one key and value pair for the device through changeSettings, separate from the config
     * JSON. The value is sent as text, so 1 goes out as "1", and the response is handled by
     * DeviceCareManagerSettingObserver.
     */
    fun sendSetting(value: Int, type: String) {
        val iotApiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val params = SignedParams()
        BaseApplication.putUserId(params, "userid")
        params.putParam("deviceid", deviceBean?.id)
        params.putParam("key", type)
        params.putParam("value", value.toString())
        AppLinkUtils.autoDisposeSingle(
            iotApiService.changeSettings(
                params.buildSignedParams()
            ), this
        )
            .subscribe(DeviceCareManagerSettingObserver(this))
    }

    fun sendSosConfig(config: String, isQuiet: Boolean) {
        // Gson serializes a null object as the text null, so a missing sosConfig ends here and no
        // request is made.
        if (config == "null") {
            return
        }
        // An online field of "0" stops the save with an offline toast; any other value, including
        // null, lets it continue.
        if (deviceBean?.online == "0") {
            showToastRes(R.string.device_offline)
            return
        }
        val preferences = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val signedParams = SignedParams()
        BaseApplication.putUserId(signedParams, "userid")
        signedParams.putParam("deviceid", deviceBean?.id)
        // The whole serialized config is sent each time, not just the changed field. isQuiet is
        // handed on to DeviceCareSaveObserver together with this activity.
        signedParams.putParam("config", config)
        AppLinkUtils.autoDisposeSingle(
            preferences.setConfig(
                signedParams.buildSignedParams()
            ), this
        )
            .subscribe(DeviceCareSaveObserver(isQuiet, this))
    }

    /**
     * Builds one line for each enabled slot, in order 1 to 3, using DateUtils.formatRange on the
     * stored start and end.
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
        // Drops the trailing newline. With all three slots off, the summary stays empty and the
        // view is cleared.
        if (summary.isNotEmpty()) {
            summary = summary.substring(0, summary.length - 1)
        }
        binding.tvDndState.setText(summary)
        // Uses setCheckedNoEvent, the same call the inline switch listener uses to undo a refused
        // toggle. The state comes from set_no_disturb, which is separate from the three slot
        // enable flags.
        binding.swSetDisturbTime.setCheckedNoEvent(config.set_no_disturb == 1)
    }

    companion object
}
