package o4

/* RxJava 2's functional interfaces (io.reactivex.functions) under the short names that the code uses. */

typealias g<T> = io.reactivex.functions.Consumer<T>
typealias o<T, R> = io.reactivex.functions.Function<T, R>
