/*
 * Shows one name row per channel of the sub-device passed in the arguments, and lets each row open
 * its own editor screen. The bean from the arguments sets subDevice and fenluSum. Its
 * comma-separated deviceid makes one SubDeviceNameAddBean per id in subDeviceList, which the
 * adapter displays. Row clicks pass that row's bean, fenluSum, its one-based position and zjType
 * to an editor activity. After the views are wired, a command is sent through SocketManager and
 * one event-bus channel per row redraws that row.
 */
package iot.fragment

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration
import eventbus.LiveEventBus
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.ConfigEditDeviceAddSuccessActivity
import app.iot.activity.ConfigEditDoubleSwitchActivity
import app.iot.activity.ConfigEditNbFanActivity
import app.iot.activity.ConfigEditNcSmokeActivity
import zhy.iot.adapter.AddMoreDeviceNameAdapter
import zhy.iot.base.BaseBindingFragment
import zhy.iot.base.DeviceCache
import zhy.iot.bean.Device
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.DeviceFactory
import zhy.iot.bean.SubDeviceAddBean
import zhy.iot.bean.SubDeviceNameAddBean
import zhy.iot.bean.TypeLowPower
import zhy.iot.databinding.FragmentConfigEditMoreDeviceName3Binding
import zhy.iot.toHexByteUpper

@Deprecated("")
class ConfigEditMoreDeviceName3Fragment :
    BaseBindingFragment<FragmentConfigEditMoreDeviceName3Binding>(FragmentConfigEditMoreDeviceName3Binding::inflate) {

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Set only from the "param1" argument; when it stays null, every safe call below yields null
     * and no rows are built.
     */
    var subDevice: SubDeviceAddBean? = null
    var fenluSum: String? = null
    val addDeviceNameAdapter = AddMoreDeviceNameAdapter()
    /**
     * Serves as the adapter's data, so a click position i indexes straight into it.
     */
    val subDeviceList = ArrayList<SubDeviceNameAddBean>()


    override fun initView(view: View) {

        arguments?.let {
            // A missing or differently typed "param1" value makes this non-null cast throw.
            val bean = it.getSerializable("param1") as SubDeviceAddBean
            subDevice = bean
            fenluSum = bean.fenlu_sum
        }


        var device: Device = DeviceFactory.getDevice(subDevice?.type)
        // Defaults to "12" unless the bean has a non-null zj_type; it picks the label format and
        // is forwarded to the editors and sendCommand02.
        var zjType = "12"
        subDevice?.zj_type?.let { zjType = it }

        binding!!.rv.layoutManager = GridLayoutManager(attachedContext, 1)
        binding!!.rv.addItemDecoration(
            RecyclerViewSpacingItemDecoration(
                DensityUtils.dp2px(
                    12f
                ), DensityUtils.dp2px(15f), true, true
            )
        )
        binding!!.rv.adapter = addDeviceNameAdapter

        // For example, a deviceid of "01,02,03" gives three rows labelled 1 to 3, while a null
        // deviceid gives size 0 and no rows.
        val enluStringArray = subDevice?.deviceid?.split(",")
        val size = enluStringArray?.size ?: 0
        for (i in 0..<size) {
            var item: String
            // Under "5E" the label uses only the device name and channel number; every other type
            // also includes subnum.
            if (zjType == "5E") {
                item = getString(R.string.device_5e_fen_lu, device.getName(attachedContext), i + 1)
            } else {
                item = getString(
                    R.string.device_fen_lu,
                    device.getName(attachedContext),
                    subDevice?.subnum,
                    (i + 1)
                )
            }

            val device2: DeviceBean? =
                DeviceCache.getInstance()
                    .findDeviceByMacAndId(subDevice?.mac, enluStringArray?.get(i))
            // A stored title takes precedence over the generated default name
            item = device2?.title ?: item
            // Each row stores the whole deviceid string, not its own id, and the last flag is true
            // only for TypeLowPower devices.
            subDeviceList.add(
                SubDeviceNameAddBean(
                    subDevice?.mac,
                    subDevice?.deviceid,
                    subDevice?.type,
                    item,
                    subDevice?.subnum,
                    subDevice?.fenlu_sum,
                    subDevice?.zj_type,
                    subDevice?.subid,
                    subDevice?.version,
                    (device is TypeLowPower)
                )
            )
        }
        addDeviceNameAdapter.setNewData(subDeviceList as List<Any>)
        addDeviceNameAdapter.setOnItemChildClickListener { baseQuickAdapter, view, i ->
            val subDeviceNameAddBean: SubDeviceNameAddBean = baseQuickAdapter
                .data[i] as SubDeviceNameAddBean
            // Only these two child views react; clicks on other children are ignored.
            if (view.id == R.id.tv_see_content || view.id == R.id.iv) {
                val tntent = Intent()
                tntent.putExtra("param1", subDeviceNameAddBean)
                tntent.putExtra("param2", fenluSum)
                // This is the one-based row position, so the first row (i = 0) sends "1".
                tntent.putExtra("param3", (i + 1).toString())
                tntent.putExtra("param4", zjType)
                // "NB" and "NC" each route to their own editor activity, and any other subnum goes
                // to ConfigEditDoubleSwitchActivity.
                if ("NB" == subDeviceNameAddBean.subnum) {
                    tntent.setClass(requireActivity(), ConfigEditNbFanActivity::class.java)
                } else if ("NC" == subDeviceNameAddBean.subnum) {
                    tntent.setClass(requireActivity(), ConfigEditNcSmokeActivity::class.java)
                } else {
                    tntent.setClass(requireActivity(), ConfigEditDoubleSwitchActivity::class.java)
                }
                startActivity(tntent)
            }
        }

        binding!!.btSave.setOnClickListener {
            val intent = Intent(requireActivity(), ConfigEditDeviceAddSuccessActivity::class.java)
            // The success screen receives the original bean, not the row names built above.
            intent.putExtra("param1", subDevice)
            startActivity(intent)
        }

        // The command is sent before the channel observers below are registered.
        SocketManager.sendCommand02(subDevice?.mac, zjType, subDevice?.type, subDevice?.subnum, null)
        // Listen for state updates of each sub-device channel (1-based index)
        for (i in 1..size) {
            // The key joins mac, type, subnum and the hex-formatted channel number, and observing
            // with this fragment ties the listener to its lifecycle.
            LiveEventBus.Holder.instance.channel(
                "SubDevState" + subDevice?.mac + subDevice?.type + subDevice?.subnum + i.toHexByteUpper()
            ).observe(this) {
                // Channel i maps to row i - 1; the row is only redrawn, and its bean is not
                // changed here.
                addDeviceNameAdapter.notifyItemChanged(i - 1)
            }
        }
    }

    override fun onAttach(context: Context) {
        // Adds no behaviour beyond the superclass call.
        super.onAttach(context)
    }


}
