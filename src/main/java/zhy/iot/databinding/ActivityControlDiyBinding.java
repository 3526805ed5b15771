/*
 * Wraps the activity_control_diy layout's three LinearLayouts, an EditText, a RecyclerView, two
 * plain views and an included title into final fields. inflate builds the tree and calls bind,
 * which looks up eight ids in order and throws a NullPointerException naming the first one that is
 * absent. When all are found, bind passes nine arguments to the constructor. The constructor also
 * fills four more fields by copying references it already received, so those fields need no
 * lookups of their own.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_control_diy.xml: b, bottomLayout, editLayout, etTitle, g, learnLayout
 * and 2 more views. d is the same view as editLayout. f is the same view as learnLayout. e is the
 * same view as etTitle. c is the same view as removeView.
 */
public final class ActivityControlDiyBinding implements ViewBinding {
    /**
     * The view handed to bind, cast there to LinearLayout and returned by getRoot.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed as a plain View, so any view class under the b id is accepted.
     */
    @NonNull
    public final View b;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final View c;

    /**
     * A nested binding built from the view found under common_title, not a view itself.
     */
    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final LinearLayout d;

    @NonNull
    public final EditText e;

    @NonNull
    public final LinearLayout editLayout;

    @NonNull
    public final EditText etTitle;

    @NonNull
    public final LinearLayout f;

    @NonNull
    public final RecyclerView g;

    @NonNull
    public final LinearLayout learnLayout;

    @NonNull
    public final View removeView;

    /**
     * Nine parameters fill thirteen fields. d, f, e and c are set from editLayout, learnLayout,
     * etTitle and removeView, so a caller cannot give them different views, and a listener set
     * through either name acts on the same view.
     */
    public ActivityControlDiyBinding(@NonNull LinearLayout rootView, @NonNull View b, @NonNull LinearLayout bottomLayout, @NonNull LinearLayout editLayout, @NonNull EditText etTitle, @NonNull RecyclerView g, @NonNull LinearLayout learnLayout, @NonNull View removeView, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.b = b;
        this.bottomLayout = bottomLayout;
        this.editLayout = editLayout;
        this.etTitle = etTitle;
        this.g = g;
        this.learnLayout = learnLayout;
        this.removeView = removeView;
        this.commonTitle = commonTitle;
        this.d = editLayout;
        this.f = learnLayout;
        this.e = etTitle;
        this.c = removeView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityControlDiyBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root is not attached and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityControlDiyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns this layout's root and not parent;
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_control_diy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityControlDiyBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // There are eight lookups, done in the order written. For example, if both et_title and
        // remove_view are absent, the message names et_title, because it comes first and the block
        // exits there.
        missingId: {
            id = R.id.b;
            View b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }
            id = R.id.bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            id = R.id.edit_layout;
            LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
            if (editLayout == null) {
                break missingId;
            }
            id = R.id.et_title;
            EditText etTitle = ViewBindings.findChildViewById(rootView, id);
            if (etTitle == null) {
                break missingId;
            }
            id = R.id.g;
            // g must be a RecyclerView or a subclass; an element of another class under that id
            // throws ClassCastException on this assignment, not the missing-view exception.
            RecyclerView g = ViewBindings.findChildViewById(rootView, id);
            if (g == null) {
                break missingId;
            }
            id = R.id.learn_layout;
            LinearLayout learnLayout = ViewBindings.findChildViewById(rootView, id);
            if (learnLayout == null) {
                break missingId;
            }
            id = R.id.remove_view;
            // Taken as a plain View, so any view class under remove_view is accepted.
            View removeView = ViewBindings.findChildViewById(rootView, id);
            if (removeView == null) {
                break missingId;
            }
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            // Binding the include waits until all seven ids before it and the include's own root
            // have been found, so a partial tree never reaches the nested bind.
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityControlDiyBinding((LinearLayout) rootView, b, bottomLayout, editLayout, etTitle, g, learnLayout, removeView, commonTitle);
        }
        // The message holds the full package:id/entry name of the id that failed, for example one
        // ending in id/learn_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
