/*
 * Handles two picker dialogs on the settings screen, chosen by code: code 0 sets the J label and
 * sends a humanDetection command, and any other code sets the L label and sends a sensitive
 * command. Both commands go to the activity's device through NativeCaller.TransferMessage with 1
 * as the last argument.
 */
package ipcamera.activity;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;

import app.camera.device.NativeCameraHelper;
import androidx.compose.ui.graphics.vector.CommandJoiner;
import vstc2.nativecaller.NativeCaller;

public final class VstcSettingOptionListener implements OnOptionsSelectListener {

    @SuppressWarnings("rawtypes")
    public final ArrayList items;
    public final VstcSettingActivity activity;
    public final int code;

    public VstcSettingOptionListener(VstcSettingActivity activity, @SuppressWarnings("rawtypes") ArrayList items, int code) {
        this.code = code;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void onOptionsSelect(int options1, int option2, int options3, View view) {
        switch (code) {
            case 0:
                VstcSettingActivity.Companion companion = VstcSettingActivity.Companion;
                // The list element at options1 must be a CharSequence, or the cast throws.
                activity.getBinding().J.setText((CharSequence) items.get(options1));
                // The picker index is sent one higher; e.g. options1 of 2 becomes
                // humanDetection=3.
                NativeCaller.TransferMessage(activity.deviceUid,
                        CommandJoiner.join("trans_cmd_string.cgi?cmd=2106&command=4&loginuse=admin&loginpas=",
                                activity.password, "&humanDetection=", String.valueOf(options1 + 1)), 1);
                String password = activity.password;
                // Only this branch follows up with setFactoryParams, and only if a password is
                // stored.
                if (password != null) {
                    NativeCameraHelper.setFactoryParams(activity.deviceUid, password);
                }
                break;
            default:
                VstcSettingActivity.Companion companion2 = VstcSettingActivity.Companion;
                activity.getBinding().L.setText((CharSequence) items.get(options1));
                // Here the sensitive value, also options1 + 1, comes before the login fields.
                NativeCaller.TransferMessage(activity.deviceUid,
                        CommandJoiner.join("trans_cmd_string.cgi?cmd=2126&command=0&sensitive=",
                                String.valueOf(options1 + 1), "&loginuse=admin&loginpas=", activity.password), 1);
                break;
        }
    }

}
