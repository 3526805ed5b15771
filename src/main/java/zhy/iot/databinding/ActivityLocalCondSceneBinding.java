package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_local_cond_scene.xml: etSceneName, layoutSceneBg, sceneRunTitle, t,
 * tvControlDevice, tvDeviceName and 7 more views.
 */
public final class ActivityLocalCondSceneBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText etSceneName;

    @NonNull
    public final LinearLayout layoutSceneBg;

    @NonNull
    public final TextView sceneRunTitle;

    @NonNull
    public final TextView t;

    @NonNull
    public final TextView tvControlDevice;

    @NonNull
    public final TextView tvDeviceName;

    @NonNull
    public final TextView tvRunTitle;

    @NonNull
    public final TextView tvSceneRun;

    @NonNull
    public final TextView tvSceneTitle;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTimeRange;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewBackground;

    public ActivityLocalCondSceneBinding(@NonNull LinearLayout rootView, @NonNull EditText etSceneName, @NonNull LinearLayout layoutSceneBg, @NonNull TextView sceneRunTitle, @NonNull TextView t, @NonNull TextView tvControlDevice, @NonNull TextView tvDeviceName, @NonNull TextView tvRunTitle, @NonNull TextView tvSceneRun, @NonNull TextView tvSceneTitle, @NonNull TextView tvTime, @NonNull TextView tvTimeRange, @NonNull TextView tvTitle, @NonNull View viewBackground) {
        this.rootView = rootView;
        this.etSceneName = etSceneName;
        this.layoutSceneBg = layoutSceneBg;
        this.sceneRunTitle = sceneRunTitle;
        this.t = t;
        this.tvControlDevice = tvControlDevice;
        this.tvDeviceName = tvDeviceName;
        this.tvRunTitle = tvRunTitle;
        this.tvSceneRun = tvSceneRun;
        this.tvSceneTitle = tvSceneTitle;
        this.tvTime = tvTime;
        this.tvTimeRange = tvTimeRange;
        this.tvTitle = tvTitle;
        this.viewBackground = viewBackground;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityLocalCondSceneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityLocalCondSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_local_cond_scene, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLocalCondSceneBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.et_scene_name;
            EditText etSceneName = ViewBindings.findChildViewById(rootView, id);
            if (etSceneName == null) {
                break missingId;
            }
            id = R.id.layout_scene_bg;
            LinearLayout layoutSceneBg = ViewBindings.findChildViewById(rootView, id);
            if (layoutSceneBg == null) {
                break missingId;
            }
            id = R.id.scene_run_title;
            TextView sceneRunTitle = ViewBindings.findChildViewById(rootView, id);
            if (sceneRunTitle == null) {
                break missingId;
            }
            id = R.id.t;
            TextView t = ViewBindings.findChildViewById(rootView, id);
            if (t == null) {
                break missingId;
            }
            id = R.id.tv_control_device;
            TextView tvControlDevice = ViewBindings.findChildViewById(rootView, id);
            if (tvControlDevice == null) {
                break missingId;
            }
            id = R.id.tv_device_name;
            TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceName == null) {
                break missingId;
            }
            id = R.id.tv_run_title;
            TextView tvRunTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRunTitle == null) {
                break missingId;
            }
            id = R.id.tv_scene_run;
            TextView tvSceneRun = ViewBindings.findChildViewById(rootView, id);
            if (tvSceneRun == null) {
                break missingId;
            }
            id = R.id.tv_scene_title;
            TextView tvSceneTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSceneTitle == null) {
                break missingId;
            }
            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }
            id = R.id.tv_time_range;
            TextView tvTimeRange = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeRange == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.view_background;
            View viewBackground = ViewBindings.findChildViewById(rootView, id);
            if (viewBackground == null) {
                break missingId;
            }
            return new ActivityLocalCondSceneBinding((LinearLayout) rootView, etSceneName, layoutSceneBg, sceneRunTitle, t, tvControlDevice, tvDeviceName, tvRunTitle, tvSceneRun, tvSceneTitle, tvTime, tvTimeRange, tvTitle, viewBackground);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
