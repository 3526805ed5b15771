/*
 * Shows the advanced settings screen for one device. It reads the device from the launching
 * intent, gives each settings row a click listener with its own integer code, and subscribes to an
 * "AdvanceSet" event for that device. Except for four device types, it also starts a status poll
 * timer.
 */
package app.iot.activity

import android.content.Context
import android.os.Bundle
import app.listener2.ActionClickListener
import eventbus.LiveEventBus
import ipcamera.activity.ObserverDispatcher
import ipcamera.util.CameraV2Helpers
import kotlin.jvm.internal.Ref
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.databinding.ActivityDeviceAdvanceSettingBinding

class DeviceAdvanceSettingActivity :
    BaseBindingActivity<ActivityDeviceAdvanceSettingBinding>(ActivityDeviceAdvanceSettingBinding::inflate) {

    /**
     * Stays null when the extra is missing, and later code reaches it only through safe calls;
     * with a null device none of the type checks match, so the timer still starts.
     */
    var device: DeviceBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The as? cast yields null instead of throwing when the extra is absent or has another
        // class.
        device = intent.getSerializableExtra("DEVICE_BEAN") as? DeviceBean
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setSubTitle(this, getString(R.string.activity_setting), null)
        // Each row gets a distinct code; rlOta alone uses ActionClickListener, whose code 5
        // repeats the rate-test code under a different listener class.
        binding.rlReset.setOnClickListener(DeviceAdvanceSettingListener(this, 3))
        binding.rlOta.setOnClickListener(ActionClickListener(5))
        binding.rlRateTest.setOnClickListener(DeviceAdvanceSettingListener(this, 5))
        binding.rlDhcp.setOnClickListener(DeviceAdvanceSettingListener(this, 6))
        binding.rlSimulation.setOnClickListener(DeviceAdvanceSettingListener(this, 7))
        binding.rlTime.setOnClickListener(DeviceAdvanceSettingListener(this, 8))
        binding.rlHuawei.setOnClickListener(DeviceAdvanceSettingListener(this, 9))
        binding.rlService.setOnClickListener(DeviceAdvanceSettingListener(this, 0))
        binding.rlUpdate.setOnClickListener(DeviceAdvanceSettingListener(this, 1))
        binding.rlWorkTime.setOnClickListener(DeviceAdvanceSettingListener(this, 2))
        binding.rlTest.setOnClickListener(DeviceAdvanceSettingListener(this, 4))
        // The event is keyed by the device MAC and observed with this activity as lifecycle owner.
        val bus = LiveEventBus.Holder.instance
        CameraV2Helpers.getEvent("AdvanceSet", device?.macaddress, bus)
            .observe(this, ObserverDispatcher(this, 7))
        // These device types do not run the background task
        if (!("12" == device?.type || "0A" == device?.type || "57" == device?.type || "55" == device?.type)) {
            // The counter starts at zero and is shared by reference with the timer, so every
            // increment made by the task lands in this one object.
            val retryCount = Ref.IntRef()
            DeviceStatusPollTimer(retryCount, this).start()
        }
    }

    companion object {

        /**
         * Stores the bean under "DEVICE_BEAN", the key onCreate reads back.
         */
        fun start(context: Context, bean: DeviceBean?) {
            CameraV2Helpers.startActivityWithBean(context, DeviceAdvanceSettingActivity::class.java, "DEVICE_BEAN", bean)
        }
    }
}
