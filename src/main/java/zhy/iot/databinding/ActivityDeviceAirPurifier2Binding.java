/*
 * Gives typed access to the views of the activity_device_air_purifier2 layout, so screen code can
 * read and update them without its own id lookups. The two inflate methods build the layout from
 * its resource and pass the root to bind. bind can also be called on a root inflated elsewhere. It
 * looks up sixteen child views by id in a fixed order and throws at the first one that is absent,
 * so a binding exists only when every looked-up view was found. All fields are final and set once
 * in the constructor, so a binding keeps the same view objects for its whole life.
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
 * View binding for activity_device_air_purifier2.xml: checkSwitch, cvAnion, cvChildLock, cvSpeed,
 * cvTime, ivAuto and 11 more views.
 * powerButton is the same view as checkSwitch.
 */
public final class ActivityDeviceAirPurifier2Binding implements ViewBinding {
    /**
     * Root handed to bind, cast to LinearLayout there; getRoot returns exactly this object.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView checkSwitch;

    @NonNull
    public final MaterialCardView cvAnion;

    @NonNull
    public final MaterialCardView cvChildLock;

    @NonNull
    public final MaterialCardView cvSpeed;

    @NonNull
    public final MaterialCardView cvTime;

    @NonNull
    public final ImageView ivAuto;

    @NonNull
    public final ImageView ivSleep;

    /**
     * Has no id lookup of its own: the constructor fills it from the checkSwitch parameter, so a
     * change made through either field acts on one ImageView.
     */
    @NonNull
    public final ImageView powerButton;

    @NonNull
    public final TextView tvAnion;

    @NonNull
    public final TextView tvAnionData;

    @NonNull
    public final TextView tvChildLockData;

    @NonNull
    public final TextView tvFilter;

    @NonNull
    public final TextView tvModelState;

    @NonNull
    public final TextView tvPm25;

    @NonNull
    public final TextView tvSpeedData;

    @NonNull
    public final TextView tvStateData;

    @NonNull
    public final TextView tvTempHum;

    /**
     * Takes one argument per looked-up view, in the order bind finds them; powerButton has no
     * parameter because it is derived from checkSwitch.
     */
    public ActivityDeviceAirPurifier2Binding(@NonNull LinearLayout rootView, @NonNull ImageView checkSwitch, @NonNull MaterialCardView cvAnion, @NonNull MaterialCardView cvChildLock, @NonNull MaterialCardView cvSpeed, @NonNull MaterialCardView cvTime, @NonNull ImageView ivAuto, @NonNull ImageView ivSleep, @NonNull TextView tvAnion, @NonNull TextView tvAnionData, @NonNull TextView tvChildLockData, @NonNull TextView tvFilter, @NonNull TextView tvModelState, @NonNull TextView tvPm25, @NonNull TextView tvSpeedData, @NonNull TextView tvStateData, @NonNull TextView tvTempHum) {
        this.rootView = rootView;
        this.checkSwitch = checkSwitch;
        this.cvAnion = cvAnion;
        this.cvChildLock = cvChildLock;
        this.cvSpeed = cvSpeed;
        this.cvTime = cvTime;
        this.ivAuto = ivAuto;
        this.ivSleep = ivSleep;
        this.tvAnion = tvAnion;
        this.tvAnionData = tvAnionData;
        this.tvChildLockData = tvChildLockData;
        this.tvFilter = tvFilter;
        this.tvModelState = tvModelState;
        this.tvPm25 = tvPm25;
        this.tvSpeedData = tvSpeedData;
        this.tvStateData = tvStateData;
        this.tvTempHum = tvTempHum;
        // Reads the parameter rather than this.checkSwitch, so this line would work anywhere in
        // the constructor.
        this.powerButton = checkSwitch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDeviceAirPurifier2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityDeviceAirPurifier2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // False here means the inflater never attaches; attaching happens below only on request,
        // and bind runs afterwards, so if a view is absent the root is already inside parent when
        // bind throws.
        View root = inflater.inflate(R.layout.activity_device_air_purifier2, parent, false);
        if (attachToParent) {
            // parent may be null only while attachToParent is false; with true and a null parent
            // this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceAirPurifier2Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // The only way out of this block other than the return is a break, so code after it runs
        // only with id holding the id whose lookup returned null.
        missingId: {
            id = R.id.check_switch;
            // The assignment's target type casts the result, so a view of another class registered
            // under this id throws ClassCastException instead of returning null.
            ImageView checkSwitch = ViewBindings.findChildViewById(rootView, id);
            if (checkSwitch == null) {
                break missingId;
            }
            id = R.id.cv_anion;
            MaterialCardView cvAnion = ViewBindings.findChildViewById(rootView, id);
            if (cvAnion == null) {
                break missingId;
            }
            id = R.id.cv_child_lock;
            MaterialCardView cvChildLock = ViewBindings.findChildViewById(rootView, id);
            if (cvChildLock == null) {
                break missingId;
            }
            id = R.id.cv_speed;
            MaterialCardView cvSpeed = ViewBindings.findChildViewById(rootView, id);
            if (cvSpeed == null) {
                break missingId;
            }
            id = R.id.cv_time;
            MaterialCardView cvTime = ViewBindings.findChildViewById(rootView, id);
            if (cvTime == null) {
                break missingId;
            }
            id = R.id.iv_auto;
            ImageView ivAuto = ViewBindings.findChildViewById(rootView, id);
            if (ivAuto == null) {
                break missingId;
            }
            id = R.id.iv_sleep;
            ImageView ivSleep = ViewBindings.findChildViewById(rootView, id);
            if (ivSleep == null) {
                break missingId;
            }
            id = R.id.tv_anion;
            TextView tvAnion = ViewBindings.findChildViewById(rootView, id);
            if (tvAnion == null) {
                break missingId;
            }
            id = R.id.tv_anion_data;
            TextView tvAnionData = ViewBindings.findChildViewById(rootView, id);
            if (tvAnionData == null) {
                break missingId;
            }
            id = R.id.tv_child_lock_data;
            TextView tvChildLockData = ViewBindings.findChildViewById(rootView, id);
            if (tvChildLockData == null) {
                break missingId;
            }
            id = R.id.tv_filter;
            TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
            if (tvFilter == null) {
                break missingId;
            }
            id = R.id.tv_model_state;
            TextView tvModelState = ViewBindings.findChildViewById(rootView, id);
            if (tvModelState == null) {
                break missingId;
            }
            id = R.id.tv_pm25;
            TextView tvPm25 = ViewBindings.findChildViewById(rootView, id);
            if (tvPm25 == null) {
                break missingId;
            }
            id = R.id.tv_speed_data;
            TextView tvSpeedData = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeedData == null) {
                break missingId;
            }
            id = R.id.tv_state_data;
            TextView tvStateData = ViewBindings.findChildViewById(rootView, id);
            if (tvStateData == null) {
                break missingId;
            }
            id = R.id.tv_temp_hum;
            TextView tvTempHum = ViewBindings.findChildViewById(rootView, id);
            if (tvTempHum == null) {
                break missingId;
            }
            return new ActivityDeviceAirPurifier2Binding((LinearLayout) rootView, checkSwitch, cvAnion, cvChildLock, cvSpeed, cvTime, ivAuto, ivSleep, tvAnion, tvAnionData, tvChildLockData, tvFilter, tvModelState, tvPm25, tvSpeedData, tvStateData, tvTempHum);
        }
        // getResourceName turns the int id into a package:type/entry name, so the message is
        // readable rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure surfaces as NullPointerException, so a caller that wants to handle an absent
        // view has to catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
