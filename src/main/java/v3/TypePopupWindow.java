package v3;

import android.view.View;
import android.widget.PopupWindow;

/**
 * The drop-down that lists the device types of the device search screen.
 */
public final class TypePopupWindow extends PopupWindow {
    public TypePopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }
}
