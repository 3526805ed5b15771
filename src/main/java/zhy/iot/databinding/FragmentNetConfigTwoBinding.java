/*
 * Wraps the views of the fragment_net_config_two layout: a PageIndicatorView, two plain Views, a
 * TextView and a ViewPager2 under a LinearLayout root. inflate creates the tree and hands its root
 * to bind. bind finds each child by a single-letter id and builds the binding, or throws naming
 * the first id it cannot find.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.view.PageIndicatorView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import zhy.iot.R;

/**
 * View binding for fragment_net_config_two.xml: b, c, d, e, f.
 */
public final class FragmentNetConfigTwoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final PageIndicatorView b;

    /**
     * c and d are typed as View, so whatever class sits under those ids binds without a cast
     * failure.
     */
    @NonNull
    public final View c;

    @NonNull
    public final View d;

    @NonNull
    public final TextView e;

    @NonNull
    public final ViewPager2 f;

    /**
     * Each argument maps to exactly one field; no view is stored twice.
     */
    public FragmentNetConfigTwoBinding(@NonNull LinearLayout rootView, @NonNull PageIndicatorView b, @NonNull View c, @NonNull View d, @NonNull TextView e, @NonNull ViewPager2 f) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentNetConfigTwoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static FragmentNetConfigTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root that bind casts to
        // LinearLayout.
        View root = inflater.inflate(R.layout.fragment_net_config_two, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true; otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNetConfigTwoBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.b;
            // The PageIndicatorView and ViewPager2 types come from these assignments. A view of
            // another class under b or f throws ClassCastException instead of the missing-view
            // exception.
            PageIndicatorView b = ViewBindings.findChildViewById(rootView, id);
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
            TextView e = ViewBindings.findChildViewById(rootView, id);
            if (e == null) {
                break missingId;
            }
            id = R.id.f;
            ViewPager2 f = ViewBindings.findChildViewById(rootView, id);
            if (f == null) {
                break missingId;
            }
            return new FragmentNetConfigTwoBinding((LinearLayout) rootView, b, c, d, e, f);
        }
        // id is the failing lookup. For example, it names d when b and c were found, and e and f
        // go unchecked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
