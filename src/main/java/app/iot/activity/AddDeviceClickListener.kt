/*
 * Routes taps on the add-device screen according to the action code given at construction. Code 0
 * counts repeated taps in the activity's scanState and acts on the sixth. Code 1 checks Wi-Fi,
 * then the GPS provider, then, on Android 12 and later, the three Bluetooth runtime permissions,
 * before opening AddNearDeviceActivity. Each failed check shows a dialog or a permission request
 * and stops there. Any other code opens AddDeviceSearchActivity.
 */
package app.iot.activity

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.view.View
import androidx.core.content.PermissionChecker
import androidx.core.text.HtmlCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.utils.WifiUtils
import app.listener2.DialogActionListener
import zhy.iot.R
import zhy.iot.base.BaseApplication

/**
 * One instance is made per action code. The counter it changes in case 0 lives on the activity, so
 * all listeners with code 0 share one count.
 */
class AddDeviceClickListener(private val activity: AddDeviceActivity, private val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Taps one to five only raise the counter. The sixth makes it 6, which is greater
                // than 5, so the toast shows, BaseApplication.session_count goes up by one and the
                // counter goes back to 0 for the next run.
                activity.scanState++
                if (activity.scanState > 5) {
                    activity.showToast(activity.getString(R.string.change))
                    BaseApplication.session_count++
                    activity.scanState = 0
                }
            }
            1 -> {
                // Wi-Fi is checked first. Without it, the dialog's positive button is handled by
                // AddDevicePermissionDialogListener with code 1, and the return skips the location
                // and Bluetooth checks.
                if (!WifiUtils.isWifiConnected(activity)) {

                    MaterialAlertDialogBuilder(activity)
                        .setCancelable(true)
                        .setTitle(activity.getString(R.string.tip))
                        .setMessage(activity.getString(R.string.config_smart_p_con_wifi))
                        .setPositiveButton(activity.getString(R.string.is_yes), AddDevicePermissionDialogListener(activity,1))
                        .create()
                        .show()
                    return
                }
                val locationManager =
                    activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager

                // This checks only whether the GPS provider is switched on, not whether a location
                // permission is granted. When it is off, the dialog's button is handled with code
                // 2 and the method returns.
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    MaterialAlertDialogBuilder(activity)
                        .setCancelable(true)
                        .setTitle(activity.getString(R.string.tip))
                        .setMessage(R.string.p_check_location_permission)
                        .setPositiveButton(
                            activity.getString(R.string.is_yes),
                            AddDevicePermissionDialogListener(activity,2)
                        )
                        .create()
                        .show()
                    return
                }

                // BLUETOOTH_SCAN, BLUETOOTH_ADVERTISE and BLUETOOTH_CONNECT are runtime
                // permissions only from Android 12 (S). On older releases the else branch opens
                // the next screen without checking them.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (PermissionChecker.checkSelfPermission(
                            activity,
                            "android.permission.BLUETOOTH_SCAN"
                        ) == PermissionChecker.PERMISSION_GRANTED &&
                        PermissionChecker.checkSelfPermission(
                            activity,
                            "android.permission.BLUETOOTH_ADVERTISE"
                        ) == PermissionChecker.PERMISSION_GRANTED &&
                        PermissionChecker.checkSelfPermission(
                            activity,
                            "android.permission.BLUETOOTH_CONNECT"
                        ) == PermissionChecker.PERMISSION_GRANTED
                    ) {
                        activity.startActivity(
                            Intent(
                                activity,
                                AddNearDeviceActivity::class.java
                            )
                        )
                    } else if (activity.shouldShowRequestPermissionRationale("android.permission.BLUETOOTH_SCAN")) {
                        // All three permissions are requested together under request code 101, so
                        // the activity's permission result has to be matched against that code.
                        activity.requestPermissions(arrayOf("android.permission.BLUETOOTH_SCAN",
                            "android.permission.BLUETOOTH_ADVERTISE",
                            "android.permission.BLUETOOTH_CONNECT"), 101)
                    } else {
                        // This path explains the need for Bluetooth with an HTML-formatted
                        // message. The dialog can't be cancelled, so it closes only through one of
                        // its two buttons, which take codes 3 and 13.
                        MaterialAlertDialogBuilder(activity)
                            .setCancelable(false)
                            .setTitle(R.string.get_permission)
                            .setMessage(
                                HtmlCompat.fromHtml(
                                    activity.getString(R.string.tell_permission_for_bluetooth),
                                    HtmlCompat.FROM_HTML_MODE_LEGACY
                                )
                            )
                            .setPositiveButton(
                                R.string.is_yes,
                                AddDevicePermissionDialogListener(activity,3)
                            )
                            .setNegativeButton(
                                R.string.is_cancel,
                                DialogActionListener(13)
                            )
                            .create().show()
                    }
                } else {
                    activity.startActivity(
                        Intent(
                            activity,
                            AddNearDeviceActivity::class.java
                        )
                    )
                }

            }
            else -> {
                // Every action code other than 0 and 1 falls here.
                activity.startActivity(
                    Intent(
                        activity,
                        AddDeviceSearchActivity::class.java
                    )
                )
            }
        }
    }
}
