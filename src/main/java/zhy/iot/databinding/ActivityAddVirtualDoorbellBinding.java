/*
 * Holds typed references to the views of the add-virtual-doorbell layout so callers can reach them
 * without their own lookups. Callers either inflate the layout, which hands the new root to bind,
 * or call bind on a root they already have. bind looks up fourteen required views by id in a fixed
 * order and builds the holder only when all are found. The first missing id stops the lookups and
 * becomes a NullPointerException carrying that id's resource name. All fields are final and set
 * once in the constructor, so a holder keeps pointing at the tree it was bound to.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_add_virtual_doorbell.xml: btAdd, imageView, imageView3, imageView5,
 * ivCamera, ivDoorbell and 8 more views.
 */
public final class ActivityAddVirtualDoorbellBinding implements ViewBinding {
    /**
     * Root of the bound tree and the value getRoot returns; bind casts the view it is given to
     * LinearLayout, so a root of another type fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btAdd;

    /**
     * Wraps the included title view found under common_title; this class gets it from
     * CommonTitleBlackBinding.bind, not from a field lookup of its own.
     */
    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final ImageView ivCamera;

    @NonNull
    public final ImageView ivDoorbell;

    @NonNull
    public final ImageView ivRun;

    @NonNull
    public final TextView tvCamera;

    @NonNull
    public final TextView tvDoorbell;

    @NonNull
    public final TextView tvRun;

    @NonNull
    public final TextView tvTip1;

    @NonNull
    public final TextView tvTip2;

    @NonNull
    public final TextView tvTip3;

    /**
     * Stores each view as given without checks; only bind guarantees that none is null, so a
     * direct caller takes on that rule itself.
     */
    public ActivityAddVirtualDoorbellBinding(@NonNull LinearLayout rootView, @NonNull Button btAdd, @NonNull ImageView imageView, @NonNull ImageView imageView3, @NonNull ImageView imageView5, @NonNull ImageView ivCamera, @NonNull ImageView ivDoorbell, @NonNull ImageView ivRun, @NonNull TextView tvCamera, @NonNull TextView tvDoorbell, @NonNull TextView tvRun, @NonNull TextView tvTip1, @NonNull TextView tvTip2, @NonNull TextView tvTip3, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.btAdd = btAdd;
        this.imageView = imageView;
        this.imageView3 = imageView3;
        this.imageView5 = imageView5;
        this.ivCamera = ivCamera;
        this.ivDoorbell = ivDoorbell;
        this.ivRun = ivRun;
        this.tvCamera = tvCamera;
        this.tvDoorbell = tvDoorbell;
        this.tvRun = tvRun;
        this.tvTip1 = tvTip1;
        this.tvTip2 = tvTip2;
        this.tvTip3 = tvTip3;
        this.commonTitle = commonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes no parent and no attach, so the root gets no layout params from a parent.
     */
    @NonNull
    public static ActivityAddVirtualDoorbellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityAddVirtualDoorbellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching is asked for, so inflate returns the layout's
        // own root rather than parent; the root is added by hand below so that bind still receives
        // it.
        View root = inflater.inflate(R.layout.activity_add_virtual_doorbell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any addView, so a missing view is reported only once the root is
        // already inside parent.
        return bind(root);
    }

    @NonNull
    public static ActivityAddVirtualDoorbellBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // A null at any lookup breaks out of this labeled block and skips the remaining lookups;
        // only a full pass reaches the return inside it.
        missingId: {
            id = R.id.bt_add;
            // findChildViewById returns null when no view has the id; if one is found but is not a
            // Button, the implicit cast on assignment throws ClassCastException instead of taking
            // the missing-id path.
            Button btAdd = ViewBindings.findChildViewById(rootView, id);
            if (btAdd == null) {
                break missingId;
            }
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.image_view3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }
            id = R.id.image_view5;
            ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
            if (imageView5 == null) {
                break missingId;
            }
            id = R.id.iv_camera;
            ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
            if (ivCamera == null) {
                break missingId;
            }
            id = R.id.iv_doorbell;
            ImageView ivDoorbell = ViewBindings.findChildViewById(rootView, id);
            if (ivDoorbell == null) {
                break missingId;
            }
            id = R.id.iv_run;
            ImageView ivRun = ViewBindings.findChildViewById(rootView, id);
            if (ivRun == null) {
                break missingId;
            }
            id = R.id.tv_camera;
            TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
            if (tvCamera == null) {
                break missingId;
            }
            id = R.id.tv_doorbell;
            TextView tvDoorbell = ViewBindings.findChildViewById(rootView, id);
            if (tvDoorbell == null) {
                break missingId;
            }
            id = R.id.tv_run;
            TextView tvRun = ViewBindings.findChildViewById(rootView, id);
            if (tvRun == null) {
                break missingId;
            }
            id = R.id.tv_tip1;
            TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip1 == null) {
                break missingId;
            }
            id = R.id.tv_tip2;
            TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip2 == null) {
                break missingId;
            }
            id = R.id.tv_tip3;
            TextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip3 == null) {
                break missingId;
            }
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            // The title binding is built only after all thirteen other views have been found.
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            return new ActivityAddVirtualDoorbellBinding((LinearLayout) rootView, btAdd, imageView, imageView3, imageView5, ivCamera, ivDoorbell, ivRun, tvCamera, tvDoorbell, tvRun, tvTip1, tvTip2, tvTip3, commonTitle);
        }
        // Reached only through a break, with id still set to the failed lookup; for example, with
        // tv_tip2 absent, the eleven earlier lookups succeed and the message names tv_tip2's full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
