package observer

import io.reactivex.Observer

/**
 * Observer of a request's result envelope (com.net.JsonResultBean and its siblings): each
 * subclass checks the envelope in onNext and hands failures to the network layer in onError.
 */
interface ResultObserver<T> : Observer<T>
