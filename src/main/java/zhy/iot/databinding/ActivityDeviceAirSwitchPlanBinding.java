/*
 * Gives typed access to the views of the activity_device_air_switch_plan layout, with the
 * common_title include wrapped as a nested CommonTitleBlackBinding. inflate builds the layout and
 * passes its root to bind. bind resolves fourteen views by id, then the include, then limit_text,
 * and throws at the first absent one. Because limit_text is looked up after the title binding is
 * built, the order of work in bind differs from field order. All fields are final and fixed at
 * construction.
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

import zhy.iot.R;

/**
 * View binding for activity_device_air_switch_plan.xml: btDel, editLayout, g, j, rlEndTime,
 * rlPowerPlan and 11 more views. editLayout is the same view as btDel, shown only when a plan
 * is edited.
 */
public final class ActivityDeviceAirSwitchPlanBinding implements ViewBinding {
    /**
     * Root handed to bind and cast to LinearLayout there; getRoot returns it.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btDel;

    /**
     * Holds a CommonTitleBlackBinding built from the view under common_title, not the raw View.
     */
    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    /**
     * No lookup backs this field: the constructor fills it from the btDel parameter, and its
     * Button type matches that source.
     */
    @NonNull
    public final Button editLayout;

    @NonNull
    public final TextView g;

    @NonNull
    public final TextView j;

    @NonNull
    public final TextView limitText;

    @NonNull
    public final RelativeLayout rlEndTime;

    @NonNull
    public final RelativeLayout rlPowerPlan;

    @NonNull
    public final RelativeLayout rlSelectPan;

    @NonNull
    public final RelativeLayout rlStartTime;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final TextView tvPowerPlan;

    @NonNull
    public final TextView tvSelectPan;

    @NonNull
    public final TextView tvStartTime;

    @NonNull
    public final TextView tvType;

    /**
     * Typed as plain View, so any view class under v_end_time is accepted without a cast failure.
     */
    @NonNull
    public final View vEndTime;

    @NonNull
    public final View vStartTime;

    /**
     * limitText comes after commonTitle, matching the order bind resolves them; editLayout has no
     * parameter because it is derived from btDel.
     */
    public ActivityDeviceAirSwitchPlanBinding(@NonNull LinearLayout rootView, @NonNull Button btDel, @NonNull TextView g, @NonNull TextView j, @NonNull RelativeLayout rlEndTime, @NonNull RelativeLayout rlPowerPlan, @NonNull RelativeLayout rlSelectPan, @NonNull RelativeLayout rlStartTime, @NonNull TextView tvEndTime, @NonNull TextView tvPowerPlan, @NonNull TextView tvSelectPan, @NonNull TextView tvStartTime, @NonNull TextView tvType, @NonNull View vEndTime, @NonNull View vStartTime, @NonNull CommonTitleBlackBinding commonTitle, @NonNull TextView limitText) {
        this.rootView = rootView;
        this.btDel = btDel;
        // Reads the parameter, so it holds the same Button as btDel from construction on, whatever
        // order the assignments take.
        this.editLayout = btDel;
        this.g = g;
        this.j = j;
        this.rlEndTime = rlEndTime;
        this.rlPowerPlan = rlPowerPlan;
        this.rlSelectPan = rlSelectPan;
        this.rlStartTime = rlStartTime;
        this.tvEndTime = tvEndTime;
        this.tvPowerPlan = tvPowerPlan;
        this.tvSelectPan = tvSelectPan;
        this.tvStartTime = tvStartTime;
        this.tvType = tvType;
        this.vEndTime = vEndTime;
        this.vStartTime = vStartTime;
        this.commonTitle = commonTitle;
        this.limitText = limitText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDeviceAirSwitchPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityDeviceAirSwitchPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so attaching happens only through the explicit
        // branch below.
        View root = inflater.inflate(R.layout.activity_device_air_switch_plan, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, otherwise NullPointerException; the
            // root joins parent before bind, so it stays there if bind throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceAirSwitchPlanBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // A break leaves id set to the failing lookup; the success path returns from inside the
        // block.
        missingId: {
            id = R.id.bt_del;
            // The Button target type casts the result, so a view of another class under bt_del
            // throws ClassCastException instead of yielding null.
            Button btDel = ViewBindings.findChildViewById(rootView, id);
            if (btDel == null) {
                break missingId;
            }
            id = R.id.g;
            TextView g = ViewBindings.findChildViewById(rootView, id);
            if (g == null) {
                break missingId;
            }
            id = R.id.j;
            TextView j = ViewBindings.findChildViewById(rootView, id);
            if (j == null) {
                break missingId;
            }
            id = R.id.rl_end_time;
            RelativeLayout rlEndTime = ViewBindings.findChildViewById(rootView, id);
            if (rlEndTime == null) {
                break missingId;
            }
            id = R.id.rl_power_plan;
            RelativeLayout rlPowerPlan = ViewBindings.findChildViewById(rootView, id);
            if (rlPowerPlan == null) {
                break missingId;
            }
            id = R.id.rl_select_pan;
            RelativeLayout rlSelectPan = ViewBindings.findChildViewById(rootView, id);
            if (rlSelectPan == null) {
                break missingId;
            }
            id = R.id.rl_start_time;
            RelativeLayout rlStartTime = ViewBindings.findChildViewById(rootView, id);
            if (rlStartTime == null) {
                break missingId;
            }
            id = R.id.tv_end_time;
            TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }
            id = R.id.tv_power_plan;
            TextView tvPowerPlan = ViewBindings.findChildViewById(rootView, id);
            if (tvPowerPlan == null) {
                break missingId;
            }
            id = R.id.tv_select_pan;
            TextView tvSelectPan = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectPan == null) {
                break missingId;
            }
            id = R.id.tv_start_time;
            TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }
            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }
            id = R.id.v_end_time;
            // Declared as View like vStartTime, so only absence, never class, can fail this
            // lookup.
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
            // The include is resolved as a plain View first, so its absence is reported through id
            // before any nested binding is built.
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            // The nested binding is created before limit_text is checked; if limit_text is absent,
            // this binding is discarded when the exception is thrown.
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            id = R.id.limit_text;
            TextView limitText = ViewBindings.findChildViewById(rootView, id);
            if (limitText == null) {
                break missingId;
            }
            return new ActivityDeviceAirSwitchPlanBinding((LinearLayout) rootView, btDel, g, j, rlEndTime, rlPowerPlan, rlSelectPan, rlStartTime, tvEndTime, tvPowerPlan, tvSelectPan, tvStartTime, tvType, vEndTime, vStartTime, commonTitle, limitText);
        }
        // Turns the failing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
