/*
 * Exposes a screen's FrameLayout and nine ImageViews through one-letter final fields b to k. bind
 * resolves them in a fixed id order, from fl to iv_tempUp, and the constructor stores them by
 * position, so each letter is tied to its id only through that order. A missing view stops bind
 * with an exception naming its id. This binding has no nested title binding.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_ir_common_air.xml: b, c, d, e, f, g and 4 more views. b is the learning
 * panel fl; c to k are the keys iv_cool, iv_ext, iv_heat, iv_power_off, iv_power_on, iv_speed,
 * iv_swing, iv_tempDown and iv_tempUp, whose ids keyClick reads.
 */
public final class ActivityIrCommonAirBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout b;

    /**
     * c to k are all typed ImageView, so a layout that uses another view class for any of their
     * ids fails with ClassCastException in bind.
     */
    @NonNull
    public final ImageView c;

    @NonNull
    public final ImageView d;

    @NonNull
    public final ImageView e;

    @NonNull
    public final ImageView f;

    @NonNull
    public final ImageView g;

    @NonNull
    public final ImageView h;

    @NonNull
    public final ImageView i;

    @NonNull
    public final ImageView j;

    @NonNull
    public final ImageView k;

    /**
     * Arguments are matched by position. Swapping two ImageView arguments still compiles but
     * exchanges which view each letter refers to, and nothing here would catch it.
     */
    public ActivityIrCommonAirBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout b, @NonNull ImageView c, @NonNull ImageView d, @NonNull ImageView e, @NonNull ImageView f, @NonNull ImageView g, @NonNull ImageView h, @NonNull ImageView i, @NonNull ImageView j, @NonNull ImageView k) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityIrCommonAirBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no parent layout params, and the caller has to attach
        // it, for example through setContentView(getRoot()).
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityIrCommonAirBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation does not attach, so bind gets the layout root rather than parent. A null
        // parent with attachToParent true makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.activity_ir_common_air, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIrCommonAirBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Any failed lookup breaks to the throw after this block, and the block ends normally only
        // through its return. The id variable keeps the value of the step that failed.
        missingId: {
            id = R.id.fl;
            FrameLayout b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }
            id = R.id.iv_cool;
            ImageView c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }
            id = R.id.iv_ext;
            ImageView d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }
            id = R.id.iv_heat;
            ImageView e = ViewBindings.findChildViewById(rootView, id);
            if (e == null) {
                break missingId;
            }
            // iv_power_off and iv_power_on are separate ids, so f and g are two different views.
            id = R.id.iv_power_off;
            ImageView f = ViewBindings.findChildViewById(rootView, id);
            if (f == null) {
                break missingId;
            }
            id = R.id.iv_power_on;
            ImageView g = ViewBindings.findChildViewById(rootView, id);
            if (g == null) {
                break missingId;
            }
            id = R.id.iv_speed;
            ImageView h = ViewBindings.findChildViewById(rootView, id);
            if (h == null) {
                break missingId;
            }
            id = R.id.iv_swing;
            ImageView i = ViewBindings.findChildViewById(rootView, id);
            if (i == null) {
                break missingId;
            }
            // These ids mix camelCase with underscores; R field names keep the exact case, so the
            // layout ids must match letter for letter.
            id = R.id.iv_tempDown;
            ImageView j = ViewBindings.findChildViewById(rootView, id);
            if (j == null) {
                break missingId;
            }
            id = R.id.iv_tempUp;
            ImageView k = ViewBindings.findChildViewById(rootView, id);
            if (k == null) {
                break missingId;
            }
            // The cast requires a LinearLayout root; any other root type throws ClassCastException
            // instead of the missing-view error.
            return new ActivityIrCommonAirBinding((LinearLayout) rootView, b, c, d, e, f, g, h, i, j, k);
        }
        // If, for example, iv_swing is the first absent view, the message ends with its full name
        // in package:id/iv_swing form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
