/*
 * Binds family entries into selection-list rows. BaseQuickAdapter calls convert once for each
 * bound row, and convert sets the title, text colour, icon, message badge and identity label from
 * one FamilyBean. A row whose id is "-1" gets a fixed look. Every other row compares its id with
 * BaseApplication.appKey and reads has_message.
 */
package zhy.iot.adapter

import android.widget.TextView
import app.listener2.Colors
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import zhy.iot.R
import zhy.iot.base.BaseApplication
import zhy.iot.bean.FamilyBean

class HomeFamilySelectAdapter :
    BaseQuickAdapter<FamilyBean, BaseViewHolder>(R.layout.item_home_selcet_family) {
    override fun convert(helper: BaseViewHolder, item: FamilyBean) {
        val bean = item
        // When from_link is 1, the title is formatted through the R.string.link template; any
        // other value shows the title as it is.
        if (bean.from_link==1) {
            helper.setText(R.id.tv_family, mContext.getString(R.string.link,bean.title))
        } else {
            helper.setText(R.id.tv_family, bean.title)
        }
        helper.getView<TextView>(R.id.tv_family).isSelected = true
        // Rows are recycled, so each branch sets both the colour and the visibility of every view
        // it touches. In this library, setGone(id, true) shows a view and setGone(id, false) hides
        // it.
        if (bean.id == "-1") {
            helper.setTextColor(R.id.tv_family, Colors.NEAR_BLACK)
            helper.setImageResource(R.id.iv_icon, R.drawable.ic_manager_home)
            helper.setGone(R.id.iv_icon, true)
            helper.setGone(R.id.tv_msg, false)
        } else {
            helper.setTextColor(R.id.tv_family, Colors.DARK_GRAY)
            if (bean.id == BaseApplication.appKey) {
                helper.setImageResource(R.id.iv_icon, R.drawable.ic_is_family)
                helper.setGone(R.id.iv_icon, true)
            } else {
                helper.setGone(R.id.iv_icon, false)
            }
            if (bean.has_message > 0) {
                helper.setGone(R.id.tv_msg, true)
            } else {
                helper.setGone(R.id.tv_msg, false)
            }
        }
        // tv_identity is shown only when status is "2".
        helper.setGone(R.id.tv_identity, bean.status == "2")
    }
}
