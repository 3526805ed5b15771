/*
 * Gives typed access to the Button, EditText, ImageView and TextView of the
 * fragment_config_edit_device_name2 layout, rooted at a LinearLayout. Callers inflate the layout
 * or pass an existing root to bind; bind resolves the four children in a fixed order and builds
 * the instance only when all are found, otherwise it throws with the missing id's name.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * View binding for fragment_config_edit_device_name2.xml: btSave, edDeviceName, ivDel,
 * tvAutoInput.
 */
public final class FragmentConfigEditDeviceName2Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btSave;

    @NonNull
    public final EditText edDeviceName;

    @NonNull
    public final ImageView ivDel;

    @NonNull
    public final TextView tvAutoInput;

    public FragmentConfigEditDeviceName2Binding(@NonNull LinearLayout rootView, @NonNull Button btSave, @NonNull EditText edDeviceName, @NonNull ImageView ivDel, @NonNull TextView tvAutoInput) {
        this.rootView = rootView;
        this.btSave = btSave;
        this.edDeviceName = edDeviceName;
        this.ivDel = ivDel;
        this.tvAutoInput = tvAutoInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentConfigEditDeviceName2Binding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attach.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static FragmentConfigEditDeviceName2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false so the returned view is the layout root, not parent; that
        // root is what bind casts and searches.
        View root = inflater.inflate(R.layout.fragment_config_edit_device_name2, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConfigEditDeviceName2Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            // The order here is bt_save, ed_device_name, iv_del, tv_auto_input, which decides
            // which id the exception names when more than one is missing.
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
            id = R.id.iv_del;
            ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
            if (ivDel == null) {
                break missingId;
            }
            id = R.id.tv_auto_input;
            TextView tvAutoInput = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoInput == null) {
                break missingId;
            }
            return new FragmentConfigEditDeviceName2Binding((LinearLayout) rootView, btSave, edDeviceName, ivDel, tvAutoInput);
        }
        // Resolves the failing id to its resource name for the message; an id not in rootView's
        // resources makes this line throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
