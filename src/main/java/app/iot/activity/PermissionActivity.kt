/*
 * Runs a one-permission request flow and closes itself once the permission is granted or the user
 * leaves the flow. launch puts the permission name in the intent, and onCreate reads it back. For
 * fine location, onCreate first checks that GPS is on, then shows an explanation dialog or calls
 * requestPermission. requestPermission sends any denied state through requestWithRationale to the
 * system prompt. On a grant it only logs the AppOps modes and then finishes.
 * onRequestPermissionsResult finishes when everything is granted, otherwise it shows a retry
 * dialog while a rationale is still allowed and a settings dialog once it is not.
 */
package app.iot.activity

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.os.Process
import android.text.Html
import android.text.Spanned
import android.widget.FrameLayout
import androidx.core.app.ActivityCompat
import androidx.core.app.AppOpsManagerCompat
import androidx.core.content.PermissionChecker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.socks.library.KLog
import com.umeng.analytics.MobclickAgent
import com.utils.StringChecks
import ipcamera.util.DialogClickListener as PermissionRequestListener
import zhy.iot.R
import zhy.iot.base.BaseBindingActivity
import zhy.iot.databinding.ActivityPermissionBinding

/**
 * 权限申请的核心Activity
 */
class PermissionActivity : BaseBindingActivity<ActivityPermissionBinding>(ActivityPermissionBinding::inflate) {
    /**
     * launch writes EXTRA_PERMISSION and onCreate reads it back. REQUEST_CODE is the only request
     * code that onRequestPermissionsResult reacts to.
     */
    companion object {
        //权限字段
        const val EXTRA_PERMISSION = "PERMISSION"

        //权限申请的识别码
        const val REQUEST_CODE = 2019

        /**
         * Only writes a log line and never changes the flow. A mode outside the four named
         * constants goes to the else branch and is logged with its raw number.
         */
        private fun logPermissionMode(mode: Int, permission: String) {
            when (mode) {
                /** 对应用op的操作是允许的 */
                AppOpsManager.MODE_ALLOWED -> KLog.e("IotApp", "$permission MODE_ALLOWED")
                /** 对应用op的操作被忽略 */
                AppOpsManager.MODE_IGNORED -> KLog.e("IotApp", "$permission MODE_IGNORED")
                /** 对应用op的操作不被允许，会抛出SecurityException */
                AppOpsManager.MODE_ERRORED -> KLog.e("IotApp", "$permission MODE_ERRORED")
                // MODE_DEFAULT means the op has no explicit setting and follows the default check
                // for its permission.
                AppOpsManager.MODE_DEFAULT -> KLog.e("IotApp", "$permission MODE_DEFAULT")
                else -> KLog.e("IotApp", "$permission MODE_DEFAULT: $mode")
            }
        }

        /**
         * Only the permission name is passed. onCreate closes the page at once if the name fails
         * StringChecks.isValid.
         */
        fun launch(context: Context, permission: String) {
            val intent = Intent(context, PermissionActivity::class.java)
            intent.putExtra(EXTRA_PERMISSION, permission)
            context.startActivity(intent)
        }
    }

    /**
     * 检查权限状态：未授权时申请，已授权时用 AppOps 二次确认后关闭当前页
     */
    internal fun requestPermission(requestID: Int, permission: String) {
        KLog.e("IotApp", "开始请求权限")
        // PermissionChecker, unlike a plain permission check, also reports
        // PERMISSION_DENIED_APP_OP, where the runtime permission is granted but its app op blocks
        // it.
        val checkSelf = PermissionChecker.checkSelfPermission(this@PermissionActivity, permission)
        when (checkSelf) {
            /** 返回值：int,权限申请 [PermissionChecker.PERMISSION_DENIED_APP_OP] */
            PermissionChecker.PERMISSION_DENIED_APP_OP -> {
                // Both kinds of denial take the same path; the tag string only changes the log
                // text.
                requestWithRationale(requestID, "APP_OP Not Applied", permission)
            }
            /** 返回值：int,权限申请 [PermissionChecker.PERMISSION_DENIED] */
            PermissionChecker.PERMISSION_DENIED -> {
                requestWithRationale(requestID, "Not Applied", permission)
            }
            /** 返回值：int,权限申请  [PermissionChecker.PERMISSION_GRANTED]*/
            PermissionChecker.PERMISSION_GRANTED -> {
                KLog.e("IotApp", "$permission 已申请")
                //这里需要获取更精细的权限判断了，使用 AppOpsManager
                when (permission) {
                    // The AppOps mode is checked only for these three permissions and is only
                    // logged; other permissions skip straight to the second check.
                    Manifest.permission.ACCESS_FINE_LOCATION -> {
                        val appOps = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                        // checkOp reads the mode for this app's uid and package without recording
                        // an access.
                        val ops = appOps.checkOp(
                            AppOpsManager.OPSTR_FINE_LOCATION, Process.myUid(), packageName
                        )
                        logPermissionMode(ops, permission)
                    }
                    Manifest.permission.ACCESS_COARSE_LOCATION -> {
                        val appOps = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                        val ops = appOps.checkOp(
                            AppOpsManager.OPSTR_COARSE_LOCATION, Process.myUid(), packageName
                        )
                        logPermissionMode(ops, permission)
                    }
                    Manifest.permission.READ_CONTACTS -> {
                        val appOps = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                        val ops = appOps.checkOp(
                            AppOpsManager.OPSTR_READ_CONTACTS, Process.myUid(), packageName
                        )
                        logPermissionMode(ops, permission)
                    }
                }

                KLog.e("IotApp", "二次确认")
                //前期，先获取操作名称
                val operateName = AppOpsManagerCompat.permissionToOp(permission)
                if (operateName == null) {
                    KLog.e("IotApp", "$permission permissionToOp 为 null 仍需要授权？需要 SDK >= 23")
                } else {
                    KLog.e("IotApp", "$permission permissionToOp 为 $operateName")
                    // noteOp, unlike checkOp, also records the access. The returned mode is only
                    // logged and does not stop the page from closing.
                    val noteOperation = AppOpsManagerCompat.noteOp(
                        this@PermissionActivity,
                        operateName,
                        Process.myUid(),
                        baseContext.packageName
                    )
                    when (noteOperation) {
                        //允许行为
                        AppOpsManagerCompat.MODE_ALLOWED -> {
                            KLog.e("IotApp", "$permission AppOpsManagerCompat.MODE_ALLOWED")
                            KLog.e("IotApp", "-----------------------")
                        }
                        AppOpsManagerCompat.MODE_DEFAULT -> {
                            KLog.e("IotApp", "$permission AppOpsManagerCompat.MODE_DEFAULT")
                            KLog.e("IotApp", "xxxxxxxxxxxxxxxxxxxxxxx")
                        }
                        AppOpsManagerCompat.MODE_IGNORED -> {
                            KLog.e("IotApp", "iiiiiiiiiiiiiiiiiiiiiii")
                            KLog.e("IotApp", "$permission AppOpsManagerCompat.MODE_IGNORED")
                        }
                        else -> {
                            KLog.e("IotApp", "$permission AppOpsManagerCompat.MODE $noteOperation")
                        }
                    }
                }
                // Every granted permission ends here, whatever the AppOps results were; the zero
                // transition closes the page with no animation.
                finish()
                @Suppress("DEPRECATION") overridePendingTransition(0, 0)
            }
            else -> {
                //任何其它值都说明申请权限情况是异常的
                KLog.e("IotApp", PermissionChecker.checkSelfPermission(this@PermissionActivity, permission))
                // Any result other than the three known values is logged and handled like a
                // denial.
                requestWithRationale(requestID, "error", permission)
                ActivityCompat.requestPermissions(this@PermissionActivity, arrayOf(permission), requestID)
            }
        }

    }

    //需要时先弹窗说明，否则直接申请权限
    private fun requestWithRationale(requestID: Int, tag: String, permission: String) {
        // tag only labels the log lines, so callers can tell the denial kinds apart in the log.
        KLog.e("IotApp", "$tag:$permission")
        KLog.e("IotApp", "判断是否需要弹窗")
        // The rationale is true after an earlier denial without "don't ask again". The dialog
        // cannot be cancelled, so the user must pick one of its two buttons. The positive button
        // gets the permission and the requestID for the next request.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this@PermissionActivity, permission)) {
            KLog.e("IotApp", "$tag:自定义弹窗")
            MaterialAlertDialogBuilder(this@PermissionActivity)
                .setCancelable(false)
                .setTitle(getString(R.string.get_permission))
                .setMessage(getPermissionMessage(permission))
                .setPositiveButton(
                    getString(R.string.redelegation_permission),
                    PermissionRequestListener(this, permission, requestID, 10)
                )
                .setNegativeButton(getString(R.string.reject_permission), PermissionDialogClickListener(this, 0))
                .create()
                .show()
        } else {
            KLog.e("IotApp", "$tag:开始请求")
            // With no rationale due, the system prompt opens at once, and its answer arrives in
            // onRequestPermissionsResult under requestID.
            ActivityCompat.requestPermissions(this@PermissionActivity, arrayOf(permission), requestID)
        }
    }

    /**
     * Maps a permission to the explanation shown before a request. Read and write storage share
     * one text, and so do fine and coarse location. An unknown permission, or a name that fails
     * StringChecks.isValid, gets the generic get_app_permission text.
     */
    fun getPermissionMessage(permission: String?): Spanned? {
        // tip has no initial value; each when branch assigns it exactly once, which Kotlin checks
        // before fromHtml(tip) can read it.
        val tip: String?
        return if (StringChecks.isValid(permission)) {
            when (permission) {
                Manifest.permission.READ_EXTERNAL_STORAGE -> {
                    tip = getString(R.string.tell_permission_for_sd_card)
                }
                Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                    tip = getString(R.string.tell_permission_for_sd_card)
                }
                Manifest.permission.RECORD_AUDIO -> {
                    tip = getString(R.string.tell_permission_for_audio)
                }
                Manifest.permission.CAMERA -> {
                    tip = getString(R.string.tell_permission_for_camera)
                }
                Manifest.permission.ACCESS_FINE_LOCATION -> {
                    tip = getString(R.string.tell_permission_for_location)
                }
                Manifest.permission.ACCESS_COARSE_LOCATION -> {
                    tip = getString(R.string.tell_permission_for_location)
                }
                Manifest.permission.READ_CONTACTS -> {
                    tip = getString(R.string.tell_permission_for_contacts)
                }
                Manifest.permission.READ_PHONE_STATE -> {
                    tip = getString(R.string.tell_permission_for_read_phone)
                }
                Manifest.permission.READ_MEDIA_IMAGES -> {
                    tip = getString(R.string.tell_permission_for_read_images)
                }
                Manifest.permission.POST_NOTIFICATIONS -> {
                    tip = getString(R.string.tell_permission_for_notifications)
                }
                else -> {
                    tip = getString(R.string.get_app_permission)
                }
            }
            fromHtml(tip)
        } else {
            fromHtml(getString(R.string.get_app_permission))
        }
    }

    /**
     * Every dialog text goes through here, so markup in the string resources is shown as styled
     * spans rather than as raw tags.
     */
    private fun fromHtml(source: String): Spanned = Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the value is already in place while the base class sets up
        // the page.
        lockPortrait = false
        super.onCreate(savedInstanceState)
        //点击Activity黑色背景关闭当前页
        findViewById<FrameLayout>(R.id.background).setOnClickListener { finish() }
        // Reads the permission name that launch put in the intent.
        val permission = intent.getStringExtra(EXTRA_PERMISSION).toString()
        if (StringChecks.isValid(permission)) {
            //定位权限申请
            if (permission == Manifest.permission.ACCESS_FINE_LOCATION) {
                // The GPS check applies only to fine location. If GPS is off, a dialog is shown
                // and onCreate returns without asking for any permission.
                val locService = getSystemService(Context.LOCATION_SERVICE) as LocationManager
                //GPS 未开启时先提示用户
                if (!locService.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    MaterialAlertDialogBuilder(this)
                        .setCancelable(true)
                        .setTitle(getString(R.string.tip))
                        .setMessage(R.string.p_check_location_permission)
                        .setPositiveButton(
                            getString(R.string.is_yes), PermissionDialogClickListener(this, 4)
                        )
                        .create()
                        .show()
                    return
                }
            }
            try {
                // When no rationale is due, for example on a first request, the explanation dialog
                // comes first and its positive button gets the permission. Otherwise
                // requestPermission runs at once, and on a denial requestWithRationale shows its
                // own explanation dialog.
                if (!shouldShowRequestPermissionRationale(permission)) {
                    MaterialAlertDialogBuilder(this)
                        .setCancelable(false)
                        .setTitle(R.string.get_permission)
                        .setMessage(getPermissionMessage(permission))
                        .setPositiveButton(
                            R.string.is_yes,
                            ClickActionListener(10, this, permission)
                        )
                        .setNegativeButton(R.string.is_cancel, PermissionDialogClickListener(this, 5))
                        .create()
                        .show()
                } else {
                    requestPermission(REQUEST_CODE, permission)
                }
            } catch (e: Exception) {
                // Any exception from the dialogs or the request is reported through MobclickAgent,
                // and the page then closes with no animation.
                MobclickAgent.reportError(
                    this, "$permission permission error"
                )
                finish()
                @Suppress("DEPRECATION") overridePendingTransition(0, 0)
            }
        } else {
            // An invalid permission name closes the page at once with no animation, before any
            // dialog is shown.
            finish()
            @Suppress("DEPRECATION") overridePendingTransition(0, 0)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty array means the request was interrupted. Nothing happens and the page stays
        // open.
        if (permissions.isNotEmpty()) {
            KLog.e("IotApp", "请求结果回调:${permissions[0]}")
            //判断授权是否 正确
            if (requestCode == REQUEST_CODE) {
                // An empty grantResults array skips the grant check and falls through to the retry
                // and settings dialogs, because all() would be true on an empty array.
                if (grantResults.isNotEmpty()) {
                    //判断授权是否 正确
                    val allGranted = grantResults.all {
                        // For example, results of [GRANTED, DENIED] give false, and the flow goes
                        // on to the dialogs below.
                        it == PackageManager.PERMISSION_GRANTED
                    }
                    if (allGranted) {
                        KLog.e("IotApp", "${permissions.contentToString()} 申请成功")
                        finish()
                        @Suppress("DEPRECATION") overridePendingTransition(0, 0)
                        return
                    }
                }

                //如果拒绝了，但未勾选不在询问，这里是重新授权。
                for (permissionItem in permissions) {
                    // The first permission that still allows a rationale opens the retry dialog,
                    // and the return stops the loop so only one dialog appears. The text comes
                    // from permissions[0], while the listener gets the whole array and
                    // requestCode.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissionItem)) {
                        //弹窗
                        KLog.e("IotApp", "弹窗-重新授权")
                        MaterialAlertDialogBuilder(this)
                            .setCancelable(false)
                            .setTitle(getString(R.string.get_permission))
                            .setMessage(getPermissionMessage(permissions[0]))
                            .setPositiveButton(
                                getString(R.string.redelegation_permission), PermissionRequestListener(this, permissions, requestCode, 9
                                )
                            )
                            .setNegativeButton(
                                getString(R.string.reject_permission), PermissionDialogClickListener(this, 1)
                            )
                            .create()
                            .show()
                        return
                    }

                }
                // Reached when no permission in the array allows a rationale, which happens after
                // "don't ask again". The dialog then points to system settings.
                KLog.e("IotApp", "弹窗-系统设置")
                //勾选不在询问，需要引导到系统的设置界面让用户自己打开权限。
                MaterialAlertDialogBuilder(this)
                    .setCancelable(false)
                    .setTitle(getString(R.string.get_permission))
                    .setMessage(
                        if (StringChecks.isValid(permissions[0])) {
                            // Same grouping as getPermissionMessage, but uses the tip_ texts for
                            // after a denial instead of the tell_ texts used before a request.
                            // Unknown permissions fall back to tip_permission_for_user.
                            when (permissions[0]) {
                                Manifest.permission.READ_EXTERNAL_STORAGE -> {
                                    fromHtml(getString(R.string.tip_permission_for_sd_card))
                                }
                                Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                                    fromHtml(getString(R.string.tip_permission_for_sd_card))
                                }
                                Manifest.permission.RECORD_AUDIO -> {
                                    fromHtml(getString(R.string.tip_permission_for_audio))
                                }
                                Manifest.permission.CAMERA -> {
                                    fromHtml(getString(R.string.tip_permission_for_camera))
                                }
                                Manifest.permission.ACCESS_FINE_LOCATION -> {
                                    fromHtml(getString(R.string.tip_permission_for_location))
                                }
                                Manifest.permission.ACCESS_COARSE_LOCATION -> {
                                    fromHtml(getString(R.string.tip_permission_for_location))
                                }
                                Manifest.permission.READ_CONTACTS -> {
                                    fromHtml(getString(R.string.tip_permission_for_contacts))
                                }
                                Manifest.permission.READ_PHONE_STATE -> {
                                    fromHtml(getString(R.string.tip_permission_for_read_phone))
                                }
                                Manifest.permission.READ_MEDIA_IMAGES -> {
                                    fromHtml(getString(R.string.tip_permission_for_read_images))
                                }
                                Manifest.permission.POST_NOTIFICATIONS -> {
                                    fromHtml(getString(R.string.tip_permission_for_notifications))
                                }
                                else -> {
                                    fromHtml(getString(R.string.tip_permission_for_user))
                                }
                            }

                        } else {
                            fromHtml(getString(R.string.tip_permission_for_user))
                        }
                    )
                    .setPositiveButton(getString(R.string.to_set_permission), PermissionDialogClickListener(this, 2))
                    .setNegativeButton(getString(R.string.know_permission), PermissionDialogClickListener(this, 3))
                    .create()
                    .show()
            }
        }
    }
}
