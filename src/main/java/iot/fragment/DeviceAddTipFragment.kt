/*
 * Shows one tip image for a device-adding step. newInstance packs a text value, an image resource
 * id (default -1) and an image URL into the arguments, and initView reads them back to pick
 * between the local resource and a Glide-loaded URL.
 */
package iot.fragment

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.bumptech.glide.Glide
import zhy.iot.base.BaseBindingFragment
import zhy.iot.databinding.FragmentDeviceAddTipBinding

@StabilityInferred(parameters = 0)
class DeviceAddTipFragment : BaseBindingFragment<FragmentDeviceAddTipBinding>(
    FragmentDeviceAddTipBinding::inflate
) {
    companion object {
        fun newInstance(param1: String?, param2: Int = -1, param3: String = ""): DeviceAddTipFragment {
            val fragment = DeviceAddTipFragment()
            val args = Bundle()
            args.putString("param1",param1)
            args.putInt("param2",param2)
            args.putString("param3",param3)
            fragment.arguments = args
            return fragment
        }
    }
    var param1:String?=null
    var imageResId:Int?=null
    var imageUrl:String?=null

    override fun initView(view: View) {
        arguments?.let {
            param1 = it.getString("param1")
            // Because the default is -1, a missing "param2" key also leads to the URL branch.
            imageResId = it.getInt("param2", -1)
            imageUrl = it.getString("param3")
        }
        // A resource id of -1 means the tip image is loaded from the URL instead
        if(imageResId==null||imageResId!=-1){
            // imageResId is null only when arguments were never set, and then the let skips and no
            // image is shown.
            imageResId?.let { binding.ivTip.setImageResource(it) }
        }else{
            val context = attachedContext
            Glide.with(context).load(imageUrl).into(binding.ivTip)
        }
    }
}
