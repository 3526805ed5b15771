/*
 * Binds the views of a second layout to typed final fields, among them two WheelView fields and a
 * nested title binding. Both inflate overloads inflate the layout and pass its root to bind, which
 * looks up 17 ids in a fixed order and calls the constructor only once all are found. The first
 * absent id raises a NullPointerException naming it, so a partly filled binding is never returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;

import zhy.iot.R;

/**
 * View binding for activity_device_care_remind_edit.xml: btDel, btRecorder, edText, edTitle,
 * ivPlay, rlControl and 11 more views.
 */
public final class ActivityDeviceCareRemindEditBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts its argument to LinearLayout without a prior check, so
     * another root class throws ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btDel;

    @NonNull
    public final Button btRecorder;

    /**
     * Nested binding built from the view under R.id.common_title; the title's views are reached
     * through it rather than as fields of this class.
     */
    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final EditText edText;

    @NonNull
    public final EditText edTitle;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final RelativeLayout rlControl;

    @NonNull
    public final RelativeLayout rlRecord;

    @NonNull
    public final RelativeLayout rlRepeat;

    @NonNull
    public final RelativeLayout rlText;

    @NonNull
    public final RelativeLayout rlVoice;

    @NonNull
    public final TextView tvFile;

    @NonNull
    public final TextView tvRepeatState;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvVoiceState;

    /**
     * WheelView from com.contrarywind.view; as with every typed field, bind throws
     * ClassCastException if the view under wheel_hour is of another class, and wheelMin below
     * follows the same rule.
     */
    @NonNull
    public final WheelView wheelHour;

    @NonNull
    public final WheelView wheelMin;

    /**
     * Plain assignments with commonTitle taken last in the parameters; no null checks happen here,
     * since bind calls it only after all lookups succeeded.
     */
    public ActivityDeviceCareRemindEditBinding(@NonNull LinearLayout rootView, @NonNull Button btDel, @NonNull Button btRecorder, @NonNull EditText edText, @NonNull EditText edTitle, @NonNull ImageView ivPlay, @NonNull RelativeLayout rlControl, @NonNull RelativeLayout rlRecord, @NonNull RelativeLayout rlRepeat, @NonNull RelativeLayout rlText, @NonNull RelativeLayout rlVoice, @NonNull TextView tvFile, @NonNull TextView tvRepeatState, @NonNull TextView tvState, @NonNull TextView tvVoiceState, @NonNull WheelView wheelHour, @NonNull WheelView wheelMin, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.btDel = btDel;
        this.btRecorder = btRecorder;
        this.edText = edText;
        this.edTitle = edTitle;
        this.ivPlay = ivPlay;
        this.rlControl = rlControl;
        this.rlRecord = rlRecord;
        this.rlRepeat = rlRepeat;
        this.rlText = rlText;
        this.rlVoice = rlVoice;
        this.tvFile = tvFile;
        this.tvRepeatState = tvRepeatState;
        this.tvState = tvState;
        this.tvVoiceState = tvVoiceState;
        this.wheelHour = wheelHour;
        this.wheelMin = wheelMin;
        this.commonTitle = commonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root captured at bind time; the field is final, so it never changes.
        return this.rootView;
    }

    @NonNull
    public static ActivityDeviceCareRemindEditBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root gets no container layout params and stays detached, so the null
        // parent never reaches addView.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityDeviceCareRemindEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root, not parent; parent only
        // shapes the root's layout params.
        View root = inflater.inflate(R.layout.activity_device_care_remind_edit, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches below rootView for each id in turn, holding results in locals. For example, a
     * layout lacking both ed_title and wheel_min stops at ed_title, the fourth lookup, so the
     * message names ed_title.
     */
    @NonNull
    public static ActivityDeviceCareRemindEditBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Any failed check breaks past the return to the throw, so construction happens only when
        // all 17 lookups succeed.
        missingId: {
            id = R.id.bt_del;
            Button btDel = ViewBindings.findChildViewById(rootView, id);
            if (btDel == null) {
                break missingId;
            }
            id = R.id.bt_recorder;
            Button btRecorder = ViewBindings.findChildViewById(rootView, id);
            if (btRecorder == null) {
                break missingId;
            }
            id = R.id.ed_text;
            EditText edText = ViewBindings.findChildViewById(rootView, id);
            if (edText == null) {
                break missingId;
            }
            id = R.id.ed_title;
            EditText edTitle = ViewBindings.findChildViewById(rootView, id);
            if (edTitle == null) {
                break missingId;
            }
            id = R.id.iv_play;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }
            id = R.id.rl_control;
            RelativeLayout rlControl = ViewBindings.findChildViewById(rootView, id);
            if (rlControl == null) {
                break missingId;
            }
            id = R.id.rl_record;
            RelativeLayout rlRecord = ViewBindings.findChildViewById(rootView, id);
            if (rlRecord == null) {
                break missingId;
            }
            id = R.id.rl_repeat;
            RelativeLayout rlRepeat = ViewBindings.findChildViewById(rootView, id);
            if (rlRepeat == null) {
                break missingId;
            }
            id = R.id.rl_text;
            RelativeLayout rlText = ViewBindings.findChildViewById(rootView, id);
            if (rlText == null) {
                break missingId;
            }
            id = R.id.rl_voice;
            RelativeLayout rlVoice = ViewBindings.findChildViewById(rootView, id);
            if (rlVoice == null) {
                break missingId;
            }
            id = R.id.tv_file;
            TextView tvFile = ViewBindings.findChildViewById(rootView, id);
            if (tvFile == null) {
                break missingId;
            }
            id = R.id.tv_repeat_state;
            TextView tvRepeatState = ViewBindings.findChildViewById(rootView, id);
            if (tvRepeatState == null) {
                break missingId;
            }
            id = R.id.tv_state;
            TextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }
            id = R.id.tv_voice_state;
            TextView tvVoiceState = ViewBindings.findChildViewById(rootView, id);
            if (tvVoiceState == null) {
                break missingId;
            }
            id = R.id.wheel_hour;
            // The generic lookup casts at this assignment, so a non-WheelView under wheel_hour
            // throws ClassCastException rather than reaching the missing-id path.
            WheelView wheelHour = ViewBindings.findChildViewById(rootView, id);
            if (wheelHour == null) {
                break missingId;
            }
            id = R.id.wheel_min;
            WheelView wheelMin = ViewBindings.findChildViewById(rootView, id);
            if (wheelMin == null) {
                break missingId;
            }
            // Looked up last, so a missing plain view is reported before a missing title.
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            // The title's views are bound by the nested binding from the included view, not from
            // rootView.
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            return new ActivityDeviceCareRemindEditBinding((LinearLayout) rootView, btDel, btRecorder, edText, edTitle, ivPlay, rlControl, rlRecord, rlRepeat, rlText, rlVoice, tvFile, tvRepeatState, tvState, tvVoiceState, wheelHour, wheelMin, commonTitle);
        }
        // id still holds the failed id; getResourceName yields a name such as zhy.iot:id/bt_del,
        // or throws Resources.NotFoundException for an id the resources lack.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
