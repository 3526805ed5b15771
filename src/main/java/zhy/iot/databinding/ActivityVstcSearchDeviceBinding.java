/*
 * Binds the device search layout to typed fields. inflate builds the tree from
 * activity_vstc_search_device and hands it to bind, which looks up one EditText, five Buttons and
 * the common_title include under the root. It then spreads these seven over the fifteen fields
 * besides the root, so most fields share a widget with at least one other field. The first absent
 * id makes bind throw, and no binding is returned.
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
 * View binding for activity_vstc_search_device.xml: addManuallyButton, btnConnect, btnResetPwd,
 * btnRetry, btnSearch, btnWifiSetting and 9 more views.
 */
public final class ActivityVstcSearchDeviceBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Holds the same Button as btnWifiSetting, the one under btn_voice_config; a click listener
     * set through either field replaces the other's.
     */
    @NonNull
    public final Button addManuallyButton;

    @NonNull
    public final Button btnConnect;

    @NonNull
    public final Button btnResetPwd;

    @NonNull
    public final Button btnRetry;

    @NonNull
    public final Button btnSearch;

    @NonNull
    public final Button btnWifiSetting;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    /**
     * Typed TextView but holds the same EditText as etDevCode, etDeviceCode and etDeviceId;
     * EditText extends TextView, so the narrower type is accepted.
     */
    @NonNull
    public final TextView deviceIdText;

    @NonNull
    public final EditText etDevCode;

    @NonNull
    public final EditText etDeviceCode;

    @NonNull
    public final EditText etDeviceId;

    @NonNull
    public final Button resetButton;

    @NonNull
    public final Button scanButton;

    @NonNull
    public final Button searchButton;

    @NonNull
    public final Button switchNetworkButton;

    /**
     * commonTitle is the last parameter; the other slots follow field order, with commonTitle left
     * out of its alphabetical place.
     */
    public ActivityVstcSearchDeviceBinding(@NonNull LinearLayout rootView, @NonNull Button addManuallyButton, @NonNull Button btnConnect, @NonNull Button btnResetPwd, @NonNull Button btnRetry, @NonNull Button btnSearch, @NonNull Button btnWifiSetting, @NonNull TextView deviceIdText, @NonNull EditText etDevCode, @NonNull EditText etDeviceCode, @NonNull EditText etDeviceId, @NonNull Button resetButton, @NonNull Button scanButton, @NonNull Button searchButton, @NonNull Button switchNetworkButton, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.addManuallyButton = addManuallyButton;
        this.btnConnect = btnConnect;
        this.btnResetPwd = btnResetPwd;
        this.btnRetry = btnRetry;
        this.btnSearch = btnSearch;
        this.btnWifiSetting = btnWifiSetting;
        this.deviceIdText = deviceIdText;
        this.etDevCode = etDevCode;
        this.etDeviceCode = etDeviceCode;
        this.etDeviceId = etDeviceId;
        this.resetButton = resetButton;
        this.scanButton = scanButton;
        this.searchButton = searchButton;
        this.switchNetworkButton = switchNetworkButton;
        this.commonTitle = commonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityVstcSearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes produce no LayoutParams, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityVstcSearchDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is only consulted for LayoutParams here; attaching happens through addView,
        // and attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.activity_vstc_search_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Called after addView, so a missing view throws while the root is already a child of
        // parent.
        return bind(root);
    }

    /**
     * The two search screens name the same controls differently: each name below is one of the
     * code field and five buttons (connect, connect again, search this network, sound setup, QR
     * code setup).
     */
    @NonNull
    public static ActivityVstcSearchDeviceBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Each failed check breaks out of this labelled block past the return, so reaching the
        // code after the block always means a miss.
        missingId: {
            id = R.id.et_device_code;
            // Lookups run in this order, so if et_device_code and btn_qr_config are both absent,
            // the message names et_device_code.
            EditText code = ViewBindings.findChildViewById(rootView, id);
            if (code == null) {
                break missingId;
            }
            id = R.id.btn_search;
            // Local names differ from the ids: connect is the btn_search view, retry is btn_retry,
            // lanSearch is btn_lan_search, voice is btn_voice_config and qr is btn_qr_config.
            Button connect = ViewBindings.findChildViewById(rootView, id);
            if (connect == null) {
                break missingId;
            }
            id = R.id.btn_retry;
            Button retry = ViewBindings.findChildViewById(rootView, id);
            if (retry == null) {
                break missingId;
            }
            id = R.id.btn_lan_search;
            Button lanSearch = ViewBindings.findChildViewById(rootView, id);
            if (lanSearch == null) {
                break missingId;
            }
            id = R.id.btn_voice_config;
            Button voice = ViewBindings.findChildViewById(rootView, id);
            if (voice == null) {
                break missingId;
            }
            id = R.id.btn_qr_config;
            Button qr = ViewBindings.findChildViewById(rootView, id);
            if (qr == null) {
                break missingId;
            }
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            // By id, btn_voice_config fills addManuallyButton and btnWifiSetting, btn_qr_config
            // fills btnConnect and resetButton, and btn_lan_search fills btnResetPwd and
            // scanButton. btn_retry fills btnRetry and switchNetworkButton, btn_search fills
            // btnSearch and searchButton, and et_device_code fills all four text fields.
            return new ActivityVstcSearchDeviceBinding((LinearLayout) rootView, voice, qr, lanSearch, retry, connect, voice,
                    code, code, code, code, qr, lanSearch, connect, retry, commonTitle);
        }
        // The id still holds the failed lookup, for example btn_lan_search if the first three
        // views were found.
        String missingId = rootView.getResources().getResourceName(id);
        // A binding is never returned with a null field; the exception takes its place.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
