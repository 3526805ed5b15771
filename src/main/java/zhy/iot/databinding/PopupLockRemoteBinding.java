/*
 * View binding for the lock-remote popup layout: inflate builds the view tree, and bind looks up
 * five required children by id and fails fast with a NullPointerException that names the first one
 * missing. The object holds only final references to the root and children and does no work after
 * construction.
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

import zhy.iot.R;

/**
 * View binding for popup_lock_remote.xml, the remote door-opening popup: the step and success
 * icons, the opening and opened texts and the close text.
 */
public final class PopupLockRemoteBinding implements ViewBinding {
    /**
     * The layout's root, returned by getRoot; bind needs it to be a LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivStep;

    @NonNull
    public final ImageView ivSuccess;

    @NonNull
    public final TextView tvClose;

    @NonNull
    public final TextView tvOpened;

    @NonNull
    public final TextView tvOpening;

    /**
     * The parameter order differs from the field order; bind passes step, success, opening,
     * opened, close.
     */
    public PopupLockRemoteBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStep, @NonNull ImageView ivSuccess, @NonNull TextView tvOpening, @NonNull TextView tvOpened, @NonNull TextView tvClose) {
        this.rootView = rootView;
        this.ivStep = ivStep;
        this.ivSuccess = ivSuccess;
        this.tvOpening = tvOpening;
        this.tvOpened = tvOpened;
        this.tvClose = tvClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PopupLockRemoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static PopupLockRemoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root rather than parent, which is the view
        // bind needs.
        View root = inflater.inflate(R.layout.popup_lock_remote, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupLockRemoteBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            // Lookups run in a fixed order, step, success, opening, opened, close, and the first
            // absent one ends the block.
            id = R.id.iv_step;
            ImageView ivStep = ViewBindings.findChildViewById(rootView, id);
            if (ivStep == null) {
                break missingId;
            }
            id = R.id.iv_success;
            ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
            if (ivSuccess == null) {
                break missingId;
            }
            id = R.id.tv_opening;
            TextView tvOpening = ViewBindings.findChildViewById(rootView, id);
            if (tvOpening == null) {
                break missingId;
            }
            id = R.id.tv_opened;
            TextView tvOpened = ViewBindings.findChildViewById(rootView, id);
            if (tvOpened == null) {
                break missingId;
            }
            id = R.id.tv_close;
            TextView tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new PopupLockRemoteBinding((LinearLayout) rootView, ivStep, ivSuccess, tvOpening, tvOpened, tvClose);
        }
        // Reached only through a break; getResourceName turns the id into its resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
