/*
 * Shows six tip images in this fragment's layout, with no click handling. initView pairs each
 * bound ImageView with a file name, and loadImage builds the full address and lets Glide load it.
 */
package iot.fragment

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import zhy.iot.base.BaseBindingFragment
import zhy.iot.databinding.FragmentThirdCloudGoogleBinding

class ThirdCloudGoogleFragment : BaseBindingFragment<FragmentThirdCloudGoogleBinding>(
    FragmentThirdCloudGoogleBinding::inflate
) {
    companion object {}

    override fun initView(view: View) {
        loadImage(binding!!.ivGoogle01, "GOOGLE01.png")
        loadImage(binding!!.ivGoogle02, "GOOGLE02.png")
        loadImage(binding!!.ivGoogle03, "GOOGLE03.png")
        loadImage(binding!!.ivGoogle04, "GOOGLE04.png")
        loadImage(binding!!.ivGoogle05, "GOOGLE05.png")
        loadImage(binding!!.ivGoogle06, "GOOGLE06.png")
    }

    fun loadImage(view: ImageView?, imagePath: String?) {
        // Glide.with(this) ties the request to this fragment's lifecycle.
        Glide.with(this).load("http://cdn.example/img/thirdcloudtip/$imagePath").into(view!!)
    }
}
