/*
 * Holds typed references to the views of the rate-test screen layout so callers don't repeat id
 * lookups. A caller gets an instance from inflate, which inflates the layout and hands the new
 * root to bind, or calls bind directly on a tree that is already inflated. bind looks up each
 * required child in a fixed order, wraps the common_title child in its own nested binding, and
 * builds the object only once every view is found. The first missing view stops the lookup and
 * raises an exception naming its id. All fields are final and set once in the constructor, so an
 * instance stays tied to one view tree.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_mac_rate_test.xml: btClear, btCopy, btStart, edTime, g, h and 2 more
 * views. tvResult is the same view as h. tvLog is the same view as h. f is the same view as rv.
 */
public final class ActivityMacRateTestBinding implements ViewBinding {
    /**
     * Root of the inflated tree and the value getRoot returns; bind casts the given view to
     * LinearLayout, so a root of any other type fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btClear;

    @NonNull
    public final Button btCopy;

    @NonNull
    public final Button btStart;

    /**
     * A nested binding built from the common_title child, not a plain view reference.
     */
    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final EditText edTime;

    /**
     * Holds the same object as rv, not a second list, so a change made through either field
     * affects one view.
     */
    @NonNull
    public final RecyclerView f;

    @NonNull
    public final ScrollView g;

    @NonNull
    public final TextView h;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvLog;

    @NonNull
    public final TextView tvResult;

    /**
     * Parameters follow the lookup order in bind, with commonTitle last, which differs from the
     * field order; anyone calling this directly must pass the arguments in this order.
     */
    public ActivityMacRateTestBinding(@NonNull LinearLayout rootView, @NonNull Button btClear, @NonNull Button btCopy, @NonNull Button btStart, @NonNull EditText edTime, @NonNull ScrollView g, @NonNull TextView h, @NonNull RecyclerView rv, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.btClear = btClear;
        this.btCopy = btCopy;
        this.btStart = btStart;
        this.edTime = edTime;
        this.g = g;
        this.h = h;
        this.rv = rv;
        this.commonTitle = commonTitle;
        // tvResult and tvLog both hold the same object as h, so text set through any of the three
        // fields shows in one view.
        this.tvResult = h;
        this.tvLog = h;
        this.f = rv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityMacRateTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityMacRateTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies layout params;
        // attaching happens by hand below.
        View root = inflater.inflate(R.layout.activity_mac_rate_test, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMacRateTestBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // A null lookup breaks out of this labeled block, which skips the return and lands on the
        // throw with id still set; for example, if bt_copy is absent, id holds R.id.bt_copy and
        // the message names that id.
        missingId: {
            id = R.id.bt_clear;
            Button btClear = ViewBindings.findChildViewById(rootView, id);
            if (btClear == null) {
                break missingId;
            }
            id = R.id.bt_copy;
            Button btCopy = ViewBindings.findChildViewById(rootView, id);
            if (btCopy == null) {
                break missingId;
            }
            id = R.id.bt_start;
            Button btStart = ViewBindings.findChildViewById(rootView, id);
            if (btStart == null) {
                break missingId;
            }
            id = R.id.ed_time;
            EditText edTime = ViewBindings.findChildViewById(rootView, id);
            if (edTime == null) {
                break missingId;
            }
            id = R.id.g;
            ScrollView g = ViewBindings.findChildViewById(rootView, id);
            if (g == null) {
                break missingId;
            }
            id = R.id.h;
            TextView h = ViewBindings.findChildViewById(rootView, id);
            if (h == null) {
                break missingId;
            }
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            // Reached only after the title view was found, so the nested bind always gets a
            // non-null view.
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            return new ActivityMacRateTestBinding((LinearLayout) rootView, btClear, btCopy, btStart, edTime, g, h, rv, commonTitle);
        }
        // Resolves the numeric id to its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
