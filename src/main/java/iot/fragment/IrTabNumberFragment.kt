/*
 * Shows a ten-key number pad for an infrared remote and reports each key through an
 * IrTabNumberClickListener that receives this fragment and the key's digit. The host activity must
 * implement IrControlCallback, which is kept in listener from onAttach until onDetach. tabType and
 * tabExtra come from the "param1" and "param2" arguments.
 */
package iot.fragment

import android.content.Context
import android.view.View
import zhy.iot.base.BaseBindingFragment
import zhy.iot.databinding.FragmentIrTabNumberBinding

class IrTabNumberFragment :
    BaseBindingFragment<FragmentIrTabNumberBinding>(FragmentIrTabNumberBinding::inflate) {
    var tabType: String? = null
    var tabExtra: String? = null
    var listener: IrControlCallback? = null
    override fun initView(view: View) {
        arguments?.let {
            tabType = it.getString("param1")
            tabExtra = it.getString("param2")
        }
        // Each view tvNumN gets index N, so the indices run from 0 to 9 and match the view names.
        binding.tvNum0.setOnClickListener(IrTabNumberClickListener(this, 0))
        binding.tvNum1.setOnClickListener(IrTabNumberClickListener(this, 1))
        binding.tvNum2.setOnClickListener(IrTabNumberClickListener(this, 2))
        binding.tvNum3.setOnClickListener(IrTabNumberClickListener(this, 3))
        binding.tvNum4.setOnClickListener(IrTabNumberClickListener(this, 4))
        binding.tvNum5.setOnClickListener(IrTabNumberClickListener(this, 5))
        binding.tvNum6.setOnClickListener(IrTabNumberClickListener(this, 6))
        binding.tvNum7.setOnClickListener(IrTabNumberClickListener(this, 7))
        binding.tvNum8.setOnClickListener(IrTabNumberClickListener(this, 8))
        binding.tvNum9.setOnClickListener(IrTabNumberClickListener(this, 9))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any host that is not an IrControlCallback makes attaching throw a RuntimeException, so
        // this fragment can only live in such an activity.
        if (context is IrControlCallback) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Reset on detach; anything that reads listener afterwards must expect null.
        listener = null
    }

    companion object
}
