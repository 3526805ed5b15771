/*
 * Binds the activity_light_cw_preset layout, exposing a delete button, a RecyclerView and the
 * shared title bar. inflate hands the new tree to bind. bind looks up bt_del, rv and common_title
 * in that order, and either constructs the holder or throws a NullPointerException naming the
 * first missing id. Fields are final and set once in the constructor.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_light_cw_preset.xml: btDel, rv, commonTitle.
 */
public final class ActivityLightCwPresetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The view under bt_del must be a Button, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final Button btDel;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    /**
     * Found under the id rv; it is non-null whenever the holder came from bind.
     */
    @NonNull
    public final RecyclerView rv;

    public ActivityLightCwPresetBinding(@NonNull LinearLayout rootView, @NonNull Button btDel, @NonNull RecyclerView rv, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.btDel = btDel;
        this.rv = rv;
        this.commonTitle = commonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityLightCwPresetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityLightCwPresetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout's own top view; attaching is done by addView
        // only when asked, and then parent must be non-null.
        View root = inflater.inflate(R.layout.activity_light_cw_preset, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLightCwPresetBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Each null check breaks out with id naming the view just searched, so only the first
        // missing view is reported.
        missingId: {
            id = R.id.bt_del;
            Button btDel = ViewBindings.findChildViewById(rootView, id);
            if (btDel == null) {
                break missingId;
            }
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            // Title binding is delegated; this method checks only that a view with id common_title
            // exists.
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            // The cast requires the layout's top view to be a LinearLayout.
            return new ActivityLightCwPresetBinding((LinearLayout) rootView, btDel, rv, commonTitle);
        }
        // Example: if bt_del and rv resolve but common_title does not, the message ends with
        // id/common_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
