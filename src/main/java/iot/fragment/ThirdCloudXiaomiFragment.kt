/*
 * Fills the inflated layout with eight Glide-loaded pictures from one shared base path and
 * attaches XiaomiCloudClickListener to the two icon views, so one listener class serves both
 * clicks.
 */
package iot.fragment

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import zhy.iot.base.BaseBindingFragment
import zhy.iot.databinding.FragmentThirdCloudXiaomiBinding

class ThirdCloudXiaomiFragment : BaseBindingFragment<FragmentThirdCloudXiaomiBinding>(FragmentThirdCloudXiaomiBinding::inflate) {

    /**
     * binding!! throws if the binding is null, so this must run only while the view binding is
     * set.
     */
    override fun initView(view: View) {
        loadImage(binding!!.ivMi01, "MI01.png")
        loadImage(binding!!.ivMi02, "MI02.png")
        loadImage(binding!!.ivMi03, "MI03.png")
        loadImage(binding!!.ivMi04, "MI04.png")
        loadImage(binding!!.ivMi05, "MI05.png")
        loadImage(binding!!.ivMi06, "MI06.png")

        loadImage(binding!!.ivDouyi, "DOUYIN.png")
        loadImage(binding!!.ivBili, "BILIBILI.png")

        // The second argument, 0 here and 1 below, is all that tells the two listeners apart.
        binding!!.ivDouyi.setOnClickListener(XiaomiCloudClickListener(this, 0))
        binding!!.ivBili.setOnClickListener(XiaomiCloudClickListener(this, 1))
    }

    fun loadImage(view: ImageView, url: String) {
        Glide.with(this).load("http://cdn.example/img/thirdcloudtip/$url").into(view)
    }

    companion object
}
