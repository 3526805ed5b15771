/*
 * One click listener serves four buttons on a device or group row, chosen by clickType. Types 0
 * and 1 switch a whole group on or off. They restyle the on/off button pair, ask the adapter to
 * act on all of the group's devices, and post a GroupControlBean on the "GroupControl" event
 * channel. Type 2, and any other value, arms or disarms a single device through the adapter's
 * control request.
 */
package app.ui.listener

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.button.MaterialButton
import app.listener2.Colors
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import zhy.iot.R
import zhy.iot.adapter.DeviceItem
import zhy.iot.adapter.DeviceItemAdapter
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.GroupBean
import zhy.iot.bean.GroupControlBean

class DeviceItemClickListener(private val item: DeviceItem, private val holder: BaseViewHolder, private val adapter: DeviceItemAdapter, private val clickType: Int) : View.OnClickListener {

    /**
     * Builds the same listener as the primary constructor, taking adapter and holder in the
     * opposite order.
     */
    constructor(item: DeviceItem, adapter: DeviceItemAdapter, holder: BaseViewHolder, clickType: Int) :
            this(item, holder, adapter, clickType)

    override fun onClick(v: View) {
        when (clickType) {
            0 -> {
                item.allOn = true
                holder.getView<MaterialButton>(R.id.bt_on).setBackgroundColor(Colors.TEAL)
                holder.getView<MaterialButton>(R.id.bt_on).setTextColor(Colors.WHITE)
                holder.getView<MaterialButton>(R.id.bt_off).setBackgroundColor(Colors.WHITE)
                holder.getView<MaterialButton>(R.id.bt_off).setTextColor(Colors.TEAL)
                // allonoff is null when the item is not a GroupBean, and a null id is posted as an
                // empty string.
                adapter.handleAllDevice((item.t as? GroupBean)?.allonoff, true)
                LiveEventBusCore.get().with("GroupControl", Any::class.java).post(GroupControlBean(item.t.id ?: "", true))
            }

            1 -> {
                item.allOn = false
                holder.getView<MaterialButton>(R.id.bt_on).setBackgroundColor(Colors.WHITE)
                holder.getView<MaterialButton>(R.id.bt_on).setTextColor(Colors.TEAL)
                holder.getView<MaterialButton>(R.id.bt_off).setBackgroundColor(Colors.TEAL)
                holder.getView<MaterialButton>(R.id.bt_off).setTextColor(Colors.WHITE)
                adapter.handleAllDevice((item.t as? GroupBean)?.allonoff, false)
                LiveEventBusCore.get().with("GroupControl", Any::class.java).post(GroupControlBean(item.t.id ?: "", false))
            }

            2 -> {
                // Requires item.t to be a DeviceBean, since the hard cast throws otherwise. A
                // device already at "01" sends no request.
                if ((item.t as DeviceBean).defend != "01") {
                    val btOn = holder.getView<MaterialButton>(R.id.bt_defend)
                    val btOff = holder.getView<MaterialButton>(R.id.bt_undefend)
                    val deviceBean = item.t as DeviceBean
                    adapter.sendControlRequest(btOn, btOff, "01", deviceBean)
                }
            }

            else -> {
                // Every clickType other than 0, 1 and 2 lands here and requests "02", unless the
                // device is already at "02".
                if ((item.t as DeviceBean).defend != "02") {
                    val btOn = holder.getView<MaterialButton>(R.id.bt_defend)
                    val btOff = holder.getView<MaterialButton>(R.id.bt_undefend)
                    val deviceBean = item.t as DeviceBean
                    adapter.sendControlRequest(btOn, btOff, "02", deviceBean)
                }
            }
        }
    }
}
