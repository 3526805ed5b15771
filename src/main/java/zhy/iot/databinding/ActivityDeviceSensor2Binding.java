/*
 * Gives typed, final references to the views of the activity_device_sensor2 layout. The inflate
 * overloads create the layout and hand its root to bind. bind finds each required child by id in a
 * fixed order, then either builds the binding or throws with the name of the first id it could not
 * find. Four fields have no lookup of their own: btnDefend and checkSwitch are set to ivDefend,
 * tvStateData to tvDefend, and tvLogDate to tvStateTime, so a change made through either name
 * reaches the same view.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import zhy.iot.R;

/**
 * View binding for activity_device_sensor2.xml: btnDefend, checkSwitch, cvLog, cvTime,
 * extraInfoView, extraView and 12 more views.
 * btnDefend is the same view as ivDefend.
 * checkSwitch is the same view as ivDefend.
 * tvStateData is the same view as tvDefend.
 * tvLogDate is the same view as tvStateTime.
 */
public final class ActivityDeviceSensor2Binding implements ViewBinding {
    /**
     * Set from the view given to bind and cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Not looked up by id: the constructor assigns it the ivDefend view, as it does for
     * checkSwitch.
     */
    @NonNull
    public final ImageView btnDefend;

    @NonNull
    public final ImageView checkSwitch;

    @NonNull
    public final MaterialCardView cvLog;

    @NonNull
    public final MaterialCardView cvTime;

    @NonNull
    public final View extraInfoView;

    @NonNull
    public final View extraView;

    @NonNull
    public final ImageView ivDefend;

    @NonNull
    public final LinearLayout llGas;

    @NonNull
    public final LinearLayout llRecord;

    @NonNull
    public final LinearLayout llSetting;

    @NonNull
    public final LinearLayout llStandard;

    @NonNull
    public final LinearLayout llStandardExtra;

    @NonNull
    public final TextView tvDefend;

    @NonNull
    public final TextView tvGasState;

    @NonNull
    public final TextView tvGasValue;

    /**
     * Same object as tvStateTime; this binding has no separate tv_log_date lookup.
     */
    @NonNull
    public final TextView tvLogDate;

    /**
     * Same object as tvDefend, assigned at the end of the constructor.
     */
    @NonNull
    public final TextView tvStateData;

    @NonNull
    public final TextView tvStateTime;

    /**
     * Takes 15 views, the root included; the four alias fields get no parameter and are copied
     * from ivDefend, tvDefend and tvStateTime, so passing a different view as ivDefend also
     * changes btnDefend and checkSwitch.
     */
    public ActivityDeviceSensor2Binding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cvLog, @NonNull MaterialCardView cvTime, @NonNull View extraInfoView, @NonNull View extraView, @NonNull ImageView ivDefend, @NonNull LinearLayout llGas, @NonNull LinearLayout llRecord, @NonNull LinearLayout llSetting, @NonNull LinearLayout llStandard, @NonNull LinearLayout llStandardExtra, @NonNull TextView tvDefend, @NonNull TextView tvGasState, @NonNull TextView tvGasValue, @NonNull TextView tvStateTime) {
        this.rootView = rootView;
        this.cvLog = cvLog;
        this.cvTime = cvTime;
        this.extraInfoView = extraInfoView;
        this.extraView = extraView;
        this.ivDefend = ivDefend;
        this.llGas = llGas;
        this.llRecord = llRecord;
        this.llSetting = llSetting;
        this.llStandard = llStandard;
        this.llStandardExtra = llStandardExtra;
        this.tvDefend = tvDefend;
        this.tvGasState = tvGasState;
        this.tvGasValue = tvGasValue;
        this.tvStateTime = tvStateTime;
        // These are reference copies, not new views: ivDefend, btnDefend and checkSwitch all point
        // to the one ImageView found under R.id.iv_defend.
        this.btnDefend = ivDefend;
        this.checkSwitch = ivDefend;
        this.tvStateData = tvDefend;
        this.tvLogDate = tvStateTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind received, so it is the inflated root or the view
        // the caller passed to bind.
        return this.rootView;
    }

    @NonNull
    public static ActivityDeviceSensor2Binding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with attachToParent false, so the root is inflated without parent
        // layout params and is left unattached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityDeviceSensor2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; a given parent only supplies layout params.
        // Attaching is done by the explicit addView below, which needs a non-null parent whenever
        // attachToParent is true, because addView is then called on it.
        View root = inflater.inflate(R.layout.activity_device_sensor2, parent, false);
        if (attachToParent) {
            // Runs before bind, so the root is already in parent when bind looks up the children,
            // and stays there if bind then throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects rootView to be a LinearLayout, because the constructor call casts it. Lookups run
     * cv_log, cv_time, extra_info_view, extra_view, iv_defend, the ll_ ids, then the tv_ ids, and
     * stop at the first miss.
     */
    @NonNull
    public static ActivityDeviceSensor2Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Any null lookup breaks out of this block to the throw below; the block is left through
        // its return only when all 14 views are found.
        missingId: {
            id = R.id.cv_log;
            // ViewBindings.findChildViewById searches inside rootView's children, so the root's
            // own id is not matched; null means no descendant has that id.
            MaterialCardView cvLog = ViewBindings.findChildViewById(rootView, id);
            if (cvLog == null) {
                break missingId;
            }
            id = R.id.cv_time;
            MaterialCardView cvTime = ViewBindings.findChildViewById(rootView, id);
            if (cvTime == null) {
                break missingId;
            }
            id = R.id.extra_info_view;
            View extraInfoView = ViewBindings.findChildViewById(rootView, id);
            if (extraInfoView == null) {
                break missingId;
            }
            id = R.id.extra_view;
            View extraView = ViewBindings.findChildViewById(rootView, id);
            if (extraView == null) {
                break missingId;
            }
            // One lookup serves three fields, since btnDefend and checkSwitch reuse this view.
            id = R.id.iv_defend;
            ImageView ivDefend = ViewBindings.findChildViewById(rootView, id);
            if (ivDefend == null) {
                break missingId;
            }
            id = R.id.ll_gas;
            LinearLayout llGas = ViewBindings.findChildViewById(rootView, id);
            if (llGas == null) {
                break missingId;
            }
            id = R.id.ll_record;
            LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
            if (llRecord == null) {
                break missingId;
            }
            id = R.id.ll_setting;
            LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
            if (llSetting == null) {
                break missingId;
            }
            id = R.id.ll_standard;
            LinearLayout llStandard = ViewBindings.findChildViewById(rootView, id);
            if (llStandard == null) {
                break missingId;
            }
            id = R.id.ll_standard_extra;
            LinearLayout llStandardExtra = ViewBindings.findChildViewById(rootView, id);
            if (llStandardExtra == null) {
                break missingId;
            }
            id = R.id.tv_defend;
            TextView tvDefend = ViewBindings.findChildViewById(rootView, id);
            if (tvDefend == null) {
                break missingId;
            }
            id = R.id.tv_gas_state;
            TextView tvGasState = ViewBindings.findChildViewById(rootView, id);
            if (tvGasState == null) {
                break missingId;
            }
            id = R.id.tv_gas_value;
            TextView tvGasValue = ViewBindings.findChildViewById(rootView, id);
            if (tvGasValue == null) {
                break missingId;
            }
            id = R.id.tv_state_time;
            TextView tvStateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStateTime == null) {
                break missingId;
            }
            return new ActivityDeviceSensor2Binding((LinearLayout) rootView, cvLog, cvTime, extraInfoView, extraView, ivDefend, llGas, llRecord, llSetting, llStandard, llStandardExtra, tvDefend, tvGasState, tvGasValue, tvStateTime);
        }
        // Reached only after a break, with id still holding the lookup that failed. For example,
        // if cv_log is found but cv_time is not, id is R.id.cv_time and the message ends with
        // cv_time's resource name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
