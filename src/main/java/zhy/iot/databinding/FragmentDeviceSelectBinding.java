/*
 * Binds the fragment_device_select layout, whose one required child is a RecyclerView with id b;
 * both inflate overloads end in bind, which returns the binding with the LinearLayout root or
 * throws NullPointerException naming the missing id.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for fragment_device_select.xml: b.
 */
public final class FragmentDeviceSelectBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed as RecyclerView, so bind needs the view with id b to be one; any other view type makes
     * the assignment there throw ClassCastException.
     */
    @NonNull
    public final RecyclerView b;

    public FragmentDeviceSelectBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView b) {
        this.rootView = rootView;
        this.b = b;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentDeviceSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static FragmentDeviceSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that inflate returns the layout root itself for bind.
        View root = inflater.inflate(R.layout.fragment_device_select, parent, false);
        // parent may be null only while attachToParent is false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeviceSelectBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.b;
            RecyclerView b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }
            // The unchecked cast needs a LinearLayout as layout root.
            return new FragmentDeviceSelectBinding((LinearLayout) rootView, b);
        }
        // Example: if no view with id b exists under the root, the message names R.id.b by its
        // full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
