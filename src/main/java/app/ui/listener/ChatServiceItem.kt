package app.ui.listener

import com.chad.library.adapter.base.entity.MultiItemEntity
import zhy.iot.bean.ServiceMessageBean

/**
 * One row of the care service messages: the type picks the layout (TYPE_ONE sent by me, TYPE_TWO
 * received, TYPE_THREE a system message), and showTime whether the row shows its time.
 */
class ChatServiceItem(val type: Int, val bean: ServiceMessageBean) : MultiItemEntity {
    var showTime = true

    override fun getItemType(): Int = type

    companion object {
        const val TYPE_ONE = 1
        const val TYPE_TWO = 2
        const val TYPE_THREE = 3
    }
}
