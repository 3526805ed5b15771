/*
 * Binds one step of a scene's run list into a row of three text views (type, command and title)
 * and picks the labels from the step's run_type code. Before any text is set, applyRowColor turns
 * all three views green when the bean's crcr is "9999" and restores their first colors otherwise,
 * so recycled rows follow the same color rule. Device steps can then replace the command text,
 * depending on the device type.
 */
package zhy.iot.adapter

import android.content.res.ColorStateList
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import zhy.iot.R
import zhy.iot.bean.DeviceBean

class NetSceneHandleRunAdapter(layoutResId: Int = R.layout.item_scene_handle_device) : BaseQuickAdapter<DeviceBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: DeviceBean?) {

        val deviceBean = item as DeviceBean?

        val highlight = deviceBean?.crcr == "9999"
        applyRowColor(holder, R.id.tv_type, highlight)
        applyRowColor(holder, R.id.tv_cmd, highlight)
        applyRowColor(holder, R.id.tv_title, highlight)

        when (deviceBean?.net_scene_run?.run_type) {
            "21" -> {//延时
                holder.setText(R.id.tv_type, R.string.time)
                holder.setText(R.id.tv_cmd, R.string.delay)
                holder.setText(R.id.tv_title, deviceBean.net_scene_run?.delay)
            }
            "22" -> {//设备
                holder.setText(R.id.tv_type, R.string.device)
                holder.setText(R.id.tv_cmd, deviceBean.net_scene_run?.code_title)
                holder.setText(R.id.tv_title, deviceBean.title)
                // The command text is already set to code_title above, so if the parsing below
                // throws, the row still shows that title.
                try {
                    when (deviceBean.type) {
                        "09" -> {//彩灯
                            deviceBean.net_scene_run?.value?.let { value ->
                                if (value.isNotEmpty()) {
                                    // A value such as "1_FF0000" splits into ["1", "FF0000"], and
                                    // the second part becomes the font color, giving code_title,
                                    // then a red dot, then "FF0000". A value without "_" makes
                                    // valueArray[1] throw, and the catch below absorbs it.
                                    val valueArray = value.split("_")
                                    val valueColor = valueArray[1]
                                    holder.setText(R.id.tv_cmd, HtmlCompat.fromHtml(deviceBean.net_scene_run?.code_title + " <font color='#" + valueColor + "'>●</font> " + valueColor, HtmlCompat.FROM_HTML_MODE_LEGACY))
                                }
                            }
                        }

                        "55" -> {
                            // For codes "10" and "11", the raw value replaces code_title as the
                            // command text; any other code keeps code_title.
                            if (deviceBean.net_scene_run?.code == "10" || deviceBean.net_scene_run?.code == "11") {
                                holder.setText(R.id.tv_cmd, deviceBean.net_scene_run?.value)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            "23" -> {//场景
                holder.setText(R.id.tv_type, R.string.cmd_scene)

                holder.setText(R.id.tv_title, deviceBean.net_scene_run?.be_scene_title)
                holder.setText(R.id.tv_cmd, mContext.getString(R.string.has_device_command_sum, deviceBean.net_scene_run?.dev_count))
            }
            "24" -> {//场景开关
                holder.setText(R.id.tv_type, R.string.switch_scene)
                holder.setText(R.id.tv_title, deviceBean.net_scene_run?.be_scene_title)
                // Any scene_state other than "1", null included, shows the disable label.
                holder.setText(R.id.tv_cmd, if (deviceBean.net_scene_run?.scene_state == "1") R.string.enable else R.string.disable)
            }

            "25" -> {//本地场景
                holder.setText(R.id.tv_type, R.string.cmd_scene)
                holder.setText(R.id.tv_title, deviceBean.net_scene_run?.be_scene_title)
                holder.setText(R.id.tv_cmd, R.string.local_scene)
            }
        }
    }

    /**
     * The first time a view is bound, this stores its original ColorStateList in a tag keyed by
     * the view's own id. A highlighted view that is later recycled for a normal row then gets that
     * first color back instead of staying green.
     */
    private fun applyRowColor(holder: BaseViewHolder, viewId: Int, highlight: Boolean) {
        val view = holder.getView<TextView>(viewId)
        if (view.getTag(viewId) == null) view.setTag(viewId, view.textColors)
        if (highlight) view.setTextColor(mContext.resources.getColor(R.color.green))
        else view.setTextColor(view.getTag(viewId) as ColorStateList)
    }
}
