/*
 * Binds a screen holding two Button fields, a LinearLayout, a RecyclerView, a TextView and a title
 * view. bind runs six lookups in order and throws with the resource name of the first absent id.
 * btSubmit and btnConfirm are both looked up by bt_submit, so five distinct ids must exist. Once
 * all are found, the title is wrapped in its own binding and the constructor stores the views in
 * final fields.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_room_add_device.xml: btSubmit, btnConfirm, llBottom, rv, tvSelectTip,
 * commonTitle. btnConfirm is the same view as btSubmit.
 */
public final class ActivityRoomAddDeviceBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btSubmit;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvSelectTip;

    /**
     * Only bind guarantees that btSubmit and btnConfirm are the same object; the constructor
     * itself accepts any two Buttons, with commonTitle last.
     */
    public ActivityRoomAddDeviceBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit, @NonNull Button btnConfirm, @NonNull LinearLayout llBottom, @NonNull RecyclerView rv, @NonNull TextView tvSelectTip, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.btSubmit = btSubmit;
        this.btnConfirm = btnConfirm;
        this.llBottom = llBottom;
        this.rv = rv;
        this.tvSelectTip = tvSelectTip;
        this.commonTitle = commonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityRoomAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityRoomAddDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached by the inflater, since with true it would return parent and bind would
        // search from there; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_room_add_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRoomAddDeviceBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.bt_submit;
            Button btSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btSubmit == null) {
                break missingId;
            }
            // Repeats the bt_submit lookup, so once btSubmit was found this check passes with that
            // same view.
            id = R.id.bt_submit;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }
            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }
            id = R.id.rv;
            // If the view with id rv is not a RecyclerView, the implicit cast from the generic
            // lookup throws ClassCastException instead of reaching the missing-id path.
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }
            id = R.id.tv_select_tip;
            TextView tvSelectTip = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectTip == null) {
                break missingId;
            }
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            // Throws ClassCastException if the layout root is not a LinearLayout, even though
            // every child was found.
            return new ActivityRoomAddDeviceBinding((LinearLayout) rootView, btSubmit, btnConfirm, llBottom, rv, tvSelectTip, commonTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
