/*
 * Binds the about-us screen's layout. inflate builds the view tree from activity_about_us and
 * hands its root to bind, which looks up each required child by id in a fixed order. bind then
 * builds the binding, or throws naming the first id it cannot find. The common title bar is an
 * included layout bound through its own CommonTitleBlackBinding, and the root is cast to
 * LinearLayout, so the layout's root element must be one.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_about_us.xml: tvAboutUs, tvComment, tvFiling, tvFwYs, tvUpdate,
 * tvVersion and 1 more views.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
    /**
     * The layout's root view, which getRoot returns.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * The included title bar, bound from the child view whose id is common_title.
     */
    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final TextView tvAboutUs;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView tvFiling;

    @NonNull
    public final TextView tvFwYs;

    @NonNull
    public final TextView tvUpdate;

    @NonNull
    public final TextView tvVersion;

    /**
     * bind calls this once every lookup has succeeded, so no argument is checked again here;
     * commonTitle comes last even though its field is declared second.
     */
    public ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAboutUs, @NonNull TextView tvComment, @NonNull TextView tvFiling, @NonNull TextView tvFwYs, @NonNull TextView tvUpdate, @NonNull TextView tvVersion, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.tvAboutUs = tvAboutUs;
        this.tvComment = tvComment;
        this.tvFiling = tvFiling;
        this.tvFwYs = tvFwYs;
        this.tvUpdate = tvUpdate;
        this.tvVersion = tvVersion;
        this.commonTitle = commonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from one and is not added anywhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here because with true inflate returns parent rather than
        // the new root, and bind needs the root itself; attaching is done separately just below.
        View root = inflater.inflate(R.layout.activity_about_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutUsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Each failed lookup breaks out of this labelled block to the throw below it, so reaching
        // the return means all seven views were found.
        missingId: {
            id = R.id.tv_about_us;
            TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
            if (tvAboutUs == null) {
                break missingId;
            }
            id = R.id.tv_comment;
            TextView tvComment = ViewBindings.findChildViewById(rootView, id);
            if (tvComment == null) {
                break missingId;
            }
            id = R.id.tv_filing;
            TextView tvFiling = ViewBindings.findChildViewById(rootView, id);
            if (tvFiling == null) {
                break missingId;
            }
            id = R.id.tv_fw_ys;
            TextView tvFwYs = ViewBindings.findChildViewById(rootView, id);
            if (tvFwYs == null) {
                break missingId;
            }
            id = R.id.tv_update;
            TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdate == null) {
                break missingId;
            }
            id = R.id.tv_version;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            // The title's own bind checks the views inside the include and can throw for its ids
            // in turn.
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            return new ActivityAboutUsBinding((LinearLayout) rootView, tvAboutUs, tvComment, tvFiling, tvFwYs, tvUpdate, tvVersion, commonTitle);
        }
        // getResourceName gives the "package:id/name" form, so a missing version label ends the
        // message with ":id/tv_version".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
