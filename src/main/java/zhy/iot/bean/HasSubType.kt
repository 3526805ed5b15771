package zhy.iot.bean

import androidx.annotation.DrawableRes

/**
 * A device type whose devices carry a subtype (what the switched load is: a lamp, a curtain, ...),
 * each shown with its own icon.
 */
interface HasSubType {
    @DrawableRes
    fun getSubImg(type: String): Int
}
