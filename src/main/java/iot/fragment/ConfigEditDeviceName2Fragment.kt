/*
 * Shows a device name in an editable field and wires its delete icon, save button and auto-input
 * text to click handlers. The auto-input text is made visible only for a fixed set of device type
 * codes. The name and type are read from the arguments bundle when the view is set up. The host
 * context must implement ConfigEditDeviceName2Listener; onAttach stores it and onDetach clears it.
 */
package iot.fragment

import android.content.Context
import android.os.Bundle
import android.view.View

import zhy.iot.base.BaseBindingFragment
import zhy.iot.databinding.FragmentConfigEditDeviceName2Binding

class ConfigEditDeviceName2Fragment : BaseBindingFragment<FragmentConfigEditDeviceName2Binding>(FragmentConfigEditDeviceName2Binding::inflate) {
    var name: String? = null
    var type: String? = null
    var listener: ConfigEditDeviceName2Listener? = null
    override fun initView(view: View) {

        // 执行你的初始化代码
        arguments?.let {
            // If there is no arguments bundle, both fields stay null, and setText(null) leaves the
            // field empty.
            name = it.getString(ARG_PARAM1)
            type = it.getString(ARG_PARAM2)
        }

        binding.edDeviceName.setText(name)

        // Each view gets its own handler instance tagged with an index: 0 for the delete icon, 1
        // for save and 2 for auto-input.
        binding.ivDel.setOnClickListener(EditDeviceNameClickListener(this, 0))
        binding.btSave.setOnClickListener(EditDeviceNameClickListener(this, 1))
        binding.edDeviceName.requestFocus()
        binding.tvAutoInput.setOnClickListener(EditDeviceNameClickListener(this, 2))

        // Only these device types offer the auto-input option
        when (type) {
            "01","13","2F","3B","33","36","35","44","45","61","67","72","64","65","03","04","05","06","07","7E","7D","7C","7B" ->{
                // A code such as "2F" makes the view visible. Any other code, or null, leaves the
                // layout's default visibility unchanged.
                binding.tvAutoInput.setVisibility(View.VISIBLE);
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that does not implement the interface throws, so every host must
        // implement it.
        if (context is ConfigEditDeviceName2Listener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the listener means the fragment keeps no reference to the host after it is
        // detached.
        listener = null
    }

    companion object {

        private val ARG_PARAM1 = "param1"
        private val ARG_PARAM2 = "param2"

        fun newInstance(param1: String): ConfigEditDeviceName2Fragment {
            val fragment = ConfigEditDeviceName2Fragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            // Only the name is supplied here, and the type entry is written as null.
            args.putString(ARG_PARAM2, null)
            fragment.arguments = args
            return fragment
        }
    }


}
