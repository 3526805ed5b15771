/*
 * Shows infrared sub-devices as rows with a title, a fixed subtitle string and an icon chosen from
 * the HWItemBean. Items are typed Any and cast when bound, so any other type in the list throws
 * ClassCastException. Glide loads the chosen local drawable into the row's image view.
 */
package zhy.iot.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import zhy.iot.R
import zhy.iot.bean.HWItemBean

class InfraredListAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_device_infrared_sub) {
    override fun convert(helper: BaseViewHolder, item: Any) {
        val bean = item as HWItemBean
        helper.setText(R.id.tv_device_title, bean.title)
        helper.setText(R.id.tv_device_subtitle, R.string.device_infrared_sub)
        val iv = helper.getView<AppCompatImageView>(R.id.iv_device_logo)
        // A type of "1" or "3" takes the custom icon whatever category_id holds; for example, type
        // "3" with category "2" still gets irda_custom.
        if (bean.type == "1" || bean.type == "3") {
            Glide.with(iv).load(R.drawable.irda_custom).into(iv)
        } else {
            // For other types, category_id picks the drawable. "3" and "11" share irda_jidinghe,
            // and an id with no branch, such as "10", starts no load here.
            when (bean.category_id) {
                "1" -> {
                    Glide.with(iv).load(R.drawable.irda_kongtiao).into(iv)
                }
                "2" -> {
                    Glide.with(iv).load(R.drawable.irda_dianshi).into(iv)
                }
                "3" -> {
                    Glide.with(iv).load(R.drawable.irda_jidinghe).into(iv)
                }
                "4" -> {
                    Glide.with(iv).load(R.drawable.irda_hezi).into(iv)
                }
                "5" -> {
                    Glide.with(iv).load(R.drawable.irda_iptv).into(iv)
                }
                "6" -> {
                    Glide.with(iv).load(R.drawable.irda_dvd).into(iv)
                }
                "7" -> {
                    Glide.with(iv).load(R.drawable.irda_fengshan).into(iv)
                }
                "8" -> {
                    Glide.with(iv).load(R.drawable.irda_touyingyi).into(iv)
                }
                "9" -> {
                    Glide.with(iv).load(R.drawable.irda_yinxiang).into(iv)
                }
                "11" -> {
                    Glide.with(iv).load(R.drawable.irda_jidinghe).into(iv)
                }
                "12" -> {
                    Glide.with(iv).load(R.drawable.irda_saodi).into(iv)
                }
            }
        }
    }
}
