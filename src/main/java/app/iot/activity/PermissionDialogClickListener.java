/*
 * Handles dialog buttons on the permission screen. Modes 0, 1 and 3 close the activity with no
 * exit animation, and any mode above 4 closes it with the default animation. Mode 2 tries the
 * permission settings page from PermissionPages. If that fails, it shows a toast and tries the app
 * details settings page, and then it closes. Mode 4 opens location source settings and leaves the
 * activity open.
 */
package app.iot.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import permission.PermissionPages;
import zhy.iot.R;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final PermissionActivity activity;

    public PermissionDialogClickListener(PermissionActivity permissionActivity, int i) {
        this.mode = i;
        this.activity = permissionActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                PermissionActivity.Companion companion = PermissionActivity.Companion;
                PermissionActivity permissionActivity0 = this.activity;
                permissionActivity0.finish();
                // Passing 0 for both animation resources turns off the transition, so the screen
                // disappears without animation.
                permissionActivity0.overridePendingTransition(0, 0);
                return;
            case 1:
                PermissionActivity.Companion companion2 = PermissionActivity.Companion;
                PermissionActivity permissionActivity = this.activity;
                permissionActivity.finish();
                permissionActivity.overridePendingTransition(0, 0);
                return;
            case 2:
                PermissionActivity.Companion companion3 = PermissionActivity.Companion;
                PermissionActivity permissionActivity2 = this.activity;
                try {
                    // Both building the intent and starting it are inside the try, so a failure in
                    // either leads to the fallback.
                    permissionActivity2.startActivity(PermissionPages.settingsIntent(permissionActivity2));
                } catch (Exception unused) {
                    // Fall back to the generic app details settings page
                    Toast.makeText(permissionActivity2, permissionActivity2.getString(R.string.p_open_permission), 1).show();
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // The "package" scheme with this app's own package name makes the details page
                    // open for this app.
                    intent.setData(Uri.fromParts("package", permissionActivity2.getPackageName(), null));
                    try {
                        permissionActivity2.startActivity(intent);
                    } catch (Exception e) {
                        // A second failure is only printed, and the activity still finishes below.
                        e.printStackTrace();
                    }
                }
                // This runs whether or not either settings page opened.
                permissionActivity2.finish();
                permissionActivity2.overridePendingTransition(0, 0);
                return;
            case 3:
                PermissionActivity.Companion companion4 = PermissionActivity.Companion;
                PermissionActivity permissionActivity3 = this.activity;
                permissionActivity3.finish();
                permissionActivity3.overridePendingTransition(0, 0);
                return;
            case 4:
                PermissionActivity.Companion companion5 = PermissionActivity.Companion;
                PermissionActivity permissionActivity4 = this.activity;
                Intent intent2 = new Intent();
                // FLAG_ACTIVITY_NEW_TASK starts settings in its own task. This activity is not
                // finished, so it is still there when the user comes back.
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent2.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
                permissionActivity4.startActivity(intent2);
                return;
            default:
                PermissionActivity.Companion companion6 = PermissionActivity.Companion;
                // overridePendingTransition is not called here, so the default exit animation
                // plays.
                this.activity.finish();
                return;
        }
    }
}
