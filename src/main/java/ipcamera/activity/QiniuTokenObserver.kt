package ipcamera.activity

import app.iot.activity.AccountEditActivity
import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.bean.QiniuBean

/**
 * Keeps the storage upload token that a screen's picture upload needs ([kind] 6: the avatar of
 * the account screen). Without a token the upload is refused by the storage service.
 */
class QiniuTokenObserver(private val activity: AccountEditActivity, private val kind: Int) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(t: Any) {
        if (!NetClient.checkBaseResult(t)) return
        val token = ((t as JsonResultBean<*>).data as QiniuBean?)?.qiniu_token
        KLog.e("zhyApp", "upload token for $kind: ${token != null}")
        activity.uploadToken = token
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }
}
