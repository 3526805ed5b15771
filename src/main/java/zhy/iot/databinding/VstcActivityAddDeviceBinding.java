/*
 * View binding for the add-device activity layout, built only through the one-argument inflate,
 * which looks up seven children in order and throws a NullPointerException naming the first
 * missing id. Four of them are stored with the root in the constructor, which also fills a second
 * set of fields that refer to the same view objects. getRoot returns the RelativeLayout root typed
 * as View.
 */
package zhy.iot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import zhy.iot.R;

public final class VstcActivityAddDeviceBinding implements ViewBinding {
    @NonNull
    public final MaterialButton addDevice;

    @NonNull
    public final AppCompatEditText edDeviceName;

    @NonNull
    public final AppCompatEditText edDevicePwd;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView stringDeviceid;
    public final MaterialButton addDeviceButton;
    public final TextView deviceIdText;
    public final AppCompatEditText deviceNameInput;
    public final AppCompatEditText devicePwdInput;
    /**
     * Refers to the same object as edDevicePwd and devicePwdInput.
     */
    public final AppCompatEditText deviceViewString;

    public VstcActivityAddDeviceBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton addDevice, @NonNull AppCompatEditText edDeviceName, @NonNull AppCompatEditText edDevicePwd, @NonNull TextView stringDeviceid) {
        this.rootView = rootView;
        this.addDevice = addDevice;
        this.edDeviceName = edDeviceName;
        this.edDevicePwd = edDevicePwd;
        // Each alias holds the same reference as its counterpart, so both names reach one view and
        // nothing is copied.
        this.stringDeviceid = stringDeviceid;        this.addDeviceButton = addDevice;
        this.deviceIdText = stringDeviceid;
        this.deviceNameInput = edDeviceName;
        this.devicePwdInput = edDevicePwd;
        this.deviceViewString = edDevicePwd;

    }

    @NonNull
    public static VstcActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // i holds the id being looked up, so the error names the missing view
        int i = R.id.add_device;
        // Inflated without a parent, so the root has no parent layout params and cannot be
        // attached here.
        View inflate = inflater.inflate(R.layout.vstc_activity_add_device, null, false);
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, i);
        if (materialButton != null) {
            i = R.id.cv_net_bg;
            // Both card views must be present for binding to succeed.
            MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(inflate, i);
            if (materialCardView != null) {
                i = R.id.cv_pwd_bg;
                MaterialCardView materialCardView2 = (MaterialCardView) ViewBindings.findChildViewById(inflate, i);
                if (materialCardView2 != null) {
                    i = R.id.ed_device_name;
                    AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(inflate, i);
                    if (appCompatEditText != null) {
                        i = R.id.ed_device_pwd;
                        AppCompatEditText appCompatEditText2 = (AppCompatEditText) ViewBindings.findChildViewById(inflate, i);
                        if (appCompatEditText2 != null) {
                            i = R.id.string_deviceid;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                            if (textView != null) {
                                i = R.id.title;
                                // The title child is passed to CommonTitleBinding.bind, so binding
                                // succeeds only if that call returns normally.
                                View findChildViewById = ViewBindings.findChildViewById(inflate, i);
                                if (findChildViewById != null) {
                                    CommonTitleBinding.bind(findChildViewById);
                                    // The root must be a RelativeLayout, or the cast throws
                                    // ClassCastException.
                                    return new VstcActivityAddDeviceBinding((RelativeLayout) inflate, materialButton, appCompatEditText, appCompatEditText2, textView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any nested check fails, each one leaving i at the id it tried last.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
