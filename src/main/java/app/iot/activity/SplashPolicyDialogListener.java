/*
 * Handles the two buttons of the splash privacy policy dialog, chosen by the mode fixed at
 * construction. Mode 0 records consent with UMConfigure, stores the agreement under
 * SplashActivity.POLICY_AGREED, and goes on to login. Any other mode declines by finishing the
 * splash activity.
 */
package app.iot.activity;

import android.content.DialogInterface;

import com.umeng.commonsdk.UMConfigure;
import com.utils.SpUtils;

public final class SplashPolicyDialogListener implements DialogInterface.OnClickListener {

    public final int mode;

    public final SplashActivity activity;

    public SplashPolicyDialogListener(SplashActivity splashActivity, int i) {
        this.mode = i;
        this.activity = splashActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                int i2 = SplashActivity.DEFAULT_FLAG;
                // Consent is passed to UMConfigure and saved before navigating, so both are done
                // by the time the login screen starts.
                UMConfigure.submitPolicyGrantResult(this.activity, true);
                SpUtils.putValue(null, SplashActivity.POLICY_AGREED, true);
                this.activity.goToLogin();
                return;
            default:
                int i3 = SplashActivity.DEFAULT_FLAG;
                // Declining only finishes the activity. POLICY_AGREED is not written, so the
                // dialog logic can ask again on a later launch.
                this.activity.finish();
                return;
        }
    }
}
