/*
 * Binds rows of control buttons in a list, picking one of four layouts by item type and showing
 * one to four buttons per row. The init block maps each type to its layout, and the base adapter
 * uses that mapping to inflate rows. convert then fills in the button labels and registers the
 * buttons for child clicks, so the adapter's item child click listener learns which button in
 * which row was pressed.
 */
package zhy.iot.adapter

import app.ui.listener.ControlButtonItem
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import zhy.iot.R

class ControlButtonAdapter :
    BaseMultiItemQuickAdapter<ControlButtonItem, BaseViewHolder>(null) {
    /**
     * The layout for TYPE_n must contain bt_1 up to bt_n, because convert sets text on and
     * registers exactly those ids for that type.
     */
    init {
        addItemType(ControlButtonItem.TYPE_ONE, R.layout.item_control_one)
        addItemType(ControlButtonItem.TYPE_TWO, R.layout.item_control_two)
        addItemType(ControlButtonItem.TYPE_THREE, R.layout.item_control_three)
        addItemType(ControlButtonItem.TYPE_FOUR, R.layout.item_control_four)
    }

    /**
     * Buttons are read by fixed index, so a TYPE_n item needs at least n entries in buttons. A
     * label is replaced only when its entry is non-null and its name is not blank; otherwise the
     * button keeps the text it already has. For example, a TYPE_TWO item whose second entry has
     * the name " " shows its first name on bt_1 and leaves bt_2 unchanged.
     */
    override fun convert(helper: BaseViewHolder, item: ControlButtonItem) {
        val buttons = item.buttons
        when (item.type) {
            ControlButtonItem.TYPE_ONE -> {
                //长度不为0时，判断控制按钮名字不为空，则重新赋予新名字
                if (buttons[0] != null) if (buttons[0]?.name != null && !buttons[0]?.name.isNullOrBlank()) {
                    helper.setText(R.id.bt_1, buttons[0]?.name)
                }
                //长度为0，则采用默认的名字
                helper.addOnClickListener(R.id.bt_1)
            }
            ControlButtonItem.TYPE_TWO -> {
                if (buttons[0] != null) if (buttons[0]?.name != null && !buttons[0]?.name.isNullOrBlank()) {
                    helper.setText(R.id.bt_1, buttons[0]?.name)
                }
                if (buttons[1] != null) if (buttons[1]?.name != null && !buttons[1]?.name.isNullOrBlank()) {
                    helper.setText(R.id.bt_2, buttons[1]?.name)
                }
                helper.addOnClickListener(R.id.bt_1)
                helper.addOnClickListener(R.id.bt_2)
            }
            ControlButtonItem.TYPE_THREE -> {
                if (buttons[0] != null) if (buttons[0]?.name != null && !buttons[0]?.name.isNullOrBlank()) {
                    helper.setText(R.id.bt_1, buttons[0]?.name)
                }
                if (buttons[1] != null) if (buttons[1]?.name != null && !buttons[1]?.name.isNullOrBlank()) {
                    helper.setText(R.id.bt_2, buttons[1]?.name)

                }
                if (buttons[2] != null) if (buttons[2]?.name != null && !buttons[2]?.name.isNullOrBlank()) {

                    helper.setText(R.id.bt_3, buttons[2]?.name)
                }
                helper.addOnClickListener(R.id.bt_1)
                helper.addOnClickListener(R.id.bt_2)
                helper.addOnClickListener(R.id.bt_3)
            }
            ControlButtonItem.TYPE_FOUR -> {
                if (buttons[0] != null) if (buttons[0]?.name != null && !buttons[0]?.name.isNullOrBlank()) {
                    helper.setText(R.id.bt_1, buttons[0]?.name)
                }
                if (buttons[1] != null) if (buttons[1]?.name != null && !buttons[1]?.name.isNullOrBlank()) {
                    helper.setText(R.id.bt_2, buttons[1]?.name)
                }
                if (buttons[2] != null) if (buttons[2]?.name != null && !buttons[2]?.name.isNullOrBlank()) {

                    helper.setText(R.id.bt_3, buttons[2]?.name)
                }
                if (buttons[3] != null) if (buttons[3]?.name != null && !buttons[3]?.name.isNullOrBlank()) {

                    helper.setText(R.id.bt_4, buttons[3]?.name)
                }
                helper.addOnClickListener(R.id.bt_1)
                helper.addOnClickListener(R.id.bt_2)
                helper.addOnClickListener(R.id.bt_3)
                helper.addOnClickListener(R.id.bt_4)
            }
            else -> {
            }
        }
    }
}
