/*
 * Describes the fallback device with type code "00", which uses the generic unknown name and a
 * single icon for both image slots.
 */
package zhy.iot.bean

import android.content.Context
import zhy.iot.R
import app.iot.activity.DeviceSettingActivity

class Device_unknow : Device() {
    override fun getImg(): Int =
        R.drawable.device_unknow
    override fun getImgCircle(): Int =
        R.drawable.device_unknow

    override fun getName(context: Context): String {
        return context.getString(R.string.device_unknow)
    }


    override fun getType(): String =
        "00"

    /**
     * No socket command is sent, and the tap goes straight to the device settings screen.
     */
    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        DeviceSettingActivity.start(context, ext)
    }

}
