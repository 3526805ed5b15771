/*
 * Handles the invite request started from the family manager screen. When
 * CameraV2Helpers.checkResult passes, it opens FamilyInvitationDialogFragment with the family as
 * "param1" and the returned invite info as "param2", both stored as serializable arguments. Errors
 * are passed to NetClient.handleError, subscription only logs, and completion does nothing.
 */
package app.iot.activity

import android.os.Bundle
import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import network2.NetClient
import observer.ResultObserver
import zhy.iot.bean.FamilyBean
import zhy.iot.bean.InviteInfoBean
import iot.fragment.FamilyInvitationDialogFragment

class FamilyInviteObserver(
    val family: FamilyBean?,
    val managerActivity: FamilyManagerActivity
) : ResultObserver<Any> {

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(value: Any) {
        @Suppress("UNCHECKED_CAST")
        val jrbn = value as JsonResultBeanNew<InviteInfoBean>
        if (CameraV2Helpers.checkResult(jrbn, "resultBean", jrbn)) {
            // The non-null assertion throws if the check passes while data is null.
            val inviteInfoBean = jrbn.data!!
            val fragment = FamilyInvitationDialogFragment()
            val args = Bundle()
            args.putSerializable("param1", family)
            args.putSerializable("param2", inviteInfoBean)
            fragment.arguments = args
            // The dialog is shown through the activity's support fragment manager with an empty
            // tag.
            fragment.show(managerActivity.supportFragmentManager, "")
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {}
}
