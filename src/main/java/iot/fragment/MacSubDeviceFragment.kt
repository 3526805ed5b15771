/*
 * Lists the sub-devices of one gateway in a two-column grid. initView reads the gateway and list
 * from the arguments, wires refresh and clicks, and subscribes sticky to name changes and to
 * batch-add completion for this gateway's MAC. bindDevices turns each DeviceBean into a
 * CommandResult, normalises some bean fields, and subscribes per-device bus events under a new
 * LoadObserversOwner before giving the items to the adapter. Each bind ends the previous owner, so
 * observers tied to older beans stop. The host must implement DeviceMarker, and any activity
 * result is forwarded to it as DeviceLocalMacActivity.reportDevice.
 */
package iot.fragment

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration
import com.utils.SpUtils
import app.ui.listener.CommandResult
import eventbus.LiveEventBus
import zhy.iot.R
import app.iot.activity.ScreenActionClickListener
import app.iot.activity.DeviceLocalMacActivity
import app.iot.activity.DeviceStatusObserver
import app.iot.activity.EventObserver
import zhy.iot.adapter.DeviceItemNewAdapter
import zhy.iot.base.BaseBindingFragment
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.DeviceFactory
import zhy.iot.bean.TypeSensor
import zhy.iot.databinding.FragmentMacSubDeviceBinding

/**
 * @Description 网关管理的子设备列表
 */

class MacSubDeviceFragment : BaseBindingFragment<FragmentMacSubDeviceBinding>(
    FragmentMacSubDeviceBinding::inflate
) {

    var device: DeviceBean? = null
    var deviceList: ArrayList<DeviceBean>? = null

    var listener: DeviceMarker? = null
    /**
     * Replaced with a fresh list on every bind, not cleared in place.
     */
    var items = ArrayList<CommandResult>()
    var emptyView: View? = null
    val adapter = DeviceItemNewAdapter()
    /** The owner of the bus observers of the last bind, which the next bind ends. */
    var busOwner: LoadObserversOwner? = null

    companion object {
    }

    override fun initView(view: View) {
        // 初始化 device 和 deviceList
        arguments?.let {
            device = it.getSerializable("param1") as? DeviceBean
            // The cast checks only for ArrayList, so element types are not checked at runtime.
            @Suppress("UNCHECKED_CAST")
            deviceList = it.getSerializable("param2") as? ArrayList<DeviceBean>
        }
        // 设置 SwipeRefreshLayout
        binding.d.setColorSchemeResources(
            R.color.red, R.color.yellow, R.color.blue)
        // The same listener class is also installed as the item click listener in bindDevices.
        binding.d.setOnRefreshListener(MacSubDeviceListener(this))
        // 初始化 RecyclerView
        binding.c.layoutManager = GridLayoutManager(getAttachedContext(), 2)
        val space = DensityUtils.dp2px(12f)
        binding.c.addItemDecoration(RecyclerViewSpacingItemDecoration(space,space,
            true,true))
        adapter.showGroupName = true
        binding.c.adapter = adapter
        // 初始化空视图
        emptyView = LayoutInflater.from(getAttachedContext()).inflate(R.layout.empty_device_new, null)
        // 设置点击事件
        binding.b.setOnClickListener(ScreenActionClickListener(this,23))

        //订阅设备名称修改
        LiveEventBus.Holder.instance.with("DeviceNameChange")
            .observeSticky(this, MacSubDeviceObserver(this,0))
        // 订阅批量添加子设备完成通知
        LiveEventBus.Holder.instance.with("AddLotSubDevice" + device?.macaddress)
            .observeSticky(this, MacSubDeviceObserver(this,1))
    }

    /**
     * With a null list, the adapter keeps its previous items; only the refresh state and the empty
     * view are updated.
     */
    fun bindDevices(list: ArrayList<DeviceBean>?) {
        deviceList = list
        // The last bind's bus observers go with its beans; this bind's follow the fragment.
        busOwner?.end()
        // Ending the old owner first keeps one bind's observers alive at a time.
        val owner = LoadObserversOwner(this).also { busOwner = it }
        items = ArrayList<CommandResult>()
        val devices = deviceList
        if (devices != null) {
            // 排序
            if (SpUtils.getBoolean2(null, "SwitchSort")) {
                devices.sortWith(compareBy(DeviceSortSelector(3), DeviceSortSelector(4)))

            }
            for (deviceBean in devices) {
                val typeBean = DeviceFactory.getDevice(deviceBean.type)
                // 设备在线情况
                if (deviceBean.online == null) deviceBean.online = "0"
                val item = CommandResult(deviceBean, deviceBean.type)
                items.add(item)
                // 设备状态
                if (deviceBean.type == "04" || deviceBean.type == "2F") {
                    if ("01" == deviceBean.kgstatus) {
                        deviceBean.jindu = "00"
                    } else if ("02" == deviceBean.kgstatus) {
                        deviceBean.jindu = "64"
                    }
                }
                // 传感器数据
                if (typeBean is TypeSensor) {
                    // Only sensor types get a detail subscription, keyed by the bean id.
                    LiveEventBus.Holder.instance.with("SensorDetail" + deviceBean.id)
                        .observe(owner, EventObserver(8,deviceBean,this))
                }
                // The key joins MAC, type, subnum and fenlunum with no separator; for example
                // "A1", "04", "1", "2" gives "SubDevStateA10412".
                LiveEventBus.Holder.instance.with("SubDevState" + deviceBean.macaddress + deviceBean.type +
                        deviceBean.subnum + deviceBean.fenlunum).observe(owner, 
                    DeviceStatusObserver(deviceBean,item,this,12))
                // One OnOffLine observer is added per device, so N devices mean N observers on the
                // same key, each holding its own bean.
                LiveEventBus.Holder.instance.with("OnOffLine").observe(owner, 
                    DeviceStatusObserver(deviceBean,typeBean,this,13))
            }
            adapter.setNewData(items)
            adapter.setOnItemClickListener(MacSubDeviceListener(this))
        }
        // Any exception while clearing the refresh state is swallowed, so the empty view is still
        // set.
        try {
            binding.d.isRefreshing = false
        } catch (ignored: Exception) {
        }
        // 设置空视图
        if (emptyView != null) {
            adapter.setEmptyView(emptyView!!)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs for every request and result code. A DeviceMarker host that is not a
        // DeviceLocalMacActivity makes this cast throw.
        if (listener != null) {
            (listener as DeviceLocalMacActivity).reportDevice()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DeviceMarker) {
            listener = context
        } else {
            throw RuntimeException(
                context.toString()
                        + " must implement OnFragmentInteractionListener"
            )
        }
    }

    override fun onDestroyView() {
        // Detached before super so the grid drops its reference to the adapter, which lives as
        // long as the fragment.
        binding.c.adapter = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared after detaching, so onActivityResult skips the report once the host is gone.
        listener = null
    }


}
