package app.ui.listener

import com.chad.library.adapter.base.entity.MultiItemEntity
import zhy.iot.bean.ControlButtonBean

/**
 * One row of a custom (DIY) remote: the type is the row's count of buttons (1 to 4) and picks its
 * layout, and buttons holds that many slots, null where no button is set yet.
 */
class ControlButtonItem(val type: Int, val buttons: Array<ControlButtonBean?>) : MultiItemEntity {

    override fun getItemType(): Int = type

    companion object {
        const val TYPE_ONE = 1
        const val TYPE_TWO = 2
        const val TYPE_THREE = 3
        const val TYPE_FOUR = 4
        const val ONE_BUTTON = TYPE_ONE
        const val TWO_BUTTONS = TYPE_TWO
        const val THREE_BUTTONS = TYPE_THREE
        const val FOUR_BUTTONS = TYPE_FOUR
    }
}
