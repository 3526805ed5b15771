/*
 * Wraps the views of the fragment_net_scene layout: a RecyclerView and three TextViews under a
 * LinearLayout root. Both inflate overloads end in bind. bind looks each child up by id in order
 * and returns a binding with all fields set, or throws NullPointerException naming the first
 * missing id.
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
 * View binding for fragment_net_scene.xml: rvDevice, tvAll, tvCommit, tvMore.
 */
public final class FragmentNetSceneBinding implements ViewBinding {
    /**
     * bind casts the root only after all four lookups succeed. A missing child therefore throws
     * first, and a root of the wrong type throws ClassCastException after that.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvDevice;

    @NonNull
    public final TextView tvAll;

    @NonNull
    public final TextView tvCommit;

    @NonNull
    public final TextView tvMore;

    public FragmentNetSceneBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvDevice, @NonNull TextView tvAll, @NonNull TextView tvCommit, @NonNull TextView tvMore) {
        this.rootView = rootView;
        this.rvDevice = rvDevice;
        this.tvAll = tvAll;
        this.tvCommit = tvCommit;
        this.tvMore = tvMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentNetSceneBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root has no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static FragmentNetSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root itself, which bind needs; parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.fragment_net_scene, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, else this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNetSceneBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.rv_device;
            // Searches only the descendants of rootView, not rootView itself.
            RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
            if (rvDevice == null) {
                break missingId;
            }
            id = R.id.tv_all;
            TextView tvAll = ViewBindings.findChildViewById(rootView, id);
            if (tvAll == null) {
                break missingId;
            }
            id = R.id.tv_commit;
            TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
            if (tvCommit == null) {
                break missingId;
            }
            id = R.id.tv_more;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }
            return new FragmentNetSceneBinding((LinearLayout) rootView, rvDevice, tvAll, tvCommit, tvMore);
        }
        // id is the lookup that broke out. For example, it names tv_commit when rv_device and
        // tv_all were found, and tv_more goes unchecked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
