/*
 * Binds eight views and an included title bar from one layout into final fields. inflate produces
 * the tree, bind walks the ids in a fixed order and stops at the first one absent, and only a
 * complete set reaches the constructor. Three of the fields are typed as plain View, so callers
 * must cast them to use anything beyond View methods.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_wifi_backup.xml: b, c, d, e, f, g and 3 more views.
 */
public final class ActivityWifiBackupBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View b;

    @NonNull
    public final View c;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final EditText d;

    @NonNull
    public final TextView e;

    @NonNull
    public final EditText f;

    @NonNull
    public final TextView g;

    @NonNull
    public final View h;

    @NonNull
    public final TextView i;

    /**
     * Parameter order differs from field declaration order; bind passes arguments in its lookup
     * order, so a direct caller must follow this signature, not the field list.
     */
    public ActivityWifiBackupBinding(@NonNull LinearLayout rootView, @NonNull View b, @NonNull View c, @NonNull EditText d, @NonNull TextView e, @NonNull EditText f, @NonNull TextView g, @NonNull View h, @NonNull TextView i, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.commonTitle = commonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityWifiBackupBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attach, so the returned root is detached and the
        // caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityWifiBackupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false even when attaching, because LayoutInflater would otherwise
        // return parent rather than the layout's root, and bind would then search and cast the
        // wrong view.
        View root = inflater.inflate(R.layout.activity_wifi_backup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWifiBackupBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            // Lookups run one per field in this order; each break skips every later lookup, so at
            // most one missing id is reported per call.
            id = R.id.b;
            View b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }
            id = R.id.c;
            View c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }
            id = R.id.d;
            EditText d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }
            id = R.id.e;
            TextView e = ViewBindings.findChildViewById(rootView, id);
            if (e == null) {
                break missingId;
            }
            id = R.id.f;
            EditText f = ViewBindings.findChildViewById(rootView, id);
            if (f == null) {
                break missingId;
            }
            id = R.id.g;
            TextView g = ViewBindings.findChildViewById(rootView, id);
            if (g == null) {
                break missingId;
            }
            id = R.id.h;
            View h = ViewBindings.findChildViewById(rootView, id);
            if (h == null) {
                break missingId;
            }
            id = R.id.i;
            TextView i = ViewBindings.findChildViewById(rootView, id);
            if (i == null) {
                break missingId;
            }
            // Ninth and last lookup; reaching the constructor below means all nine ids resolved
            // under rootView.
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            return new ActivityWifiBackupBinding((LinearLayout) rootView, b, c, d, e, f, g, h, i, commonTitle);
        }
        // getResourceName can itself throw Resources.NotFoundException if the id has no entry in
        // rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
