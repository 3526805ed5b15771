/*
 * Gives a screen typed access to activity_vstc_play, a ConstraintLayout tree holding a
 * GLSurfaceView, seven ImageViews, several TextViews and plain Views, two Buttons, a nested
 * ConstraintLayout and a title include kept as b. inflate builds the tree and passes its root to
 * bind, or a caller binds a tree it already holds. bind makes 21 lookups in a fixed order, three
 * of which repeat an earlier id, and either builds the binding or throws naming the first id it
 * could not find. Unlike bindings that copy one field into another, here each alias is looked up
 * again and passed to the constructor as its own argument.
 */
package zhy.iot.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_vstc_play.xml: b, btnMultiAdd, btnMultiRun, d, e, f and 15 more views.
 * u is the same view as btnMultiAdd. v is the same view as btnMultiRun. w is the same view as
 * tvResolution.
 */
public final class ActivityVstcPlayBinding implements ViewBinding {
    /**
     * bind casts the given root to ConstraintLayout, so the layout's top element must be one or
     * bind throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Held as a CommonTitleBlackBinding, so its child views are reached through this object rather
     * than as fields of this class.
     */
    @NonNull
    public final CommonTitleBlackBinding b;

    @NonNull
    public final Button btnMultiAdd;

    @NonNull
    public final Button btnMultiRun;

    /**
     * Declared only as View, so callers must cast to use anything beyond View methods; i, l, u and
     * v are held the same way.
     */
    @NonNull
    public final View d;

    @NonNull
    public final GLSurfaceView e;

    @NonNull
    public final ImageView f;

    @NonNull
    public final View i;

    @NonNull
    public final TextView j;

    @NonNull
    public final TextView k;

    @NonNull
    public final View l;

    @NonNull
    public final ImageView m;

    @NonNull
    public final ImageView n;

    @NonNull
    public final ImageView o;

    @NonNull
    public final ImageView p;

    @NonNull
    public final ImageView q;

    @NonNull
    public final ImageView r;

    @NonNull
    public final TextView tvResolution;

    @NonNull
    public final View u;

    @NonNull
    public final View v;

    @NonNull
    public final TextView w;

    @NonNull
    public final ConstraintLayout x;

    /**
     * 22 positional parameters, several of one type (seven ImageViews: f and m through r);
     * swapping two of them still compiles but binds the wrong views, so the order must match bind
     * exactly.
     */
    public ActivityVstcPlayBinding(@NonNull ConstraintLayout rootView, @NonNull CommonTitleBlackBinding b, @NonNull Button btnMultiAdd, @NonNull Button btnMultiRun, @NonNull View d, @NonNull GLSurfaceView e, @NonNull ImageView f, @NonNull View i, @NonNull TextView j, @NonNull TextView k, @NonNull View l, @NonNull ImageView m, @NonNull ImageView n, @NonNull ImageView o, @NonNull ImageView p, @NonNull ImageView q, @NonNull ImageView r, @NonNull TextView tvResolution, @NonNull View u, @NonNull View v, @NonNull TextView w, @NonNull ConstraintLayout x) {
        this.rootView = rootView;
        this.b = b;
        this.btnMultiAdd = btnMultiAdd;
        this.btnMultiRun = btnMultiRun;
        this.d = d;
        this.e = e;
        this.f = f;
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
        this.tvResolution = tvResolution;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityVstcPlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Nothing is attached, so the caller must add getRoot() to a parent or window itself.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityVstcPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_vstc_play, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVstcPlayBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Each failed lookup breaks out to the throw below, and only a full match returns from
        // inside the block, so a layout missing only x still passes twenty checks before failing.
        missingId: {
            // The title include is checked first, so a layout without it fails here before any
            // other view is looked up.
            id = R.id.b;
            View bView = ViewBindings.findChildViewById(rootView, id);
            if (bView == null) {
                break missingId;
            }
            // The title binding is built as soon as its view is found; if a later lookup fails,
            // this binding is dropped along with the rest.
            CommonTitleBlackBinding b = CommonTitleBlackBinding.bind(bView);
            id = R.id.btn_multi_add;
            Button btnMultiAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnMultiAdd == null) {
                break missingId;
            }
            id = R.id.btn_multi_run;
            Button btnMultiRun = ViewBindings.findChildViewById(rootView, id);
            if (btnMultiRun == null) {
                break missingId;
            }
            id = R.id.d;
            // Typing this as View accepts any class at this id, while a typed lookup such as the
            // GLSurfaceView below fails with ClassCastException at its assignment if the layout
            // holds another class.
            View d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }
            id = R.id.e;
            GLSurfaceView e = ViewBindings.findChildViewById(rootView, id);
            if (e == null) {
                break missingId;
            }
            id = R.id.f;
            ImageView f = ViewBindings.findChildViewById(rootView, id);
            if (f == null) {
                break missingId;
            }
            id = R.id.i;
            View i = ViewBindings.findChildViewById(rootView, id);
            if (i == null) {
                break missingId;
            }
            id = R.id.j;
            TextView j = ViewBindings.findChildViewById(rootView, id);
            if (j == null) {
                break missingId;
            }
            id = R.id.k;
            TextView k = ViewBindings.findChildViewById(rootView, id);
            if (k == null) {
                break missingId;
            }
            id = R.id.l;
            View l = ViewBindings.findChildViewById(rootView, id);
            if (l == null) {
                break missingId;
            }
            id = R.id.m;
            ImageView m = ViewBindings.findChildViewById(rootView, id);
            if (m == null) {
                break missingId;
            }
            id = R.id.n;
            ImageView n = ViewBindings.findChildViewById(rootView, id);
            if (n == null) {
                break missingId;
            }
            id = R.id.o;
            ImageView o = ViewBindings.findChildViewById(rootView, id);
            if (o == null) {
                break missingId;
            }
            id = R.id.p;
            ImageView p = ViewBindings.findChildViewById(rootView, id);
            if (p == null) {
                break missingId;
            }
            id = R.id.q;
            ImageView q = ViewBindings.findChildViewById(rootView, id);
            if (q == null) {
                break missingId;
            }
            id = R.id.r;
            ImageView r = ViewBindings.findChildViewById(rootView, id);
            if (r == null) {
                break missingId;
            }
            id = R.id.tv_resolution;
            TextView tvResolution = ViewBindings.findChildViewById(rootView, id);
            if (tvResolution == null) {
                break missingId;
            }
            // Repeats the btn_multi_add lookup in the same tree, so u is the same object as
            // btnMultiAdd, typed only as View; this check cannot fail once the first lookup
            // succeeded.
            id = R.id.btn_multi_add;
            View u = ViewBindings.findChildViewById(rootView, id);
            if (u == null) {
                break missingId;
            }
            // Repeats the btn_multi_run lookup, so v is the same object as btnMultiRun, held as a
            // plain View.
            id = R.id.btn_multi_run;
            View v = ViewBindings.findChildViewById(rootView, id);
            if (v == null) {
                break missingId;
            }
            // Repeats the tv_resolution lookup, so w and tvResolution are one TextView, and
            // changing its text through either field shows in both.
            id = R.id.tv_resolution;
            TextView w = ViewBindings.findChildViewById(rootView, id);
            if (w == null) {
                break missingId;
            }
            // Looked up last, so x is the id reported only when every earlier view was found.
            id = R.id.x;
            ConstraintLayout x = ViewBindings.findChildViewById(rootView, id);
            if (x == null) {
                break missingId;
            }
            // Arguments are passed in lookup order, which is also the constructor's parameter
            // order; keep the two lists in step when adding or removing a view.
            return new ActivityVstcPlayBinding((ConstraintLayout) rootView, b, btnMultiAdd, btnMultiRun, d, e, f, i, j, k, l, m, n, o, p, q, r, tvResolution, u, v, w, x);
        }
        // Resolves the last id tried into its resource name, e.g. btn_multi_run when that button
        // is missing, for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
