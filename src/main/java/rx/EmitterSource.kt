package rx

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observable

/** The source of an Observable.create: it emits to the emitter it is given. */
typealias EmitterSource = ObservableOnSubscribe<Any>

/** The emitter of an Observable.create. */
typealias ValueEmitter = ObservableEmitter<Any>

/**
 * Ticks of a poll: 0, 1, 2, ... once every given number of seconds.
 */
object Ticker {
    @JvmStatic fun interval(seconds: Long): Observable<Long> = Observable.interval(seconds, java.util.concurrent.TimeUnit.SECONDS)
}
