/*
 * Gives typed access to the views of the activity_edit_room layout: a button, an image, a list,
 * two relative layouts, four text views and the included title bar. inflate inflates the layout,
 * optionally adds it to a parent, then defers to bind, which does all the checking. bind fetches
 * the ten required ids in a fixed order and throws a NullPointerException naming the first one
 * absent. Only when all are present does it wrap the title view and build the binding, whose
 * constructor also points rv at the recyclerView argument.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_edit_room.xml: btAddDevice, ivRoomBg, recyclerView, rlRoomBg, rlRoomName,
 * tvConfig and 4 more views. rv is the same view as recyclerView.
 */
public final class ActivityEditRoomBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btAddDevice;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final ImageView ivRoomBg;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlRoomBg;

    @NonNull
    public final RelativeLayout rlRoomName;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvConfig;

    @NonNull
    public final TextView tvDeviceCount;

    @NonNull
    public final TextView tvMag;

    @NonNull
    public final TextView tvRoomName;

    /**
     * Takes eleven arguments but fills twelve fields, since rv is set from recyclerView rather
     * than passed in.
     */
    public ActivityEditRoomBinding(@NonNull LinearLayout rootView, @NonNull Button btAddDevice, @NonNull ImageView ivRoomBg, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlRoomBg, @NonNull RelativeLayout rlRoomName, @NonNull TextView tvConfig, @NonNull TextView tvDeviceCount, @NonNull TextView tvMag, @NonNull TextView tvRoomName, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.btAddDevice = btAddDevice;
        this.ivRoomBg = ivRoomBg;
        this.recyclerView = recyclerView;
        this.rlRoomBg = rlRoomBg;
        this.rlRoomName = rlRoomName;
        this.tvConfig = tvConfig;
        this.tvDeviceCount = tvDeviceCount;
        this.tvMag = tvMag;
        this.tvRoomName = tvRoomName;
        this.commonTitle = commonTitle;
        // Set from the argument, not from a second lookup, so rv and recyclerView can never differ
        // for a given binding.
        this.rv = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityEditRoomBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, giving a detached root with no container layout
        // params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityEditRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so inflate returns the inflated root instead of the parent;
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_edit_room, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditRoomBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            // Lookups run in declaration order; if both tv_mag and tv_room_name were absent, the
            // break happens at tv_mag, so the message names only tv_mag.
            id = R.id.bt_add_device;
            Button btAddDevice = ViewBindings.findChildViewById(rootView, id);
            if (btAddDevice == null) {
                break missingId;
            }
            id = R.id.iv_room_bg;
            ImageView ivRoomBg = ViewBindings.findChildViewById(rootView, id);
            if (ivRoomBg == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.rl_room_bg;
            RelativeLayout rlRoomBg = ViewBindings.findChildViewById(rootView, id);
            if (rlRoomBg == null) {
                break missingId;
            }
            id = R.id.rl_room_name;
            RelativeLayout rlRoomName = ViewBindings.findChildViewById(rootView, id);
            if (rlRoomName == null) {
                break missingId;
            }
            id = R.id.tv_config;
            TextView tvConfig = ViewBindings.findChildViewById(rootView, id);
            if (tvConfig == null) {
                break missingId;
            }
            id = R.id.tv_device_count;
            TextView tvDeviceCount = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceCount == null) {
                break missingId;
            }
            id = R.id.tv_mag;
            TextView tvMag = ViewBindings.findChildViewById(rootView, id);
            if (tvMag == null) {
                break missingId;
            }
            id = R.id.tv_room_name;
            TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomName == null) {
                break missingId;
            }
            id = R.id.common_title;
            // common_title is first fetched as a plain View so that a missing include is reported
            // by this method with its own id before it is wrapped.
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityEditRoomBinding((LinearLayout) rootView, btAddDevice, ivRoomBg, recyclerView, rlRoomBg, rlRoomName, tvConfig, tvDeviceCount, tvMag, tvRoomName, commonTitle);
        }
        // Only a break reaches here; id names the failed lookup, formatted by getResourceName as
        // package:type/name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
