package app.iot.activity

import android.view.View
import com.utils.DoubleClickChecker

/**
 * A click listener that passes a click on to onClicks unless it follows the last one within a
 * second (DoubleClickChecker.isFastDoubleClick).
 */
abstract class ClickProxy : View.OnClickListener {
    abstract fun onClicks(view: View)

    override fun onClick(v: View) {
        if (!DoubleClickChecker.isFastDoubleClick()) {
            onClicks(v)
        }
    }
}
