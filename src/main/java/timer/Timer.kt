package timer

import io.reactivex.Flowable
import java.util.concurrent.TimeUnit

/**
 * Ticks 0, 1, 2, ... once every [seconds] seconds, for the countdowns and polls of the screens.
 */
class Timer(val seconds: Long) {
    fun build(): Flowable<Long> = Flowable.interval(seconds, TimeUnit.SECONDS)
    fun schedule() = build()

    companion object {
        @JvmStatic fun start(seconds: Long) = Timer(seconds)
    }
}

object Timers {
    @JvmStatic fun timer(seconds: Long) = Timer(seconds)
}
