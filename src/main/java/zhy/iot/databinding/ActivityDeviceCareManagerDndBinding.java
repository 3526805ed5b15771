/*
 * Turns the inflated activity_device_care_manager_dnd layout into one object of typed final
 * fields. inflate builds the tree and passes its root to bind, which looks up 22 children by id in
 * a fixed order. bind wraps common_title in its own binding and hands everything to the
 * constructor; any absent id makes bind throw with that id's name. The views form three numbered
 * sets, 1 to 3, each with an ll, start and end rows, start and end texts and a switch. Three
 * unnumbered views are shared by all sets: srl, swSetDisturbTime and tvDndState.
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
 * View binding for activity_device_care_manager_dnd.xml: ll1, ll2, ll3, rlSetDisturbEndTime1,
 * rlSetDisturbEndTime2, rlSetDisturbEndTime3 and 16 more views. swipeRefresh is the same view as
 * srl.
 */
public final class ActivityDeviceCareManagerDndBinding implements ViewBinding {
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
    public final LinearLayout ll1;

    @NonNull
    public final LinearLayout ll2;

    @NonNull
    public final LinearLayout ll3;

    @NonNull
    public final RelativeLayout rlSetDisturbEndTime1;

    @NonNull
    public final RelativeLayout rlSetDisturbEndTime2;

    @NonNull
    public final RelativeLayout rlSetDisturbEndTime3;

    @NonNull
    public final RelativeLayout rlSetDisturbStartTime1;

    @NonNull
    public final RelativeLayout rlSetDisturbStartTime2;

    @NonNull
    public final RelativeLayout rlSetDisturbStartTime3;

    @NonNull
    public final SwipeRefreshLayout srl;

    @NonNull
    public final SwitchButton swDnd1;

    @NonNull
    public final SwitchButton swDnd2;

    @NonNull
    public final SwitchButton swDnd3;

    @NonNull
    public final SwitchButton swSetDisturbTime;

    /**
     * The same instance as srl, set from it in the constructor; bind performs no lookup or null
     * check of its own for this field.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView tvDndState;

    @NonNull
    public final TextView tvSetDisturbEndTime1;

    @NonNull
    public final TextView tvSetDisturbEndTime2;

    @NonNull
    public final TextView tvSetDisturbEndTime3;

    @NonNull
    public final TextView tvSetDisturbStartTime1;

    @NonNull
    public final TextView tvSetDisturbStartTime2;

    @NonNull
    public final TextView tvSetDisturbStartTime3;

    /**
     * Has no parameter for swipeRefresh because that field is derived from srl. Parameters of one
     * type come in runs of up to six, so swapping two arguments still compiles but cross-wires the
     * numbered fields.
     */
    public ActivityDeviceCareManagerDndBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull LinearLayout ll3, @NonNull RelativeLayout rlSetDisturbEndTime1, @NonNull RelativeLayout rlSetDisturbEndTime2, @NonNull RelativeLayout rlSetDisturbEndTime3, @NonNull RelativeLayout rlSetDisturbStartTime1, @NonNull RelativeLayout rlSetDisturbStartTime2, @NonNull RelativeLayout rlSetDisturbStartTime3, @NonNull SwipeRefreshLayout srl, @NonNull SwitchButton swDnd1, @NonNull SwitchButton swDnd2, @NonNull SwitchButton swDnd3, @NonNull SwitchButton swSetDisturbTime, @NonNull TextView tvDndState, @NonNull TextView tvSetDisturbEndTime1, @NonNull TextView tvSetDisturbEndTime2, @NonNull TextView tvSetDisturbEndTime3, @NonNull TextView tvSetDisturbStartTime1, @NonNull TextView tvSetDisturbStartTime2, @NonNull TextView tvSetDisturbStartTime3, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.ll3 = ll3;
        this.rlSetDisturbEndTime1 = rlSetDisturbEndTime1;
        this.rlSetDisturbEndTime2 = rlSetDisturbEndTime2;
        this.rlSetDisturbEndTime3 = rlSetDisturbEndTime3;
        this.rlSetDisturbStartTime1 = rlSetDisturbStartTime1;
        this.rlSetDisturbStartTime2 = rlSetDisturbStartTime2;
        this.rlSetDisturbStartTime3 = rlSetDisturbStartTime3;
        this.srl = srl;
        this.swDnd1 = swDnd1;
        this.swDnd2 = swDnd2;
        this.swDnd3 = swDnd3;
        this.swSetDisturbTime = swSetDisturbTime;
        this.tvDndState = tvDndState;
        this.tvSetDisturbEndTime1 = tvSetDisturbEndTime1;
        this.tvSetDisturbEndTime2 = tvSetDisturbEndTime2;
        this.tvSetDisturbEndTime3 = tvSetDisturbEndTime3;
        this.tvSetDisturbStartTime1 = tvSetDisturbStartTime1;
        this.tvSetDisturbStartTime2 = tvSetDisturbStartTime2;
        this.tvSetDisturbStartTime3 = tvSetDisturbStartTime3;
        this.commonTitle = commonTitle;
        // Because both fields are final and assigned from one argument, swipeRefresh == srl holds
        // for the object's whole life. Code using either name acts on one view with one set of
        // listeners.
        this.swipeRefresh = srl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the stored root, the same instance on every call.
        return this.rootView;
    }

    @NonNull
    public static ActivityDeviceCareManagerDndBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is not attached and gets no layout params from a parent; the
        // caller must place it in a hierarchy.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityDeviceCareManagerDndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets a non-null parent supply layout params without attaching the root;
        // attaching happens by hand below.
        View root = inflater.inflate(R.layout.activity_device_care_manager_dnd, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws
        // NullPointerException before any lookup runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any exception from bind arrives after the optional addView, so the root may already sit
        // inside parent when bind fails.
        return bind(root);
    }

    /**
     * Searches the root's children and subtrees through ViewBindings.findChildViewById. A root
     * that is not a ViewGroup fails the first lookup, and the first null skips all later ones. The
     * order is ll1 to ll3, the end rows, the start rows, srl, the switches, then the texts and
     * common_title.
     */
    @NonNull
    public static ActivityDeviceCareManagerDndBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // This labeled block works as a forward jump: a break leaves with id set to the failed
        // lookup, and success returns from inside the block.
        missingId: {
            // For example, if ll1 is found but ll2 is not, id becomes ll2's id, the check breaks
            // out, and the exception names ll2 without checking the other 20 views.
            id = R.id.ll1;
            LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
            if (ll1 == null) {
                break missingId;
            }
            id = R.id.ll2;
            LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
            if (ll2 == null) {
                break missingId;
            }
            id = R.id.ll3;
            LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
            if (ll3 == null) {
                break missingId;
            }
            id = R.id.rl_set_disturb_end_time1;
            RelativeLayout rlSetDisturbEndTime1 = ViewBindings.findChildViewById(rootView, id);
            if (rlSetDisturbEndTime1 == null) {
                break missingId;
            }
            id = R.id.rl_set_disturb_end_time2;
            RelativeLayout rlSetDisturbEndTime2 = ViewBindings.findChildViewById(rootView, id);
            if (rlSetDisturbEndTime2 == null) {
                break missingId;
            }
            id = R.id.rl_set_disturb_end_time3;
            RelativeLayout rlSetDisturbEndTime3 = ViewBindings.findChildViewById(rootView, id);
            if (rlSetDisturbEndTime3 == null) {
                break missingId;
            }
            id = R.id.rl_set_disturb_start_time1;
            RelativeLayout rlSetDisturbStartTime1 = ViewBindings.findChildViewById(rootView, id);
            if (rlSetDisturbStartTime1 == null) {
                break missingId;
            }
            id = R.id.rl_set_disturb_start_time2;
            RelativeLayout rlSetDisturbStartTime2 = ViewBindings.findChildViewById(rootView, id);
            if (rlSetDisturbStartTime2 == null) {
                break missingId;
            }
            id = R.id.rl_set_disturb_start_time3;
            RelativeLayout rlSetDisturbStartTime3 = ViewBindings.findChildViewById(rootView, id);
            if (rlSetDisturbStartTime3 == null) {
                break missingId;
            }
            // This single lookup backs both srl and swipeRefresh, so if it fails, the error names
            // srl even for code that only uses swipeRefresh.
            id = R.id.srl;
            SwipeRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
            if (srl == null) {
                break missingId;
            }
            // The three numbered switches are separate views, and each one must be present even if
            // a screen shows fewer sets.
            id = R.id.sw_dnd1;
            SwitchButton swDnd1 = ViewBindings.findChildViewById(rootView, id);
            if (swDnd1 == null) {
                break missingId;
            }
            id = R.id.sw_dnd2;
            SwitchButton swDnd2 = ViewBindings.findChildViewById(rootView, id);
            if (swDnd2 == null) {
                break missingId;
            }
            id = R.id.sw_dnd3;
            SwitchButton swDnd3 = ViewBindings.findChildViewById(rootView, id);
            if (swDnd3 == null) {
                break missingId;
            }
            id = R.id.sw_set_disturb_time;
            SwitchButton swSetDisturbTime = ViewBindings.findChildViewById(rootView, id);
            if (swSetDisturbTime == null) {
                break missingId;
            }
            id = R.id.tv_dnd_state;
            TextView tvDndState = ViewBindings.findChildViewById(rootView, id);
            if (tvDndState == null) {
                break missingId;
            }
            id = R.id.tv_set_disturb_end_time1;
            TextView tvSetDisturbEndTime1 = ViewBindings.findChildViewById(rootView, id);
            if (tvSetDisturbEndTime1 == null) {
                break missingId;
            }
            id = R.id.tv_set_disturb_end_time2;
            TextView tvSetDisturbEndTime2 = ViewBindings.findChildViewById(rootView, id);
            if (tvSetDisturbEndTime2 == null) {
                break missingId;
            }
            id = R.id.tv_set_disturb_end_time3;
            TextView tvSetDisturbEndTime3 = ViewBindings.findChildViewById(rootView, id);
            if (tvSetDisturbEndTime3 == null) {
                break missingId;
            }
            id = R.id.tv_set_disturb_start_time1;
            TextView tvSetDisturbStartTime1 = ViewBindings.findChildViewById(rootView, id);
            if (tvSetDisturbStartTime1 == null) {
                break missingId;
            }
            id = R.id.tv_set_disturb_start_time2;
            TextView tvSetDisturbStartTime2 = ViewBindings.findChildViewById(rootView, id);
            if (tvSetDisturbStartTime2 == null) {
                break missingId;
            }
            id = R.id.tv_set_disturb_start_time3;
            TextView tvSetDisturbStartTime3 = ViewBindings.findChildViewById(rootView, id);
            if (tvSetDisturbStartTime3 == null) {
                break missingId;
            }
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            // Runs only after all 21 plain lookups and the common_title lookup succeed; any
            // exception from this nested bind passes through unchanged.
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            // The cast to LinearLayout comes last, so a root of another type passes every lookup
            // and then fails with ClassCastException rather than the missing-view message.
            return new ActivityDeviceCareManagerDndBinding((LinearLayout) rootView, ll1, ll2, ll3, rlSetDisturbEndTime1, rlSetDisturbEndTime2, rlSetDisturbEndTime3, rlSetDisturbStartTime1, rlSetDisturbStartTime2, rlSetDisturbStartTime3, srl, swDnd1, swDnd2, swDnd3, swSetDisturbTime, tvDndState, tvSetDisturbEndTime1, tvSetDisturbEndTime2, tvSetDisturbEndTime3, tvSetDisturbStartTime1, tvSetDisturbStartTime2, tvSetDisturbStartTime3, commonTitle);
        }
        // Reached only through a break. getResourceName gives the package:type/entry form of the
        // id, and it throws Resources.NotFoundException itself for an id that is not a known
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        // The only failure path for a missing view; the message carries the id name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
