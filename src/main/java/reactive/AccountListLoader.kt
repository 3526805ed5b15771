package reactive

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/** The emitter that a loader hands its list to. */
typealias ListEmitter = ObservableEmitter<Any>

/**
 * The source of an Observable.create that loads a list when subscribed to and emits it.
 */
interface AccountListLoader : ObservableOnSubscribe<Any> {
    fun load(loader: ListEmitter)

    override fun subscribe(emitter: ObservableEmitter<Any>) = load(emitter)
}
