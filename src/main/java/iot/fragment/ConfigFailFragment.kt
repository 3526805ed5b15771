/*
 * Shows the failure screen for network configuration. It reads an error code from the arguments,
 * swaps the failure tip for three specific codes and sends the reset button to the host activity,
 * which must implement SceneCallbackMarkerE.
 */
package iot.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import app.iot.activity.NetworkSmartConfigActivity
import zhy.iot.R
import zhy.iot.base.BaseBindingFragment
import zhy.iot.databinding.FragmentConfigFailBinding

/**
 * 配网失败
 */
@SuppressLint("SetTextI18n")
class ConfigFailFragment : BaseBindingFragment<FragmentConfigFailBinding>(FragmentConfigFailBinding::inflate) {

    companion object

    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached.
     */
    var listener: SceneCallbackMarkerE? = null

    private var errorCode: String? = null

    @SuppressLint("SetTextI18n")
    override fun initView(view: View) {
        arguments?.let {
            // The error code comes as a string under param1. If it is missing, errorCode stays
            // null and the tip keeps its layout text.
            errorCode = it.getString("param1")
            it.getString("param2")
        }

        //这几个错误码显示另一条失败提示
        if (errorCode == "52" || errorCode == "78" || errorCode == "B0") {
            binding.tvFailTip.text = getString(R.string.config_fail_subtitle3)
        }

        binding.btConfigReset.setOnClickListener {
            (listener as NetworkSmartConfigActivity?)?.resetState()
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host without SceneCallbackMarkerE fails at once with a RuntimeException.
        if (context is SceneCallbackMarkerE) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

}
