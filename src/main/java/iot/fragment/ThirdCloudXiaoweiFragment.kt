/*
 * Loads seven tip pictures into the inflated layout, each through Glide from one base path plus a
 * fixed file name, and sets no click handlers.
 */
package iot.fragment

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import zhy.iot.base.BaseBindingFragment
import zhy.iot.databinding.FragmentThirdCloudXiaoweiBinding

class ThirdCloudXiaoweiFragment : BaseBindingFragment<FragmentThirdCloudXiaoweiBinding>(FragmentThirdCloudXiaoweiBinding::inflate) {

    override fun initView(view: View) {
        loadImage(binding!!.ivXw01, "XW01.png")
        loadImage(binding!!.ivXw02, "XW02.png")
        loadImage(binding!!.ivXw03, "XW03.png")
        loadImage(binding!!.ivXw04, "XW04.png")
        loadImage(binding!!.ivXw05, "XW05.png")
        loadImage(binding!!.ivXw06, "XW06.png")
        loadImage(binding!!.ivXw07, "XW07.png")
    }

    fun loadImage(view: ImageView, url: String) {
        // A new image view needs its own call in initView, and the file name is appended to the
        // path unchanged.
        Glide.with(this).load("http://cdn.example/img/thirdcloudtip/$url").into(view)
    }

    companion object
}
