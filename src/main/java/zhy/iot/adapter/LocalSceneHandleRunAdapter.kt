/*
 * Binds each DeviceBean of a scene to a row of three text views: tv_title, tv_type and tv_cmd.
 * convert first sets the row colours and default texts. It then picks the command text from the
 * bean's hex type code and, in the normal mode, from its kgstatus; altDisplayMode switches to a
 * second table that falls back to R.string.model_tongxiang. Hex fields such as brightness, jindu,
 * color_temp, temperature and the delay times are parsed in base 16 before they go into format
 * strings. applyRowColor keeps each view's first text colours in a view tag, so a recycled row can
 * drop the green highlight again.
 */
package zhy.iot.adapter

import android.content.res.ColorStateList
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import zhy.iot.R
import zhy.iot.bean.DeviceBean

/**
 * convert reads altDisplayMode at bind time, so a change to this public field only shows in rows
 * bound after it.
 */
class LocalSceneHandleRunAdapter(
    @JvmField var altDisplayMode: Boolean = false,
    layoutResId: Int = R.layout.item_scene_handle_device
) : BaseQuickAdapter<DeviceBean, BaseViewHolder>(layoutResId) {

    /**
     * crcr "9999" rows are green, others keep the layout colours. In every row tv_title is
     * filled before tv_cmd, and tv_type starts as "device".
     */
    public override fun convert(holder: BaseViewHolder, device: DeviceBean?) {
        val bean = device as DeviceBean?
        val highlight = bean?.crcr == "9999"
        // All three views are recoloured on every bind, highlighted or not, so a recycled row
        // never keeps green from the bean it showed before.
        applyRowColor(holder, R.id.tv_type, highlight)
        applyRowColor(holder, R.id.tv_cmd, highlight)
        applyRowColor(holder, R.id.tv_title, highlight)
        // Texts are reset on every bind for the same reason; tv_cmd is cleared so a branch that
        // sets nothing, such as an unmatched kgstatus, leaves it empty rather than showing an
        // older row's command.
        holder.setText(R.id.tv_title, bean?.title)
        holder.setText(R.id.tv_type, R.string.device)
        holder.setText(R.id.tv_cmd, "")
        val type = bean?.type

        // With no bean or no type only the defaults above stay, plus model_tongxiang in alt mode;
        // the local functions below can then treat bean as non-null.
        if (bean == null || type == null) {
            if (altDisplayMode) {
                holder.setText(R.id.tv_cmd, R.string.model_tongxiang)
            }
            return
        }

        // Delay times are hex seconds; zero means the light switches immediately
        fun getDelayTime(time: String?): String {
            // Example: "0A" parses to 10 and gives sec_x with "10"; null, "" or "00" all give
            // light_open_immediately.
            val intTime = if (time.isNullOrEmpty()) 0 else Integer.parseInt(time, 16)
            return if (intTime > 0) {
                // time is non-empty here, because intTime can only be above zero after a
                // successful parse.
                mContext.getString(R.string.sec_x, "${Integer.parseInt(time!!, 16)}")
            } else mContext.getString(R.string.light_open_immediately)
        }
        fun getOpenTitle(): String {
            // A blank or "EE" turnon_time selects the format without a delay part. Brightness is
            // hex, so "64" is shown as 100.
            return if (!bean.turnon_time.isNullOrBlank() && bean.turnon_time != "EE") {
                mContext.getString(R.string.scene_open_x_brightness_x, getDelayTime(bean.turnon_time), bean.brightness!!.toInt(16))
            } else mContext.getString(R.string.scene_open_brightness_x, bean.brightness!!.toInt(16))
        }
        // Same delay rule as getOpenTitle, with color_temp parsed from hex as a second value.
        fun getTempTitle(): String {
            return if (!bean.turnon_time.isNullOrBlank() && bean.turnon_time != "EE") {
                mContext.getString(R.string.scene_open_x_brightness_color_temp_x, getDelayTime(bean.turnon_time), Integer.parseInt(bean.brightness!!, 16), Integer.parseInt(bean.color_temp!!, 16))
            } else mContext.getString(R.string.scene_open_brightness_color_temp_x, Integer.parseInt(bean.brightness!!, 16), Integer.parseInt(bean.color_temp!!, 16))
        }
        // Uses turnoff_time, not turnon_time; blank or "EE" gives the plain close text.
        fun getOpenOffTitle(): String {
            return if (!bean.turnoff_time.isNullOrBlank() && bean.turnoff_time != "EE") {
                mContext.getString(R.string.scene_close_x, getDelayTime(bean.turnoff_time))
            } else mContext.getString(R.string.close)
        }

        // Every path in the normal table ends at the return below, so the alt table runs only when
        // altDisplayMode is true.
        if (!altDisplayMode) {
            when (type) {
                "01", "03", "06", "07", "13", "16", "17", "19", "35", "36",
                "39", "44", "45", "61", "64", "67", "7B", "7C", "7D" -> {
                    // For this list of type codes, kgstatus "01" and "02" map to open and close;
                    // any other value, null included, shows reverse.
                    val title = when (bean.kgstatus) {
                        "01" -> R.string.open
                        "02" -> R.string.close
                        else -> R.string.reverse
                    }
                    holder.setText(R.id.tv_cmd, title)
                }
                "00" -> {
                    // Type "00" rows show a delay entry instead of a device. tv_title is replaced
                    // with state_time only when it is present, otherwise it keeps bean.title.
                    holder.setText(R.id.tv_type, R.string.time)
                    holder.setText(R.id.tv_cmd, R.string.delay)
                    if (bean.state_time != null) {
                        holder.setText(R.id.tv_title, bean.state_time)
                    }
                }
                "04" -> {
                    // Type "04": a kgstatus not listed here leaves tv_cmd empty from the earlier
                    // reset.
                    when (bean.kgstatus) {
                        "01" -> {
                            var tempStr = mContext.getString(R.string.open)
                            val jindu = bean.jindu
                            if (jindu != null && jindu.isNotEmpty() && jindu != "00") {
                                // jindu is hex and is shown as 100 minus its value: "1E" is 30, so
                                // the text shows 70. Empty or "00" jindu keeps plain open.
                                tempStr = mContext.getString(R.string.scene_open_curtain_x, 100 - jindu.toInt(16))
                            }
                            holder.setText(R.id.tv_cmd, tempStr)
                        }
                        "02" -> holder.setText(R.id.tv_cmd, R.string.close)
                        "03" -> holder.setText(R.id.tv_cmd, R.string.halt)
                        "F0" -> holder.setText(R.id.tv_cmd, R.string.reverse)
                    }
                }
                "05" -> {
                    // Like the first group, but "03" maps to halt before the reverse fallback.
                    val title = when (bean.kgstatus) {
                        "01" -> R.string.open
                        "02" -> R.string.close
                        "03" -> R.string.halt
                        else -> R.string.reverse
                    }
                    holder.setText(R.id.tv_cmd, title)
                }
                "08" -> {
                    // Type "08": a missing or "00" brightness keeps plain open.
                    when (bean.kgstatus) {
                        "01" -> {
                            var tempStr = mContext.getString(R.string.open)
                            val brightness = bean.brightness
                            if (brightness != null && brightness.isNotEmpty() && brightness != "00") {
                                tempStr = mContext.getString(R.string.scene_open_brightness_x, brightness.toInt(16))
                            }
                            holder.setText(R.id.tv_cmd, tempStr)
                        }
                        "02" -> holder.setText(R.id.tv_cmd, R.string.close)
                        "F0" -> holder.setText(R.id.tv_cmd, R.string.reverse)
                    }
                }
                "09" -> {
                    when (bean.kgstatus) {
                        "01" -> {
                            var tempStr1 = mContext.getString(R.string.open)
                            val brightness = bean.brightness
                            if (brightness != null && brightness.isNotEmpty() && brightness != "00") {
                                // Both parts are appended to the open text, so either, both or
                                // neither may show.
                                tempStr1 += mContext.getString(R.string.scene_brightness2_x, brightness.toInt(16))
                            }
                            val color = bean.color
                            if (color != null && color.isNotEmpty() && color != "000000") {
                                // color is passed as the raw hex string, not parsed; "000000" is
                                // skipped.
                                tempStr1 += mContext.getString(R.string.scene_rgb_brightness2_x, bean.color)
                            }
                            // fromHtml lets the appended format strings carry markup into the
                            // TextView.
                            holder.setText(R.id.tv_cmd, HtmlCompat.fromHtml(tempStr1, HtmlCompat.FROM_HTML_MODE_LEGACY))
                        }
                        "02" -> holder.setText(R.id.tv_cmd, R.string.close)
                        "F0" -> holder.setText(R.id.tv_cmd, R.string.reverse)
                    }
                }
                "6C", "6E" -> {
                    // Types "6C" and "6E": off goes through getOpenOffTitle, so a set turnoff_time
                    // adds a delay to close.
                    when (bean.kgstatus) {
                        "01" -> {
                            var tempStr = mContext.getString(R.string.open)
                            val brightness = bean.brightness
                            if (brightness != null && brightness.isNotEmpty() && brightness != "00") {
                                tempStr = getOpenTitle()
                            }
                            holder.setText(R.id.tv_cmd, tempStr)
                        }
                        "02" -> holder.setText(R.id.tv_cmd, getOpenOffTitle())
                        "F0" -> holder.setText(R.id.tv_cmd, R.string.reverse)
                    }
                }
                "60", "68", "6A", "6B", "6D", "6F" -> {
                    when (bean.kgstatus) {
                        "01" -> {
                            var tempStr = mContext.getString(R.string.open)
                            val brightness = bean.brightness
                            // Both brightness and color_temp must be present and non-zero before
                            // getTempTitle is used; otherwise plain open stays.
                            if (brightness != null && brightness.isNotEmpty() && brightness != "00") {
                                val colorTemp = bean.color_temp
                                if (colorTemp != null && colorTemp.isNotEmpty() && colorTemp != "00") {
                                    tempStr = getTempTitle()
                                }
                            }
                            holder.setText(R.id.tv_cmd, tempStr)
                        }
                        "02" -> holder.setText(R.id.tv_cmd, getOpenOffTitle())
                        "F0" -> holder.setText(R.id.tv_cmd, R.string.reverse)
                    }
                }
                "46", "66" -> {
                    when (bean.kgstatus) {
                        "01" -> {
                            // The first two characters of local_run select what is shown: mode,
                            // speed or temperature. Any other prefix, or a null local_run, keeps
                            // plain open. substring(0, 2) needs local_run to be at least two
                            // characters long.
                            val localRun = bean.local_run?.substring(0, 2)
                            var tempStr = mContext.getString(R.string.open)
                            when (localRun) {
                                "01" -> {
                                    // model codes "00" to "03" map to named modes; any other value
                                    // shows the auto mode text.
                                    val modeStr = mContext.getString(when (bean.model) {
                                        "00" -> R.string.ir_ac_mode_cool
                                        "01" -> R.string.ir_ac_mode_heat
                                        "02" -> R.string.ir_ac_mode_fan
                                        "03" -> R.string.ir_ac_mode_dehumidity
                                        else -> R.string.ir_ac_mode_auto
                                    })
                                    tempStr = mContext.getString(R.string.scene_open_x, modeStr)
                                }
                                "03" -> {
                                    // Speed codes "00" to "02" map to speed texts; anything else
                                    // reuses the auto mode string.
                                    val speedStr = mContext.getString(when (bean.speed) {
                                        "00" -> R.string.ir_ac_speed_11
                                        "01" -> R.string.ir_ac_speed_22
                                        "02" -> R.string.ir_ac_speed_33
                                        else -> R.string.ir_ac_mode_auto
                                    })
                                    tempStr = mContext.getString(R.string.scene_open_x, speedStr)
                                }
                                "04" -> {
                                    // temperature is hex, so "1A" is shown as 26℃.
                                    tempStr = "${mContext.getString(R.string.open)} ${bean.temperature?.toInt(16)}℃"
                                }
                            }
                            holder.setText(R.id.tv_cmd, tempStr)
                        }
                        "02" -> holder.setText(R.id.tv_cmd, R.string.close)
                        "F0" -> holder.setText(R.id.tv_cmd, R.string.reverse)
                    }
                }
                else -> {
                }
            }
            return
        }

        // Alt mode ignores kgstatus; types not listed here show model_tongxiang.
        when (type) {
            "08" -> {
                var tempStr1 = mContext.getString(R.string.model_tongxiang)
                val brightness = bean.brightness
                if (brightness != null && brightness.isNotEmpty() && brightness != "00") {
                    tempStr1 = mContext.getString(R.string.scene_brightness_x, brightness.toInt(16))
                }
                holder.setText(R.id.tv_cmd, tempStr1)
            }
            "09" -> {
                // Needs non-empty brightness and non-null color. Falls back to model_tongxiang if
                // brightness is "00" or color is "000000"; both must be non-zero for the RGB text.
                if (!bean.brightness.isNullOrEmpty() && bean.color != null) {
                    val tempStr1 = if (bean.brightness != "00" && bean.color != "000000") {
                        mContext.getString(R.string.scene_rgb_brightness_x, bean.brightness?.toInt(16), bean.color)
                    } else mContext.getString(R.string.model_tongxiang)
                    holder.setText(R.id.tv_cmd, HtmlCompat.fromHtml(tempStr1, HtmlCompat.FROM_HTML_MODE_LEGACY))
                } else holder.setText(R.id.tv_cmd, R.string.model_tongxiang)
            }
            "6C", "6E" -> {
                // Same rule as the normal "6C"/"6E" branch, but the fallback is model_tongxiang
                // instead of open.
                var tempStr1 = mContext.getString(R.string.model_tongxiang)
                val brightness = bean.brightness
                if (brightness != null && brightness.isNotEmpty() && brightness != "00") {
                    tempStr1 = getOpenTitle()
                }
                holder.setText(R.id.tv_cmd, tempStr1)
            }
            "60", "68", "6A", "6B", "6D", "6F" -> {
                // Brightness and color_temp must both be non-zero for getTempTitle; otherwise
                // model_tongxiang stays.
                var tempStr1 = mContext.getString(R.string.model_tongxiang)
                val brightness = bean.brightness
                if (brightness != null && brightness.isNotEmpty() && brightness != "00") {
                    val colorTemp = bean.color_temp
                    if (colorTemp != null && colorTemp.isNotEmpty() && colorTemp != "00") {
                        tempStr1 = getTempTitle()
                    }
                }
                holder.setText(R.id.tv_cmd, tempStr1)
            }
            else -> holder.setText(R.id.tv_cmd, R.string.model_tongxiang)
        }
    }

    /**
     * The view id doubles as the tag key. It is an R.id value, as setTag(int, Object) requires.
     */
    private fun applyRowColor(holder: BaseViewHolder, viewId: Int, highlight: Boolean) {
        val view = holder.getView<TextView>(viewId)
        // The colours are stored only when the tag is empty, so the first colours seen are kept.
        // Green set later by a highlighted bind never replaces them, and an unhighlighted bind
        // restores them.
        if (view.getTag(viewId) == null) view.setTag(viewId, view.textColors)
        if (highlight) view.setTextColor(mContext.resources.getColor(R.color.green))
        else view.setTextColor(view.getTag(viewId) as ColorStateList)
    }
}
