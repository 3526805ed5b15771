/*
 * One numbered tip that pairs its text with an image, whose id @DrawableRes requires to be a
 * drawable resource.
 */
package zhy.iot.bean

import androidx.annotation.DrawableRes

data class AddDeviceTipBean(
    var step:Int,
    var tipString: String,
    @DrawableRes var imgRes: Int
)
