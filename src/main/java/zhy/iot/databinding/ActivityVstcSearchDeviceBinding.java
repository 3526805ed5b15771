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

import com.kyleduo.switchbutton.SwitchButton;

import zhy.iot.R;

/**
 * View binding for activity_vstc_search_device.xml: addManuallyButton, btnConnect, btnResetPwd,
 * btnRetry, btnSearch, btnWifiSetting and 9 more views.
 */
public final class ActivityVstcSearchDeviceBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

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
    public final SwitchButton switchNetworkButton;

    public ActivityVstcSearchDeviceBinding(@NonNull LinearLayout rootView, @NonNull Button addManuallyButton, @NonNull Button btnConnect, @NonNull Button btnResetPwd, @NonNull Button btnRetry, @NonNull Button btnSearch, @NonNull Button btnWifiSetting, @NonNull TextView deviceIdText, @NonNull EditText etDevCode, @NonNull EditText etDeviceCode, @NonNull EditText etDeviceId, @NonNull Button resetButton, @NonNull Button scanButton, @NonNull Button searchButton, @NonNull SwitchButton switchNetworkButton, @NonNull CommonTitleBlackBinding commonTitle) {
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
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityVstcSearchDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_vstc_search_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVstcSearchDeviceBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.add_manually_button;
            Button addManuallyButton = ViewBindings.findChildViewById(rootView, id);
            if (addManuallyButton == null) {
                break missingId;
            }
            id = R.id.btn_connect;
            Button btnConnect = ViewBindings.findChildViewById(rootView, id);
            if (btnConnect == null) {
                break missingId;
            }
            id = R.id.btn_reset_pwd;
            Button btnResetPwd = ViewBindings.findChildViewById(rootView, id);
            if (btnResetPwd == null) {
                break missingId;
            }
            id = R.id.btn_retry;
            Button btnRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }
            id = R.id.btn_search;
            Button btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }
            id = R.id.btn_wifi_setting;
            Button btnWifiSetting = ViewBindings.findChildViewById(rootView, id);
            if (btnWifiSetting == null) {
                break missingId;
            }
            id = R.id.device_id_text;
            TextView deviceIdText = ViewBindings.findChildViewById(rootView, id);
            if (deviceIdText == null) {
                break missingId;
            }
            id = R.id.et_dev_code;
            EditText etDevCode = ViewBindings.findChildViewById(rootView, id);
            if (etDevCode == null) {
                break missingId;
            }
            id = R.id.et_device_code;
            EditText etDeviceCode = ViewBindings.findChildViewById(rootView, id);
            if (etDeviceCode == null) {
                break missingId;
            }
            id = R.id.et_device_id;
            EditText etDeviceId = ViewBindings.findChildViewById(rootView, id);
            if (etDeviceId == null) {
                break missingId;
            }
            id = R.id.reset_button;
            Button resetButton = ViewBindings.findChildViewById(rootView, id);
            if (resetButton == null) {
                break missingId;
            }
            id = R.id.scan_button;
            Button scanButton = ViewBindings.findChildViewById(rootView, id);
            if (scanButton == null) {
                break missingId;
            }
            id = R.id.search_button;
            Button searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }
            id = R.id.switch_network_button;
            SwitchButton switchNetworkButton = ViewBindings.findChildViewById(rootView, id);
            if (switchNetworkButton == null) {
                break missingId;
            }
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            return new ActivityVstcSearchDeviceBinding((LinearLayout) rootView, addManuallyButton, btnConnect, btnResetPwd, btnRetry, btnSearch, btnWifiSetting, deviceIdText, etDevCode, etDeviceCode, etDeviceId, resetButton, scanButton, searchButton, switchNetworkButton, commonTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
