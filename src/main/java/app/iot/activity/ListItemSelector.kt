package app.iot.activity

import io.reactivex.Observable

/**
 * Returns an Observable of the element at index t, and both modes do the same. An index outside
 * the list throws IndexOutOfBoundsException.
 */
class ListItemSelector(private val list: ArrayList<Any?>, private val mode: Int) : (Long) -> Any {
    override fun invoke(t: Long): Any {
        return when (mode) {
            0 -> {
                Observable.just(
                    list[t.toInt()]
                )
            }
            else -> {
                Observable.just(
                    list[t.toInt()]
                )
            }
        }

    }
}
