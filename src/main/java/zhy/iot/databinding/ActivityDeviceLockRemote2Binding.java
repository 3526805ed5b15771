/*
 * Binds the activity_device_lock_remote2 layout: a Button, an EditText, a RelativeLayout, a
 * CheckBox, a TextView and a nested title binding. bind looks up five plain views, then the
 * common_title view, which it wraps with CommonTitleBlackBinding.bind. It passes all six to the
 * constructor, or throws naming the first id not found. The constructor fills two further fields
 * from the same arguments, so the binding exposes eight names over six objects besides the root.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_device_lock_remote2.xml: btCreatePwd, cbCustomTime, edAdminPwd,
 * etPassword, rlSetTime, sbTime and 2 more views.
 * etPassword is the same view as edAdminPwd.
 * cbCustomTime is the same view as sbTime.
 */
public final class ActivityDeviceLockRemote2Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btCreatePwd;

    @NonNull
    public final CheckBox cbCustomTime;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final EditText edAdminPwd;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final RelativeLayout rlSetTime;

    @NonNull
    public final CheckBox sbTime;

    @NonNull
    public final TextView tvTime;

    /**
     * Parameter order is the lookup order in bind, with commonTitle last. etPassword and
     * cbCustomTime have no parameters of their own.
     */
    public ActivityDeviceLockRemote2Binding(@NonNull LinearLayout rootView, @NonNull Button btCreatePwd, @NonNull EditText edAdminPwd, @NonNull RelativeLayout rlSetTime, @NonNull CheckBox sbTime, @NonNull TextView tvTime, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.btCreatePwd = btCreatePwd;
        this.edAdminPwd = edAdminPwd;
        this.rlSetTime = rlSetTime;
        this.sbTime = sbTime;
        this.tvTime = tvTime;
        this.commonTitle = commonTitle;
        // Reference copies: text read through etPassword is the text typed into edAdminPwd, and
        // checking cbCustomTime checks sbTime, because each pair is one object.
        this.etPassword = edAdminPwd;
        this.cbCustomTime = sbTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDeviceLockRemote2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityDeviceLockRemote2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here. addView below does it only when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_device_lock_remote2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceLockRemote2Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Labeled block: any null lookup jumps past the return to the error path, so the
        // constructor runs only with all six views present.
        missingId: {
            id = R.id.bt_create_pwd;
            Button btCreatePwd = ViewBindings.findChildViewById(rootView, id);
            if (btCreatePwd == null) {
                break missingId;
            }
            id = R.id.ed_admin_pwd;
            EditText edAdminPwd = ViewBindings.findChildViewById(rootView, id);
            if (edAdminPwd == null) {
                break missingId;
            }
            id = R.id.rl_set_time;
            RelativeLayout rlSetTime = ViewBindings.findChildViewById(rootView, id);
            if (rlSetTime == null) {
                break missingId;
            }
            id = R.id.sb_time;
            // The generic lookup is typed as CheckBox, so a view with this id must be a CheckBox
            // or subclass, or the assignment throws ClassCastException.
            CheckBox sbTime = ViewBindings.findChildViewById(rootView, id);
            if (sbTime == null) {
                break missingId;
            }
            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }
            // common_title is checked last here, unlike bindings that check it first. When several
            // views are missing, a plain view's id is the one reported.
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            // The nested binding is built only after all five plain views were found.
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            return new ActivityDeviceLockRemote2Binding((LinearLayout) rootView, btCreatePwd, edAdminPwd, rlSetTime, sbTime, tvTime, commonTitle);
        }
        // Trace: with bt_create_pwd and ed_admin_pwd present and rl_set_time absent, id equals
        // R.id.rl_set_time. Its full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
