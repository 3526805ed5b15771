/*
 * Binds the password layout to typed fields. inflate builds the tree and hands it to bind, which
 * looks up btn_reset twice, et_password three times and common_title once under the root. As a
 * result, two Button fields share one view and three EditText fields share another. A missing id
 * makes bind throw instead of returning.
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
 * View binding for activity_vstc_set_pwd.xml: btnReset, confirmButton, etDevicePwd, etPassword,
 * passwordInput, commonTitle. confirmButton is the same view as btnReset. etDevicePwd is the same
 * view as etPassword. passwordInput is the same view as etPassword.
 */
public final class ActivityVstcSetPwdBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnReset;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    /**
     * A click listener set through confirmButton or btnReset lands on one Button, and the later
     * call replaces the earlier one.
     */
    @NonNull
    public final Button confirmButton;

    @NonNull
    public final EditText etDevicePwd;

    @NonNull
    public final EditText etPassword;

    /**
     * Text typed into the screen reads the same through etPassword, etDevicePwd and passwordInput,
     * because all three hold one EditText.
     */
    @NonNull
    public final EditText passwordInput;

    /**
     * Stores each argument as given; only bind makes the shared slots hold one view.
     */
    public ActivityVstcSetPwdBinding(@NonNull LinearLayout rootView, @NonNull Button btnReset, @NonNull Button confirmButton, @NonNull EditText etDevicePwd, @NonNull EditText etPassword, @NonNull EditText passwordInput, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.btnReset = btnReset;
        this.confirmButton = confirmButton;
        this.etDevicePwd = etDevicePwd;
        this.etPassword = etPassword;
        this.passwordInput = passwordInput;
        this.commonTitle = commonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityVstcSetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, no LayoutParams come from the root's layout_ attributes and the root
        // stays detached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityVstcSetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes LayoutParams here; addView attaches, so attachToParent true needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.activity_vstc_set_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVstcSetPwdBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // A failed check breaks past the return to the throw below.
        missingId: {
            id = R.id.btn_reset;
            Button btnReset = ViewBindings.findChildViewById(rootView, id);
            if (btnReset == null) {
                break missingId;
            }
            // Looking up btn_reset again in the unchanged tree returns the Button already found,
            // because findChildViewById takes the first match in child order.
            id = R.id.btn_reset;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.et_password;
            EditText etDevicePwd = ViewBindings.findChildViewById(rootView, id);
            if (etDevicePwd == null) {
                break missingId;
            }
            id = R.id.et_password;
            EditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }
            id = R.id.et_password;
            EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            // The root is cast to LinearLayout only here, after every lookup, so a root of another
            // type throws ClassCastException rather than the missing-view message.
            return new ActivityVstcSetPwdBinding((LinearLayout) rootView, btnReset, confirmButton, etDevicePwd, etPassword, passwordInput, commonTitle);
        }
        // The message carries the id's full resource name, for example one ending in
        // id/et_password.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
