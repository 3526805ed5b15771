/*
 * Binds the fragment_local_scene_handle_run layout: a LinearLayout root with three looked-up
 * children, b as a View, c as a RecyclerView and d as a TextView. inflate builds the tree and
 * hands it to bind. bind finds b, c and d in that order, or throws a NullPointerException naming
 * the first one missing. The constructor also exposes c under the name rv, so two fields refer to
 * one RecyclerView.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for fragment_local_scene_handle_run.xml: b, c, d. rv is the same view as c.
 */
public final class FragmentLocalSceneHandleRunBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View b;

    @NonNull
    public final RecyclerView c;

    @NonNull
    public final TextView d;

    /**
     * Not looked up by any id; the constructor copies the c reference into it.
     */
    @NonNull
    public final RecyclerView rv;

    /**
     * Takes three child views yet sets four fields, since rv is assigned from c.
     */
    public FragmentLocalSceneHandleRunBinding(@NonNull LinearLayout rootView, @NonNull View b, @NonNull RecyclerView c, @NonNull TextView d) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.d = d;
        this.rv = c;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentLocalSceneHandleRunBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static FragmentLocalSceneHandleRunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below; a null parent with attachToParent true throws in
        // addView.
        View root = inflater.inflate(R.layout.fragment_local_scene_handle_run, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLocalSceneHandleRunBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Lookups go b, then c, then d. A miss breaks out with id still set to that view, so if c
        // is absent the message names c, whatever the state of d.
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
            TextView d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }
            return new FragmentLocalSceneHandleRunBinding((LinearLayout) rootView, b, c, d);
        }
        // Turns the failing id into its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
