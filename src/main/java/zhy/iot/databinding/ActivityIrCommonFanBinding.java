/*
 * Exposes a screen's FrameLayout and six ImageViews through one-letter final fields b to h. bind
 * resolves the seven views in a fixed order, from fl to iv_swing, and the constructor takes them
 * by position, so each letter maps to its id only through that order. A missing view stops bind
 * with an exception naming its id.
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
 * View binding for activity_ir_common_fan.xml: b, c, d, e, f, g and 1 more views. b is the learning
 * panel fl; c to h are the keys iv_ext, iv_menu, iv_model, iv_power, iv_speed and iv_swing, whose
 * ids keyClick reads.
 */
public final class ActivityIrCommonFanBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout b;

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

    /**
     * Arguments are matched by position. Swapping two ImageView arguments compiles but exchanges
     * which view each letter refers to.
     */
    public ActivityIrCommonFanBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout b, @NonNull ImageView c, @NonNull ImageView d, @NonNull ImageView e, @NonNull ImageView f, @NonNull ImageView g, @NonNull ImageView h) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityIrCommonFanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityIrCommonFanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation does not attach, so bind gets the layout root and not parent. A null parent
        // with attachToParent true makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.activity_ir_common_fan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIrCommonFanBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Any failed lookup breaks to the throw below, and the block ends normally only through
        // its return. If iv_menu and iv_speed are both missing, iv_menu is named because it is
        // checked first.
        missingId: {
            id = R.id.fl;
            FrameLayout b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }
            id = R.id.iv_ext;
            ImageView c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }
            id = R.id.iv_menu;
            ImageView d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }
            id = R.id.iv_model;
            ImageView e = ViewBindings.findChildViewById(rootView, id);
            if (e == null) {
                break missingId;
            }
            // This layout has a single iv_power id, so f holds one view rather than separate on
            // and off views.
            id = R.id.iv_power;
            ImageView f = ViewBindings.findChildViewById(rootView, id);
            if (f == null) {
                break missingId;
            }
            id = R.id.iv_speed;
            ImageView g = ViewBindings.findChildViewById(rootView, id);
            if (g == null) {
                break missingId;
            }
            id = R.id.iv_swing;
            ImageView h = ViewBindings.findChildViewById(rootView, id);
            if (h == null) {
                break missingId;
            }
            // The cast requires a LinearLayout root; any other root type throws ClassCastException
            // instead of the missing-view error.
            return new ActivityIrCommonFanBinding((LinearLayout) rootView, b, c, d, e, f, g, h);
        }
        // getResourceName expands the failing id into its package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
