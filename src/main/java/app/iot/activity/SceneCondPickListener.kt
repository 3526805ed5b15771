/*
 * Turns a two-column options-picker choice into a temperature or humidity scene condition for one
 * device. Index 0 in a column means that bound is unset. The index pair selects one of four codes,
 * a localized title and a value string, which are wrapped in a NetCond on deviceBean. The bean is
 * then passed to activity.addSelectedDevice.
 */
package app.iot.activity

import android.view.View
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.chad.library.adapter.base.BaseQuickAdapter
import zhy.iot.R
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.NetCond

internal class SceneCondPickListener(
    val temperature: Boolean,
    val activity: NetSceneCondActivity,
    val items: List<String>,
    val deviceBean: DeviceBean,
    s: String?,
    val adapter: BaseQuickAdapter<*, *>,
    val isCondEnabled: Boolean,
    val isRefresh: Boolean
) : OnOptionsSelectListener
{
    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int,
                                 v: View?)
    {
        // Both columns at 0 means no bound was picked, so nothing is stored.
        if(options1 == 0 && options2 == 0)
        {
            return
        }

        // Equal non-zero indexes give an empty range and are ignored as well.
        if(options1 == options2)
        {
            return
        }

        var typeValue = ""
        var resultTitle = ""
        var resultValue = "01"

        // Only the first column is set, so code "01" is used. For example, options1 = 3 gives
        // typeValue items[3] and the "high" title.
        if(options1 != 0 && options2 == 0)
        {
            resultValue = "01"
            if(temperature)
            {
                resultTitle = activity.getString(R.string.select_temperature_high_x, items[options1])
            }else{
                resultTitle = activity.getString(R.string.select_humidity_high_x, items[options1])
            }
            typeValue = "${items[options1]}"
            //H
        }

        // Only the second column is set, so code "02" is used with the "low" title and
        // items[options2].
        if(options1 == 0 && options2 != 0)
        {
            resultValue = "02"
            if(temperature)
            {
                resultTitle = activity.getString(R.string.select_temperature_low_x, items[options2])
            }else{
                resultTitle = activity.getString(R.string.select_humidity_low_x, items[options2])
            }

            typeValue = "${items[options2]}"
            //L
        }

        if(options1 != 0 && options2 != 0)
        {
            // For example, options1 = 2 and options2 = 5 give "03" with typeValue
            // items[2],items[5]. The reverse, 5 and 2, gives "04", but typeValue still lists
            // items[2] first, so the lower index always leads.
            if(options1 < options2)
            {
                if(temperature)
                {
                    resultTitle = activity.getString(
                        R.string.select_temperature_in_x,
                        items[options1],
                        items[options2]
                    )
                }else{
                    resultTitle = activity.getString(
                        R.string.select_humidity_in_x,
                        items[options1],
                        items[options2]
                    )
                }

                resultValue = "03"
                typeValue =
                    "${items[options1]},${items[options2]}"//F值小的在前面,例如：0，10，代表小于10，大于0，小于10
            }else{
                if(temperature)
                {
                    resultTitle = activity.getString(
                        R.string.select_temperature_out_x,
                        items[options1],
                        items[options2]
                    )
                }else{
                    resultTitle = activity.getString(
                        R.string.select_humidity_out_x,
                        items[options1],
                        items[options2]
                    )
                }

                resultValue = "04"
                typeValue =
                    "${items[options2]},${items[options1]}"//F值小的在前面,例如：10，20，代表小于10，大于20
            }
        }

        // "08" marks temperature and "09" humidity. The "12" passed to NetCond below is the same
        // for both.
        val condValue = if(temperature) "08" else "09"

        val netCond = NetCond(
            resultValue, condValue, deviceBean.id, null, deviceBean.type,
            "12", typeValue, deviceBean.title, resultTitle, null, null, null
        )

        // The bean is flagged and given its condition before addSelectedDevice receives it
        // together with the adapter and flags.
        deviceBean.isSceneSelect = true
        deviceBean.net_scene_cond = netCond
        activity.addSelectedDevice(deviceBean, adapter, isCondEnabled, isRefresh)
    }
}
