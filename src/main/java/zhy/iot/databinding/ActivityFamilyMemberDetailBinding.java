/*
 * Gives typed access to the 27 named views and the nested title binding of the
 * activity_family_member_detail layout. inflate creates the tree unattached, optionally adds it to
 * a parent, and hands the root to bind. bind searches the IDs one by one, starting with cap_a,
 * cap_b and cap_c and then the lowercase IDs in alphabetical order, and leaves its labelled block
 * at the first miss. Only a complete set reaches the constructor, so every field of a returned
 * instance is non-null.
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

import zhy.iot.R;

/**
 * View binding for activity_family_member_detail.xml: A, B, C, b, c, d and 22 more views.
 */
public final class ActivityFamilyMemberDetailBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to LinearLayout; getRoot returns it under that type so callers
     * need no cast.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * A, B and C are filled from R.id.cap_a, R.id.cap_b and R.id.cap_c, and are the first three
     * views bind searches for.
     */
    @NonNull
    public final View A;

    @NonNull
    public final View B;

    @NonNull
    public final View C;

    /**
     * b is a TextView while c and d are plain Views; the field types decide which casts bind
     * performs on each lookup.
     */
    @NonNull
    public final TextView b;

    @NonNull
    public final View c;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final View d;

    @NonNull
    public final ImageView e;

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

    @NonNull
    public final View m;

    @NonNull
    public final View n;

    @NonNull
    public final TextView o;

    @NonNull
    public final TextView p;

    @NonNull
    public final TextView q;

    @NonNull
    public final TextView r;

    @NonNull
    public final TextView s;

    @NonNull
    public final TextView t;

    @NonNull
    public final TextView u;

    @NonNull
    public final TextView v;

    @NonNull
    public final TextView w;

    @NonNull
    public final View y;

    @NonNull
    public final View z;

    /**
     * Arguments are positional and most share the type View, so the compiler cannot catch two
     * swapped arguments; bind passes them in lookup order with commonTitle last.
     */
    public ActivityFamilyMemberDetailBinding(@NonNull LinearLayout rootView, @NonNull View A, @NonNull View B, @NonNull View C, @NonNull TextView b, @NonNull View c, @NonNull View d, @NonNull ImageView e, @NonNull View f, @NonNull View g, @NonNull View h, @NonNull View i, @NonNull View j, @NonNull View k, @NonNull View l, @NonNull View m, @NonNull View n, @NonNull TextView o, @NonNull TextView p, @NonNull TextView q, @NonNull TextView r, @NonNull TextView s, @NonNull TextView t, @NonNull TextView u, @NonNull TextView v, @NonNull TextView w, @NonNull View y, @NonNull View z, @NonNull CommonTitleBlackBinding commonTitle) {
        // Each field is assigned once here and never changes, since all are final.
        this.rootView = rootView;
        this.A = A;
        this.B = B;
        this.C = C;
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
        this.u = u;
        this.v = v;
        this.w = w;
        this.y = y;
        this.z = z;
        this.commonTitle = commonTitle;
    }

    /**
     * Overrides ViewBinding.getRoot with a narrower LinearLayout return type.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityFamilyMemberDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied against any container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityFamilyMemberDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is false here so inflate returns the layout root rather than parent;
        // attaching happens below and needs a non-null parent when requested.
        View root = inflater.inflate(R.layout.activity_family_member_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFamilyMemberDetailBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            // Order matters only for error reporting: with 28 lookups, a layout missing several
            // views reports just the earliest in this sequence.
            id = R.id.cap_a;
            View A = ViewBindings.findChildViewById(rootView, id);
            if (A == null) {
                break missingId;
            }
            id = R.id.cap_b;
            View B = ViewBindings.findChildViewById(rootView, id);
            if (B == null) {
                break missingId;
            }
            id = R.id.cap_c;
            View C = ViewBindings.findChildViewById(rootView, id);
            if (C == null) {
                break missingId;
            }
            id = R.id.b;
            TextView b = ViewBindings.findChildViewById(rootView, id);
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
            // Cast on assignment to ImageView, so a view of another type under R.id.e throws
            // ClassCastException rather than breaking to the message below.
            ImageView e = ViewBindings.findChildViewById(rootView, id);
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
            // From here to R.id.w each view is assigned to TextView, so each must be a TextView or
            // a subclass.
            TextView o = ViewBindings.findChildViewById(rootView, id);
            if (o == null) {
                break missingId;
            }
            id = R.id.p;
            TextView p = ViewBindings.findChildViewById(rootView, id);
            if (p == null) {
                break missingId;
            }
            id = R.id.q;
            TextView q = ViewBindings.findChildViewById(rootView, id);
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
            id = R.id.u;
            TextView u = ViewBindings.findChildViewById(rootView, id);
            if (u == null) {
                break missingId;
            }
            id = R.id.v;
            TextView v = ViewBindings.findChildViewById(rootView, id);
            if (v == null) {
                break missingId;
            }
            id = R.id.w;
            TextView w = ViewBindings.findChildViewById(rootView, id);
            if (w == null) {
                break missingId;
            }
            // y and z are read as plain Views, so any widget type is accepted under those IDs.
            id = R.id.y;
            View y = ViewBindings.findChildViewById(rootView, id);
            if (y == null) {
                break missingId;
            }
            id = R.id.z;
            View z = ViewBindings.findChildViewById(rootView, id);
            if (z == null) {
                break missingId;
            }
            // The title is looked up last; its view is then handed to CommonTitleBlackBinding.bind
            // rather than stored directly.
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            // Any exception thrown inside the nested bind propagates out of this method unchanged,
            // not through the missingId path.
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            // All 27 local views are non-null at this point, which is what the constructor's
            // @NonNull marks rely on.
            return new ActivityFamilyMemberDetailBinding((LinearLayout) rootView, A, B, C, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, y, z, commonTitle);
        }
        // Reached only by a break; for example, if every view but R.id.q is present, id equals
        // R.id.q here and the message carries q's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
