package app.iot.activity

import android.view.View

/**
 * The clear button of IrControlAddEditActivity (action 0): empties the remote's name field.
 */
class BackgroundClickListener(private val activity: IrControlAddEditActivity, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (action == 0) activity.binding.etName.setText("")
    }
}
