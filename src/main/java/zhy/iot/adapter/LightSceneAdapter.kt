/*
 * Binds each light scene row. The scene name becomes the title, and the logo is tinted green only
 * when the scene is selected. Otherwise the tint is cleared so a recycled row does not stay green.
 * The logo image comes from the item's drawable resource.
 */
package zhy.iot.adapter

import android.content.res.ColorStateList
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.utils.DensityUtils
import zhy.iot.R
import zhy.iot.bean.LightSceneBean

class LightSceneAdapter : BaseQuickAdapter<LightSceneBean, BaseViewHolder>(R.layout.item_light_scene) {
    override fun convert(helper: BaseViewHolder?, item: LightSceneBean?) {
        var mLogo = helper!!.getView<AppCompatImageView>(R.id.iv_logo)
        DensityUtils.sp2px(15f)

        helper!!.setText(R.id.tv_title, item?.name)
        if (item != null && item.select) {
            mLogo.imageTintList = ColorStateList.valueOf(mContext.resources.getColor(R.color.green))
        } else {
            mLogo.imageTintList = null
        }
        // A drawableRes of 0 falls back to ic_cr_light, and so does a null item. A row with no
        // resource therefore never keeps the previous row's image.
        if (item != null && item.drawableRes == 0) {
            mLogo.setImageResource(R.drawable.ic_cr_light)
        } else {
            item?.drawableRes?.let { mLogo.setImageResource(it) } ?: mLogo.setImageResource(R.drawable.ic_cr_light)
        }
    }

}
