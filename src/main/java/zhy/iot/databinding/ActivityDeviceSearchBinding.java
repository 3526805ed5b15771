/*
 * Binds activity_device_search under a LinearLayout root: six looked-up views b, c, d (a
 * SearchView), e, f and textSize, with tvTitle filled from f. Both inflate overloads inflate
 * unattached and then call bind. bind checks the six ids in order and throws with the resource
 * name of the first one missing. No included layout is bound here.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_device_search.xml: b, c, d, e, f, textSize and 1 more views.
 * tvTitle is the same view as f.
 */
public final class ActivityDeviceSearchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View b;

    @NonNull
    public final RecyclerView c;

    @NonNull
    public final SearchView d;

    @NonNull
    public final View e;

    @NonNull
    public final TextView f;

    @NonNull
    public final TextView textSize;

    @NonNull
    public final TextView tvTitle;

    /**
     * tvTitle has no parameter and is set from f, so it always refers to whatever view bind found
     * under the f id.
     */
    public ActivityDeviceSearchBinding(@NonNull LinearLayout rootView, @NonNull View b, @NonNull RecyclerView c, @NonNull SearchView d, @NonNull View e, @NonNull TextView f, @NonNull TextView textSize) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.textSize = textSize;
        // tvTitle and f are the same object, so text set through either name appears in one view.
        this.tvTitle = f;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDeviceSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityDeviceSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that attaching, when asked, is a separate explicit step.
        View root = inflater.inflate(R.layout.activity_device_search, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceSearchBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.b;
            View b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }
            id = R.id.c;
            RecyclerView c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }
            // The found view is cast to the androidx.appcompat SearchView on assignment. A
            // framework SearchView or another widget under this id throws ClassCastException
            // rather than returning null.
            id = R.id.d;
            SearchView d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }
            id = R.id.e;
            View e = ViewBindings.findChildViewById(rootView, id);
            if (e == null) {
                break missingId;
            }
            id = R.id.f;
            TextView f = ViewBindings.findChildViewById(rootView, id);
            if (f == null) {
                break missingId;
            }
            id = R.id.text_size;
            TextView textSize = ViewBindings.findChildViewById(rootView, id);
            if (textSize == null) {
                break missingId;
            }
            // The cast to LinearLayout fails if the layout's root element is of another class.
            return new ActivityDeviceSearchBinding((LinearLayout) rootView, b, c, d, e, f, textSize);
        }
        // getResourceName turns the numeric id into its "package:type/entry" name, so the message
        // shows a readable id instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
