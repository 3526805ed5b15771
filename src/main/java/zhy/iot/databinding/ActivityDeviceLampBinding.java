/*
 * Binds the activity_device_lamp layout. inflate creates the view tree and passes the root to
 * bind, which finds 13 children by id and hands them to the constructor. The constructor stores
 * each one in a public final field, and getRoot returns the LinearLayout root. Fields are declared
 * in letter order, but bind and the constructor use a different order. Any code that calls the
 * constructor directly has to follow the parameter list, not the field list.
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

import com.google.android.material.card.MaterialCardView;
import com.warkiz.tickseekbar.TickSeekBar;

import zhy.iot.R;

/**
 * View binding for activity_device_lamp.xml: b, g, h, i, j, k and 7 more views.
 */
public final class ActivityDeviceLampBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView b;

    @NonNull
    public final MaterialCardView c;

    @NonNull
    public final MaterialCardView d;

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
    public final TickSeekBar j;

    @NonNull
    public final TextView k;

    @NonNull
    public final TextView l;

    @NonNull
    public final TextView m;

    @NonNull
    public final TextView tvBrightness;

    /**
     * Parameter order is b, g, h, i, j, k, l, m, tvBrightness, e, f, c, d, unlike the field order;
     * e and f are both ImageView and c and d both MaterialCardView, so swapping either pair
     * compiles but crosses the bindings.
     */
    public ActivityDeviceLampBinding(@NonNull LinearLayout rootView, @NonNull ImageView b, @NonNull ImageView g, @NonNull ImageView h, @NonNull ImageView i, @NonNull TickSeekBar j, @NonNull TextView k, @NonNull TextView l, @NonNull TextView m, @NonNull TextView tvBrightness, @NonNull ImageView e, @NonNull ImageView f, @NonNull MaterialCardView c, @NonNull MaterialCardView d) {
        this.rootView = rootView;
        this.b = b;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.tvBrightness = tvBrightness;
        this.e = e;
        this.f = f;
        this.c = c;
        this.d = d;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDeviceLampBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and without attaching, so the XML root's layout attributes
        // stay unapplied.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityDeviceLampBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind expects; passing
        // attachToParent true with a null parent throws NullPointerException on addView.
        View root = inflater.inflate(R.layout.activity_device_lamp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceLampBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Only a break can reach the code after this block, because the block ends in a return.
        missingId: {
            id = R.id.b;
            ImageView b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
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
            // Cast to TickSeekBar on assignment; a view of another class with id j throws
            // ClassCastException.
            TickSeekBar j = ViewBindings.findChildViewById(rootView, id);
            if (j == null) {
                break missingId;
            }
            id = R.id.k;
            TextView k = ViewBindings.findChildViewById(rootView, id);
            if (k == null) {
                break missingId;
            }
            id = R.id.l;
            TextView l = ViewBindings.findChildViewById(rootView, id);
            if (l == null) {
                break missingId;
            }
            id = R.id.m;
            TextView m = ViewBindings.findChildViewById(rootView, id);
            if (m == null) {
                break missingId;
            }
            id = R.id.tv_brightness;
            TextView tvBrightness = ViewBindings.findChildViewById(rootView, id);
            if (tvBrightness == null) {
                break missingId;
            }
            // e and f are looked up after tv_brightness, and c and d last. If b and c are both
            // absent, the error names b; if only c is absent, all eleven lookups before it have
            // already run.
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
            id = R.id.c;
            MaterialCardView c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }
            id = R.id.d;
            MaterialCardView d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }
            // Requires a LinearLayout root element; otherwise ClassCastException after all lookups
            // pass.
            return new ActivityDeviceLampBinding((LinearLayout) rootView, b, g, h, i, j, k, l, m, tvBrightness, e, f, c, d);
        }
        // Turns the int id left by the failed lookup into its qualified resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
