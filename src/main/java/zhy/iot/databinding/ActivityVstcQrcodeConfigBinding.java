/*
 * Binds the QR code setup layout to typed fields. inflate builds the tree from
 * activity_vstc_qrcode_config and hands it to bind, which looks up eight child views and the
 * common_title include under the root and then fills seventeen fields. Several pairs of fields
 * receive one widget, so both names of a pair act on the same view. If any looked-up id is absent,
 * bind throws and names the first missing id in lookup order.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_vstc_qrcode_config.xml: btnConfirm, btnNext, c, d, etPassword,
 * ivQrCode and 10 more views.
 */
public final class ActivityVstcQrcodeConfigBinding implements ViewBinding {
    /**
     * Set from the view given to bind and cast to LinearLayout only after every lookup has
     * succeeded; a root of any other type throws ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnConfirm;

    /**
     * Holds the same Button instance as btnConfirm, so a click listener set through one field
     * replaces a listener set through the other.
     */
    @NonNull
    public final Button btnNext;

    @NonNull
    public final EditText c;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final EditText d;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final ImageView ivQrCode;

    /**
     * Holds the same ImageView as ivQrCode, since both come from iv_qrcode; an image set through
     * either field appears once on screen.
     */
    @NonNull
    public final ImageView ivQrcode;

    @NonNull
    public final LinearLayout layoutInput;

    @NonNull
    public final LinearLayout layoutQrCode;

    @NonNull
    public final LinearLayout layoutWifiSelect;

    @NonNull
    public final LinearLayout llConfig;

    @NonNull
    public final LinearLayout llQrcode;

    @NonNull
    public final LinearLayout llWifi;

    @NonNull
    public final TextView tvQrCodeHint;

    @NonNull
    public final TextView tvTip;

    /**
     * commonTitle comes last here, out of field order; bind fills paired slots with one view, for
     * example btnConfirm for both btnConfirm and btnNext.
     */
    public ActivityVstcQrcodeConfigBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm, @NonNull Button btnNext, @NonNull EditText c, @NonNull EditText d, @NonNull EditText etPassword, @NonNull ImageView ivQrCode, @NonNull ImageView ivQrcode, @NonNull LinearLayout layoutInput, @NonNull LinearLayout layoutQrCode, @NonNull LinearLayout layoutWifiSelect, @NonNull LinearLayout llConfig, @NonNull LinearLayout llQrcode, @NonNull LinearLayout llWifi, @NonNull TextView tvQrCodeHint, @NonNull TextView tvTip, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.btnNext = btnNext;
        this.c = c;
        this.d = d;
        this.etPassword = etPassword;
        this.ivQrCode = ivQrCode;
        this.ivQrcode = ivQrcode;
        this.layoutInput = layoutInput;
        this.layoutQrCode = layoutQrCode;
        this.layoutWifiSelect = layoutWifiSelect;
        this.llConfig = llConfig;
        this.llQrcode = llQrcode;
        this.llWifi = llWifi;
        this.tvQrCodeHint = tvQrCodeHint;
        this.tvTip = tvTip;
        this.commonTitle = commonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityVstcQrcodeConfigBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater applies none of the root's layout_ attributes as
        // LayoutParams, and nothing gets attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityVstcQrcodeConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching, so the parent only supplies
        // LayoutParams and addView below does the attaching; attachToParent true with a null
        // parent fails at parent.addView.
        View root = inflater.inflate(R.layout.activity_vstc_qrcode_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a view is missing the exception is thrown with the root
        // already added to parent.
        return bind(root);
    }

    /**
     * The two QR code setup screens name the same views differently: the network (c), its
     * password (d, etPassword), the button (btnConfirm, btnNext), the setup part (llConfig,
     * layoutInput), the network row (llWifi, layoutWifiSelect), the code's part and picture
     * (llQrcode, layoutQrCode; ivQrcode, ivQrCode) and the tip (tvTip, tvQrCodeHint).
     */
    @NonNull
    public static ActivityVstcQrcodeConfigBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // The labelled block lets each failed check break straight to the throw below and skip the
        // return, so control leaves the block only on a miss.
        missingId: {
            id = R.id.btn_confirm;
            // findChildViewById searches the children of rootView, not rootView itself, and
            // returns the first match; a root that is not a ViewGroup yields null here, so the
            // exception names btn_confirm.
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }
            id = R.id.c;
            EditText c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }
            id = R.id.et_password;
            EditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }
            id = R.id.iv_qrcode;
            ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
            if (ivQrcode == null) {
                break missingId;
            }
            id = R.id.ll_config;
            LinearLayout llConfig = ViewBindings.findChildViewById(rootView, id);
            if (llConfig == null) {
                break missingId;
            }
            id = R.id.ll_qrcode;
            LinearLayout llQrcode = ViewBindings.findChildViewById(rootView, id);
            if (llQrcode == null) {
                break missingId;
            }
            id = R.id.ll_wifi;
            LinearLayout llWifi = ViewBindings.findChildViewById(rootView, id);
            if (llWifi == null) {
                break missingId;
            }
            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            // Eight found views fill sixteen slots; the second half repeats llConfig, llQrcode,
            // llWifi and tvTip for layoutInput, layoutQrCode, layoutWifiSelect and tvQrCodeHint.
            return new ActivityVstcQrcodeConfigBinding((LinearLayout) rootView, btnConfirm, btnConfirm, c, etPassword, etPassword,
                    ivQrcode, ivQrcode, llConfig, llQrcode, llWifi, llConfig, llQrcode, llWifi, tvTip, tvTip, commonTitle);
        }
        // getResourceName turns the int id into its package:type/entry name, so the message shows
        // the id's entry, such as btn_confirm, rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers get either a fully built binding or this exception, never a partly filled one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
