package permission

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

/**
 * The settings page where the user grants the app's permissions: the phone maker's permission
 * editor where it has one (MIUI), else the app's details page.
 */
object PermissionPages {

    @JvmStatic
    fun settingsIntent(context: Context): Intent {
        if (Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)) {
            return Intent("miui.intent.action.APP_PERM_EDITOR")
                .putExtra("extra_pkgname", context.packageName)
        }
        return Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
    }
}
