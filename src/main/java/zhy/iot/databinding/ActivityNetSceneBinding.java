/*
 * Binds the network scene editor layout to typed fields: action buttons, a time card, the scene
 * name input, background and logic rows, two lists, a push switch, three text views and the shared
 * title. inflate inflates the layout and passes its root to bind. bind looks up fourteen plain
 * views in a fixed order, then finds common_title and wraps it in its own nested binding. The
 * binding is built only when all fifteen lookups succeed; the first one that fails raises an
 * exception naming its id.
 */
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
 * View binding for activity_net_scene.xml: btAdd, btAddCmd, btDelScene, cvTime, edSceneName,
 * ivChangeSceneBg and 9 more views.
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

    /**
     * A nested binding made from the common_title child, set last in both the constructor and
     * bind.
     */
    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final MaterialCardView cvTime;

    @NonNull
    public final EditText edSceneName;

    @NonNull
    public final ImageView ivChangeSceneBg;

    @NonNull
    public final RelativeLayout rlSceneBg;

    @NonNull
    public final RelativeLayout rlSelectLogic;

    @NonNull
    public final RecyclerView rvCond;

    @NonNull
    public final RecyclerView rvRun;

    /**
     * A third-party SwitchButton, so the lookup result is cast to that library type rather than to
     * a platform widget.
     */
    @NonNull
    public final SwitchButton swScenePush;

    @NonNull
    public final TextView tvCmdTitle;

    @NonNull
    public final TextView tvLogic;

    @NonNull
    public final TextView tvTimeRange;

    /**
     * Takes commonTitle last even though its field comes earlier, following the order used in
     * bind; rvCond and rvRun, and the three TextViews, share types, so swapped positional
     * arguments would compile and silently bind the wrong views.
     */
    public ActivityNetSceneBinding(@NonNull LinearLayout rootView, @NonNull Button btAdd, @NonNull Button btAddCmd, @NonNull Button btDelScene, @NonNull MaterialCardView cvTime, @NonNull EditText edSceneName, @NonNull ImageView ivChangeSceneBg, @NonNull RelativeLayout rlSceneBg, @NonNull RelativeLayout rlSelectLogic, @NonNull RecyclerView rvCond, @NonNull RecyclerView rvRun, @NonNull SwitchButton swScenePush, @NonNull TextView tvCmdTitle, @NonNull TextView tvLogic, @NonNull TextView tvTimeRange, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.btAdd = btAdd;
        this.btAddCmd = btAddCmd;
        this.btDelScene = btDelScene;
        this.cvTime = cvTime;
        this.edSceneName = edSceneName;
        this.ivChangeSceneBg = ivChangeSceneBg;
        this.rlSceneBg = rlSceneBg;
        this.rlSelectLogic = rlSelectLogic;
        this.rvCond = rvCond;
        this.rvRun = rvRun;
        this.swScenePush = swScenePush;
        this.tvCmdTitle = tvCmdTitle;
        this.tvLogic = tvLogic;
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
        // The root is never attached by the inflater; attachToParent true attaches it below and
        // then needs a non-null parent, or it throws NullPointerException.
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
        // Each null lookup breaks out before the return, so the exception below always names the
        // first missing id; for example, with bt_add present but bt_add_cmd missing, the message
        // names bt_add_cmd.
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
            id = R.id.ed_scene_name;
            EditText edSceneName = ViewBindings.findChildViewById(rootView, id);
            if (edSceneName == null) {
                break missingId;
            }
            id = R.id.iv_change_scene_bg;
            ImageView ivChangeSceneBg = ViewBindings.findChildViewById(rootView, id);
            if (ivChangeSceneBg == null) {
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
            // The result is assigned to a SwitchButton variable; if the view found under this id
            // has another type, the cast fails with ClassCastException, not the missing-view
            // exception.
            SwitchButton swScenePush = ViewBindings.findChildViewById(rootView, id);
            if (swScenePush == null) {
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
            id = R.id.tv_time_range;
            TextView tvTimeRange = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeRange == null) {
                break missingId;
            }
            // The title is looked up after all fourteen plain views, so a missing title is
            // reported only when every other view exists.
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            // Runs only after the title view was found, so the nested bind never receives null.
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityNetSceneBinding((LinearLayout) rootView, btAdd, btAddCmd, btDelScene, cvTime, edSceneName, ivChangeSceneBg, rlSceneBg, rlSelectLogic, rvCond, rvRun, swScenePush, tvCmdTitle, tvLogic, tvTimeRange, commonTitle);
        }
        // id holds the lookup that failed, and getResourceName turns it into the name used in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
