package eventbus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.core.Observable

/**
 * The app's event bus: named channels that screens observe within their lifecycle and that any
 * thread posts to (delivery is on the main thread). The channels are those of
 * com.jeremyliao.liveeventbus, so every name under which the app reaches the bus shares them.
 * observe hears only what is posted after it; observeSticky also gets the last value posted.
 */
class LiveEventBus private constructor() {

    fun with(key: String): Channel<Any?> = Channel(key)
    fun get(key: String): Channel<Any?> = Channel(key)
    fun channel(key: String): Channel<Any?> = Channel(key)

    @JvmName("withTyped") fun <T> with(key: String): Channel<T> = Channel(key)
    @JvmName("getTyped") fun <T> get(key: String): Channel<T> = Channel(key)
    @JvmName("channelTyped") fun <T> channel(key: String): Channel<T> = Channel(key)

    /** One named channel of the bus. */
    class Channel<T>(val key: String) {
        private val events: Observable<T> get() = com.jeremyliao.liveeventbus.LiveEventBus.get(key)

        fun post(value: T?) = events.post(value)
        fun postValue(value: T?) = events.post(value)
        fun setValue(value: T?) = events.post(value)
        fun postDelay(value: T?, delay: Long) = events.postDelay(value, delay)

        fun observe(owner: LifecycleOwner, observer: Observer<T>) = events.observe(owner, observer)
        fun observeSticky(owner: LifecycleOwner, observer: Observer<T>) = events.observeSticky(owner, observer)
        fun observeForever(observer: Observer<T>) = events.observeForever(observer)
        fun observeStickyForever(observer: Observer<T>) = events.observeStickyForever(observer)
        fun removeObserver(observer: Observer<T>) = events.removeObserver(observer)
        fun observeEvent(owner: LifecycleOwner, observer: Observer<T>) = observe(owner, observer)
        fun observeStickyEvent(owner: LifecycleOwner, observer: Observer<T>) = observeSticky(owner, observer)

        /** The same, for an observer of another value type than the channel's. */
        @JvmName("observeOther") fun <R> observe(owner: LifecycleOwner, observer: Observer<R>) = events.observe(owner, cast(observer))
        @JvmName("observeStickyOther") fun <R> observeSticky(owner: LifecycleOwner, observer: Observer<R>) = events.observeSticky(owner, cast(observer))
        @JvmName("observeEventOther") fun <R> observeEvent(owner: LifecycleOwner, observer: Observer<R>) = events.observe(owner, cast(observer))
        @JvmName("observeStickyEventOther") fun <R> observeStickyEvent(owner: LifecycleOwner, observer: Observer<R>) = events.observeSticky(owner, cast(observer))
        @JvmName("observeForeverOther") fun <R> observeForever(observer: Observer<R>) = events.observeForever(cast(observer))

        @Suppress("UNCHECKED_CAST")
        private fun <R> cast(observer: Observer<R>) = observer as Observer<T>
    }

    /** The bus, as the callers hold it. */
    class Holder {
        companion object {
            @JvmField val INSTANCE = LiveEventBus.INSTANCE
            @JvmField val instance = INSTANCE
            @JvmField val bus = INSTANCE
            @JvmField val DEFAULT = INSTANCE
        }
    }

    class SingletonHolder {
        companion object {
            @JvmField val INSTANCE = Holder.INSTANCE
            @JvmField val DEFAULT = Holder.INSTANCE
        }
    }

    companion object {
        // Made here, not in Holder, so that the fields are set whichever class is loaded first.
        @JvmField val INSTANCE = LiveEventBus()
        @JvmField val Default = INSTANCE
        @JvmField val instance = INSTANCE
        @JvmField val DebugLogger = INSTANCE

        @JvmStatic fun get(): LiveEventBus = Holder.INSTANCE
        fun get(key: String): Channel<Any?> = Channel(key)
        @JvmName("getTyped") fun <T> get(key: String): Channel<T> = Channel(key)
    }
}
