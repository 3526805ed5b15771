/*
 * Shows a fixed set of tip images, each fetched by file name from one remote directory, and makes
 * the last two clickable. initView loads every image through loadImage first, then attaches a
 * listener to the DOUYIN and BILIBILI views, built from this fragment and an index.
 */
package iot.fragment

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import zhy.iot.base.BaseBindingFragment
import zhy.iot.databinding.FragmentThirdCloudHuaweiBinding

class ThirdCloudHuaweiFragment:
    BaseBindingFragment<FragmentThirdCloudHuaweiBinding>(FragmentThirdCloudHuaweiBinding::inflate) {
    override fun initView(view: View) {
        loadImage(binding.ivHw01, "HW01.png")
        loadImage(binding.ivHw02,"HW02.png")
        loadImage(binding.ivHw03,"HW03.png")
        loadImage(binding.ivHw04,"HW04.png")
        loadImage(binding.ivHw05,"HW05.png")
        loadImage(binding.ivDouyi,"DOUYIN.png")
        loadImage(binding.ivBili,"BILIBILI.png")

        // Each view gets its own listener instance, and only the index differs: 0 for DOUYIN and 1
        // for BILIBILI.
        binding.ivDouyi.setOnClickListener(HuaweiClickListener(this,0))
        binding.ivBili.setOnClickListener(HuaweiClickListener(this,1))

    }
    // Loads a tip image from the remote image directory into the given view.
    fun loadImage(view: ImageView, path: String){
        Glide.with(this)
            .load("http://cdn.example/img/thirdcloudtip/${path}")
            .into(view)
    }

    companion object {
    }
}
