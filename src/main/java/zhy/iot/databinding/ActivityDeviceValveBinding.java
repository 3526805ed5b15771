/*
 * Binds the activity_device_valve layout. inflate creates the views, and bind looks up five
 * required children by id, in the order b, c, d, e, f, before the constructor stores them. The
 * first id found missing ends binding with a NullPointerException carrying its resource name. A
 * successful bind also requires a LinearLayout root, because of the cast in its return.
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
 * View binding for activity_device_valve.xml: b, c, d, e, f. btnSwitch is the same view as b.
 */
public final class ActivityDeviceValveBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView b;

    /**
     * Has no constructor parameter or lookup of its own; the constructor copies b into it, so both
     * fields hold the same ImageView.
     */
    @NonNull
    public final ImageView btnSwitch;

    /**
     * Declared as plain View, so bind accepts any widget class under R.id.c.
     */
    @NonNull
    public final View c;

    @NonNull
    public final ImageView d;

    @NonNull
    public final TextView e;

    @NonNull
    public final TextView f;

    public ActivityDeviceValveBinding(@NonNull LinearLayout rootView, @NonNull ImageView b, @NonNull View c, @NonNull ImageView d, @NonNull TextView e, @NonNull TextView f) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.btnSwitch = b;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDeviceValveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityDeviceValveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent supplies only layout params. Attaching is left to
        // addView below, so bind receives the layout root and not the parent.
        View root = inflater.inflate(R.layout.activity_device_valve, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws before bind
            // runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceValveBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.b;
            ImageView b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }
            id = R.id.c;
            View c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }
            id = R.id.d;
            ImageView d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }
            id = R.id.e;
            TextView e = ViewBindings.findChildViewById(rootView, id);
            if (e == null) {
                break missingId;
            }
            id = R.id.f;
            TextView f = ViewBindings.findChildViewById(rootView, id);
            if (f == null) {
                break missingId;
            }
            // Throws ClassCastException when the root is not a LinearLayout, even though all five
            // lookups succeeded.
            return new ActivityDeviceValveBinding((LinearLayout) rootView, b, c, d, e, f);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
