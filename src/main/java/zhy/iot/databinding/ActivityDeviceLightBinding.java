/*
 * Binds the activity_device_light layout by finding seven children by id and storing them in final
 * fields. inflate builds the view tree and defers to bind. bind stops at the first absent id and
 * throws, so a returned binding has every field set. Two extra fields repeat existing objects:
 * switchView is b and tvBrightness is g. Changes made through either name affect the same widget.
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
 * View binding for activity_device_light.xml: b, c, d, e, f, g and 1 more views. switchView is the
 * same view as b. tvBrightness is the same view as g.
 */
public final class ActivityDeviceLightBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView b;

    @NonNull
    public final View c;

    @NonNull
    public final View d;

    @NonNull
    public final View e;

    @NonNull
    public final TickSeekBar f;

    @NonNull
    public final TextView g;

    @NonNull
    public final TextView h;

    /**
     * Assigned from b in the constructor, never looked up; switchView == b holds for every
     * instance.
     */
    @NonNull
    public final ImageView switchView;

    /**
     * Assigned from g, so tvBrightness == g; there is no separate tv_brightness lookup in this
     * layout's binding.
     */
    @NonNull
    public final TextView tvBrightness;

    /**
     * Takes eight positional views; c, d and e are all plain View, so their order cannot be
     * checked by the compiler.
     */
    public ActivityDeviceLightBinding(@NonNull LinearLayout rootView, @NonNull ImageView b, @NonNull View c, @NonNull View d, @NonNull View e, @NonNull TickSeekBar f, @NonNull TextView g, @NonNull TextView h) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.switchView = b;
        this.tvBrightness = g;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDeviceLightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityDeviceLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_device_light, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceLightBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.b;
            ImageView b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }
            id = R.id.c;
            // Typed as View, so the assignment casts nothing and any widget class with id c is
            // accepted; the same goes for d and e.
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
            View e = ViewBindings.findChildViewById(rootView, id);
            if (e == null) {
                break missingId;
            }
            id = R.id.f;
            // Cast to TickSeekBar on assignment; another class with id f throws ClassCastException
            // instead of the missing-view exception.
            TickSeekBar f = ViewBindings.findChildViewById(rootView, id);
            if (f == null) {
                break missingId;
            }
            id = R.id.g;
            TextView g = ViewBindings.findChildViewById(rootView, id);
            if (g == null) {
                break missingId;
            }
            id = R.id.h;
            TextView h = ViewBindings.findChildViewById(rootView, id);
            if (h == null) {
                break missingId;
            }
            // The root must be a LinearLayout or the cast throws ClassCastException.
            return new ActivityDeviceLightBinding((LinearLayout) rootView, b, c, d, e, f, g, h);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
