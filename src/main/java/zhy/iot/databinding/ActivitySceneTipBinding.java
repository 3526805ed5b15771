/*
 * Binds a screen holding a Button, three ImageViews, eight TextViews and a title view. bind runs
 * thirteen lookups in a fixed order, and the first absent id stops the search and is reported by
 * resource name in a NullPointerException. When all are found, the title view is wrapped in its
 * own binding and the constructor stores every view in a final field. The binding therefore keeps
 * the same views for its lifetime.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_scene_tip.xml: btSetScene, iv1, iv4, ivSceneBg, tvSceneDetail,
 * tvSceneTitle and 7 more views.
 */
public final class ActivitySceneTipBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btSetScene;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final ImageView iv1;

    @NonNull
    public final ImageView iv4;

    @NonNull
    public final ImageView ivSceneBg;

    @NonNull
    public final TextView tvSceneDetail;

    @NonNull
    public final TextView tvSceneTitle;

    @NonNull
    public final TextView tvState1;

    @NonNull
    public final TextView tvState2;

    @NonNull
    public final TextView tvState3;

    @NonNull
    public final TextView tvState4;

    @NonNull
    public final TextView tvTip1;

    @NonNull
    public final TextView tvTip4;

    /**
     * Eight TextView parameters sit together, from tvSceneDetail to tvTip4, so a swap among them
     * compiles and binds the wrong views; the order has to match the call in bind, with
     * commonTitle last.
     */
    public ActivitySceneTipBinding(@NonNull LinearLayout rootView, @NonNull Button btSetScene, @NonNull ImageView iv1, @NonNull ImageView iv4, @NonNull ImageView ivSceneBg, @NonNull TextView tvSceneDetail, @NonNull TextView tvSceneTitle, @NonNull TextView tvState1, @NonNull TextView tvState2, @NonNull TextView tvState3, @NonNull TextView tvState4, @NonNull TextView tvTip1, @NonNull TextView tvTip4, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.btSetScene = btSetScene;
        this.iv1 = iv1;
        this.iv4 = iv4;
        this.ivSceneBg = ivSceneBg;
        this.tvSceneDetail = tvSceneDetail;
        this.tvSceneTitle = tvSceneTitle;
        this.tvState1 = tvState1;
        this.tvState2 = tvState2;
        this.tvState3 = tvState3;
        this.tvState4 = tvState4;
        this.tvTip1 = tvTip1;
        this.tvTip4 = tvTip4;
        this.commonTitle = commonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySceneTipBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivitySceneTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false because with true the inflater returns parent rather than the
        // layout root, and bind would search from parent; attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_scene_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySceneTipBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.bt_set_scene;
            // The generic lookup is cast implicitly on assignment, so a view with this id that is
            // not a Button throws ClassCastException rather than taking the missing-id path.
            Button btSetScene = ViewBindings.findChildViewById(rootView, id);
            if (btSetScene == null) {
                break missingId;
            }
            id = R.id.iv1;
            ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
            if (iv1 == null) {
                break missingId;
            }
            id = R.id.iv4;
            ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
            if (iv4 == null) {
                break missingId;
            }
            id = R.id.iv_scene_bg;
            ImageView ivSceneBg = ViewBindings.findChildViewById(rootView, id);
            if (ivSceneBg == null) {
                break missingId;
            }
            id = R.id.tv_scene_detail;
            TextView tvSceneDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvSceneDetail == null) {
                break missingId;
            }
            id = R.id.tv_scene_title;
            TextView tvSceneTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSceneTitle == null) {
                break missingId;
            }
            id = R.id.tv_state1;
            TextView tvState1 = ViewBindings.findChildViewById(rootView, id);
            if (tvState1 == null) {
                break missingId;
            }
            id = R.id.tv_state2;
            TextView tvState2 = ViewBindings.findChildViewById(rootView, id);
            if (tvState2 == null) {
                break missingId;
            }
            id = R.id.tv_state3;
            TextView tvState3 = ViewBindings.findChildViewById(rootView, id);
            if (tvState3 == null) {
                break missingId;
            }
            // Example: if tv_state4 is absent, id is R.id.tv_state4 at the break, so tv_tip1,
            // tv_tip4 and common_title are not looked up and the message names tv_state4.
            id = R.id.tv_state4;
            TextView tvState4 = ViewBindings.findChildViewById(rootView, id);
            if (tvState4 == null) {
                break missingId;
            }
            id = R.id.tv_tip1;
            TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip1 == null) {
                break missingId;
            }
            id = R.id.tv_tip4;
            TextView tvTip4 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip4 == null) {
                break missingId;
            }
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            // Wrapping happens only after all twelve direct lookups pass, so a missing child is
            // reported before any nested binding is built.
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            // Throws ClassCastException if the layout root is not a LinearLayout, even though
            // every child was found.
            return new ActivitySceneTipBinding((LinearLayout) rootView, btSetScene, iv1, iv4, ivSceneBg, tvSceneDetail, tvSceneTitle, tvState1, tvState2, tvState3, tvState4, tvTip1, tvTip4, commonTitle);
        }
        // Reached only through a break; getResourceName turns the numeric id into its readable
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
