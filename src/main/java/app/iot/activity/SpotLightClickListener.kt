/*
 * Turns taps in the spot light screen into light commands, with index choosing the role of each
 * listener instance. As an item listener, indexes 0 and 1 send cw and RGB presets, index 2 sends
 * scenes, and any other index sends a numbered scene code. As an options picker, index 4 sets the
 * first gear and any other index sets the second gear. Presets, configs and labels are read from
 * the activity at click time.
 */
package app.iot.activity

import android.view.View
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.utils.VibrateUtils
import zhy.iot.SocketManager
import zhy.iot.bean.LightCwPresetBean
import zhy.iot.bean.LightRgbPresetBean
import zhy.iot.bean.SpotLightConfigBean
import zhy.iot.toHexByteUpper

class SpotLightClickListener(
    val activity: DeviceSpotLightCwRgbActivity,
    val index: Int
) : BaseQuickAdapter.OnItemClickListener, OnOptionsSelectListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (index) {
            // The cw preset at the tapped position supplies color_temp and brightness. beginJoin
            // returns a builder, so F2 is appended afterwards rather than passed as an argument.
            0 -> activity.sendCommand(
                androidx.compose.ui.graphics.vector.CommandJoiner.beginJoin(
                    "02050100EEEE00",
                    (activity.cwPresets[position] as LightCwPresetBean).color_temp,
                    (activity.cwPresets[position] as LightCwPresetBean).brightness,
                    "000000",
                    activity.groupFlag
                ).append("F2").toString()
            )

            // The RGB preset's brightness and color go into a single join call, with F2 as its
            // last part. Position indexes rgbPresets directly, so the adapter order must match
            // that list.
            1 -> activity.sendCommand(
                androidx.compose.ui.graphics.vector.CommandJoiner.join(
                    "02080100EEEE0000",
                    (activity.rgbPresets[position] as LightRgbPresetBean).brightness,
                    (activity.rgbPresets[position] as LightRgbPresetBean).color,
                    activity.groupFlag,
                    "F2"
                )
            )

            // Positions 0..3 are built-in scenes, later ones come from the spot light configs
            2 -> when {
                // The four fixed scenes send literal frames through sendCmdWithoutCheck and
                // vibrate. They bypass activity.sendCommand and groupFlag and address the device
                // by its deviceBean fields.
                position == 0 -> {
                    SocketManager.sender.sendCmdWithoutCheck(
                        activity.deviceBean?.macaddress,
                        "02",
                        activity.deviceBean?.zj_type,
                        activity.deviceBean?.type,
                        activity.deviceBean?.subnum,
                        "23",
                        "021300FF00FF00000000FF0000FF00FF00FF000000010303050102012D0108010306F2",
                        activity.deviceBean?.id
                    )
                    VibrateUtils.vibrate(activity)
                }

                position == 1 -> {
                    SocketManager.sender.sendCmdWithoutCheck(
                        activity.deviceBean?.macaddress,
                        "02",
                        activity.deviceBean?.zj_type,
                        activity.deviceBean?.type,
                        activity.deviceBean?.subnum,
                        "23",
                        "021300FF00FF00000000FF0000FF00FF00FF0000000103030A0202012D0208010306F2",
                        activity.deviceBean?.id
                    )
                    VibrateUtils.vibrate(activity)
                }

                position == 2 -> {
                    SocketManager.sender.sendCmdWithoutCheck(
                        activity.deviceBean?.macaddress,
                        "02",
                        activity.deviceBean?.zj_type,
                        activity.deviceBean?.type,
                        activity.deviceBean?.subnum,
                        "23",
                        "021300FF00FF00000000FF0000FF00FF00FF000000010403280202012D0208010306F2",
                        activity.deviceBean?.id
                    )
                    VibrateUtils.vibrate(activity)
                }

                position == 3 -> {
                    SocketManager.sender.sendCmdWithoutCheck(
                        activity.deviceBean?.macaddress,
                        "02",
                        activity.deviceBean?.zj_type,
                        activity.deviceBean?.type,
                        activity.deviceBean?.subnum,
                        "23",
                        "02130000FF00FF00FF00000000FF00FF00FF0000000103030A0301012D0508010306F2",
                        activity.deviceBean?.id
                    )
                    VibrateUtils.vibrate(activity)
                }

                // Positions after the fixed four read spotLightConfigs[position - 4], so position
                // 6 reads config 2. Only configs of type "5" are sent, as 0213 + data + F2 via
                // sendCmd; other types match no branch and nothing happens.
                position > 3 && (activity.spotLightConfigs[position - 4] as SpotLightConfigBean).type == "5" -> {
                    SocketManager.sender.sendCmd(
                        activity.deviceBean?.macaddress,
                        "02",
                        activity.deviceBean?.zj_type,
                        activity.deviceBean?.type,
                        activity.deviceBean?.subnum,
                        "23",
                        android.support.v4.media.concatThreeStrings(
                            "0213",
                            (activity.spotLightConfigs[position - 4] as SpotLightConfigBean).data,
                            "F2"
                        ),
                        activity.deviceBean?.id
                    )
                    VibrateUtils.vibrate(activity)
                }
            }

            else -> {
                // The scene code is position + 5 passed through toHexByteUpper, so position 0
                // starts from 5 and position 10 from 15. The code is stored as currentSceneCode
                // before the command is sent.
                activity.currentSceneCode = (position + 5).toHexByteUpper()
                activity.sendCommand(
                    androidx.compose.ui.graphics.vector.CommandJoiner.join(
                        "0210000000000000",
                        activity.currentSceneCode,
                        "000000",
                        activity.groupFlag,
                        "F2"
                    )
                )
            }
        }
    }

    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        when (index) {
            // Here options1, converted by toHexByteUpper, follows 02070100 and is followed by EE.
            // The label comes from gearLabels[options1], so that list must be indexed the same way
            // as the picker.
            4 -> {
                activity.sendCommand(
                    androidx.compose.ui.graphics.vector.CommandJoiner.join(
                        "02070100",
                        options1.toHexByteUpper(),
                        "EE000000000000",
                        activity.groupFlag,
                        "F2"
                    )
                )
                activity.binding.tvFirstGear.setText(activity.gearLabels[options1])
            }

            else -> {
                // The second gear swaps the fixed parts: EE comes right after 02070100, and the
                // converted options1 follows it.
                activity.sendCommand(
                    androidx.compose.ui.graphics.vector.CommandJoiner.join(
                        "02070100EE",
                        options1.toHexByteUpper(),
                        "000000000000",
                        activity.groupFlag,
                        "F2"
                    )
                )
                activity.binding.tvSecondGear.setText(activity.gearLabels[options1])
            }
        }
    }
}
