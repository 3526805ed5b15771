/*
 * Gives typed access to the account entry, four code boxes, get-code button and title of the
 * bind-phone-or-email layout. Either inflate path ends in bind, which looks up eleven required
 * views by id in a fixed order. Any absent id stops the remaining lookups and is thrown as a
 * NullPointerException carrying its resource name. The holder's fields are final, so it keeps
 * pointing at the tree it was created from.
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
 * View binding for activity_bind_phone_or_email2.xml: btGetCode, edAccount, edCode1, edCode2,
 * edCode3, edCode4 and 5 more views.
 */
public final class ActivityBindPhoneOrEmail2Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btGetCode;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final EditText edAccount;

    /**
     * The four code boxes are separate EditText fields that bind checks in number order; with
     * ed_code3 absent, the error names ed_code3 even though ed_code1 and ed_code2 were found.
     */
    @NonNull
    public final EditText edCode1;

    @NonNull
    public final EditText edCode2;

    @NonNull
    public final EditText edCode3;

    @NonNull
    public final EditText edCode4;

    /**
     * Found among the root's descendants by findChildViewById, so llAccount and llGetCode are
     * separate LinearLayouts from rootView.
     */
    @NonNull
    public final LinearLayout llAccount;

    @NonNull
    public final LinearLayout llGetCode;

    @NonNull
    public final TextView tvAccount;

    @NonNull
    public final TextView tvCode;

    /**
     * Parameter order differs from the field order above, with commonTitle last; several
     * parameters share a type, so the compiler cannot catch a swapped argument.
     */
    public ActivityBindPhoneOrEmail2Binding(@NonNull LinearLayout rootView, @NonNull Button btGetCode, @NonNull EditText edAccount, @NonNull EditText edCode1, @NonNull EditText edCode2, @NonNull EditText edCode3, @NonNull EditText edCode4, @NonNull LinearLayout llAccount, @NonNull LinearLayout llGetCode, @NonNull TextView tvAccount, @NonNull TextView tvCode, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.btGetCode = btGetCode;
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
        // With attachToRoot false, inflate returns the layout root; attaching is done by hand so
        // that bind gets that root rather than parent.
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
        // Lookups run in a fixed order and stop at the first null; control reaches the return at
        // the block's end only when all eleven succeed.
        missingId: {
            id = R.id.bt_get_code;
            Button btGetCode = ViewBindings.findChildViewById(rootView, id);
            if (btGetCode == null) {
                break missingId;
            }
            id = R.id.ed_account;
            // The EditText type is checked only by the implicit cast on assignment, so a view of
            // another type under ed_account throws ClassCastException, not the missing-view error.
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
            // common_title is looked up last, so the title binding is built only after every other
            // view exists.
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            return new ActivityBindPhoneOrEmail2Binding((LinearLayout) rootView, btGetCode, edAccount, edCode1, edCode2, edCode3, edCode4, llAccount, llGetCode, tvAccount, tvCode, commonTitle);
        }
        // id now holds the id whose lookup failed, and its full resource name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
