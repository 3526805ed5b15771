/*
 * Collects the Button, CheckBox, EditText and TextView references of the fragment_config_smart_one
 * layout into final fields. The instance is built by inflate, which makes the tree and calls bind,
 * or by bind on a tree the caller holds. Several ids are searched once for every field that shares
 * them. Each result is cast to that field's own declared type, so one widget is reached through
 * fields of different types. bind either returns with every field set or throws naming the first
 * id it found absent.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for fragment_config_smart_one.xml: btNext, c, cbRemember, d, e, edWifi and 10 more
 * views. d is the same view as edWifi. etSsid is the same view as edWifi. tvNetList is the same
 * view as edWifi. e is the same view as edWifiPassword. etPassword is the same view as
 * edWifiPassword. edtNetSpace is the same view as edWifiPassword. c is the same view as cbRemember.
 * h is the same view as tvTitle. f is the same view as tvAp.
 */
public final class FragmentConfigSmartOneBinding implements ViewBinding {
    /**
     * The same object getRoot returns; bind requires it to be a LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btNext;

    @NonNull
    public final CheckBox c;

    @NonNull
    public final CheckBox cbRemember;

    @NonNull
    public final EditText d;

    @NonNull
    public final TextView e;

    /**
     * Declared as TextView while d and etSsid hold the same widget as EditText; EditText extends
     * TextView, so this field offers only TextView methods without a cast.
     */
    @NonNull
    public final TextView edWifi;

    @NonNull
    public final EditText edWifiPassword;

    /**
     * Typed as plain View, so callers must cast to reach text methods through this field.
     */
    @NonNull
    public final View edtNetSpace;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etSsid;

    @NonNull
    public final TextView f;

    @NonNull
    public final TextView h;

    @NonNull
    public final TextView tvAp;

    @NonNull
    public final TextView tvGetWifi;

    @NonNull
    public final TextView tvNetList;

    @NonNull
    public final TextView tvTitle;

    public FragmentConfigSmartOneBinding(@NonNull LinearLayout rootView, @NonNull Button btNext, @NonNull CheckBox c, @NonNull CheckBox cbRemember, @NonNull EditText d, @NonNull TextView e, @NonNull TextView edWifi, @NonNull EditText edWifiPassword, @NonNull View edtNetSpace, @NonNull EditText etPassword, @NonNull EditText etSsid, @NonNull TextView f, @NonNull TextView h, @NonNull TextView tvAp, @NonNull TextView tvGetWifi, @NonNull TextView tvNetList, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btNext = btNext;
        this.c = c;
        this.cbRemember = cbRemember;
        this.d = d;
        this.e = e;
        this.edWifi = edWifi;
        this.edWifiPassword = edWifiPassword;
        this.edtNetSpace = edtNetSpace;
        this.etPassword = etPassword;
        this.etSsid = etSsid;
        this.f = f;
        this.h = h;
        this.tvAp = tvAp;
        this.tvGetWifi = tvGetWifi;
        this.tvNetList = tvNetList;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentConfigSmartOneBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached and without parent layout params; the caller must
        // add getRoot() somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static FragmentConfigSmartOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes LayoutInflater return the layout's root, which bind needs. The
        // addView below throws NullPointerException if parent is null while attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_config_smart_one, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConfigSmartOneBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Ids are tried in field declaration order, repeats included, and the first null ends the
        // block, so this order decides which id the error message names.
        missingId: {
            id = R.id.bt_next;
            Button btNext = ViewBindings.findChildViewById(rootView, id);
            if (btNext == null) {
                break missingId;
            }
            id = R.id.cb_remember;
            // c and cbRemember both come from cb_remember by separate searches. If that id is
            // missing the block breaks at c, and the search for cbRemember never runs.
            CheckBox c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }
            id = R.id.cb_remember;
            CheckBox cbRemember = ViewBindings.findChildViewById(rootView, id);
            if (cbRemember == null) {
                break missingId;
            }
            id = R.id.ed_wifi;
            EditText d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }
            id = R.id.ed_wifi_password;
            // ed_wifi_password is cast here to TextView, later to EditText twice and to View. The
            // widget must be an EditText for every one of these casts to pass; otherwise
            // ClassCastException is thrown, not the missing-id exception.
            TextView e = ViewBindings.findChildViewById(rootView, id);
            if (e == null) {
                break missingId;
            }
            id = R.id.ed_wifi;
            // ed_wifi is likewise cast to EditText for d and etSsid, and to TextView for edWifi
            // and tvNetList, so it too must be an EditText.
            TextView edWifi = ViewBindings.findChildViewById(rootView, id);
            if (edWifi == null) {
                break missingId;
            }
            id = R.id.ed_wifi_password;
            EditText edWifiPassword = ViewBindings.findChildViewById(rootView, id);
            if (edWifiPassword == null) {
                break missingId;
            }
            id = R.id.ed_wifi_password;
            View edtNetSpace = ViewBindings.findChildViewById(rootView, id);
            if (edtNetSpace == null) {
                break missingId;
            }
            id = R.id.ed_wifi_password;
            EditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }
            id = R.id.ed_wifi;
            EditText etSsid = ViewBindings.findChildViewById(rootView, id);
            if (etSsid == null) {
                break missingId;
            }
            id = R.id.tv_ap;
            TextView f = ViewBindings.findChildViewById(rootView, id);
            if (f == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView h = ViewBindings.findChildViewById(rootView, id);
            if (h == null) {
                break missingId;
            }
            id = R.id.tv_ap;
            TextView tvAp = ViewBindings.findChildViewById(rootView, id);
            if (tvAp == null) {
                break missingId;
            }
            id = R.id.tv_get_wifi;
            TextView tvGetWifi = ViewBindings.findChildViewById(rootView, id);
            if (tvGetWifi == null) {
                break missingId;
            }
            id = R.id.ed_wifi;
            TextView tvNetList = ViewBindings.findChildViewById(rootView, id);
            if (tvNetList == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            // Arguments follow the constructor's parameter order, which here matches field
            // declaration order. The cast of the root to LinearLayout runs last, after every
            // lookup has passed.
            return new FragmentConfigSmartOneBinding((LinearLayout) rootView, btNext, c, cbRemember, d, e, edWifi, edWifiPassword, edtNetSpace, etPassword, etSsid, f, h, tvAp, tvGetWifi, tvNetList, tvTitle);
        }
        // Example: with tv_get_wifi missing, every search from bt_next through the second tv_ap
        // lookup succeeds, id stays R.id.tv_get_wifi, and its resource name is appended to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
