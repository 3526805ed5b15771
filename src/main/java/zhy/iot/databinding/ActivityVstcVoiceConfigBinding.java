/*
 * Holds typed references to the views of one inflated layout so callers skip repeated findViewById
 * calls. Either inflate overload builds the view tree and hands its root to bind, which looks up
 * each required child in a fixed order and then calls the constructor. bind can also be called
 * directly on a tree inflated elsewhere. The title bar is held not as a view but as a nested
 * CommonTitleBlackBinding built from the included title view.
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
 * View binding for activity_vstc_voice_config.xml: btnSend, c, d, etWifiPwd, tvWifiSsid,
 * commonTitle.
 */
public final class ActivityVstcVoiceConfigBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnSend;

    @NonNull
    public final EditText c;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final EditText d;

    @NonNull
    public final EditText etWifiPwd;

    @NonNull
    public final TextView tvWifiSsid;

    public ActivityVstcVoiceConfigBinding(@NonNull LinearLayout rootView, @NonNull Button btnSend, @NonNull EditText c, @NonNull EditText d, @NonNull EditText etWifiPwd, @NonNull TextView tvWifiSsid, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.btnSend = btnSend;
        this.c = c;
        this.d = d;
        this.etWifiPwd = etWifiPwd;
        this.tvWifiSsid = tvWifiSsid;
        this.commonTitle = commonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityVstcVoiceConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityVstcVoiceConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, because LayoutInflater would then return
        // parent instead of the layout's root, and bind casts that root to LinearLayout; parent
        // still supplies the layout params.
        View root = inflater.inflate(R.layout.activity_vstc_voice_config, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since addView is called on
            // it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVstcVoiceConfigBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.btn_send;
            Button btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }
            id = R.id.c;
            EditText c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }
            id = R.id.d;
            EditText d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }
            id = R.id.et_wifi_pwd;
            EditText etWifiPwd = ViewBindings.findChildViewById(rootView, id);
            if (etWifiPwd == null) {
                break missingId;
            }
            id = R.id.tv_wifi_ssid;
            TextView tvWifiSsid = ViewBindings.findChildViewById(rootView, id);
            if (tvWifiSsid == null) {
                break missingId;
            }
            id = R.id.common_title;
            // Looked up as a plain View because CommonTitleBlackBinding.bind resolves its own
            // children; a child missing there throws from that nested bind and names the nested
            // id.
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            return new ActivityVstcVoiceConfigBinding((LinearLayout) rootView, btnSend, c, d, etWifiPwd, tvWifiSsid, commonTitle);
        }
        // Example: if btn_send is found but c is not, the break leaves id set to R.id.c, so the
        // message names that id's resource name and the later ids are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
