/*
 * Exposes the submit button, text input and embedded title bar of the inflated feedback layout as
 * final fields, so callers avoid repeated findViewById calls. Both inflate overloads end in bind,
 * and bind also accepts a root inflated elsewhere. bind looks up each required view once and
 * builds the instance, or throws naming the first view it could not find.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_feedback.xml: btSubmit, edInfo, feedbackInput, commonTitle.
 * feedbackInput is the same view as edInfo.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btSubmit;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final EditText edInfo;

    @NonNull
    public final EditText feedbackInput;

    /**
     * Takes views already resolved by bind and does no lookup or checking of its own, so a direct
     * caller must supply views that belong to the same root.
     */
    public ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit, @NonNull EditText edInfo, @NonNull EditText feedbackInput, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.btSubmit = btSubmit;
        this.edInfo = edInfo;
        this.feedbackInput = feedbackInput;
        this.commonTitle = commonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a parent, so the caller must
        // attach it, for example with setContentView(getRoot()).
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so bind always receives the layout's own root rather than
        // parent. When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.bt_submit;
            Button btSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btSubmit == null) {
                break missingId;
            }
            id = R.id.ed_info;
            EditText edInfo = ViewBindings.findChildViewById(rootView, id);
            if (edInfo == null) {
                break missingId;
            }
            // R.id.ed_info is looked up a second time, so this check cannot fail once the one
            // above has passed.
            id = R.id.ed_info;
            EditText feedbackInput = ViewBindings.findChildViewById(rootView, id);
            if (feedbackInput == null) {
                break missingId;
            }
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here instead of a missing-view error.
            return new ActivityFeedbackBinding((LinearLayout) rootView, btSubmit, edInfo, feedbackInput, commonTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
