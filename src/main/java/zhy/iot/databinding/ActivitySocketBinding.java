package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_socket.xml: btAddMac, btClear, btDown, btSubmit, btUp, btUpload and 6
 * more views.
 */
public final class ActivitySocketBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btAddMac;

    @NonNull
    public final Button btClear;

    @NonNull
    public final Button btDown;

    @NonNull
    public final Button btSubmit;

    @NonNull
    public final Button btUp;

    @NonNull
    public final Button btUpload;

    @NonNull
    public final Button btnSwitchService;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final View sp;

    @NonNull
    public final TextView tvLog;

    public ActivitySocketBinding(@NonNull LinearLayout rootView, @NonNull Button btAddMac, @NonNull Button btClear, @NonNull Button btDown, @NonNull Button btSubmit, @NonNull Button btUp, @NonNull Button btUpload, @NonNull Button btnSwitchService, @NonNull EditText etPassword, @NonNull ScrollView scrollView, @NonNull View sp, @NonNull TextView tvLog, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.btAddMac = btAddMac;
        this.btClear = btClear;
        this.btDown = btDown;
        this.btSubmit = btSubmit;
        this.btUp = btUp;
        this.btUpload = btUpload;
        this.btnSwitchService = btnSwitchService;
        this.etPassword = etPassword;
        this.scrollView = scrollView;
        this.sp = sp;
        this.tvLog = tvLog;
        this.commonTitle = commonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySocketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivitySocketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_socket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySocketBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.bt_add_mac;
            Button btAddMac = ViewBindings.findChildViewById(rootView, id);
            if (btAddMac == null) {
                break missingId;
            }
            id = R.id.bt_clear;
            Button btClear = ViewBindings.findChildViewById(rootView, id);
            if (btClear == null) {
                break missingId;
            }
            id = R.id.bt_down;
            Button btDown = ViewBindings.findChildViewById(rootView, id);
            if (btDown == null) {
                break missingId;
            }
            id = R.id.bt_submit;
            Button btSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btSubmit == null) {
                break missingId;
            }
            id = R.id.bt_up;
            Button btUp = ViewBindings.findChildViewById(rootView, id);
            if (btUp == null) {
                break missingId;
            }
            id = R.id.bt_upload;
            Button btUpload = ViewBindings.findChildViewById(rootView, id);
            if (btUpload == null) {
                break missingId;
            }
            id = R.id.btn_switch_service;
            Button btnSwitchService = ViewBindings.findChildViewById(rootView, id);
            if (btnSwitchService == null) {
                break missingId;
            }
            id = R.id.et_password;
            EditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }
            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.sp;
            View sp = ViewBindings.findChildViewById(rootView, id);
            if (sp == null) {
                break missingId;
            }
            id = R.id.tv_log;
            TextView tvLog = ViewBindings.findChildViewById(rootView, id);
            if (tvLog == null) {
                break missingId;
            }
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            return new ActivitySocketBinding((LinearLayout) rootView, btAddMac, btClear, btDown, btSubmit, btUp, btUpload, btnSwitchService, etPassword, scrollView, sp, tvLog, commonTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
