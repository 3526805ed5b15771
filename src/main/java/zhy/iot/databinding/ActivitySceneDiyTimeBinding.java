/*
 * Binds a screen holding two SwitchButton fields, three RelativeLayouts, three TextViews, two
 * plain Views and a title view. bind runs eleven lookups in order and throws with the resource
 * name of the first absent id. cbAllDay and scAllDay are both looked up by sc_all_day, so ten
 * distinct ids must exist. When all lookups pass, the title is wrapped in its own binding and the
 * constructor stores the views in final fields.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;

import zhy.iot.R;

/**
 * View binding for activity_scene_diy_time.xml: cbAllDay, rlEndTime, rlRepeat, rlStartTime,
 * scAllDay, tvEndTime and 5 more views. cbAllDay is the same view as scAllDay.
 */
public final class ActivitySceneDiyTimeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Filled from id sc_all_day, not from an id matching the field name.
     */
    @NonNull
    public final SwitchButton cbAllDay;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final RelativeLayout rlEndTime;

    @NonNull
    public final RelativeLayout rlRepeat;

    @NonNull
    public final RelativeLayout rlStartTime;

    @NonNull
    public final SwitchButton scAllDay;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final TextView tvRepeatState;

    @NonNull
    public final TextView tvStartTime;

    @NonNull
    public final View vEndTime;

    @NonNull
    public final View vStartTime;

    /**
     * bind fills cbAllDay and scAllDay with one view, but the constructor accepts two different
     * ones. The RelativeLayouts, TextViews and the two Views each share a type, so the argument
     * order has to match bind, with commonTitle last.
     */
    public ActivitySceneDiyTimeBinding(@NonNull LinearLayout rootView, @NonNull SwitchButton cbAllDay, @NonNull RelativeLayout rlEndTime, @NonNull RelativeLayout rlRepeat, @NonNull RelativeLayout rlStartTime, @NonNull SwitchButton scAllDay, @NonNull TextView tvEndTime, @NonNull TextView tvRepeatState, @NonNull TextView tvStartTime, @NonNull View vEndTime, @NonNull View vStartTime, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.cbAllDay = cbAllDay;
        this.rlEndTime = rlEndTime;
        this.rlRepeat = rlRepeat;
        this.rlStartTime = rlStartTime;
        this.scAllDay = scAllDay;
        this.tvEndTime = tvEndTime;
        this.tvRepeatState = tvRepeatState;
        this.tvStartTime = tvStartTime;
        this.vEndTime = vEndTime;
        this.vStartTime = vStartTime;
        this.commonTitle = commonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySceneDiyTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivitySceneDiyTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached by the inflater, since with true it would return parent and bind would
        // search from there; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_scene_diy_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySceneDiyTimeBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            // If sc_all_day is absent, the message names sc_all_day even though the field being
            // filled is cbAllDay.
            id = R.id.sc_all_day;
            SwitchButton cbAllDay = ViewBindings.findChildViewById(rootView, id);
            if (cbAllDay == null) {
                break missingId;
            }
            id = R.id.rl_end_time;
            RelativeLayout rlEndTime = ViewBindings.findChildViewById(rootView, id);
            if (rlEndTime == null) {
                break missingId;
            }
            id = R.id.rl_repeat;
            RelativeLayout rlRepeat = ViewBindings.findChildViewById(rootView, id);
            if (rlRepeat == null) {
                break missingId;
            }
            id = R.id.rl_start_time;
            RelativeLayout rlStartTime = ViewBindings.findChildViewById(rootView, id);
            if (rlStartTime == null) {
                break missingId;
            }
            // Same id as the cbAllDay lookup, so this returns that view and passes whenever the
            // earlier check did.
            id = R.id.sc_all_day;
            SwitchButton scAllDay = ViewBindings.findChildViewById(rootView, id);
            if (scAllDay == null) {
                break missingId;
            }
            id = R.id.tv_end_time;
            TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }
            id = R.id.tv_repeat_state;
            TextView tvRepeatState = ViewBindings.findChildViewById(rootView, id);
            if (tvRepeatState == null) {
                break missingId;
            }
            // Example: with tv_start_time absent, id is R.id.tv_start_time at the break, so
            // v_end_time, v_start_time and common_title go unchecked and the message names
            // tv_start_time.
            id = R.id.tv_start_time;
            TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }
            id = R.id.v_end_time;
            // vEndTime and vStartTime are plain Views, so only their presence is checked, not
            // their class.
            View vEndTime = ViewBindings.findChildViewById(rootView, id);
            if (vEndTime == null) {
                break missingId;
            }
            id = R.id.v_start_time;
            View vStartTime = ViewBindings.findChildViewById(rootView, id);
            if (vStartTime == null) {
                break missingId;
            }
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            // Throws ClassCastException if the layout root is not a LinearLayout, even after every
            // child was found.
            return new ActivitySceneDiyTimeBinding((LinearLayout) rootView, cbAllDay, rlEndTime, rlRepeat, rlStartTime, scAllDay, tvEndTime, tvRepeatState, tvStartTime, vEndTime, vStartTime, commonTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
