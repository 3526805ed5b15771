/*
 * Shows a two-minute waiting screen while one sub-device, identified by its MAC, is paired, along
 * with pairing instructions chosen by device type. newInstance puts the MAC and the type into the
 * fragment's arguments. initView reads them back, starts the countdown timer and the progress
 * animation, subscribes to the per-MAC result event and fills in the tip text. The host activity
 * is stored as listener in onAttach and receives the cancel tap. onDetach clears the listener and
 * cancels the timer.
 */
package iot.fragment

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.animation.LinearInterpolator
import eventbus.LiveEventBus
import ipcamera.activity.ObserverDispatcher
import zhy.iot.R
import zhy.iot.base.BaseBindingFragment
import zhy.iot.databinding.FragmentAddSubDeviceBinding

/**
 * Waits for a pairing reply for one sub-device. The host activity must implement AddSubDeviceHost, or
 * onAttach throws.
 */
class AddSubDeviceFragment : BaseBindingFragment<FragmentAddSubDeviceBinding>(FragmentAddSubDeviceBinding::inflate) {


    /**
     * Null when the arguments carry no MAC; the string template in the event key then produces
     * "AddSubDevicenull".
     */
    private var mac: String? = null

    var listener: AddSubDeviceHost? = null
    /**
     * Kept so onDetach can cancel the timer started in initView; it is null before initView runs
     * and after detach.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Stays empty when the arguments carry no type, which includes a null passed to newInstance,
     * so the tip falls to the else branch.
     */
    private var deviceType: String = ""

    override fun initView(view: View) {
        arguments?.let {
            mac = it.getString("MAC")
            deviceType = it.getString("DEVICE_TYPE") ?: ""
        }

        // CountDownTimer.start() returns the timer itself, so the field holds the running
        // instance.
        countDownTimer = LotCountdownTimer(this).start()
        // Animates the ring to 0 over 120 * 1000 = 120000 ms, which is two minutes at a constant
        // rate.
        binding.cpb.setProgressWithAnimation(
            0f,
            120 * 1000L,
            LinearInterpolator(),
        )


        // The gateway's report of the paired sub-device arrives under "AddSubDevice" plus mac;
        // ObserverDispatcher kind 27 shows its success page, or the failure with its message.
        LiveEventBus.get("AddSubDevice$mac").observe(this, ObserverDispatcher(this, 27))

        // The tap is only forwarded to the host; the fragment does not stop its timer or leave the
        // screen here.
        binding.btConfigCancel.setOnClickListener { v -> listener?.onFragmentInteraction2() }

        // Codes match exactly and case-sensitively, so "7b" misses the "7B" switch branch and
        // lands in else; several codes share one string, for example "36" and the larger switch
        // group.
        binding.tvMateCodeTip.text = when (deviceType) {
            "08"//灯
                -> attachedContext.getString(R.string.mate_code_light)

            "14",
            "47",
                -> attachedContext.getString(R.string.mate_code_sensor) + "\n" + attachedContext.getString(R.string.mate_code_sensor2)

            "24",
                -> attachedContext.getString(R.string.mate_code_sensor) + "\n" + attachedContext.getString(R.string.mate_code_yanwu)

            "22",//门磁/溢水
            "25",
                -> attachedContext.getString(R.string.mate_code_sensor) + "\n" + attachedContext.getString(R.string.mate_code_menci_yishui)

            "27",
                -> attachedContext.getString(R.string.mate_code_sensor) + "\n" + attachedContext.getString(R.string.mate_code_hongwai)

            "46",
                -> attachedContext.getString(R.string.mate_code_temperature)

            "20",
                -> attachedContext.getString(R.string.mate_code_sensor) + "\n" + attachedContext.getString(R.string.mate_code_wenshi)

            "41",
            "42",
                -> attachedContext.getString(R.string.mate_code_chaka)

            "36",
                -> attachedContext.getString(R.string.mate_code_switch)

            "15",
                -> {
                // The lock steps are joined with line breaks, so each step shows on its own line
                // in the TextView.
                attachedContext.getString(R.string.mate_code_lock_1) +
                        "\n" + attachedContext.getString(R.string.mate_code_lock_2) +
                        "\n" + attachedContext.getString(R.string.mate_code_lock_3) +
                        "\n" + attachedContext.getString(R.string.mate_code_lock_4) +
                        "\n" + attachedContext.getString(R.string.mate_code_lock_5)
            }

            "69",//智能门锁a16
                -> {
                attachedContext.getString(R.string.mate_code_lock_a16_1) +
                        "\n" + attachedContext.getString(R.string.mate_code_lock_a16_2) +
                        "\n" + attachedContext.getString(R.string.mate_code_lock_a16_3) +
                        "\n" + attachedContext.getString(R.string.mate_code_lock_a16_4) +
                        "\n" + attachedContext.getString(R.string.mate_code_lock_a16_5) +
                        "\n" + attachedContext.getString(R.string.mate_code_lock_a16_6)
            }

            "30"//燃气
                -> attachedContext.getString(R.string.mate_code_ranqi)

            "03",
            "06",
            "33",
            "35",
            "44",
            "61",
            "64",
            "65",
            "67",
            "7B",
            "7C",
            "7D",
            "01",
            -> attachedContext.getString(R.string.mate_code_switch)

            "0D",
            "0E",
            "11",
            "16",
            "17",
            "18",
            "07",
            "19",
            "2F",
            "37",
            "38",
            "39",
            "60",
            "68",
            "6D",
            "6F",
            "05",
            "09",
            "04"
            -> attachedContext.getString(R.string.mate_code_common)

            else -> attachedContext.getString(R.string.add_sub_add_tip2)
        }
    }

    /**
     * While attached, listener is never null because a context without AddSubDeviceHost throws here.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = if (context is AddSubDeviceHost) {
            context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
        // Cancelling here keeps the timer's callbacks from running after the fragment has left its
        // host.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    companion object {
        fun newInstance(
            mac: String,
            deviceType: String?
        ): AddSubDeviceFragment {
            val fragment = AddSubDeviceFragment()
            // A null deviceType is stored as null and read back as an empty string in initView.
            val args = Bundle()
            args.putString("MAC", mac)
            args.putString("DEVICE_TYPE", deviceType)
            fragment.setArguments(args)
            return fragment
        }
    }
}
