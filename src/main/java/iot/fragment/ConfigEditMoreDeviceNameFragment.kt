/*
 * Shows an edit screen for naming up to three channels of one sub-device and for switching those
 * channels. It reads a SubDeviceAddBean from the arguments, fills three name fields with formatted
 * defaults, then replaces them with titles found in DeviceCache for each comma-separated device
 * id. The value of fenlu_sum decides how many name cards are visible. Switch, save and auto-fill
 * taps go to listener objects that get this fragment and an index, and a state request sent
 * through SocketManager is paired with sticky LiveEventBus observers for each channel. checkSwitch
 * and uncheckSwitch set the switch views without firing events and update the three flags.
 */
package iot.fragment

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration
import kotlin.jvm.internal.Ref
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.adapter.SelectNameAdapter
import zhy.iot.base.BaseBindingFragment
import zhy.iot.base.DeviceCache
import zhy.iot.bean.DeviceFactory
import zhy.iot.bean.SubDeviceAddBean
import zhy.iot.bean.TypeLowPower
import zhy.iot.databinding.FragmentConfigEditMoreDeviceNameBinding

@Deprecated("")
class ConfigEditMoreDeviceNameFragment :
    BaseBindingFragment<FragmentConfigEditMoreDeviceNameBinding>(FragmentConfigEditMoreDeviceNameBinding::inflate) {
    /**
     * Set in onAttach from the host context and cleared in onDetach, so it is non-null only while
     * the fragment is attached.
     */
    var listener: SceneCallbackMarkerC? = null
    /**
     * Each flag is the inverse of its switch view: checkSwitch sets it to false and uncheckSwitch
     * sets it to true, so the default of true matches an unchecked switch.
     */
    var switch1On: Boolean = true
    var switch2On: Boolean = true
    var switch3On: Boolean = true

    companion object

    /**
     * Filled from the "param1" argument in initView; if there are no arguments, it and fenluSum
     * stay null.
     */
    var subDevice: SubDeviceAddBean? = null
    var fenluSum: String? = null
    override fun initView(view: View) {
        arguments?.let {
            subDevice = it.getSerializable("param1") as SubDeviceAddBean
            fenluSum = subDevice!!.fenlu_sum
        }
        // zjType is held in a Ref so that the three toggle listeners share one holder with this
        // method, which sets it to the bean's zj_type or otherwise to "12".
        val device = DeviceFactory.getDevice(subDevice?.type)
        val zjType = Ref.ObjectRef<String>()
        zjType.element = "12"
        subDevice?.zj_type?.let {
            zjType.element = it
        }
        // Low-power devices get no switches, only the name fields.
        if (device is TypeLowPower) {
            binding.test1.visibility = View.GONE
            binding.test2.visibility = View.GONE
            binding.test3.visibility = View.GONE
        }
        // For "5E" the default name uses the device name and channel number only. Other types also
        // insert subnum, so with subnum 3 the channel 2 field gets device_fen_lu formatted with
        // (name, 3, 2).
        if (zjType.element == "5E") {
            binding.edDeviceName1.setText(
                getString(
                    R.string.device_5e_fen_lu,
                    device.getName(attachedContext),
                    1
                )
            )
            binding.edDeviceName2.setText(
                getString(
                    R.string.device_5e_fen_lu,
                    device.getName(attachedContext),
                    2
                )
            )
            binding.edDeviceName3.setText(
                getString(
                    R.string.device_5e_fen_lu,
                    device.getName(attachedContext),
                    3
                )
            )
        } else {
            binding.edDeviceName1.setText(
                getString(
                    R.string.device_fen_lu,
                    device.getName(attachedContext),
                    subDevice?.subnum,
                    1
                )
            )
            binding.edDeviceName2.setText(
                getString(
                    R.string.device_fen_lu,
                    device.getName(attachedContext),
                    subDevice?.subnum,
                    2
                )
            )
            binding.edDeviceName3.setText(
                getString(
                    R.string.device_fen_lu,
                    device.getName(attachedContext),
                    subDevice?.subnum,
                    3
                )
            )
        }
        // Cached titles override the defaults by position: the first id names channel 1, and so
        // on. A null deviceid, or more than three ids, matches no branch and leaves the defaults
        // in place.
        val deviceIds = subDevice?.deviceid?.split(",")
        when (deviceIds?.size) {
            1 -> {
                // 读取CH1 名称 并set
                val bean =
                    DeviceCache.getInstance()
                        .findDeviceByMacAndId(subDevice?.mac, deviceIds[0])
                if (bean != null) {
                    binding.edDeviceName1.setText(bean.title)
                }
            }
            2 -> {
                val bean =
                    DeviceCache.getInstance()
                        .findDeviceByMacAndId(subDevice?.mac, deviceIds[0])
                val bean1 =
                    DeviceCache.getInstance()
                        .findDeviceByMacAndId(subDevice?.mac, deviceIds[1])
                if (bean != null) {
                    binding.edDeviceName1.setText(bean.title)
                }
                if (bean1 != null) {
                    binding.edDeviceName2.setText(bean1.title)
                }
            }
            3 -> {
                val bean =
                    DeviceCache.getInstance()
                        .findDeviceByMacAndId(subDevice?.mac, deviceIds[0])
                val bean1 =
                    DeviceCache.getInstance()
                        .findDeviceByMacAndId(subDevice?.mac, deviceIds[1])
                val bean2 =
                    DeviceCache.getInstance()
                        .findDeviceByMacAndId(subDevice?.mac, deviceIds[2])
                if (bean != null) {
                    binding.edDeviceName1.setText(bean.title)
                }
                if (bean1 != null) {
                    binding.edDeviceName2.setText(bean1.title)
                }
                if (bean2 != null) {
                    binding.edDeviceName3.setText(bean2.title)
                }
            }
        }
        // 根据分路数量 呈现
        when (fenluSum?.toInt()) {
            // With one channel, tvAutoInput2 and tvAutoInput3 are not touched, so they keep their
            // layout visibility. A null fenlu_sum skips this block entirely.
            1 -> {
                binding.cvNetBg1.visibility = View.VISIBLE
                binding.cvNetBg2.visibility = View.GONE
                binding.cvNetBg3.visibility = View.GONE
            }
            2 -> {
                binding.cvNetBg1.visibility = View.VISIBLE
                binding.cvNetBg2.visibility = View.VISIBLE
                binding.tvAutoInput2.visibility = View.VISIBLE
                binding.cvNetBg3.visibility = View.GONE
            }
            3 -> {
                binding.cvNetBg1.visibility = View.VISIBLE
                binding.cvNetBg2.visibility = View.VISIBLE
                binding.tvAutoInput2.visibility = View.VISIBLE
                binding.cvNetBg3.visibility = View.VISIBLE
                binding.tvAutoInput3.visibility = View.VISIBLE
            }
        }
        // Toggle listeners take a 0-based index (0 to 2), while checkSwitch, uncheckSwitch and the
        // state observers use 1 to 3.
        binding.test1.setOnClickListener(
            SubDeviceToggleListener(
                this,
                zjType,
                0
            )
        )
        binding.test2.setOnClickListener(
            SubDeviceToggleListener(
                this,
                zjType,
                1
            )
        )
        binding.test3.setOnClickListener(
            SubDeviceToggleListener(
                this,
                zjType,
                2
            )
        )
        // Save uses index 0, and the three auto-fill buttons below use 1 to 3 on the same listener
        // class.
        binding.btSave.setOnClickListener(ConfigSaveClickListener(this, 0))
        // 读取开关状态
        SocketManager.sendCommand02(
            subDevice?.mac,
            zjType.element,
            subDevice?.type,
            subDevice?.subnum,
            null
        )
        // One key per channel, with the channel written as an uppercase hex byte. observeSticky
        // also delivers the last event already posted for that key, so a reply that arrives before
        // subscription is not lost. The fragment as owner ties each observer to its lifecycle.
        for (i in 1..3) {
            LiveEventBusCore.get().with(
                androidx.compose.ui.graphics.vector.CommandJoiner.join(
                    "SubDevState",
                    subDevice?.mac,
                    subDevice?.type,
                    subDevice?.subnum,
                    AppLinkUtils.toHexByteUpper(i)
                ),
                Any::class.java
            ).observeSticky(this, DeviceStatusObserver(this, i, 2))
        }
        binding.tvAutoInput1.setOnClickListener(
            ConfigSaveClickListener(
                this,
                1
            )
        )
        binding.tvAutoInput2.setOnClickListener(
            ConfigSaveClickListener(
                this,
                2
            )
        )
        binding.tvAutoInput3.setOnClickListener(
            ConfigSaveClickListener(
                this,
                3
            )
        )
    }

    /**
     * Updates the view without firing its listener, so a state pushed from the device does not
     * trigger a toggle command. Channels outside 1 to 3 are ignored.
     */
    fun uncheckSwitch(channel: Int) {
        when (channel) {
            1 -> {
                binding.test1.setCheckedImmediatelyNoEvent(false)
                switch1On = true
            }
            2 -> {
                binding.test2.setCheckedImmediatelyNoEvent(false)
                switch2On = true
            }
            3 -> {
                binding.test3.setCheckedImmediatelyNoEvent(false)
                switch3On = true
            }
        }
    }

    /**
     * Mirror of uncheckSwitch: it checks the switch silently and clears the matching flag.
     */
    fun checkSwitch(channel: Int) {
        when (channel) {
            1 -> {
                binding.test1.setCheckedImmediatelyNoEvent(true)
                switch1On = false
            }
            2 -> {
                binding.test2.setCheckedImmediatelyNoEvent(true)
                switch2On = false
            }
            3 -> {
                binding.test3.setCheckedImmediatelyNoEvent(true)
                switch3On = false
            }
        }
    }

    /**
     * Builds a bottom-sheet picker of preset names for a channel. Channel 0 is treated as the
     * first field via isAdapter1, and the channel is also wrapped in an IntRef handed to the click
     * listener.
     */
    fun showSelectNameDialog(channel: Int) {
        val bottomSheetDialog = BottomSheetDialog(attachedContext, R.style.bottomSheetEdit)
        val commonNameAdapter = SelectNameAdapter()
        val isAdapter1 = channel == 0
        val currentEdt = Ref.IntRef()
        currentEdt.element = channel
        val names = getString(R.string.switch_name_tip)
        // The preset names are one string resource, split on the full-width semicolon "；". Each
        // piece becomes one grid cell.
        commonNameAdapter.setNewData(names.split("；") as List<Any>)
        bottomSheetDialog.setContentView(R.layout.dialog_edit_common_name)
        bottomSheetDialog.findViewById<RecyclerView>(R.id.rv)?.adapter = commonNameAdapter
        // A 4-column grid with 12dp spacing; a name list of 9 entries therefore takes three rows.
        bottomSheetDialog.findViewById<RecyclerView>(R.id.rv)?.layoutManager =
            GridLayoutManager(attachedContext, 4)
        bottomSheetDialog.findViewById<RecyclerView>(R.id.rv)?.addItemDecoration(
            RecyclerViewSpacingItemDecoration(
                DensityUtils.dpToPx(12f),
                DensityUtils.dpToPx(12f),
                true,
                true
            )
        )
        commonNameAdapter.setOnItemClickListener(
            EditDeviceNameItemClickListener(
                isAdapter1,
                currentEdt,
                bottomSheetDialog,
                channel,
                this,
                1
            )
        )
        bottomSheetDialog.show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement SceneCallbackMarkerC; any other host makes attaching throw, so
        // the fragment cannot run without it.
        if (context is SceneCallbackMarkerC) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference keeps the fragment from holding on to the host after detaching.
        listener = null
    }
}
