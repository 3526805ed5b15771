package popup

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * The drop-down window of the home page's family and room lists: built on a context it wraps its
 * content until a height is set; built on a view it takes the size given.
 */
class CustomPopupWindow : PopupWindow {

    constructor(context: Context) : super(context) {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    constructor(contentView: View, width: Int, height: Int) : super(contentView, width, height)
}
