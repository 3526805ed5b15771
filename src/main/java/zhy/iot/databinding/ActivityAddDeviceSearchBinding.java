/*
 * Inflates or wraps activity_add_device_search and resolves three children, found under ids b, c
 * and d, into fields typed RecyclerView, SearchView and plain View. bind looks them up in that
 * order and throws a NullPointerException with the resource name of the first id it cannot find.
 * No nested binding is created here.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_add_device_search.xml: b, c, d.
 */
public final class ActivityAddDeviceSearchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView b;

    @NonNull
    public final SearchView c;

    /**
     * Declared as plain View, so the lookup under id d accepts a view of any widget type.
     */
    @NonNull
    public final View d;

    public ActivityAddDeviceSearchBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView b, @NonNull SearchView c, @NonNull View d) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityAddDeviceSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityAddDeviceSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_add_device_search, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddDeviceSearchBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.b;
            RecyclerView b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }
            id = R.id.c;
            // The generic lookup is cast to SearchView at this assignment. A view of another type
            // under id c would therefore fail with ClassCastException here rather than come back
            // as null.
            SearchView c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }
            id = R.id.d;
            View d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }
            // Reached only when b, c and d were all found. The root passed to bind must be a
            // LinearLayout for the cast.
            return new ActivityAddDeviceSearchBinding((LinearLayout) rootView, b, c, d);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
