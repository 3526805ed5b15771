/*
 * Handles the reply to a contact deletion for DeviceCareContactActivity. On a reply that passes
 * the result check, it shows a deletion toast and reloads the member list so the removed contact
 * disappears. Errors go to the shared handler.
 */
package app.iot.activity

import network2.NetClient as RetrofitClient
import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import observer.ResultObserver
import zhy.iot.R

/**
 * 联系人删除
 */
class DeleteContactObserver(val context: DeviceCareContactActivity) : ResultObserver<JsonResultBeanNew<*>> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(resultBean: JsonResultBeanNew<*>) {
        if (RetrofitClient.checkResult(resultBean)) {
            context.let {
                it.showToastRes(R.string.del_success)
                it.loadMembers()
            }
        }
    }

    override fun onError(e: Throwable) {
        RetrofitClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }
}
