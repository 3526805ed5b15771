/*
 * Handles taps on the family list. Tapping the delete icon asks for confirmation. Tapping a row
 * acts by the row's status. On status "1" with a linked-account login, the stored master
 * credentials are restored and that family is made current on the server. On status "1" otherwise,
 * the row either links a member or opens the family settings. On status "2", the invitation
 * details are fetched.
 */
package app.iot.activity

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.utils.SpUtils
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.SocketManager
import zhy.iot.R
import zhy.iot.base.BaseApplication

class FamilyManagerItemListener(val activity: FamilyManagerActivity) : BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener
{
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
    {
        when (view.id)
        {
            R.id.iv_del ->
            {
                // "Yes" hands the tapped position to ActionDialogClickListener with code 3;
                // "cancel" goes to DialogClickListener with code 1.
                MaterialAlertDialogBuilder(activity)
                    .setTitle(activity.getString(R.string.tip))
                    .setMessage(activity.getString(R.string.is_del_the_link_account))
                    .setNegativeButton(R.string.is_cancel, DialogClickListener(1))
                    .setPositiveButton(
                        R.string.is_yes, ActionDialogClickListener(
                            activity,
                            position, 3
                        )
                    )
                    .show()
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int)
    {
        // Only statuses "1" and "2" have a branch; a row with any other status does nothing when
        // tapped.
        if (activity.familyList[i].status == "1")
        {
            if (SpUtils.getString2(null, "loginType") == "linkAccount")
            {
                val id = activity.familyList[i].id
                // A row whose id equals BaseApplication.appKey is ignored in this login mode.
                if (id == BaseApplication.appKey)
                {
                    return
                }
                // Linked rows call linkMember with false here; the non-linked-login branch below
                // passes true.
                if (activity.familyList[i].from_link == 1)
                {
                    activity.linkMember(activity.familyList[i], false)
                    return
                }

                // Switches back to the master account. loginType takes the stored master type, and
                // userId takes the stored master id. Each !! throws if that preference is missing.
                val loginMasterType = SpUtils.getString2(null, "loginMasterType")
                SpUtils.putValue(null, "loginType", loginMasterType)
                BaseApplication.userId = SpUtils.getString2(null, "userMasterId")!!
                // For "wx" and "google" logins, the auth token is also restored, both in
                // preferences and in BaseApplication. Other login types restore only the user
                // token.
                if (loginMasterType.equals("wx") || loginMasterType.equals("google"))
                {
                    val authMasterToken = SpUtils.getString2(null, "authMasterToken")!!
                    SpUtils.putValue(null, "authToken", authMasterToken)
                    BaseApplication.authToken = authMasterToken
                    val userMasterToken = SpUtils.getString2(null, "userMasterToken")!!
                    BaseApplication.userToken = userMasterToken
                }
                else
                {
                    val userMasterToken = SpUtils.getString2(null, "userMasterToken")!!
                    BaseApplication.userToken = userMasterToken
                }
                // The socket is set to mode 0 before the request is sent.
                SocketManager.setMode(0)
                val familyId = activity.familyList[i].id
                val api = NetClient.getInstance().retrofit
                    .create(IotApiService::class.java)
                // SignedParams is built after userId has been restored above, so the request is
                // signed as the master user.
                val options = SignedParams()
                options.put("userid", BaseApplication.userId)
                options.put("family_id", familyId)
                AppLinkUtils.autoDisposeSingle(api.setCurrentFamily(options.build()), activity)
                    .subscribe(ControlSuccessObserver(activity))
            }
            else
            {
                if (activity.familyList[i].from_link == 1)
                {
                    activity.linkMember(activity.familyList[i], true)
                    return
                }

                val intent = Intent(activity, FamilySettingActivity::class.java)
                intent.putExtra("FAMILY_BEAN", activity.familyList[i])
                activity.startActivity(intent)
            }

        }

        // This is checked separately from the status "1" branch, but a row cannot match both.
        // FamilyInviteObserver receives the tapped bean along with the invitation reply.
        if (activity.familyList[i].status == "2")
        {
            val bean = activity.familyList[i]
            val options = NetClient.getInstance().retrofit
                .create(IotApiService::class.java)
            val options1 = SignedParams()
            options1.put("userid", BaseApplication.userId)
            options1.put("family_id", bean.id)
            AppLinkUtils.autoDisposeSingle(options.getFamilyInviteInfo(options1.build()), activity)
                .subscribe(FamilyInviteObserver(bean, activity))
        }

    }
}
