/*
 * Turns taps on the person screen's menu rows into navigation. Each listener is built with a fixed
 * action code and, on click, maps that code to a screen to open or a command to run. All context
 * comes from the owning PersonFragment through its attachedContext and userInfo, so the fragment
 * must be attached when a click arrives. Most codes open an activity, a few branch on saved or
 * app-wide settings, and one ends the session.
 */
package iot.fragment

import android.content.Intent
import android.view.View

import app.iot.activity.AccountEditActivity
import app.iot.activity.AccountMagActivity
import app.iot.activity.DeviceHideActivity
import app.iot.activity.DeviceRepairActivity
import app.iot.activity.FamilyManagerActivity
import app.iot.activity.FeedbackActivity
import app.iot.activity.MacMagActivity
import app.iot.activity.MsgCenterActivity
import app.iot.activity.MyQRCodeActivity
import app.iot.activity.ProjectAccountMagActivity
import app.iot.activity.ProjectMagActivity
import app.iot.activity.ThirdCloudDetailActivity
import app.iot.activity.ThirdCloudListActivity
import app.iot.activity.VideoListActivity
import app.iot.activity.AboutUsActivity
import zhy.iot.base.BaseApplication
import app.iot.login.LoginActivity
import zhy.iot.web.WebActivity
import zhy.iot.share2WXMiniProgram
import com.utils.SpUtils

/**
 * The action code is fixed when the listener is built, so one instance serves one menu row; codes
 * without their own branch, including any outside 0 to 22, fall to the else branch.
 */
class PersonMenuClickListener(val fragment: PersonFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            // Launches through the context, while branches that call fragment.startActivity go
            // through Fragment.startActivity, which throws IllegalStateException if the fragment
            // is not attached to a host.
            0 -> fragment.attachedContext.startActivity(
                Intent(
                    fragment.attachedContext,
                    MyQRCodeActivity::class.java
                )
            )
            1 -> ThirdCloudDetailActivity.start(fragment.attachedContext, "")
            2 -> fragment.startActivity(Intent(fragment.attachedContext, MacMagActivity::class.java))
            3 -> ThirdCloudDetailActivity.start(fragment.attachedContext, "")
            4 -> ThirdCloudDetailActivity.start(fragment.attachedContext, "")
            5 -> ThirdCloudDetailActivity.start(fragment.attachedContext, "")
            6 -> ThirdCloudDetailActivity.start(fragment.attachedContext, "")
            7 -> fragment.attachedContext.startActivity(
                Intent(
                    fragment.attachedContext,
                    FamilyManagerActivity::class.java
                )
            )
            8 -> fragment.attachedContext.startActivity(
                Intent(
                    fragment.attachedContext,
                    MsgCenterActivity::class.java
                )
            )
            9 -> fragment.startActivity(Intent(fragment.attachedContext, FeedbackActivity::class.java))
            10 -> fragment.startActivity(
                Intent(fragment.attachedContext, DeviceRepairActivity::class.java))
            11 -> fragment.startActivity(Intent(fragment.attachedContext, AboutUsActivity::class.java))
            12 ->  WebActivity.startHelp(fragment.attachedContext,"https://vendor.example/Public/web/help_center/")
            13 -> fragment.startActivity(
                Intent(fragment.attachedContext, DeviceHideActivity::class.java)
            )
            // The projectMode flag is read from saved preferences on each click, so a change takes
            // effect without rebuilding the listener: true opens the project account screen,
            // otherwise the plain account screen.
            14 -> if (SpUtils.getBoolean(null, "projectMode")) {
                fragment.attachedContext.startActivity(
                    Intent(
                        fragment.attachedContext,
                        ProjectAccountMagActivity::class.java
                    )
                )
            } else {
                fragment.startActivity(Intent(fragment.attachedContext, AccountMagActivity::class.java))
            }
            // The fragment's userInfo is read at click time, not when the listener was made, and
            // passed under the USER_BEAN extra.
            15 -> fragment.attachedContext.startActivity(Intent(fragment.attachedContext, AccountEditActivity::class.java).apply {
                putExtra("USER_BEAN", fragment.userInfo)
            })
            // BaseApplication.logout runs before the re-login screen is started, so the logout
            // step has finished by the time that screen is launched.
            16 -> {
                BaseApplication.logout()
                LoginActivity.Launcher.startReLogin(fragment.attachedContext)
            }
            17 -> fragment.startActivity(Intent(fragment.attachedContext, ProjectMagActivity::class.java))
            18 -> fragment.startActivity(
                Intent(fragment.attachedContext, VideoListActivity::class.java)
            )
            // The argument to share2WXMiniProgram depends only on BaseApplication.apiVersion: when
            // it equals the string 9 the call gets 2, otherwise an empty string.
            19 -> if (BaseApplication.apiVersion== "9") {
                share2WXMiniProgram(fragment.attachedContext, "2")
            } else {
                share2WXMiniProgram(fragment.attachedContext, "")
            }
            20 -> fragment.startActivity(
                Intent(fragment.attachedContext, ThirdCloudListActivity::class.java)
            )
            21->ThirdCloudDetailActivity.start(fragment.attachedContext, "")
            22->ThirdCloudDetailActivity.start(fragment.attachedContext, "")
            else -> ThirdCloudDetailActivity.start(fragment.attachedContext, "")
        }
    }
}
