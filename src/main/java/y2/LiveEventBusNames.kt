package y2

/*
 * LiveEventBus (com.jeremyliao.liveeventbus) under the short names that the code uses: e_2 is the
 * bus (e_2.get() the one instance), c a channel of it.
 */

typealias e_2 = com.jeremyliao.liveeventbus.core.LiveEventBusCore
typealias c<T> = com.jeremyliao.liveeventbus.core.Observable<T>
