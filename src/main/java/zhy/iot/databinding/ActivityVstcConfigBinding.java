/*
 * Gives a screen typed access to activity_vstc_config: two EditText fields, three Buttons and the
 * shared title bar, with the two text fields also exposed under several extra names. inflate
 * builds the tree and hands its root to bind, or a caller binds a tree it already holds. bind
 * finds five views and the title include in a fixed order, then either builds the binding or
 * throws naming the first id it could not find. The constructor fills twelve fields from those six
 * lookups, so writing text through any alias changes the same widget that the others show.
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
 * View binding for activity_vstc_config.xml: c, confirmButton, d, editPwd, editSsid, etPassword
 * and 6 more views.
 */
public final class ActivityVstcConfigBinding implements ViewBinding {
    /**
     * bind casts the given root to LinearLayout, so the layout's top element must be one or bind
     * throws ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Found by R.id.c; editSsid, etSsid and wifiNameText are filled from this same object.
     */
    @NonNull
    public final EditText c;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final Button confirmButton;

    /**
     * Found by R.id.d; editPwd, etPassword and passwordInput are filled from this same object.
     */
    @NonNull
    public final EditText d;

    @NonNull
    public final EditText editPwd;

    @NonNull
    public final EditText editSsid;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etSsid;

    @NonNull
    public final Button nextButton;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final Button selectWifiButton;

    /**
     * Declared as TextView but always holds the EditText c, which is a TextView subclass, so
     * casting it back to EditText works.
     */
    @NonNull
    public final TextView wifiNameText;

    /**
     * The constructor takes only the six distinct views; every alias field is derived here, so a
     * caller cannot make an alias disagree with c or d.
     */
    public ActivityVstcConfigBinding(@NonNull LinearLayout rootView, @NonNull EditText c, @NonNull Button confirmButton, @NonNull EditText d, @NonNull Button nextButton, @NonNull Button selectWifiButton, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.c = c;
        this.confirmButton = confirmButton;
        this.d = d;
        // The screens fill, read and pick into one Wi-Fi name field (c) and one password field (d)
        // under these names too (and under wifiNameText and passwordInput).
        this.editPwd = d;
        this.editSsid = c;
        this.etPassword = d;
        this.etSsid = c;
        this.nextButton = nextButton;
        this.passwordInput = d;
        this.selectWifiButton = selectWifiButton;
        this.wifiNameText = c;
        this.commonTitle = commonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityVstcConfigBinding inflate(@NonNull LayoutInflater inflater) {
        // Nothing is attached, so the caller must add getRoot() to a parent or window itself.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityVstcConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_vstc_config, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVstcConfigBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Lookups run in this order and stop at the first miss: with both d and next_button
        // absent, the message names d.
        missingId: {
            id = R.id.c;
            EditText c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }
            id = R.id.confirm_button;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.d;
            // A view with id d whose class is not EditText fails with ClassCastException at this
            // assignment instead of the missing-view message.
            EditText d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }
            id = R.id.next_button;
            Button nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }
            id = R.id.select_wifi_button;
            Button selectWifiButton = ViewBindings.findChildViewById(rootView, id);
            if (selectWifiButton == null) {
                break missingId;
            }
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            // Argument order must match the constructor's parameter order; c and d are both
            // EditText, so swapping them compiles but exchanges the two fields and all their
            // aliases.
            return new ActivityVstcConfigBinding((LinearLayout) rootView, c, confirmButton, d, nextButton, selectWifiButton, commonTitle);
        }
        // Turns the failing id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
