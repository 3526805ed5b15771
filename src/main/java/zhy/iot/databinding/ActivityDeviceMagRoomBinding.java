/*
 * Gives typed access to the views of the activity_device_mag_room layout: a button, a RecyclerView
 * and an included title that gets its own binding. Callers either inflate the layout through an
 * inflate overload or pass an already inflated root to bind. Both paths end in bind, which looks
 * up each required id below the root and throws if any is absent. The resulting object holds final
 * references to the views as they were at bind time.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_device_mag_room.xml: btnBottom, rvChoose, commonTitle.
 */
public final class ActivityDeviceMagRoomBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnBottom;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final RecyclerView rvChoose;

    /**
     * Only bind calls this in the shown code. It stores the references as given and checks
     * nothing, so a direct caller must pass views taken from one inflated layout.
     */
    public ActivityDeviceMagRoomBinding(@NonNull LinearLayout rootView, @NonNull Button btnBottom, @NonNull RecyclerView rvChoose, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.btnBottom = btnBottom;
        this.rvChoose = rvChoose;
        this.commonTitle = commonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDeviceMagRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityDeviceMagRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToParent is false lets the inflater build layout params for
        // the root from parent, but leaves any adding to the next step.
        View root = inflater.inflate(R.layout.activity_device_mag_room, parent, false);
        if (attachToParent) {
            // parent is nullable in the signature but must be non-null when attachToParent is
            // true. inflate(inflater) passes null with false, so it never reaches this line.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceMagRoomBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.btn_bottom;
            Button btnBottom = ViewBindings.findChildViewById(rootView, id);
            if (btnBottom == null) {
                break missingId;
            }
            id = R.id.rv_choose;
            RecyclerView rvChoose = ViewBindings.findChildViewById(rootView, id);
            if (rvChoose == null) {
                break missingId;
            }
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            // The included title is found as a single view and handed to its own binding class, so
            // its inner views are reached through commonTitle rather than through fields here.
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            // The cast throws ClassCastException if the layout's root element is not a
            // LinearLayout.
            return new ActivityDeviceMagRoomBinding((LinearLayout) rootView, btnBottom, rvChoose, commonTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
