/*
 * Shows four tip images fetched by file name from one remote directory, with no click handling.
 */
package iot.fragment

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import zhy.iot.base.BaseBindingFragment
import zhy.iot.databinding.FragmentThirdCloudJingyuBinding

class ThirdCloudJingyuFragment:
    BaseBindingFragment<FragmentThirdCloudJingyuBinding>(FragmentThirdCloudJingyuBinding::inflate) {
    override fun initView(view: View) {
        loadImage(binding.ivJd01, "JD01.png")
        loadImage(binding.ivJd02,"JD02.png")
        loadImage(binding.ivJd03,"JD03.png")
        loadImage(binding.ivJd04,"JD04.png")

    }

    // Loads a tip image from the remote image directory into the given view.
    fun loadImage(view: ImageView, path: String){
        // Glide.with(this) ties the request to this fragment's lifecycle, so the load is paused or
        // cleared when the fragment stops or is destroyed.
        Glide.with(this)
            .load("http://cdn.example/img/thirdcloudtip/${path}")
            .into(view)
    }
    companion object {
    }
}
