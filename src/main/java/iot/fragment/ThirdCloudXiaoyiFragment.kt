/*
 * Shows five tip images, each loaded by Glide into its ImageView from one fixed remote folder by
 * file name when the view is set up.
 */
package iot.fragment

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import zhy.iot.base.BaseBindingFragment
import zhy.iot.databinding.FragmentThirdCloudXiaoyiBinding

class ThirdCloudXiaoyiFragment : BaseBindingFragment<FragmentThirdCloudXiaoyiBinding>(
    FragmentThirdCloudXiaoyiBinding::
    inflate) {

    companion object {}

    override fun initView(view: View) {
        loadImage(binding!!.ivCt01, "CT01.png")
        loadImage(binding!!.ivCt02, "CT02.png")
        loadImage(binding!!.ivCt03, "CT03.png")
        loadImage(binding!!.ivCt04, "CT04.png")
        loadImage(binding!!.ivCt05, "CT05.png")
    }

    /**
     * Glide.with(this) ties each request to this fragment's lifecycle.
     */
    fun loadImage(
        view: ImageView,
        fileName: String
    ) {
        Glide.with(this).load(
            "http://cdn.example/img/thirdcloudtip/" + fileName
        ).into(view)
    }

}
