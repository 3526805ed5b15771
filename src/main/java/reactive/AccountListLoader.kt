package reactive

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * The source of an Observable.create that loads a list when subscribed to and emits it.
 */
interface AccountListLoader : ObservableOnSubscribe<Any> {
    fun load(loader: ObservableEmitter<Any>)

    override fun subscribe(emitter: ObservableEmitter<Any>) = load(emitter)
}
