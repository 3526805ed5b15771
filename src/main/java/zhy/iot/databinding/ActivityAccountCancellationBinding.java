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
 * View binding for activity_account_cancellation.xml: b, btAccountCancel, btKnow, btOk, c, d and
 * 19 more views.
 */
public final class ActivityAccountCancellationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View b;

    @NonNull
    public final Button btAccountCancel;

    @NonNull
    public final Button btKnow;

    @NonNull
    public final Button btOk;

    @NonNull
    public final View c;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final View d;

    @NonNull
    public final EditText e;

    @NonNull
    public final EditText edCode1;

    @NonNull
    public final EditText edCode2;

    @NonNull
    public final EditText edCode3;

    @NonNull
    public final EditText edCode4;

    @NonNull
    public final EditText etCode1;

    @NonNull
    public final EditText etCode2;

    @NonNull
    public final EditText etCode3;

    @NonNull
    public final EditText etCode4;

    @NonNull
    public final View gpState;

    @NonNull
    public final View i;

    @NonNull
    public final View j;

    @NonNull
    public final View k;

    @NonNull
    public final TextView l;

    @NonNull
    public final LinearLayout llGetCode;

    @NonNull
    public final LinearLayout llRisks;

    @NonNull
    public final TextView m;

    @NonNull
    public final TextView tvCode;

    public ActivityAccountCancellationBinding(@NonNull LinearLayout rootView, @NonNull View b, @NonNull Button btAccountCancel, @NonNull Button btKnow, @NonNull Button btOk, @NonNull View c, @NonNull View d, @NonNull EditText e, @NonNull EditText edCode1, @NonNull EditText edCode2, @NonNull EditText edCode3, @NonNull EditText edCode4, @NonNull EditText etCode1, @NonNull EditText etCode2, @NonNull EditText etCode3, @NonNull EditText etCode4, @NonNull View gpState, @NonNull View i, @NonNull View j, @NonNull View k, @NonNull TextView l, @NonNull LinearLayout llGetCode, @NonNull LinearLayout llRisks, @NonNull TextView m, @NonNull TextView tvCode, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.b = b;
        this.btAccountCancel = btAccountCancel;
        this.btKnow = btKnow;
        this.btOk = btOk;
        this.c = c;
        this.d = d;
        this.e = e;
        this.edCode1 = edCode1;
        this.edCode2 = edCode2;
        this.edCode3 = edCode3;
        this.edCode4 = edCode4;
        this.etCode1 = etCode1;
        this.etCode2 = etCode2;
        this.etCode3 = etCode3;
        this.etCode4 = etCode4;
        this.gpState = gpState;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.llGetCode = llGetCode;
        this.llRisks = llRisks;
        this.m = m;
        this.tvCode = tvCode;
        this.commonTitle = commonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityAccountCancellationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityAccountCancellationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_account_cancellation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountCancellationBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.b;
            View b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }
            id = R.id.bt_account_cancel;
            Button btAccountCancel = ViewBindings.findChildViewById(rootView, id);
            if (btAccountCancel == null) {
                break missingId;
            }
            id = R.id.bt_know;
            Button btKnow = ViewBindings.findChildViewById(rootView, id);
            if (btKnow == null) {
                break missingId;
            }
            id = R.id.bt_ok;
            Button btOk = ViewBindings.findChildViewById(rootView, id);
            if (btOk == null) {
                break missingId;
            }
            id = R.id.c;
            View c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }
            id = R.id.d;
            View d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }
            id = R.id.e;
            EditText e = ViewBindings.findChildViewById(rootView, id);
            if (e == null) {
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
            id = R.id.et_code1;
            EditText etCode1 = ViewBindings.findChildViewById(rootView, id);
            if (etCode1 == null) {
                break missingId;
            }
            id = R.id.et_code2;
            EditText etCode2 = ViewBindings.findChildViewById(rootView, id);
            if (etCode2 == null) {
                break missingId;
            }
            id = R.id.et_code3;
            EditText etCode3 = ViewBindings.findChildViewById(rootView, id);
            if (etCode3 == null) {
                break missingId;
            }
            id = R.id.et_code4;
            EditText etCode4 = ViewBindings.findChildViewById(rootView, id);
            if (etCode4 == null) {
                break missingId;
            }
            id = R.id.gp_state;
            View gpState = ViewBindings.findChildViewById(rootView, id);
            if (gpState == null) {
                break missingId;
            }
            id = R.id.i;
            View i = ViewBindings.findChildViewById(rootView, id);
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
            TextView l = ViewBindings.findChildViewById(rootView, id);
            if (l == null) {
                break missingId;
            }
            id = R.id.ll_get_code;
            LinearLayout llGetCode = ViewBindings.findChildViewById(rootView, id);
            if (llGetCode == null) {
                break missingId;
            }
            id = R.id.ll_risks;
            LinearLayout llRisks = ViewBindings.findChildViewById(rootView, id);
            if (llRisks == null) {
                break missingId;
            }
            id = R.id.m;
            TextView m = ViewBindings.findChildViewById(rootView, id);
            if (m == null) {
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
            return new ActivityAccountCancellationBinding((LinearLayout) rootView, b, btAccountCancel, btKnow, btOk, c, d, e, edCode1, edCode2, edCode3, edCode4, etCode1, etCode2, etCode3, etCode4, gpState, i, j, k, l, llGetCode, llRisks, m, tvCode, commonTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
