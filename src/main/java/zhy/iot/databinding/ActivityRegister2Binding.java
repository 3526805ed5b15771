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
 * View binding for activity_register2.xml: btGetCode, btRegister, codeHint, codeInput1,
 * codeInput2, codeInput3 and 27 more views.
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
    public final TextView codeInput1;

    @NonNull
    public final TextView codeInput2;

    @NonNull
    public final TextView codeInput3;

    @NonNull
    public final TextView codeInput4;

    @NonNull
    public final LinearLayout codeLayout;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final EditText d;

    @NonNull
    public final TextView e;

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
    public final TextView f;

    @NonNull
    public final TextView g;

    @NonNull
    public final TextView h;

    @NonNull
    public final TextView i;

    @NonNull
    public final View j;

    @NonNull
    public final View k;

    @NonNull
    public final View l;

    @NonNull
    public final LinearLayout llGetCode;

    @NonNull
    public final LinearLayout llRegister;

    @NonNull
    public final LinearLayout llSetPwd;

    @NonNull
    public final CheckBox m;

    @NonNull
    public final View n;

    @NonNull
    public final TextView o;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final LinearLayout passwordLayout;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvRegisterQuestion;

    public ActivityRegister2Binding(@NonNull LinearLayout rootView, @NonNull Button btGetCode, @NonNull Button btRegister, @NonNull TextView codeHint, @NonNull TextView codeInput1, @NonNull TextView codeInput2, @NonNull TextView codeInput3, @NonNull TextView codeInput4, @NonNull LinearLayout codeLayout, @NonNull EditText d, @NonNull TextView e, @NonNull EditText edAccount, @NonNull EditText edCode1, @NonNull EditText edCode2, @NonNull EditText edCode3, @NonNull EditText edCode4, @NonNull TextView f, @NonNull TextView g, @NonNull TextView h, @NonNull TextView i, @NonNull View j, @NonNull View k, @NonNull View l, @NonNull LinearLayout llGetCode, @NonNull LinearLayout llRegister, @NonNull LinearLayout llSetPwd, @NonNull CheckBox m, @NonNull View n, @NonNull TextView o, @NonNull EditText passwordInput, @NonNull LinearLayout passwordLayout, @NonNull TextView tvCode, @NonNull TextView tvRegisterQuestion, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.btGetCode = btGetCode;
        this.btRegister = btRegister;
        this.codeHint = codeHint;
        this.codeInput1 = codeInput1;
        this.codeInput2 = codeInput2;
        this.codeInput3 = codeInput3;
        this.codeInput4 = codeInput4;
        this.codeLayout = codeLayout;
        this.d = d;
        this.e = e;
        this.edAccount = edAccount;
        this.edCode1 = edCode1;
        this.edCode2 = edCode2;
        this.edCode3 = edCode3;
        this.edCode4 = edCode4;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.llGetCode = llGetCode;
        this.llRegister = llRegister;
        this.llSetPwd = llSetPwd;
        this.m = m;
        this.n = n;
        this.o = o;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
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
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityRegister2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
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
            id = R.id.code_input1;
            TextView codeInput1 = ViewBindings.findChildViewById(rootView, id);
            if (codeInput1 == null) {
                break missingId;
            }
            id = R.id.code_input2;
            TextView codeInput2 = ViewBindings.findChildViewById(rootView, id);
            if (codeInput2 == null) {
                break missingId;
            }
            id = R.id.code_input3;
            TextView codeInput3 = ViewBindings.findChildViewById(rootView, id);
            if (codeInput3 == null) {
                break missingId;
            }
            id = R.id.code_input4;
            TextView codeInput4 = ViewBindings.findChildViewById(rootView, id);
            if (codeInput4 == null) {
                break missingId;
            }
            id = R.id.code_layout;
            LinearLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
            if (codeLayout == null) {
                break missingId;
            }
            id = R.id.d;
            EditText d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }
            id = R.id.e;
            TextView e = ViewBindings.findChildViewById(rootView, id);
            if (e == null) {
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
            id = R.id.ed_code4;
            EditText edCode4 = ViewBindings.findChildViewById(rootView, id);
            if (edCode4 == null) {
                break missingId;
            }
            id = R.id.f;
            TextView f = ViewBindings.findChildViewById(rootView, id);
            if (f == null) {
                break missingId;
            }
            id = R.id.g;
            TextView g = ViewBindings.findChildViewById(rootView, id);
            if (g == null) {
                break missingId;
            }
            id = R.id.h;
            TextView h = ViewBindings.findChildViewById(rootView, id);
            if (h == null) {
                break missingId;
            }
            id = R.id.i;
            TextView i = ViewBindings.findChildViewById(rootView, id);
            if (i == null) {
                break missingId;
            }
            id = R.id.j;
            View j = ViewBindings.findChildViewById(rootView, id);
            if (j == null) {
                break missingId;
            }
            id = R.id.k;
            View k = ViewBindings.findChildViewById(rootView, id);
            if (k == null) {
                break missingId;
            }
            id = R.id.l;
            View l = ViewBindings.findChildViewById(rootView, id);
            if (l == null) {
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
            id = R.id.n;
            View n = ViewBindings.findChildViewById(rootView, id);
            if (n == null) {
                break missingId;
            }
            id = R.id.o;
            TextView o = ViewBindings.findChildViewById(rootView, id);
            if (o == null) {
                break missingId;
            }
            id = R.id.password_input;
            EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }
            id = R.id.password_layout;
            LinearLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordLayout == null) {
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
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            return new ActivityRegister2Binding((LinearLayout) rootView, btGetCode, btRegister, codeHint, codeInput1, codeInput2, codeInput3, codeInput4, codeLayout, d, e, edAccount, edCode1, edCode2, edCode3, edCode4, f, g, h, i, j, k, l, llGetCode, llRegister, llSetPwd, m, n, o, passwordInput, passwordLayout, tvCode, tvRegisterQuestion, commonTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
