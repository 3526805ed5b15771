/*
 * Wraps the views of the fragment_net_scene_detail layout: a NestedScrollView, two RecyclerViews
 * and four TextViews under a LinearLayout root. inflate creates the tree and passes its root to
 * bind. bind finds each child by id in a set order and builds the binding, or throws naming the
 * first missing id. Fields are declared alphabetically, but the constructor and bind follow the
 * order e, nsv, rvCond, rvRun, tvSceneTitle, f, g.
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
 * View binding for fragment_net_scene_detail.xml: e, nsv, rvCond, rvRun, tvSceneTitle, f and 1 more
 * views.
 */
public final class FragmentNetSceneDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * e, f and g are TextViews bound from the ids e, f and g.
     */
    @NonNull
    public final TextView e;

    @NonNull
    public final TextView f;

    @NonNull
    public final TextView g;

    @NonNull
    public final NestedScrollView nsv;

    @NonNull
    public final RecyclerView rvCond;

    @NonNull
    public final RecyclerView rvRun;

    @NonNull
    public final TextView tvSceneTitle;

    /**
     * f and g come after tvSceneTitle in the parameter list, so positional calls must follow this
     * order rather than the field order.
     */
    public FragmentNetSceneDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView e, @NonNull NestedScrollView nsv, @NonNull RecyclerView rvCond, @NonNull RecyclerView rvRun, @NonNull TextView tvSceneTitle, @NonNull TextView f, @NonNull TextView g) {
        this.rootView = rootView;
        this.e = e;
        this.nsv = nsv;
        this.rvCond = rvCond;
        this.rvRun = rvRun;
        this.tvSceneTitle = tvSceneTitle;
        this.f = f;
        this.g = g;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentNetSceneDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static FragmentNetSceneDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root, which bind casts to
        // LinearLayout.
        View root = inflater.inflate(R.layout.fragment_net_scene_detail, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent; otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNetSceneDetailBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.e;
            TextView e = ViewBindings.findChildViewById(rootView, id);
            if (e == null) {
                break missingId;
            }
            id = R.id.nsv;
            // The NestedScrollView type comes from this assignment. Another class under nsv throws
            // ClassCastException rather than breaking out.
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
            // f and g are searched last, so a layout missing both tv_scene_title and f reports
            // tv_scene_title.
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
            return new FragmentNetSceneDetailBinding((LinearLayout) rootView, e, nsv, rvCond, rvRun, tvSceneTitle, f, g);
        }
        // id names the first null lookup. For example, it names rv_run when e, nsv and rv_cond
        // were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
