/*
 * Binds the fragment_scene3 layout: two ImageViews, a RecyclerView and a SwipeRefreshLayout under
 * a LinearLayout root. inflate creates the tree and passes its root to bind, which looks up the
 * four ids in order and builds the binding only if all are present. The constructor then fills two
 * more fields, rv and swipeRefresh, with the same objects as rvScene and srl, giving six view
 * fields backed by four views.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for fragment_scene3.xml: ivAddScene, ivSceneLog, rvScene, srl. rv is the same view
 * as rvScene. swipeRefresh is the same view as srl.
 */
public final class FragmentScene3Binding implements ViewBinding {
    /**
     * Root returned by getRoot. bind casts the view it receives to LinearLayout, so a root of any
     * other class throws ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivAddScene;

    @NonNull
    public final ImageView ivSceneLog;

    /**
     * Set from the rvScene argument, not looked up on its own, so it can never differ from
     * rvScene.
     */
    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final RecyclerView rvScene;

    @NonNull
    public final SwipeRefreshLayout srl;

    /**
     * Set from srl, so turning the refresh indicator on or off through either name acts on one
     * widget.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Takes only four views; the two extra fields are filled from them, so a caller cannot pass
     * mismatched objects for the paired names.
     */
    public FragmentScene3Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivAddScene, @NonNull ImageView ivSceneLog, @NonNull RecyclerView rvScene, @NonNull SwipeRefreshLayout srl) {
        this.rootView = rootView;
        this.ivAddScene = ivAddScene;
        this.ivSceneLog = ivSceneLog;
        this.rvScene = rvScene;
        this.srl = srl;
        this.rv = rvScene;
        this.swipeRefresh = srl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentScene3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static FragmentScene3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added below. With attachToParent true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_scene3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentScene3Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.iv_add_scene;
            // Looks up the id anywhere under rootView; a null result skips the remaining lookups
            // and jumps to the error path.
            ImageView ivAddScene = ViewBindings.findChildViewById(rootView, id);
            if (ivAddScene == null) {
                break missingId;
            }
            id = R.id.iv_scene_log;
            ImageView ivSceneLog = ViewBindings.findChildViewById(rootView, id);
            if (ivSceneLog == null) {
                break missingId;
            }
            id = R.id.rv_scene;
            RecyclerView rvScene = ViewBindings.findChildViewById(rootView, id);
            if (rvScene == null) {
                break missingId;
            }
            id = R.id.srl;
            // The id name srl matches the field name, so the message on failure ends in id/srl.
            SwipeRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
            if (srl == null) {
                break missingId;
            }
            // Reached only after all four lookups succeed. The root cast here is the last check
            // that can fail.
            return new FragmentScene3Binding((LinearLayout) rootView, ivAddScene, ivSceneLog, rvScene, srl);
        }
        // id is the id of the failed lookup, turned into a readable resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
