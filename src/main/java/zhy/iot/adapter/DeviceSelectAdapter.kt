/*
 * Binds rows of chosen devices, each with an image, a title, a three-way selection state and an
 * online marker. convert reads the nested deviceBean through safe calls. It wraps the whole bind
 * in a try/catch that prints and logs any exception, so a failing row is left partly bound instead
 * of ending the list's binding. The subtitle's visibility and text are settled before the offline
 * block, because that block reads them to decide on a separator.
 */
package zhy.iot.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.listener2.Colors
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.radiobutton.MaterialRadioButton
import com.socks.library.KLog
import zhy.iot.R
import zhy.iot.bean.DeviceFactory
import zhy.iot.bean.DeviceSelectBean

/**
 * 设备已选择列表
 */
class DeviceSelectAdapter : BaseQuickAdapter<DeviceSelectBean, BaseViewHolder>(R.layout.item_device_select) {


    /**
     * item may be null; a null item yields a null type and title and matches no selectState
     * branch.
     */
    override fun convert(holder: BaseViewHolder, item: DeviceSelectBean?) {
        try {
            //设备图标
            val deviceLogo = DeviceFactory.getDevice(item?.deviceBean?.type)
            val iv_logo = holder.getView<ImageView>(R.id.iv_device_logo)
            val cv_bg = holder.getView<View>(R.id.cv_net_bg)
            val rb_mesh = holder.getView<MaterialRadioButton>(R.id.rb_mesh_tip)

            Glide.with(iv_logo)
                .load(deviceLogo.getImg())
                .into(iv_logo)

            //设备标题
            holder.setText(R.id.tv_device_title, item?.deviceBean?.title)

            holder.setGone(R.id.iv_tip, false)

            // The subtitle is shown on every row, but the when below only sets its text for "00",
            // "01" and "02".
            holder.setGone(R.id.tv_device_subtitle, true)
            // Each state sets subtitle text, colour, enabled and checked together, so a recycled
            // row keeps none of the previous row's radio state. Only "02" disables the button.
            when (item?.selectState) {
                "00" -> {
                    holder.setText(R.id.tv_device_subtitle, "")
                    rb_mesh.setTextColor(Colors.TEAL)

                    rb_mesh.setEnabled(true)
                    rb_mesh.setChecked(false)
                }
                "01" -> {
                    holder.setText(R.id.tv_device_subtitle, mContext.getString(R.string.is_selected))
                    rb_mesh.setTextColor(Colors.ORANGE)

                    rb_mesh.setEnabled(true)
                    rb_mesh.setChecked(true)
                }
                "02" -> {
                    holder.setText(R.id.tv_device_subtitle, mContext.getString(R.string.no_selected))
                    rb_mesh.setTextColor(Colors.RED)

                    rb_mesh.setEnabled(false)
                    rb_mesh.setChecked(false)
                }
            }

            holder.setGone(R.id.iv_time, false)


            //其它信息
            if (item?.deviceBean?.online == "1") {
                holder.setGone(R.id.iv_offline,false)
                holder.setGone(R.id.tv_offline,false)
            }else {
                holder.setGone(R.id.iv_offline,true)
                holder.setGone(R.id.tv_offline,true)
                var offlineStr = mContext.getString(R.string.offline)
                holder.setText(R.id.tv_offline,offlineStr)

                val tv_subtitle = holder.getView<TextView>(R.id.tv_device_subtitle)
                // Adds a separator only when the subtitle shows text beside it. State "01" or "02"
                // yields "<offline text> | ", while "00" clears the subtitle and leaves the plain
                // offline text.
                if (tv_subtitle.visibility==View.VISIBLE && tv_subtitle.text.length > 0 && offlineStr.isNotEmpty()) {
                    offlineStr += " | "
                    holder.setText(R.id.tv_offline,offlineStr)
                }
            }


            //跑马灯
            val tvSubTitle = holder.getView<TextView>(R.id.tv_device_subtitle)
            // A TextView scrolls its marquee only while selected or focused, so selection is set
            // on every bind.
            tvSubTitle.setSelected(true)

        }catch (e : Exception) {
            e.printStackTrace()
            KLog.e("DemoApp",e.message)
        }
    }
}
