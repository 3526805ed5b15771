/*
 * Binds the fragment_mac_sub_device layout: a LinearLayout root with a View b, a RecyclerView c
 * and a SwipeRefreshLayout d. inflate creates the tree and passes it to bind. bind finds the three
 * ids in order and either builds the binding or throws a NullPointerException naming the first
 * missing one.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for fragment_mac_sub_device.xml: b, c, d.
 */
public final class FragmentMacSubDeviceBinding implements ViewBinding {
    /**
     * Same view bind received, narrowed to LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View b;

    @NonNull
    public final RecyclerView c;

    @NonNull
    public final SwipeRefreshLayout d;

    /**
     * Assigns the three children as passed; bind guarantees each was found.
     */
    public FragmentMacSubDeviceBinding(@NonNull LinearLayout rootView, @NonNull View b, @NonNull RecyclerView c, @NonNull SwipeRefreshLayout d) {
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
    public static FragmentMacSubDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static FragmentMacSubDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the layout root because it never attaches. The manual attach needs
        // a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_mac_sub_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMacSubDeviceBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Order is b, c, d. A miss leaves id on that view, so if b is absent it is reported even
        // when c and d are also absent.
        missingId: {
            id = R.id.b;
            View b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }
            id = R.id.c;
            RecyclerView c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }
            id = R.id.d;
            SwipeRefreshLayout d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }
            return new FragmentMacSubDeviceBinding((LinearLayout) rootView, b, c, d);
        }
        // Resolves the missing id to its resource name before throwing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
