/*
 * Pairs an alert bean with a view type, so a multi-type list adapter can choose a layout for each
 * row.
 */
package app.ui.listener

import com.chad.library.adapter.base.entity.MultiItemEntity
import zhy.iot.bean.ImAlertMessageBean

class AlertMessageItem(val type: Int, val bean: ImAlertMessageBean) : MultiItemEntity {
    override fun getItemType(): Int = type

    companion object {
        const val TYPE_ONE = 1
        const val TYPE_TWO = 2
        const val TYPE_THREE = 3
    }
}
