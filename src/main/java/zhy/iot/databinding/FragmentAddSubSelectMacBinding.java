/*
 * Gives typed access to the RecyclerView and SwipeRefreshLayout of the fragment_add_sub_select_mac
 * layout, whose top view must be a LinearLayout. inflate produces the root and passes it to bind,
 * which finds both children by id or throws naming the first one absent.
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
 * View binding for fragment_add_sub_select_mac.xml: rv, srl. c is the same view as srl.
 */
public final class FragmentAddSubSelectMacBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SwipeRefreshLayout c;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final SwipeRefreshLayout srl;

    /**
     * Takes srl once and stores it in both srl and c, so the two fields can never point at
     * different views.
     */
    public FragmentAddSubSelectMacBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv, @NonNull SwipeRefreshLayout srl) {
        this.rootView = rootView;
        this.rv = rv;
        this.srl = srl;
        this.c = srl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentAddSubSelectMacBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static FragmentAddSubSelectMacBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the layout's own root; attaching is done afterwards
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_add_sub_select_mac, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddSubSelectMacBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            // rv is looked up before srl, so if both are missing the exception names rv.
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }
            id = R.id.srl;
            SwipeRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
            if (srl == null) {
                break missingId;
            }
            // Fails with ClassCastException rather than the missing-view error when the root is
            // not a LinearLayout.
            return new FragmentAddSubSelectMacBinding((LinearLayout) rootView, rv, srl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
