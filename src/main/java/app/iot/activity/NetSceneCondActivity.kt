/*
 * Lets the user pick the devices and trigger states that act as conditions of a scene. The caller
 * passes rooms, the saved condition devices, all devices and a scene model through the intent
 * built by start. onCreate sets up the title bar, a tabbed pager and a search box. It then builds
 * the pages right away from the passed device list, or first loads that list from the server when
 * it is missing or empty. setupPages merges the saved conditions into selectedDevices and builds
 * one handle page, one page per room and an all-devices page. onDeviceClick opens a per-type
 * choice dialog or asks the server for the conditions, and the listeners it creates receive this
 * activity together with the device and adapter.
 */
package app.iot.activity

import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import kotlin.jvm.internal.Ref
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bigkoo.pickerview.view.OptionsPickerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.utils.PickerBuilders
import com.utils.KeyboardUtils
import java.io.Serializable
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import ipcamera.util.CameraV2Helpers
import ipcamera.activity.ObserverDispatcher
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.RoomBean
import zhy.iot.databinding.ActivityNetSceneCondBinding
import iot.fragment.ConfigStepCallback
import iot.fragment.NetSceneDevicesCondFragment
import iot.fragment.NetSceneHandleCondFragment
import iot.fragment.WifiCallback

/**
 * onDeviceClick is the override of a member from the implemented callback interfaces, and its
 * dialog listeners receive this activity.
 */
class NetSceneCondActivity : BaseBindingActivity<ActivityNetSceneCondBinding>(ActivityNetSceneCondBinding::inflate), WifiCallback, ConfigStepCallback {
    /**
     * Read from the "RoomList" extra; null when the extra is absent or not an ArrayList.
     */
    var rooms: ArrayList<RoomBean>? = null
    /**
     * Set in onCreate from the "CondAllDeviceList" extra, before setupPages matches saved
     * conditions against it by id.
     */
    var allDevices: MutableList<DeviceBean>? = null
    /**
     * Chosen conditions, one entry per condition, so the same device id can appear several times
     * (scene model "2", type "20", multipress copies). onDeviceClick scans it by id to label
     * options that are already chosen.
     */
    val selectedDevices: MutableList<DeviceBean> = mutableListOf()
    /**
     * Compared with "1" and "2" in setupPages and passed as "param2" to every page fragment.
     */
    var sceneModel: String? = null

    companion object Launcher {
        /** The name under which NetSceneCondDialogListener holds this object. */
        @JvmField val companion: Launcher = this
        /** The name under which the condition dialog listeners hold this object. */
        @JvmField val launcher: Launcher = this

        /**
         * The extra keys here must match the ones read in onCreate and setupPages. Any list may be
         * null, and a null or empty allDevices makes the activity fetch the device list itself.
         */
        fun start(context: Context, rooms: ArrayList<RoomBean>?, condDevices: ArrayList<DeviceBean>?, allDevices: ArrayList<DeviceBean>?, sceneModel: String?) {
            val intent = Intent(context, NetSceneCondActivity::class.java)
            intent.putExtra("RoomList", rooms)
            intent.putExtra("CondDeviceList", condDevices)
            intent.putExtra("CondAllDeviceList", allDevices)
            intent.putExtra("SceneModel", sceneModel)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The as? cast yields null instead of throwing when the extra is missing or has another
        // type.
        rooms = intent.getSerializableExtra("RoomList") as? ArrayList<RoomBean>
        sceneModel = intent.getStringExtra("SceneModel")
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setSubTitle(
                context = this,
                subTitle = getString(R.string.activity_scene_add_require),
                listener = null
        )
        TitleBarUtils.setRightText(
                context = this,
                text = getString(R.string.save),
                listener = ScreenActionClickListener(this, 6)
        )
        // The adapter reads fragments and pageTitles on demand, so the pager shows no pages until
        // setupPages fills both lists and calls notifyDataSetChanged. With
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed state.
        binding.lsVp.adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = fragments.size

            override fun getItem(position: Int): Fragment = fragments[position]

            // pageTitles needs one entry for each index of fragments, or this lookup fails.
            override fun getPageTitle(position: Int): CharSequence = pageTitles[position]
        }
        binding.lsTb.setupWithViewPager(binding.lsVp)
        binding.lsVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // currentPage is read by the search listener to choose which page to refresh.
                currentPage = position
            }
        })
        // search_src_text is the EditText inside the appcompat SearchView. Its hint and text are
        // set to white here.
        binding.lsSv.findViewById<EditText>(androidx.appcompat.R.id.search_src_text).setHintTextColor(Color.WHITE)
        binding.lsSv.findViewById<EditText>(androidx.appcompat.R.id.search_src_text).setTextColor(Color.WHITE)
        binding.lsSv.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                // Returns false while no pages exist, so typing before setupPages has run has no
                // effect.
                if (fragments.isNotEmpty() && currentPage <= fragments.size) {
                    // The filter goes to every device page, visible or not, while the handle page
                    // is skipped.
                    fragments.forEach {
                        if (it is NetSceneDevicesCondFragment) {
                            it.filterText = binding.lsSv.query.toString()
                        }
                    }
                    // refresh the visible page with the new filter
                    fragments[currentPage].onResume()
                    return true
                }
                return false
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                // Submitting only hides the keyboard, because filtering already ran on each text
                // change.
                KeyboardUtils.hideKeyboard(this@NetSceneCondActivity)
                return true
            }
        })
        val devices = intent.getSerializableExtra("CondAllDeviceList") as? ArrayList<DeviceBean>
        allDevices = devices
        // Example: an extra holding 12 devices builds the pages at once, while a null or empty
        // extra starts the signed request below (user id, type "1"), whose result goes to
        // ActivityObserver.
        if (devices != null && devices.isNotEmpty()) {
            setupPages(rooms)
        } else {
            // The loading indicator is shown before the request. The request is wrapped by
            // AppLinkUtils.autoDisposeSingle with this activity.
            setLoading(true)
            val api = NetClient.getInstance().retrofit.create(IotApiService::class.java)
            val params = SignedParams()
            params.putParam("userid", BaseApplication.userId)
            params.putParam("type", "1")
            AppLinkUtils.autoDisposeSingle(api.getSceneDeviceList(params.buildSignedParams()), this).subscribe(ActivityObserver(this, 8))
        }
        // Observes the "NetSceneCondSetTime" event with this activity as lifecycle owner and hands
        // it to ObserverDispatcher.
        LiveEventBusCore.get().with("NetSceneCondSetTime", Any::class.java).observe(this, ObserverDispatcher(this, 24))
    }

    /**
     * fragments and pageTitles are parallel lists. Index 0 is the condition handle page, then come
     * the room pages in roomList order, then the all-devices page.
     */
    private val fragments: MutableList<Fragment> = mutableListOf()
    private val pageTitles: MutableList<String> = mutableListOf()
    /**
     * Appends to selectedDevices, fragments and pageTitles without clearing them, then notifies
     * the pager.
     */
    fun setupPages(roomList: ArrayList<RoomBean>?) {
        val param1 = intent.getSerializableExtra("CondDeviceList") as? ArrayList<DeviceBean>
        param1?.forEach {
            // Saved conditions are matched by id to the allDevices object, so the room and
            // all-devices pages hold the marked instance.
            val dev: DeviceBean? = allDevices?.firstOrNull { item -> item.id == it.id }
            // A saved entry with no match is kept as-is only when its cond_type is "11". Any other
            // unmatched entry reaches the else branch with dev null and is dropped.
            if (dev == null && it.net_scene_cond?.cond_type == "11") {
                selectedDevices.add(it)
                return@forEach
            }
            // Copies the saved condition onto the shared allDevices object and flags it as
            // selected.
            dev?.net_scene_cond = it.net_scene_cond
            dev?.isSceneSelect = true
            // For types "58", "69", "15" and "1F", model "1" adds the shared object once. Model
            // "2" adds the saved copy and raises selectCount, so two saved conditions for one
            // device leave selectCount raised by 2 and two entries. Other models add nothing.
            when (dev?.type) {
                "58", "69" -> {
                    if (sceneModel == "1")
                        selectedDevices.add(dev!!)
                    if (sceneModel == "2") {
                        dev?.selectCount = dev?.selectCount!! + 1
                        selectedDevices.add(it)
                    }
                }
                "15", "1F" -> {
                    if (sceneModel == "1")
                        selectedDevices.add(dev!!)
                    if (sceneModel == "2") {
                        dev?.selectCount = dev?.selectCount!! + 1
                        selectedDevices.add(it)
                    }
                }
                "20" -> {
                    // Type "20" always counts and adds the saved copy, so each saved temperature
                    // or humidity condition stays a separate entry.
                    dev?.selectCount = dev?.selectCount!! + 1
                    selectedDevices.add(it)
                }
                else -> {
                    if (dev != null)
                        selectedDevices.add(dev)
                }
            }
        }

        // The handle page always exists, even when selectedDevices is empty.
        val handleFragment = NetSceneHandleCondFragment()
        val args = Bundle()
        args.putSerializable("param1", selectedDevices as Serializable)
        args.putString("param2", sceneModel)
        handleFragment.arguments = args
        fragments.add(handleFragment)
        // roomNames maps room id to title, and rooms maps room id to a device list. A room without
        // a title gets a list but never a page.
        var roomNames: MutableMap<String, String> = mutableMapOf()
        var rooms: MutableMap<String, MutableList<DeviceBean>> = mutableMapOf()
        roomList?.forEach {
            if (it.id != null && it.title != null)
                roomNames[it.id!!] = it.title!!
            if (it.id != null)
                rooms[it.id!!] = mutableListOf()
        }
        // Devices are grouped by groupid. A device whose groupid matches no room id appears only
        // on the all-devices page.
        allDevices?.forEach {
            rooms[it.groupid]?.add(it)
        }
        pageTitles.add(getString(R.string.scene_cond))
        // mutableMapOf keeps insertion order, so room pages follow roomList. Each room list is
        // sorted by listorder_g ascending, and an empty room adds neither a page nor a title.
        roomNames.forEach {
            rooms[it.key]?.sortWith { a: DeviceBean, b: DeviceBean ->
                return@sortWith a.listorder_g.compareTo(b.listorder_g)
            }
            if (!rooms[it.key].isNullOrEmpty()) {
                val fragment = NetSceneDevicesCondFragment()
                val args = Bundle()
                args.putSerializable("param1", rooms[it.key] as Serializable)
                args.putString("param2", sceneModel)
                fragment.arguments = args
                fragments.add(fragment)
                pageTitles.add(it.value)
            }
        }
        // The all-devices title is added whether or not allDevices is null.
        pageTitles.add(getString(R.string.scene_all_device))
        if (allDevices != null) {
            val fragment = NetSceneDevicesCondFragment()
            val args = Bundle()
            args.putSerializable("param1", allDevices as Serializable?)
            args.putString("param2", sceneModel)
            fragment.arguments = args
            fragments.add(fragment)
        }
        // Example: one room with devices gives pages [conditions, room, all], so the pager opens
        // on the room page at index 1.
        binding.lsVp.adapter?.notifyDataSetChanged()
        if ((binding.lsVp.adapter?.count ?: 0) > 1)
            binding.lsVp.currentItem = 1
    }

    /**
     * With select, the same object is added. With multipress, selectCount is raised first and a
     * copy is added, so both flags add two entries. Both paths then refresh the adapter.
     */
    fun addSelectedDevice(dev: DeviceBean, adapter4: BaseQuickAdapter<*, *>, select: Boolean, multipress: Boolean) {
        if (select) {
            selectedDevices.add(dev)
        }
        if (multipress) {
            dev.selectCount = dev.selectCount + 1
            // The Gson round trip makes a separate copy that carries the raised selectCount. Later
            // changes to the copy's net_scene_cond do not touch dev, and fields Gson does not
            // serialize are lost.
            val json = Gson().toJson(dev)
            selectedDevices.add(Gson().fromJson(json, DeviceBean::class.java))
        }
        adapter4.notifyDataSetChanged()
    }

    /**
     * Starts at 0, the handle page, and changes only through onPageSelected.
     */
    private var currentPage = 0
    /**
     * Branches on dev.type. Type "00" is ignored, each listed type opens a dialog and returns, and
     * only unlisted types reach the server request at the end.
     */
    override fun onDeviceClick(dev: DeviceBean, handleJson: String?, adapter4: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, doJson: Boolean, multipress: Boolean) {
        when (dev.type) {
            "00" -> return
            "58" -> {
                // had becomes true when any selected entry with this id already has condition code
                // "01". The first label then changes to the already-chosen text.
                var had = false
                selectedDevices.forEach {
                    if (it.id == dev.id) {
                        if (it.net_scene_cond?.code == "01") had = true
                    }
                }
                val items: Array<String> = arrayOf(getString(R.string.press_door_belling),
                        getString(R.string.open_door),
                )
                if (had) items[0] = getString(R.string.press_door_belling_had_choose)
                // Ref.BooleanRef is a mutable boolean holder, so the listener receives the flag as
                // an object it can read and change.
                MaterialAlertDialogBuilder(this).setCancelable(true).setTitle(dev.title).setItems(items, SceneCondDialogClickListener(Ref.BooleanRef().apply { element = had }, this, items, dev, handleJson, adapter4, doJson, multipress)).create().show()
                return
            }
            "71" -> {
                MaterialAlertDialogBuilder(this).setCancelable(true).setTitle(dev.title).setItems(arrayOf(getString(R.string.clothes_gan_up), getString(R.string.clothes_gan_down)), NetSceneCondDialogListener(dev, this, handleJson, adapter4, doJson, multipress, 0)).create().show()
                return
            }
            "19" -> {
                MaterialAlertDialogBuilder(this).setCancelable(true).setTitle(dev.title).setItems(arrayOf(getString(R.string.open), getString(R.string.close)), NetSceneCondDialogListener(dev, this, handleJson, adapter4, doJson, multipress, 3)).create().show()
                return
            }
            "1C" -> {
                val items: Array<String> = arrayOf(getString(R.string.toilet_seat),
                        getString(R.string.toilet_get_up),
                        getString(R.string.toilet_lid_open),
                        getString(R.string.toilet_lid_close),
                        getString(R.string.toilet_wash)
                )
                MaterialAlertDialogBuilder(this).setCancelable(true).setTitle(dev.title).setItems(items, SceneCondDialogListener(dev, items, this, handleJson, adapter4, doJson, multipress, 0)).create().show()
                return
            }
            "1E" -> {
                MaterialAlertDialogBuilder(this).setCancelable(true).setTitle(dev.title).setItems(arrayOf(getString(R.string.toilet_seat), getString(R.string.toilet_get_up)), NetSceneCondDialogListener(dev, this, handleJson, adapter4, doJson, multipress, 1)).create().show()
                return
            }
            "15", "1F", "69" -> {
                // Same dialog as type "58" for these three types.
                var had = false
                selectedDevices.forEach {
                    if (it.id == dev.id) {
                        if (it.net_scene_cond?.code == "01") had = true
                    }
                }
                val items: Array<String> = arrayOf(getString(R.string.press_door_belling),
                        getString(R.string.open_door),
                )
                if (had) items[0] = getString(R.string.press_door_belling_had_choose)
                MaterialAlertDialogBuilder(this).setCancelable(true).setTitle(dev.title).setItems(items, SceneCondDialogClickListener(Ref.BooleanRef().apply { element = had }, this, items, dev, handleJson, adapter4, doJson, multipress)).create().show()
                return
            }
            "01", "03", "06", "07", "13", "16", "17", "35", "36", "39", "3A", "3B", "44", "45", "4B", "61", "64", "67", "76", "7B", "7C", "7D" -> {
                MaterialAlertDialogBuilder(this).setCancelable(true).setTitle(dev.title).setItems(arrayOf(getString(R.string.open), getString(R.string.close), getString(R.string.turn_on_off)), NetSceneCondDialogListener(dev, this, handleJson, adapter4, doJson, multipress, 2)).create().show()
                return
            }
            "3C" -> {
                // Type "3C" adds a fourth option, the lamp model, to the open, close and toggle
                // items.
                MaterialAlertDialogBuilder(this).setCancelable(true).setTitle(dev.title).setItems(arrayOf(getString(R.string.open), getString(R.string.close), getString(R.string.turn_on_off), getString(R.string.lamp_set_model)), SceneCondDialogListener(dev, this, handleJson, adapter4, doJson, multipress)).create().show()
                return
            }
            "04", "05", "08", "09", "2F", "60", "68", "6A", "6B", "6C", "6D", "6E", "6F", "72", "7E" -> {
                MaterialAlertDialogBuilder(this).setCancelable(true).setTitle(dev.title).setItems(arrayOf(getString(R.string.open), getString(R.string.close)), NetSceneCondDialogListener(dev, this, handleJson, adapter4, doJson, multipress, 4)).create().show()
                return
            }
            "20" -> {
                // With multipress, a dialog lists temperature and humidity and marks any oper_type
                // "08" or "09" already chosen for this id. Without it, the device's own oper_type
                // opens the matching picker, and any other oper_type does nothing.
                if (multipress) {
                    var selectedTemp = false
                    var selectedHum = false
                    selectedDevices.forEach {
                        if (it.id == dev.id) {
                            if (it.net_scene_cond?.oper_type == "08") selectedTemp = true
                            if (it.net_scene_cond?.oper_type == "09") selectedHum = true
                        }
                    }
                    val items: Array<String> = arrayOf(getString(R.string.select_temperature),
                            getString(R.string.select_humidity))
                    if (selectedTemp) items[0] = getString(R.string.select_temperature_had_choose)
                    if (selectedHum) items[1] = getString(R.string.select_humidity_had_choose)
                    MaterialAlertDialogBuilder(this).setCancelable(true).setTitle(dev.title).setItems(items, SceneCondDialogClickListener(Ref.BooleanRef().apply { element = selectedTemp }, this, Ref.BooleanRef().apply { element = selectedHum }, dev, handleJson, adapter4, doJson, multipress)).create().show()
                } else {
                    when (dev.net_scene_cond?.oper_type) {
                        "08" -> {
                            showTempHumidityPicker(dev, handleJson, adapter4, doJson, multipress, true)
                        }
                        "09" -> {
                            showTempHumidityPicker(dev, handleJson, adapter4, doJson, multipress, false)
                        }
                    }
                }
                return
            }
            "80" -> {
                // These labels are fixed strings rather than resources. The array is passed to the
                // listener along with the device.
                val items: Array<String> = arrayOf("求助",
                        "设备取消求助",
                        "回家模式",
                        "离家模式",
                        "会客模式",
                        "阅读模式",
                        "睡眠模式",
                        "娱乐模式",
                        "温馨模式",
                        "明亮模式",
                        "观影模式",
                        "开灯",
                        "关灯",
                        "灯光亮一点",
                        "灯光暗一点",
                        "灯光暖一点",
                        "灯光冷一点",
                        "灯光最亮",
                        "灯光最暗",
                        "灯光最暖",
                        "灯光最冷",
                        "打开窗帘",
                        "窗帘半开",
                        "关闭窗帘",
                        "窗帘停",
                        "打开空调",
                        "空调制冷",
                        "空调制热",
                        "关闭空调",
                        "打开风扇",
                        "关闭风扇")
                MaterialAlertDialogBuilder(this).setCancelable(true).setTitle(dev.title).setItems(items, SceneCondDialogListener(dev, items, this, handleJson, adapter4, doJson, multipress, 1)).create().show()
                return
            }
            else -> {}
        }
        // other device types: ask the server for the available conditions
        setLoading(true)
        val api = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        // Builds the request with type "1", the device type, device id and user id.
        // SceneCondObserver receives no multipress flag.
        val params = CameraV2Helpers.createParams("type", "1")
        params.putParam("dev_type", dev.type)
        params.putParam("deviceid", dev.id)
        params.putParam("userid", BaseApplication.userId)
        AppLinkUtils.autoDisposeSingle(api.getDevCond(params.buildSignedParams()), this).subscribe(SceneCondObserver(this, dev, handleJson, adapter4, doJson, 0))
    }

    /**
     * Fills one option list for the picker: "---" followed by every integer in the range.
     */
    fun showTempHumidityPicker(dev: DeviceBean, handleJson: String?, adapter4: BaseQuickAdapter<*, *>, doJson: Boolean, multipress: Boolean, temp: Boolean) {
        val items: MutableList<String> = mutableListOf()
        // Temperature gives "---" plus -20..60, so 82 items: index 1 is "-20" and index 81 is
        // "60". Humidity gives "---" plus 0..100, so 102 items, with value v at index v+1.
        if (temp) {
            items.add("---")
            for (i in -20..60) {
                items.add("$i")
            }
        } else {
            items.add("---")
            for (i in 0..100) {
                items.add("$i")
            }
        }
        // The listener receives the same items list so it can turn the selected indices back into
        // values.
        val onOptionsSelectListener = SceneCondPickListener(temp, this, items, dev, handleJson, adapter4, doJson, multipress)
        val pvOptions: OptionsPickerView<String>? = PickerBuilders.createOptionsPicker(this, onOptionsSelectListener)
                .setLayoutRes(
                        R.layout.pickerview_options4wenshi, null
                )
                .build()
        pvOptions?.setTitleText(if (temp) getString(R.string.select_temperature) else getString(R.string.select_humidity))
        // The same list fills two wheels and the third is left empty, so both columns offer
        // identical choices.
        pvOptions?.setNPicker(items, items, null)
        // The picker is optional here, so each call is skipped when it is null.
        pvOptions?.show()
    }
}
