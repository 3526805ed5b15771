/*
 * Observes the save request of an IR remote screen. Errors go to NetClient.handleError. A result
 * that ResultCheckerShortcuts.isSuccess accepts shows a saved toast and switches the screen out of
 * its creating state.
 */
package app.iot.activity

import android.view.View
import android.widget.TextView
import anetwork.channel.aidl.ResultCheckerShortcuts
import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.TitleBarUtils

class IrCommonSubscriber(private val activity: IrCommonActivity<*>) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onComplete() {
        KLog.e()
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onNext(t: Any) {
        val result = t as JsonResultBean<*>
        if (ResultCheckerShortcuts.isSuccess(result, "resultBean", result)) {
            activity.showToast(activity.getString(R.string.save_success))
            // Clearing isCreating, hiding the edit tip and putting the more icon on the title bar
            // together move the screen from its create state to the saved state.
            activity.isCreating = false
            activity.findViewById<TextView>(R.id.tv_edit_tip)?.visibility = View.GONE
            TitleBarUtils.setRightIcon(activity, R.drawable.ic_more, null)
        }
    }
}
