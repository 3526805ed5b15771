/*
 * Holds the views of the activity_device_light_rgb layout so callers can reach them without their
 * own lookups. inflate turns the layout resource into a view tree and hands its root to bind. bind
 * finds each of the 19 required child views by id in a fixed order and builds the binding through
 * the constructor, or throws naming the first id it could not find. The constructor also copies
 * eleven of those views into descriptive fields, so two names reach one object. getRoot returns
 * the LinearLayout at the top of the tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.view.ColorPicker2;
import com.warkiz.tickseekbar.TickSeekBar;

import zhy.iot.R;

/**
 * View binding for activity_device_light_rgb.xml: b, c, d, e, f, g and 13 more views. switchButton
 * is the same view as b. colorPicker is the same view as j. tvColorHex is the same view as r.
 * tvProgress is the same view as s. redButton is the same view as g. yellowButton is the same view
 * as i. greenButton is the same view as e. cyanButton is the same view as d. blueButton is the same
 * view as c. magentaButton is the same view as f. whiteButton is the same view as h.
 */
public final class ActivityDeviceLightRgbBinding implements ViewBinding {
    /**
     * Top of the inflated tree. bind casts the very view it was given to LinearLayout, so this is
     * the root passed to bind, not one of its children.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView b;

    @NonNull
    public final View blueButton;

    @NonNull
    public final View c;

    @NonNull
    public final ColorPicker2 colorPicker;

    @NonNull
    public final View cyanButton;

    @NonNull
    public final View d;

    @NonNull
    public final View e;

    @NonNull
    public final View f;

    @NonNull
    public final View g;

    @NonNull
    public final View greenButton;

    @NonNull
    public final View h;

    @NonNull
    public final View i;

    @NonNull
    public final ColorPicker2 j;

    @NonNull
    public final View k;

    @NonNull
    public final View l;

    @NonNull
    public final View m;

    @NonNull
    public final View magentaButton;

    @NonNull
    public final View n;

    @NonNull
    public final View o;

    @NonNull
    public final RecyclerView p;

    @NonNull
    public final TickSeekBar q;

    @NonNull
    public final TextView r;

    @NonNull
    public final View redButton;

    @NonNull
    public final TextView s;

    @NonNull
    public final ImageView switchButton;

    @NonNull
    public final TextView t;

    @NonNull
    public final TextView tvColorHex;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final View whiteButton;

    @NonNull
    public final View yellowButton;

    /**
     * Receives only the root and the 19 views bind found. The eleven descriptive fields have no
     * parameters of their own and are filled from these same arguments below, so no view is looked
     * up twice.
     */
    public ActivityDeviceLightRgbBinding(@NonNull LinearLayout rootView, @NonNull ImageView b, @NonNull View c, @NonNull View d, @NonNull View e, @NonNull View f, @NonNull View g, @NonNull View h, @NonNull View i, @NonNull ColorPicker2 j, @NonNull View k, @NonNull View l, @NonNull View m, @NonNull View n, @NonNull View o, @NonNull RecyclerView p, @NonNull TickSeekBar q, @NonNull TextView r, @NonNull TextView s, @NonNull TextView t) {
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
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        // These assignments copy references, so each pair, for example redButton and g, is one
        // View object. A listener or property set through either name acts on the same view.
        this.switchButton = b;
        this.colorPicker = j;
        this.tvColorHex = r;
        this.tvProgress = s;
        this.redButton = g;
        this.yellowButton = i;
        this.greenButton = e;
        this.cyanButton = d;
        this.blueButton = c;
        this.magentaButton = f;
        this.whiteButton = h;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root stored by the constructor, the same object for every call on this
        // binding.
        return this.rootView;
    }

    @NonNull
    public static ActivityDeviceLightRgbBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater has no container to build layout params for the root, and
        // nothing is attached. The caller must place getRoot() in a hierarchy itself.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityDeviceLightRgbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false, so LayoutInflater itself never attaches. Attaching
        // is left to addView below, and bind then receives the same root either way.
        View root = inflater.inflate(R.layout.activity_device_light_rgb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The returned binding wraps the same root object that was just added to parent, if one
        // was added.
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceLightRgbBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Labeled block: any null lookup breaks out to the code after the block, skipping the
        // constructor. Only a run in which all 19 lookups succeed reaches the return inside.
        missingId: {
            id = R.id.b;
            // findChildViewById searches below rootView for the id and returns null when nothing
            // matches. Its generic result is assigned to ImageView, so a view of another class
            // with this id fails here with ClassCastException, not with the missing-view error.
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
            View e = ViewBindings.findChildViewById(rootView, id);
            if (e == null) {
                break missingId;
            }
            id = R.id.f;
            View f = ViewBindings.findChildViewById(rootView, id);
            if (f == null) {
                break missingId;
            }
            id = R.id.g;
            View g = ViewBindings.findChildViewById(rootView, id);
            if (g == null) {
                break missingId;
            }
            id = R.id.h;
            View h = ViewBindings.findChildViewById(rootView, id);
            if (h == null) {
                break missingId;
            }
            id = R.id.i;
            View i = ViewBindings.findChildViewById(rootView, id);
            if (i == null) {
                break missingId;
            }
            id = R.id.j;
            // The same generic lookup, typed as ColorPicker2, so the view with this id must be
            // that class or a subclass of it.
            ColorPicker2 j = ViewBindings.findChildViewById(rootView, id);
            if (j == null) {
                break missingId;
            }
            id = R.id.k;
            View k = ViewBindings.findChildViewById(rootView, id);
            if (k == null) {
                break missingId;
            }
            id = R.id.l;
            View l = ViewBindings.findChildViewById(rootView, id);
            if (l == null) {
                break missingId;
            }
            id = R.id.m;
            View m = ViewBindings.findChildViewById(rootView, id);
            if (m == null) {
                break missingId;
            }
            id = R.id.n;
            View n = ViewBindings.findChildViewById(rootView, id);
            if (n == null) {
                break missingId;
            }
            id = R.id.o;
            View o = ViewBindings.findChildViewById(rootView, id);
            if (o == null) {
                break missingId;
            }
            id = R.id.p;
            RecyclerView p = ViewBindings.findChildViewById(rootView, id);
            if (p == null) {
                break missingId;
            }
            id = R.id.q;
            TickSeekBar q = ViewBindings.findChildViewById(rootView, id);
            if (q == null) {
                break missingId;
            }
            id = R.id.r;
            TextView r = ViewBindings.findChildViewById(rootView, id);
            if (r == null) {
                break missingId;
            }
            id = R.id.s;
            TextView s = ViewBindings.findChildViewById(rootView, id);
            if (s == null) {
                break missingId;
            }
            id = R.id.t;
            TextView t = ViewBindings.findChildViewById(rootView, id);
            if (t == null) {
                break missingId;
            }
            // The cast requires the root passed in to be a LinearLayout. Any other root throws
            // ClassCastException even when every child was found.
            return new ActivityDeviceLightRgbBinding((LinearLayout) rootView, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t);
        }
        // id still holds the value set just before the failing lookup. For example, if b, c and d
        // are found and R.id.e returns null, id equals R.id.e, and getResourceName yields its full
        // name in package:id/e form.
        String missingId = rootView.getResources().getResourceName(id);
        // concat appends that name to the fixed prefix. No binding is built on this path.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
