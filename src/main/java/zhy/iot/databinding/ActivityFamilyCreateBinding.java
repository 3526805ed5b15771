/*
 * Gives typed access to the views of the activity_family_create layout: a plain clickable view, a
 * text view, a relative layout, a list and the included title bar. inflate inflates the layout and
 * forwards the root to bind; bind can also be called on a root inflated elsewhere. bind resolves
 * the five required ids in order, throws a NullPointerException with the first missing id's name,
 * and otherwise wraps the title view and passes everything to the constructor.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_family_create.xml: createFamily, e, rlFamilyName, rv, commonTitle.
 */
public final class ActivityFamilyCreateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final View createFamily;

    @NonNull
    public final TextView e;

    @NonNull
    public final RelativeLayout rlFamilyName;

    @NonNull
    public final RecyclerView rv;

    /**
     * Assigns each argument to its field with no checks; the fields are final, so a binding never
     * changes which views it holds.
     */
    public ActivityFamilyCreateBinding(@NonNull LinearLayout rootView, @NonNull View createFamily, @NonNull TextView e, @NonNull RelativeLayout rlFamilyName, @NonNull RecyclerView rv, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.createFamily = createFamily;
        this.e = e;
        this.rlFamilyName = rlFamilyName;
        this.rv = rv;
        this.commonTitle = commonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityFamilyCreateBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is detached and has no container layout params until the
        // caller places it.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityFamilyCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach false keeps inflate returning the layout's root; parent only contributes layout
        // params.
        View root = inflater.inflate(R.layout.activity_family_create, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent makes addView throw NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFamilyCreateBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.create_family;
            // createFamily is kept as a plain View, so callers get only View methods on it without
            // a cast.
            View createFamily = ViewBindings.findChildViewById(rootView, id);
            if (createFamily == null) {
                break missingId;
            }
            id = R.id.e;
            TextView e = ViewBindings.findChildViewById(rootView, id);
            if (e == null) {
                break missingId;
            }
            id = R.id.rl_family_name;
            RelativeLayout rlFamilyName = ViewBindings.findChildViewById(rootView, id);
            if (rlFamilyName == null) {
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
            // common_title was already checked for null above, so this wraps a view that is known
            // to exist.
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            // The layout's root must be a LinearLayout, or the cast throws ClassCastException.
            return new ActivityFamilyCreateBinding((LinearLayout) rootView, createFamily, e, rlFamilyName, rv, commonTitle);
        }
        // id still holds the lookup that failed, so the thrown message names that single view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
