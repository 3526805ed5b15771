package rxcore

/** RxJava's Observable, whose static factories (zip, merge, ...) the code calls under this name. */
typealias ObservableSource<T> = io.reactivex.Observable<T>
