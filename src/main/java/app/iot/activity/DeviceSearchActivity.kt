/*
 * Shows every cached device in a searchable grid, filtered by title as the user types, with a
 * popup of device types. onCreate reads the device cache once and builds one CommandResult per
 * device. It adjusts online and jindu on those same beans and subscribes each device to event-bus
 * keys for its status, all tied to this activity's lifecycle. Query changes replace the adapter
 * data with the matches and clear the selected type. sendCommandToSelected steps through the
 * visible items of itemType 2 or 3 on a one-second timer and clears the loading state after the
 * last step.
 */
package app.iot.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.button.MaterialButton
import com.utils.DensityUtils
import com.utils.KeyboardUtils
import com.utils.RecyclerViewSpacingItemDecoration
import ipcamera.util.CameraV2Helpers
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import io.reactivex.Observer
import app.ui.listener.CommandResult
import android.widget.PopupWindow
import eventbus.LiveEventBus
import zhy.iot.R
import zhy.iot.adapter.DeviceItemNewAdapter
import zhy.iot.adapter.DeviceSearchTypeAdapter
import zhy.iot.autoDisposeSingle
import zhy.iot.base.BaseBindingActivity
import zhy.iot.base.DeviceCache
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.DeviceFactory
import zhy.iot.bean.TypeSensor
import zhy.iot.databinding.ActivityDeviceSearchBinding
import java.util.concurrent.TimeUnit

/**
 * 全部设备页面
 */
class DeviceSearchActivity : BaseBindingActivity<ActivityDeviceSearchBinding>(ActivityDeviceSearchBinding::inflate) {

    /**
     * Beans here are the ones the loop below writes online and jindu into, and the ones the search
     * filter reads titles from.
     */
    lateinit var deviceList: ArrayList<DeviceBean>
    val deviceItemAdapter: DeviceItemNewAdapter = DeviceItemNewAdapter()
    /**
     * Holds one entry per device in the cache; the count label is always taken from this list, not
     * from the filtered results.
     */
    private lateinit var deviceItemNewList: ArrayList<CommandResult>
    val typeAdapter: DeviceSearchTypeAdapter = DeviceSearchTypeAdapter()
    var popupWindow: PopupWindow? = null
    /**
     * Holds one device per type, keeping the first device of each type; a blank-type entry is
     * inserted at index 0 further down.
     */
    lateinit var listType: ArrayList<DeviceBean>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deviceList = DeviceCache.getInstance().getAllDevices()
        listType = ArrayList(deviceList.distinctBy { it.type })
        deviceItemNewList = ArrayList()
        //遍历所有设备，生成列表项并添加监听
        deviceList.forEach {
            val device = DeviceFactory.getDevice(it.type)
            // A null online becomes "0" before the item is built, so later readers see a non-null
            // value.
            if (it.online == null) it.online = "0"
            val deviceItem = CommandResult(it, it.type)
            deviceItemNewList.add(deviceItem)
            //根据开关状态设置进度
            if (it.type == "04" || it.type == "72" || it.type == "7E") {
                // Only kgstatus "01" and "02" change jindu here; any other value leaves jindu as
                // it was.
                if (it.kgstatus == "01") {
                    it.jindu = "00"
                } else if (it.kgstatus == "02") {
                    it.jindu = "64"
                }
            }
            //2F 类型的进度与开关状态对应关系相反
            if (it.type == "2F") {
                if (it.kgstatus == "01") {
                    it.jindu = "64"
                } else if (it.kgstatus == "02") {
                    it.jindu = "00"
                }
            }
            // Only sensor devices also observe the SensorDetail key for their own id.
            if (device is TypeSensor) {
                CameraV2Helpers.withKey("SensorDetail", it.id, LiveEventBus.get())
                    .observe(this, EventObserver(1, it, this))
            }
            // Every device adds its own observer to the same "OnOffLine" key, so ten devices mean
            // ten observers on that one key.
            val eventBus = LiveEventBus.get()
            //子设备状态
            eventBus.with(androidx.compose.ui.graphics.vector.CommandJoiner.join("SubDevState", it.macaddress, it.type, it.subnum, it.fenlunum))
                .observe(this, DeviceStatusObserver(it, deviceItem, this, 0))
            //设备在线和不在线
            eventBus.with("OnOffLine").observe(this, DeviceStatusObserver(it, device, this, 1))
        }
        deviceItemAdapter.setOnItemClickListener(DeviceSearchItemClickListener(this, 1))
        binding.e.setOnClickListener(DeviceSearchClickListener(this, 0))
        //对 SearchView 的搜索文本进行自定义设置
        val textView = binding
            .d
            .findViewById<EditText>(androidx.appcompat.R.id.search_src_text) // 获取 SearchView 的搜索文本控件
        textView?.textSize = 14f // 设置搜索文本的文字大小
        binding.d.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                // Empty text clears the grid instead of showing all devices.
                if (newText.isNullOrEmpty()) {
                    deviceItemAdapter.setNewData(null)
                } else {
                    // The match is a case-insensitive substring test on title, read from
                    // binding.d.query; a device with a null title never matches. For example, the
                    // query "Lamp" matches the title "Desk lamp".
                    deviceItemAdapter.setNewData(deviceList.filter
                    { it.title != null && it.title!!.lowercase().contains(binding.d.query.toString().lowercase()) }
                        .map { CommandResult(it, it.type) })
                }
                //设置类型为空，标记需要取消类型选择
                typeAdapter.selectedType = ""
                typeAdapter.notifyDataSetChanged()
                deviceItemAdapter.notifyDataSetChanged()
                // With 10 devices and 3 matches the label still shows 10, because it counts
                // deviceItemNewList rather than the adapter data.
                CameraV2Helpers.setLabelWithCount(getString(R.string.all_device), "（", getDeviceItemNewList().size, "）", binding.f)
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                // Submitting only hides the keyboard, because filtering already ran on every text
                // change.
                KeyboardUtils.hideKeyboard(this@DeviceSearchActivity)
                return true
            }
        })
        //加载列表
        binding.c.layoutManager = GridLayoutManager(this, 2)
        // Adds 12dp of spacing between grid items in both directions.
        binding.c.addItemDecoration(RecyclerViewSpacingItemDecoration(DensityUtils.dip2px(12f), DensityUtils.dip2px(12f), true, true))
        deviceItemAdapter.showGroupName = true
        binding.c.adapter = deviceItemAdapter
        binding.b.setOnClickListener(DeviceSearchClickListener(this, 1))
        CameraV2Helpers.setLabelWithCount(getString(R.string.all_device), "（", getDeviceItemNewList().size, "）", binding.f)

        popupWindow = PopupWindow(
            LayoutInflater.from(this).inflate(R.layout.popup_device_search_type_select, null),
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        popupWindow?.isFocusable = true
        popupWindow?.isOutsideTouchable = true
        popupWindow?.setBackgroundDrawable(null)
        popupWindow?.setOnDismissListener(PopupDismissListener(this, 1))
        // The close and open buttons reuse the same listener class with codes 2 and 3.
        popupWindow?.contentView?.findViewById<MaterialButton>(R.id.bt_close)?.setOnClickListener(
            DeviceSearchClickListener(this, 2)
        )
        popupWindow?.contentView?.findViewById<MaterialButton>(R.id.bt_open)?.setOnClickListener(
            DeviceSearchClickListener(this, 3)
        )
        val typeRecyclerView = popupWindow?.contentView?.findViewById<RecyclerView>(R.id.rv)
        typeAdapter.setOnItemClickListener(DeviceSearchItemClickListener(this, 0))
        typeRecyclerView?.apply {
            adapter = typeAdapter
            // 设置FlexboxLayoutManager作为布局管理器
            layoutManager = FlexboxLayoutManager(this@DeviceSearchActivity)
        }
        //在首位添加一个空类型
        listType.add(0, DeviceBean().apply{ type = "" })
        // The adapter gets listType with the blank entry first.
        typeAdapter.setNewData(listType)
        popupWindow?.update()
        binding.d.requestFocusFromTouch()
    }

    /**
     * 统一选中设备下发命令,sendOpen表示是不是要打开
     */
    fun sendCommandToSelected(sendOpen: Boolean) {
        // Only items of itemType 2 or 3 in the data currently shown count; with none, a toast is
        // shown and nothing runs.
        val lists = deviceItemAdapter.data.filter { it.itemType == 2 || it.itemType == 3 }.toMutableList()
        if (lists.isEmpty()){
            showToast(getString(R.string.control_all_device_no_device))
            return
        }
        //末尾追加一个占位项
        lists.add(CommandResult(DeviceBean(),"12"))
        setLoading(true, getString(R.string.execute_command))
        // With two real items, lists has size 3, so there are emissions at 0s, 1s and 2s.
        // realCount becomes 2 and then 3, and on the third emission it equals size, so loading is
        // cleared and the stream is disposed.
        var realCount = 1
        var disposable: Disposable? = null
        // take limits emissions to one per entry, and flatMap turns each tick index into the entry
        // at that position.
        Observable.interval(0L, 1000L, TimeUnit.MILLISECONDS)
            .take(lists.size.toLong())
            .flatMap { Observable.just(lists[it.toInt()]) }
            .autoDisposeSingle(this)
            .subscribe(object : Observer<CommandResult> {
                override fun onSubscribe(d: Disposable) {
                    // Kept so onNext can stop the stream itself once the placeholder is reached.
                    disposable = d
                }

                override fun onNext(t: CommandResult) {
                    if (realCount < lists.size) {
                        realCount++
                    } else {
                        setLoading(false, "")
                        disposable?.dispose()
                    }
                }

                // Errors and completion do nothing, so loading is cleared only from onNext.
                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })

    }

    /**
     * Returns the full per-device list built in onCreate, unaffected by the search filter.
     */
    fun getDeviceItemNewList() = deviceItemNewList

    companion object
}
