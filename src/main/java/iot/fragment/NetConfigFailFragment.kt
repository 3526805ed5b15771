/*
 * Shows follow-up details after a network configuration failure. It reads two string arguments:
 * the first picks the tip text and the second, when present, is shown as the error message. The
 * reset button is wired to a ScreenActionClickListener with code 24. The host context must
 * implement ActivityCallback: onAttach throws otherwise, and onDetach clears the reference.
 */
package iot.fragment

import android.content.Context
import android.view.View
import zhy.iot.R
import app.iot.activity.ScreenActionClickListener
import zhy.iot.base.BaseBindingFragment
import zhy.iot.databinding.FragmentNetConfigFailBinding


/**
 * fragment展示配网失败时的不同原因补充信息
 */
class NetConfigFailFragment : BaseBindingFragment<FragmentNetConfigFailBinding>(FragmentNetConfigFailBinding::inflate) {

    private var param1: String? = null
    private var subtitle: String? = null
    var mListener: ActivityCallback? = null

    companion object {}

    override fun initView(view: View) {
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            subtitle = it.getString(ARG_PARAM2)
        }
        // Only the exact codes "52", "78" and "B0" swap in the alternate tip. Any other value, or
        // a missing argument, keeps the layout's default text.
        if (param1 == "52" || param1 == "78" || param1 == "B0") {
            binding.tvFailTip.text = getString(R.string.config_fail_subtitle3)
        }
        binding.btConfigReset.setOnClickListener(ScreenActionClickListener(this, 24))
        // With no second argument the error text view keeps its layout content.
        subtitle?.let {
            binding.tvErrorMsg.text = it
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ActivityCallback) {
            mListener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }
}
