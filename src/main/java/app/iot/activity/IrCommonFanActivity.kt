/*
 * Fan remote screen that either learns IR codes for its five keys or sends the codes already
 * stored, depending on isCreating. In learn mode, keyClick records the clicked view id in
 * learnStep, sends an info query for the device and opens the learn fragment. saveLearnedCode then
 * writes the received code into the irBean key that matches learnStep. bindIrData sets each key
 * view's state by whether that key holds a non-blank code.
 */
package app.iot.activity

import android.os.Bundle
import android.view.View
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.bean.IrCommonBean
import zhy.iot.databinding.ActivityIrCommonFanBinding
import zhy.iot.web.WebForReadClickListener

class IrCommonFanActivity : IrCommonActivity<ActivityIrCommonFanBinding>(
    ActivityIrCommonFanBinding::inflate
) {
    companion object {
        @JvmField val companion: Companion = this
    }

    override fun resetLearnView() {}

    override fun bindIrData(bean: IrCommonBean?) {
        // If the bean or its keys are null, the check sees a blank value, so every view gets state
        // false.
        setViewState(binding.f, !bean?.keys?.power.isNullOrBlank())
        setViewState(binding.h, !bean?.keys?.swing.isNullOrBlank())
        setViewState(binding.g, !bean?.keys?.speed.isNullOrBlank())
        setViewState(binding.e, !bean?.keys?.mode.isNullOrBlank())
        setViewState(binding.d, !bean?.keys?.menu.isNullOrBlank())
    }

    override fun saveLearnedCode(cmd: String) {
        // learnStep holds the view id set by keyClick. Any other id is ignored, and a null irBean
        // or keys drops the code.
        when (learnStep) {
            R.id.iv_power -> irBean?.keys?.power = cmd

            R.id.iv_swing -> irBean?.keys?.swing = cmd

            R.id.iv_speed -> irBean?.keys?.speed = cmd

            R.id.iv_model -> irBean?.keys?.mode = cmd

            R.id.iv_menu -> irBean?.keys?.menu = cmd
        }
    }

    fun keyClick(view: View) {
        // The early return keeps a learn-mode click from also transmitting.
        if (isCreating) {
            learnStep = view.id
            binding.b.visibility = View.VISIBLE
            idle = false
            SocketManager.sender.sendInfoQuery(device?.macaddress, device?.zj_type, device?.id)
            showLearnFragment()
            return
        }
        when (view.id) {
            R.id.iv_power -> {
                transmitCode(irBean?.keys?.power)
            }

            R.id.iv_swing -> {
                transmitCode(irBean?.keys?.swing)
            }

            R.id.iv_speed -> {
                transmitCode(irBean?.keys?.speed)
            }

            R.id.iv_model -> {
                transmitCode(irBean?.keys?.mode)
            }

            R.id.iv_menu -> {
                transmitCode(irBean?.keys?.menu)
            }

            else -> {
                // Reached only for views that are not one of the five key ids.
                showToast(getString(R.string.control_unlearn))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.c.setOnClickListener(WebForReadClickListener(this, 1))
    }
}
