/*
 * Binds the views of a screen with two Buttons, six EditTexts (edAccount, edCode1 to edCode4,
 * passwordInput), a CheckBox, three LinearLayouts, three TextViews and a title view. inflate
 * builds the tree and passes its root to bind. bind looks up sixteen children in a fixed order and
 * stops at the first absent one, throwing with that id's resource name. When all are found, it
 * wraps the title in CommonTitleBlackBinding and calls the constructor. Every field is final, so a
 * binding keeps the same views for its lifetime.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_register2.xml: btGetCode, btRegister, codeHint, edAccount, edCode1,
 * edCode2 and 10 more views.
 */
public final class ActivityRegister2Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btGetCode;

    @NonNull
    public final Button btRegister;

    @NonNull
    public final TextView codeHint;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final EditText edAccount;

    @NonNull
    public final EditText edCode1;

    @NonNull
    public final EditText edCode2;

    @NonNull
    public final EditText edCode3;

    @NonNull
    public final EditText edCode4;

    @NonNull
    public final LinearLayout llGetCode;

    @NonNull
    public final LinearLayout llRegister;

    @NonNull
    public final LinearLayout llSetPwd;

    @NonNull
    public final CheckBox m;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvRegisterQuestion;

    /**
     * Parameters follow the lookup order in bind with commonTitle last, unlike the field order.
     * Many share a type (six EditText, three TextView, three LinearLayout), so swapped arguments
     * still compile and bind the wrong views.
     */
    public ActivityRegister2Binding(@NonNull LinearLayout rootView, @NonNull Button btGetCode, @NonNull Button btRegister, @NonNull TextView codeHint, @NonNull EditText edAccount, @NonNull EditText edCode1, @NonNull EditText edCode2, @NonNull EditText edCode3, @NonNull EditText edCode4, @NonNull LinearLayout llGetCode, @NonNull LinearLayout llRegister, @NonNull LinearLayout llSetPwd, @NonNull CheckBox m, @NonNull EditText passwordInput, @NonNull TextView tvCode, @NonNull TextView tvRegisterQuestion, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.btGetCode = btGetCode;
        this.btRegister = btRegister;
        this.codeHint = codeHint;
        this.edAccount = edAccount;
        this.edCode1 = edCode1;
        this.edCode2 = edCode2;
        this.edCode3 = edCode3;
        this.edCode4 = edCode4;
        this.llGetCode = llGetCode;
        this.llRegister = llRegister;
        this.llSetPwd = llSetPwd;
        this.m = m;
        this.passwordInput = passwordInput;
        this.tvCode = tvCode;
        this.tvRegisterQuestion = tvRegisterQuestion;
        this.commonTitle = commonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityRegister2Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityRegister2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, because with true the inflater
        // returns parent instead of the layout root and bind would search from parent;
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_register2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRegister2Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.bt_get_code;
            // findChildViewById returns a generic type, so each assignment carries an implicit
            // cast: a view with this id but of another class throws ClassCastException here rather
            // than taking the missing-id path.
            Button btGetCode = ViewBindings.findChildViewById(rootView, id);
            if (btGetCode == null) {
                break missingId;
            }
            id = R.id.bt_register;
            Button btRegister = ViewBindings.findChildViewById(rootView, id);
            if (btRegister == null) {
                break missingId;
            }
            id = R.id.code_hint;
            TextView codeHint = ViewBindings.findChildViewById(rootView, id);
            if (codeHint == null) {
                break missingId;
            }
            id = R.id.ed_account;
            EditText edAccount = ViewBindings.findChildViewById(rootView, id);
            if (edAccount == null) {
                break missingId;
            }
            id = R.id.ed_code1;
            EditText edCode1 = ViewBindings.findChildViewById(rootView, id);
            if (edCode1 == null) {
                break missingId;
            }
            id = R.id.ed_code2;
            EditText edCode2 = ViewBindings.findChildViewById(rootView, id);
            if (edCode2 == null) {
                break missingId;
            }
            id = R.id.ed_code3;
            EditText edCode3 = ViewBindings.findChildViewById(rootView, id);
            if (edCode3 == null) {
                break missingId;
            }
            // Example: if ed_code3 were absent, the break at its check leaves id as R.id.ed_code3,
            // so ed_code4 and the later ids are never looked up and the message names ed_code3.
            id = R.id.ed_code4;
            EditText edCode4 = ViewBindings.findChildViewById(rootView, id);
            if (edCode4 == null) {
                break missingId;
            }
            id = R.id.ll_get_code;
            LinearLayout llGetCode = ViewBindings.findChildViewById(rootView, id);
            if (llGetCode == null) {
                break missingId;
            }
            id = R.id.ll_register;
            LinearLayout llRegister = ViewBindings.findChildViewById(rootView, id);
            if (llRegister == null) {
                break missingId;
            }
            id = R.id.ll_set_pwd;
            LinearLayout llSetPwd = ViewBindings.findChildViewById(rootView, id);
            if (llSetPwd == null) {
                break missingId;
            }
            id = R.id.m;
            CheckBox m = ViewBindings.findChildViewById(rootView, id);
            if (m == null) {
                break missingId;
            }
            id = R.id.password_input;
            EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }
            id = R.id.tv_code;
            TextView tvCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCode == null) {
                break missingId;
            }
            id = R.id.tv_register_question;
            TextView tvRegisterQuestion = ViewBindings.findChildViewById(rootView, id);
            if (tvRegisterQuestion == null) {
                break missingId;
            }
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            // Wrapping happens only after every lookup has passed, so a missing common_title is
            // reported by id before any nested binding is built.
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            // Requires the layout root to be a LinearLayout; another root type throws
            // ClassCastException here even though every child was found.
            return new ActivityRegister2Binding((LinearLayout) rootView, btGetCode, btRegister, codeHint, edAccount, edCode1, edCode2, edCode3, edCode4, llGetCode, llRegister, llSetPwd, m, passwordInput, tvCode, tvRegisterQuestion, commonTitle);
        }
        // Runs only after a break; getResourceName turns the numeric id into its readable
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
