/*
 * Shows a DVD remote and works in two modes, set by the inherited isCreating flag. In learning
 * mode, a tap on a key records that key's view id in learnStep, asks the device for info and opens
 * the learn fragment; saveLearnedCode then stores the received code under the recorded key. In
 * normal mode, a tap sends the stored code for that key.
 */
package app.iot.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.bean.IrCommonBean
import zhy.iot.databinding.ActivityIrCommonDvdBinding

class IrCommonDvdActivity : IrCommonActivity<ActivityIrCommonDvdBinding>(ActivityIrCommonDvdBinding::inflate) {

    companion object {}

    override fun resetLearnView() {
    }

    override fun bindIrData(bean: IrCommonBean?) {
        // A key is enabled only when its code is non-null and non-blank, so a null bean or null
        // keys disables all seven.
        setViewState(binding.ivPower, !bean?.keys?.power.isNullOrBlank())
        setViewState(binding.ivVolUp, !bean?.keys?.volUp.isNullOrBlank())
        setViewState(binding.ivVolDown, !bean?.keys?.volDown.isNullOrBlank())
        setViewState(binding.ivSongUp, !bean?.keys?.songUp.isNullOrBlank())
        setViewState(binding.ivSongDown, !bean?.keys?.songDown.isNullOrBlank())
        setViewState(binding.ivPlay, !bean?.keys?.play.isNullOrBlank())
        setViewState(binding.ivStop, !bean?.keys?.stop.isNullOrBlank())

    }

    override fun saveLearnedCode(cmd: String) {
        // learnStep holds the view id that keyClick recorded; an unmatched id, or a null irBean or
        // keys, drops cmd without storing it.
        when (learnStep) {
            R.id.iv_power -> irBean?.keys?.power = cmd
            R.id.iv_volUp -> irBean?.keys?.volUp = cmd
            R.id.iv_volDown -> irBean?.keys?.volDown = cmd
            R.id.iv_songUp -> irBean?.keys?.songUp = cmd
            R.id.iv_songDown -> irBean?.keys?.songDown = cmd
            R.id.iv_play -> irBean?.keys?.play = cmd
            R.id.iv_stop -> irBean?.keys?.stop = cmd
        }
    }

    fun keyClick(view: View) {
        if (isCreating) {
            // The recorded id is what saveLearnedCode later matches on, so it must be one of the
            // seven key ids.
            learnStep = view.id
            binding.fl.visibility = View.VISIBLE
            idle = false
            SocketManager.sendInfoQuery(device?.macaddress, device?.zj_type, device?.id)
            showLearnFragment()
            return
        }
        // Listed keys pass their stored code to transmitCode even when it is null; only an
        // unlisted view id shows the not-learned toast.
        when (view.id) {
            R.id.iv_power -> transmitCode(irBean?.keys?.power)
            R.id.iv_volUp -> transmitCode(irBean?.keys?.volUp)
            R.id.iv_volDown -> transmitCode(irBean?.keys?.volDown)
            R.id.iv_songUp -> transmitCode(irBean?.keys?.songUp)
            R.id.iv_songDown -> transmitCode(irBean?.keys?.songDown)
            R.id.iv_play -> transmitCode(irBean?.keys?.play)
            R.id.iv_stop -> transmitCode(irBean?.keys?.stop)
            else -> showToast(getString(R.string.control_unlearn))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.ivExt.setOnClickListener {
            // The bean travels as a Serializable extra under "IrCommonBean", the key the name
            // editor reads.
            startActivity(Intent(this, IrCommonEditNameActivity::class.java).putExtra("IrCommonBean", irBean))
        }
    }
}
