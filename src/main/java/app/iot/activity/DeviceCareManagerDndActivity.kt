/*
 * Shows and edits a device's do-not-disturb settings: three optional time periods plus a master
 * switch, all held in one SosConfigBean parsed from the device's config JSON. Switch and row
 * listeners change that shared bean, call refreshViews to redraw, and then call submitConfig.
 * submitConfig checks the bean and sends all of it, as JSON, to the server in one request. The
 * time pickers pass the chosen time on through DeviceCareManagerDndTimeListener.
 */
package app.iot.activity

import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.utils.PickerBuilders
import ipcamera.util.CameraV2Helpers
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import java.text.SimpleDateFormat
import java.util.Locale
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.SosConfigBean
import zhy.iot.databinding.ActivityDeviceCareManagerDndBinding

class DeviceCareManagerDndActivity : BaseBindingActivity<ActivityDeviceCareManagerDndBinding>(ActivityDeviceCareManagerDndBinding::inflate) {
    /**
     * Used by submitConfig as the time to put back into a period whose start equals its end. When
     * it is null, each side of each period has its own fixed fallback.
     */
    @JvmField var defaultTime: String? = null
    /**
     * Parsed in onCreate and then changed in place by every listener. It stays null when the
     * device has no readable config, and then nothing is ever submitted.
     */
    @JvmField var sosConfig: SosConfigBean? = null
    /**
     * Read from the "DEVICE_BEAN" intent extra. It supplies the id sent with each request and the
     * online flag that blocks sending.
     */
    @JvmField var device: DeviceBean? = null

    /**
     * Sends the config to the device. [i] is 1..3 when the start of a period was changed and
     * 11..13 when its end was changed; an empty period gets its changed time restored.
     */
    fun submitConfig(bean: SosConfigBean?, i: Int) {
        // The listeners pass sosConfig, which may be null. A null bean is dropped silently,
        // without a toast.
        if (bean == null) {
            return
        }
        // Only the exact string "0" counts as offline. A null device or any other value lets the
        // request through.
        if (device?.online == "0") {
            showToastRes(R.string.device_offline)
            return
        }
        // Periods are checked in order 1, 2, 3, and only the first bad one is reported. The bean
        // is changed in place, so the activity's own sosConfig changes too. For example, with
        // period 1 enabled, both times "08:00", i == 1 and defaultTime null, the start becomes
        // "23:00" and nothing is sent.
        if (bean.enable_dnd1 == 1 && bean.start_dnd_1 == bean.end_dnd_1) {
            showToastRes(R.string.time_invalid)
            // The switch listeners pass i == 0, which matches no branch. The equal times then stay
            // as they are and only the toast is shown.
            if (i == 1) {
                bean.start_dnd_1 = defaultTime ?: "23:00"
            } else if (i == 11) {
                bean.end_dnd_1 = defaultTime ?: "07:00"
            }
            refreshViews()
            return
        }
        if (bean.enable_dnd2 == 1 && bean.start_dnd_2 == bean.end_dnd_2) {
            showToastRes(R.string.time_invalid)
            if (i == 2) {
                bean.start_dnd_2 = defaultTime ?: "13:00"
            } else if (i == 12) {
                bean.end_dnd_2 = defaultTime ?: "14:00"
            }
            refreshViews()
            return
        }
        if (bean.enable_dnd3 == 1 && bean.start_dnd_3 == bean.end_dnd_3) {
            showToastRes(R.string.time_invalid)
            if (i == 3) {
                bean.start_dnd_3 = defaultTime ?: "15:00"
            } else if (i == 13) {
                bean.end_dnd_3 = defaultTime ?: "18:00"
            }
            refreshViews()
            return
        }
        // Each time the whole bean is serialized, not just the field that changed.
        val json = Gson().toJson(bean)
        val iotApiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val signedParams = SignedParams()
        // The user id from the session goes into the signed parameters under "userid". The device
        // id and the JSON go into the request map as "deviceid" and "config".
        CameraV2Helpers.putUserId(BaseApplication.session, signedParams, "userid")
        // The request is tied to this activity's lifecycle through autoDisposeSingle, and its
        // result is handled by DndSubscriber.
        AppLinkUtils.autoDisposeSingle(
            iotApiService.setConfig(CameraV2Helpers.buildMap(signedParams, "deviceid", device?.id, "config", json)),
            this
        ).subscribe(DndSubscriber(this))
    }

    /**
     * The third argument, 0, marks the picked time as the end of period i. showOpenTimePicker
     * passes 1 for the start.
     */
    fun showCloseTimePicker(i: Int) {
        // The picked time is stored by DeviceCareManagerDndTimeListener, which then submits.
        PickerBuilders.createTimePicker(this, DeviceCareManagerDndTimeListener(i, this, 0))
            .setType(booleanArrayOf(false, false, false, true, true, false))
            .addOnCancelClickListener { }.setCancelText(getString(R.string.is_cancel))
            .setOutSideCancelable(false).setTitleText(getString(R.string.care_manager_do_not_disturb_close_time))
            .build().show()
    }

    fun showOpenTimePicker(i: Int) {
        PickerBuilders.createTimePicker(this, DeviceCareManagerDndTimeListener(i, this, 1))
            .setType(booleanArrayOf(false, false, false, true, true, false))
            .addOnCancelClickListener { }.setCancelText(getString(R.string.is_cancel))
            .setOutSideCancelable(false).setTitleText(getString(R.string.care_manager_do_not_disturb_open_time))
            .build().show()
    }

    /**
     * Can run while sosConfig is null. The switches then show off, the time texts are cleared and
     * the three panels are hidden.
     */
    fun refreshViews() {
        binding.swDnd1.setCheckedNoEvent(sosConfig?.enable_dnd1 == 1)
        binding.swDnd2.setCheckedNoEvent(sosConfig?.enable_dnd2 == 1)
        binding.swDnd3.setCheckedNoEvent(sosConfig?.enable_dnd3 == 1)
        binding.tvSetDisturbStartTime1.text = sosConfig?.start_dnd_1
        binding.tvSetDisturbEndTime1.text = sosConfig?.end_dnd_1
        binding.tvSetDisturbStartTime2.text = sosConfig?.start_dnd_2
        binding.tvSetDisturbEndTime2.text = sosConfig?.end_dnd_2
        binding.tvSetDisturbStartTime3.text = sosConfig?.start_dnd_3
        binding.tvSetDisturbEndTime3.text = sosConfig?.end_dnd_3
        binding.ll1.visibility = if (sosConfig?.enable_dnd1 == 1) View.VISIBLE else View.GONE
        binding.ll2.visibility = if (sosConfig?.enable_dnd2 == 1) View.VISIBLE else View.GONE
        binding.ll3.visibility = if (sosConfig?.enable_dnd3 == 1) View.VISIBLE else View.GONE
        // A null config returns before the summary, so tvDndState and the master switch keep
        // whatever they showed before.
        val config = sosConfig ?: return
        var state = ""
        if (config.enable_dnd1 == 1) {
            // Each enabled period adds one line. With periods 1 and 3 enabled (23:00–07:00 and
            // 15:00–18:00), the summary reads "23:00 -- 07:00\n15:00 -- 18:00".
            state = "$state${config.start_dnd_1} -- ${config.end_dnd_1}\n"
        }
        if (config.enable_dnd2 == 1) {
            state = "$state${config.start_dnd_2} -- ${config.end_dnd_2}\n"
        }
        if (config.enable_dnd3 == 1) {
            state = "$state${config.start_dnd_3} -- ${config.end_dnd_3}\n"
        }
        // drop the trailing line break
        if (state.length > 0) {
            // This runs only when at least one period is enabled. When none is, state stays empty
            // and is shown as empty.
            state = state.substring(0, state.length - 1)
        }
        binding.tvDndState.text = state
        binding.swSetDisturbTime.setCheckedNoEvent(config.set_no_disturb == 1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast gives null when the extra is missing or has another type.
        device = intent.getSerializableExtra("DEVICE_BEAN") as? DeviceBean
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitleRes(this, R.string.care_manager_do_not_disturb, null)
        // A null device or a null config string leaves sosConfig null.
        sosConfig = Gson().fromJson(device?.config, SosConfigBean::class.java)
        // Pulling to refresh only stops the spinner. Nothing is reloaded.
        binding.srl.setOnRefreshListener { binding.srl.isRefreshing = false }
        // The views are filled before any listener is attached.
        refreshViews()
        // Each switch flips one flag to 1 or 0, redraws and submits with i == 0.
        binding.swSetDisturbTime.setOnCheckedChangeListener { _, isChecked ->
            sosConfig?.set_no_disturb = if (isChecked) 1 else 0
            refreshViews()
            submitConfig(sosConfig, 0)
        }
        binding.swDnd1.setOnCheckedChangeListener { _, isChecked ->
            sosConfig?.enable_dnd1 = if (isChecked) 1 else 0
            refreshViews()
            submitConfig(sosConfig, 0)
        }
        binding.swDnd2.setOnCheckedChangeListener { _, isChecked ->
            sosConfig?.enable_dnd2 = if (isChecked) 1 else 0
            refreshViews()
            submitConfig(sosConfig, 0)
        }
        binding.swDnd3.setOnCheckedChangeListener { _, isChecked ->
            sosConfig?.enable_dnd3 = if (isChecked) 1 else 0
            refreshViews()
            submitConfig(sosConfig, 0)
        }
        // Indices 1 to 3 pick the period whose start or end time is being edited.
        binding.rlSetDisturbStartTime1.setOnClickListener { showOpenTimePicker(1) }
        binding.rlSetDisturbEndTime1.setOnClickListener { showCloseTimePicker(1) }
        binding.rlSetDisturbStartTime2.setOnClickListener { showOpenTimePicker(2) }
        binding.rlSetDisturbEndTime2.setOnClickListener { showCloseTimePicker(2) }
        binding.rlSetDisturbStartTime3.setOnClickListener { showOpenTimePicker(3) }
        binding.rlSetDisturbEndTime3.setOnClickListener { showCloseTimePicker(3) }
        // DndSwitchListener and DndTimeClickListener, the fuller listener classes (period defaults,
        // the times shown before a picker opens), replace the inline ones above.
        binding.swSetDisturbTime.setOnCheckedChangeListener(DndSwitchListener(this, 0))
        binding.swDnd1.setOnCheckedChangeListener(DndSwitchListener(this, 1))
        binding.swDnd2.setOnCheckedChangeListener(DndSwitchListener(this, 2))
        binding.swDnd3.setOnCheckedChangeListener(DndSwitchListener(this, 3))
        binding.rlSetDisturbStartTime1.setOnClickListener(DndTimeClickListener(this, 2))
        binding.rlSetDisturbEndTime1.setOnClickListener(DndTimeClickListener(this, 3))
        binding.rlSetDisturbStartTime2.setOnClickListener(DndTimeClickListener(this, 4))
        binding.rlSetDisturbEndTime2.setOnClickListener(DndTimeClickListener(this, 5))
        binding.rlSetDisturbStartTime3.setOnClickListener(DndTimeClickListener(this, 0))
        binding.rlSetDisturbEndTime3.setOnClickListener(DndTimeClickListener(this, 1))
    }

    companion object
}
