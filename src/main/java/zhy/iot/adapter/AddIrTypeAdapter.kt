/*
 * Binds an infrared appliance type key to a grid card. The card height is computed from the screen
 * width and density, and each known key picks an icon plus a localized title. The icon is loaded
 * through Glide at half the card height. Two keys share one icon with different titles, and
 * unknown keys leave the card sized but empty.
 */
package zhy.iot.adapter

import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.utils.DensityUtils

import zhy.iot.R

/**
 * Holds no state of its own; every size is recomputed from DensityUtils on each bind, so a change
 * in screen width shows up on the next bind.
 */
class AddIrTypeAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_ir_type) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val carView = holder.getView<CardView>(R.id.add_cardview)
        val imageView = holder.getView<AppCompatImageView>(R.id.iv_logo)

        // Unlike the other grids, this works in floats with density instead of dp2px. For example,
        // 1080px at density 2.75 gives (1080 - 220) / 3 = 286.67, so the card is 286px tall.
        val itemSize: Float = (DensityUtils.screenWidth - 20f * DensityUtils.density * 4) / 3
        // Half the card height, about 143.33 in that example, truncated to 143 when passed to
        // Glide as the square override size.
        val imgHeight: Float = itemSize / 2
        carView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            itemSize.toInt()
        )
        // Keys are matched as exact, case-sensitive strings such as "TV" or "AirConditioning". Any
        // other key, including an empty string, hits the empty else, so a reused card keeps its
        // last icon and title.
        when (item) {
            "GuangDianTV" -> {
                // This drawable is reused by "OtherTV"; only the title string tells the two rows
                // apart.
                val typeId = R.drawable.irda_jidinghe
                Glide.with(imageView).load(typeId).override(imgHeight.toInt(), imgHeight.toInt()).into(imageView)
                holder.setText(R.id.tv_title, R.string.ir_GuangDianTV)
            }
            "Speaker" -> {
                val typeId = R.drawable.irda_yinxiang
                Glide.with(imageView).load(typeId).override(imgHeight.toInt(), imgHeight.toInt()).into(imageView)
                holder.setText(R.id.tv_title, R.string.ir_Speaker)
            }
            "SweepingRobot" -> {
                val typeId = R.drawable.irda_saodi
                Glide.with(imageView).load(typeId).override(imgHeight.toInt(), imgHeight.toInt()).into(imageView)

                holder.setText(R.id.tv_title, R.string.ir_SweepingRobot)
            }
            "TV" -> {
                val typeId = R.drawable.irda_dianshi
                Glide.with(imageView).load(typeId).override(imgHeight.toInt(), imgHeight.toInt()).into(imageView)
                holder.setText(R.id.tv_title, R.string.ir_TV)
            }
            "DVD" -> {
                Glide.with(imageView).load(R.drawable.irda_dvd).override(imgHeight.toInt(), imgHeight.toInt())
                    .into(imageView)
                holder.setText(R.id.tv_title, R.string.ir_DVD)
            }
            "Fan" -> {
                Glide.with(imageView).load(R.drawable.irda_fengshan).override(imgHeight.toInt(), imgHeight.toInt())
                    .into(imageView)
                holder.setText(R.id.tv_title, R.string.ir_Fan)
            }
            "IPTV" -> {
                val typeId = R.drawable.irda_iptv
                Glide.with(imageView).load(typeId).override(imgHeight.toInt(), imgHeight.toInt()).into(imageView)
                holder.setText(R.id.tv_title, R.string.ir_IPTV)
            }
            "OtherTV" -> {
                val typeId = R.drawable.irda_jidinghe
                Glide.with(imageView).load(typeId).override(imgHeight.toInt(), imgHeight.toInt()).into(imageView)
                holder.setText(R.id.tv_title, R.string.ir_OtherTV)
            }
            "WangLuoHeZi" -> {
                val typeId = R.drawable.irda_hezi
                Glide.with(imageView).load(typeId).override(imgHeight.toInt(), imgHeight.toInt()).into(imageView)
                holder.setText(R.id.tv_title, R.string.ir_WangLuoTV)
            }
            "Projector" -> {
                val typeId = R.drawable.irda_touyingyi
                Glide.with(imageView).load(typeId).override(imgHeight.toInt(), imgHeight.toInt()).into(imageView)
                holder.setText(R.id.tv_title, R.string.ir_Projector)
            }
            "AirConditioning" -> {
                Glide.with(imageView).load(R.drawable.irda_kongtiao).override(imgHeight.toInt(), imgHeight.toInt())
                    .into(imageView)

                holder.setText(R.id.tv_title, R.string.ir_AirConditioning)
            }
            "Custom" -> {
                Glide.with(imageView).load(R.drawable.irda_custom).override(imgHeight.toInt(), imgHeight.toInt())
                    .into(imageView)

                holder.setText(R.id.tv_title, R.string.ir_Custom)
            }
            else -> {
            }
        }
    }

}
