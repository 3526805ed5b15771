/*
 * Binds the web screen's layout: a WebView plus the included title bar, reached through a nested
 * CommonTitleBlackBinding. Construction runs inflate, then bind, then the constructor, and bind
 * throws rather than return a partial binding.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_web.xml: webView, commonTitle. b is the same view as webView.
 */
public final class ActivityWebBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final WebView b;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final WebView webView;

    public ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull WebView webView, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.webView = webView;
        this.commonTitle = commonTitle;
        // No id feeds this field: bind looks up only web_view, and this line reuses that same
        // reference.
        this.b = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater generates no layout params, so the XML root's layout_
        // attributes are not applied to the returned view.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.web_view;
            // If this lookup fails the title bar is never searched, so the exception names
            // web_view even when both views are absent.
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            // Throws ClassCastException if the layout's root is not a LinearLayout, after both
            // lookups have already succeeded.
            return new ActivityWebBinding((LinearLayout) rootView, webView, commonTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
