/*
 * Binds the control-detail layout, holding the root ConstraintLayout and its one RecyclerView.
 * bind looks the list up by the rv id and throws a NullPointerException naming that id if it is
 * absent. Otherwise it hands both views to the constructor.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

public final class ActivityControlDetailBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    /**
     * rv is a second name for the same RecyclerView as recyclerView. Both are assigned from the
     * one constructor argument, so they never refer to different views.
     */
    public final RecyclerView rv;

    public ActivityControlDetailBinding(ConstraintLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;        this.rv = recyclerView;

    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static ActivityControlDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    public static ActivityControlDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return this layout's root rather than parent. The manual attach
        // below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_control_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityControlDetailBinding bind(View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.rv;
            // The generic lookup casts to RecyclerView, so a view of another class under id rv
            // throws ClassCastException here rather than the missing-view error.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            return new ActivityControlDetailBinding((ConstraintLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
