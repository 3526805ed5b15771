/*
 * Shows the live readings of an air switch device and lets the user open its statistics and
 * settings screens. onProtocolReceived cuts fixed hex fields out of each incoming frame into the
 * activity's fields. updateView converts those hex strings to decimal with unit scaling, rebuilds
 * stateItems and hands a copy of it to the grid adapter. The order of items added in updateView
 * fixes their positions, and switchStateClick maps those positions to a statistics type, so the
 * two must be changed together.
 */
package app.iot.activity

import android.content.res.ColorStateList
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import app.listener2.Colors
import com.socks.library.KLog
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration
import java.math.BigInteger
import zhy.iot.R
import zhy.iot.adapter.SwitchStateAdapter
import zhy.iot.base.BaseApplication
import zhy.iot.bean.ProtocolBean
import zhy.iot.bean.SwitchStateBean
import zhy.iot.databinding.ActivityDeviceAirSwitchBinding

/**
 * The base class supplies binding, deviceBean and the hooks for received frames and view refreshes
 * that are overridden here.
 */
class DeviceAirSwitchActivity : DeviceCommonActivity<ActivityDeviceAirSwitchBinding>(ActivityDeviceAirSwitchBinding::inflate) {
    /* 电流 mA*/
    private var electricCurrent = "0000"

    /* 瞬时功率 W*/
    private var transientPower = "0000"

    /* 漏电流 mA*/
    private var leakageCurrent = "0000"

    /* 电压 V*/
    private var voltage = "00DC"

    /* 频率 Hz*/
    private var frequency = "32"

    /* 累计电能 KWH*/
    private var accumulatedEnergy = "00000000"

    private val stateAdapter = SwitchStateAdapter()
    /**
     * Reused on every refresh, so updateView clears it first; the position of each entry is what
     * switchStateClick reads.
     */
    private val stateItems = ArrayList<SwitchStateBean>()

    /**
     * Each byte takes two hex characters, so substring(8, 10) is the fifth byte. All fields are
     * read only when the frame holds at least 38 characters; a shorter frame throws, and the catch
     * below ignores it.
     */
    override fun onProtocolReceived(hexStr: String, protocolBean: ProtocolBean) {
        try {
            /*设备上下行命令业务码*/
            val typeCode = hexStr.substring(8, 10)
            // Only business code "00" is parsed; frames with any other code leave the stored
            // readings as they were.
            if (typeCode == "00") {
                /*00,事实数据上报*/
                /*开关状态 1Byte*/
                deviceBean?.apply {
                    kgstatus = hexStr.substring(6, 8)
                }
                electricCurrent = hexStr.substring(14, 18)
                transientPower = hexStr.substring(18, 22)
                leakageCurrent = hexStr.substring(34, 38)
                voltage = hexStr.substring(10, 14)
                frequency = hexStr.substring(30, 32)
                /*机器状态 1Byte*/
                val deviceStatus = hexStr.substring(32, 34)
                // Eight hex characters can exceed Int range, which is why updateView parses this
                // value with BigInteger.
                accumulatedEnergy = hexStr.substring(22, 30)
            }
        } catch (e: Exception) {
        }
    }

    override fun updateView() {
        val dataList = stateItems
        val mAdapter = stateAdapter
        // When apiVersion is "9", these fixed readings replace whatever the last frame set.
        if (BaseApplication.apiVersion == "9") {
            electricCurrent = "07D0"
            transientPower = "00A0"
            leakageCurrent = "0000"
            voltage = "00DC"
            frequency = "32"
            accumulatedEnergy = "003C"
        }

        try {
            // Only "01" counts as on; a null deviceBean or any other code shows the off state.
            if (deviceBean?.kgstatus == "01") {
                //开关开启
                binding.checkSwitch.isSelected = true
                binding.checkSwitch.imageTintList = ColorStateList.valueOf(Colors.TEAL)
                binding.tvStateData.text = getString(R.string.open)
                binding.tvStateData.setTextColor(Colors.TEAL)
            } else {
                //开关关闭
                binding.checkSwitch.isSelected = false
                binding.checkSwitch.imageTintList = null
                binding.tvStateData.text = getString(R.string.close)
                binding.tvStateData.setTextColor(Colors.GRAY)
            }
            // Without this clear, each refresh would append another six readings to the grid.
            dataList.clear()
            //电流
            if (electricCurrent.toInt(16) > 1000) {
                // Values above 1000 mA are shown in A with two decimals, e.g. "07D0" = 2000 gives
                // "2.00".
                dataList.add(
                    SwitchStateBean(
                        getString(R.string.electric_current_a),
                        String.format("%.02f", electricCurrent.toInt(16).toFloat() / 1000)
                    )
                )
            } else {
                // At 1000 mA or less the raw milliamp count is shown, e.g. "03E8" gives "1000".
                dataList.add(
                    SwitchStateBean(
                        getString(R.string.electric_current_ma),
                        electricCurrent.toInt(16).toString()
                    )
                )
            }
            //瞬时功率
            dataList.add(
                SwitchStateBean(
                    getString(R.string.electric_transient_power_w),
                    transientPower.toInt(16).toString()
                )
            )
            //漏电流
            if (leakageCurrent.toInt(16) > 0) {
                dataList.add(
                    SwitchStateBean(
                        getString(R.string.electric_leakage_current_ma),
                        leakageCurrent.toInt(16).toString()
                    )
                )
            } else {
                dataList.add(
                    SwitchStateBean(
                        getString(R.string.electric_leakage_current_ma),
                        "0"
                    )
                )
            }
            //电压
            dataList.add(
                SwitchStateBean(
                    getString(R.string.electric_voltage_v),
                    voltage.toInt(16).toString() + "V"
                )
            )
            //频率
            dataList.add(
                SwitchStateBean(
                    getString(R.string.electric_frequency),
                    frequency.toInt(16).toString() + "Hz"
                )
            )
            //累计电能
            dataList.add(
                SwitchStateBean(
                    getString(R.string.electric_accumulated_power_kwh),
                    String.format("%.02f", BigInteger(accumulatedEnergy, 16).toFloat() / 100)
                )
            )
            // toMutableList gives the adapter its own list holding the same bean objects, so
            // stateItems.indexOf can still find a bean taken from the adapter.
            mAdapter.setNewData(dataList.toMutableList<Any?>())
        } catch (e: Exception) {
            // Any non-hex field lands here; the grid is rebuilt with placeholders instead.
            e.printStackTrace()
            KLog.e("IotApp", Unit)
            e.printStackTrace()
            // Clears items already added before the failure, so the placeholders fill the same six
            // positions that switchStateClick relies on.
            dataList.clear()
            dataList.add(
                SwitchStateBean(
                    getString(R.string.electric_current_ma),
                    "0"
                )
            )
            dataList.add(
                SwitchStateBean(
                    getString(R.string.electric_transient_power_w),
                    "0"
                )
            )
            dataList.add(
                SwitchStateBean(
                    getString(R.string.electric_leakage_current_ma),
                    "0"
                )
            )
            dataList.add(
                SwitchStateBean(
                    getString(R.string.electric_voltage_v),
                    "--"
                )
            )
            dataList.add(
                SwitchStateBean(
                    getString(R.string.electric_frequency),
                    "--"
                )
            )
            dataList.add(
                SwitchStateBean(
                    getString(R.string.electric_accumulated_power_kwh),
                    "0.00"
                )
            )
            mAdapter.setNewData(dataList.toMutableList<Any?>())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The integer passed to AirSwitchClickListener selects its action; settings card is 3 and
        // limit card is 2, not in layout order.
        binding.checkSwitch.setOnClickListener(AirSwitchClickListener(this, 0))
        binding.cvElectricStatistics.setOnClickListener(AirSwitchClickListener(this, 1))
        binding.cvSaveSet.setOnClickListener(AirSwitchClickListener(this, 3))
        binding.cvElectricLimit.setOnClickListener(AirSwitchClickListener(this, 2))
        binding.cvTime.setOnClickListener(AirSwitchClickListener(this, 4))
        binding.rvStateData.apply {
            // Three columns lay the six readings out as two rows.
            layoutManager = GridLayoutManager(this@DeviceAirSwitchActivity, 3)
            addItemDecoration(RecyclerViewSpacingItemDecoration(DensityUtils.dp2px(20f), DensityUtils.dp2px(20f), true, true))
            adapter = stateAdapter
        }
        // If the item at position i is not a SwitchStateBean, the click is ignored.
        stateAdapter.setOnItemClickListener { _, _, i ->
            val stateBean = stateAdapter.getItem(i) as? SwitchStateBean ?: return@setOnItemClickListener
            switchStateClick(stateBean)
        }
    }

    /**
     * A tapped reading opens its statistics: current, power, voltage or energy (the other readings
     * have none).
     */
    fun switchStateClick(bean: SwitchStateBean) {
        // Positions follow the add order in updateView: 0 current, 1 power, 3 voltage, 5 energy.
        // For example, tapping the voltage at position 3 opens type 0. Power at 2 and frequency at
        // 4 return without opening anything.
        val type = when (stateItems.indexOf(bean)) {
            0 -> 1
            1 -> 2
            3 -> 0
            5 -> 3
            else -> return
        }
        // deviceBean is passed as it is, even when null.
        DeviceAirSwitchStatisticsActivity.start(this, deviceBean, type)
    }

    companion object {
    }
}
