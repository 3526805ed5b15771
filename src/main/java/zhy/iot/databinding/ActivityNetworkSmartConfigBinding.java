/*
 * Binds the activity_network_smart_config layout, whose only looked-up child is the included
 * title. inflate delegates to bind, which finds that one id, wraps it in the title's own binding
 * and casts the root to LinearLayout. If the title is absent, the exception names common_title,
 * the only id that can be reported here.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_network_smart_config.xml: commonTitle.
 */
public final class ActivityNetworkSmartConfigBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    /**
     * Stores the root and the nested title binding; there are no other fields.
     */
    public ActivityNetworkSmartConfigBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.commonTitle = commonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityNetworkSmartConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityNetworkSmartConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is created without attaching so bind gets the layout root. The optional addView
        // then attaches it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_network_smart_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNetworkSmartConfigBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // With a single lookup, the labelled block has one exit to the throw: a missing
        // common_title.
        missingId: {
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            // The title's root is passed to its own binding, not stored as a raw view.
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            return new ActivityNetworkSmartConfigBinding((LinearLayout) rootView, commonTitle);
        }
        // Builds the exception text from the resource name of common_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
