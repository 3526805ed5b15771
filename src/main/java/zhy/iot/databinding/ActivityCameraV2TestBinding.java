/*
 * Wraps the views of the activity_camera_v2_test layout in one object, so callers reach them as
 * typed fields instead of making repeated lookups. inflate builds the layout from its resource,
 * may add it to a parent, and then hands the root to bind. bind looks up each required id under
 * that root and throws at the first one that is absent; otherwise it builds the binding with the
 * root cast to LinearLayout. All fields are final and set once, so a binding keeps the views found
 * at bind time even if the hierarchy changes later.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_camera_v2_test.xml: actions, actions2, actions3, n, q, r and 3 more
 * views.
 */
public final class ActivityCameraV2TestBinding implements ViewBinding {
    /**
     * The view handed to bind, typed as LinearLayout because bind casts it; getRoot returns this
     * same object.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout actions;

    @NonNull
    public final LinearLayout actions2;

    @NonNull
    public final LinearLayout actions3;

    @NonNull
    public final TextView n;

    @NonNull
    public final TextView q;

    @NonNull
    public final TextView r;

    @NonNull
    public final ScrollView s;

    @NonNull
    public final TextureView t;

    @NonNull
    public final TextView tvLog;

    /**
     * Stores its arguments without checking them, so only bind ensures they all come from one
     * inflated tree; several parameters share a type, so two swapped arguments would still
     * compile.
     */
    public ActivityCameraV2TestBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout actions, @NonNull LinearLayout actions2, @NonNull LinearLayout actions3, @NonNull TextView n, @NonNull TextView q, @NonNull TextView r, @NonNull ScrollView s, @NonNull TextureView t, @NonNull TextView tvLog) {
        this.rootView = rootView;
        this.actions = actions;
        this.actions2 = actions2;
        this.actions3 = actions3;
        this.n = n;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.tvLog = tvLog;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityCameraV2TestBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflated root gets no layout params from a parent and is
        // attached to nothing.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityCameraV2TestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root; with true it would
        // return parent, and bind would search the wrong view. If attachToParent is true, parent
        // must not be null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_camera_v2_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCameraV2TestBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Every failed lookup breaks out of this block to the throw below, and only the return
        // inside it exits normally. For example, if q and t are both absent, id is R.id.q at the
        // break, and t is never tried.
        missingId: {
            id = R.id.actions;
            // findChildViewById searches the root's children, not the root itself. Its generic
            // result is cast on assignment, so an element of the wrong class throws
            // ClassCastException here instead of being reported as missing.
            LinearLayout actions = ViewBindings.findChildViewById(rootView, id);
            if (actions == null) {
                break missingId;
            }
            id = R.id.actions2;
            LinearLayout actions2 = ViewBindings.findChildViewById(rootView, id);
            if (actions2 == null) {
                break missingId;
            }
            id = R.id.actions3;
            LinearLayout actions3 = ViewBindings.findChildViewById(rootView, id);
            if (actions3 == null) {
                break missingId;
            }
            id = R.id.n;
            TextView n = ViewBindings.findChildViewById(rootView, id);
            if (n == null) {
                break missingId;
            }
            id = R.id.q;
            TextView q = ViewBindings.findChildViewById(rootView, id);
            if (q == null) {
                break missingId;
            }
            id = R.id.r;
            TextView r = ViewBindings.findChildViewById(rootView, id);
            if (r == null) {
                break missingId;
            }
            id = R.id.s;
            ScrollView s = ViewBindings.findChildViewById(rootView, id);
            if (s == null) {
                break missingId;
            }
            id = R.id.t;
            TextureView t = ViewBindings.findChildViewById(rootView, id);
            if (t == null) {
                break missingId;
            }
            id = R.id.tv_log;
            TextView tvLog = ViewBindings.findChildViewById(rootView, id);
            if (tvLog == null) {
                break missingId;
            }
            // If the root is not a LinearLayout, this throws ClassCastException even when all nine
            // ids were found.
            return new ActivityCameraV2TestBinding((LinearLayout) rootView, actions, actions2, actions3, n, q, r, s, t, tvLog);
        }
        // getResourceName gives the full package:id/entry name, so a missing log view produces a
        // message ending in id/tv_log.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
