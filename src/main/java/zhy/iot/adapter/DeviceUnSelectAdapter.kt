/*
 * Binds rows of devices the user can pick, with a title, a check button, a device image and a card
 * background that reflects online state. The button mirrors item.isSelect, and taps on it go to
 * the adapter's child-click listener. A new choice appears only after the caller updates isSelect
 * and the row is bound again.
 */
package zhy.iot.adapter

import android.widget.ImageView
import app.listener2.Colors
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.card.MaterialCardView
import com.google.android.material.radiobutton.MaterialRadioButton
import zhy.iot.R
import zhy.iot.bean.DeviceFactory
import zhy.iot.bean.DeviceUnSelectBean
import zhy.iot.bean.HasSubType

/**
 * 设备未选择的adapter
 */
class DeviceUnSelectAdapter : BaseQuickAdapter<DeviceUnSelectBean, BaseViewHolder>(R.layout.item_device_unbind) {


    override fun convert(helper: BaseViewHolder, item: DeviceUnSelectBean) {
        helper.addOnClickListener(R.id.bt_select)

        helper.getView<MaterialRadioButton>(R.id.bt_select).setChecked(item.isSelect)

        //标题
        helper.setText(R.id.tv_device_title, item.deviceBean?.title)

        //子图
        val deviceLogo = DeviceFactory.getDevice(item.deviceBean?.type)
        val iv_logo = helper.getView<ImageView>(R.id.iv_device_logo)
        // A subtype image is used only when the type's device supports subtypes and the row has a
        // non-blank subtype; otherwise the type's default image loads.
        if (deviceLogo is HasSubType) {
            if (!item.deviceBean?.subtype.isNullOrBlank()) {
                Glide.with(iv_logo)
                    .load(deviceLogo.getSubImg(item.deviceBean?.subtype ?: "-1"))
                    .into(iv_logo)
            }else {
                Glide.with(iv_logo)
                    .load(deviceLogo.getImg())
                    .into(iv_logo)
            }
        } else {
            Glide.with(iv_logo)
                .load(deviceLogo.getImg())
                .into(iv_logo)
        }

        //背景
        if (item.deviceBean?.online == "1") {
            var cv_bg = helper.getView<MaterialCardView>(R.id.cv_net_bg)
            cv_bg.setCardBackgroundColor(Colors.LIGHT_GRAY_2)
        }else {
            var cv_bg = helper.getView<MaterialCardView>(R.id.cv_net_bg)
            cv_bg.setCardBackgroundColor(Colors.LIGHT_GRAY)
        }

    }



}
