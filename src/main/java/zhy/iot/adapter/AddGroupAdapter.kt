/*
 * Binds a numeric room-type code, given as a string, to a grid card. The card height comes from
 * the screen width, and codes "1" through "15" each select a room drawable and a room-name string.
 * The drawable is set as the logo view's background rather than loaded as its image, and no image
 * library is involved.
 */
package zhy.iot.adapter

import android.widget.FrameLayout

import androidx.cardview.widget.CardView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.utils.DensityUtils

import zhy.iot.R

/**
 * Items are matched as exact strings, so "01" or " 1" fall to the empty branch.
 */
class AddGroupAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_add_group) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val carView = holder.getView<CardView>(R.id.add_cardview)

        // This uses the same height rule as the device grid: a third of the screen width after
        // four 20dp gaps, e.g. (1080 - 4 * 60) / 3 = 280px at density 3.
        val itemSize: Int = (DensityUtils.screenWidth - 4 * DensityUtils.dp2px(20f)) / 3
        // Width fills the parent cell and only the height is fixed, so every card gets the same
        // height whatever its content.
        carView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, itemSize
        )
        // Cases are listed out of numeric order, and each code maps to exactly one drawable and
        // title. Any code outside 1 to 15 hits the empty else, so a reused card keeps the logo and
        // title from its last bind while still being resized.
        when (item) {
            "15" -> {
                holder.setBackgroundRes(
                    R.id.iv_logo, R.drawable.group_balcony
                )
                holder.setText(R.id.tv_title, R.string.balcony)
            }
            "7" -> {
                holder.setBackgroundRes(
                    R.id.iv_logo, R.drawable.group_bathroom
                )
                holder.setText(R.id.tv_title, R.string.bathroom)
            }
            "8" -> {
                holder.setBackgroundRes(R.id.iv_logo, R.drawable.group_bedroom)
                holder.setText(R.id.tv_title, R.string.bedroom)
            }
            "11" -> {
                holder.setBackgroundRes(
                    R.id.iv_logo, R.drawable.group_bookroom
                )
                holder.setText(R.id.tv_title, R.string.bookroom)
            }
            "10" -> {
                holder.setBackgroundRes(
                    R.id.iv_logo, R.drawable.group_childrenroom
                )
                holder.setText(R.id.tv_title, R.string.childrenroom)
            }
            "14" -> {
                holder.setBackgroundRes(
                    R.id.iv_logo, R.drawable.group_cloakroom
                )
                holder.setText(R.id.tv_title, R.string.cloakroom)
            }
            "3" -> {
                holder.setBackgroundRes(
                    R.id.iv_logo, R.drawable.group_corridor
                )
                holder.setText(R.id.tv_title, R.string.corridor)
            }
            "5" -> {
                holder.setBackgroundRes(
                    R.id.iv_logo, R.drawable.group_diningroom
                )
                holder.setText(R.id.tv_title, R.string.diningroom)
            }
            "2" -> {
                holder.setBackgroundRes(R.id.iv_logo, R.drawable.group_entrance)
                holder.setText(R.id.tv_title, R.string.entrance)
            }
            "1" -> {
                holder.setBackgroundRes(R.id.iv_logo, R.drawable.group_entrydoor)
                holder.setText(R.id.tv_title, R.string.entrydoor)
            }
            "13" -> {
                holder.setBackgroundRes(R.id.iv_logo, R.drawable.group_guestroom)
                holder.setText(R.id.tv_title, R.string.guestroom)
            }
            "6" -> {
                holder.setBackgroundRes(R.id.iv_logo, R.drawable.group_kitchen)
                holder.setText(R.id.tv_title, R.string.kitchen)
            }
            "4" -> {
                holder.setBackgroundRes(R.id.iv_logo, R.drawable.group_livingroom)
                holder.setText(R.id.tv_title, R.string.livingroom)
            }
            "9" -> {
                holder.setBackgroundRes(R.id.iv_logo, R.drawable.group_secondbedroom)
                holder.setText(R.id.tv_title, R.string.secondbedroom)
            }
            "12" -> {
                holder.setBackgroundRes(R.id.iv_logo, R.drawable.group_oldroom)
                holder.setText(R.id.tv_title, R.string.oldroom)
            }
            else -> {
            }
        }
    }
}
