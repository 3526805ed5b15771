/*
 * Handles taps on the list of saved spotlight configurations held in the activity's
 * spotLightConfigs. A tap on a child view deletes that entry, rewrites the whole persisted
 * "LightConfig" string from the entries left and refreshes the adapter. A tap on the row of a type
 * "5" entry splits its data string into six colours and fourteen channel values on the activity.
 * It then refreshes those views and sends the data over SocketManager. Rows of any other type do
 * nothing when tapped.
 */
package app.iot.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.utils.SpUtils
import zhy.iot.SocketManager

class DeviceSpotLightItemListener(val activity: DeviceSpotLightAdvanceActivity) : BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Any child-view click counts as delete, and position must be valid for spotLightConfigs or
     * removeAt throws.
     */
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        v: View,
        position: Int,
    ) {
        activity.spotLightConfigs.removeAt(position)
        // 删除后重新保存剩余配置，格式为 type|data|tip#...
        val builder1 = StringBuilder("")
        for (bean in activity.spotLightConfigs) {
            // Every entry ends with "#", so two entries give "a|b|c#d|e|f#" and an empty list
            // stores an empty string; the separators assume no field contains "|" or "#".
            builder1.append(bean.type + "|" + bean.data + "|" + bean.tip).append("#")
        }
        SpUtils.putValue(null, "LightConfig", builder1.toString())
        // Positions after the removed entry have all shifted, so the whole list is redrawn.
        activity.adapter.notifyDataSetChanged()
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        v: View,
        position: Int,
    ) {
        val data = activity.spotLightConfigs[position]
        // data needs at least 64 characters or substring throws StringIndexOutOfBoundsException:
        // characters 0–35 are six 6-character colours and 36–63 are fourteen 2-character channel
        // values.
        if (data.type == "5") {
            activity.color1 = data.data.substring(0, 6)
            activity.color2 = data.data.substring(6, 12)
            activity.color3 = data.data.substring(12, 18)
            activity.color4 = data.data.substring(18, 24)
            activity.color5 = data.data.substring(24, 30)
            activity.color6 = data.data.substring(30, 36)
            // Colour previews are refreshed as soon as the six colours are set, before any channel
            // value changes.
            activity.applyColorPreviews()
            activity.channelHex1 = data.data.substring(36, 38)
            activity.channelHex2 = data.data.substring(38, 40)
            activity.channelHex3 = data.data.substring(40, 42)
            activity.channelHex4 = data.data.substring(42, 44)
            activity.channelHex5 = data.data.substring(44, 46)
            activity.channelHex6 = data.data.substring(46, 48)
            activity.channelHex7 = data.data.substring(48, 50)
            activity.channelHex8 = data.data.substring(50, 52)
            activity.channelHex9 = data.data.substring(52, 54)
            activity.channelHex10 = data.data.substring(54, 56)
            activity.channelHex11 = data.data.substring(56, 58)
            activity.channelHex12 = data.data.substring(58, 60)
            activity.channelHex13 = data.data.substring(60, 62)
            activity.channelHex14 = data.data.substring(62, 64)
            activity.refreshChannelValues()
            // The full data string is framed by "0213" and "F2", so 64 characters of data give a
            // 70-character payload.
            SocketManager.sendCmd(
                activity.device?.macaddress,
                "02",
                activity.device?.zj_type,
                activity.device?.type,
                activity.device?.subnum,
                "23",
                "0213${data.data}F2",
                activity.device?.id,
            )
        }
    }
}
