/*
 * Wraps the inflated fan panel layout: a LinearLayout root holding five key views, each reached
 * through a final field. inflate hands the root to bind, which looks up each key in the order b to
 * f. bind then either builds the binding or throws, naming the first key it could not find. The
 * keys are typed as plain View, so any view class under those ids binds.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for include_ir_control_fan.xml, the fan panel of the IR control screen: the keys b
 * to f. a is the root view.
 */
public final class IncludeIrControlFanBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Not a separate view: the constructor points it at the same object as rootView.
     */
    @NonNull
    public final LinearLayout a;

    @NonNull
    public final View b;

    @NonNull
    public final View c;

    @NonNull
    public final View d;

    @NonNull
    public final View e;

    @NonNull
    public final View f;

    /**
     * Takes no argument for a; it is filled from rootView, so a, rootView and getRoot all refer to
     * one view.
     */
    public IncludeIrControlFanBinding(@NonNull LinearLayout rootView, @NonNull View b, @NonNull View c, @NonNull View d, @NonNull View e, @NonNull View f) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.a = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static IncludeIrControlFanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static IncludeIrControlFanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so inflate returns the panel's own root, with parent only supplying layout
        // params; when attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.include_ir_control_fan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeIrControlFanBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Any break leaves this block with id set to the key just looked up, so the code after it
        // reports that key; a full run returns from inside the block.
        missingId: {
            id = R.id.ir_fan_b;
            View b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }
            id = R.id.ir_fan_c;
            View c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }
            id = R.id.ir_fan_d;
            View d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }
            id = R.id.ir_fan_e;
            View e = ViewBindings.findChildViewById(rootView, id);
            if (e == null) {
                break missingId;
            }
            // This is the last lookup: if b to e are present and this one is absent, the message
            // names ir_fan_f.
            id = R.id.ir_fan_f;
            View f = ViewBindings.findChildViewById(rootView, id);
            if (f == null) {
                break missingId;
            }
            // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
            return new IncludeIrControlFanBinding((LinearLayout) rootView, b, c, d, e, f);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
