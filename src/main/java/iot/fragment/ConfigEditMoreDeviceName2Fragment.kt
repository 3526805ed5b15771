/*
 * Lets the user name and switch up to four channels of one sub-device. initView reads a
 * SubDeviceAddBean from the arguments and fills each name field with a generated default, then
 * with any cached title. It shows as many cards as fenlu_sum says and wires the switch icons,
 * quick-fill labels and delete icons. Channel state lives both in the selectedN flags and in each
 * icon's isSelected. A tap flips both and sends a command through SocketManager, and SubDevState
 * events set them through setEnable or setNotEnable. The host must implement OnStringResult, and
 * the arguments come from newInstance.
 */
package iot.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration
import eventbus.LiveEventBus
import kotlin.jvm.internal.Ref
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.adapter.SelectNameAdapter
import zhy.iot.base.BaseBindingFragment
import zhy.iot.base.DeviceCache
import zhy.iot.bean.DeviceFactory
import zhy.iot.bean.ProtocolBean
import zhy.iot.bean.SubDeviceAddBean
import zhy.iot.bean.TypeLowPower
import zhy.iot.databinding.FragmentConfigEditMoreDeviceName2Binding
import zhy.iot.toHexByteUpper

/**
 * A simple [Fragment] subclass.
 */
class ConfigEditMoreDeviceName2Fragment : BaseBindingFragment<FragmentConfigEditMoreDeviceName2Binding>(
    FragmentConfigEditMoreDeviceName2Binding::inflate
) {

    /**
     * The bean passed in through newInstance. Every command and event key below reads mac, type
     * and subnum from it null-safely, so a missing bean sends nulls rather than failing there.
     */
    var subDevice: SubDeviceAddBean? = null
    /**
     * Channel count as hex text, copied from the bean. It decides how many name cards show.
     */
    var fenluSum: String? = null

    /**
     * Per-channel toggle flags. True means the icon shows off and the next tap sends 1. False
     * means it shows on and the next tap sends 0. Taps, setEnable and setNotEnable keep each flag
     * the inverse of its icon's isSelected.
     */
    var selected1 = true
    var selected2 = true
    var selected3 = true
    var selected4 = true

    /**
     * Set to the host in onAttach and cleared in onDetach.
     */
    var listener: OnStringResult? = null

    /**
     * Builds the screen once from the argument bean: name defaults, cached titles and card count,
     * then click handlers, a state query and state observers. The handlers capture zjType and
     * device, so both are settled before any listener is set.
     */
    override fun initView(view: View) {
        arguments?.let {
            // The cast assumes the argument was stored by newInstance under ARG_PARAM1.
            val bean = it.getSerializable(ARG_PARAM1) as SubDeviceAddBean
            subDevice = bean
            fenluSum = bean.fenlu_sum
        }
        val device = DeviceFactory.getDevice(subDevice?.type)
        // zj_type falls back to 12 when the bean has none. The Ref is one holder shared by every
        // lambda below, and it is written only here.
        val zjType = Ref.ObjectRef<String>()
        zjType.element = "12"
        subDevice?.zj_type?.let {
            zjType.element = it
        }
        // Low-power devices get no switch icons, so their channels can't be toggled from this
        // screen. Their names can still be edited.
        if (device is TypeLowPower) {
            binding.ivLocation1.visibility = View.GONE
            binding.ivLocation2.visibility = View.GONE
            binding.ivLocation3.visibility = View.GONE
            binding.ivLocation4.visibility = View.GONE
        }
        // The 5E format takes the device name and the channel number. The other format takes the
        // device name, subnum and channel number. All four fields are filled even when fewer cards
        // show.
        if (zjType.element == "5E") {
            binding.edDeviceName1.setText(getString(R.string.device_5e_fen_lu, device.getName(attachedContext), 1))
            binding.edDeviceName2.setText(getString(R.string.device_5e_fen_lu, device.getName(attachedContext), 2))
            binding.edDeviceName3.setText(getString(R.string.device_5e_fen_lu, device.getName(attachedContext), 3))
            binding.edDeviceName4.setText(getString(R.string.device_5e_fen_lu, device.getName(attachedContext), 4))
        } else {
            binding.edDeviceName1.setText(getString(R.string.device_fen_lu, device.getName(attachedContext), subDevice?.subnum, 1))
            binding.edDeviceName2.setText(getString(R.string.device_fen_lu, device.getName(attachedContext), subDevice?.subnum, 2))
            binding.edDeviceName3.setText(getString(R.string.device_fen_lu, device.getName(attachedContext), subDevice?.subnum, 3))
            binding.edDeviceName4.setText(getString(R.string.device_fen_lu, device.getName(attachedContext), subDevice?.subnum, 4))
        }
        // deviceid holds channel ids joined by commas, in channel order. Each id found in
        // DeviceCache for this mac replaces the matching default with its saved title, and ids not
        // found keep the default. For example "a,b" replaces at most fields 1 and 2. A null
        // deviceid, or more than four ids, leaves every default.
        val deviceids = subDevice?.deviceid?.split(",")
        when (deviceids?.size) {
            1 -> {
                val dv = DeviceCache.getInstance().findDeviceByMacAndId(subDevice?.mac, deviceids[0])
                if (dv != null) binding.edDeviceName1.setText(dv.title)
            }
            2 -> {
                val dv = DeviceCache.getInstance().findDeviceByMacAndId(subDevice?.mac, deviceids[0])
                val dv2 = DeviceCache.getInstance().findDeviceByMacAndId(subDevice?.mac, deviceids[1])
                if (dv != null) binding.edDeviceName1.setText(dv.title)
                if (dv2 != null) binding.edDeviceName2.setText(dv2.title)
            }
            3 -> {
                val dv = DeviceCache.getInstance().findDeviceByMacAndId(subDevice?.mac, deviceids[0])
                val dv2 = DeviceCache.getInstance().findDeviceByMacAndId(subDevice?.mac, deviceids[1])
                val dv3 = DeviceCache.getInstance().findDeviceByMacAndId(subDevice?.mac, deviceids[2])
                if (dv != null) binding.edDeviceName1.setText(dv.title)
                if (dv2 != null) binding.edDeviceName2.setText(dv2.title)
                if (dv3 != null) binding.edDeviceName3.setText(dv3.title)
            }
            4 -> {
                val dv = DeviceCache.getInstance().findDeviceByMacAndId(subDevice?.mac, deviceids[0])
                val dv2 = DeviceCache.getInstance().findDeviceByMacAndId(subDevice?.mac, deviceids[1])
                val dv3 = DeviceCache.getInstance().findDeviceByMacAndId(subDevice?.mac, deviceids[2])
                val dv4 = DeviceCache.getInstance().findDeviceByMacAndId(subDevice?.mac, deviceids[3])
                if (dv != null) binding.edDeviceName1.setText(dv.title)
                if (dv2 != null) binding.edDeviceName2.setText(dv2.title)
                if (dv3 != null) binding.edDeviceName3.setText(dv3.title)
                if (dv4 != null) binding.edDeviceName4.setText(dv4.title)
            }
        }
        // A null fenlu_sum counts as one channel. It is hex, as in AddSubDeviceActivity; a non-hex
        // value throws NumberFormatException. Counts outside 1 to 4 leave the cards as the layout
        // declares them.
        when(fenluSum?.toInt(16) ?: 1) {
            // Example: fenlu_sum "03" parses to 3, so cards 1 to 3 show with quick-fill labels 2
            // and 3, and card 4 is gone. Label 1's visibility is never changed here.
            1 -> {
                binding.cvNetBg1.visibility = View.VISIBLE
                binding.cvNetBg2.visibility = View.GONE
                binding.cvNetBg3.visibility = View.GONE
                binding.cvNetBg4.visibility = View.GONE
            }
            2 -> {
                binding.cvNetBg1.visibility = View.VISIBLE
                binding.cvNetBg2.visibility = View.VISIBLE
                binding.tvAutoInput2.visibility = View.VISIBLE
                binding.cvNetBg3.visibility = View.GONE
                binding.cvNetBg4.visibility = View.GONE
            }
            3 -> {
                binding.cvNetBg1.visibility = View.VISIBLE
                binding.cvNetBg2.visibility = View.VISIBLE
                binding.tvAutoInput2.visibility = View.VISIBLE
                binding.cvNetBg3.visibility = View.VISIBLE
                binding.tvAutoInput3.visibility = View.VISIBLE
                binding.cvNetBg4.visibility = View.GONE
            }
            4 -> {
                binding.cvNetBg1.visibility = View.VISIBLE
                binding.cvNetBg2.visibility = View.VISIBLE
                binding.tvAutoInput2.visibility = View.VISIBLE
                binding.cvNetBg3.visibility = View.VISIBLE
                binding.tvAutoInput3.visibility = View.VISIBLE
                binding.cvNetBg4.visibility = View.VISIBLE
                binding.tvAutoInput4.visibility = View.VISIBLE
            }
        }

        // Channel state toggles
        binding.ivLocation1.setOnClickListener {
            // On a 5E device the icon switches nothing. It puts the default channel name into the
            // channel's name field.
            if (zjType.element == "5E") {
                nameField(0).setText(device.getName(attachedContext) + "-5E 1")
            } else if (selected1) {
                // The icon and flag flip at once, before any reply. A later SubDevState event for
                // channel 1 can set them again through setEnable or setNotEnable.
                selected1 = false
                binding.ivLocation1.isSelected = true
                // Sends channel 1 with 1, and the else branch sends 0.
                SocketManager.sender.sendSetSubSocket(subDevice?.mac, subDevice?.type, subDevice?.subnum, null, "",1, 1)
            } else {
                selected1 = true
                binding.ivLocation1.isSelected = false
                SocketManager.sender.sendSetSubSocket(subDevice?.mac, subDevice?.type, subDevice?.subnum, null, "",1, 0)
            }
        }
        // Same as channel 1, for channel 2 and name field 2.
        binding.ivLocation2.setOnClickListener {
            if (zjType.element == "5E") {
                nameField(1).setText(device.getName(attachedContext) + "-5E 2")
            } else if (selected2) {
                selected2 = false
                binding.ivLocation2.isSelected = true
                SocketManager.sender.sendSetSubSocket(subDevice?.mac, subDevice?.type, subDevice?.subnum, null, "",2, 1)
            } else {
                selected2 = true
                binding.ivLocation2.isSelected = false
                SocketManager.sender.sendSetSubSocket(subDevice?.mac, subDevice?.type, subDevice?.subnum, null, "",2, 0)
            }
        }
        // Same as channel 1, for channel 3 and name field 3.
        binding.ivLocation3.setOnClickListener {
            if (zjType.element == "5E") {
                nameField(2).setText(device.getName(attachedContext) + "-5E 3")
            } else if (selected3) {
                selected3 = false
                binding.ivLocation3.isSelected = true
                SocketManager.sender.sendSetSubSocket(subDevice?.mac, subDevice?.type, subDevice?.subnum, null, "",3, 1)
            } else {
                selected3 = true
                binding.ivLocation3.isSelected = false
                SocketManager.sender.sendSetSubSocket(subDevice?.mac, subDevice?.type, subDevice?.subnum, null, "",3, 0)
            }
        }
        // Same as channel 1, for channel 4 and name field 4.
        binding.ivLocation4.setOnClickListener {
            if (zjType.element == "5E") {
                nameField(3).setText(device.getName(attachedContext) + "-5E 4")
            } else if (selected4) {
                selected4 = false
                binding.ivLocation4.isSelected = true
                SocketManager.sender.sendSetSubSocket(subDevice?.mac, subDevice?.type, subDevice?.subnum, null, "",4, 1)
            } else {
                selected4 = true
                binding.ivLocation4.isSelected = false
                SocketManager.sender.sendSetSubSocket(subDevice?.mac, subDevice?.type, subDevice?.subnum, null, "",4, 0)
            }
        }

        // State query sent with the resolved zjType, which is 12 by default. Only the observers
        // below carry reported state back into the icons.
        SocketManager.sender.sendCommand02(subDevice?.mac, zjType.element, subDevice?.type, subDevice?.subnum, null)
        // One observer per channel. The key joins mac, type, subnum and the channel number passed
        // through toHexByteUpper, so each event reaches only its own channel. The observers are
        // bound to this fragment's lifecycle.
        for (i in 1..4) {
            LiveEventBus.get()
                    .with("SubDevState${subDevice?.mac}${subDevice?.type}${subDevice?.subnum}${toHexByteUpper(i)}")
                    .observe(this, Observer {
                        // Only the first payload byte is read. 01 marks the channel on, so the
                        // next tap sends 0. Any other value, or none, marks it off.
                        if ((it as ProtocolBean).data?.startsWith("01") == true) {
                            setNotEnable(i)
                        } else {
                            setEnable(i)
                        }
                    })
        }


        // Quick-fill label 1. For 74 and 73 it opens the name picker for the first field instead
        // of writing a fixed suffix.
        binding.tvAutoInput1.setOnClickListener {
            when (zjType.element) {
                "5E" -> {
                    // Fills the fourth name field, like the fourth channel icon, with 4 in the
                    // label.
                    nameField(3).setText(device.getName(attachedContext) + "-5E 开关${4}")
                }
                "74", "73" -> {
                    showNameDialog(0)
                }
                else -> {
                    // Fills the first name field.
                    nameField(0).setText(device.getName(attachedContext) + "-开关")
                }
            }
        }
        // For 5E this label does nothing. For 74 and 73 it writes into the first field, not the
        // second, so for those types labels and fields are shifted by one.
        binding.tvAutoInput2.setOnClickListener {
            //电器
            when (zjType.element) {
                "5E" -> {
                }
                "74", "73" -> {
                    nameField(0).setText(device.getName(attachedContext) + "-无人取电")
                }
                else -> {
                    nameField(1).setText(device.getName(attachedContext) + "-电器")
                }
            }
        }
        // Same shift as label 2: for 74 and 73 it fills the second field.
        binding.tvAutoInput3.setOnClickListener {
            //情景
            when (zjType.element) {
                "5E" -> {
                }
                "74", "73" -> {
                    nameField(1).setText(device.getName(attachedContext) + "-电器")
                }
                else -> {
                    nameField(2).setText(device.getName(attachedContext) + "-情景")
                }
            }
        }
        // For 74 and 73 this opens the same picker as label 1, aimed at the first field.
        binding.tvAutoInput4.setOnClickListener {
            //取电
            when (zjType.element) {
                "5E" -> {
                }
                "74", "73" -> {
                    showNameDialog(0)
                }
                else -> {
                    nameField(3).setText(device.getName(attachedContext) + "-取电")
                }
            }
        }
        // Each delete icon clears only its own name field and sends nothing.
        binding.ivDel1.setOnClickListener {
            binding.edDeviceName1.setText("")
        }

        binding.ivDel2.setOnClickListener {
            binding.edDeviceName2.setText("")
        }
        binding.ivDel3.setOnClickListener {
            binding.edDeviceName3.setText("")
        }
        binding.ivDel4.setOnClickListener {
            binding.edDeviceName4.setText("")
        }
        // Saving is handed to ConfigEditMoreDeviceName2ClickListener with this fragment and the
        // value 2.
        binding.btSave.setOnClickListener(ConfigEditMoreDeviceName2ClickListener(this, 2))
    }

    /**
     * Marks a channel as off: the icon is unselected and the flag is true, so the next tap sends
     * 1. Indexes outside 1 to 4 are ignored. It sends nothing, so observer updates are not echoed
     * to the device.
     */
    fun setEnable(index: Int) {
        when(index) {
            1 -> {
                binding.ivLocation1.isSelected = false
                selected1 = true
            }
            2 -> {
                binding.ivLocation2.isSelected = false
                selected2 = true
            }
            3 -> {
                binding.ivLocation3.isSelected = false
                selected3 = true
            }
            4 -> {
                binding.ivLocation4.isSelected = false
                selected4 = true
            }
        }
    }

    /**
     * Inverse of setEnable: the icon is selected and the flag is false, so the next tap sends 0.
     * Indexes outside 1 to 4 are ignored.
     */
    fun setNotEnable(index: Int) {
        when(index) {
            1 -> {
                binding.ivLocation1.isSelected = true
                selected1 = false
            }
            2 -> {
                binding.ivLocation2.isSelected = true
                selected2 = false
            }
            3 -> {
                binding.ivLocation3.isSelected = true
                selected3 = false
            }
            4 -> {
                binding.ivLocation4.isSelected = true
                selected4 = false
            }
        }
    }

    /** The name field of channel [index] + 1 (0 to 3; any other index is the fourth). */
    fun nameField(index: Int) = when (index) {
        0 -> binding.edDeviceName1
        1 -> binding.edDeviceName2
        2 -> binding.edDeviceName3
        else -> binding.edDeviceName4
    }

    /**
     * Shows a bottom sheet grid of preset names. The picked name goes to a name field or to a
     * device command, depending on index.
     */
    fun showNameDialog(index: Int) {
        val editDialog = BottomSheetDialog(attachedContext, R.style.bottomSheetEdit)
        val adapter = SelectNameAdapter()
        // Index 0 puts the picked name into the first name field. Indices 3 to 6 send it to
        // the device through sendSetSubPIR, each in its own argument slot. Any other index only
        // closes the dialog.
        val isSwitch = index == 0
        var type = index

        // The preset names are one string resource cut at each full-width semicolon. Each piece
        // becomes one grid cell, four per row, with 12dp spacing.
        adapter.setNewData(getString(R.string.switch_name_tip).split("；"))
        editDialog.setContentView(R.layout.dialog_edit_common_name)
        // The RecyclerView is looked up in the layout set just above. If it is absent, the ?.
        // calls skip the adapter, grid and spacing setup.
        editDialog.findViewById<RecyclerView>(R.id.rv)?.adapter = adapter
        editDialog.findViewById<RecyclerView>(R.id.rv)?.layoutManager = GridLayoutManager(attachedContext, 4)
        editDialog.findViewById<RecyclerView>(R.id.rv)?.addItemDecoration(RecyclerViewSpacingItemDecoration(DensityUtils.dp(12f), DensityUtils.dp(12f), true, true))
        adapter.setOnItemClickListener { _, _, position ->
            if (isSwitch) {
                nameField(index).setText(adapter.getItem(position) as String)
            } else {
                // type is a copy of index and is never reassigned, so the branch is fixed when the
                // dialog opens.
                when (type) {
                    3 -> {
                        SocketManager.sender.sendSetSubPIR(subDevice?.mac, subDevice?.type, subDevice?.subnum, adapter.getItem(position), null, null, null, null)
                    }
                    4 -> {
                        SocketManager.sender.sendSetSubPIR(subDevice?.mac, subDevice?.type, subDevice?.subnum, null, adapter.getItem(position), null, null, null)
                    }
                    5 -> {
                        SocketManager.sender.sendSetSubPIR(subDevice?.mac, subDevice?.type, subDevice?.subnum, null, null, adapter.getItem(position), null, null)
                    }
                    6 -> {
                        SocketManager.sender.sendSetSubPIR(subDevice?.mac, subDevice?.type, subDevice?.subnum, null, null, null, adapter.getItem(position), null)
                    }
                    3 -> {
                        SocketManager.sender.sendSetSubPIR(subDevice?.mac, subDevice?.type, subDevice?.subnum, null, null, null, null, adapter.getItem(position))
                    }
                }

            }

            // Runs after every pick, whichever path took it.
            editDialog.dismiss()
        }
        editDialog.show()
    }


    /**
     * Attaching to a host that doesn't implement OnStringResult throws RuntimeException, so this
     * fragment can only live in such a host.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnStringResult) {
            listener = context
        } else
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
    }

    /**
     * Dropping the reference keeps the fragment from holding the host after detach.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    companion object {
        private const val ARG_PARAM1 = "param1"

        /**
         * Stores the bean under ARG_PARAM1 so initView can read it back. Because it is kept in the
         * fragment's arguments, it is still there when the fragment is recreated.
         */
        fun newInstance(param1: SubDeviceAddBean): ConfigEditMoreDeviceName2Fragment {
            val fragment = ConfigEditMoreDeviceName2Fragment()
            fragment.arguments = Bundle().apply {
                putSerializable(ARG_PARAM1, param1)
            }
            return fragment
        }
    }

}
