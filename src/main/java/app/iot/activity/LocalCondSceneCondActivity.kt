/*
 * Lets the user pick device-state conditions for a local scene and hands the chosen list back to
 * the caller. onCreate reads the device list, room list and scene model from the intent, restores
 * any earlier picks into selectedDevices, and builds the ViewPager pages in a fixed order: the
 * selected-conditions fragment first, then one page per non-empty room, then an all-devices page.
 * The fragments call back through LocalSceneConditionCallback, and showOptionsDialog opens a
 * dialog whose items depend on the device type. Each dialog listener receives this activity and
 * the two flags that addSelectedDevice reads. selectedDevices is the state all of these share; the
 * Save button returns it as the activity result and also posts it on the event bus.
 */
package app.iot.activity

import eventbus.LiveEventBus
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.utils.KeyboardUtils
import kotlin.jvm.internal.Ref
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.LocalSceneDeviceSelectedCondAdapter
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.RoomBean
import zhy.iot.databinding.ActivityLocalCondSceneCondBinding
import iot.fragment.ConfigResultCallback
import iot.fragment.LocalSceneConditionCallback
import iot.fragment.LocalSceneDevicesCondFragment
import iot.fragment.LocalSceneHandleCondFragment

/**
 * 添加本地场景条件界面
 */
class LocalCondSceneCondActivity : BaseBindingActivity<ActivityLocalCondSceneCondBinding>(
    ActivityLocalCondSceneCondBinding::inflate),LocalSceneConditionCallback,ConfigResultCallback {
    //本地场景传下来的设备，按房间进行分类处理
    var deviceList:ArrayList<DeviceBean>? = null

    //房间列表
    var roomList:ArrayList<RoomBean>? = null

    //本地场景类型
    var localSceneModel:String? = null
    /**
     * Index of the page currently shown. onPageSelected keeps it up to date, and onQueryTextChange
     * uses it to pick which fragment to resume after the filter text changes.
     */
    var currentPage = 0

    //根据设备类型弹出条件选项
    fun showOptionsDialog(bean:DeviceBean,onlySave:String?,connected:BaseQuickAdapter<*, *>,canAddedSelectDevice:Boolean,deviceNeedAdded:Boolean){
        // The choice depends only on the bean.type string. Each branch builds a dialog from
        // localCondDialogBuilder(this, true), titled with the device title, and passes the item
        // labels plus a listener. The listener gets a leading integer, the adapter, onlySave, this
        // activity, the bean and both flags. Some types share a listener class and integer, for
        // example "60" and "68" both use CondSceneClickListener with 3. Any type not listed falls
        // to the else branch, which only shows a toast.
        when (bean.type) {
            "24" -> {
                ActivityDialogHelper.localCondDialogBuilder(this, true).setTitle(bean.title).setItems(
                    arrayOf(
                        getString(R.string.scene_device_alarm),
                        getString(R.string.scene_device_alarm_destroy),
                    ), LocalCondSceneDialogListener(
                        0,connected,onlySave,this,bean,canAddedSelectDevice,deviceNeedAdded
                    )
                ).create().show()
            }
            "30" ->{
                ActivityDialogHelper.localCondDialogBuilder(this, true).setTitle(bean.title).setItems(
                    arrayOf(
                        getString(R.string.scene_device_alarm),
                    ), LocalCondSceneDialogListener(
                        1,connected,onlySave,this,bean,canAddedSelectDevice,deviceNeedAdded
                    )
                ).create().show()
            }
            "0E" ->{
                ActivityDialogHelper.localCondDialogBuilder(this, true).setTitle(bean.title).setItems(
                    arrayOf(
                        getString(R.string.scene_human_moving),
                        getString(R.string.scene_no_human_moving),
                    ), LocalCondSceneDialogListener(
                        3,connected,onlySave,this,bean,canAddedSelectDevice,deviceNeedAdded
                    )
                ).create().show()
            }
            "27"->{
                ActivityDialogHelper.localCondDialogBuilder(this, true).setTitle(bean.title).setItems(
                    arrayOf(
                        getString(R.string.scene_human_moving),
                        getString(R.string.scene_no_human_moving_1),
                    ), LocalCondSceneDialogListener(
                        4,connected,onlySave,this,bean,canAddedSelectDevice,deviceNeedAdded
                    )
                ).create().show()
            }
            "60" ->{
                ActivityDialogHelper.localCondDialogBuilder(this, true).setTitle(bean.title).setItems(
                    arrayOf(
                        getString(R.string.open),
                        getString(R.string.close),
                        getString(R.string.select_brightness_or_color_temperature),
                    ), CondSceneClickListener(
                        3,connected,onlySave,this,bean,canAddedSelectDevice,deviceNeedAdded
                    )
                ).create().show()
            }
            "19" -> {
                ActivityDialogHelper.localCondDialogBuilder(this, true).setTitle(bean.title).setItems(
                    arrayOf(
                        getString(R.string.open),
                        getString(R.string.close),
                        getString(R.string.scene_device_alarm),
                    ), LocalCondSceneDialogListener(
                        2,connected,onlySave,this,bean,canAddedSelectDevice,deviceNeedAdded
                    )
                ).create().show()
            }
            "25" ->{
                ActivityDialogHelper.localCondDialogBuilder(this, true).setTitle(bean.title).setItems(
                    arrayOf(
                        getString(R.string.scene_water_flow),
                        getString(R.string.scene_signal_normal),
                    ), LocalCondSceneDialogListener(
                        12,connected,onlySave,this,bean,canAddedSelectDevice,deviceNeedAdded
                    )
                ).create().show()
            }
            "20" -> {
                // The labels are kept in a local so the same array can go both to the dialog and
                // to TempHumidityCondClickListener.
                val items = arrayOf(
                    getString(R.string.select_temperature_low),
                    getString(R.string.select_temperature_high),
                    getString(R.string.select_humidity_low),
                    getString(R.string.select_humidity_high)
                )
                ActivityDialogHelper.localCondDialogBuilder(this, true).setTitle(bean.title).setItems(
                    items,TempHumidityCondClickListener(this, items,bean,onlySave,connected,canAddedSelectDevice,deviceNeedAdded)
                ).create().show()
            }
            "47" -> {
                ActivityDialogHelper.localCondDialogBuilder(this, true).setTitle(bean.title).setItems(
                    arrayOf(
                        getString(R.string.scene_button_press),
                        getString(R.string.scene_button_press1),
                        getString(R.string.scene_button_press2),
                        getString(R.string.scene_button_press3)
                    ), LocalCondSceneDialogListener(
                        11,connected,onlySave,this,bean,canAddedSelectDevice,deviceNeedAdded
                    )
                ).create().show()
            }
            "0D", "14", "33", "65"-> {
                ActivityDialogHelper.localCondDialogBuilder(this, true).setTitle(bean.title).setItems(
                    arrayOf(
                        getString(R.string.scene_button_press)
                    ), LocalCondSceneDialogListener(
                        10,connected,onlySave,this,bean,canAddedSelectDevice,deviceNeedAdded
                    )
                ).create().show()
            }
            "04"->{
                ActivityDialogHelper.localCondDialogBuilder(this, true).setTitle(bean.title).setItems(
                    arrayOf(
                        getString(R.string.open),
                        getString(R.string.close),
                        getString(R.string.select_curtain_progress)
                    ), CondSceneClickListener(
                        1,connected,onlySave,this,bean,canAddedSelectDevice,deviceNeedAdded
                    )
                ).create().show()
            }
            "09"->{
                ActivityDialogHelper.localCondDialogBuilder(this, true).setTitle(bean.title).setItems(
                    arrayOf(
                        getString(R.string.open),
                        getString(R.string.close),
                        getString(R.string.select_color),
                        getString(R.string.select_brightness)
                    ), CondSceneClickListener(
                        4,connected,onlySave,this,bean,canAddedSelectDevice,deviceNeedAdded
                    )
                ).create().show()
            }
            "68","6A","6B","6D","6F"->{
                ActivityDialogHelper.localCondDialogBuilder(this, true).setTitle(bean.title).setItems(
                    arrayOf(
                        getString(R.string.open),
                        getString(R.string.close),
                        getString(R.string.select_brightness_or_color_temperature)
                    ), CondSceneClickListener(
                        3,connected,onlySave,this,bean,canAddedSelectDevice,deviceNeedAdded
                    )
                ).create().show()
            }
            "22"->{
                ActivityDialogHelper.localCondDialogBuilder(this, true).setTitle(bean.title).setItems(
                    arrayOf(
                        getString(R.string.scene_menci_open),
                        getString(R.string.scene_menci_close),
                        getString(R.string.scene_device_alarm_destroy)
                    ), LocalCondSceneDialogListener(
                        9,connected,onlySave,this,bean,canAddedSelectDevice,deviceNeedAdded
                    )
                ).create().show()
            }
            "15","69"->{
                //标记门铃和开门条件是否已被选择
                val cache0:Ref.BooleanRef = Ref.BooleanRef()
                // Ref.BooleanRef starts out false. It is a mutable holder, so the listener it is
                // handed reads the flag values computed by the loop below.
                val cache1:Ref.BooleanRef = Ref.BooleanRef()
                // Scans every selected entry with the same id as this device. A match on one
                // local_cond string sets the first flag, and a match on the other sets the second.
                // Several entries for one device are possible, so both flags can end up true.
                for(device in selectedDevices){
                    if(device.id == bean.id){
                        if(device.local_cond == "0188000000"){
                            cache0.element = true
                        }
                        if(device.local_cond == "0700000000"){
                            cache1.element = true
                        }
                    }
                }
                // The labels start with the plain texts. Each slot whose flag is set is swapped
                // for its "already chosen" variant. For example, if only the second flag is set,
                // the dialog shows the plain first label and the already-chosen second label.
                var array = arrayOf(getString(R.string.press_door_belling),getString(R.string.open_door))
                if(cache0.element){
                    array[0] = getString(R.string.press_door_belling_had_choose)
                }
                if(cache1.element){
                    array[1] = getString(R.string.open_door_had_choose)
                }
                ActivityDialogHelper.localCondDialogBuilder(this, true).setTitle(bean.title).setItems(
                    array, SceneCondDialogClickListener(cache0,this,array,cache1,bean,onlySave,connected,canAddedSelectDevice,deviceNeedAdded)
                ).create().show()
            }
            "64","61","44","7C","45","36","13","01","03","05","06","07","16","17","35","39"->{
                ActivityDialogHelper.localCondDialogBuilder(this, true).setTitle(bean.title).setItems(
                    arrayOf(
                        getString(R.string.open),
                        getString(R.string.close),
                    ), LocalCondSceneDialogListener(
                        7,connected,onlySave,this,bean,canAddedSelectDevice,deviceNeedAdded
                    )
                ).create().show()
            }
            "7B","67","7D"->{
                ActivityDialogHelper.localCondDialogBuilder(this, true).setTitle(bean.title).setItems(
                    arrayOf(
                        getString(R.string.open),
                        getString(R.string.close),
                    ), LocalCondSceneDialogListener(
                        7,connected,onlySave,this,bean,canAddedSelectDevice,deviceNeedAdded
                    )
                ).create().show()
            }
            "08","6C","6E"->{
                ActivityDialogHelper.localCondDialogBuilder(this, true).setTitle(bean.title).setItems(
                    arrayOf(
                        getString(R.string.open),
                        getString(R.string.close),
                        getString(R.string.select_brightness)
                    ), CondSceneClickListener(
                        2,connected,onlySave,this,bean,canAddedSelectDevice,deviceNeedAdded
                    )
                ).create().show()
            }
            "11","18"->{
                ActivityDialogHelper.localCondDialogBuilder(this, true).setTitle(bean.title).setItems(
                    arrayOf(
                        getString(R.string.scene_human_moving),
                        getString(R.string.scene_no_human_moving_2),
                    ), LocalCondSceneDialogListener(
                        5,connected,onlySave,this,bean,canAddedSelectDevice,deviceNeedAdded
                    )
                ).create().show()
            }
            "37","38"->{
                ActivityDialogHelper.localCondDialogBuilder(this, true).setTitle(bean.title).setItems(
                    arrayOf(
                        getString(R.string.scene_signal_trigger),
                        getString(R.string.scene_signal_normal),
                    ), LocalCondSceneDialogListener(
                        6,connected,onlySave,this,bean,canAddedSelectDevice,deviceNeedAdded
                    )
                ).create().show()
            }
            "40","41","42"->{
                ActivityDialogHelper.localCondDialogBuilder(this, true).setTitle(bean.title).setItems(
                    arrayOf(
                        getString(R.string.scene_chaka_on),
                        getString(R.string.scene_chaka_off),
                    ), LocalCondSceneDialogListener(
                        8,connected,onlySave,this,bean,canAddedSelectDevice,deviceNeedAdded
                    )
                ).create().show()
            }
            "46","66"->{
                ActivityDialogHelper.localCondDialogBuilder(this, true).setTitle(bean.title).setItems(
                    arrayOf(
                        getString(R.string.open),
                        getString(R.string.close),
                        getString(R.string.select_temperature)
                    ), CondSceneClickListener(
                        0,connected,onlySave,this,bean,canAddedSelectDevice,deviceNeedAdded
                    )
                ).create().show()
            }
            else -> {
                var string = getString(R.string.not_support_scene)
                showToast(string)
            }
        }
    }

    //列表最终选中的值
    val selectedDevices = ArrayList<DeviceBean>()
    /**
     * Pages and their tab titles are appended in the same order in onCreate. The pager adapter
     * reads both by position, so index i in one list belongs with index i in the other.
     */
    val pageFragments = ArrayList<Fragment>()
    val pageTitles = ArrayList<String>()
    //当前选中的设备
    fun addSelectedDevice(bean: DeviceBean, connected:BaseQuickAdapter<*, *>?,canAddedSelectDevice:Boolean,deviceNeedAdded:Boolean){
        if(canAddedSelectDevice){
            selectedDevices.add(bean)
        }
        if(deviceNeedAdded){
            bean.selectCount = bean.selectCount + 1
            val gson = Gson().toJson(bean)
            selectedDevices.add(Gson().fromJson(gson,DeviceBean::class.java))
        }
        // The adapter may be null, and then no list is refreshed.
        connected?.notifyDataSetChanged()
    }
    //接口回调，取消选中的设备
    override fun onDeviceSelected(bean: DeviceBean) {
        // ArrayList.remove drops only the first element equal to bean. The call is a no-op when
        // nothing matches.
        selectedDevices.remove(bean)
    }

    //接口回调设备参数确定
    override fun onConditionAdded(
        bean: DeviceBean, deviceCond: String?, mAdapter: LocalSceneDeviceSelectedCondAdapter){
        // A new condition opens the options dialog in the mode where the bean itself is added to
        // selectedDevices.
        showOptionsDialog(bean,deviceCond,mAdapter,true,false)
    }
    override fun onConditionChanged(
        bean: DeviceBean, deviceCond: String?, mAdapter: LocalSceneDeviceSelectedCondAdapter){
        // A changed condition uses the other mode: the count is raised and a copy is appended
        // instead of the bean itself.
        showOptionsDialog(bean,deviceCond,mAdapter,false,true)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe casts leave deviceList, roomList and the restored list null when an extra is
        // missing or has another type. The code below guards every use of them with ?.
        deviceList = intent.getSerializableExtra("DeviceList") as? ArrayList<DeviceBean>
        roomList = intent.getSerializableExtra("RoomList") as? ArrayList<RoomBean>
        localSceneModel = intent.getStringExtra("LocalSceneModel")
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setSubTitleRes(this,R.string.activity_scene_add_require)
        // Save puts selectedDevices into the result under "CondDeviceList" together with the scene
        // model, which is the same key that onCreate reads when restoring. The list is also posted
        // on the "LocalSceneCond" bus channel before the activity finishes.
        TitleBarUtils.setRightText(this,getString(R.string.save)) {
            val intent = Intent()
            val b = Bundle()
            b.putSerializable("CondDeviceList", selectedDevices)
            b.putString("LocalSceneModel", localSceneModel)
            intent.putExtras(b)
            setResult(RESULT_OK, intent)
            LiveEventBus.Holder.instance.with("LocalSceneCond").post(selectedDevices)
            finish()
        }
        //初始化Viewpager
        binding.lsVp.adapter = object: FragmentPagerAdapter(supportFragmentManager,
            BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int {
                // The count comes straight from pageFragments. The adapter must be notified after
                // pages are appended, which happens at the end of onCreate.
                return pageFragments.size
            }

            override fun getItem(position: Int): Fragment {
                return pageFragments.get(position)
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return pageTitles.get(position)
            }
        }
        // Links the tab bar to the pager so the tabs take their labels from getPageTitle, which
        // means from pageTitles.
        binding.lsTb.setupWithViewPager(binding.lsVp)
        binding.lsVp.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                //页面滚动的时候的回调
            }

            override fun onPageSelected(position: Int) {
                //选中页面的回调
                currentPage = position
            }

            override fun onPageScrollStateChanged(state: Int) {
                //滚动状态改变的回调
            }
        })
        // search_src_text is the EditText inside the AppCompat SearchView. Both the hint and the
        // typed text are set to white here.
        binding.lsSv.findViewById<EditText>(androidx.appcompat.R.id.search_src_text).setHintTextColor(Color.WHITE)
        binding.lsSv.findViewById<EditText>(androidx.appcompat.R.id.search_src_text).setTextColor(Color.WHITE)
        binding.lsSv.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Submitting only hides the keyboard and returns true, so filtering is driven by
                // text changes alone.
                KeyboardUtils.hideKeyboard(this@LocalCondSceneCondActivity)
                return true
            }
            //当字符改变的时候来到这里监听
            override fun onQueryTextChange(newText: String?): Boolean {
                // 再搜索栏下面把每个拥有列表的fragment都刷新出来
                if(pageFragments.isEmpty() || currentPage > pageFragments.size){
                    // Returning false before any pages exist skips the filtering below.
                    return false
                }
                // Every device-list fragment gets the new filter text, not only the visible one.
                // This keeps the same query in force when the user switches tabs.
                pageFragments.forEach {
                    if(it is LocalSceneDevicesCondFragment){
                        it.filterText = binding.lsSv.query.toString()
                    }
                }
                // The visible page is resumed by hand so that its list refreshes with the new
                // filter right away.
                pageFragments.get(currentPage).onResume()
                return true
            }
        })
        //分组子列表
        var tempRoomList = roomList
        // Restores the conditions chosen in an earlier visit. Each cached entry is matched by id
        // to an object in deviceList, and the match is marked selected and given the cached state
        // fields.
        val cacheDeviceList = intent.getSerializableExtra("CondDeviceList") as? ArrayList<DeviceBean>
        // This is the same list object as selectedDevices, so everything added below goes straight
        // into the activity's selection.
        val tempSelectedDeviceList = selectedDevices
        if(cacheDeviceList != null){
            cacheDeviceList.forEach { selectedDevice ->
                val cacheDevice = deviceList?.find { it.id == selectedDevice.id }
                cacheDevice?.isSceneSelect = true
                cacheDevice?.kgstatus = selectedDevice.kgstatus
                cacheDevice?.local_cond = selectedDevice.local_cond
                cacheDevice?.jindu = selectedDevice.jindu
                cacheDevice?.brightness = selectedDevice.brightness
                cacheDevice?.model = selectedDevice.model
                cacheDevice?.speed = selectedDevice.speed
                cacheDevice?.color = selectedDevice.color
                cacheDevice?.color_temp = selectedDevice.color_temp
                cacheDevice?.turnon_time = selectedDevice.turnon_time
                // When no device in deviceList has the cached id, cacheDevice is null, so its type
                // is null. The when then takes the else branch, where let does nothing, so that
                // cached entry is dropped.
                when(cacheDevice?.type){
                    "15","69"->{
                        // For "15"/"69", model "80" stores the deviceList object. Model "90"
                        // raises that object's count and stores the cached entry itself. Any other
                        // model stores nothing for these types.
                        if(localSceneModel == "80"){
                            cacheDevice?.let { tempSelectedDeviceList?.add(it) }
                        }
                        if(localSceneModel == "90"){
                            cacheDevice!!.selectCount = cacheDevice!!.selectCount + 1
                            tempSelectedDeviceList?.add(selectedDevice)
                        }
                    }
                    "20"->{
                        // Type "20" always stores the cached entry, and its matching device's
                        // count goes up once for each cached entry with that id. So two cached
                        // entries give a count two higher than before.
                        cacheDevice!!.selectCount = cacheDevice!!.selectCount + 1
                        tempSelectedDeviceList?.add(selectedDevice)
                    }
                    else->{
                        // All other types store the deviceList object that received the copied
                        // fields.
                        cacheDevice?.let { tempSelectedDeviceList?.add(it) }
                    }
                }

            }
        }
        //把操作场景的Fragment放在最前面
        val createChoicedSecnes = LocalSceneHandleCondFragment()
        val params = Bundle()
        // The first page receives the selection list and the scene model as its arguments.
        params.putSerializable("param1",tempSelectedDeviceList)
        params.putString("param2", localSceneModel)
        createChoicedSecnes.arguments = params
        pageFragments.add(createChoicedSecnes)
        // Both maps are LinkedHashMaps, so the room tabs follow the order of roomList. roomGroup
        // only holds rooms that have both an id and a title. tempList gets an empty bucket for
        // every room that has an id.
        val roomGroup = LinkedHashMap<String, String>()
        val tempList = LinkedHashMap<String,ArrayList<DeviceBean>>()
        tempRoomList?.forEach {
            if(it.id != null && it.title != null){
                roomGroup[it.id!!] = it.title!!
            }
            if(it.id != null){
                tempList[it.id!!] = ArrayList<DeviceBean>()
            }
        }
        deviceList?.forEach {
            // A device whose groupid matches no room bucket is skipped here. Such a device shows
            // up only on the all-devices page.
            tempList[it.groupid]?.add(it)
        }

        //填充房间Fragment
        pageTitles.add(getString(R.string.scene_cond))
        // A room gets a tab only when its bucket holds at least one device. The bucket is sorted
        // with the comparator before its fragment is created, and a room without a title gets no
        // tab even if it has devices.
        roomGroup.forEach { entry: Map.Entry<String, String> ->
            if(tempList[entry.key]?.isNotEmpty() == true){
                tempList[entry.key]?.sortWith(androidx.compose.ui.node.DeviceHexIdComparator(9))
                pageFragments.add(LocalSceneDevicesCondFragment.newInstance(localSceneModel,tempList[entry.key]))
                pageTitles.add(entry.value)
            }
        }
        //把全部设备的Fragment放在最后面
        pageTitles.add(getString(R.string.scene_all_device))
        // The all-devices page is added last and is built from the full deviceList.
        deviceList?.let { pageFragments.add(LocalSceneDevicesCondFragment.newInstance(localSceneModel,it)) }
        // Called after all pages are appended so the pager picks up the final count.
        binding.lsVp.adapter?.notifyDataSetChanged()
        // The pager opens on the page after the selected-conditions page when there is more than
        // one page. For example, with the first page, two room pages and the all-devices page
        // there are 4 pages, and it starts at index 1, the first room. With no room pages it
        // starts on the all-devices page.
        if(binding.lsVp.adapter?.let { it.count } ?: 0 > 1){
            binding.lsVp.currentItem = 1
        }
    }

    companion object {
        /** The name under which the Java listeners hold this object. */
        @JvmField val companion: Companion = this
    }
}
