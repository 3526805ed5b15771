/*
 * Gives typed access to the views of the activity_device_air_switch_advance layout. The black
 * title bar included in it is exposed as a nested binding. inflate builds the layout and hands its
 * root to bind. bind resolves eleven views by id, then the common_title include, stopping at the
 * first absent one and reporting its resource name. Four TextView fields have no lookup of their
 * own and are filled from other fields in the constructor, so eleven looked-up views back fifteen
 * view fields.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.warkiz.tickseekbar.TickSeekBar;

import zhy.iot.R;

/**
 * View binding for activity_device_air_switch_advance.xml: cvErrorPush, cvPowerCheck,
 * sbLessVoltage, sbOverCurrent, sbOverPower, sbOverVoltage and 6 more views. tvOverVoltage is the
 * same view as tvOverVoltageData. tvLessVoltage is the same view as tvLessVoltageData. tvCurrent is
 * the same view as tvOverCurrentData. tvPower is the same view as tvOverPowerData.
 */
public final class ActivityDeviceAirSwitchAdvanceBinding implements ViewBinding {
    /**
     * Root passed to bind and cast to LinearLayout there; getRoot returns it unchanged.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Holds a CommonTitleBlackBinding built from the view found under common_title, not the View
     * itself.
     */
    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final MaterialCardView cvErrorPush;

    @NonNull
    public final MaterialCardView cvPowerCheck;

    @NonNull
    public final TickSeekBar sbLessVoltage;

    @NonNull
    public final TickSeekBar sbOverCurrent;

    @NonNull
    public final TickSeekBar sbOverPower;

    @NonNull
    public final TickSeekBar sbOverVoltage;

    @NonNull
    public final TextView tvCurrent;

    @NonNull
    public final TextView tvErrorPushDate;

    @NonNull
    public final TextView tvLessVoltage;

    @NonNull
    public final TextView tvLessVoltageData;

    @NonNull
    public final TextView tvOverCurrentData;

    @NonNull
    public final TextView tvOverPowerData;

    @NonNull
    public final TextView tvOverVoltage;

    @NonNull
    public final TextView tvOverVoltageData;

    @NonNull
    public final TextView tvPower;

    /**
     * Parameter order differs from field order: commonTitle comes last, matching when bind
     * resolves it, and the four alias fields get no parameters.
     */
    public ActivityDeviceAirSwitchAdvanceBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cvErrorPush, @NonNull MaterialCardView cvPowerCheck, @NonNull TickSeekBar sbLessVoltage, @NonNull TickSeekBar sbOverCurrent, @NonNull TickSeekBar sbOverPower, @NonNull TickSeekBar sbOverVoltage, @NonNull TextView tvErrorPushDate, @NonNull TextView tvLessVoltageData, @NonNull TextView tvOverCurrentData, @NonNull TextView tvOverPowerData, @NonNull TextView tvOverVoltageData, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.cvErrorPush = cvErrorPush;
        this.cvPowerCheck = cvPowerCheck;
        this.sbLessVoltage = sbLessVoltage;
        this.sbOverCurrent = sbOverCurrent;
        this.sbOverPower = sbOverPower;
        this.sbOverVoltage = sbOverVoltage;
        this.tvErrorPushDate = tvErrorPushDate;
        this.tvLessVoltageData = tvLessVoltageData;
        this.tvOverCurrentData = tvOverCurrentData;
        this.tvOverPowerData = tvOverPowerData;
        this.tvOverVoltageData = tvOverVoltageData;
        this.commonTitle = commonTitle;
        // These four assignments read the parameters, not the fields, so their place in the
        // constructor does not matter; since every field is final, the aliases can never drift
        // apart.
        this.tvOverVoltage = tvOverVoltageData;
        this.tvLessVoltage = tvLessVoltageData;
        this.tvCurrent = tvOverCurrentData;
        this.tvPower = tvOverPowerData;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDeviceAirSwitchAdvanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityDeviceAirSwitchAdvanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps attaching under this method's control; parent
        // still supplies layout params when it is non-null.
        View root = inflater.inflate(R.layout.activity_device_air_switch_advance, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here, before bind
            // runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceAirSwitchAdvanceBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // A break exits with id still set to the id that failed; the success path leaves by return
        // and never reaches the code below the block.
        missingId: {
            id = R.id.cv_error_push;
            MaterialCardView cvErrorPush = ViewBindings.findChildViewById(rootView, id);
            if (cvErrorPush == null) {
                break missingId;
            }
            id = R.id.cv_power_check;
            MaterialCardView cvPowerCheck = ViewBindings.findChildViewById(rootView, id);
            if (cvPowerCheck == null) {
                break missingId;
            }
            id = R.id.sb_less_voltage;
            // The TickSeekBar target type casts the lookup result, so a different view class under
            // this id throws ClassCastException rather than yielding null.
            TickSeekBar sbLessVoltage = ViewBindings.findChildViewById(rootView, id);
            if (sbLessVoltage == null) {
                break missingId;
            }
            id = R.id.sb_over_current;
            TickSeekBar sbOverCurrent = ViewBindings.findChildViewById(rootView, id);
            if (sbOverCurrent == null) {
                break missingId;
            }
            id = R.id.sb_over_power;
            TickSeekBar sbOverPower = ViewBindings.findChildViewById(rootView, id);
            if (sbOverPower == null) {
                break missingId;
            }
            id = R.id.sb_over_voltage;
            TickSeekBar sbOverVoltage = ViewBindings.findChildViewById(rootView, id);
            if (sbOverVoltage == null) {
                break missingId;
            }
            id = R.id.tv_error_push_date;
            TextView tvErrorPushDate = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorPushDate == null) {
                break missingId;
            }
            id = R.id.tv_less_voltage_data;
            TextView tvLessVoltageData = ViewBindings.findChildViewById(rootView, id);
            if (tvLessVoltageData == null) {
                break missingId;
            }
            id = R.id.tv_over_current_data;
            TextView tvOverCurrentData = ViewBindings.findChildViewById(rootView, id);
            if (tvOverCurrentData == null) {
                break missingId;
            }
            id = R.id.tv_over_power_data;
            TextView tvOverPowerData = ViewBindings.findChildViewById(rootView, id);
            if (tvOverPowerData == null) {
                break missingId;
            }
            id = R.id.tv_over_voltage_data;
            TextView tvOverVoltageData = ViewBindings.findChildViewById(rootView, id);
            if (tvOverVoltageData == null) {
                break missingId;
            }
            id = R.id.common_title;
            // The include is first resolved as a plain View, so an absent title is reported
            // through id like any other view before CommonTitleBlackBinding.bind is called.
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            // Runs only after all eleven direct lookups have succeeded, so a failure inside the
            // title's binding cannot hide an earlier absent view.
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            return new ActivityDeviceAirSwitchAdvanceBinding((LinearLayout) rootView, cvErrorPush, cvPowerCheck, sbLessVoltage, sbOverCurrent, sbOverPower, sbOverVoltage, tvErrorPushDate, tvLessVoltageData, tvOverCurrentData, tvOverPowerData, tvOverVoltageData, commonTitle);
        }
        // Converts the failing id into its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
