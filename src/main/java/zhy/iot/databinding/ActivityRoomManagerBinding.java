/*
 * Binds a screen with a Button, a plain View, a RecyclerView and a title view. bind looks up four
 * children in order and throws with the resource name of the first absent id. Otherwise it wraps
 * the title and calls the constructor, which also fills the extra RecyclerView fields from
 * recyclerView.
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
 * View binding for activity_room_manager.xml: btAddRoom, normalModeView, recyclerView,
 * commonTitle. c is the same view as recyclerView. rv is the same view as recyclerView.
 */
public final class ActivityRoomManagerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btAddRoom;

    /**
     * Not a constructor parameter; it is assigned from recyclerView, so it cannot refer to a
     * different view.
     */
    @NonNull
    public final RecyclerView c;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final View normalModeView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView rv;

    /**
     * Takes five arguments with commonTitle last; c and rv are derived from recyclerView rather
     * than passed in.
     */
    public ActivityRoomManagerBinding(@NonNull LinearLayout rootView, @NonNull Button btAddRoom, @NonNull View normalModeView, @NonNull RecyclerView recyclerView, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.btAddRoom = btAddRoom;
        this.normalModeView = normalModeView;
        this.recyclerView = recyclerView;
        this.commonTitle = commonTitle;
        this.c = recyclerView;
        this.rv = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityRoomManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityRoomManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false because with true the inflater returns parent, not the layout
        // root, and bind would search from parent; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_room_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRoomManagerBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.bt_add_room;
            Button btAddRoom = ViewBindings.findChildViewById(rootView, id);
            if (btAddRoom == null) {
                break missingId;
            }
            id = R.id.normal_mode_view;
            // Looked up as a plain View, so any view class with this id passes and only its
            // presence is checked.
            View normalModeView = ViewBindings.findChildViewById(rootView, id);
            if (normalModeView == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            // Throws ClassCastException if the layout root is not a LinearLayout, after all four
            // lookups have passed.
            return new ActivityRoomManagerBinding((LinearLayout) rootView, btAddRoom, normalModeView, recyclerView, commonTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
