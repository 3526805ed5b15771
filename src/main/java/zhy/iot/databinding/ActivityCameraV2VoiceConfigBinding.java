/*
 * Wraps the activity_camera_v2_voice_config layout: inflate creates the view tree and bind gathers
 * its button, content layout and two text inputs into final fields. bind checks four ids in turn
 * and throws a NullPointerException naming the first one that is absent. There are five view
 * fields but only four lookups, because one field is given a view that was already found.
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
 * View binding for activity_camera_v2_voice_config.xml: btnSend, d, layoutContent, passwordInput,
 * ssidInput.
 */
public final class ActivityCameraV2VoiceConfigBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnSend;

    /**
     * Declared as TextView, so it can hold the EditText that bind passes in, because EditText
     * extends TextView.
     */
    @NonNull
    public final TextView d;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final EditText ssidInput;

    /**
     * Takes no copies; when built by bind, d and passwordInput are one object, so text set through
     * either name shows in both.
     */
    public ActivityCameraV2VoiceConfigBinding(@NonNull LinearLayout rootView, @NonNull Button btnSend, @NonNull TextView d, @NonNull LinearLayout layoutContent, @NonNull EditText passwordInput, @NonNull EditText ssidInput) {
        this.rootView = rootView;
        this.btnSend = btnSend;
        this.d = d;
        this.layoutContent = layoutContent;
        this.passwordInput = passwordInput;
        this.ssidInput = ssidInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityCameraV2VoiceConfigBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a parent and is not attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout into parent's layout params; attachToParent adds the root to parent.
     */
    @NonNull
    public static ActivityCameraV2VoiceConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns this layout's root rather than parent;
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_camera_v2_voice_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCameraV2VoiceConfigBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // The ids are checked in the order btn_send, layout_content, password_input, ssid_input.
        // If both inputs are absent, the message names password_input because it is checked first.
        missingId: {
            id = R.id.btn_send;
            Button btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }
            id = R.id.layout_content;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }
            id = R.id.password_input;
            EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }
            id = R.id.ssid_input;
            EditText ssidInput = ViewBindings.findChildViewById(rootView, id);
            if (ssidInput == null) {
                break missingId;
            }
            // d is the password field too (the password saved for a network fills it).
            return new ActivityCameraV2VoiceConfigBinding((LinearLayout) rootView, btnSend, passwordInput, layoutContent, passwordInput, ssidInput);
        }
        // For example, a tree without ssid_input produces "Missing required view with ID: "
        // followed by the full resource name ending in id/ssid_input.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
