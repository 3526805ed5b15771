package app.ui.listener

import com.chad.library.adapter.base.entity.MultiItemEntity
import zhy.iot.bean.ImMessageBean

/**
 * One row of the care chat: the type picks the layout (TYPE_ONE sent by me, TYPE_TWO received,
 * TYPE_THREE a system message; TYPE_SELF, TYPE_OTHER and TYPE_SYSTEM
 * are the same three under the names that the chat screen uses), and showTime whether the row shows its time.
 */
class ChatMessageItem(val type: Int, val bean: ImMessageBean) : MultiItemEntity {
    var showTime = true

    override fun getItemType(): Int = type

    companion object {
        const val TYPE_ONE = 1
        const val TYPE_TWO = 2
        const val TYPE_THREE = 3
        const val TYPE_SELF = TYPE_ONE
        const val TYPE_OTHER = TYPE_TWO
        const val TYPE_SYSTEM = TYPE_THREE
    }
}
