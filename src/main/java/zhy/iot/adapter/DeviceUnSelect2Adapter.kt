/*
 * Binds rows of devices the user can pick, each with a title, a check button and a device image.
 * The button mirrors item.isSelect, and taps on it go to the adapter's child-click listener. The
 * row shows a new choice only after the caller updates isSelect and the row is bound again.
 */
package zhy.iot.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.radiobutton.MaterialRadioButton
import zhy.iot.R
import zhy.iot.bean.DeviceFactory
import zhy.iot.bean.DeviceUnSelectBean
import zhy.iot.bean.HasSubType

/**
 * 设备未选择的adapter
 */
class DeviceUnSelect2Adapter : BaseQuickAdapter<DeviceUnSelectBean, BaseViewHolder>(R.layout.item_device_unbind2) {


    override fun convert(helper: BaseViewHolder, item: DeviceUnSelectBean) {
        helper.addOnClickListener(R.id.bt_select)

        helper.getView<MaterialRadioButton>(R.id.bt_select).setChecked(item.isSelect)

        //标题
        helper.setText(R.id.tv_device_title, item.deviceBean?.title)

        //子图
        val deviceLogo = DeviceFactory.getDevice(item.deviceBean?.type)
        val iv_logo = helper.getView<ImageView>(R.id.iv_device_logo)
        // A subtype image is used only when the type's device supports subtypes and the row has a
        // non-blank subtype. Every other case, including a null deviceBean, loads the type's
        // default image.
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

    }



}
