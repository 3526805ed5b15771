/*
 * Gives typed access to the fifteen views of the activity_local_cond_scene layout: four buttons,
 * an image, two nested layouts, two RecyclerViews and six TextViews. Either inflate overload
 * produces the root and hands it to bind, which looks up every view by id in a fixed order, stops
 * at the first one missing and reports it through a NullPointerException. The constructor runs
 * only when all fifteen are found, so every field of a built instance refers to a view under the
 * root.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_local_cond_scene.xml: btAddCond, btAddRun, btDelScene, btSync,
 * ivChangeSceneBg, layoutSceneBg and 9 more views.
 */
public final class ActivityLocalCondSceneBinding implements ViewBinding {
    /**
     * The layout's root, the same object that bind received; bind searches beneath it for every
     * other field.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btAddCond;

    @NonNull
    public final Button btAddRun;

    @NonNull
    public final Button btDelScene;

    @NonNull
    public final Button btSync;

    @NonNull
    public final ImageView ivChangeSceneBg;

    @NonNull
    public final LinearLayout layoutSceneBg;

    @NonNull
    public final RelativeLayout rlControlDevice;

    /**
     * rvCond and rvRun share a type and sit side by side in the constructor, so swapping their
     * arguments would still compile and exchange the two lists.
     */
    @NonNull
    public final RecyclerView rvCond;

    @NonNull
    public final RecyclerView rvRun;

    @NonNull
    public final TextView tvControlDevice;

    @NonNull
    public final TextView tvSceneMode;

    @NonNull
    public final TextView tvSceneRun;

    @NonNull
    public final TextView tvSceneTitle;

    @NonNull
    public final TextView tvTimeRange;

    @NonNull
    public final TextView tvTitle;

    /**
     * Assignments run in a different order from the parameters, with rvRun set last; this has no
     * effect because every field is final and set before the constructor returns.
     */
    public ActivityLocalCondSceneBinding(@NonNull LinearLayout rootView, @NonNull Button btAddCond, @NonNull Button btAddRun, @NonNull Button btDelScene, @NonNull Button btSync, @NonNull ImageView ivChangeSceneBg, @NonNull LinearLayout layoutSceneBg, @NonNull RelativeLayout rlControlDevice, @NonNull RecyclerView rvCond, @NonNull RecyclerView rvRun, @NonNull TextView tvControlDevice, @NonNull TextView tvSceneMode, @NonNull TextView tvSceneRun, @NonNull TextView tvSceneTitle, @NonNull TextView tvTimeRange, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btAddCond = btAddCond;
        this.btAddRun = btAddRun;
        this.btDelScene = btDelScene;
        this.btSync = btSync;
        this.ivChangeSceneBg = ivChangeSceneBg;
        this.layoutSceneBg = layoutSceneBg;
        this.rlControlDevice = rlControlDevice;
        this.rvCond = rvCond;
        this.tvControlDevice = tvControlDevice;
        this.tvSceneMode = tvSceneMode;
        this.tvSceneRun = tvSceneRun;
        this.tvSceneTitle = tvSceneTitle;
        this.tvTimeRange = tvTimeRange;
        this.tvTitle = tvTitle;
        this.rvRun = rvRun;
    }

    /**
     * Narrows the View return type declared by ViewBinding to LinearLayout, so callers can use
     * LinearLayout methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the root's own layout_ attributes are not turned into LayoutParams; the root
     * gets default params only when a container later adds it.
     */
    @NonNull
    public static ActivityLocalCondSceneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityLocalCondSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, so attaching happens only through addView after
        // inflation; parent must be non-null whenever attachToParent is true.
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
            // Buttons are checked first; example: if bt_sync and tv_title are both absent, the
            // lookups stop at bt_sync, so only bt_sync is named in the message.
            id = R.id.bt_add_cond;
            Button btAddCond = ViewBindings.findChildViewById(rootView, id);
            if (btAddCond == null) {
                break missingId;
            }
            id = R.id.bt_add_run;
            Button btAddRun = ViewBindings.findChildViewById(rootView, id);
            if (btAddRun == null) {
                break missingId;
            }
            id = R.id.bt_del_scene;
            Button btDelScene = ViewBindings.findChildViewById(rootView, id);
            if (btDelScene == null) {
                break missingId;
            }
            id = R.id.bt_sync;
            Button btSync = ViewBindings.findChildViewById(rootView, id);
            if (btSync == null) {
                break missingId;
            }
            id = R.id.iv_change_scene_bg;
            ImageView ivChangeSceneBg = ViewBindings.findChildViewById(rootView, id);
            if (ivChangeSceneBg == null) {
                break missingId;
            }
            id = R.id.layout_scene_bg;
            LinearLayout layoutSceneBg = ViewBindings.findChildViewById(rootView, id);
            if (layoutSceneBg == null) {
                break missingId;
            }
            id = R.id.rl_control_device;
            RelativeLayout rlControlDevice = ViewBindings.findChildViewById(rootView, id);
            if (rlControlDevice == null) {
                break missingId;
            }
            id = R.id.rv_cond;
            // Each found view is cast to the declared type at assignment, so a view of a different
            // class under rv_cond fails here with ClassCastException instead of at first use.
            RecyclerView rvCond = ViewBindings.findChildViewById(rootView, id);
            if (rvCond == null) {
                break missingId;
            }
            id = R.id.rv_run;
            RecyclerView rvRun = ViewBindings.findChildViewById(rootView, id);
            if (rvRun == null) {
                break missingId;
            }
            id = R.id.tv_control_device;
            TextView tvControlDevice = ViewBindings.findChildViewById(rootView, id);
            if (tvControlDevice == null) {
                break missingId;
            }
            id = R.id.tv_scene_mode;
            TextView tvSceneMode = ViewBindings.findChildViewById(rootView, id);
            if (tvSceneMode == null) {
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
            // The arguments must follow the constructor's parameter order, where rvCond and rvRun
            // come before the six TextViews; the root must be a LinearLayout for the cast.
            return new ActivityLocalCondSceneBinding((LinearLayout) rootView, btAddCond, btAddRun, btDelScene, btSync, ivChangeSceneBg, layoutSceneBg, rlControlDevice, rvCond, rvRun, tvControlDevice, tvSceneMode, tvSceneRun, tvSceneTitle, tvTimeRange, tvTitle);
        }
        // id was last set by the failing lookup, and getResourceName turns it into a
        // package:id/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
