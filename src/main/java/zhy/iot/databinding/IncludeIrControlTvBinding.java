/*
 * Wraps the inflated TV panel layout: a LinearLayout root holding eleven key views, b to l, each
 * exposed as a final View field. inflate hands the inflated root to bind, which looks the keys up
 * one by one in letter order. The first absent key stops the lookups and is named in a
 * NullPointerException; otherwise all eleven go to the constructor. a is not looked up but set to
 * the root itself, so in every binding a is the same object as rootView.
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
 * View binding for include_ir_control_tv.xml, the TV panel of the IR control screen: the keys b
 * to l. a is the root view.
 */
public final class IncludeIrControlTvBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Aliases rootView; the constructor gives it the same reference.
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

    @NonNull
    public final View g;

    @NonNull
    public final View h;

    @NonNull
    public final View i;

    @NonNull
    public final View j;

    @NonNull
    public final View k;

    @NonNull
    public final View l;

    /**
     * Parameters run in the same order as the lookups in bind; swapping two View arguments would
     * still compile and would bind the wrong keys to the fields.
     */
    public IncludeIrControlTvBinding(@NonNull LinearLayout rootView, @NonNull View b, @NonNull View c, @NonNull View d, @NonNull View e, @NonNull View f, @NonNull View g, @NonNull View h, @NonNull View i, @NonNull View j, @NonNull View k, @NonNull View l) {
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
        this.l = l;
        // Set from rootView, since bind looks up no view for a.
        this.a = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static IncludeIrControlTvBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root has no parent layout params and is left unattached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static IncludeIrControlTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate from attaching, so root is the panel itself; the manual addView
        // below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.include_ir_control_tv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeIrControlTvBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Leaving this block by break goes to the throw with id still holding the failing key; for
        // example, with ir_tv_b to ir_tv_f present and ir_tv_g absent, the lookups stop there and
        // the message names ir_tv_g.
        missingId: {
            id = R.id.ir_tv_b;
            View b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }
            id = R.id.ir_tv_c;
            View c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }
            id = R.id.ir_tv_d;
            View d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }
            id = R.id.ir_tv_e;
            View e = ViewBindings.findChildViewById(rootView, id);
            if (e == null) {
                break missingId;
            }
            id = R.id.ir_tv_f;
            View f = ViewBindings.findChildViewById(rootView, id);
            if (f == null) {
                break missingId;
            }
            id = R.id.ir_tv_g;
            View g = ViewBindings.findChildViewById(rootView, id);
            if (g == null) {
                break missingId;
            }
            id = R.id.ir_tv_h;
            View h = ViewBindings.findChildViewById(rootView, id);
            if (h == null) {
                break missingId;
            }
            id = R.id.ir_tv_i;
            View i = ViewBindings.findChildViewById(rootView, id);
            if (i == null) {
                break missingId;
            }
            id = R.id.ir_tv_j;
            View j = ViewBindings.findChildViewById(rootView, id);
            if (j == null) {
                break missingId;
            }
            id = R.id.ir_tv_k;
            View k = ViewBindings.findChildViewById(rootView, id);
            if (k == null) {
                break missingId;
            }
            id = R.id.ir_tv_l;
            View l = ViewBindings.findChildViewById(rootView, id);
            if (l == null) {
                break missingId;
            }
            // Reached only when all eleven lookups succeeded; the cast throws ClassCastException
            // if the root is not a LinearLayout.
            return new IncludeIrControlTvBinding((LinearLayout) rootView, b, c, d, e, f, g, h, i, j, k, l);
        }
        // getResourceName turns the numeric id into its package:type/entry name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
