/*
 * Loads six pictures into the inflated layout through Glide from one base path, then gives the two
 * icon views click handlers of the same listener class, told apart only by an index.
 */
package iot.fragment

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import zhy.iot.base.BaseBindingFragment
import zhy.iot.databinding.FragmentThirdCloudXiaoduBinding

class ThirdCloudXiaoduFragment : BaseBindingFragment<FragmentThirdCloudXiaoduBinding>(FragmentThirdCloudXiaoduBinding::inflate) {

    override fun initView(view: View) {
        loadImage(binding!!.ivBd01, "BD01.png")
        loadImage(binding!!.ivBd02, "BD02.png")
        loadImage(binding!!.ivBd03, "BD03.png")
        loadImage(binding!!.ivBd04, "BD04.png")

        loadImage(binding!!.ivDouyi, "DOUYIN.png")
        loadImage(binding!!.ivBili, "BILIBILI.png")

        // The fragment itself goes to each listener, with index 0 for ivDouyi and 1 for ivBili.
        binding!!.ivDouyi.setOnClickListener(XiaoduClickListener(this, 0))
        binding!!.ivBili.setOnClickListener(XiaoduClickListener(this, 1))
    }

    fun loadImage(view: ImageView, url: String) {
        Glide.with(this).load("http://cdn.example/img/thirdcloudtip/$url").into(view)
    }

    companion object
}
