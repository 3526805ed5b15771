/*
 * Fills this fragment's image views with tip images fetched from one fixed remote folder and makes
 * two of them clickable. initView pairs each bound ImageView with a file name, and loadImage has
 * Glide load that file into the view.
 */
package iot.fragment

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import zhy.iot.base.BaseBindingFragment
import zhy.iot.databinding.FragmentThirdCloudAmazonBinding

class ThirdCloudAmazonFragment : BaseBindingFragment<FragmentThirdCloudAmazonBinding>(
    FragmentThirdCloudAmazonBinding::inflate
) {
    companion object {}

    override fun initView(view: View) {
        loadImage(binding!!.ivAmazon01, "AMAZON01.png")
        loadImage(binding!!.ivAmazon02, "AMAZON02.png")
        loadImage(binding!!.ivAmazon03, "AMAZON03.png")
        loadImage(binding!!.ivAmazon04, "AMAZON04.png")
        loadImage(binding!!.ivAmazon05, "AMAZON05.png")
        loadImage(binding!!.ivAmazon06, "AMAZON06.png")
        loadImage(binding!!.ivDouyi, "DOUYIN.png")
        loadImage(binding!!.ivBili, "BILIBILI.png")
        // Both listeners get this fragment and an index: 0 for ivDouyi, 1 for ivBili.
        binding!!.ivDouyi.setOnClickListener(AmazonCloudClickListener(this, 0))
        binding!!.ivBili.setOnClickListener(AmazonCloudClickListener(this, 1))
    }

    fun loadImage(view: ImageView?, imagePath: String?) {
        Glide.with(this).load("http://cdn.example/img/thirdcloudtip/$imagePath").into(view!!)
    }
}
