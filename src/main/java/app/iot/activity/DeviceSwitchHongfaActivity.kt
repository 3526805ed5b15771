/*
 * Shows a switch device's on/off state and six electrical readings, and hands taps and sync events
 * to separate handlers. onCreate attaches DeviceSwitchHongfaClickListener to the switch (code 0)
 * and the statistics card (code 1), and ActivityCallbackRouter to grid items (code 9). It also
 * observes a "HongfaSync" channel keyed by the current device id. updateView reads deviceBean,
 * styles the switch, and refills the shared stateItems list before handing it to the adapter. Any
 * exception there shows placeholder readings instead.
 */
package app.iot.activity

import android.content.res.ColorStateList
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.socks.library.KLog
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration
import eventbus.LiveEventBus
import ipcamera.activity.ObserverDispatcher
import ipcamera.util.CameraV2Helpers
import app.listener2.Colors
import zhy.iot.R
import zhy.iot.adapter.SwitchStateAdapter
import zhy.iot.bean.ProtocolBean
import zhy.iot.bean.SwitchStateBean
import zhy.iot.databinding.ActivityDeviceSwitchHongfaBinding

class DeviceSwitchHongfaActivity :
    DeviceCommonActivity<ActivityDeviceSwitchHongfaBinding>(ActivityDeviceSwitchHongfaBinding::inflate) {

    private val adapter = SwitchStateAdapter()
    /**
     * A single list reused by every updateView call, so the adapter always receives this same
     * instance rather than a fresh copy.
     */
    private val stateItems = ArrayList<SwitchStateBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.checkSwitch.setOnClickListener(DeviceSwitchHongfaClickListener(this, 0))
        // Three columns, so the six readings fill two rows.
        binding.rvStateData.layoutManager = GridLayoutManager(this, 3)
        binding.rvStateData.addItemDecoration(
            RecyclerViewSpacingItemDecoration(
                DensityUtils.dp2px(20f),
                DensityUtils.dp2px(20f),
                true,
                true
            )
        )
        binding.rvStateData.adapter = adapter
        binding.cvElectricStatistics.setOnClickListener(DeviceSwitchHongfaClickListener(this, 1))
        adapter.setOnItemClickListener(ActivityCallbackRouter(this, 9))
        // Listen for sync events of this device
        CameraV2Helpers.getKeyedChannel("HongfaSync", deviceBean?.id, LiveEventBus.Default)
            .observe(this, ObserverDispatcher(this, 19))
    }

    companion object;

    override fun updateView() {
        val sb = adapter
        val list = stateItems

        try {
            // When deviceBean is null, info?.kgstatus is null and falls to the else branch, so a
            // missing device renders as off.
            val info = deviceBean

            // 1.透传开关状态
            when (info?.kgstatus) {
                "01" -> {
                    // Only the exact string "01" counts as on; any other value, including "1",
                    // shows off.
                    binding.checkSwitch.isSelected = true
                    binding.checkSwitch.imageTintList = ColorStateList.valueOf(Colors.TEAL)
                    binding.tvStateData.text = getString(R.string.open)
                    binding.tvStateData.setTextColor(Colors.TEAL)
                }
                else -> {
                    binding.checkSwitch.isSelected = false
                    // A null tint list removes the teal set in the on branch, letting the image
                    // show its own colors.
                    binding.checkSwitch.imageTintList = null
                    binding.tvStateData.text = getString(R.string.close)
                    binding.tvStateData.setTextColor(Colors.GRAY)
                }
            }
            // Cleared first so repeated updates replace the rows instead of appending six more
            // each time.
            list.clear()
            // 2. 透传功率/电流数据
            list.add(SwitchStateBean(getString(R.string.electric_current_ma), deviceBean?.current.toString()))
            // Calling toString on a nullable value gives the text "null" rather than throwing, so
            // missing readings appear as "null" and do not reach the catch block.
            list.add(SwitchStateBean(getString(R.string.electric_transient_power_w), deviceBean?.power.toString()))
            list.add(SwitchStateBean(getString(R.string.electric_leakage_current_ma), deviceBean?.leakage_current.toString()))
            list.add(SwitchStateBean(getString(R.string.electric_voltage_v), deviceBean?.voltage.toString()))
            list.add(SwitchStateBean(getString(R.string.electric_frequency), deviceBean?.frequency.toString()))
            list.add(SwitchStateBean(getString(R.string.electric_accumulated_power_kwh), deviceBean?.power_consumption.toString()))
            // The cast passes stateItems itself to the adapter, so later clears and refills change
            // the list the adapter holds.
            @Suppress("UNCHECKED_CAST")
            sb.setNewData(list as MutableList<Any?>)
        }catch (e:Exception){
            KLog.e("zhyApp", e.printStackTrace())
            e.printStackTrace()
            // The fallback keeps the same six labels in the same order: currents, power and energy
            // show zero, while voltage and frequency show dashes.
            adapter.setNewData(stateItems.apply {
                clear()
                add(SwitchStateBean(getString(R.string.electric_current_ma), "0"))
                add(SwitchStateBean(getString(R.string.electric_transient_power_w), "0"))
                add(SwitchStateBean(getString(R.string.electric_leakage_current_ma), "0"))
                add(SwitchStateBean(getString(R.string.electric_voltage_v), "--"))
                add(SwitchStateBean(getString(R.string.electric_frequency), "--"))
                add(SwitchStateBean(getString(R.string.electric_accumulated_power_kwh), "0.00"))
            } as MutableList<Any?>)
        }
    }

    override fun onProtocolReceived(protocol: String, bean: ProtocolBean) {
        try {
            // Switches on the characters at indices 8 and 9. A string shorter than ten characters
            // throws StringIndexOutOfBoundsException, which the empty catch absorbs.
            when(protocol!!.substring(8,10)){
                "00" -> {

                }
                else -> {}
            }
        }catch (e:Exception){}
    }
}
