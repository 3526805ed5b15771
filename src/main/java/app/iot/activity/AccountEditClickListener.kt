/*
 * Routes taps on the account-edit screen to an action chosen by the mode number fixed at
 * construction, so one listener class serves many rows. Depending on the mode, a tap opens another
 * screen, shows an informational or confirming dialog, starts the WeChat authorisation request,
 * logs out, or opens an image picker for the avatar. Results come back through other classes:
 * dialog listeners, AvatarPickResultListener, the activity's pickMediaLauncher and the WeChat SDK
 * callback. Modes 0 and 8 share the "projectMode" preference: 0 is blocked while it is set, and 8
 * clears it.
 */
package app.iot.activity

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.PermissionChecker
import app.listener2.DialogActionListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.utils.ConfirmDialogListener
import com.utils.GlideImageEngine
import com.utils.LanguageUtils
import com.utils.SpUtils
import zhy.iot.R
import zhy.iot.base.BaseApplication
import app.iot.login.BindPhoneOrEmail2Activity
import app.iot.login.LoginActivity

/**
 * The mode is chosen per row when the listener is attached; the view passed to onClick is never
 * read, so the behaviour depends only on the mode.
 */
class AccountEditClickListener(@JvmField val activity: AccountEditActivity, @JvmField val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Modes 0 to 9 are matched explicitly; every other value, including negatives, falls
        // through to the nickname editor at the end.
        when (mode) {
            0 -> {

                // While the "projectMode" flag is true the account-safety screen stays closed and
                // only a toast is shown; logging out through mode 8 resets the flag to false.
                if (SpUtils.getBoolean2(null, "projectMode")) {
                    activity.showToastRes(R.string.can_not_change_in_project)
                    return
                }

                Intent(
                    activity,
                    AccountSafeActivity::class.java
                ).apply {
                    activity.startActivity(
                        this
                    )
                }
            }

            // Modes 1, 2 and 3 only inform: each dialog has a single positive button using the
            // same DialogActionListener(11) and no negative button, so nothing changes on confirm.
            1 -> {
                MaterialAlertDialogBuilder(activity)
                    .setCancelable(true)
                    .setTitle(activity.getString(R.string.tip))
                    .setMessage(activity.getString(R.string.login_follow_ip_tip))
                    .setPositiveButton(
                        activity.getString(R.string.is_yes),
                        DialogActionListener(11)
                    )
                    .create()
                    .show()
            }

            2 -> {
                MaterialAlertDialogBuilder(activity)
                    .setCancelable(true)
                    .setTitle(activity.getString(R.string.tip))
                    .setMessage(activity.getString(R.string.login_single_login_tip))
                    .setPositiveButton(
                        activity.getString(R.string.is_yes),
                        DialogActionListener(11)
                    )
                    .create()
                    .show()
            }

            3 -> {
                MaterialAlertDialogBuilder(activity)
                    .setCancelable(true)
                    .setTitle(R.string.tip)
                    .setMessage(R.string.optimize_sort_tip)
                    .setPositiveButton(activity.getString(R.string.is_yes), DialogActionListener(11))
                    .create()
                    .show()
            }

            // Modes 4 and 5 open the same bind screen and differ only in the string passed as
            // BIND_TYPE, "1" here and "2" below.
            4 -> {
                Intent(
                    activity,
                    BindPhoneOrEmail2Activity::class.java
                ).apply {
                    putExtra("BIND_TYPE", "1")
                    activity.startActivity(
                        this
                    )
                }
            }

            5 -> {
                Intent(
                    activity,
                    BindPhoneOrEmail2Activity::class.java
                ).apply {
                    putExtra("BIND_TYPE", "2")
                    activity.startActivity(
                        this
                    )
                }
            }

            6 -> {
                val userInfo = activity.userInfo
                // When userInfo is null the safe call gives null, which is not equal to 0, so a
                // missing profile leads to the unbind dialog rather than the bind request.
                if (userInfo?.bind_wechat == 0) {
                    val api = WXAPIFactory.createWXAPI(
                        activity,
                        "YOUR_WECHAT_APP_ID",
                        true
                    )
                    // The app must be registered with the WeChat API before sendReq, or the
                    // authorisation request is not accepted.
                    api.registerApp("YOUR_WECHAT_APP_ID")
                    val req = SendAuth.Req()
                    req.scope = "snsapi_userinfo"
                    req.state = "wechat_sdk_ezhome"
                    api.sendReq(req)
                    return
                }
                // Only reached when the account is already bound; the dialog cannot be dismissed
                // by tapping outside, and only the positive button hands control to
                // ConfirmDialogListener(activity, 6).
                MaterialAlertDialogBuilder(activity)
                    .setCancelable(false)
                    .setTitle(activity.getString(R.string.tip))
                    .setMessage(activity.getString(R.string.if_unbind_wx))
                    .setPositiveButton(
                        activity.getString(R.string.is_yes),
                        ConfirmDialogListener(activity, 6)
                    )
                    .setNegativeButton(
                        activity.getString(R.string.is_cancel),
                        DialogActionListener(11)
                    )
                    .create()
                    .show()
            }

            7 -> {
                LanguageUtils.showLanguageDialog(activity)
            }

            8 -> {

                // The project-mode flag and its token are cleared before the session ends, so the
                // next login does not start in project mode and mode 0 is no longer blocked.
                SpUtils.putValue(null, "projectMode", false)
                SpUtils.putValue(null, "projectModeToken", "")

                // The session is logged out before the re-login screen is launched, so that screen
                // starts without the old session.
                BaseApplication.session.logout()
                LoginActivity.Launcher.startReLogin(activity)


            }

            9 -> {
                // On API 33 and above the system photo picker is used and no storage permission is
                // checked; if pickMediaLauncher is still null, the safe call does nothing and the
                // tap is ignored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    activity.pickMediaLauncher?.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    )
                } else {
                    val readExternalStorage =
                        PermissionChecker.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                    // Without the permission, only the permission screen opens and the gallery
                    // does not follow; the user has to tap again once access is granted.
                    if (readExternalStorage != PackageManager.PERMISSION_GRANTED) {
                        PermissionActivity.launch(
                            activity,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    } else {
                        // Configures a single-image gallery with exactly one selection, no camera
                        // tile, no GIFs, and cropping and compression done by the given engines;
                        // the picked image is delivered to AvatarPickResultListener.
                        PictureSelector.create(activity)
                            .openGallery(SelectMimeType.ofImage())
                            .setImageEngine(GlideImageEngine.getInstance())
                            .setCompressEngine(DeviceCareAdapterCallbacks(24))
                            .setCropEngine(AccountEditCallbacks(activity, 2))
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .isOriginalControl(false)
                            .isDirectReturnSingle(true)
                            .isPreviewImage(true)
                            .setImageSpanCount(4)
                            .isDisplayCamera(false)
                            .isPageStrategy(true)
                            .setSelectionMode(SelectModeConfig.SINGLE)
                            .setMaxSelectNum(1)
                            .setMinSelectNum(1)
                            .isEmptyResultReturn(true)
                            .isAutomaticTitleRecyclerTop(true)
                            .isDirectReturnSingle(true)
                            .isSelectZoomAnim(true)
                            .isGif(false)
                            .isOpenClickSound(false)
                            .forResult(AvatarPickResultListener(activity))
                    }
                }
            }

            else -> {
                // The nickname may be null when userInfo is missing, in which case the extra is
                // put as null.
                val nickname = activity.userInfo?.nickname
                Intent(
                    activity,
                    EditNickNameActivity::class.java
                ).apply {
                    putExtra("NickName", nickname)
                    activity.startActivity(this)
                }
            }
        }
    }
}
