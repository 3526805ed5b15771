/*
 * Gives a screen typed access to activity_video: a ViewPager2 and the shared title bar. inflate
 * builds the tree and hands its root to bind, or a caller binds a tree it already holds. bind
 * finds vp2, then the title, and either builds the binding or throws naming whichever id was
 * missing first.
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
import androidx.viewpager2.widget.ViewPager2;

import zhy.iot.R;

/**
 * View binding for activity_video.xml: vp2, commonTitle.
 */
public final class ActivityVideoBinding implements ViewBinding {
    /**
     * bind casts the given root to LinearLayout, so the layout's top element must be one or bind
     * throws ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final ViewPager2 vp2;

    /**
     * Stores the given views as they are without checking them, so callers of this constructor
     * must pass views from one tree.
     */
    public ActivityVideoBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 vp2, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.vp2 = vp2;
        this.commonTitle = commonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Nothing is attached, so the caller must add getRoot() to a parent or window itself.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_video, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Each failed lookup breaks out to the throw below; only a complete match returns from
        // inside the block.
        missingId: {
            id = R.id.vp2;
            ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
            if (vp2 == null) {
                break missingId;
            }
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            // The title is an included layout and is kept as its own binding built from the found
            // view.
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            return new ActivityVideoBinding((LinearLayout) rootView, vp2, commonTitle);
        }
        // Turns the failing id into its resource name, e.g. vp2 when the pager is absent, for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
