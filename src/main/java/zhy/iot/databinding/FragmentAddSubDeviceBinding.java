/*
 * Gives typed access to the three views of the fragment_add_sub_device layout, a Button, a
 * CircularProgressBar and a TextView under a LinearLayout root. inflate builds the view tree and
 * passes its root to bind, which checks each child in turn and either constructs the instance or
 * throws for the first missing id.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import zhy.iot.R;

/**
 * View binding for fragment_add_sub_device.xml: btConfigCancel, cpb, tvMateCodeTip.
 */
public final class FragmentAddSubDeviceBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btConfigCancel;

    @NonNull
    public final CircularProgressBar cpb;

    @NonNull
    public final TextView tvMateCodeTip;

    public FragmentAddSubDeviceBinding(@NonNull LinearLayout rootView, @NonNull Button btConfigCancel, @NonNull CircularProgressBar cpb, @NonNull TextView tvMateCodeTip) {
        this.rootView = rootView;
        this.btConfigCancel = btConfigCancel;
        this.cpb = cpb;
        this.tvMateCodeTip = tvMateCodeTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentAddSubDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate: the returned root has no parent and no parent layout params until the
        // caller adds it.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static FragmentAddSubDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false here so root remains the layout's top view for bind; parent only
        // supplies layout params, and must be non-null when attachToParent is true because addView
        // is then called on it.
        View root = inflater.inflate(R.layout.fragment_add_sub_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddSubDeviceBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            // Checked in the order bt_config_cancel, cpb, tv_mate_code_tip; the first null breaks
            // out with id still holding that view's id.
            id = R.id.bt_config_cancel;
            Button btConfigCancel = ViewBindings.findChildViewById(rootView, id);
            if (btConfigCancel == null) {
                break missingId;
            }
            id = R.id.cpb;
            CircularProgressBar cpb = ViewBindings.findChildViewById(rootView, id);
            if (cpb == null) {
                break missingId;
            }
            id = R.id.tv_mate_code_tip;
            TextView tvMateCodeTip = ViewBindings.findChildViewById(rootView, id);
            if (tvMateCodeTip == null) {
                break missingId;
            }
            // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException
            // is thrown instead of the missing-view error.
            return new FragmentAddSubDeviceBinding((LinearLayout) rootView, btConfigCancel, cpb, tvMateCodeTip);
        }
        // getResourceName turns the int id into a readable package:type/name string for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
