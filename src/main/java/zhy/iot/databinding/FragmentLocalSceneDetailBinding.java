/*
 * Binds the fragment_local_scene_detail layout: a LinearLayout root and eleven child views. These
 * are two plain Views, c and d, five TextViews from f to j, a NestedScrollView, two RecyclerViews
 * and a title TextView. Both inflate overloads end in bind, which looks up each id in declaration
 * order. bind constructs the binding only if every lookup returns a view, and otherwise throws a
 * NullPointerException naming the first id it could not find. Every field is final and set once,
 * so the binding describes exactly the tree passed to bind.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for fragment_local_scene_detail.xml: c, d, f, g, h, i and 5 more views.
 */
public final class FragmentLocalSceneDetailBinding implements ViewBinding {
    /**
     * Same object passed to bind, kept as a LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * c and d are looked up with the plain View type, so no cast to a narrower widget class is
     * applied to them.
     */
    @NonNull
    public final View c;

    @NonNull
    public final View d;

    @NonNull
    public final TextView f;

    @NonNull
    public final TextView g;

    @NonNull
    public final TextView h;

    @NonNull
    public final TextView i;

    @NonNull
    public final TextView j;

    @NonNull
    public final NestedScrollView nsv;

    @NonNull
    public final RecyclerView rvCond;

    @NonNull
    public final RecyclerView rvRun;

    @NonNull
    public final TextView tvSceneTitle;

    /**
     * Stores twelve references unchanged; bind supplies them only after confirming each one
     * exists.
     */
    public FragmentLocalSceneDetailBinding(@NonNull LinearLayout rootView, @NonNull View c, @NonNull View d, @NonNull TextView f, @NonNull TextView g, @NonNull TextView h, @NonNull TextView i, @NonNull TextView j, @NonNull NestedScrollView nsv, @NonNull RecyclerView rvCond, @NonNull RecyclerView rvRun, @NonNull TextView tvSceneTitle) {
        this.rootView = rootView;
        this.c = c;
        this.d = d;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.nsv = nsv;
        this.rvCond = rvCond;
        this.rvRun = rvRun;
        this.tvSceneTitle = tvSceneTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentLocalSceneDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static FragmentLocalSceneDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it returns the layout root. Attaching happens separately
        // below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_local_scene_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A failure in bind leaves root already added to parent when attachToParent was true.
        return bind(root);
    }

    @NonNull
    public static FragmentLocalSceneDetailBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Lookups follow the field order from c to tv_scene_title, and the first null breaks out.
        // If rv_run and tv_scene_title were both missing, id would still hold rv_run when the
        // block ends, so only rv_run is named.
        missingId: {
            id = R.id.c;
            View c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }
            id = R.id.d;
            View d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }
            id = R.id.f;
            TextView f = ViewBindings.findChildViewById(rootView, id);
            if (f == null) {
                break missingId;
            }
            id = R.id.g;
            TextView g = ViewBindings.findChildViewById(rootView, id);
            if (g == null) {
                break missingId;
            }
            id = R.id.h;
            TextView h = ViewBindings.findChildViewById(rootView, id);
            if (h == null) {
                break missingId;
            }
            id = R.id.i;
            TextView i = ViewBindings.findChildViewById(rootView, id);
            if (i == null) {
                break missingId;
            }
            id = R.id.j;
            TextView j = ViewBindings.findChildViewById(rootView, id);
            if (j == null) {
                break missingId;
            }
            id = R.id.nsv;
            NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
            if (nsv == null) {
                break missingId;
            }
            id = R.id.rv_cond;
            RecyclerView rvCond = ViewBindings.findChildViewById(rootView, id);
            if (rvCond == null) {
                break missingId;
            }
            id = R.id.rv_run;
            RecyclerView rvRun = ViewBindings.findChildViewById(rootView, id);
            if (rvRun == null) {
                break missingId;
            }
            id = R.id.tv_scene_title;
            TextView tvSceneTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSceneTitle == null) {
                break missingId;
            }
            // Reached only after all eleven lookups returned a view.
            return new FragmentLocalSceneDetailBinding((LinearLayout) rootView, c, d, f, g, h, i, j, nsv, rvCond, rvRun, tvSceneTitle);
        }
        // Resolves the failing id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
