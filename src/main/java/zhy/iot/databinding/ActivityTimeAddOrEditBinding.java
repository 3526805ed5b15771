/*
 * Gives a screen typed access to activity_time_add_or_edit: two WheelView pickers, three
 * TextViews, two RelativeLayout rows, a Button and the shared title bar. Callers either inflate
 * the layout, which hands the new root to bind, or bind a tree they already have. bind checks nine
 * ids in a fixed order and either passes the found views to the constructor or throws naming the
 * first id that was absent. The constructor also fills the alias fields from its arguments, so
 * each alias and its source name always hold the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;

import zhy.iot.R;

/**
 * View binding for activity_time_add_or_edit.xml: btDel, rlControl, rlRepeat, tvControl,
 * tvRepeatState, tvState and 3 more views. wheelMinute is the same view as wheelMin. tvAction is
 * the same view as tvState.
 */
public final class ActivityTimeAddOrEditBinding implements ViewBinding {
    /**
     * bind casts the given root to LinearLayout, so the layout's top element must be one or bind
     * throws ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btDel;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final RelativeLayout rlControl;

    @NonNull
    public final RelativeLayout rlRepeat;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final TextView tvControl;

    @NonNull
    public final TextView tvRepeatState;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final WheelView wheelHour;

    @NonNull
    public final WheelView wheelMin;

    @NonNull
    public final WheelView wheelMinute;

    /**
     * Parameters follow bind's lookup order, not field order; swapping two of the same type, such
     * as wheelHour and wheelMin, still compiles but binds the wrong views.
     */
    public ActivityTimeAddOrEditBinding(@NonNull LinearLayout rootView, @NonNull Button btDel, @NonNull RelativeLayout rlControl, @NonNull RelativeLayout rlRepeat, @NonNull TextView tvControl, @NonNull TextView tvRepeatState, @NonNull TextView tvState, @NonNull WheelView wheelHour, @NonNull WheelView wheelMin, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.btDel = btDel;
        this.rlControl = rlControl;
        this.rlRepeat = rlRepeat;
        this.tvControl = tvControl;
        this.tvRepeatState = tvRepeatState;
        this.tvState = tvState;
        this.wheelHour = wheelHour;
        this.wheelMin = wheelMin;
        this.commonTitle = commonTitle;
        // Aliases are copied from the constructor arguments, not looked up, so they can never
        // point at a different view than wheelMin and tvState.
        this.wheelMinute = wheelMin;
        this.tvAction = tvState;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityTimeAddOrEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Nothing is attached, so the caller must add getRoot() to a parent or window itself.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityTimeAddOrEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_time_add_or_edit, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTimeAddOrEditBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // The lookup order decides which id is reported: if both rl_repeat and wheel_min are
        // absent, the message names rl_repeat, because id held that value at the first failing
        // check.
        missingId: {
            id = R.id.bt_del;
            Button btDel = ViewBindings.findChildViewById(rootView, id);
            if (btDel == null) {
                break missingId;
            }
            id = R.id.rl_control;
            RelativeLayout rlControl = ViewBindings.findChildViewById(rootView, id);
            if (rlControl == null) {
                break missingId;
            }
            id = R.id.rl_repeat;
            RelativeLayout rlRepeat = ViewBindings.findChildViewById(rootView, id);
            if (rlRepeat == null) {
                break missingId;
            }
            id = R.id.tv_control;
            TextView tvControl = ViewBindings.findChildViewById(rootView, id);
            if (tvControl == null) {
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
            id = R.id.wheel_hour;
            WheelView wheelHour = ViewBindings.findChildViewById(rootView, id);
            if (wheelHour == null) {
                break missingId;
            }
            // A view with this id whose class is not WheelView fails with ClassCastException at
            // this assignment, not with the missing-view message.
            id = R.id.wheel_min;
            WheelView wheelMin = ViewBindings.findChildViewById(rootView, id);
            if (wheelMin == null) {
                break missingId;
            }
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            // The included title is wrapped in its own binding, and this class keeps that binding
            // rather than the raw view.
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            return new ActivityTimeAddOrEditBinding((LinearLayout) rootView, btDel, rlControl, rlRepeat, tvControl, tvRepeatState, tvState, wheelHour, wheelMin, commonTitle);
        }
        // Resolves the last id tried into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
