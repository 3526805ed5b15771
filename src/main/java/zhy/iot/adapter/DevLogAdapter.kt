/*
 * Binds a flat list of DevLogBean rows to one layout, item_device_log. Each row is either a date
 * header (isTimeTitle) or a log entry, and the code switches between them by hiding one container
 * and showing the other. Header rows show the day and the weekday. Entry rows show the time, the
 * message, an optional rounded picture that opens showPicDialog, a delete button passed to the
 * adapter's child-click listener, connector views driven by isTop and isBottom, and a type label
 * chosen from ctrl_type. Both kinds take addtime as seconds and turn it into milliseconds by
 * appending "000".
 */
package zhy.iot.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.utils.DateUtils
import com.view.CommonPicDialog
import java.time.DayOfWeek
import java.time.LocalDate
import zhy.iot.R
import zhy.iot.bean.DevLogBean
import zhy.iot.bean.DeviceFactory
import zhy.iot.bean.PicBean

class DevLogAdapter : BaseQuickAdapter<DevLogBean, BaseViewHolder>(R.layout.item_device_log) {
    override fun convert(holder: BaseViewHolder, item: DevLogBean) {
        // Appending three zeros multiplies the seconds by 1000 as text, so "12" becomes "12000". A
        // non-numeric addtime makes the later toLong calls throw.
        val millis = item.addtime + "000"
        // Rows are recycled, so each branch sets the visibility of every container it touches.
        // Otherwise a header could keep an entry's views, or the other way round.
        if (item.isTimeTitle) {
            holder.setGone(R.id.rl_time, true)
            holder.setGone(R.id.rl_log, false)
            holder.setGone(R.id.iv_pic, false)
            holder.setGone(R.id.v_bottom, false)
            val time = DateUtils.format(millis.toLong(), "yyyy-MM-dd")
            holder.setText(R.id.tv_time_day, time)
            // LocalDate.parse reads ISO yyyy-MM-dd by default, which is the pattern passed to
            // format above. Changing that pattern breaks this parse.
            val date = LocalDate.parse(time)
            // The when covers all seven DayOfWeek values, so tv_time_week is always set for header
            // rows.
            when (date.dayOfWeek) {
                DayOfWeek.SUNDAY -> {
                    holder.setText(R.id.tv_time_week, mContext.getString(R.string.week__sunday))
                }
                DayOfWeek.MONDAY -> {
                    holder.setText(R.id.tv_time_week, mContext.getString(R.string.week__one))
                }
                DayOfWeek.TUESDAY -> {
                    holder.setText(R.id.tv_time_week, mContext.getString(R.string.week__two))
                }
                DayOfWeek.WEDNESDAY -> {
                    holder.setText(R.id.tv_time_week, mContext.getString(R.string.week__three))
                }
                DayOfWeek.THURSDAY -> {
                    holder.setText(R.id.tv_time_week, mContext.getString(R.string.week__four))
                }
                DayOfWeek.FRIDAY -> {
                    holder.setText(R.id.tv_time_week, mContext.getString(R.string.week__five))
                }
                DayOfWeek.SATURDAY -> {
                    holder.setText(R.id.tv_time_week, mContext.getString(R.string.week__six))
                }
            }
        } else {
            holder.setGone(R.id.rl_time, false)
            holder.setGone(R.id.rl_log, true)
            // The picture is hidden first and shown again only when pic is non-blank. This clears
            // a thumbnail left by a recycled row.
            holder.setGone(R.id.iv_pic, false)
            // setVisible makes the view invisible, not gone, so the top connector keeps its space
            // on the first entry.
            holder.setVisible(R.id.iv_top, !item.isTop)
            // The bottom view is shown only when isBottom is true and is removed from layout
            // otherwise.
            holder.setGone(R.id.v_bottom, item.isBottom)
            // Taps on iv_del reach the adapter's OnItemChildClickListener rather than being
            // handled here.
            holder.addOnClickListener(R.id.iv_del)
            holder.setText(R.id.tv_time, DateUtils.format(millis.toLong(), "HH:mm:ss"))
            holder.setText(R.id.tv_msg, item.msg)
            if (!item.pic.isNullOrBlank()) {
                holder.setGone(R.id.iv_pic, true)
                val iv2 = holder.getView<ImageView>(R.id.iv_pic)
                // RoundedCorners(90) uses the same radius that showPicDialog sets on the dialog,
                // so the thumbnail and the enlarged view look alike.
                Glide.with(iv2).load(item.pic)
                    .transform(RoundedCorners(90))
                    .into(iv2)
                holder.getView<ImageView>(R.id.iv_pic).setOnClickListener {
                    showPicDialog(this, item)
                }
            }
            // The null branch and the else branch both ask DeviceFactory for a device and give the
            // same result. Codes listed explicitly map to fixed string resources instead.
            when (item.ctrl_type) {
                null -> {
                    val dt = DeviceFactory.getDevice(item.ctrl_type)
                    // A device whose type is "00" gets a blank label instead of a name.
                    if (dt.type != "00") {
                        holder.setText(R.id.tv_type, dt.getName(mContext))
                    } else {
                        holder.setText(R.id.tv_type, "")
                    }
                }
                "CA" -> {
                    holder.setText(R.id.tv_type, mContext.getString(R.string.third_party_type_CA))
                }
                "CB" -> {
                    holder.setText(R.id.tv_type, mContext.getString(R.string.third_party_type_CB))
                }
                "CC" -> {
                    holder.setText(R.id.tv_type, mContext.getString(R.string.third_party_type_CC))
                }
                "CD" -> {
                    holder.setText(R.id.tv_type, mContext.getString(R.string.third_party_type_CD))
                }
                "CE" -> {
                    holder.setText(R.id.tv_type, mContext.getString(R.string.third_party_type_CE))
                }
                "CF" -> {
                    holder.setText(R.id.tv_type, mContext.getString(R.string.third_party_type_CF))
                }
                "E6" -> {
                    holder.setText(R.id.tv_type, mContext.getString(R.string.third_party_type_E6))
                }
                "E7" -> {
                    holder.setText(R.id.tv_type, mContext.getString(R.string.third_party_type_E7))
                }
                "E8" -> {
                    holder.setText(R.id.tv_type, mContext.getString(R.string.third_party_type_E8))
                }
                "E9" -> {
                    holder.setText(R.id.tv_type, mContext.getString(R.string.third_party_type_E9))
                }
                "EA" -> {
                    holder.setText(R.id.tv_type, mContext.getString(R.string.third_party_type_EA))
                }
                "EB" -> {
                    holder.setText(R.id.tv_type, mContext.getString(R.string.third_party_type_EB))
                }
                "EC" -> {
                    holder.setText(R.id.tv_type, mContext.getString(R.string.third_party_type_EC))
                }
                "ED" -> {
                    holder.setText(R.id.tv_type, mContext.getString(R.string.third_party_type_ED))
                }
                "EE" -> {
                    holder.setText(R.id.tv_type, mContext.getString(R.string.third_party_type_EE))
                }
                "EF" -> {
                    holder.setText(R.id.tv_type, mContext.getString(R.string.third_party_type_EF))
                }
                "F2" -> {
                    holder.setText(R.id.tv_type, mContext.getString(R.string.third_party_type_F2))
                }
                "F3" -> {
                    holder.setText(R.id.tv_type, mContext.getString(R.string.third_party_type_F3))
                }
                "F4" -> {
                    holder.setText(R.id.tv_type, mContext.getString(R.string.third_party_type_F4))
                }
                "F5" -> {
                    holder.setText(R.id.tv_type, mContext.getString(R.string.third_party_type_F5))
                }
                "F6" -> {
                    holder.setText(R.id.tv_type, mContext.getString(R.string.third_party_type_F6))
                }
                "F7" -> {
                    holder.setText(R.id.tv_type, mContext.getString(R.string.third_party_type_F7))
                }
                "F8" -> {
                    holder.setText(R.id.tv_type, mContext.getString(R.string.third_party_type_F8))
                }
                "F9" -> {
                    holder.setText(R.id.tv_type, mContext.getString(R.string.third_party_type_F9))
                }
                "FA" -> {
                    holder.setText(R.id.tv_type, mContext.getString(R.string.third_party_type_FA))
                }
                "FB" -> {
                    holder.setText(R.id.tv_type, mContext.getString(R.string.third_party_type_FB))
                }
                "FC" -> {
                    holder.setText(R.id.tv_type, mContext.getString(R.string.third_party_type_FC))
                }
                "FD" -> {
                    holder.setText(R.id.tv_type, mContext.getString(R.string.third_party_type_FD))
                }
                "FE" -> {
                    holder.setText(R.id.tv_type, mContext.getString(R.string.third_party_type_FE))
                }
                "60",
                "70",
                "80",
                "90" -> {
                    holder.setText(R.id.tv_type, "")
                }
                else -> {
                    val dt = DeviceFactory.getDevice(item.ctrl_type)
                    if (dt.type != "00") {
                        holder.setText(R.id.tv_type, dt.getName(mContext))
                    } else {
                        holder.setText(R.id.tv_type, "")
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun showPicDialog(adapter: DevLogAdapter, item: DevLogBean) {
            val dialog = CommonPicDialog(adapter.mContext)
            val bean = PicBean(item.pic)
            // The dialog takes a list, so the one picture is wrapped in a new ArrayList.
            dialog.pics = ArrayList<PicBean>().apply { add(bean) }
            dialog.cornerRadius = 90
            dialog.useOverrideSize = true
            dialog.show()
        }
    }
}
