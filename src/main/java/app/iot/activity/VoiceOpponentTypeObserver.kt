package app.iot.activity

import androidx.lifecycle.LifecycleOwner
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver

/**
 * The answer to a chat message that [userId] sent from [owner]'s screen: a refusal shows the
 * server's message (NetClient.checkResult), a failed call the network error.
 */
class VoiceOpponentTypeObserver<T : LifecycleOwner>(val owner: T, val userId: String?) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(value: Any) {
        if (NetClient.checkResult(value)) {
            KLog.e("zhyApp", "message of $userId sent")
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {
    }
}
