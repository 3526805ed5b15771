/*
 * Turns the inflated activity_device_care_manager_sleep layout into one object of typed final
 * fields. inflate builds the tree and passes its root to bind, which looks up 19 children by id in
 * a fixed order. bind wraps common_title in its own binding and hands everything to the
 * constructor; any absent id makes bind throw with that id's name. The views form two parallel
 * sets, heart rate and respiratory rate. Each set has an ll, a switch, and less, more and time
 * rows, each row paired with a text. rlSleepReport and refreshLayout stand outside both sets.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;

import zhy.iot.R;

/**
 * View binding for activity_device_care_manager_sleep.xml: llHeartRateAlert,
 * llRespiratoryRateAlert, refreshLayout, rlHeartRateLess, rlHeartRateMore, rlHeartRateTime and 13
 * more views.
 */
public final class ActivityDeviceCareManagerSleepBinding implements ViewBinding {
    /**
     * The object passed to bind and returned by getRoot; every other field was found beneath it.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * A nested binding built from the view with id common_title, which bind looks up last.
     */
    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final LinearLayout llHeartRateAlert;

    @NonNull
    public final LinearLayout llRespiratoryRateAlert;

    /**
     * The SwipeRefreshLayout of this layout, found under id refresh_layout; this binding has no
     * field named srl.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rlHeartRateLess;

    @NonNull
    public final RelativeLayout rlHeartRateMore;

    @NonNull
    public final RelativeLayout rlHeartRateTime;

    @NonNull
    public final RelativeLayout rlRespiratoryRateLess;

    @NonNull
    public final RelativeLayout rlRespiratoryRateMore;

    @NonNull
    public final RelativeLayout rlRespiratoryRateTime;

    /**
     * The only row without a matching TextView or switch field, so it carries no value shown by
     * this binding.
     */
    @NonNull
    public final RelativeLayout rlSleepReport;

    @NonNull
    public final SwitchButton swHeartRateAlert;

    @NonNull
    public final SwitchButton swRespiratoryRateAlert;

    @NonNull
    public final TextView tvHeartRateLess;

    @NonNull
    public final TextView tvHeartRateMore;

    @NonNull
    public final TextView tvHeartRateTime;

    @NonNull
    public final TextView tvRespiratoryRateLess;

    @NonNull
    public final TextView tvRespiratoryRateMore;

    @NonNull
    public final TextView tvRespiratoryRateTime;

    /**
     * Stores each argument unchecked; bind supplies them all non-null. Seven RelativeLayout and
     * six TextView parameters sit in runs, so swapping heart-rate and respiratory-rate arguments
     * still compiles but cross-wires the fields. commonTitle comes last.
     */
    public ActivityDeviceCareManagerSleepBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llHeartRateAlert, @NonNull LinearLayout llRespiratoryRateAlert, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RelativeLayout rlHeartRateLess, @NonNull RelativeLayout rlHeartRateMore, @NonNull RelativeLayout rlHeartRateTime, @NonNull RelativeLayout rlRespiratoryRateLess, @NonNull RelativeLayout rlRespiratoryRateMore, @NonNull RelativeLayout rlRespiratoryRateTime, @NonNull RelativeLayout rlSleepReport, @NonNull SwitchButton swHeartRateAlert, @NonNull SwitchButton swRespiratoryRateAlert, @NonNull TextView tvHeartRateLess, @NonNull TextView tvHeartRateMore, @NonNull TextView tvHeartRateTime, @NonNull TextView tvRespiratoryRateLess, @NonNull TextView tvRespiratoryRateMore, @NonNull TextView tvRespiratoryRateTime, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.llHeartRateAlert = llHeartRateAlert;
        this.llRespiratoryRateAlert = llRespiratoryRateAlert;
        this.refreshLayout = refreshLayout;
        this.rlHeartRateLess = rlHeartRateLess;
        this.rlHeartRateMore = rlHeartRateMore;
        this.rlHeartRateTime = rlHeartRateTime;
        this.rlRespiratoryRateLess = rlRespiratoryRateLess;
        this.rlRespiratoryRateMore = rlRespiratoryRateMore;
        this.rlRespiratoryRateTime = rlRespiratoryRateTime;
        this.rlSleepReport = rlSleepReport;
        this.swHeartRateAlert = swHeartRateAlert;
        this.swRespiratoryRateAlert = swRespiratoryRateAlert;
        this.tvHeartRateLess = tvHeartRateLess;
        this.tvHeartRateMore = tvHeartRateMore;
        this.tvHeartRateTime = tvHeartRateTime;
        this.tvRespiratoryRateLess = tvRespiratoryRateLess;
        this.tvRespiratoryRateMore = tvRespiratoryRateMore;
        this.tvRespiratoryRateTime = tvRespiratoryRateTime;
        this.commonTitle = commonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the stored root, the same instance on every call.
        return this.rootView;
    }

    @NonNull
    public static ActivityDeviceCareManagerSleepBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is neither attached nor given layout params from a parent;
        // the caller must place it in a hierarchy.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityDeviceCareManagerSleepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets a non-null parent supply layout params without attaching the root;
        // attaching happens by hand below.
        View root = inflater.inflate(R.layout.activity_device_care_manager_sleep, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so a missing view throws with the root already
        // inside parent.
        return bind(root);
    }

    /**
     * Searches the root's children and subtrees through ViewBindings.findChildViewById. A root
     * that is not a ViewGroup fails the first lookup, and the first null skips every later lookup.
     * The order is alphabetical by id, with common_title last.
     */
    @NonNull
    public static ActivityDeviceCareManagerSleepBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // This labeled block works as a forward jump: a break leaves with id set to the failed
        // lookup, and success returns from inside the block.
        missingId: {
            // For example, if ll_heart_rate_alert is absent, this is the first lookup to fail: id
            // already holds its id, the check breaks out at once, and the exception names it.
            id = R.id.ll_heart_rate_alert;
            LinearLayout llHeartRateAlert = ViewBindings.findChildViewById(rootView, id);
            if (llHeartRateAlert == null) {
                break missingId;
            }
            id = R.id.ll_respiratory_rate_alert;
            LinearLayout llRespiratoryRateAlert = ViewBindings.findChildViewById(rootView, id);
            if (llRespiratoryRateAlert == null) {
                break missingId;
            }
            // The swipe container is found under refresh_layout, not srl, so code written for the
            // other two layouts' srl id will not find it here.
            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.rl_heart_rate_less;
            RelativeLayout rlHeartRateLess = ViewBindings.findChildViewById(rootView, id);
            if (rlHeartRateLess == null) {
                break missingId;
            }
            id = R.id.rl_heart_rate_more;
            RelativeLayout rlHeartRateMore = ViewBindings.findChildViewById(rootView, id);
            if (rlHeartRateMore == null) {
                break missingId;
            }
            id = R.id.rl_heart_rate_time;
            RelativeLayout rlHeartRateTime = ViewBindings.findChildViewById(rootView, id);
            if (rlHeartRateTime == null) {
                break missingId;
            }
            id = R.id.rl_respiratory_rate_less;
            RelativeLayout rlRespiratoryRateLess = ViewBindings.findChildViewById(rootView, id);
            if (rlRespiratoryRateLess == null) {
                break missingId;
            }
            id = R.id.rl_respiratory_rate_more;
            RelativeLayout rlRespiratoryRateMore = ViewBindings.findChildViewById(rootView, id);
            if (rlRespiratoryRateMore == null) {
                break missingId;
            }
            id = R.id.rl_respiratory_rate_time;
            RelativeLayout rlRespiratoryRateTime = ViewBindings.findChildViewById(rootView, id);
            if (rlRespiratoryRateTime == null) {
                break missingId;
            }
            // Required like every other view, even though no text field pairs with it.
            id = R.id.rl_sleep_report;
            RelativeLayout rlSleepReport = ViewBindings.findChildViewById(rootView, id);
            if (rlSleepReport == null) {
                break missingId;
            }
            id = R.id.sw_heart_rate_alert;
            SwitchButton swHeartRateAlert = ViewBindings.findChildViewById(rootView, id);
            if (swHeartRateAlert == null) {
                break missingId;
            }
            id = R.id.sw_respiratory_rate_alert;
            SwitchButton swRespiratoryRateAlert = ViewBindings.findChildViewById(rootView, id);
            if (swRespiratoryRateAlert == null) {
                break missingId;
            }
            id = R.id.tv_heart_rate_less;
            TextView tvHeartRateLess = ViewBindings.findChildViewById(rootView, id);
            if (tvHeartRateLess == null) {
                break missingId;
            }
            id = R.id.tv_heart_rate_more;
            TextView tvHeartRateMore = ViewBindings.findChildViewById(rootView, id);
            if (tvHeartRateMore == null) {
                break missingId;
            }
            id = R.id.tv_heart_rate_time;
            TextView tvHeartRateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvHeartRateTime == null) {
                break missingId;
            }
            id = R.id.tv_respiratory_rate_less;
            TextView tvRespiratoryRateLess = ViewBindings.findChildViewById(rootView, id);
            if (tvRespiratoryRateLess == null) {
                break missingId;
            }
            id = R.id.tv_respiratory_rate_more;
            TextView tvRespiratoryRateMore = ViewBindings.findChildViewById(rootView, id);
            if (tvRespiratoryRateMore == null) {
                break missingId;
            }
            id = R.id.tv_respiratory_rate_time;
            TextView tvRespiratoryRateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvRespiratoryRateTime == null) {
                break missingId;
            }
            // common_title is checked for null, then wrapped instead of stored directly.
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            // Runs only after all 18 plain lookups and the common_title lookup succeed; any
            // exception from this nested bind passes through unchanged.
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            // The cast to LinearLayout comes last, so a root of another type passes every lookup
            // and then fails with ClassCastException rather than the missing-view message.
            return new ActivityDeviceCareManagerSleepBinding((LinearLayout) rootView, llHeartRateAlert, llRespiratoryRateAlert, refreshLayout, rlHeartRateLess, rlHeartRateMore, rlHeartRateTime, rlRespiratoryRateLess, rlRespiratoryRateMore, rlRespiratoryRateTime, rlSleepReport, swHeartRateAlert, swRespiratoryRateAlert, tvHeartRateLess, tvHeartRateMore, tvHeartRateTime, tvRespiratoryRateLess, tvRespiratoryRateMore, tvRespiratoryRateTime, commonTitle);
        }
        // Reached only through a break. getResourceName gives the package:type/entry form of the
        // id, and it throws Resources.NotFoundException itself for an id that is not a known
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        // The only failure path for a missing view; the message names the first id in lookup order
        // that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
