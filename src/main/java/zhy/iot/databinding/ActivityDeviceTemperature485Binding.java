/*
 * Binds the fifteen required views of the activity_device_temperature485 layout, whose ids run
 * from b to p, into final fields. inflate inflates the layout and passes the root to bind. bind
 * looks the ids up in alphabetical order and throws a NullPointerException naming the first one
 * not found. The constructor stores each view once under its own letter, then copies b into two
 * more fields, l into two more and p into one more. Twenty view fields therefore refer to fifteen
 * views, plus the root.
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

import com.warkiz.tickseekbar.TickSeekBar;

import zhy.iot.R;

/**
 * View binding for activity_device_temperature485.xml: b, c, d, e, f, g and 9 more views.
 * tvTemperature is the same view as p. powerButton is the same view as b. switchButton is the same
 * view as b. temperatureBar is the same view as l. temperatureSeekBar is the same view as l.
 */
public final class ActivityDeviceTemperature485Binding implements ViewBinding {
    /**
     * Root of the inflated layout; bind casts the root view to LinearLayout before it reaches this
     * field.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView b;

    /**
     * c, d, j and k are typed as plain View, so only View methods are reachable through them
     * without a cast.
     */
    @NonNull
    public final View c;

    @NonNull
    public final View d;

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
    public final View j;

    @NonNull
    public final View k;

    @NonNull
    public final TickSeekBar l;

    @NonNull
    public final TextView m;

    @NonNull
    public final TextView n;

    @NonNull
    public final TextView o;

    @NonNull
    public final TextView p;

    /**
     * Holds the reference passed as b, so powerButton, switchButton and b all act on one
     * ImageView.
     */
    @NonNull
    public final ImageView powerButton;

    @NonNull
    public final ImageView switchButton;

    /**
     * temperatureBar and temperatureSeekBar both hold the TickSeekBar passed as l.
     */
    @NonNull
    public final TickSeekBar temperatureBar;

    @NonNull
    public final TickSeekBar temperatureSeekBar;

    /**
     * Filled from p in the constructor, with no lookup of its own.
     */
    @NonNull
    public final TextView tvTemperature;

    /**
     * Parameters follow bind's lookup order, b through p; the five alias fields are derived here
     * from b, l and p.
     */
    public ActivityDeviceTemperature485Binding(@NonNull LinearLayout rootView, @NonNull ImageView b, @NonNull View c, @NonNull View d, @NonNull ImageView e, @NonNull ImageView f, @NonNull ImageView g, @NonNull ImageView h, @NonNull ImageView i, @NonNull View j, @NonNull View k, @NonNull TickSeekBar l, @NonNull TextView m, @NonNull TextView n, @NonNull TextView o, @NonNull TextView p) {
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
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        // These five assignments reuse parameters, so no extra views are looked up or created.
        this.tvTemperature = p;
        this.powerButton = b;
        this.switchButton = b;
        this.temperatureBar = l;
        this.temperatureSeekBar = l;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDeviceTemperature485Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the inflated root gets no layout params from a parent and is not attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityDeviceTemperature485Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the layout root itself is returned; parent, when given, only
        // supplies layout params here.
        View root = inflater.inflate(R.layout.activity_device_temperature485, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceTemperature485Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // id is set before each lookup, so at a break it names the failed view; if e is missing,
        // b, c and d are found, the message names e, and f through p are not searched.
        missingId: {
            id = R.id.b;
            ImageView b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }
            id = R.id.c;
            View c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }
            id = R.id.d;
            View d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }
            id = R.id.e;
            ImageView e = ViewBindings.findChildViewById(rootView, id);
            if (e == null) {
                break missingId;
            }
            id = R.id.f;
            ImageView f = ViewBindings.findChildViewById(rootView, id);
            if (f == null) {
                break missingId;
            }
            id = R.id.g;
            ImageView g = ViewBindings.findChildViewById(rootView, id);
            if (g == null) {
                break missingId;
            }
            id = R.id.h;
            ImageView h = ViewBindings.findChildViewById(rootView, id);
            if (h == null) {
                break missingId;
            }
            id = R.id.i;
            ImageView i = ViewBindings.findChildViewById(rootView, id);
            if (i == null) {
                break missingId;
            }
            id = R.id.j;
            View j = ViewBindings.findChildViewById(rootView, id);
            if (j == null) {
                break missingId;
            }
            id = R.id.k;
            View k = ViewBindings.findChildViewById(rootView, id);
            if (k == null) {
                break missingId;
            }
            id = R.id.l;
            TickSeekBar l = ViewBindings.findChildViewById(rootView, id);
            if (l == null) {
                break missingId;
            }
            id = R.id.m;
            TextView m = ViewBindings.findChildViewById(rootView, id);
            if (m == null) {
                break missingId;
            }
            id = R.id.n;
            TextView n = ViewBindings.findChildViewById(rootView, id);
            if (n == null) {
                break missingId;
            }
            id = R.id.o;
            TextView o = ViewBindings.findChildViewById(rootView, id);
            if (o == null) {
                break missingId;
            }
            id = R.id.p;
            TextView p = ViewBindings.findChildViewById(rootView, id);
            if (p == null) {
                break missingId;
            }
            // Reached only when all fifteen views were found; the root must be a LinearLayout for
            // the cast to succeed.
            return new ActivityDeviceTemperature485Binding((LinearLayout) rootView, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p);
        }
        // Converts the id left by the failed lookup into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Every missing view in this layout ends here, so a single NullPointerException names
        // exactly one id, the earliest missing in b-to-p order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
