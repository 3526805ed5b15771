/*
 * Exposes a screen's three buttons, a RelativeLayout, a RecyclerView, three TextViews and a nested
 * title binding as final fields. Both inflate overloads end in bind, which also accepts an
 * existing root. bind resolves nine views in a fixed order and throws on the first that is
 * missing. The constructor derives one extra field from an already resolved view instead of
 * looking it up.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * View binding for activity_hardware_scene.xml: btAddDevice, btSceneCheck, btSceneDel,
 * rlSelectModel, rvRun, tvLogic and 3 more views. rvScene is the same view as rvRun.
 */
public final class ActivityHardwareSceneBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btAddDevice;

    @NonNull
    public final Button btSceneCheck;

    @NonNull
    public final Button btSceneDel;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final RelativeLayout rlSelectModel;

    @NonNull
    public final RecyclerView rvRun;

    /**
     * Has no id lookup or constructor parameter of its own; the constructor fills it from rvRun.
     */
    @NonNull
    public final RecyclerView rvScene;

    @NonNull
    public final TextView tvLogic;

    @NonNull
    public final TextView tvLogicTip;

    @NonNull
    public final TextView tvRunCount;

    /**
     * Takes ten parameters for eleven fields, because rvScene is copied from rvRun rather than
     * passed in. Arguments are matched by position, so keep this order in step with the call in
     * bind.
     */
    public ActivityHardwareSceneBinding(@NonNull LinearLayout rootView, @NonNull Button btAddDevice, @NonNull Button btSceneCheck, @NonNull Button btSceneDel, @NonNull RelativeLayout rlSelectModel, @NonNull RecyclerView rvRun, @NonNull TextView tvLogic, @NonNull TextView tvLogicTip, @NonNull TextView tvRunCount, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.btAddDevice = btAddDevice;
        this.btSceneCheck = btSceneCheck;
        this.btSceneDel = btSceneDel;
        this.rlSelectModel = rlSelectModel;
        this.rvRun = rvRun;
        this.tvLogic = tvLogic;
        this.tvLogicTip = tvLogicTip;
        this.tvRunCount = tvRunCount;
        this.commonTitle = commonTitle;
        // Both fields hold one object, so an adapter or layout manager set through rvScene is the
        // same one seen through rvRun.
        this.rvScene = rvRun;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityHardwareSceneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityHardwareSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so bind receives the layout root and not parent. A null parent
        // with attachToParent true makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.activity_hardware_scene, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHardwareSceneBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Each failed lookup breaks out of this block to the throw below. A normal finish happens
        // only through the return inside it.
        missingId: {
            id = R.id.bt_add_device;
            Button btAddDevice = ViewBindings.findChildViewById(rootView, id);
            if (btAddDevice == null) {
                break missingId;
            }
            id = R.id.bt_scene_check;
            Button btSceneCheck = ViewBindings.findChildViewById(rootView, id);
            if (btSceneCheck == null) {
                break missingId;
            }
            id = R.id.bt_scene_del;
            Button btSceneDel = ViewBindings.findChildViewById(rootView, id);
            if (btSceneDel == null) {
                break missingId;
            }
            id = R.id.rl_select_model;
            RelativeLayout rlSelectModel = ViewBindings.findChildViewById(rootView, id);
            if (rlSelectModel == null) {
                break missingId;
            }
            // Only rv_run is looked up for the RecyclerView, so the layout must contain that id
            // for bind to succeed.
            id = R.id.rv_run;
            RecyclerView rvRun = ViewBindings.findChildViewById(rootView, id);
            if (rvRun == null) {
                break missingId;
            }
            id = R.id.tv_logic;
            TextView tvLogic = ViewBindings.findChildViewById(rootView, id);
            if (tvLogic == null) {
                break missingId;
            }
            id = R.id.tv_logic_tip;
            TextView tvLogicTip = ViewBindings.findChildViewById(rootView, id);
            if (tvLogicTip == null) {
                break missingId;
            }
            // The lookup order sets which id the error names. If both tv_logic and tv_run_count
            // are missing, tv_logic is reported because it is checked first.
            id = R.id.tv_run_count;
            TextView tvRunCount = ViewBindings.findChildViewById(rootView, id);
            if (tvRunCount == null) {
                break missingId;
            }
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            // The nested title binding is built only after every other view has been found.
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            // The cast requires a LinearLayout root; any other root type throws ClassCastException
            // instead of the missing-view error.
            return new ActivityHardwareSceneBinding((LinearLayout) rootView, btAddDevice, btSceneCheck, btSceneDel, rlSelectModel, rvRun, tvLogic, tvLogicTip, tvRunCount, commonTitle);
        }
        // getResourceName expands the failing id into its package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
