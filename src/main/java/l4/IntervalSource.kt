package l4

import io.reactivex.Flowable
import java.util.concurrent.TimeUnit

/**
 * Ticks 0, 1, 2, ... once every given number of seconds, for countdowns.
 */
object IntervalSource {
    @JvmStatic fun interval(seconds: Long): Flowable<Long> = Flowable.interval(seconds, TimeUnit.SECONDS)
}
