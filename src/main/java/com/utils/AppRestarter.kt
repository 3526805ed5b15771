package com.utils

import android.app.Activity
import android.content.Intent
import android.provider.Settings

/**
 * Takes the user to this app's notification settings, to turn notifications back on.
 */
object AppRestarter {
    @JvmStatic fun restart(activity: Activity) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        activity.startActivity(intent)
    }
}
