package rx

import io.reactivex.Observable

/**
 * Ticks of a poll: 0, 1, 2, ... once every given number of seconds.
 */
object Ticker {
    @JvmStatic fun interval(seconds: Long): Observable<Long> = Observable.interval(seconds, java.util.concurrent.TimeUnit.SECONDS)
}
