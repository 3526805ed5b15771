/*
 * Holds typed references to the Button and TextView of the fragment_config_fail layout. The
 * instance is built either by inflate, which creates the tree and passes it to bind, or by bind on
 * a tree the caller already holds. bind throws naming the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for fragment_config_fail.xml: btConfigReset, tvFailTip.
 */
public final class FragmentConfigFailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btConfigReset;

    @NonNull
    public final TextView tvFailTip;

    public FragmentConfigFailBinding(@NonNull LinearLayout rootView, @NonNull Button btConfigReset, @NonNull TextView tvFailTip) {
        this.rootView = rootView;
        this.btConfigReset = btConfigReset;
        this.tvFailTip = tvFailTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentConfigFailBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached and drops its layout_ attributes; the caller adds
        // getRoot() to a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static FragmentConfigFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes LayoutInflater return the layout's own root for bind. The
        // addView below needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_config_fail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConfigFailBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Lookup order is bt_config_reset and then tv_fail_tip. If both are absent the message
        // names bt_config_reset, since the first null breaks out before the second search runs.
        missingId: {
            id = R.id.bt_config_reset;
            Button btConfigReset = ViewBindings.findChildViewById(rootView, id);
            if (btConfigReset == null) {
                break missingId;
            }
            id = R.id.tv_fail_tip;
            TextView tvFailTip = ViewBindings.findChildViewById(rootView, id);
            if (tvFailTip == null) {
                break missingId;
            }
            // The cast to LinearLayout happens after both lookups, so a root of another class
            // throws ClassCastException here rather than the missing-id exception.
            return new FragmentConfigFailBinding((LinearLayout) rootView, btConfigReset, tvFailTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
