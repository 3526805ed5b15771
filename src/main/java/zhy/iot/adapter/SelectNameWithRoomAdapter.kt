/*
 * Sectioned list of SelectName entries. Header rows use the title layout and show a room name;
 * content rows use the name layout and show the item's name.
 */
package zhy.iot.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.SectionEntity
import zhy.iot.R

class SelectNameWithRoomAdapter :
    BaseSectionQuickAdapter<SectionEntity<*>, BaseViewHolder>(
        R.layout.item_select_name,
        R.layout.item_select_name_title,
        null
    ) {
    override fun convert(holder: BaseViewHolder, item: SectionEntity<*>) {
        item as SelectName
        // t is the content string, trimmed at the first "#" in the same way as SelectNameAdapter:
        // "Fan#3" shows "Fan".
        holder.getView<TextView>(R.id.tv_name).text = item.t.split("#")[0]
        holder.getView<TextView>(R.id.tv_name).isSelected = true
    }

    override fun convertHead(helper: BaseViewHolder, item: SectionEntity<*>) {
        item as SelectName
        // A null or empty header falls back to the localized default_room string instead of
        // showing a blank title.
        if (item.header.isNullOrEmpty()) {
            helper.getView<TextView>(R.id.tv_name_title)
                .text = mContext.getString(R.string.default_room)
        } else {
            helper.getView<TextView>(R.id.tv_name_title)
                .text = item.header
        }
    }
}
