/*
 * Holds the references bind finds in the fragment_config_smart_three layout under the ids b,
 * bt_config_cancel, d through j and iv_net_radar. Typed, these are one View, one Button, seven
 * ImageViews and one TextView. inflate creates the tree and passes it to bind. bind searches each
 * id once in a fixed order and either builds the instance with all ten references or throws naming
 * the first id it did not find. Each field here comes from a distinct id.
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
 * View binding for fragment_config_smart_three.xml: b, btConfigCancel, d, e, f, g and 4 more
 * views.
 */
public final class FragmentConfigSmartThreeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed as plain View, so bind accepts a widget of any class under R.id.b, and callers must
     * cast to use more than View methods.
     */
    @NonNull
    public final View b;

    @NonNull
    public final Button btConfigCancel;

    @NonNull
    public final ImageView d;

    @NonNull
    public final ImageView e;

    @NonNull
    public final ImageView f;

    @NonNull
    public final ImageView g;

    @NonNull
    public final ImageView h;

    @NonNull
    public final ImageView i;

    @NonNull
    public final ImageView ivNetRadar;

    @NonNull
    public final TextView j;

    /**
     * Stores each argument without checks; only bind ensures that none is null.
     */
    public FragmentConfigSmartThreeBinding(@NonNull LinearLayout rootView, @NonNull View b, @NonNull Button btConfigCancel, @NonNull ImageView d, @NonNull ImageView e, @NonNull ImageView f, @NonNull ImageView g, @NonNull ImageView h, @NonNull ImageView i, @NonNull ImageView ivNetRadar, @NonNull TextView j) {
        this.rootView = rootView;
        this.b = b;
        this.btConfigCancel = btConfigCancel;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.ivNetRadar = ivNetRadar;
        this.j = j;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentConfigSmartThreeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is inflated detached, and its layout_ attributes are not
        // applied.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static FragmentConfigSmartThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout's own root for bind. A true attachToParent with a
        // null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_config_smart_three, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConfigSmartThreeBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // A null from any search breaks out of this block; only a full set reaches the return
        // inside it.
        missingId: {
            id = R.id.b;
            View b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }
            id = R.id.bt_config_cancel;
            Button btConfigCancel = ViewBindings.findChildViewById(rootView, id);
            if (btConfigCancel == null) {
                break missingId;
            }
            id = R.id.d;
            // Each ImageView cast happens at its assignment, so a view of another class under d
            // through i or iv_net_radar throws ClassCastException instead of reaching the
            // missing-id path.
            ImageView d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }
            id = R.id.e;
            ImageView e = ViewBindings.findChildViewById(rootView, id);
            if (e == null) {
                break missingId;
            }
            id = R.id.f;
            ImageView f = ViewBindings.findChildViewById(rootView, id);
            if (f == null) {
                break missingId;
            }
            id = R.id.g;
            ImageView g = ViewBindings.findChildViewById(rootView, id);
            if (g == null) {
                break missingId;
            }
            id = R.id.h;
            ImageView h = ViewBindings.findChildViewById(rootView, id);
            if (h == null) {
                break missingId;
            }
            id = R.id.i;
            ImageView i = ViewBindings.findChildViewById(rootView, id);
            if (i == null) {
                break missingId;
            }
            id = R.id.iv_net_radar;
            ImageView ivNetRadar = ViewBindings.findChildViewById(rootView, id);
            if (ivNetRadar == null) {
                break missingId;
            }
            id = R.id.j;
            TextView j = ViewBindings.findChildViewById(rootView, id);
            if (j == null) {
                break missingId;
            }
            // The root is cast to LinearLayout only after all ten lookups succeed.
            return new FragmentConfigSmartThreeBinding((LinearLayout) rootView, b, btConfigCancel, d, e, f, g, h, i, ivNetRadar, j);
        }
        // Example: if R.id.g is absent, the searches for b, bt_config_cancel, d, e and f succeed,
        // the g search returns null, and the message names g's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
