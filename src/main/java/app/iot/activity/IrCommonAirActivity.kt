/*
 * Lets the user learn and send the eight air-conditioner keys. In learn mode (isCreating), tapping
 * a key saves its view id as learnStep, sends an info query through SocketManager and opens the
 * learn fragment. saveLearnedCode then stores the incoming code in the bean field for that same
 * id. Outside learn mode, tapping a key looks up its stored code and sends it with transmitCode.
 * bindIrData sets each key's view state by whether that key has a code.
 */
package app.iot.activity

import android.os.Bundle
import android.view.View
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.bean.IrCommonBean
import zhy.iot.databinding.ActivityIrCommonAirBinding

class IrCommonAirActivity :
    IrCommonActivity<ActivityIrCommonAirBinding>(ActivityIrCommonAirBinding::inflate) {

    // The air-conditioner layout needs no extra setup here.
    override fun resetLearnView() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.d.setOnClickListener{
            // Taps are ignored while learning is underway, because keyClick clears idle when
            // learning starts.
            if (!idle) {
                return@setOnClickListener
            }
            getKeyDialog().show()
        }
    }

    override fun bindIrData(bean: IrCommonBean?) {
        // A key counts as learned only when its code is non-null and non-blank, so a null bean
        // marks all eight keys unlearned.
        setViewState(binding.g, !bean?.keys?.powerOn.isNullOrBlank())
        setViewState(binding.f, !bean?.keys?.powerOff.isNullOrBlank())
        setViewState(binding.c, !bean?.keys?.cool.isNullOrBlank())
        setViewState(binding.i, !bean?.keys?.swing.isNullOrBlank())
        setViewState(binding.h, !bean?.keys?.speed.isNullOrBlank())
        setViewState(binding.k, !bean?.keys?.tempUp.isNullOrBlank())
        setViewState(binding.j, !bean?.keys?.tempDown.isNullOrBlank())
        setViewState(binding.e, !bean?.keys?.heat.isNullOrBlank())
    }

    override fun saveLearnedCode(cmd: String) {
        // learnStep is the view id saved by keyClick, so these ids must match the ones there. An
        // unknown id, or a null irBean or keys, stores nothing.
        when (learnStep) {
            R.id.iv_power_on -> irBean?.keys?.powerOn = cmd
            R.id.iv_power_off -> irBean?.keys?.powerOff = cmd
            R.id.iv_cool -> irBean?.keys?.cool = cmd
            R.id.iv_swing -> irBean?.keys?.swing = cmd
            R.id.iv_speed -> irBean?.keys?.speed = cmd
            R.id.iv_tempUp -> irBean?.keys?.tempUp = cmd
            R.id.iv_tempDown -> irBean?.keys?.tempDown = cmd
            R.id.iv_heat -> irBean?.keys?.heat = cmd
            else -> Unit
        }
    }

    fun keyClick(view: View) {
        if (isCreating) {
            // Remembered so that saveLearnedCode knows which key the next received code belongs
            // to.
            learnStep = view.id
            binding.b.visibility = View.VISIBLE
            idle = false
            SocketManager.sendInfoQuery(
                device?.macaddress,
                device?.zj_type,
                device?.id
            )
            showLearnFragment()
            return
        }
        // Only ids outside the eight keys show the toast. A known key with no code passes null on
        // to transmitCode.
        val code = when (view.id) {
            R.id.iv_power_on -> irBean?.keys?.powerOn
            R.id.iv_power_off -> irBean?.keys?.powerOff
            R.id.iv_cool -> irBean?.keys?.cool
            R.id.iv_swing -> irBean?.keys?.swing
            R.id.iv_speed -> irBean?.keys?.speed
            R.id.iv_tempUp -> irBean?.keys?.tempUp
            R.id.iv_tempDown -> irBean?.keys?.tempDown
            R.id.iv_heat -> irBean?.keys?.heat
            else -> {
                showToast(getString(R.string.control_unlearn))
                return
            }
        }
        transmitCode(code)
    }

    companion object
}
