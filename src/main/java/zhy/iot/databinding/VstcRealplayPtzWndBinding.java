/*
 * View binding for the pan-tilt window layout: inflate builds the tree, and bind looks up six
 * required children by id in a fixed order before wrapping them with the root in one holder of
 * final references. A missing child stops binding with a NullPointerException that names its
 * resource; a root or child of the wrong type fails with ClassCastException.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for vstc_realplay_ptz_wnd.xml, the camera pan-tilt window: the control row and its
 * close, up, down, left and right keys.
 */
public final class VstcRealplayPtzWndBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * After rootView the fields are in alphabetical order, while the constructor and bind use
     * layout order: control row, close, top, bottom, left, right.
     */
    @NonNull
    public final ImageButton ptzBottomBtn;

    @NonNull
    public final ImageButton ptzCloseBtn;

    @NonNull
    public final LinearLayout ptzControlLy;

    @NonNull
    public final ImageButton ptzLeftBtn;

    @NonNull
    public final ImageButton ptzRightBtn;

    @NonNull
    public final ImageButton ptzTopBtn;

    /**
     * Arguments are stored as given without null checks; bind calls this only after every lookup
     * succeeds.
     */
    public VstcRealplayPtzWndBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ptzControlLy, @NonNull ImageButton ptzCloseBtn, @NonNull ImageButton ptzTopBtn, @NonNull ImageButton ptzBottomBtn, @NonNull ImageButton ptzLeftBtn, @NonNull ImageButton ptzRightBtn) {
        this.rootView = rootView;
        this.ptzControlLy = ptzControlLy;
        this.ptzCloseBtn = ptzCloseBtn;
        this.ptzTopBtn = ptzTopBtn;
        this.ptzBottomBtn = ptzBottomBtn;
        this.ptzLeftBtn = ptzLeftBtn;
        this.ptzRightBtn = ptzRightBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static VstcRealplayPtzWndBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflate: no layout params from a parent and no attachment.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static VstcRealplayPtzWndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes inflate return the layout root, which bind needs;
        // attaching afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.vstc_realplay_ptz_wnd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VstcRealplayPtzWndBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            // A break skips the return below and lands on the error path.
            id = R.id.ptz_control_ly;
            // A view that is not a LinearLayout under this id throws ClassCastException here
            // instead of NullPointerException.
            LinearLayout ptzControlLy = ViewBindings.findChildViewById(rootView, id);
            if (ptzControlLy == null) {
                break missingId;
            }
            id = R.id.ptz_close_btn;
            ImageButton ptzCloseBtn = ViewBindings.findChildViewById(rootView, id);
            if (ptzCloseBtn == null) {
                break missingId;
            }
            id = R.id.ptz_top_btn;
            ImageButton ptzTopBtn = ViewBindings.findChildViewById(rootView, id);
            if (ptzTopBtn == null) {
                break missingId;
            }
            id = R.id.ptz_bottom_btn;
            ImageButton ptzBottomBtn = ViewBindings.findChildViewById(rootView, id);
            if (ptzBottomBtn == null) {
                break missingId;
            }
            id = R.id.ptz_left_btn;
            ImageButton ptzLeftBtn = ViewBindings.findChildViewById(rootView, id);
            if (ptzLeftBtn == null) {
                break missingId;
            }
            id = R.id.ptz_right_btn;
            ImageButton ptzRightBtn = ViewBindings.findChildViewById(rootView, id);
            if (ptzRightBtn == null) {
                break missingId;
            }
            // All six were found: the root is cast to LinearLayout and the holder is built.
            return new VstcRealplayPtzWndBinding((LinearLayout) rootView, ptzControlLy, ptzCloseBtn, ptzTopBtn, ptzBottomBtn, ptzLeftBtn, ptzRightBtn);
        }
        // For example, a missing ptz_left_btn gives a message ending in that id's full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
