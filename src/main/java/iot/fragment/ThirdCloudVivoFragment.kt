/*
 * Shows only two images, DOUYIN and BILIBILI, fetched by file name from one remote directory. It
 * attaches a listener to each one, built from this fragment and an index of 0 or 1.
 */
package iot.fragment

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import zhy.iot.base.BaseBindingFragment
import zhy.iot.databinding.FragmentThirdCloudVivoBinding

class ThirdCloudVivoFragment:
    BaseBindingFragment<FragmentThirdCloudVivoBinding>(FragmentThirdCloudVivoBinding::inflate) {
    override fun initView(view: View) {
        loadImage(binding.ivDouyi,"DOUYIN.png")
        loadImage(binding.ivBili,"BILIBILI.png")

        binding.ivDouyi.setOnClickListener(VivoClickListener(this, 0))
        binding.ivBili.setOnClickListener(VivoClickListener(this, 1))
    }

    // Loads a tip image from the remote image directory into the given view.
    fun loadImage(view: ImageView, path: String){
        // Only the file name changes from call to call; the base directory is the same for every
        // image.
        Glide.with(this)
            .load("http://cdn.example/img/thirdcloudtip/${path}")
            .into(view)
    }
    companion object {
    }
}
