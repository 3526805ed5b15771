/*
 * Gives typed access to the views of the fragment_add_lot_sub_device layout, whose top view must
 * be a LinearLayout. Either inflate overload inflates the layout and passes its root to bind, or a
 * caller that already holds the root calls bind directly. bind resolves each required child by
 * resource id in a fixed order, then hands them all to the constructor; if any lookup returns null
 * it stops and throws, naming that id. Every field is final and set once, so an instance always
 * refers to one inflated tree.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import zhy.iot.R;

/**
 * View binding for fragment_add_lot_sub_device.xml: b, btConfigCancel, btConfigSuccess, c, cpb, e
 * and 3 more views. rv is the same view as f. c is the same view as btConfigSuccess.
 */
public final class FragmentAddLotSubDeviceBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View b;

    @NonNull
    public final Button btConfigCancel;

    @NonNull
    public final Button btConfigSuccess;

    @NonNull
    public final View c;

    @NonNull
    public final CircularProgressBar cpb;

    @NonNull
    public final View e;

    @NonNull
    public final RecyclerView f;

    @NonNull
    public final TextView g;

    @NonNull
    public final TextView h;

    @NonNull
    public final RecyclerView rv;

    /**
     * Parameters arrive as h then g, the reverse of the field order, so a positional call must
     * keep that order; rv has no parameter of its own and is filled from f.
     */
    public FragmentAddLotSubDeviceBinding(@NonNull LinearLayout rootView, @NonNull View b, @NonNull Button btConfigCancel, @NonNull Button btConfigSuccess, @NonNull View c, @NonNull CircularProgressBar cpb, @NonNull View e, @NonNull RecyclerView f, @NonNull TextView h, @NonNull TextView g) {
        this.rootView = rootView;
        this.b = b;
        this.btConfigCancel = btConfigCancel;
        this.btConfigSuccess = btConfigSuccess;
        this.c = c;
        this.cpb = cpb;
        this.e = e;
        this.f = f;
        this.h = h;
        this.g = g;
        this.rv = f;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that bind received, so attaching or removing it moves every
        // view held by this instance.
        return this.rootView;
    }

    @NonNull
    public static FragmentAddLotSubDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no parent layout params and stays detached until the caller
        // adds it somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static FragmentAddLotSubDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps root as the layout's own top view; LayoutInflater
        // would return parent instead if asked to attach, and bind would then search the wrong
        // view.
        View root = inflater.inflate(R.layout.fragment_add_lot_sub_device, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddLotSubDeviceBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            // Lookups run in a fixed order starting here, so when several views are absent only
            // the first one in this sequence is reported.
            id = R.id.b;
            View b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }
            id = R.id.bt_config_cancel;
            Button btConfigCancel = ViewBindings.findChildViewById(rootView, id);
            if (btConfigCancel == null) {
                break missingId;
            }
            id = R.id.bt_config_success;
            Button btConfigSuccess = ViewBindings.findChildViewById(rootView, id);
            if (btConfigSuccess == null) {
                break missingId;
            }
            // This repeats the bt_config_success lookup, so it finds the Button already checked
            // above and cannot fail on its own.
            id = R.id.bt_config_success;
            View c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }
            id = R.id.cpb;
            CircularProgressBar cpb = ViewBindings.findChildViewById(rootView, id);
            if (cpb == null) {
                break missingId;
            }
            id = R.id.e;
            View e = ViewBindings.findChildViewById(rootView, id);
            if (e == null) {
                break missingId;
            }
            id = R.id.f;
            RecyclerView f = ViewBindings.findChildViewById(rootView, id);
            if (f == null) {
                break missingId;
            }
            id = R.id.h;
            TextView h = ViewBindings.findChildViewById(rootView, id);
            if (h == null) {
                break missingId;
            }
            id = R.id.g;
            TextView g = ViewBindings.findChildViewById(rootView, id);
            if (g == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout's top view is not a LinearLayout; h
            // is passed before g to match the constructor.
            return new FragmentAddLotSubDeviceBinding((LinearLayout) rootView, b, btConfigCancel, btConfigSuccess, c, cpb, e, f, h, g);
        }
        // Reached only by a break; getResourceName gives the id's full package:type/name form and
        // itself throws Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
