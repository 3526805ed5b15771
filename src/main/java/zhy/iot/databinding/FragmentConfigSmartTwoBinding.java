/*
 * Gives typed access to the four views under ids b, c, d and e of the fragment_config_smart_two
 * layout, three as TextView and one as ImageView. inflate builds the tree and hands it to bind.
 * bind either returns an instance holding all four or throws naming the first id it did not find.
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
 * View binding for fragment_config_smart_two.xml: b, c, d, e.
 */
public final class FragmentConfigSmartTwoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView b;

    @NonNull
    public final ImageView c;

    @NonNull
    public final TextView d;

    @NonNull
    public final TextView e;

    public FragmentConfigSmartTwoBinding(@NonNull LinearLayout rootView, @NonNull TextView b, @NonNull ImageView c, @NonNull TextView d, @NonNull TextView e) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentConfigSmartTwoBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static FragmentConfigSmartTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes LayoutInflater return the layout's own root, which bind needs;
        // addView then requires parent non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_config_smart_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConfigSmartTwoBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Ids are tried in the order b, c, d, e, so a layout lacking both c and e reports c.
        missingId: {
            id = R.id.b;
            TextView b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }
            id = R.id.c;
            // This search is cast to ImageView while b, d and e are cast to TextView; a class
            // mismatch throws ClassCastException, not the missing-id exception.
            ImageView c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }
            id = R.id.d;
            TextView d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }
            id = R.id.e;
            TextView e = ViewBindings.findChildViewById(rootView, id);
            if (e == null) {
                break missingId;
            }
            // The root is cast to LinearLayout after all four lookups succeed.
            return new FragmentConfigSmartTwoBinding((LinearLayout) rootView, b, c, d, e);
        }
        // Example: if only e is absent, the searches for b, c and d succeed, id is R.id.e, and its
        // resource name completes the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
