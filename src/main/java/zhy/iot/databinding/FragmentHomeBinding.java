/*
 * Wraps the fragment_home layout's four required child views in final fields next to its
 * LinearLayout root. Either inflate overload inflates the layout detached and passes it to bind,
 * which also accepts an already inflated tree. bind looks up iv_msg, rv, srl and tv_unread in that
 * order and throws NullPointerException with the first absent id's resource name, so a returned
 * binding never holds null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for fragment_home.xml: ivMsg, rv, srl, tvUnread.
 */
public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivMsg;

    @NonNull
    public final RecyclerView rv;

    /**
     * Typed as the AndroidX SwipeRefreshLayout; a view with id srl of another type makes bind
     * throw ClassCastException.
     */
    @NonNull
    public final SwipeRefreshLayout srl;

    @NonNull
    public final TextView tvUnread;

    /**
     * Arguments follow bind's lookup order; keep the field, parameter and lookup lists in step
     * when the layout changes.
     */
    public FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMsg, @NonNull RecyclerView rv, @NonNull SwipeRefreshLayout srl, @NonNull TextView tvUnread) {
        this.rootView = rootView;
        this.ivMsg = ivMsg;
        this.rv = rv;
        this.srl = srl;
        this.tvUnread = tvUnread;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached by the inflater, so the returned view is the layout root that bind
        // inspects.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        // parent must be non-null if attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.iv_msg;
            ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
            if (ivMsg == null) {
                break missingId;
            }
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
            id = R.id.tv_unread;
            TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
            if (tvUnread == null) {
                break missingId;
            }
            // The cast assumes the layout root is a LinearLayout.
            return new FragmentHomeBinding((LinearLayout) rootView, ivMsg, rv, srl, tvUnread);
        }
        // Example: with iv_msg and rv found but srl missing, id is R.id.srl here and tv_unread is
        // never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
