/*
 * Shows one switch device's on/off state and, for type "39", its power readings, and wires up to
 * four related sub-switch buttons found in DeviceCache. onProtocolReceived parses the device's hex
 * status string into deviceBean.kgstatus and the two power fields, and updateView reads those to
 * paint the toggle, the label and a two-cell grid of readings. onCreate builds the grid and the
 * sibling buttons once, while onNewIntent only swaps deviceBean. The start helper sends group
 * switches to DeviceGroupSwitchActivity instead.
 */
package app.iot.activity

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.listener2.Colors
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration
import java.math.BigInteger
import zhy.iot.R
import zhy.iot.adapter.SwitchStateAdapter
import zhy.iot.base.DeviceCache
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.ProtocolBean
import zhy.iot.bean.SwitchStateBean
import zhy.iot.databinding.ActivityDeviceSwitchDetail2Binding

@Suppress("DEPRECATION")
class DeviceSwitchDetail2Activity :
    DeviceCommonActivity<ActivityDeviceSwitchDetail2Binding>(ActivityDeviceSwitchDetail2Binding::inflate) {

    var transientPower = 0.0 // 瞬时功率
    var accumulatedPower = 0.0 // 累计功率

    val switchAdapter = SwitchStateAdapter() // 实时信息
    /**
     * The same list instance is cleared and refilled on every updateView and handed to
     * switchAdapter each time.
     */
    val stateList = mutableListOf<SwitchStateBean>() // 实时信息

    override fun onProtocolReceived(s: String, protocolBean: ProtocolBean) {
        // Characters 6 and 7 are the status byte as two hex digits, for example "01" for on. This
        // line runs outside the try, so s must have at least 8 characters.
        deviceBean?.kgstatus = s.substring(6, 8)

        if (deviceBean?.type == "39") {
            try {
                // Power values are only read while the device is online and switched on
                if (deviceBean?.online == "1" && s.substring(6, 8).toInt(16) == 1) {
                    // Power comes from characters 10 to 15 and energy from characters 16 to 21,
                    // each a 3-byte hex number.
                    val powerHex = s.substring(10, 16)
                    val energyHex = s.substring(16, 22)
                    // Each raw value is divided by 100, for example "0004D2" = 1234, which gives
                    // 12.34.
                    transientPower = BigInteger(powerHex, 16).toDouble() / 100.0
                    accumulatedPower = BigInteger(energyHex, 16).toDouble() / 100.0
                } else {
                    // Only the instantaneous power is zeroed here, so accumulatedPower keeps its
                    // last parsed value while the device is off or offline.
                    transientPower = 0.0
                }
            } catch (e: Exception) {
                // A too-short or non-hex string lands here. Any field assigned before the throw
                // keeps its new value.
                e.printStackTrace()
            }
        }
    }

    override fun updateView() {
        // Only the exact string "01" shows the open state. Any other value, including null, shows
        // the closed state.
        if (deviceBean?.kgstatus == "01") {
            binding.b.isSelected = true
            binding.b.imageTintList = ColorStateList.valueOf(Colors.TEAL)
            binding.r.text = getString(R.string.open)
            binding.r.setTextColor(Colors.TEAL)
        } else {
            binding.b.isSelected = false
            binding.b.imageTintList = null
            binding.r.text = getString(R.string.close)
            binding.r.setTextColor(Colors.GRAY)
        }

        if (deviceBean?.type == "39") {
            binding.d.visibility = View.VISIBLE
            stateList.clear()
            // Values are shown through Double's toString, for example 12.34 becomes "12.34" and
            // 0.0 becomes "0.0".
            stateList.add(SwitchStateBean(getString(R.string.electric_transient_power_w), "${transientPower}"))
            stateList.add(SwitchStateBean(getString(R.string.electric_accumulated_power_kwh), "${accumulatedPower}"))
            // The cast is needed because the adapter takes MutableList<Any?>.
            @Suppress("UNCHECKED_CAST")
            switchAdapter.setNewData(stateList as MutableList<Any?>)
        } else {
            binding.d.visibility = View.GONE
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so it is already true while the base class's onCreate runs.
        isLoading = true
        super.onCreate(savedInstanceState)
        // The index argument, 0 or 1, tells the shared listener type which of the two views was
        // clicked.
        binding.b.setOnClickListener(SwitchDetailToggleTimerClickListener(this, 0))
        binding.e.setOnClickListener(SwitchDetailToggleTimerClickListener(this, 1))

        // Two columns, one cell for each power reading.
        binding.l.layoutManager = GridLayoutManager(this, 2)
        val h = DensityUtils.dpToPx(20f)
        val v = DensityUtils.dpToPx(20f)
        binding.l.addItemDecoration(RecyclerViewSpacingItemDecoration(h, v, true, true))
        binding.l.adapter = switchAdapter
        switchAdapter.setOnItemClickListener(ActivityCallbackRouter(this, 8));

        // For "5E" devices, siblings are all cached devices sharing this MAC, chosen by fenlunum.
        // Otherwise each slot is looked up by MAC, subnum and slot number.
        if (deviceBean?.zj_type == "5E") {
            val crossDevices = mutableMapOf<String, DeviceBean>()
            var deviceA: DeviceBean? = null
            var deviceB: DeviceBean? = null
            var deviceC: DeviceBean? = null
            var deviceD: DeviceBean? = null

            for ((key, value) in DeviceCache.getInstance().devicesById) {
                if (value.macaddress == deviceBean?.macaddress) {
                    // The map is keyed by cache id. If two siblings share a fenlunum, the one
                    // iterated last wins in the loop below.
                    crossDevices[key] = value
                }
            }

            for ((_, value) in crossDevices) {
                if (value.fenlunum == "01") {
                    deviceA = value
                }
                if (value.fenlunum == "02") {
                    deviceB = value
                }
                if (value.fenlunum == "03") {
                    deviceC = value
                }
                if (value.fenlunum == "04") {
                    deviceD = value
                }
            }

            // Hiding cascades. With B missing, c, m and all of i, j and k are hidden, so a present
            // C or D stays hidden too. With C missing, j and k are hidden; with D missing, only k
            // is hidden.
            if (deviceB == null) {
                binding.c.visibility = View.GONE
                binding.m.visibility = View.GONE
                binding.i.visibility = View.GONE
                binding.j.visibility = View.GONE
                binding.k.visibility = View.GONE
            }
            if (deviceC == null) {
                binding.j.visibility = View.GONE
                binding.k.visibility = View.GONE
            }
            if (deviceD == null) {
                binding.k.visibility = View.GONE
            }

            // Titles are assigned even when a slot is empty, in which case the text is set to
            // null.
            binding.n.text = deviceA?.title
            binding.o.text = deviceB?.title
            binding.p.text = deviceC?.title
            binding.q.text = deviceD?.title

            binding.h.setOnClickListener(SwitchDetailClickListener(this, deviceA, 0))
            binding.i.setOnClickListener(SwitchDetailClickListener(this, deviceB, 1))
            binding.j.setOnClickListener(SwitchDetailClickListener(this, deviceC, 2))
            binding.k.setOnClickListener(SwitchDetailClickListener(this, deviceD, 3))
        } else {
            val deviceA = DeviceCache.getInstance().findSubDevice(deviceBean?.macaddress, deviceBean?.subnum, "01")
            val deviceB = DeviceCache.getInstance().findSubDevice(deviceBean?.macaddress, deviceBean?.subnum, "02")
            if (deviceB == null) {
                binding.c.visibility = View.GONE
                binding.m.visibility = View.GONE
                binding.i.visibility = View.GONE
                binding.j.visibility = View.GONE
                binding.k.visibility = View.GONE
            }
            val deviceC = DeviceCache.getInstance().findSubDevice(deviceBean?.macaddress, deviceBean?.subnum, "03")
            if (deviceC == null) {
                binding.j.visibility = View.GONE
                binding.k.visibility = View.GONE
            }
            val deviceD = DeviceCache.getInstance().findSubDevice(deviceBean?.macaddress, deviceBean?.subnum, "04")
            if (deviceD == null) {
                binding.k.visibility = View.GONE
            }

            binding.n.text = deviceA?.title
            binding.o.text = deviceB?.title
            binding.p.text = deviceC?.title
            binding.q.text = deviceD?.title

            // This branch passes the indices 2, 3, 0 and 1 to h, i, j and k, where the branch
            // above passes 0 to 3 in order.
            binding.h.setOnClickListener(SwitchDetail2ClickListener(this, deviceA, 2))
            binding.i.setOnClickListener(SwitchDetail2ClickListener(this, deviceB, 3))
            binding.j.setOnClickListener(SwitchDetail2ClickListener(this, deviceC, 0))
            binding.k.setOnClickListener(SwitchDetail2ClickListener(this, deviceD, 1))
        }

    }

    /**
     * Only deviceBean is replaced. The sibling titles and listeners set in onCreate stay bound to
     * the earlier device's siblings.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // The safe cast yields null when the extra is missing or not a DeviceBean.
        deviceBean = intent.getSerializableExtra("DEVICE_BEAN") as? DeviceBean
    }

    companion object {
        fun start(context: Context, deviceBean: DeviceBean?) {
            // A null bean, or any group_category other than "switch", opens this activity.
            val intent = if (deviceBean?.group_category == "switch") {
                Intent(context, DeviceGroupSwitchActivity::class.java)
            } else {
                Intent(context, DeviceSwitchDetail2Activity::class.java)
            }
            intent.putExtra("DEVICE_BEAN", deviceBean)
            context.startActivity(intent)
        }
    }
}
