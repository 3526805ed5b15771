/*
 * Gives typed access to the views of the fragment_config_edit_device_name layout, rooted at a
 * LinearLayout: one Button, one EditText exposed under three field names, and one TextView.
 * inflate hands the inflated root to bind, which looks up each field's id in order and either
 * constructs the instance or throws naming the first id not found.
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
 * View binding for fragment_config_edit_device_name.xml: btSave, edDeviceName, edtName, nameEdit,
 * tvAutoInput. edtName is the same view as edDeviceName. nameEdit is the same view as edDeviceName.
 */
public final class FragmentConfigEditDeviceNameBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btSave;

    @NonNull
    public final EditText edDeviceName;

    @NonNull
    public final EditText edtName;

    @NonNull
    public final EditText nameEdit;

    @NonNull
    public final TextView tvAutoInput;

    /**
     * Accepts edDeviceName, edtName and nameEdit as separate parameters; bind passes the same
     * EditText for all three.
     */
    public FragmentConfigEditDeviceNameBinding(@NonNull LinearLayout rootView, @NonNull Button btSave, @NonNull EditText edDeviceName, @NonNull EditText edtName, @NonNull EditText nameEdit, @NonNull TextView tvAutoInput) {
        this.rootView = rootView;
        this.btSave = btSave;
        this.edDeviceName = edDeviceName;
        this.edtName = edtName;
        this.nameEdit = nameEdit;
        this.tvAutoInput = tvAutoInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentConfigEditDeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached; the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static FragmentConfigEditDeviceNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so bind receives the layout root; parent, when given, only supplies
        // layout params, and must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_config_edit_device_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConfigEditDeviceNameBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.bt_save;
            Button btSave = ViewBindings.findChildViewById(rootView, id);
            if (btSave == null) {
                break missingId;
            }
            id = R.id.ed_device_name;
            EditText edDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (edDeviceName == null) {
                break missingId;
            }
            // Repeats the ed_device_name lookup for edtName, and again below for nameEdit; both
            // return the view found just above, so these checks cannot fail once that one passed.
            id = R.id.ed_device_name;
            EditText edtName = ViewBindings.findChildViewById(rootView, id);
            if (edtName == null) {
                break missingId;
            }
            id = R.id.ed_device_name;
            EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
            if (nameEdit == null) {
                break missingId;
            }
            id = R.id.tv_auto_input;
            TextView tvAutoInput = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoInput == null) {
                break missingId;
            }
            // Requires the top view to be a LinearLayout, else ClassCastException; the three
            // EditText arguments are the same object.
            return new FragmentConfigEditDeviceNameBinding((LinearLayout) rootView, btSave, edDeviceName, edtName, nameEdit, tvAutoInput);
        }
        // Reached only by a break, with id holding the first missing view's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
