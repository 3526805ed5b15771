package app.iot.activity

import android.content.DialogInterface
import com.bigkoo.pickerview.view.OptionsPickerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.utils.PickerBuilders
import zhy.iot.R
import zhy.iot.bean.DeviceBean

/**
 * The temperature and humidity sensor's condition list on the local scene condition screen: items
 * 0 to 3 (temperature below, above, humidity below, above) open a value picker whose position is
 * the value, and LocalCondOptionsListener writes the condition (F4 to F7 and the value).
 */
class TempHumidityCondClickListener(
    private val activity: LocalCondSceneCondActivity,
    private val items: Array<String>,
    private val bean: DeviceBean,
    private val onlySave: String?,
    private val adapter: BaseQuickAdapter<*, *>,
    private val canAddedSelectDevice: Boolean,
    private val deviceNeedAdded: Boolean
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val temperature = which < 2
        val values = (0..if (temperature) 60 else 100).map { if (temperature) "$it℃" else "$it%" }
        val picker: OptionsPickerView<String>? = PickerBuilders.optionsBuilder(
            activity,
            LocalCondOptionsListener(which, adapter, onlySave, activity, bean, canAddedSelectDevice, deviceNeedAdded)
        ).build()
        picker?.setTitleText(items[which])
        picker?.setPicker(values)
        picker?.show()
    }
}
