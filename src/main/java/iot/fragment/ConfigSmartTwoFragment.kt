/*
 * Shows the second step of a smart network-configuration flow: an illustration chosen by device
 * model and a pair of instruction texts chosen by step. Both the b button and any non-null
 * "MacLink" event on LiveEventBus hand control back to the host activity to show the next step.
 * The host is captured as listener in onAttach and released in onDetach, so the advance calls only
 * reach it while attached.
 */
package iot.fragment

import android.content.Context
import android.view.View
import eventbus.LiveEventBus
import com.bumptech.glide.Glide
import app.iot.activity.NetworkSmartConfigActivity
import zhy.iot.R
import zhy.iot.base.BaseBindingFragment
import zhy.iot.databinding.FragmentConfigSmartTwoBinding

class ConfigSmartTwoFragment : BaseBindingFragment<FragmentConfigSmartTwoBinding>(FragmentConfigSmartTwoBinding::inflate) {
    private var state= 0
    private var step: Int? = null
    private var deviceModel: String? = null
    /**
     * Host captured in onAttach; it is cast to NetworkSmartConfigActivity when used, and while it
     * is null the safe call makes advancing a no-op.
     */
    private var listener: SceneCallbackMarkerA? = null
    companion object {
    }
    override fun initView(view: View) {
        arguments?.let {
            step = it.getInt("param1")
            deviceModel = it.getString("param2")
        }
        // Only model "57" gets the vrv image; any other value, including a missing param2, falls
        // through to the mini image.
        if(deviceModel=="57"){
            Glide.with(attachedContext).load(R.drawable.ic_net_vrv).into(binding.c)
        }else{
            Glide.with(attachedContext).load(R.drawable.ic_net_mini).into(binding.c)
        }
        // Same advance path as the "MacLink" observer below, so tapping and the event cannot lead
        // to different screens.
        binding.b.setOnClickListener {
             (listener as NetworkSmartConfigActivity?)?.showSmartThreeFragment()
        }
        // The step selects which pair of instruction texts is shown
        if(step!=null && step==1){
            binding.d.text=getString(R.string.config_smart_two_title)
            binding.e.text=getString(R.string.config_smart_two_title2)
        }else if(step!=null && step==2){
            binding.d.text=getString(R.string.config_smart_two_title_ap)
            binding.e.text=getString(R.string.config_smart_two_title2_ap)
        }else if(step!=null && step==3){
            binding.d.text=getString(R.string.config_smart_two_title_ap_lock)
            binding.e.text=getString(R.string.config_smart_two_title2_ap_lock)
        }
        // Any non-null "MacLink" event advances exactly like tapping b.
        LiveEventBus.Holder.INSTANCE.channel("MacLink")
            .observe(this){
                it?.apply {
                    (listener as NetworkSmartConfigActivity?)?.showSmartThreeFragment()
                }
            }
    }

    /**
     * A host that does not implement SceneCallbackMarkerA fails fast here rather than later at a
     * click.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SceneCallbackMarkerA) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

}
