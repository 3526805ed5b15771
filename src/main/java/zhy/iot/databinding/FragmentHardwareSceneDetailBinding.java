package zhy.iot.databinding;

import android.view.LayoutInflater;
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
 * View binding for fragment_hardware_scene_detail.xml: b, d, e, tvRunTitle.
 */
public final class FragmentHardwareSceneDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ScrollView b;

    @NonNull
    public final View d;

    @NonNull
    public final View e;

    @NonNull
    public final TextView tvRunTitle;

    public FragmentHardwareSceneDetailBinding(@NonNull LinearLayout rootView, @NonNull ScrollView b, @NonNull View d, @NonNull View e, @NonNull TextView tvRunTitle) {
        this.rootView = rootView;
        this.b = b;
        this.d = d;
        this.e = e;
        this.tvRunTitle = tvRunTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentHardwareSceneDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static FragmentHardwareSceneDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_hardware_scene_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHardwareSceneDetailBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.b;
            ScrollView b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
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
            id = R.id.tv_run_title;
            TextView tvRunTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRunTitle == null) {
                break missingId;
            }
            return new FragmentHardwareSceneDetailBinding((LinearLayout) rootView, b, d, e, tvRunTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
