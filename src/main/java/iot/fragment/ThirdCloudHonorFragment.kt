/*
 * Shows five tip images in this fragment's layout, each loaded by Glide from a fixed remote folder
 * by file name.
 */
package iot.fragment

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import zhy.iot.base.BaseBindingFragment
import zhy.iot.databinding.FragmentThirdCloudHonorBinding

class ThirdCloudHonorFragment : BaseBindingFragment<FragmentThirdCloudHonorBinding>(
    FragmentThirdCloudHonorBinding::inflate
) {
    companion object {}

    override fun initView(view: View) {
        loadImage(binding!!.ivHr01, "HR01.png")
        loadImage(binding!!.ivHr02, "HR02.png")
        loadImage(binding!!.ivHr03, "HR03.png")
        loadImage(binding!!.ivHr04, "HR04.png")
        loadImage(binding!!.ivHr05, "HR05.png")
    }

    fun loadImage(view: ImageView?, imagePath: String?) {
        // A null view throws at view!!, and a null name is put into the path as the text null.
        Glide.with(this).load("http://cdn.example/img/thirdcloudtip/$imagePath").into(view!!)
    }
}
