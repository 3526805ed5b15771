/*
 * Wraps the activity_change_rate layout: a button, two LinearLayouts, a RecyclerView, and an
 * included title that gets its own CommonTitleBlackBinding. inflate creates the tree and passes
 * its root to bind. bind looks up ids one at a time, throws a NullPointerException naming the
 * first one that is absent, and otherwise builds the binding around the root cast to LinearLayout.
 * The rv id is looked up twice, first as a plain View and later as a RecyclerView.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_change_rate.xml: btChangeRate, d, layoutChanging, layoutInput, rv,
 * commonTitle. d is the same view as rv.
 */
public final class ActivityChangeRateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btChangeRate;

    /**
     * A nested binding rather than a view: the included layout's root is found by the common_title
     * id and passed to CommonTitleBlackBinding.bind.
     */
    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    /**
     * Typed only as View, so RecyclerView methods need the rv field or a cast.
     */
    @NonNull
    public final View d;

    @NonNull
    public final LinearLayout layoutChanging;

    @NonNull
    public final LinearLayout layoutInput;

    @NonNull
    public final RecyclerView rv;

    /**
     * commonTitle is the last parameter even though it is declared second among the fields, so
     * callers must follow the parameter list and not the field order.
     */
    public ActivityChangeRateBinding(@NonNull LinearLayout rootView, @NonNull Button btChangeRate, @NonNull View d, @NonNull LinearLayout layoutChanging, @NonNull LinearLayout layoutInput, @NonNull RecyclerView rv, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.btChangeRate = btChangeRate;
        this.d = d;
        this.layoutChanging = layoutChanging;
        this.layoutInput = layoutInput;
        this.rv = rv;
        this.commonTitle = commonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityChangeRateBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means nothing is attached and no parent layout params are applied.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityChangeRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's root and not parent;
        // attachToParent true requires a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.activity_change_rate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangeRateBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.bt_change_rate;
            Button btChangeRate = ViewBindings.findChildViewById(rootView, id);
            if (btChangeRate == null) {
                break missingId;
            }
            id = R.id.rv;
            // Because this lookup uses R.id.rv, a missing rv is reported here, before
            // layout_changing is tried. The later rv lookup finds the same element, so there it
            // can fail only on type, with a ClassCastException if the element is not a
            // RecyclerView.
            View d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }
            id = R.id.layout_changing;
            LinearLayout layoutChanging = ViewBindings.findChildViewById(rootView, id);
            if (layoutChanging == null) {
                break missingId;
            }
            id = R.id.layout_input;
            LinearLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
            if (layoutInput == null) {
                break missingId;
            }
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }
            id = R.id.common_title;
            // Only the presence of the include's root is checked here; the views inside it are
            // handled by CommonTitleBlackBinding.bind, after all the ids above have been found.
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityChangeRateBinding((LinearLayout) rootView, btChangeRate, d, layoutChanging, layoutInput, rv, commonTitle);
        }
        // The message holds the full package:id/entry name of the first id that failed, for
        // example one ending in id/layout_input.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
