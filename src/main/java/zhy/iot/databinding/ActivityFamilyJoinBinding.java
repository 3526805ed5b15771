/*
 * Gives typed access to the views of the activity_family_join layout, either by inflating it or by
 * wrapping a tree that is already inflated. Both inflate overloads end in bind, which looks up
 * each required view by ID in a fixed order, wraps the common_title view in a
 * CommonTitleBlackBinding, and builds the instance only after all lookups succeed. Any absent view
 * aborts the whole bind with a NullPointerException that names its resource.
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
 * View binding for activity_family_join.xml: b, d, e, f, g, h and 1 more views.
 */
public final class ActivityFamilyJoinBinding implements ViewBinding {
    /**
     * Set from the view handed to bind, which casts it to LinearLayout, so a root of any other
     * type fails there with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView b;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final View d;

    @NonNull
    public final View e;

    @NonNull
    public final ImageView f;

    @NonNull
    public final View g;

    @NonNull
    public final TextView h;

    public ActivityFamilyJoinBinding(@NonNull LinearLayout rootView, @NonNull TextView b, @NonNull View d, @NonNull View e, @NonNull ImageView f, @NonNull View g, @NonNull TextView h, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.b = b;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.commonTitle = commonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityFamilyJoinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityFamilyJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout root itself, which bind needs;
        // passing true would return parent instead.
        View root = inflater.inflate(R.layout.activity_family_join, parent, false);
        if (attachToParent) {
            // With attachToParent true the caller must supply a parent, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFamilyJoinBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.b;
            // findChildViewById searches the descendants of rootView, and the result is cast on
            // assignment, so a non-TextView under R.id.b throws ClassCastException.
            TextView b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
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
            ImageView f = ViewBindings.findChildViewById(rootView, id);
            if (f == null) {
                break missingId;
            }
            id = R.id.g;
            View g = ViewBindings.findChildViewById(rootView, id);
            if (g == null) {
                break missingId;
            }
            id = R.id.h;
            TextView h = ViewBindings.findChildViewById(rootView, id);
            if (h == null) {
                break missingId;
            }
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            // Reached only after all seven lookups succeeded; the nested binding is made last, so
            // its own failures surface only for an otherwise complete layout.
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            return new ActivityFamilyJoinBinding((LinearLayout) rootView, b, d, e, f, g, h, commonTitle);
        }
        // Reached only through a break. If the layout holds b but lacks d, id still equals R.id.d
        // here, so the message names d's resource and e through common_title are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
