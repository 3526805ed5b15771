/*
 * Loads two tip images into a binding's views and gives each one a click listener. initView names
 * a file for each view, and loadImage appends that name to a fixed remote folder for Glide to
 * load.
 */
package iot.fragment

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import zhy.iot.base.BaseBindingFragment
import zhy.iot.databinding.FragmentThirdCloudVivoBinding

class ThirdCloudAphaeaFragment : BaseBindingFragment<FragmentThirdCloudVivoBinding>(
    FragmentThirdCloudVivoBinding::inflate
) {
    companion object {}

    override fun initView(view: View) {
        loadImage(binding!!.ivDouyi, "DOUYIN.png")
        loadImage(binding!!.ivBili, "BILIBILI.png")
        // Index 0 marks ivDouyi and index 1 marks ivBili.
        binding!!.ivDouyi.setOnClickListener(AphaeaClickListener(this, 0))
        binding!!.ivBili.setOnClickListener(AphaeaClickListener(this, 1))
    }

    fun loadImage(view: ImageView?, imagePath: String?) {
        Glide.with(this).load("http://cdn.example/img/thirdcloudtip/$imagePath").into(view!!)
    }
}
