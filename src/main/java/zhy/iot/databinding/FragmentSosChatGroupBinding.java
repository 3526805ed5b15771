/*
 * Binds the fragment_sos_chat_group layout: a RecyclerView and a SwipeRefreshLayout under a
 * LinearLayout root. inflate builds the tree and passes its root to bind. bind looks up
 * recycler_view first and then swipe_refresh_layout, and constructs the binding only when both
 * exist. A missing view ends bind with a NullPointerException that names the first id not found.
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
 * View binding for fragment_sos_chat_group.xml: recyclerView, swipeRefreshLayout.
 */
public final class FragmentSosChatGroupBinding implements ViewBinding {
    /**
     * Root returned by getRoot. bind casts the view it receives to LinearLayout, so a root of
     * another class throws ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Found by the id recycler_view; like every field here, it is final and set once in the
     * constructor.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Stores exactly the two views bind found and does no checking of its own.
     */
    public FragmentSosChatGroupBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentSosChatGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static FragmentSosChatGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and attached afterwards. With attachToParent true, parent
        // must be non-null for addView to succeed.
        View root = inflater.inflate(R.layout.fragment_sos_chat_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSosChatGroupBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.recycler_view;
            // Searches under rootView. If the list is missing, the refresh layout is never looked
            // up and the message names recycler_view.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }
            // Reached only when both lookups returned views.
            return new FragmentSosChatGroupBinding((LinearLayout) rootView, recyclerView, swipeRefreshLayout);
        }
        // Converts the failed id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
