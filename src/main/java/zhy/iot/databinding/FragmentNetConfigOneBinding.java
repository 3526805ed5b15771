package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
 * View binding for fragment_net_config_one.xml: btNext, cbRemember, d, e, edWifi, edWifiPassword
 * and 1 more views.
 */
public final class FragmentNetConfigOneBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btNext;

    @NonNull
    public final CheckBox cbRemember;

    @NonNull
    public final EditText d;

    @NonNull
    public final TextView e;

    @NonNull
    public final EditText edWifi;

    @NonNull
    public final EditText edWifiPassword;

    @NonNull
    public final ImageView ivGetWifi;

    public FragmentNetConfigOneBinding(@NonNull LinearLayout rootView, @NonNull Button btNext, @NonNull CheckBox cbRemember, @NonNull EditText d, @NonNull TextView e, @NonNull EditText edWifi, @NonNull EditText edWifiPassword, @NonNull ImageView ivGetWifi) {
        this.rootView = rootView;
        this.btNext = btNext;
        this.cbRemember = cbRemember;
        this.d = d;
        this.e = e;
        this.edWifi = edWifi;
        this.edWifiPassword = edWifiPassword;
        this.ivGetWifi = ivGetWifi;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentNetConfigOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static FragmentNetConfigOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_net_config_one, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNetConfigOneBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.bt_next;
            Button btNext = ViewBindings.findChildViewById(rootView, id);
            if (btNext == null) {
                break missingId;
            }
            id = R.id.cb_remember;
            CheckBox cbRemember = ViewBindings.findChildViewById(rootView, id);
            if (cbRemember == null) {
                break missingId;
            }
            // d and e are the Wi-Fi fields under the names that the click listener and the
            // password watcher use.
            id = R.id.ed_wifi;
            EditText d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }
            id = R.id.ed_wifi_password;
            TextView e = ViewBindings.findChildViewById(rootView, id);
            if (e == null) {
                break missingId;
            }
            id = R.id.ed_wifi;
            EditText edWifi = ViewBindings.findChildViewById(rootView, id);
            if (edWifi == null) {
                break missingId;
            }
            id = R.id.ed_wifi_password;
            EditText edWifiPassword = ViewBindings.findChildViewById(rootView, id);
            if (edWifiPassword == null) {
                break missingId;
            }
            id = R.id.iv_get_wifi;
            ImageView ivGetWifi = ViewBindings.findChildViewById(rootView, id);
            if (ivGetWifi == null) {
                break missingId;
            }
            return new FragmentNetConfigOneBinding((LinearLayout) rootView, btNext, cbRemember, d, e, edWifi, edWifiPassword, ivGetWifi);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
