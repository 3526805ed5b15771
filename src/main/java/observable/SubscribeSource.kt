package observable

/** A source that an Observer subscribes to directly. */
typealias SubscribeSource<T> = io.reactivex.ObservableSource<T>
