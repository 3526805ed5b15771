/*
 * Shows the result of a successful device configuration: a heading built from the device's name,
 * an optional suffix and an optional override title, plus a horizontal list of groups backed by
 * groupAdapter. newInstance packs only the device id and compact flag; initView unpacks the
 * arguments, resolves the device through DeviceFactory and wires the two buttons to
 * ConfigSuccessClickListener. Compact mode hides the group list and its companion view and
 * relabels b.
 */
package iot.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration
import zhy.iot.R
import zhy.iot.adapter.SelectGroupAdapter
import zhy.iot.base.BaseBindingFragment
import zhy.iot.bean.DeviceFactory
import zhy.iot.databinding.FragmentConfigSuccessBinding

class ConfigSuccessFragment : BaseBindingFragment<FragmentConfigSuccessBinding>(FragmentConfigSuccessBinding::inflate) {
    private var title: String? = null
    private var deviceId: String? = null
    var listener: SceneCallbackMarkerF? = null
    private var suffix: String? = null
    /**
     * Public so the click listener or host can read the selected group; it is attached to list d
     * at the end of initView.
     */
    val groupAdapter = SelectGroupAdapter()
    private var compactMode = false

    companion object {
        /**
         * Only deviceId ("param2") and compactMode ("param3") carry data here; the title, "param4"
         * and suffix keys are stored as null, so the heading falls back to the device name.
         */
        fun newInstance(deviceId: String?, compactMode: Boolean): ConfigSuccessFragment {
            val fragment = ConfigSuccessFragment()
            val bundle = Bundle()
            bundle.putString("param1", null)
            bundle.putString("param2", deviceId)
            bundle.putBoolean("param3", compactMode)
            bundle.putString("param4", null)
            bundle.putString("param5", null)
            fragment.arguments = bundle
            return fragment
        }
    }
    override fun initView(view: View) {
        arguments?.let {
            title = it.getString("param1")
            deviceId = it.getString("param2")
            compactMode = it.getBoolean("param3")
            it.getString("param4")
            suffix = it.getString("param5")
        }
        // deviceId is reused to hold device.type once the name is shown, so later readers see the
        // type rather than the id.
        deviceId?.let {
            val device = DeviceFactory.getDevice(it)
            deviceId = device.type
            binding.e.text = device.getName(attachedContext)
        }
        // Appended after the name, e.g. name "Lamp" with suffix "2" gives "Lamp 2".
        if (suffix != null) {
            binding.e.append(" " + suffix)
        }
        // Runs last, so a non-null title replaces both the device name and any suffix.
        title?.let {
            binding.e.text = it
        }
        if (compactMode) {
            binding.c.visibility = View.GONE
            binding.d.visibility = View.GONE
            binding.b.text = getString(R.string.config_success_bt_ok)
        }
        // Index 0 marks c and index 1 marks b, so one listener type can tell the two buttons
        // apart.
        binding.c.setOnClickListener(ConfigSuccessClickListener(this@ConfigSuccessFragment, 0))
        binding.b.setOnClickListener(ConfigSuccessClickListener(this@ConfigSuccessFragment, 1))
        binding.d.layoutManager = LinearLayoutManager(attachedContext, RecyclerView.HORIZONTAL, false)
        // 10f is passed through DensityUtils.dp2px, and the result is used for both spacing
        // arguments of the decoration.
        val spacing = DensityUtils.dp2px(10f)
        binding.d.addItemDecoration(RecyclerViewSpacingItemDecoration(spacing, spacing, false, false))
        binding.d.adapter = groupAdapter
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SceneCallbackMarkerF) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

}
