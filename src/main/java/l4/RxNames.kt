package l4

/*
 * RxJava 2 (io.reactivex) under the short names that the code uses for it: the Retrofit calls of
 * network2.IotApiService return m, the observers implement t.
 */

typealias m<T> = io.reactivex.Observable<T>
typealias t<T> = io.reactivex.Observer<T>
typealias o<T> = io.reactivex.ObservableEmitter<T>
typealias p<T> = io.reactivex.ObservableOnSubscribe<T>
typealias r<T> = io.reactivex.ObservableSource<T>
typealias Observable<T> = io.reactivex.Observable<T>
typealias Observer<T> = io.reactivex.Observer<T>
typealias Disposable = io.reactivex.disposables.Disposable
