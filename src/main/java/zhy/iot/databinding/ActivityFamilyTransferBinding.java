/*
 * Gives typed access to the activity_family_transfer layout, including a submit button, three
 * RelativeLayouts and the nested title binding. R.id.tv_account, R.id.tv_code and
 * R.id.tv_family_name are each looked up more than once, so several of the twelve view fields hold
 * one object. bind fails with a NullPointerException at the first absent ID and otherwise passes
 * all views and the title binding to the constructor.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_family_transfer.xml: btSubmit, f, g, h, i, rlAccount and 7 more views.
 * f is the same view as tvAccount. g is the same view as tvCode. i is the same view as
 * tvFamilyName. sendCodeButton is the same view as tvCode.
 */
public final class ActivityFamilyTransferBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Must be a Button in the layout; the lookup's cast enforces it.
     */
    @NonNull
    public final Button btSubmit;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final TextView f;

    @NonNull
    public final TextView g;

    @NonNull
    public final TextView h;

    @NonNull
    public final TextView i;

    @NonNull
    public final RelativeLayout rlAccount;

    @NonNull
    public final RelativeLayout rlCode;

    @NonNull
    public final RelativeLayout rlFamilyName;

    /**
     * Filled from R.id.tv_code, the same view as g and tvCode, so that view must be a Button; a
     * plain TextView there makes bind throw ClassCastException.
     */
    @NonNull
    public final Button sendCodeButton;

    @NonNull
    public final TextView tvAccount;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvFamilyName;

    /**
     * Stores each argument unchecked; bind passes shared views in several positions, e.g. the
     * tv_code view as g, sendCodeButton and tvCode.
     */
    public ActivityFamilyTransferBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit, @NonNull TextView f, @NonNull TextView g, @NonNull TextView h, @NonNull TextView i, @NonNull RelativeLayout rlAccount, @NonNull RelativeLayout rlCode, @NonNull RelativeLayout rlFamilyName, @NonNull Button sendCodeButton, @NonNull TextView tvAccount, @NonNull TextView tvCode, @NonNull TextView tvFamilyName, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.btSubmit = btSubmit;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.rlAccount = rlAccount;
        this.rlCode = rlCode;
        this.rlFamilyName = rlFamilyName;
        this.sendCodeButton = sendCodeButton;
        this.tvAccount = tvAccount;
        this.tvCode = tvCode;
        this.tvFamilyName = tvFamilyName;
        this.commonTitle = commonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityFamilyTransferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityFamilyTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind gets the layout root; a null parent with attachToParent true
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_family_transfer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFamilyTransferBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.bt_submit;
            Button btSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btSubmit == null) {
                break missingId;
            }
            // The first of two lookups of tv_account; only this one can break out, because the
            // later lookup of the same ID finds the same view.
            id = R.id.tv_account;
            TextView f = ViewBindings.findChildViewById(rootView, id);
            if (f == null) {
                break missingId;
            }
            id = R.id.tv_code;
            TextView g = ViewBindings.findChildViewById(rootView, id);
            if (g == null) {
                break missingId;
            }
            id = R.id.h;
            TextView h = ViewBindings.findChildViewById(rootView, id);
            if (h == null) {
                break missingId;
            }
            // First lookup of tv_family_name; a miss here reports tv_family_name before any
            // RelativeLayout is searched.
            id = R.id.tv_family_name;
            TextView i = ViewBindings.findChildViewById(rootView, id);
            if (i == null) {
                break missingId;
            }
            id = R.id.rl_account;
            RelativeLayout rlAccount = ViewBindings.findChildViewById(rootView, id);
            if (rlAccount == null) {
                break missingId;
            }
            id = R.id.rl_code;
            RelativeLayout rlCode = ViewBindings.findChildViewById(rootView, id);
            if (rlCode == null) {
                break missingId;
            }
            id = R.id.rl_family_name;
            RelativeLayout rlFamilyName = ViewBindings.findChildViewById(rootView, id);
            if (rlFamilyName == null) {
                break missingId;
            }
            // Third lookup of tv_code; it cannot be null after the one for g succeeded, but the
            // Button cast can still fail here.
            id = R.id.tv_code;
            Button sendCodeButton = ViewBindings.findChildViewById(rootView, id);
            if (sendCodeButton == null) {
                break missingId;
            }
            // Lookups from here to tv_family_name repeat IDs already found, so their break paths
            // cannot be taken once the earlier lookups passed.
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
            id = R.id.tv_family_name;
            TextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
            if (tvFamilyName == null) {
                break missingId;
            }
            // common_title is the only ID after the RelativeLayouts not searched before, so it is
            // the last lookup that can fail.
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            return new ActivityFamilyTransferBinding((LinearLayout) rootView, btSubmit, f, g, h, i, rlAccount, rlCode, rlFamilyName, sendCodeButton, tvAccount, tvCode, tvFamilyName, commonTitle);
        }
        // For example, if rl_code is absent, id holds R.id.rl_code here and the message names it,
        // while rl_family_name was never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
