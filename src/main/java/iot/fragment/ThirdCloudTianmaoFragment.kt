/*
 * Shows seven tip images fetched by file name from one remote directory and makes the last two
 * clickable. initView loads all the images first, then wires the DOUYIN and BILIBILI views to
 * listeners built from this fragment and an index.
 */
package iot.fragment

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import zhy.iot.base.BaseBindingFragment
import zhy.iot.databinding.FragmentThirdCloudTianmaoBinding

class ThirdCloudTianmaoFragment :
    BaseBindingFragment<FragmentThirdCloudTianmaoBinding>(FragmentThirdCloudTianmaoBinding::inflate) {
    override fun initView(view: View) {
        loadImage(binding.ivTm01, "TM01.png")
        loadImage(binding.ivTm02, "TM02.png")
        loadImage(binding.ivTm03, "TM03.png")
        loadImage(binding.ivTm04, "TM04.png")
        loadImage(binding.ivTm05, "TM05.png")
        loadImage(binding.ivDouyi, "DOUYIN.png")
        loadImage(binding.ivBili, "BILIBILI.png")
        // Each view gets its own listener instance, and only the index differs between them: 0 for
        // DOUYIN and 1 for BILIBILI.
        binding.ivDouyi.setOnClickListener(TianmaoClickListener(this, 0))
        binding.ivBili.setOnClickListener(TianmaoClickListener(this, 1))
    }

    // Loads a tip image from the remote image directory into the given view.
    fun loadImage(view: ImageView, path: String) {
        Glide.with(this)
            .load("http://cdn.example/img/thirdcloudtip/${path}")
            .into(view)
    }

    companion object {
    }
}
