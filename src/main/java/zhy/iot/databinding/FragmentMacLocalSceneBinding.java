/*
 * Binds the fragment_mac_local_scene layout: a LinearLayout root and seven children. These are
 * plain Views b, c, f, g and h, a RecyclerView d and a SwipeRefreshLayout e. inflate builds the
 * tree and calls bind. bind looks up the ids alphabetically from b to h and constructs the binding
 * only when every lookup succeeds; the first failure raises a NullPointerException carrying that
 * id's name. All fields are final and assigned once in the constructor.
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
 * View binding for fragment_mac_local_scene.xml: b, c, d, e, f, g and 1 more views.
 */
public final class FragmentMacLocalSceneBinding implements ViewBinding {
    /**
     * The object bind was given, typed as LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Fields typed only as View get no narrower cast from the lookup, so callers must cast them
     * themselves to use widget-specific methods.
     */
    @NonNull
    public final View b;

    @NonNull
    public final View c;

    @NonNull
    public final RecyclerView d;

    @NonNull
    public final SwipeRefreshLayout e;

    @NonNull
    public final View f;

    @NonNull
    public final View g;

    @NonNull
    public final View h;

    /**
     * Stores eight references unchanged; bind passes them only after confirming each exists.
     */
    public FragmentMacLocalSceneBinding(@NonNull LinearLayout rootView, @NonNull View b, @NonNull View c, @NonNull RecyclerView d, @NonNull SwipeRefreshLayout e, @NonNull View f, @NonNull View g, @NonNull View h) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentMacLocalSceneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static FragmentMacLocalSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is kept out of the inflater so it returns the layout root. When
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_mac_local_scene, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A failing bind leaves root attached if attachToParent was true.
        return bind(root);
    }

    @NonNull
    public static FragmentMacLocalSceneBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Lookups run b, c, d, e, f, g, h and stop at the first null. For example, if e is absent,
        // the views b to d already found are dropped and e is reported.
        missingId: {
            id = R.id.b;
            View b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }
            id = R.id.c;
            View c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }
            id = R.id.d;
            RecyclerView d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }
            id = R.id.e;
            SwipeRefreshLayout e = ViewBindings.findChildViewById(rootView, id);
            if (e == null) {
                break missingId;
            }
            id = R.id.f;
            View f = ViewBindings.findChildViewById(rootView, id);
            if (f == null) {
                break missingId;
            }
            id = R.id.g;
            View g = ViewBindings.findChildViewById(rootView, id);
            if (g == null) {
                break missingId;
            }
            id = R.id.h;
            View h = ViewBindings.findChildViewById(rootView, id);
            if (h == null) {
                break missingId;
            }
            // Reached only when all seven lookups returned a view.
            return new FragmentMacLocalSceneBinding((LinearLayout) rootView, b, c, d, e, f, g, h);
        }
        // Converts the failing id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
