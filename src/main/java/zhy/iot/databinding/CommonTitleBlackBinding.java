/*
 * Binds the title bar layout that the screen bindings include: two ImageViews, three TextViews and
 * a LinearLayout root. ActivityVstcVoiceConfigBinding, ActivityWebBinding,
 * ActivityWifiBackupBinding and CommonListBinding each find the included view by common_title and
 * pass it to bind. A failure here therefore surfaces from their bind calls. The inflate overloads
 * are for using the bar on its own.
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
 * View binding for common_title_black.xml, the title bar that TitleBarUtils fills: back icon,
 * title, subtitle, right text and right icon. a is the root view, as the screens that hold it as
 * an included binding name it.
 */
public final class CommonTitleBlackBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout a;

    @NonNull
    public final ImageView ivTitleBack;

    @NonNull
    public final ImageView ivTitleRight;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleRight;

    public CommonTitleBlackBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTitleBack, @NonNull TextView tvTitle, @NonNull TextView tvSubTitle, @NonNull TextView tvTitleRight, @NonNull ImageView ivTitleRight) {
        this.rootView = rootView;
        this.ivTitleBack = ivTitleBack;
        this.tvTitle = tvTitle;
        this.tvSubTitle = tvSubTitle;
        this.tvTitleRight = tvTitleRight;
        this.ivTitleRight = ivTitleRight;
        this.a = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CommonTitleBlackBinding inflate(@NonNull LayoutInflater inflater) {
        // A bar inflated this way has no parent, so the caller must attach it.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static CommonTitleBlackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate must not attach here, or it would return parent, and the cast in bind would be
        // applied to parent instead of the bar's root.
        View root = inflater.inflate(R.layout.common_title_black, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * When called from a screen binding, rootView is the included view found by common_title, so
     * the five ids are searched only inside that bar and not across the whole screen.
     */
    @NonNull
    public static CommonTitleBlackBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.iv_title_back;
            ImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleBack == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_sub_title;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }
            id = R.id.tv_title_right;
            TextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleRight == null) {
                break missingId;
            }
            id = R.id.iv_title_right;
            ImageView ivTitleRight = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleRight == null) {
                break missingId;
            }
            // The included view must itself be a LinearLayout; an include whose root is another
            // type fails here with ClassCastException, which also aborts the outer bind.
            return new CommonTitleBlackBinding((LinearLayout) rootView, ivTitleBack, tvTitle, tvSubTitle, tvTitleRight, ivTitleRight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // When the bar is present but a child is missing, the message names the bar's own id, for
        // example the resource name of R.id.tv_sub_title, not common_title.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
