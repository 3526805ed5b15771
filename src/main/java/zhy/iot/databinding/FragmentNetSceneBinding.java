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
 * View binding for fragment_net_scene.xml: c, confirmView, d, e, multiSelectView, rvDevice and 4
 * more views. b is the same view as rvDevice. recyclerView is the same view as rvDevice.
 */
public final class FragmentNetSceneBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView b;

    @NonNull
    public final View c;

    @NonNull
    public final View confirmView;

    @NonNull
    public final View d;

    @NonNull
    public final View e;

    @NonNull
    public final View multiSelectView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView rvDevice;

    @NonNull
    public final View selectAllView;

    @NonNull
    public final TextView tvAll;

    @NonNull
    public final TextView tvCommit;

    @NonNull
    public final TextView tvMore;

    public FragmentNetSceneBinding(@NonNull LinearLayout rootView, @NonNull View c, @NonNull View confirmView, @NonNull View d, @NonNull View e, @NonNull View multiSelectView, @NonNull RecyclerView rvDevice, @NonNull View selectAllView, @NonNull TextView tvAll, @NonNull TextView tvCommit, @NonNull TextView tvMore) {
        this.rootView = rootView;
        this.c = c;
        this.confirmView = confirmView;
        this.d = d;
        this.e = e;
        this.multiSelectView = multiSelectView;
        this.rvDevice = rvDevice;
        this.selectAllView = selectAllView;
        this.tvAll = tvAll;
        this.tvCommit = tvCommit;
        this.tvMore = tvMore;
        this.b = rvDevice;
        this.recyclerView = rvDevice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentNetSceneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static FragmentNetSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_net_scene, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNetSceneBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.c;
            View c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }
            id = R.id.confirm_view;
            View confirmView = ViewBindings.findChildViewById(rootView, id);
            if (confirmView == null) {
                break missingId;
            }
            id = R.id.d;
            View d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }
            id = R.id.e;
            View e = ViewBindings.findChildViewById(rootView, id);
            if (e == null) {
                break missingId;
            }
            id = R.id.multi_select_view;
            View multiSelectView = ViewBindings.findChildViewById(rootView, id);
            if (multiSelectView == null) {
                break missingId;
            }
            id = R.id.rv_device;
            RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
            if (rvDevice == null) {
                break missingId;
            }
            id = R.id.select_all_view;
            View selectAllView = ViewBindings.findChildViewById(rootView, id);
            if (selectAllView == null) {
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
            return new FragmentNetSceneBinding((LinearLayout) rootView, c, confirmView, d, e, multiSelectView, rvDevice, selectAllView, tvAll, tvCommit, tvMore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
