/*
 * Turns a successful invite-info response into a FamilyInvitationDialogFragment shown from
 * HomeNewFragment, passing the given FamilyBean and the received InviteInfoBean as serializable
 * arguments. An unsuccessful result shows nothing, and errors go to NetClient.handleError.
 */
package iot.fragment

import android.os.Bundle
import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import network2.NetClient
import observer.ResultObserver
import zhy.iot.bean.FamilyBean
import zhy.iot.bean.InviteInfoBean

class InviteInfoObserver(
    val familyBean: FamilyBean,
    val homeFragment: HomeNewFragment
) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(any: Any) {
        val jrbn = any as JsonResultBeanNew<*>
        if (CameraV2Helpers.isSuccess(jrbn, "resultBean", jrbn)) {
            // data must be an InviteInfoBean or the cast throws.
            val inviteInfoBean = jrbn.data as InviteInfoBean
            // The dialog is shown through the home fragment's childFragmentManager with an empty
            // tag, so it is tied to that fragment rather than to the activity.
            FamilyInvitationDialogFragment().apply {
                arguments = Bundle()
                    .apply {
                        // Keys param1 and param2 carry the family and the invite, in that order.
                        putSerializable("param1", familyBean)
                        putSerializable("param2", inviteInfoBean)
                    }
            }.show(homeFragment.childFragmentManager, "")
        }
    }

    override fun onError(throwable: Throwable) {
        NetClient.handleError(throwable)
    }

    override fun onComplete() {
    }
}
