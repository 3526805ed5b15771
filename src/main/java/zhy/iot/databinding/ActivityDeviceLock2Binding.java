/*
 * Binds the activity_device_lock2 layout: seven MaterialCardViews, three ImageViews and three
 * TextViews under a LinearLayout root. inflate builds the tree from the layout resource and passes
 * the root to bind. bind fetches the 13 children by id, in the same order the fields are declared,
 * and either builds the binding or throws naming the first id not found. Every field is final and
 * set once in the constructor, so a binding keeps referring to the views found under one root.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import zhy.iot.R;

/**
 * View binding for activity_device_lock2.xml: cardView, cvBindCamera, cvBindSwitch, cvLog,
 * cvOpen, cvPwd and 7 more views.
 */
public final class ActivityDeviceLock2Binding implements ViewBinding {
    /**
     * The view bind received, cast to LinearLayout. The 13 other fields are all views found
     * beneath it.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final MaterialCardView cvBindCamera;

    @NonNull
    public final MaterialCardView cvBindSwitch;

    @NonNull
    public final MaterialCardView cvLog;

    @NonNull
    public final MaterialCardView cvOpen;

    @NonNull
    public final MaterialCardView cvPwd;

    @NonNull
    public final MaterialCardView cvUserMag;

    @NonNull
    public final ImageView ivOpenDoor;

    @NonNull
    public final ImageView ivRemote;

    @NonNull
    public final ImageView ivRing;

    @NonNull
    public final TextView k;

    @NonNull
    public final TextView l;

    @NonNull
    public final TextView tvLogDate;

    /**
     * Stores each argument unchanged, with no second names for any view. It performs no checks, so
     * callers other than bind must supply the non-null views the annotations require.
     */
    public ActivityDeviceLock2Binding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cardView, @NonNull MaterialCardView cvBindCamera, @NonNull MaterialCardView cvBindSwitch, @NonNull MaterialCardView cvLog, @NonNull MaterialCardView cvOpen, @NonNull MaterialCardView cvPwd, @NonNull MaterialCardView cvUserMag, @NonNull ImageView ivOpenDoor, @NonNull ImageView ivRemote, @NonNull ImageView ivRing, @NonNull TextView k, @NonNull TextView l, @NonNull TextView tvLogDate) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.cvBindCamera = cvBindCamera;
        this.cvBindSwitch = cvBindSwitch;
        this.cvLog = cvLog;
        this.cvOpen = cvOpen;
        this.cvPwd = cvPwd;
        this.cvUserMag = cvUserMag;
        this.ivOpenDoor = ivOpenDoor;
        this.ivRemote = ivRemote;
        this.ivRing = ivRing;
        this.k = k;
        this.l = l;
        this.tvLogDate = tvLogDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root stored at construction, never a child view.
        return this.rootView;
    }

    @NonNull
    public static ActivityDeviceLock2Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching. The caller decides where getRoot() goes.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityDeviceLock2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false, so LayoutInflater never attaches. The addView below
        // is the only place the root joins parent.
        View root = inflater.inflate(R.layout.activity_device_lock2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceLock2Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Labeled block: the first null lookup breaks to the code after it. Reaching the return
        // requires all 13 views to exist.
        missingId: {
            id = R.id.card_view;
            // The generic lookup result is assigned to MaterialCardView. A view of an unrelated
            // class with this id throws ClassCastException here instead of breaking out.
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }
            id = R.id.cv_bind_camera;
            MaterialCardView cvBindCamera = ViewBindings.findChildViewById(rootView, id);
            if (cvBindCamera == null) {
                break missingId;
            }
            id = R.id.cv_bind_switch;
            MaterialCardView cvBindSwitch = ViewBindings.findChildViewById(rootView, id);
            if (cvBindSwitch == null) {
                break missingId;
            }
            id = R.id.cv_log;
            MaterialCardView cvLog = ViewBindings.findChildViewById(rootView, id);
            if (cvLog == null) {
                break missingId;
            }
            id = R.id.cv_open;
            MaterialCardView cvOpen = ViewBindings.findChildViewById(rootView, id);
            if (cvOpen == null) {
                break missingId;
            }
            id = R.id.cv_pwd;
            MaterialCardView cvPwd = ViewBindings.findChildViewById(rootView, id);
            if (cvPwd == null) {
                break missingId;
            }
            id = R.id.cv_user_mag;
            MaterialCardView cvUserMag = ViewBindings.findChildViewById(rootView, id);
            if (cvUserMag == null) {
                break missingId;
            }
            id = R.id.iv_open_door;
            ImageView ivOpenDoor = ViewBindings.findChildViewById(rootView, id);
            if (ivOpenDoor == null) {
                break missingId;
            }
            id = R.id.iv_remote;
            ImageView ivRemote = ViewBindings.findChildViewById(rootView, id);
            if (ivRemote == null) {
                break missingId;
            }
            id = R.id.iv_ring;
            ImageView ivRing = ViewBindings.findChildViewById(rootView, id);
            if (ivRing == null) {
                break missingId;
            }
            id = R.id.k;
            TextView k = ViewBindings.findChildViewById(rootView, id);
            if (k == null) {
                break missingId;
            }
            id = R.id.l;
            TextView l = ViewBindings.findChildViewById(rootView, id);
            if (l == null) {
                break missingId;
            }
            id = R.id.tv_log_date;
            TextView tvLogDate = ViewBindings.findChildViewById(rootView, id);
            if (tvLogDate == null) {
                break missingId;
            }
            // The root cast needs a LinearLayout, and the argument order must match the
            // constructor's parameter list exactly, since several neighbours share a type and a
            // swap would still compile.
            return new ActivityDeviceLock2Binding((LinearLayout) rootView, cardView, cvBindCamera, cvBindSwitch, cvLog, cvOpen, cvPwd, cvUserMag, ivOpenDoor, ivRemote, ivRing, k, l, tvLogDate);
        }
        // Trace: if card_view, cv_bind_camera and cv_bind_switch are found but cv_log is not, id
        // equals R.id.cv_log. The message then ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
