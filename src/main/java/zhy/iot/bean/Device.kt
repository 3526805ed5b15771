package zhy.iot.bean

import android.content.Context
import androidx.annotation.DrawableRes

/**
 * 设备类型实体
 */
abstract class Device {

    /**
     * 获取设备类型
     * @return 设备类型
     */
    abstract fun getType(): String;

    /**
     * 获取设备名称
     * @param context 上下文
     * @return 设备名称
     */
    abstract fun getName(context: Context): String;

    /**
     * 跳转到详情
     * @param context 上下文
     */
    abstract fun onClickToDetail(context: Context, deviceBean: DeviceBean);

    /**
     * 获取设备图标
     * @return 设备图标
     */
    @DrawableRes
    abstract fun getImg(): Int;
    /**
     * 获取圆形设备图标
     * @return 设备图标
     */
    @DrawableRes
    abstract fun getImgCircle(): Int;

    /** [getType], [getImg] and [getImgCircle] in property form. */
    val type: String
        @JvmName("typeValue") get() = getType()

    val img: Int
        @JvmName("imgValue") get() = getImg()

    val imgCircle: Int
        @JvmName("imgCircleValue") get() = getImgCircle()
}
