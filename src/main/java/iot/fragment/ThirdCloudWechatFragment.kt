/*
 * Fills the four image views of the inflated layout with tip pictures, each fetched by Glide from
 * one shared base path plus a file name.
 */
package iot.fragment

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import zhy.iot.base.BaseBindingFragment
import zhy.iot.databinding.FragmentThirdCloudWechatBinding

class ThirdCloudWechatFragment : BaseBindingFragment<FragmentThirdCloudWechatBinding>(FragmentThirdCloudWechatBinding::inflate) {

    override fun initView(view: View) {
        loadImage(binding!!.ivWx01, "WX01.png")
        loadImage(binding!!.ivWx02, "WX02.png")
        loadImage(binding!!.ivWx03, "WX03.png")
        loadImage(binding!!.ivWx04, "WX04.png")
    }

    fun loadImage(view: ImageView, url: String) {
        // Glide.with(this) ties the request to this fragment's lifecycle, and the name is appended
        // as is, so "WX01.png" gives a path ending in thirdcloudtip/WX01.png.
        Glide.with(this).load("http://cdn.example/img/thirdcloudtip/$url").into(view)
    }

    companion object
}
