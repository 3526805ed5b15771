/*
 * Drives a TV infrared remote screen where each key either sends its stored code or, while
 * isCreating is true, starts learning a code for itself. keyClick is the shared entry point. In
 * learning mode it records the tapped view id in learnStep and opens the learn fragment, and
 * saveLearnedCode later writes the received code into the irBean key field chosen by that id.
 * bindIrData greys out keys with no code, both in the main layout and in the number bottom sheet
 * dialog. For devices whose category is "3", the two power keys swap which stored code they show,
 * send and save.
 */
package app.iot.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.IrCommonBean
import zhy.iot.databinding.ActivityIrCommonTvBinding

class IrCommonTvActivity : IrCommonActivity<ActivityIrCommonTvBinding>(ActivityIrCommonTvBinding::inflate) {

    /**
     * The companion object packs the device and add flag into the extras "IrBean" and "IsAdd"
     * before starting this activity.
     */
    companion object Launcher {
        @JvmField val companion: Launcher = this

        fun start(context: Context, bean: DeviceBean, isAdd: Boolean) {
            val intent = Intent(context, IrCommonTvActivity::class.java)
            intent.putExtra("IrBean", bean)
            intent.putExtra("IsAdd", isAdd)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Category "3" shows the second power key and relabels the first with the powerTv string.
        // Other categories hide the second power key with INVISIBLE, so it keeps its layout space.
        if (device?.category == "3") {
            binding.ivPowerTv.visibility = View.VISIBLE
            binding.tvPowerName.text = resources.getText(R.string.powerTv)
            binding.tvPowerTvName.visibility = View.VISIBLE
        } else {
            binding.ivPowerTv.visibility = View.INVISIBLE
        }

        // The listener reads mNumberDialog only on click, so it is already assigned by the time it
        // runs.
        binding.ivNumber.setOnClickListener(IrCommonTvClickListener(this, 0))
        // Does not open the custom keys dialog while the learning fragment is on screen.
        binding.ivExt.setOnClickListener { if (learnFragment?.isVisible != true) getKeyDialog().show() }

        // The number keys live in this dialog's content rather than in binding, so bindIrData and
        // keyClick reach them only through this instance.
        mNumberDialog = BottomSheetDialog(this)
        mNumberDialog.setContentView(R.layout.dialog_ir_number)
        // Clearing the bottom sheet container's background lets the dialog_ir_number layout's own
        // background show.
        mNumberDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.setBackgroundResource(android.R.color.transparent)
    }

    // Reopens the number dialog if a number key was being learned from it
    override fun resetLearnView() {
        // The flag is set only by keyNumClick in learning mode. Clearing it stops a later learn
        // from a main-screen key from reopening the dialog.
        if (showNumberDialog) {
            mNumberDialog.show()
            showNumberDialog = false
        }
    }

    /**
     * Greys out every key with no learned code. A null irBean or null keys counts as blank, so all
     * keys are greyed out. This needs mNumberDialog already set in onCreate, or the lateinit access
     * throws.
     */
    override fun bindIrData(irBean: IrCommonBean?) {
        if (device?.category == "3") {
            // With category "3", ivPower reflects keys.powerTv and ivPowerTv reflects keys.power.
            // This matches the swap in keyClick and saveLearnedCode.
            setViewState(binding.ivPower, !irBean?.keys?.powerTv.isNullOrBlank())
            setViewState(binding.ivPowerTv, !irBean?.keys?.power.isNullOrBlank())
        } else {
            setViewState(binding.ivPower, !irBean?.keys?.power.isNullOrBlank())
            setViewState(binding.ivPowerTv, !irBean?.keys?.powerTv.isNullOrBlank())
        }

        setViewState(binding.ivMenu, !irBean?.keys?.menu.isNullOrBlank())

        setViewState(binding.ivVoiceUp, !irBean?.keys?.volUp.isNullOrBlank())
        setViewState(binding.ivVoiceDown, !irBean?.keys?.volDown.isNullOrBlank())

        setViewState(binding.ivHome, !irBean?.keys?.home.isNullOrBlank())
        setViewState(binding.ivBack, !irBean?.keys?.back.isNullOrBlank())

        setViewState(binding.ivChannelUp, !irBean?.keys?.chUp.isNullOrBlank())
        setViewState(binding.ivChannelDown, !irBean?.keys?.chDown.isNullOrBlank())

        setViewState(binding.ivArrowUp, !irBean?.keys?.up.isNullOrBlank())
        setViewState(binding.ivArrowDown, !irBean?.keys?.down.isNullOrBlank())
        setViewState(binding.ivArrowLeft, !irBean?.keys?.left.isNullOrBlank())
        setViewState(binding.ivArrowRight, !irBean?.keys?.right.isNullOrBlank())
        setViewState(binding.tvOk, !irBean?.keys?.ok.isNullOrBlank())

        // The number keys are looked up in the dialog each time because they are not part of the
        // activity binding.
        setViewState(mNumberDialog.findViewById<View>(R.id.tv_num_0), !irBean?.keys?.num0.isNullOrBlank())
        setViewState(mNumberDialog.findViewById<View>(R.id.tv_num_1), !irBean?.keys?.num1.isNullOrBlank())
        setViewState(mNumberDialog.findViewById<View>(R.id.tv_num_2), !irBean?.keys?.num2.isNullOrBlank())
        setViewState(mNumberDialog.findViewById<View>(R.id.tv_num_3), !irBean?.keys?.num3.isNullOrBlank())
        setViewState(mNumberDialog.findViewById<View>(R.id.tv_num_4), !irBean?.keys?.num4.isNullOrBlank())
        setViewState(mNumberDialog.findViewById<View>(R.id.tv_num_5), !irBean?.keys?.num5.isNullOrBlank())
        setViewState(mNumberDialog.findViewById<View>(R.id.tv_num_6), !irBean?.keys?.num6.isNullOrBlank())
        setViewState(mNumberDialog.findViewById<View>(R.id.tv_num_7), !irBean?.keys?.num7.isNullOrBlank())
        setViewState(mNumberDialog.findViewById<View>(R.id.tv_num_8), !irBean?.keys?.num8.isNullOrBlank())
        setViewState(mNumberDialog.findViewById<View>(R.id.tv_num_9), !irBean?.keys?.num9.isNullOrBlank())
        setViewState(mNumberDialog.findViewById<View>(R.id.tv_num_n1), !irBean?.keys?.n1.isNullOrBlank())
        setViewState(mNumberDialog.findViewById<View>(R.id.tv_num_n2), !irBean?.keys?.n2.isNullOrBlank())
    }

    override fun saveLearnedCode(cmd: String) {
        // learnStep holds the view id that keyClick stored when learning began. For example,
        // learning on iv_power with category "3" fills keys.powerTv. An id that matches no branch,
        // or a null irBean or keys, stores nothing.
        if (learnStep == R.id.iv_power) {
            if (device?.category == "3") irBean?.keys?.powerTv = cmd else irBean?.keys?.power = cmd
        } else if (learnStep == R.id.iv_powerTv) {
            if (device?.category == "3") irBean?.keys?.power = cmd else irBean?.keys?.powerTv = cmd
        } else if (learnStep == R.id.iv_menu) {
            irBean?.keys?.menu = cmd
        } else if (learnStep == R.id.iv_voice_up) {
            irBean?.keys?.volUp = cmd
        } else if (learnStep == R.id.iv_voice_down) {
            irBean?.keys?.volDown = cmd
        } else if (learnStep == R.id.iv_home) {
            irBean?.keys?.home = cmd
        } else if (learnStep == R.id.iv_back) {
            irBean?.keys?.back = cmd
        } else if (learnStep == R.id.iv_channel_up) {
            irBean?.keys?.chUp = cmd
        } else if (learnStep == R.id.iv_channel_down) {
            irBean?.keys?.chDown = cmd
        } else if (learnStep == R.id.iv_arrow_up) {
            irBean?.keys?.up = cmd
        } else if (learnStep == R.id.iv_arrow_down) {
            irBean?.keys?.down = cmd
        } else if (learnStep == R.id.iv_arrow_left) {
            irBean?.keys?.left = cmd
        } else if (learnStep == R.id.iv_arrow_right) {
            irBean?.keys?.right = cmd
        } else if (learnStep == R.id.tv_ok) {
            irBean?.keys?.ok = cmd
        } else if (learnStep == R.id.tv_num_0) {
            irBean?.keys?.num0 = cmd
        } else if (learnStep == R.id.tv_num_1) {
            irBean?.keys?.num1 = cmd
        } else if (learnStep == R.id.tv_num_2) {
            irBean?.keys?.num2 = cmd
        } else if (learnStep == R.id.tv_num_3) {
            irBean?.keys?.num3 = cmd
        } else if (learnStep == R.id.tv_num_4) {
            irBean?.keys?.num4 = cmd
        } else if (learnStep == R.id.tv_num_5) {
            irBean?.keys?.num5 = cmd
        } else if (learnStep == R.id.tv_num_6) {
            irBean?.keys?.num6 = cmd
        } else if (learnStep == R.id.tv_num_7) {
            irBean?.keys?.num7 = cmd
        } else if (learnStep == R.id.tv_num_8) {
            irBean?.keys?.num8 = cmd
        } else if (learnStep == R.id.tv_num_9) {
            irBean?.keys?.num9 = cmd
        } else if (learnStep == R.id.tv_num_n1) {
            irBean?.keys?.n1 = cmd
        } else if (learnStep == R.id.tv_num_n2) {
            irBean?.keys?.n2 = cmd
        }
    }

    /**
     * Assigned in onCreate after super.onCreate. Any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mNumberDialog: BottomSheetDialog
    /**
     * True while a number key is being learned, so that resetLearnView knows to reopen the number
     * dialog afterwards.
     */
    var showNumberDialog = false

    /**
     * Click entry for number keys. In learning mode it marks the dialog for reopening, and
     * keyClick then dismisses it.
     */
    fun keyNumClick(view: View) {
        if (isCreating) {
            showNumberDialog = true
        }
        keyClick(view)
    }

    fun keyClick(view: View) {
        // Learning mode: close the number dialog, remember which key is being learned, show the fl
        // container, set idle to false, query the device and open the learn fragment.
        if (isCreating) {
            // The dialog is dismissed so the learn fragment is not covered. keyNumClick's flag
            // brings it back through resetLearnView.
            mNumberDialog.dismiss()
            learnStep = view.id
            binding.fl.visibility = View.VISIBLE
            idle = false
            // The query uses the device's macaddress, zj_type and id. With a null device, all
            // three arguments are null.
            SocketManager.sendInfoQuery(device?.macaddress, device?.zj_type, device?.id)
            showLearnFragment()
        } else {
            // Send mode: each known id passes its stored code to transmitCode, even when that code
            // is null or blank. Any other id shows the control_unlearn string as a toast instead.
            when (view.id) {
                R.id.iv_power -> {
                    // With category "3", tapping iv_power sends keys.powerTv, which mirrors the
                    // swapped display in bindIrData.
                    if (device?.category == "3") transmitCode(irBean?.keys?.powerTv) else transmitCode(irBean?.keys?.power)
                }
                R.id.iv_powerTv -> {
                    if (device?.category == "3") transmitCode(irBean?.keys?.power) else transmitCode(irBean?.keys?.powerTv)
                }
                R.id.iv_menu -> transmitCode(irBean?.keys?.menu)

                R.id.iv_voice_up -> transmitCode(irBean?.keys?.volUp)
                R.id.iv_voice_down -> transmitCode(irBean?.keys?.volDown)

                R.id.iv_home -> transmitCode(irBean?.keys?.home)
                R.id.iv_back -> transmitCode(irBean?.keys?.back)

                R.id.iv_channel_up -> transmitCode(irBean?.keys?.chUp)
                R.id.iv_channel_down -> transmitCode(irBean?.keys?.chDown)

                R.id.iv_arrow_up -> transmitCode(irBean?.keys?.up)
                R.id.iv_arrow_down -> transmitCode(irBean?.keys?.down)
                R.id.iv_arrow_left -> transmitCode(irBean?.keys?.left)
                R.id.iv_arrow_right -> transmitCode(irBean?.keys?.right)
                R.id.tv_ok -> transmitCode(irBean?.keys?.ok)

                R.id.tv_num_0 -> transmitCode(irBean?.keys?.num0)
                R.id.tv_num_1 -> transmitCode(irBean?.keys?.num1)
                R.id.tv_num_2 -> transmitCode(irBean?.keys?.num2)
                R.id.tv_num_3 -> transmitCode(irBean?.keys?.num3)
                R.id.tv_num_4 -> transmitCode(irBean?.keys?.num4)
                R.id.tv_num_5 -> transmitCode(irBean?.keys?.num5)
                R.id.tv_num_6 -> transmitCode(irBean?.keys?.num6)
                R.id.tv_num_7 -> transmitCode(irBean?.keys?.num7)
                R.id.tv_num_8 -> transmitCode(irBean?.keys?.num8)
                R.id.tv_num_9 -> transmitCode(irBean?.keys?.num9)
                R.id.tv_num_n1 -> transmitCode(irBean?.keys?.n1)
                R.id.tv_num_n2 -> transmitCode(irBean?.keys?.n2)
                else -> showToast(getString(R.string.control_unlearn))
            }
        }
    }
}
