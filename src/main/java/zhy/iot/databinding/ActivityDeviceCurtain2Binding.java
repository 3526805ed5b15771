/*
 * Binds the second curtain control screen. Its views are buttons, a check panel, open, close and
 * stop icons, a TickSeekBar with its progress text, group and single panels, an included title bar
 * and a curtain image. bind performs sixteen lookups and wraps the title view in a nested
 * CommonTitleBlackBinding. The constructor then fills eight further fields by reusing those same
 * objects instead of looking anything up. Because of that sharing, text, listeners or visibility
 * set through an alias field act on its source view, and a listener set through another name
 * replaces the first.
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

import com.warkiz.tickseekbar.TickSeekBar;

import zhy.iot.R;

/**
 * View binding for activity_device_curtain2.xml: btnCheck, btnOption, btnReverse, checkLayout,
 * extraBackground, extraButton and 15 more views. seekBar is the same view as sbProgress.
 * positionText is the same view as tvProgress. n is the same view as tvProgress.
 * extraLabel is the same view as extraButton.
 * singleButton is the same view as extraButton.
 * singleLabel is the same view as extraButton.
 * singleExtra is the same view as extraBackground.
 * groupLabel is the same view as groupButton.
 */
public final class ActivityDeviceCurtain2Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnCheck;

    @NonNull
    public final Button btnOption;

    @NonNull
    public final Button btnReverse;

    @NonNull
    public final LinearLayout checkLayout;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final View extraBackground;

    @NonNull
    public final Button extraButton;

    /**
     * Declared as TextView but holds the extraButton Button, so only TextView members are
     * reachable through this name.
     */
    @NonNull
    public final TextView extraLabel;

    @NonNull
    public final Button groupButton;

    /**
     * Only TextView members are reachable here even though the object is the groupButton Button.
     */
    @NonNull
    public final TextView groupLabel;

    @NonNull
    public final LinearLayout groupPanel;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivCurtain;

    @NonNull
    public final ImageView ivOpen;

    @NonNull
    public final ImageView ivStop;

    @NonNull
    public final TextView n;

    @NonNull
    public final TextView positionText;

    @NonNull
    public final TickSeekBar sbProgress;

    @NonNull
    public final TickSeekBar seekBar;

    /**
     * extraButton backs three alias fields in all (extraLabel, singleButton, singleLabel), so a
     * click listener set through any one of them replaces a listener set through another.
     */
    @NonNull
    public final Button singleButton;

    /**
     * Typed as a plain View, same as its source extraBackground, so no widget-specific methods are
     * available.
     */
    @NonNull
    public final View singleExtra;

    @NonNull
    public final TextView singleLabel;

    @NonNull
    public final LinearLayout singlePanel;

    @NonNull
    public final TextView tvProgress;

    /**
     * Takes only the sixteen looked-up views; the eight alias fields have no parameters and are
     * derived from these at the end of the body.
     */
    public ActivityDeviceCurtain2Binding(@NonNull LinearLayout rootView, @NonNull Button btnCheck, @NonNull Button btnOption, @NonNull Button btnReverse, @NonNull LinearLayout checkLayout, @NonNull View extraBackground, @NonNull Button extraButton, @NonNull Button groupButton, @NonNull LinearLayout groupPanel, @NonNull ImageView ivClose, @NonNull ImageView ivOpen, @NonNull ImageView ivStop, @NonNull TickSeekBar sbProgress, @NonNull LinearLayout singlePanel, @NonNull TextView tvProgress, @NonNull CommonTitleBlackBinding commonTitle, @NonNull ImageView ivCurtain) {
        this.rootView = rootView;
        this.btnCheck = btnCheck;
        this.btnOption = btnOption;
        this.btnReverse = btnReverse;
        this.checkLayout = checkLayout;
        this.extraBackground = extraBackground;
        this.extraButton = extraButton;
        this.groupButton = groupButton;
        this.groupPanel = groupPanel;
        this.ivClose = ivClose;
        this.ivOpen = ivOpen;
        this.ivStop = ivStop;
        this.sbProgress = sbProgress;
        this.singlePanel = singlePanel;
        this.tvProgress = tvProgress;
        this.commonTitle = commonTitle;
        this.ivCurtain = ivCurtain;
        // The aliases read constructor parameters, not lookups, so they always equal their source
        // fields even when the class is built directly.
        this.seekBar = sbProgress;
        this.positionText = tvProgress;
        this.n = tvProgress;
        this.extraLabel = extraButton;
        this.singleButton = extraButton;
        this.singleLabel = extraButton;
        this.singleExtra = extraBackground;
        this.groupLabel = groupButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDeviceCurtain2Binding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a null parent with no attachment.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityDeviceCurtain2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater hands back this layout's root rather than
        // parent.
        View root = inflater.inflate(R.layout.activity_device_curtain2, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceCurtain2Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Lookups run in the order written; the first failure breaks out with id set to that view.
        // Example: with both group_panel and iv_curtain absent, group_panel is reported because it
        // is the eighth lookup and iv_curtain the sixteenth.
        missingId: {
            id = R.id.btn_check;
            Button btnCheck = ViewBindings.findChildViewById(rootView, id);
            if (btnCheck == null) {
                break missingId;
            }
            id = R.id.btn_option;
            Button btnOption = ViewBindings.findChildViewById(rootView, id);
            if (btnOption == null) {
                break missingId;
            }
            id = R.id.btn_reverse;
            Button btnReverse = ViewBindings.findChildViewById(rootView, id);
            if (btnReverse == null) {
                break missingId;
            }
            id = R.id.check_layout;
            LinearLayout checkLayout = ViewBindings.findChildViewById(rootView, id);
            if (checkLayout == null) {
                break missingId;
            }
            id = R.id.extra_background;
            // Looked up as a plain View, so any widget class with this id satisfies it.
            View extraBackground = ViewBindings.findChildViewById(rootView, id);
            if (extraBackground == null) {
                break missingId;
            }
            id = R.id.extra_button;
            Button extraButton = ViewBindings.findChildViewById(rootView, id);
            if (extraButton == null) {
                break missingId;
            }
            id = R.id.group_button;
            Button groupButton = ViewBindings.findChildViewById(rootView, id);
            if (groupButton == null) {
                break missingId;
            }
            id = R.id.group_panel;
            LinearLayout groupPanel = ViewBindings.findChildViewById(rootView, id);
            if (groupPanel == null) {
                break missingId;
            }
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.iv_open;
            ImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
            if (ivOpen == null) {
                break missingId;
            }
            id = R.id.iv_stop;
            ImageView ivStop = ViewBindings.findChildViewById(rootView, id);
            if (ivStop == null) {
                break missingId;
            }
            id = R.id.sb_progress;
            TickSeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
            if (sbProgress == null) {
                break missingId;
            }
            id = R.id.single_panel;
            LinearLayout singlePanel = ViewBindings.findChildViewById(rootView, id);
            if (singlePanel == null) {
                break missingId;
            }
            id = R.id.tv_progress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            // The nested title binding is created before iv_curtain is checked, so when iv_curtain
            // is missing that binding is built and then dropped as the exception is thrown.
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            id = R.id.iv_curtain;
            ImageView ivCurtain = ViewBindings.findChildViewById(rootView, id);
            if (ivCurtain == null) {
                break missingId;
            }
            // Reached only after all sixteen lookups; the cast needs rootView to be a LinearLayout
            // or throws ClassCastException.
            return new ActivityDeviceCurtain2Binding((LinearLayout) rootView, btnCheck, btnOption, btnReverse, checkLayout, extraBackground, extraButton, groupButton, groupPanel, ivClose, ivOpen, ivStop, sbProgress, singlePanel, tvProgress, commonTitle, ivCurtain);
        }
        // Converts the numeric id of the first missing view into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
