/*
 * Inflates or wraps the add-room layout and resolves a room-name EditText, a background ImageView
 * and its RelativeLayout, a RecyclerView and the black title bar into final fields. bind performs
 * six lookups in order, two of them under the same id, and wraps the title view in a nested
 * binding. It throws a NullPointerException naming the first id not found.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_add_room.xml: edRoomName, etRoomName, ivRoomBg, rlRoomBg, rv,
 * commonTitle. etRoomName is the same view as edRoomName.
 */
public final class ActivityAddRoomBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final EditText edRoomName;

    @NonNull
    public final EditText etRoomName;

    @NonNull
    public final ImageView ivRoomBg;

    @NonNull
    public final RelativeLayout rlRoomBg;

    @NonNull
    public final RecyclerView rv;

    /**
     * Here etRoomName is a real parameter, not an alias filled inside the constructor as in the
     * other bindings. bind passes the same object for both names, but a direct caller could pass
     * two different EditTexts.
     */
    public ActivityAddRoomBinding(@NonNull LinearLayout rootView, @NonNull EditText edRoomName, @NonNull EditText etRoomName, @NonNull ImageView ivRoomBg, @NonNull RelativeLayout rlRoomBg, @NonNull RecyclerView rv, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.edRoomName = edRoomName;
        this.etRoomName = etRoomName;
        this.ivRoomBg = ivRoomBg;
        this.rlRoomBg = rlRoomBg;
        this.rv = rv;
        this.commonTitle = commonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityAddRoomBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: no parent layout params are applied, and the root is left
        // unattached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityAddRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_add_room, parent, false);
        if (attachToParent) {
            // Needs a non-null parent, because it runs whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddRoomBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // The order ed_room_name, ed_room_name again, iv_room_bg, rl_room_bg, rv, common_title
        // decides the reported name. For example, with both iv_room_bg and rv missing, iv_room_bg
        // is named.
        missingId: {
            id = R.id.ed_room_name;
            EditText edRoomName = ViewBindings.findChildViewById(rootView, id);
            if (edRoomName == null) {
                break missingId;
            }
            // Searches for ed_room_name a second time instead of reusing the earlier result. This
            // null check passes whenever the first one did, and etRoomName receives the same
            // EditText as edRoomName.
            id = R.id.ed_room_name;
            EditText etRoomName = ViewBindings.findChildViewById(rootView, id);
            if (etRoomName == null) {
                break missingId;
            }
            id = R.id.iv_room_bg;
            ImageView ivRoomBg = ViewBindings.findChildViewById(rootView, id);
            if (ivRoomBg == null) {
                break missingId;
            }
            id = R.id.rl_room_bg;
            RelativeLayout rlRoomBg = ViewBindings.findChildViewById(rootView, id);
            if (rlRoomBg == null) {
                break missingId;
            }
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            // Reached only after all six lookups succeed. The cast requires the root passed to
            // bind to be a LinearLayout.
            return new ActivityAddRoomBinding((LinearLayout) rootView, edRoomName, etRoomName, ivRoomBg, rlRoomBg, rv, commonTitle);
        }
        // Turns the numeric id into its full resource name, so the message identifies which of the
        // six views is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
