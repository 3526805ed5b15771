package ipcamera.activity

import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver

/**
 * One observer of server answers for many screens: [kind] picks what the answer does on
 * [activity]. The camera kinds 0 to 3 (the camera password saved with the device after adding it
 * or changing it) only check and log the answer: their screens go on by themselves. The other
 * kinds belong to the screens of other features and are not written here yet: they fail loudly.
 */
class ActivityResultObserver(
    private val activity: Any?,
    private val kind: Int,
    private val extra: Any? = null
) : ResultObserver<Any?> {

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(t: Any?) {
        when (kind) {
            0, 1, 2, 3 -> KLog.e("zhyApp", "camera password saved: ${NetClient.checkResult(t)}")
            else -> throw IllegalStateException("ActivityResultObserver kind $kind is not written")
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }
}
