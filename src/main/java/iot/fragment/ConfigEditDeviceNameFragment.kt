/*
 * Shows a device name in an editable field with a save button and an auto-input option. The
 * auto-input option is made visible only for a fixed set of device type codes. The name and type
 * come from the arguments bundle in initView. The host context must implement
 * ConfigEditDeviceNameListener; it is held from onAttach until onDetach.
 */
package iot.fragment

import android.content.Context
import android.view.View

import zhy.iot.base.BaseBindingFragment
import zhy.iot.databinding.FragmentConfigEditDeviceNameBinding

/**
 * A simple [Fragment] subclass.
 */
class ConfigEditDeviceNameFragment : BaseBindingFragment<FragmentConfigEditDeviceNameBinding>(FragmentConfigEditDeviceNameBinding::inflate) {
    var name: String? = null
    var type: String? = null
    var listener: ConfigEditDeviceNameListener? = null
    override fun initView(view: View) {

        // 执行你的初始化代码
        arguments?.let {
            // A missing bundle leaves both fields null, and the field then shows empty text.
            name = it.getString(ARG_PARAM1)
            type = it.getString(ARG_PARAM2)
        }

        binding.edDeviceName.setText(name)
        // The handler index tells the two views apart: 0 is the save button and 1 is the
        // auto-input text.
        binding.btSave.setOnClickListener(ConfigEditDeviceNameClickListener(this, 0))

        binding.edDeviceName.requestFocus()

        binding.tvAutoInput.setOnClickListener(ConfigEditDeviceNameClickListener(this, 1))

        // Only these device types offer the auto-input option
        when (type) {
            "01","13","2F","3B","33","36","35","44","45","61","67","72","64","65","03","04","05","06","07","7E","7D","7C","7B" ->{
                // For example, type "7E" shows the option, while "02" or null leaves the layout
                // default in place.
                binding.tvAutoInput.setVisibility(View.VISIBLE);
            }
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface makes attachment throw.
        if (context is ConfigEditDeviceNameListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference here stops the fragment from holding the host after detachment.
        listener = null
    }

    companion object {

        /**
         * These are the private bundle keys that initView reads for the name and the type.
         */
        private val ARG_PARAM1 = "param1"
        private val ARG_PARAM2 = "param2"
    }
}
