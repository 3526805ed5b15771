/*
 * Binds the account-cancellation screen's layout. inflate builds the tree from
 * activity_account_cancellation, and bind looks up each required child by id, in order, before
 * building the binding. If a lookup fails, bind throws naming that id. Several fields are second
 * names for one view: some are looked up again by an id already used, and the rest are copied from
 * the edCode fields in the constructor. Writing to any name of a view therefore changes what every
 * other name of it shows. The root must be a LinearLayout, and the common title is an include
 * bound through CommonTitleBlackBinding.
 */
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
 * View binding for activity_account_cancellation.xml: b, btAccountCancel, btKnow, btOk, c, d and 14
 * more views. etCode1 is the same view as edCode1. codeInput1 is the same view as edCode1. etCode2
 * is the same view as edCode2. codeInput2 is the same view as edCode2. etCode3 is the same view as
 * edCode3. codeInput3 is the same view as edCode3. etCode4 is the same view as edCode4. codeInput4
 * is the same view as edCode4. e is the same view as edCode1. b is the same view as
 * btAccountCancel. i is the same view as btKnow. j is the same view as llGetCode. k is the same
 * view as llRisks. l is the same view as tvCode.
 */
public final class ActivityAccountCancellationBinding implements ViewBinding {
    /**
     * The layout's root, which getRoot returns.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Looked up by bt_account_cancel, the same id as btAccountCancel, so the two hold one view
     * typed as View and as Button.
     */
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

    /**
     * Like etCode1 and e, this is set from edCode1 in the constructor rather than looked up; each
     * codeInput and etCode field follows the edCode field with its number.
     */
    @NonNull
    public final EditText codeInput1;

    @NonNull
    public final EditText codeInput2;

    @NonNull
    public final EditText codeInput3;

    @NonNull
    public final EditText codeInput4;

    /**
     * The included title bar, bound from the child view whose id is common_title.
     */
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

    /**
     * Typed only as View, so callers can use View methods such as visibility on it but nothing
     * specific to its real class.
     */
    @NonNull
    public final View gpState;

    /**
     * Looked up by bt_know, so it is the same object as btKnow but typed as View.
     */
    @NonNull
    public final View i;

    @NonNull
    public final View j;

    @NonNull
    public final View k;

    /**
     * Looked up by tv_code, so it is the same object as tvCode.
     */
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

    /**
     * Takes only the views that bind looks up; the aliases of the four code inputs are filled from
     * those arguments at the end of the body.
     */
    public ActivityAccountCancellationBinding(@NonNull LinearLayout rootView, @NonNull View b, @NonNull Button btAccountCancel, @NonNull Button btKnow, @NonNull Button btOk, @NonNull View c, @NonNull View d, @NonNull EditText edCode1, @NonNull EditText edCode2, @NonNull EditText edCode3, @NonNull EditText edCode4, @NonNull View gpState, @NonNull View i, @NonNull View j, @NonNull View k, @NonNull TextView l, @NonNull LinearLayout llGetCode, @NonNull LinearLayout llRisks, @NonNull TextView m, @NonNull TextView tvCode, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.b = b;
        this.btAccountCancel = btAccountCancel;
        this.btKnow = btKnow;
        this.btOk = btOk;
        this.c = c;
        this.d = d;
        this.edCode1 = edCode1;
        this.edCode2 = edCode2;
        this.edCode3 = edCode3;
        this.edCode4 = edCode4;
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
        // These eight assignments and the one to e below give edCode1 to edCode4 their extra
        // names. Replacing an edCode argument changes all its aliases.
        this.etCode1 = edCode1;
        this.codeInput1 = edCode1;
        this.etCode2 = edCode2;
        this.codeInput2 = edCode2;
        this.etCode3 = edCode3;
        this.codeInput3 = edCode3;
        this.etCode4 = edCode4;
        this.codeInput4 = edCode4;
        // e is a third alias of the first code input, next to etCode1 and codeInput1.
        this.e = edCode1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityAccountCancellationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from one and is not attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityAccountCancellationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the new root and not parent; attaching
        // is done just below.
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
        // A failed lookup breaks to the throw after this block; falling through to the return
        // means every lookup succeeded.
        missingId: {
            // If bt_account_cancel is missing the exception names it here. The second lookup of
            // the same id just below searches the same unchanged tree, so it never fails on its
            // own.
            id = R.id.bt_account_cancel;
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
            // c, d and m are looked up by ids with their own names, R.id.c, R.id.d and R.id.m.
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
            // The four code inputs are found in order, ed_code1 to ed_code4; the first one missing
            // is the one reported.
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
            id = R.id.gp_state;
            View gpState = ViewBindings.findChildViewById(rootView, id);
            if (gpState == null) {
                break missingId;
            }
            // These repeat ids looked up earlier or later in the block (bt_know, ll_get_code,
            // ll_risks, tv_code), giving i, j, k and l the same views as btKnow, llGetCode,
            // llRisks and tvCode.
            id = R.id.bt_know;
            View i = ViewBindings.findChildViewById(rootView, id);
            if (i == null) {
                break missingId;
            }
            id = R.id.ll_get_code;
            View j = ViewBindings.findChildViewById(rootView, id);
            if (j == null) {
                break missingId;
            }
            id = R.id.ll_risks;
            View k = ViewBindings.findChildViewById(rootView, id);
            if (k == null) {
                break missingId;
            }
            id = R.id.tv_code;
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
            // The title is looked up last, so a layout missing both it and another view reports
            // the other view.
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            // The include's bind checks its own children and can throw for its ids.
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new ActivityAccountCancellationBinding((LinearLayout) rootView, b, btAccountCancel, btKnow, btOk, c, d, edCode1, edCode2, edCode3, edCode4, gpState, i, j, k, l, llGetCode, llRisks, m, tvCode, commonTitle);
        }
        // getResourceName gives the "package:id/name" form, so a missing first code input ends the
        // message with ":id/ed_code1".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
