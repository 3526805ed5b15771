/*
 * Drives the custom control-panel editor from two inputs. A tap on a button slot in a row of the
 * list loads that slot's button, or a blank button if the slot is empty, into the activity's edit
 * state and opens the bottom sheet for editing. A choice in the options picker appends a new row
 * of one to four empty slots and reveals the bottom layout. The row's item type and slot index
 * carried by new beans tie an edited button back to its place in the list.
 */
package app.iot.activity

import android.view.View
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.chad.library.adapter.base.BaseQuickAdapter
import app.ui.listener.ControlButtonItem
import zhy.iot.R
import zhy.iot.bean.ControlButtonBean

class ControlDiyListener(private val activity: ControlDiyActivity) :
    BaseQuickAdapter.OnItemChildClickListener,
    OnOptionsSelectListener {
    /**
     * The view id picks the slot: bt_1 to bt_4 read buttons[0] to buttons[3] of the tapped row. A
     * row built with fewer slots than the tapped id's index would throw when indexed.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Focus goes to the name field before the bottom sheet opens, so the user can type the
        // button name at once.
        activity.mEditName.requestFocus()
        when (view.id) {
            R.id.bt_1 -> {
                val controlItem =
                    adapter.getItem(position) as ControlButtonItem
                val bean = controlItem.buttons[0]
                if (bean != null) {
                    activity.mEditName.setText(bean.name)
                    // Moves the cursor to the end of the existing name. A stored bean whose name
                    // is null makes the !! throw.
                    activity.mEditName.setSelection(bean.name?.length!!)
                    // selectedButton holds the same bean stored in the row, so later edits through
                    // it change the row's entry.
                    activity.selectedButton = bean
                } else {
                    // An empty slot gets a new bean made from the row position, the row type and
                    // the slot index, e.g. row 2, slot 0 gives ("2", itemType, "0", "", ""). The
                    // name field is cleared.
                    activity.mEditName.setText("")
                    activity.selectedButton =
                        ControlButtonBean(position.toString(), controlItem.itemType.toString(), "0", "", "")
                }
            }

            R.id.bt_2 -> {
                val controlItem =
                    adapter.getItem(position) as ControlButtonItem
                val bean = controlItem.buttons[1]
                if (bean != null) {
                    activity.mEditName.setText(bean.name)
                    activity.mEditName.setSelection(bean.name?.length!!)
                    activity.selectedButton = bean
                } else {
                    activity.mEditName.setText("")
                    // Empty second slot: row 3 gives ("3", itemType, "1", "", ""), so the slot
                    // index in the new bean is one less than the button number.
                    activity.selectedButton =
                        ControlButtonBean(position.toString(), controlItem.itemType.toString(), "1", "", "")
                }
            }

            R.id.bt_3 -> {
                val controlItem =
                    adapter.getItem(position) as ControlButtonItem
                val bean = controlItem.buttons[2]
                if (bean != null) {
                    activity.mEditName.setText(bean.name)
                    activity.mEditName.setSelection(bean.name?.length!!)
                    activity.selectedButton = bean
                } else {
                    activity.mEditName.setText("")
                    activity.selectedButton =
                        ControlButtonBean(position.toString(), controlItem.itemType.toString(), "2", "", "")
                }
            }

            R.id.bt_4 -> {
                val controlItem =
                    adapter.getItem(position) as ControlButtonItem
                val bean = controlItem.buttons[3]
                if (bean != null) {
                    activity.mEditName.setText(bean.name)
                    activity.mEditName.setSelection(bean.name?.length!!)
                    activity.selectedButton = bean
                } else {
                    activity.mEditName.setText("")
                    activity.selectedButton =
                        ControlButtonBean(position.toString(), controlItem.itemType.toString(), "3", "", "")
                }
            }
        }
        // The sheet opens for every child click, including ids outside bt_1 to bt_4, which leave
        // selectedButton as it was.
        activity.mBottomSheetDialog.show()
    }

    /**
     * Only the first picker column is used. Option n adds a row whose slot array holds n + 1
     * nulls, e.g. option 2 adds a THREE_BUTTONS row with three empty slots. Any other option adds
     * nothing but still refreshes the list and shows the bottom layout.
     */
    override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
        when (options1) {
            0 -> {
                activity.buttonAdapter.addData(
                    ControlButtonItem(
                        ControlButtonItem.ONE_BUTTON,
                        arrayOfNulls(1)
                    )
                )
            }

            1 -> {
                activity.buttonAdapter.addData(
                    ControlButtonItem(
                        ControlButtonItem.TWO_BUTTONS,
                        arrayOfNulls(2)
                    )
                )
            }

            2 -> {
                activity.buttonAdapter.addData(
                    ControlButtonItem(
                        ControlButtonItem.THREE_BUTTONS,
                        arrayOfNulls(3)
                    )
                )
            }

            3 -> {
                activity.buttonAdapter.addData(
                    ControlButtonItem(
                        ControlButtonItem.FOUR_BUTTONS,
                        arrayOfNulls(4)
                    )
                )
            }
        }
        // The full-list refresh runs after addData so all rows rebind, not just the appended one.
        activity.buttonAdapter.notifyDataSetChanged()
        activity.binding.bottomLayout.visibility =
            View.VISIBLE
    }
}
