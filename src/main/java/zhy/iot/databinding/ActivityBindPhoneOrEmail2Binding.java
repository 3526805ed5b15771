package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_bind_phone_or_email2.xml: accountInput, btGetCode, codeInput1,
 * codeInput2, codeInput3, codeInput4 and 10 more views.
 */
public final class ActivityBindPhoneOrEmail2Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText accountInput;

    @NonNull
    public final Button btGetCode;

    @NonNull
    public final TextView codeInput1;

    @NonNull
    public final TextView codeInput2;

    @NonNull
    public final TextView codeInput3;

    @NonNull
    public final TextView codeInput4;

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
    public final LinearLayout llAccount;

    @NonNull
    public final LinearLayout llGetCode;

    @NonNull
    public final TextView tvAccount;

    @NonNull
    public final TextView tvCode;

    public ActivityBindPhoneOrEmail2Binding(@NonNull LinearLayout rootView, @NonNull EditText accountInput, @NonNull Button btGetCode, @NonNull TextView codeInput1, @NonNull TextView codeInput2, @NonNull TextView codeInput3, @NonNull TextView codeInput4, @NonNull EditText edAccount, @NonNull EditText edCode1, @NonNull EditText edCode2, @NonNull EditText edCode3, @NonNull EditText edCode4, @NonNull LinearLayout llAccount, @NonNull LinearLayout llGetCode, @NonNull TextView tvAccount, @NonNull TextView tvCode, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.accountInput = accountInput;
        this.btGetCode = btGetCode;
        this.codeInput1 = codeInput1;
        this.codeInput2 = codeInput2;
        this.codeInput3 = codeInput3;
        this.codeInput4 = codeInput4;
        this.edAccount = edAccount;
        this.edCode1 = edCode1;
        this.edCode2 = edCode2;
        this.edCode3 = edCode3;
        this.edCode4 = edCode4;
        this.llAccount = llAccount;
        this.llGetCode = llGetCode;
        this.tvAccount = tvAccount;
        this.tvCode = tvCode;
        this.commonTitle = commonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityBindPhoneOrEmail2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityBindPhoneOrEmail2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_bind_phone_or_email2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBindPhoneOrEmail2Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.account_input;
            EditText accountInput = ViewBindings.findChildViewById(rootView, id);
            if (accountInput == null) {
                break missingId;
            }
            id = R.id.bt_get_code;
            Button btGetCode = ViewBindings.findChildViewById(rootView, id);
            if (btGetCode == null) {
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
            id = R.id.ll_account;
            LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
            if (llAccount == null) {
                break missingId;
            }
            id = R.id.ll_get_code;
            LinearLayout llGetCode = ViewBindings.findChildViewById(rootView, id);
            if (llGetCode == null) {
                break missingId;
            }
            id = R.id.tv_account;
            TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvAccount == null) {
                break missingId;
            }
            id = R.id.tv_code;
            TextView tvCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCode == null) {
                break missingId;
            }
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            return new ActivityBindPhoneOrEmail2Binding((LinearLayout) rootView, accountInput, btGetCode, codeInput1, codeInput2, codeInput3, codeInput4, edAccount, edCode1, edCode2, edCode3, edCode4, llAccount, llGetCode, tvAccount, tvCode, commonTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
