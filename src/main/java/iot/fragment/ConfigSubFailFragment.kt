/*
 * Shows a failure message for adding a sub-device and lets the user cancel the configuration. The
 * message comes from the "param1" argument, and the cancel button calls the host, which onAttach
 * requires to implement SceneCallbackMarkerB.
 */
package iot.fragment

import android.content.Context
import android.view.View
import app.iot.activity.AddSubDeviceActivity
import zhy.iot.base.BaseBindingFragment
import zhy.iot.databinding.FragmentConfigSubFailBinding

class ConfigSubFailFragment : BaseBindingFragment<FragmentConfigSubFailBinding>(FragmentConfigSubFailBinding::inflate) {
    private var text: String? = null
    private var listener: SceneCallbackMarkerB? = null
    companion object {
    }
    override fun initView(view: View) {
        arguments?.let {
            text = it.getString("param1")
            it.getString("param2")
        }
        // With no "param1" argument, text is null and c is shown empty.
        binding.c.setText(text)
        // Forwards cancel to the host's cancelConfig, which expects the attached activity to be an
        // AddSubDeviceActivity.
        binding.b.setOnClickListener {
            (listener as AddSubDeviceActivity).cancelConfig()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SceneCallbackMarkerB) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    /**
     * Drops the host reference so the fragment holds no activity after detaching.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }

}
