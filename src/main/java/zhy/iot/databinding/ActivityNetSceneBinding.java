package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.kyleduo.switchbutton.SwitchButton;

import zhy.iot.R;

/**
 * View binding for activity_net_scene.xml: btAdd, btAddCmd, btDelScene, cvTime, e, edSceneName
 * and 19 more views.
 */
public final class ActivityNetSceneBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btAdd;

    @NonNull
    public final Button btAddCmd;

    @NonNull
    public final Button btDelScene;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final MaterialCardView cvTime;

    @NonNull
    public final View e;

    @NonNull
    public final EditText edSceneName;

    @NonNull
    public final TextView f;

    @NonNull
    public final View h;

    @NonNull
    public final ImageView ivChangeSceneBg;

    @NonNull
    public final LinearLayout layoutCond;

    @NonNull
    public final TextView m;

    @NonNull
    public final TextView n;

    @NonNull
    public final TextView o;

    @NonNull
    public final RelativeLayout rlSceneBg;

    @NonNull
    public final RelativeLayout rlSelectLogic;

    @NonNull
    public final RecyclerView rvCond;

    @NonNull
    public final RecyclerView rvRun;

    @NonNull
    public final SwitchButton swScenePush;

    @NonNull
    public final SwitchButton switchPush;

    @NonNull
    public final TextView tvCmdTitle;

    @NonNull
    public final TextView tvLogic;

    @NonNull
    public final TextView tvRunTitle;

    @NonNull
    public final TextView tvSceneTitle;

    @NonNull
    public final TextView tvTimeRange;

    public ActivityNetSceneBinding(@NonNull LinearLayout rootView, @NonNull Button btAdd, @NonNull Button btAddCmd, @NonNull Button btDelScene, @NonNull MaterialCardView cvTime, @NonNull View e, @NonNull EditText edSceneName, @NonNull TextView f, @NonNull View h, @NonNull ImageView ivChangeSceneBg, @NonNull LinearLayout layoutCond, @NonNull TextView m, @NonNull TextView n, @NonNull TextView o, @NonNull RelativeLayout rlSceneBg, @NonNull RelativeLayout rlSelectLogic, @NonNull RecyclerView rvCond, @NonNull RecyclerView rvRun, @NonNull SwitchButton swScenePush, @NonNull SwitchButton switchPush, @NonNull TextView tvCmdTitle, @NonNull TextView tvLogic, @NonNull TextView tvRunTitle, @NonNull TextView tvSceneTitle, @NonNull TextView tvTimeRange, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.btAdd = btAdd;
        this.btAddCmd = btAddCmd;
        this.btDelScene = btDelScene;
        this.cvTime = cvTime;
        this.e = e;
        this.edSceneName = edSceneName;
        this.f = f;
        this.h = h;
        this.ivChangeSceneBg = ivChangeSceneBg;
        this.layoutCond = layoutCond;
        this.m = m;
        this.n = n;
        this.o = o;
        this.rlSceneBg = rlSceneBg;
        this.rlSelectLogic = rlSelectLogic;
        this.rvCond = rvCond;
        this.rvRun = rvRun;
        this.swScenePush = swScenePush;
        this.switchPush = switchPush;
        this.tvCmdTitle = tvCmdTitle;
        this.tvLogic = tvLogic;
        this.tvRunTitle = tvRunTitle;
        this.tvSceneTitle = tvSceneTitle;
        this.tvTimeRange = tvTimeRange;
        this.commonTitle = commonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityNetSceneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityNetSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_net_scene, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNetSceneBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.bt_add;
            Button btAdd = ViewBindings.findChildViewById(rootView, id);
            if (btAdd == null) {
                break missingId;
            }
            id = R.id.bt_add_cmd;
            Button btAddCmd = ViewBindings.findChildViewById(rootView, id);
            if (btAddCmd == null) {
                break missingId;
            }
            id = R.id.bt_del_scene;
            Button btDelScene = ViewBindings.findChildViewById(rootView, id);
            if (btDelScene == null) {
                break missingId;
            }
            id = R.id.cv_time;
            MaterialCardView cvTime = ViewBindings.findChildViewById(rootView, id);
            if (cvTime == null) {
                break missingId;
            }
            id = R.id.e;
            View e = ViewBindings.findChildViewById(rootView, id);
            if (e == null) {
                break missingId;
            }
            id = R.id.ed_scene_name;
            EditText edSceneName = ViewBindings.findChildViewById(rootView, id);
            if (edSceneName == null) {
                break missingId;
            }
            id = R.id.f;
            TextView f = ViewBindings.findChildViewById(rootView, id);
            if (f == null) {
                break missingId;
            }
            id = R.id.h;
            View h = ViewBindings.findChildViewById(rootView, id);
            if (h == null) {
                break missingId;
            }
            id = R.id.iv_change_scene_bg;
            ImageView ivChangeSceneBg = ViewBindings.findChildViewById(rootView, id);
            if (ivChangeSceneBg == null) {
                break missingId;
            }
            id = R.id.layout_cond;
            LinearLayout layoutCond = ViewBindings.findChildViewById(rootView, id);
            if (layoutCond == null) {
                break missingId;
            }
            id = R.id.m;
            TextView m = ViewBindings.findChildViewById(rootView, id);
            if (m == null) {
                break missingId;
            }
            id = R.id.n;
            TextView n = ViewBindings.findChildViewById(rootView, id);
            if (n == null) {
                break missingId;
            }
            id = R.id.o;
            TextView o = ViewBindings.findChildViewById(rootView, id);
            if (o == null) {
                break missingId;
            }
            id = R.id.rl_scene_bg;
            RelativeLayout rlSceneBg = ViewBindings.findChildViewById(rootView, id);
            if (rlSceneBg == null) {
                break missingId;
            }
            id = R.id.rl_select_logic;
            RelativeLayout rlSelectLogic = ViewBindings.findChildViewById(rootView, id);
            if (rlSelectLogic == null) {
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
            id = R.id.sw_scene_push;
            SwitchButton swScenePush = ViewBindings.findChildViewById(rootView, id);
            if (swScenePush == null) {
                break missingId;
            }
            id = R.id.switch_push;
            SwitchButton switchPush = ViewBindings.findChildViewById(rootView, id);
            if (switchPush == null) {
                break missingId;
            }
            id = R.id.tv_cmd_title;
            TextView tvCmdTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCmdTitle == null) {
                break missingId;
            }
            id = R.id.tv_logic;
            TextView tvLogic = ViewBindings.findChildViewById(rootView, id);
            if (tvLogic == null) {
                break missingId;
            }
            id = R.id.tv_run_title;
            TextView tvRunTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRunTitle == null) {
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
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            return new ActivityNetSceneBinding((LinearLayout) rootView, btAdd, btAddCmd, btDelScene, cvTime, e, edSceneName, f, h, ivChangeSceneBg, layoutCond, m, n, o, rlSceneBg, rlSelectLogic, rvCond, rvRun, swScenePush, switchPush, tvCmdTitle, tvLogic, tvRunTitle, tvSceneTitle, tvTimeRange, commonTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
