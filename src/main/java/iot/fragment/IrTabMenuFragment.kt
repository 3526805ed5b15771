/*
 * Shows the directional and menu buttons of an infrared remote, changing icons and visibility by
 * the type string in the "param1" argument. Every button passes a fixed index from 0 to 8 to an
 * IrTabClickListener that also receives this fragment. The host activity must implement
 * IrControlCallback, which is held in listener between onAttach and onDetach.
 */
package iot.fragment

import android.content.Context
import android.view.View
import zhy.iot.R
import zhy.iot.base.BaseBindingFragment
import zhy.iot.databinding.FragmentIrTabMenuBinding

class IrTabMenuFragment : BaseBindingFragment<FragmentIrTabMenuBinding>(FragmentIrTabMenuBinding::inflate) {
    var tabType: String? = null
    var tabExtra: String? = null
    var listener: IrControlCallback? = null
    override fun initView(view: View) {
        arguments?.let {
            // Both stay null when no arguments were set, and then no branch of the when below
            // matches.
            tabType = it.getString("param1")
            tabExtra = it.getString("param2")
        }
        // Type strings other than these eight leave the layout's default icons and visibility
        // unchanged.
        when (tabType) {
            "11", "3", "5" -> {
                // INVISIBLE hides the single button but keeps its space, so the other buttons do
                // not shift.
                binding.ivMenuSingle.visibility = View.INVISIBLE
                binding.ivMenuHome.setImageResource(R.drawable.ir_tv_mode_signal)
            }
            "9", "8", "4" -> binding.ivMenuSingle.visibility = View.INVISIBLE
            "6" -> {
                binding.ivMenuSingle.setImageResource(R.drawable.ir_dvd_mode_stop)
                binding.ivMenuSet.visibility = View.VISIBLE
                binding.ivMenuSet.setImageResource(R.drawable.ir_dvd_mode_play)
                binding.ivMenuHome.setImageResource(R.drawable.ir_dvd_mode_quick_back)
                binding.ivMenuBack.setImageResource(R.drawable.ir_dvd_mode_quick_next)
            }
            "2" -> binding.ivMenuSet.visibility = View.VISIBLE
        }
        // The index identifies the button: 0–3 for up, down, left and right, and 4–8 for single,
        // set, ok, home and back; hidden buttons still get a listener.
        binding.ivMenuUp.setOnClickListener(IrTabClickListener(this, 0))
        binding.ivMenuDown.setOnClickListener(IrTabClickListener(this, 1))
        binding.ivMenuLeft.setOnClickListener(IrTabClickListener(this, 2))
        binding.ivMenuRight.setOnClickListener(IrTabClickListener(this, 3))
        binding.ivMenuSingle.setOnClickListener(IrTabClickListener(this, 4))
        binding.ivMenuSet.setOnClickListener(IrTabClickListener(this, 5))
        binding.ivMenuOk.setOnClickListener(IrTabClickListener(this, 6))
        binding.ivMenuHome.setOnClickListener(IrTabClickListener(this, 7))
        binding.ivMenuBack.setOnClickListener(IrTabClickListener(this, 8))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement IrControlCallback; any other host throws here as soon as
        // the fragment is attached.
        if (context is IrControlCallback) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment keeps no reference to the activity after detaching; code that
        // reads listener must allow for null.
        listener = null
    }

    companion object
}
