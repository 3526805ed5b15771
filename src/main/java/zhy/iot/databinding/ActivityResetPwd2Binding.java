/*
 * Binds the views of a screen with two Buttons, two EditTexts, two LinearLayouts and a title view.
 * inflate builds the tree and passes its root to bind. bind looks up seven children by id in a
 * fixed order, and the first absent one makes it throw with that id's resource name. Otherwise the
 * title is wrapped in its own binding and the constructor stores everything in final fields.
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
 * View binding for activity_reset_pwd2.xml: btCheck, btReset, edPwdNew, edPwdOld, llSetNewPwd,
 * llSetPwd and 1 more views.
 */
public final class ActivityResetPwd2Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btCheck;

    @NonNull
    public final Button btReset;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final EditText edPwdNew;

    @NonNull
    public final EditText edPwdOld;

    @NonNull
    public final LinearLayout llSetNewPwd;

    @NonNull
    public final LinearLayout llSetPwd;

    /**
     * The two Buttons, the two EditTexts and the two LinearLayouts each share a type, so swapping
     * adjacent arguments compiles and binds the wrong views; the order has to match the call in
     * bind, with commonTitle last.
     */
    public ActivityResetPwd2Binding(@NonNull LinearLayout rootView, @NonNull Button btCheck, @NonNull Button btReset, @NonNull EditText edPwdNew, @NonNull EditText edPwdOld, @NonNull LinearLayout llSetNewPwd, @NonNull LinearLayout llSetPwd, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.btCheck = btCheck;
        this.btReset = btReset;
        this.edPwdNew = edPwdNew;
        this.edPwdOld = edPwdOld;
        this.llSetNewPwd = llSetNewPwd;
        this.llSetPwd = llSetPwd;
        this.commonTitle = commonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityResetPwd2Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityResetPwd2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false because with true the inflater returns parent rather than the
        // layout root, and bind would search from parent; attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_reset_pwd2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityResetPwd2Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.bt_check;
            // The generic lookup is cast implicitly on assignment, so a view with this id that is
            // not a Button throws ClassCastException instead of reaching the missing-id path.
            Button btCheck = ViewBindings.findChildViewById(rootView, id);
            if (btCheck == null) {
                break missingId;
            }
            id = R.id.bt_reset;
            Button btReset = ViewBindings.findChildViewById(rootView, id);
            if (btReset == null) {
                break missingId;
            }
            id = R.id.ed_pwd_new;
            EditText edPwdNew = ViewBindings.findChildViewById(rootView, id);
            if (edPwdNew == null) {
                break missingId;
            }
            // Example: if ed_pwd_old is absent, id is R.id.ed_pwd_old at the break, so the two
            // LinearLayouts and the title are not looked up and the message names ed_pwd_old.
            id = R.id.ed_pwd_old;
            EditText edPwdOld = ViewBindings.findChildViewById(rootView, id);
            if (edPwdOld == null) {
                break missingId;
            }
            id = R.id.ll_set_new_pwd;
            LinearLayout llSetNewPwd = ViewBindings.findChildViewById(rootView, id);
            if (llSetNewPwd == null) {
                break missingId;
            }
            id = R.id.ll_set_pwd;
            LinearLayout llSetPwd = ViewBindings.findChildViewById(rootView, id);
            if (llSetPwd == null) {
                break missingId;
            }
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            // The root must be a LinearLayout, or this cast throws ClassCastException after all
            // lookups have passed.
            return new ActivityResetPwd2Binding((LinearLayout) rootView, btCheck, btReset, edPwdNew, edPwdOld, llSetNewPwd, llSetPwd, commonTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
