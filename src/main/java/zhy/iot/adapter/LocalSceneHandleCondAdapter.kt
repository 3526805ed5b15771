/*
 * Binds each DeviceBean in a scene condition list to one row, filling tv_title with the device
 * title and tv_cmd with a condition text chosen from the device type code and its kgstatus value.
 * For types whose condition carries detail, the first two characters of local_cond pick a
 * sub-case. Other fields (temperature, brightness, color_temp, jindu, color) or slices of
 * local_cond then fill the placeholder of a string resource. Rows whose crcr equals "9999" show
 * all three texts in green, and other rows get back their layout colours, which defaultTextColors
 * keeps in each view's keyed tag the first time it sees that view. Each convert call resets the
 * colours and clears tv_cmd before writing, so a recycled row never keeps condition text from an
 * earlier device.
 */
package zhy.iot.adapter

import android.content.res.ColorStateList
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import ipcamera.util.CameraV2Helpers
import zhy.iot.R
import zhy.iot.bean.DeviceBean

/**
 * Each constructor passes only a layout id to the base class, and all rows are rendered by convert
 * below.
 */
class LocalSceneHandleCondAdapter : BaseQuickAdapter<DeviceBean, BaseViewHolder> {
    /**
     * Delegates to the Any? constructor, so this form also uses item_scene_handle_device.
     */
    constructor() : this(null)

    /**
     * Fixes the row layout to item_scene_handle_device, which convert expects to hold tv_type,
     * tv_cmd and tv_title.
     */
    constructor(data: Any?) : super(R.layout.item_scene_handle_device)

    /**
     * Lets a caller supply another row layout; convert still looks up tv_type, tv_cmd and
     * tv_title, so that layout needs the same three ids.
     */
    constructor(layoutResId: Int) : super(layoutResId)

    /**
     * Renders one row in a fixed order: colour state first, then the title, then the tv_cmd text
     * picked by a when on the device type. Within most types, gangNum (kgstatus) selects the
     * branch, and the value "01" often leads on to local_cond, whose prefix picks the exact text.
     * Types not listed in the when leave tv_cmd empty.
     */
    public override fun convert(helper: BaseViewHolder, item: DeviceBean?) {

        // The cast only restates the nullable type, so a null item still runs the code below,
        // which then shows an empty title and an empty tv_cmd.
        val device = item as DeviceBean?

        val typeColors = defaultTextColors(helper, R.id.tv_type)
        // The defaults are read before any green is applied below. Because the first read stores
        // the layout colours in the view, later binds of the same recycled view still get the
        // layout colours, not a green left over from an earlier row.
        val cmdColors = defaultTextColors(helper, R.id.tv_cmd)
        val titleColors = defaultTextColors(helper, R.id.tv_title)
        // Only the exact string "9999" turns the row green; a null device, a null crcr or any
        // other value takes the else branch.
        if (device?.crcr == "9999") {
            // setTextColor with a single int replaces the view's ColorStateList, so the text stays
            // the same green in every view state until the else branch puts the saved list back.
            helper.setTextColor(
                R.id.tv_type,
                mContext.resources.getColor(R.color.green)
            )
            helper.setTextColor(
                R.id.tv_cmd,
                mContext.resources.getColor(R.color.green)
            )
            helper.setTextColor(
                R.id.tv_title,
                mContext.resources.getColor(R.color.green)
            )
        } else {
            // Other rows get back the colours their texts had when the row was created.
            helper.getView<TextView>(R.id.tv_type).setTextColor(typeColors)
            helper.getView<TextView>(R.id.tv_cmd).setTextColor(cmdColors)
            helper.getView<TextView>(R.id.tv_title).setTextColor(titleColors)
        }
        // The title is set before the type check, so a device without a type still shows its
        // title.
        helper.setText(R.id.tv_title, device?.title)
        val deviceType = device?.type
        // tv_cmd is cleared first. With no device or no type, there is no way to pick a command
        // text, so tv_cmd stays empty.
        helper.setText(R.id.tv_cmd, "")
        // After this return Kotlin smart-casts device and deviceType to non-null, which lets the
        // branches below read their fields without further checks.
        if (device == null || deviceType == null) return
        // kgstatus is compared as a two-character string: "01" and "02" usually pick one text or
        // the other, a few types also give "00" a text, and any value with no matching branch
        // keeps tv_cmd empty.
        val gangNum = device.kgstatus

        // Each branch may overwrite the empty tv_cmd. A sub-case that no branch matches writes
        // nothing, so the row then shows no condition text.
        when (deviceType) {
            "0D", "33", "14", "65" -> helper.setText(
                R.id.tv_cmd,
                if (gangNum == "01") {
                    // For these four types only "01" shows a text; every other kgstatus writes the
                    // empty string.
                    mContext.getString(R.string.scene_button_press);
                } else {
                    ""
                }
            )

            "01",
            "03",
            "05",
            "06",
            "07",
            "13",
            "16",
            "17",
            "64",
            "35",
            "36",
            "39",
            "44",
            "45",
            "61",
            "67",
            "7B",
            "7C",
            "7D" -> helper.setText(
                R.id.tv_cmd,
                if (gangNum == "01") R.string.open else R.string.close
            )

            "46", "66" -> if (gangNum == "01") {  // 打开
                // With gangNum "01", a non-empty local_cond refines the text. A null or empty one
                // falls back to the plain open text in the else branch.
                val cmd = device.local_cond
                if (cmd != null && cmd.length > 0) {
                    // The first two characters of local_cond select the string. F4, F5 and F6 lead
                    // to the temperature equal, less and more strings, and 07 leads to plain open
                    // text. Any other prefix writes nothing.
                    val way = device.local_cond?.substring(0, 2)
                    when (way) {
                        "F4" -> {  // 等于
                            // The number shown comes from the temperature field, not from
                            // local_cond. It is passed with 16 and 16 to CameraV2Helpers.parseInt,
                            // and the result fills the placeholder.
                            val temperature = device.temperature
                            // Like the brightness branches, this one does not write tv_cmd when
                            // temperature is null.
                            if (temperature != null) helper.setText(
                                R.id.tv_cmd,
                                mContext.getString(
                                    R.string.scene_temperature_equal_x,
                                    if (temperature != null) CameraV2Helpers.parseInt(16, 16, temperature) else null
                                )
                            );
                        }

                        "F5" -> {  // 小于
                            val temperature = device.temperature
                            // F5 and F6 differ from F4 only in the string resource that receives
                            // the value.
                            if (temperature != null) helper.setText(
                                R.id.tv_cmd,
                                mContext.getString(
                                    R.string.scene_temperature_less_x,
                                    if (temperature != null) CameraV2Helpers.parseInt(16, 16, temperature) else null
                                )
                            )
                        }

                        "F6" -> {  // 大于
                            val temperature = device.temperature
                            if (temperature != null) helper.setText(
                                R.id.tv_cmd,
                                mContext.getString(
                                    R.string.scene_temperature_more_x,
                                    if (temperature != null) CameraV2Helpers.parseInt(16, 16, temperature) else null
                                )
                            )
                        }

                        "07" -> {
                            // Prefix 07 shows the same open text as an empty local_cond.
                            helper.setText(R.id.tv_cmd, R.string.open)
                        }
                    }
                } else {
                    helper.setText(R.id.tv_cmd, R.string.open)
                }
            } else if (gangNum == "02") {
                // gangNum "02" shows close, and any value other than "01" or "02" keeps tv_cmd
                // empty.
                helper.setText(R.id.tv_cmd, R.string.close)
            }
            "08" -> if (gangNum == "01") {  // 打开
                // Type 08 follows the same pattern as 46 and 66, but it reads brightness, with F1,
                // F2 and F3 picking the brightness equal, less and more strings.
                val cmd = device.local_cond
                if (cmd != null && cmd.length > 0) {
                    val way = cmd.substring(0, 2)
                    when (way) {
                        "F1" -> {  // 等于
                            val brightness = device.brightness
                            // An empty brightness string is skipped as well as null, so in either
                            // case the row shows no condition text.
                            if (brightness != null && brightness.length > 0) {
                                // CameraV2Helpers.parseInt receives 16, 16 and the brightness
                                // string, and its result fills the placeholder of
                                // scene_brightness_equal_x.
                                helper.setText(
                                    R.id.tv_cmd,
                                    mContext.getString(
                                        R.string.scene_brightness_equal_x,
                                        CameraV2Helpers.parseInt(16, 16, brightness)
                                    )
                                );
                            }
                        }

                        "F2" -> {  // 小于
                            val brightness = device.brightness
                            if (brightness != null && brightness.length > 0) {
                                helper.setText(
                                    R.id.tv_cmd,
                                    mContext.getString(
                                        R.string.scene_brightness_less_x,
                                        CameraV2Helpers.parseInt(16, 16, brightness)
                                    )
                                )
                            }
                        }

                        "F3" -> {  // 大于
                            val brightness = device.brightness
                            if (brightness != null && brightness.length > 0) {
                                helper.setText(
                                    R.id.tv_cmd,
                                    mContext.getString(
                                        R.string.scene_brightness_more_x,
                                        CameraV2Helpers.parseInt(16, 16, brightness)
                                    )
                                );
                            }
                        }

                        "07" -> {
                            helper.setText(R.id.tv_cmd, R.string.open)
                        }
                    }
                } else {
                    helper.setText(R.id.tv_cmd, R.string.open)
                }
            } else if (gangNum == "02") {
                helper.setText(R.id.tv_cmd, R.string.close)
            }
            "09" -> if (gangNum == "01") {  // 打开
                // Type 09 has the same brightness cases as 08 and adds prefix 02, which shows the
                // device colour through scene_rgb_x.
                val cmd = device.local_cond
                if (cmd != null && cmd.length > 0) {
                    val way = device.local_cond?.substring(0, 2)
                    when (way) {
                        "F1" -> {  // 等于
                            val brightness = device.brightness
                            if (brightness != null && brightness.length > 0) {
                                helper.setText(
                                    R.id.tv_cmd,
                                    mContext.getString(
                                        R.string.scene_brightness_equal_x,
                                        CameraV2Helpers.parseInt(16, 16, brightness)
                                    )
                                )
                            }
                        }

                        "F2" -> {  // 小于
                            val brightness = device.brightness
                            if (brightness != null && brightness.length > 0) {
                                helper.setText(
                                    R.id.tv_cmd,
                                    mContext.getString(
                                        R.string.scene_brightness_less_x,
                                        CameraV2Helpers.parseInt(16, 16, brightness)
                                    )
                                )
                            }
                        }

                        "F3" -> {  // 大于
                            val brightness = device.brightness
                            if (brightness != null && brightness.length > 0) {
                                helper.setText(
                                    R.id.tv_cmd,
                                    mContext.getString(
                                        R.string.scene_brightness_more_x,
                                        CameraV2Helpers.parseInt(16, 16, brightness)
                                    )
                                )
                            }
                        }

                        "07" -> {
                            helper.setText(R.id.tv_cmd, R.string.open)
                        }

                        "02" -> {
                            // The formatted scene_rgb_x text is parsed as HTML in legacy mode, so
                            // any markup in that resource or in device.color is rendered as styled
                            // text rather than shown literally.
                            helper.setText(
                                R.id.tv_cmd, HtmlCompat.fromHtml(
                                    mContext.getString(R.string.scene_rgb_x, device.color),
                                    HtmlCompat.FROM_HTML_MODE_LEGACY
                                )
                            )
                        }
                    }
                } else {
                    helper.setText(R.id.tv_cmd, R.string.open)
                }
            } else if (gangNum == "02") {
                helper.setText(R.id.tv_cmd, R.string.close)
            }
            "19" -> if (gangNum == "00") {
                // For type 19, "00" shows scene_device_alarm, while "01" and "02" show open and
                // close.
                helper.setText(R.id.tv_cmd, R.string.scene_device_alarm)
            } else if (gangNum == "01") {  // 打开
                helper.setText(R.id.tv_cmd, R.string.open)
            } else if (gangNum == "02") {
                helper.setText(R.id.tv_cmd, R.string.close)
            }
            // 门铃
            "15", "69" -> if (gangNum == "00") {
                // For 15 and 69, "00" shows press_door_belling and "01" reads local_cond; any
                // other kgstatus leaves tv_cmd empty.
                helper.setText(R.id.tv_cmd, R.string.press_door_belling)
            } else if (gangNum == "01") {  // 打开
                val cmd = device.local_cond
                // A null or empty local_cond falls back to open_door. Prefix 07 gives the same
                // text, 01 gives remote_open_door, and 03 reads a level and four more characters
                // further along the string.
                if (cmd != null && cmd.length > 0) {
                    val way = device.local_cond?.substring(0, 2)
                    if (way == "07") {
                        helper.setText(R.id.tv_cmd, R.string.open_door)
                    } else if (way == "03") { // 这里会有用户类型
                        // For prefix 03, characters 4 and 5 give the level and characters 6 to 9
                        // go into the text. For example, "0300010012" gives level "01" and shows
                        // "0012" in lock_admin_open_x.
                        val level = device.local_cond?.substring(4, 6)
                        // Levels other than 01, 02 and 03 write nothing.
                        when (level) {
                            "01" -> {  // 管理员
                                helper.setText(
                                    R.id.tv_cmd,
                                    mContext.getString(
                                        R.string.lock_admin_open_x,
                                        device.local_cond?.substring(6, 10)
                                    )
                                )
                            }

                            "02" -> {  // 普通用户
                                helper.setText(
                                    R.id.tv_cmd,
                                    mContext.getString(
                                        R.string.lock_user_open_x,
                                        device.local_cond?.substring(6, 10)
                                    )
                                )
                            }

                            "03" -> {
                                // 临时用户
                                helper.setText(
                                    R.id.tv_cmd,
                                    mContext.getString(
                                        R.string.lock_temp_user_open_x,
                                        device.local_cond?.substring(6, 10)
                                    )
                                )
                            }
                        }
                    } else if (way == "01") { // 直接远程控制
                        // Any prefix other than 07, 03 and 01 leaves tv_cmd empty for these types.
                        helper.setText(R.id.tv_cmd, R.string.remote_open_door)
                    }
                } else {
                    helper.setText(R.id.tv_cmd, R.string.open_door)
                }
            }
            // 窗帘
            "04" -> if (gangNum == "01") {  // 打开
                // Curtain type 04 reads the jindu field for prefixes F1, F2 and F3, and shows open
                // for 07 or an empty local_cond.
                val cmd = device.local_cond
                if (cmd != null && cmd.length > 0) {
                    val way = device.local_cond?.substring(0, 2)
                    when (way) {
                        "F1" -> {  // 等于百分比
                            val jindu = device.jindu

                            if (jindu != null && jindu.length > 0) {
                                // jindu is parsed as base 16 and subtracted from 100. For example,
                                // jindu "1E" is 30 and shows 70. A jindu that is not hex makes
                                // toInt throw NumberFormatException.
                                helper.setText(
                                    R.id.tv_cmd,
                                    mContext.getString(
                                        R.string.scene_curtain_equal_x,
                                        100 - jindu.toInt(16)
                                    )
                                );
                            }
                        }

                        "F2" -> {  // 小于百分比
                            val jindu = device.jindu
                            if (jindu != null && jindu.length > 0) {
                                helper.setText(
                                    R.id.tv_cmd,
                                    mContext.getString(
                                        R.string.scene_curtain_less_x,
                                        100 - jindu.toInt(16)
                                    )
                                )
                            }
                        }

                        "F3" -> {  // 大于百分比
                            val jindu = device.jindu
                            if (jindu != null && jindu.length > 0) {
                                helper.setText(
                                    R.id.tv_cmd,
                                    mContext.getString(
                                        R.string.scene_curtain_more_x,
                                        100 - jindu.toInt(16)
                                    )
                                );
                            }
                        }

                        "07" -> {
                            helper.setText(R.id.tv_cmd, R.string.open)
                        }
                    }
                } else {
                    helper.setText(R.id.tv_cmd, R.string.open)
                }
            } else if (gangNum == "02") {
                helper.setText(R.id.tv_cmd, R.string.close)
            }
            // 人体感应
            "27" -> helper.setText(
                R.id.tv_cmd,
                if (gangNum == "01") R.string.scene_human_moving else R.string.scene_no_human_moving_1
            )

            // 人体感应
            "0E" -> helper.setText(
                R.id.tv_cmd,
                if (gangNum == "01") R.string.scene_human_moving else R.string.scene_no_human_moving
            )

            // 人体感应
            "11", "18" -> helper.setText(
                R.id.tv_cmd,
                if (gangNum == "01") R.string.scene_human_moving else R.string.scene_no_human_moving_2
            )

            // 水浸
            "25" -> helper.setText(
                R.id.tv_cmd,
                if (gangNum == "01") R.string.scene_water_flow else R.string.scene_signal_normal
            )

            "37", "38" -> helper.setText(
                R.id.tv_cmd,
                if (gangNum == "01") R.string.scene_signal_trigger else R.string.scene_signal_normal
            )

            "40", "41", "42" -> helper.setText(
                R.id.tv_cmd,
                if (gangNum == "01") R.string.scene_chaka_on else R.string.scene_chaka_off
            )

            "30" -> helper.setText(
                R.id.tv_cmd,
                if (gangNum == "01") mContext.getString(R.string.scene_device_alarm) else ""
            )

            "60", "68", "6A", "6B", "6C", "6D", "6E", "6F" -> if (gangNum == "01") {  // 打开
                // Types 60, 68 and 6A to 6F combine brightness (F1 to F3) and colour temperature
                // (F4 to F6). Each sub-case reads its own field and writes nothing when that field
                // is null or empty.
                val cmd = device.local_cond
                if (cmd != null && cmd.length > 0) {
                    val way = device.local_cond?.substring(0, 2)
                    when (way) {
                        "F1" -> {  // 亮度等于
                            val brightness = device.brightness
                            if (brightness != null && brightness.length > 0) {
                                helper.setText(
                                    R.id.tv_cmd,
                                    mContext.getString(
                                        R.string.scene_brightness_equal_x,
                                        CameraV2Helpers.parseInt(16, 16, brightness)
                                    )
                                )
                            }
                        }

                        "F2" -> {  // 亮度小于
                            val brightness = device.brightness
                            if (brightness != null && brightness.length > 0) {
                                helper.setText(
                                    R.id.tv_cmd,
                                    mContext.getString(
                                        R.string.scene_brightness_less_x,
                                        CameraV2Helpers.parseInt(16, 16, brightness)
                                    )
                                )
                            }
                        }

                        "F3" -> {  // 亮度大于
                            val brightness = device.brightness
                            if (brightness != null && brightness.length > 0) {
                                helper.setText(
                                    R.id.tv_cmd,
                                    mContext.getString(
                                        R.string.scene_brightness_more_x,
                                        CameraV2Helpers.parseInt(16, 16, brightness)
                                    )
                                )
                            }
                        }

                        "F4" -> {  // 色温等于
                            // Here F4 selects color_temp, while for types 46 and 66 the same
                            // prefix selects temperature, so what a prefix means depends on the
                            // device type.
                            val colorTemp = device.color_temp
                            if (colorTemp != null && colorTemp.length > 0) {
                                helper.setText(
                                    R.id.tv_cmd,
                                    mContext.getString(
                                        R.string.scene_color_temperature_equal_x,
                                        CameraV2Helpers.parseInt(16, 16, colorTemp)
                                    )
                                )
                            }
                        }

                        "F5" -> {  // 色温小于
                            val colorTemp = device.color_temp
                            if (colorTemp != null && colorTemp.length > 0) {
                                helper.setText(
                                    R.id.tv_cmd,
                                    mContext.getString(
                                        R.string.scene_color_temperature_less_x,
                                        CameraV2Helpers.parseInt(16, 16, colorTemp)
                                    )
                                )
                            }
                        }

                        "F6" -> {  // 色温大于
                            val colorTemp = device.color_temp
                            if (colorTemp != null && colorTemp.length > 0) {
                                helper.setText(
                                    R.id.tv_cmd,
                                    mContext.getString(
                                        R.string.scene_color_temperature_more_x,
                                        CameraV2Helpers.parseInt(16, 16, colorTemp)
                                    )
                                )
                            }
                        }

                        "07" -> {
                            helper.setText(R.id.tv_cmd, R.string.open)
                        }
                    }
                } else {
                    helper.setText(R.id.tv_cmd, R.string.open)
                }
            } else if (gangNum == "02") {
                helper.setText(R.id.tv_cmd, R.string.close)
            }

            "47" -> {
                // Type 47 ignores kgstatus and goes only by local_cond. Prefix 07 shows
                // scene_button_press, and prefix 04 picks one of three button texts from
                // characters 8 and 9. For example, "0400000002" gives "02" and shows
                // scene_button_press2.
                val cmd = device.local_cond
                if (cmd != null && cmd.length > 0) {
                    val way = device.local_cond?.substring(0, 2)
                    if (way == "07") {
                        helper.setText(R.id.tv_cmd, R.string.scene_button_press)
                    } else if (way == "04") {
                        val type = device.local_cond?.substring(8, 10)
                        // Values other than 01, 02 and 03 at that position write nothing.
                        when (type) {
                            "01" -> {
                                helper.setText(R.id.tv_cmd, R.string.scene_button_press1)
                            }

                            "02" -> {
                                helper.setText(R.id.tv_cmd, R.string.scene_button_press2)
                            }

                            "03" -> {
                                helper.setText(R.id.tv_cmd, R.string.scene_button_press3)
                            }
                        }
                    }
                } else {
                    // This writes the same empty text already set before the when.
                    helper.setText(R.id.tv_cmd, "")
                }
            }

            // 门磁
            "22" -> if (gangNum == "01") {
                // For type 22 with "01", prefix 07 or an empty local_cond shows scene_menci_open
                // and prefix 01 shows scene_device_alarm_destroy. For "00" the row shows
                // scene_menci_close, and other values keep tv_cmd empty.
                val cmd = device.local_cond
                if (cmd != null && cmd.length > 0) {
                    val way = device.local_cond?.substring(0, 2)
                    if (way == "07") {
                        helper.setText(R.id.tv_cmd, R.string.scene_menci_open)
                    } else if (way == "01") {
                        helper.setText(R.id.tv_cmd, R.string.scene_device_alarm_destroy)
                    }
                } else {
                    helper.setText(R.id.tv_cmd, R.string.scene_menci_open)
                }
            } else if (gangNum == "00") {
                helper.setText(R.id.tv_cmd, R.string.scene_menci_close)
            }
            "24" -> if (gangNum == "01") {
                // Type 24 mirrors 22 for "01" but uses scene_device_alarm, and "02" writes the
                // empty string again.
                val cmd = device.local_cond
                if (cmd != null && cmd.length > 0) {
                    val way = device.local_cond?.substring(0, 2)
                    if (way == "07") {
                        helper.setText(R.id.tv_cmd, R.string.scene_device_alarm)
                    } else if (way == "01") {
                        helper.setText(R.id.tv_cmd, R.string.scene_device_alarm_destroy)
                    }
                } else {
                    helper.setText(R.id.tv_cmd, R.string.scene_device_alarm)
                }
            } else if (gangNum == "02") {
                helper.setText(R.id.tv_cmd, "")
            }

            "20" -> {
                // Type 20 ignores kgstatus, and both the comparison and its value come from
                // local_cond rather than from a separate device field.
                val cmd = device.local_cond
                if (cmd != null && cmd.length > 0) {
                    // The value is cut from characters 8 to 10 before the way is checked; a string
                    // shorter than ten characters has no value (null), and its way shows no text.
                    // For example, "F400000019" gives way "F4" and value "19".
                    val value = if (cmd.length >= 10) cmd.substring(8, 10) else null
                    val way = device.local_cond?.substring(0, 2)
                    // F4 and F5 pick temperature less and more, F6 and F7 pick humidity less and
                    // more, and other prefixes write nothing.
                    when (way) {
                        "F4" -> {  // 温度低于
                            if (value != null) {
                                helper.setText(
                                    R.id.tv_cmd,
                                    mContext.getString(
                                        R.string.scene_temperature_less_x,
                                        CameraV2Helpers.parseInt(16, 16, value)
                                    )
                                )
                            }
                        }

                        "F5" -> {  // 温度高于
                            if (value != null) {
                                helper.setText(
                                    R.id.tv_cmd,
                                    mContext.getString(
                                        R.string.scene_temperature_more_x,
                                        CameraV2Helpers.parseInt(16, 16, value)
                                    )
                                )
                            }
                        }

                        "F6" -> { // 湿度低于
                            if (value != null) {
                                helper.setText(
                                    R.id.tv_cmd,
                                    mContext.getString(
                                        R.string.scene_humidity_less_x,
                                        CameraV2Helpers.parseInt(16, 16, value)
                                    )
                                )
                            }
                        }

                        "F7" -> { // 湿度高于
                            if (value != null) {
                                helper.setText(
                                    R.id.tv_cmd,
                                    mContext.getString(
                                        R.string.scene_humidity_more_x,
                                        CameraV2Helpers.parseInt(16, 16, value)
                                    )
                                )
                            }
                        }
                    }
                } else {
                    helper.setText(R.id.tv_cmd, "")
                }
            }
        }
    }

    /**
     * Returns the colours a TextView had the first time this method saw it. They are held in the
     * view's keyed tag under its own id, which View.setTag(int, Object) accepts because viewId is
     * a resource id. On the first call the current textColors are stored and returned, so this
     * must run before any setTextColor in the same bind, or the green would be saved as the
     * default.
     */
    private fun defaultTextColors(helper: BaseViewHolder, viewId: Int): ColorStateList {
        val view = helper.getView<TextView>(viewId)
        // The as? cast gives null when nothing, or something other than a ColorStateList, is under
        // that key, and the current colours are then captured.
        val saved = view.getTag(viewId) as? ColorStateList
        if (saved != null) return saved
        view.setTag(viewId, view.textColors)
        return view.textColors
    }
}
