/*
 * Maps the views of layout activity_socket onto typed fields: buttons, text inputs, scroll views,
 * several LinearLayout sections and an included title wrapped in CommonTitleBlackBinding. inflate
 * builds the tree and passes its root to bind. bind makes 24 lookups in a fixed order over 22
 * distinct ids and throws a NullPointerException for the first one that finds nothing. The
 * instance holds only final references, set once by the constructor, and is read after bind
 * returns.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Spinner;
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
 * View binding for activity_socket.xml: btAddMac, btClear, btDown, btSubmit, btUp, btUpload and 18
 * more views. logText is the same view as tvLog. passwordInput is the same view as etPassword.
 */
public final class ActivitySocketBinding implements ViewBinding {
    /**
     * Outer view of the layout and the value getRoot returns. bind casts its argument to
     * LinearLayout, so a root of another type throws ClassCastException.
     */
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
    public final LinearLayout debugLayout;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final ScrollView l;

    @NonNull
    public final Button lockButton;

    /**
     * Kept as a plain View, so bind accepts a widget of any class under log_buttons, and only View
     * methods are available on it without a cast.
     */
    @NonNull
    public final View logButtons;

    @NonNull
    public final TextView logInfoText;

    @NonNull
    public final LinearLayout logLayout;

    @NonNull
    public final TextView logText;

    @NonNull
    public final TextView n;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final LinearLayout serverLayout;

    @NonNull
    public final Spinner sp;

    @NonNull
    public final TextView tvLog;

    @NonNull
    public final Button unlockButton;

    @NonNull
    public final LinearLayout verifyLayout;

    /**
     * Parameters follow bind's lookup order with commonTitle moved to the end, not the field
     * declaration order. Because many neighbours share a type, two swapped Button or LinearLayout
     * arguments still compile.
     */
    public ActivitySocketBinding(@NonNull LinearLayout rootView, @NonNull Button btAddMac, @NonNull Button btClear, @NonNull Button btDown, @NonNull Button btSubmit, @NonNull Button btUp, @NonNull Button btUpload, @NonNull Button btnSwitchService, @NonNull LinearLayout debugLayout, @NonNull EditText etPassword, @NonNull ScrollView l, @NonNull Button lockButton, @NonNull View logButtons, @NonNull TextView logInfoText, @NonNull LinearLayout logLayout, @NonNull TextView logText, @NonNull TextView n, @NonNull EditText passwordInput, @NonNull ScrollView scrollView, @NonNull LinearLayout serverLayout, @NonNull Spinner sp, @NonNull TextView tvLog, @NonNull Button unlockButton, @NonNull LinearLayout verifyLayout, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.btAddMac = btAddMac;
        this.btClear = btClear;
        this.btDown = btDown;
        this.btSubmit = btSubmit;
        this.btUp = btUp;
        this.btUpload = btUpload;
        this.btnSwitchService = btnSwitchService;
        this.debugLayout = debugLayout;
        this.etPassword = etPassword;
        this.l = l;
        this.lockButton = lockButton;
        this.logButtons = logButtons;
        this.logInfoText = logInfoText;
        this.logLayout = logLayout;
        this.logText = logText;
        this.n = n;
        this.passwordInput = passwordInput;
        this.scrollView = scrollView;
        this.serverLayout = serverLayout;
        this.sp = sp;
        this.tvLog = tvLog;
        this.unlockButton = unlockButton;
        this.verifyLayout = verifyLayout;
        this.commonTitle = commonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySocketBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root gets no parent layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivitySocketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, which bind needs, while
        // parent still supplies layout params. Attaching happens separately, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_socket, parent, false);
        if (attachToParent) {
            // The root is added before bind runs, so if a lookup then fails the root stays inside
            // parent even though no binding is returned.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySocketBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Each miss breaks out of this labeled block and the only normal exit is the return, so
        // the code after the block runs only for a missing view.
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
            id = R.id.debug_layout;
            LinearLayout debugLayout = ViewBindings.findChildViewById(rootView, id);
            if (debugLayout == null) {
                break missingId;
            }
            id = R.id.et_password;
            EditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }
            id = R.id.l;
            ScrollView l = ViewBindings.findChildViewById(rootView, id);
            if (l == null) {
                break missingId;
            }
            id = R.id.lock_button;
            Button lockButton = ViewBindings.findChildViewById(rootView, id);
            if (lockButton == null) {
                break missingId;
            }
            id = R.id.log_buttons;
            View logButtons = ViewBindings.findChildViewById(rootView, id);
            if (logButtons == null) {
                break missingId;
            }
            id = R.id.log_info_text;
            TextView logInfoText = ViewBindings.findChildViewById(rootView, id);
            if (logInfoText == null) {
                break missingId;
            }
            id = R.id.log_layout;
            LinearLayout logLayout = ViewBindings.findChildViewById(rootView, id);
            if (logLayout == null) {
                break missingId;
            }
            // logText is filled from tv_log, not from an id of its own, so removing or renaming
            // tv_log breaks both this field and the later tvLog lookup.
            id = R.id.tv_log;
            TextView logText = ViewBindings.findChildViewById(rootView, id);
            if (logText == null) {
                break missingId;
            }
            id = R.id.n;
            TextView n = ViewBindings.findChildViewById(rootView, id);
            if (n == null) {
                break missingId;
            }
            // Repeats the et_password lookup already made for etPassword. On the same unchanged
            // tree it returns the view found earlier, so this check can never be the first
            // failure.
            id = R.id.et_password;
            EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }
            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.server_layout;
            LinearLayout serverLayout = ViewBindings.findChildViewById(rootView, id);
            if (serverLayout == null) {
                break missingId;
            }
            id = R.id.sp;
            Spinner sp = ViewBindings.findChildViewById(rootView, id);
            if (sp == null) {
                break missingId;
            }
            // Second lookup of tv_log; like the et_password repeat, it cannot fail once the
            // logText lookup has passed.
            id = R.id.tv_log;
            TextView tvLog = ViewBindings.findChildViewById(rootView, id);
            if (tvLog == null) {
                break missingId;
            }
            id = R.id.unlock_button;
            Button unlockButton = ViewBindings.findChildViewById(rootView, id);
            if (unlockButton == null) {
                break missingId;
            }
            id = R.id.verify_layout;
            LinearLayout verifyLayout = ViewBindings.findChildViewById(rootView, id);
            if (verifyLayout == null) {
                break missingId;
            }
            // The included title is looked up last, after the 23 other lookups. A missing include
            // is therefore reported with this layout's common_title id before
            // CommonTitleBlackBinding.bind is ever called.
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            // Arguments must match the constructor's parameter list position by position. The
            // compiler catches only type mismatches, not swaps between arguments of the same type.
            return new ActivitySocketBinding((LinearLayout) rootView, btAddMac, btClear, btDown, btSubmit, btUp, btUpload, btnSwitchService, debugLayout, etPassword, l, lockButton, logButtons, logInfoText, logLayout, logText, n, passwordInput, scrollView, serverLayout, sp, tvLog, unlockButton, verifyLayout, commonTitle);
        }
        // getResourceName turns the failed integer id into its package:type/entry name, so the
        // message shows a readable id instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
