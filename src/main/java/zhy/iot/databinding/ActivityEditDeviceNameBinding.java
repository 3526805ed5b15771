/*
 * Gives typed access to the views of the activity_edit_device_name layout so callers use final
 * fields instead of repeated lookups. A caller either calls inflate, which inflates the layout and
 * hands its root to bind, or passes an already inflated root straight to bind. bind resolves each
 * required id under that root and stops at the first one it cannot find. Otherwise it wraps the
 * included title view and calls the constructor, which sets c and nameEdit from its etName
 * argument, so those three final fields hold one EditText.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zhy.iot.R;

/**
 * View binding for activity_edit_device_name.xml: b, btnCancel, btnSave, d, etName, commonTitle. c
 * is the same view as etName. nameEdit is the same view as etName. b is the same view as btnSave.
 */
public final class ActivityEditDeviceNameBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View b;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final EditText c;

    @NonNull
    public final CommonTitleBlackBinding commonTitle;

    @NonNull
    public final View d;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText nameEdit;

    public ActivityEditDeviceNameBinding(@NonNull LinearLayout rootView, @NonNull View b, @NonNull Button btnCancel, @NonNull Button btnSave, @NonNull View d, @NonNull EditText etName, @NonNull CommonTitleBlackBinding commonTitle) {
        this.rootView = rootView;
        this.b = b;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.d = d;
        this.etName = etName;
        this.commonTitle = commonTitle;
        this.c = etName;
        this.nameEdit = etName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityEditDeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container and is not attached, so
        // the caller must add it or set it as content.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityEditDeviceNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false so the call returns the layout's own root; a non-null
        // parent only supplies layout params here.
        View root = inflater.inflate(R.layout.activity_edit_device_name, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so parent must then be non-null or addView
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditDeviceNameBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.btn_save;
            // b is looked up by btn_save, the same id btnSave uses below, so both get one Button
            // and a missing btn_save is reported at this first step.
            View b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }
            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }
            id = R.id.btn_save;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }
            id = R.id.d;
            View d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }
            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }
            id = R.id.common_title;
            View commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }
            CommonTitleBlackBinding commonTitle = CommonTitleBlackBinding.bind(commonTitleView);
            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ActivityEditDeviceNameBinding((LinearLayout) rootView, b, btnCancel, btnSave, d, etName, commonTitle);
        }
        // Reached only through a break, with id still holding the lookup that failed;
        // getResourceName gives it in package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
