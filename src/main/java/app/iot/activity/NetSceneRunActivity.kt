/*
 * Builds a tabbed screen for choosing the actions a scene should run, and turns a tap on a device
 * into the matching command editor. onCreate reads rooms and devices from the intent; if the
 * device list is missing or empty it asks the server instead, otherwise buildPages fills
 * pageFragments and pageTitles, which the ViewPager adapter reads by index. A device tap reaches
 * handleDeviceClick, which picks a list dialog, a bottom sheet or a server lookup from the
 * device's type code. The dialog listeners receive this activity plus the device, funcSign,
 * adapter and search flag, and can come back through addSelectedDevice. Values the user edits in a
 * bottom sheet live in Ref boxes shared between that sheet's listeners and its submit listener.
 */
package app.iot.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.internal.CheckableImageButton
import com.google.gson.Gson
import com.utils.KeyboardUtils
import com.utils.PickerBuilders
import com.view.ColorPicker2
import com.warkiz.tickseekbar.TickSeekBar
import network2.IotApiService as ApiService
import network2.NetClient as RetrofitClient
import network2.SignedParams
import ipcamera.util.CameraV2Helpers
import kotlin.jvm.internal.Ref
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.autoDisposeSingle
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.RoomBean
import zhy.iot.databinding.ActivityNetSceneRunBinding
import iot.fragment.FamilyActionCallback
import iot.fragment.NetSceneDevicesRunFragment
import iot.fragment.NetSceneHandleRunFragment
import iot.fragment.SceneCallback

/**
 * Passed as `this` to every dialog listener, request observer and event-bus observer below, so
 * each of those helpers holds a reference to this host.
 */
class NetSceneRunActivity : BaseBindingActivity<ActivityNetSceneRunBinding>(ActivityNetSceneRunBinding::inflate),
    SceneCallback, FamilyActionCallback {

    /**
     * Holds Gson copies of the devices added through addSelectedDevice. buildPages puts this same
     * list object into the first page's arguments, and nothing in this class removes entries from
     * it.
     */
    val selectedDevices = arrayListOf<DeviceBean>()
    /**
     * Comes from the "RoomList" extra. A missing extra, or one of another type, leaves it null,
     * and buildPages then makes no room tabs.
     */
    var roomList: ArrayList<RoomBean>? = null
    /**
     * Comes from the "RunAllDeviceList" extra. When it is null or empty, onCreate fetches devices
     * from the server instead of building the pages itself.
     */
    var allDevices: ArrayList<DeviceBean>? = null
    /**
     * The adapter reads pageFragments and pageTitles by the same index. getPageTitle(i) is only
     * correct when both lists receive their entries in the same order.
     */
    val pageFragments = arrayListOf<Fragment>()
    val pageTitles = arrayListOf<String>()
    /**
     * Index of the page the ViewPager last reported as selected, starting at 0. The search
     * listener uses it to decide which fragment to resume.
     */
    var currentPage = 0
    /**
     * Set from the "ISSMARTSCENE" extra, and false when that extra is absent.
     */
    var isSmartScene = false
    var sceneId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The `as?` cast yields null rather than throwing when the extra is missing or has another
        // type.
        roomList = intent.getSerializableExtra("RoomList") as? ArrayList<RoomBean>
        isSmartScene = intent.getBooleanExtra("ISSMARTSCENE", false)
        sceneId = intent.getStringExtra("SCENE_ID")
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setSubTitle(this, getString(R.string.scene_add_command), null)
        TitleBarUtils.setRightText(this, getString(R.string.save), ScreenActionClickListener(this, 7))
        // Behavior 1 is FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so the pager
        // moves only the visible page to resumed. The adapter starts with no pages because
        // buildPages fills the lists later and then calls notifyDataSetChanged.
        binding.lsVp.setAdapter(object : FragmentPagerAdapter(supportFragmentManager, 1) {
            override fun getCount(): Int {
                return pageFragments.size
            }

            override fun getItem(position: Int): Fragment {
                return pageFragments.get(position)
            }

            override fun getPageTitle(position: Int): CharSequence {
                return pageTitles.get(position)
            }
        })
        // The tabs take their labels from getPageTitle, so they follow pageTitles.
        binding.lsTb.setupWithViewPager(binding.lsVp)
        binding.lsVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // Every scroll state change, including the start of a swipe, hides the soft
                // keyboard so it does not stay open over another page.
                KeyboardUtils.hideKeyboard(this@NetSceneRunActivity)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // The programmatic setCurrentItem(1) in buildPages also passes through here, so
                // currentPage follows it.
                currentPage = position
            }
        })
        // -1 as an ARGB int is opaque white, so both the hint and the typed text in the search
        // field are white.
        binding.lsSv.findViewById<EditText>(androidx.appcompat.R.id.search_src_text).setHintTextColor(-1)
        binding.lsSv.findViewById<EditText>(androidx.appcompat.R.id.search_src_text).setTextColor(-1)
        binding.lsSv.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                // With no pages there is nothing to filter, and the change is reported as not
                // handled.
                if (pageFragments.isEmpty() || currentPage > pageFragments.size) {
                    return false
                }
                // Every device page receives the filter, not only the visible one, so switching
                // pages keeps the same filter. The text is read from the SearchView's current
                // query, which equals newText at this point.
                for (frag in pageFragments) {
                    if (frag is NetSceneDevicesRunFragment) {
                        frag.filterText = binding.lsSv.query.toString()
                    }
                }
                // Only the visible fragment's onResume is invoked directly here. The other pages
                // just hold the new filterText until the pager resumes them.
                pageFragments.get(currentPage).onResume()
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                // Submitting only closes the keyboard, because filtering already happened on each
                // text change.
                KeyboardUtils.hideKeyboard(this@NetSceneRunActivity)
                return true
            }
        })
        // Read after the pager and search field are set up, so a buildPages call below finds the
        // adapter already attached.
        allDevices = intent.getSerializableExtra("RunAllDeviceList") as? ArrayList<DeviceBean>
        val eventBus = LiveEventBusCore.get()
        // observeSticky also delivers the last value posted on "NetSceneRun2" before this
        // subscription, and the observer is bound to this activity's lifecycle.
        // NetSceneRunEventObserver runs here with variant 0.
        eventBus.with("NetSceneRun2", Any::class.java).observeSticky(this, NetSceneRunEventObserver(this, 0))
        // An empty list is treated like a missing one. The pages are not built here, and the
        // getSceneDeviceList reply goes to NetSceneRunObserver instead.
        if (allDevices.isNullOrEmpty()) {
            setLoading(true)
            val apiService = RetrofitClient.getInstance().retrofit.create(ApiService::class.java)
            // The signed request carries the current user id and type "2".
            autoDisposeSingle(apiService.getSceneDeviceList(SignedParams().let { it2 ->
                it2.putParam("userid", BaseApplication.userId)
                it2.putParam("type", "2")
                it2.buildSignedParams()
            }), this).subscribe(NetSceneRunObserver(this))
        } else {
            // buildPages works on this argument, whose name shadows the roomList field.
            buildPages(roomList)
        }
        // This is plain observe, not sticky, so only values posted to "NetSceneRunScene" after
        // this point arrive. The same observer class runs here with variant 1.
        eventBus.with("NetSceneRunScene", Any::class.java).observe(this, NetSceneRunEventObserver(this, 1))
    }

    /**
     * Only appends; it never clears pageFragments or pageTitles, so a second call adds a second
     * set of tabs. Pages come in a fixed order: the selected-actions page, then one page per room
     * that has devices, then all devices. Example: rooms A with 2 devices and B with none, plus a
     * non-null allDevices, give pages [run, A, all devices], and A is selected.
     */
    fun buildPages(roomList: ArrayList<RoomBean>?) {
        // Page 0 is always the NetSceneHandleRunFragment holding selectedDevices; every page built
        // here gets a null "param2".
        pageFragments.add(NetSceneHandleRunFragment().apply {
            arguments = Bundle().apply {
                putSerializable("param1", selectedDevices)
                putString("param2", null)
            }
        })
        // roomInfo maps a room id to its title and groupDevices maps a room id to its devices.
        // mutableMapOf gives insertion-ordered LinkedHashMaps, so room tabs follow roomList order.
        val roomInfo = mutableMapOf<String, String>()
        val groupDevices = mutableMapOf<String, ArrayList<DeviceBean>>()
        roomList?.forEach {
            // A room without a title still gets a device bucket but no roomInfo entry, so its
            // devices are grouped yet it gets no tab. With duplicate ids, the later title wins
            // while the tab keeps the first position.
            if (it.id != null && it.title != null) {
                roomInfo.put(it.id!!, it.title!!)
            }
            if (it.id != null) {
                groupDevices.put(it.id!!, arrayListOf())
            }
        }
        allDevices?.forEach {
            // Devices whose groupid matches no room id are skipped here and show up only on the
            // all-devices page.
            groupDevices.get(it.groupid)?.add(it)
        }
        // Title for page 0. It is added before the room loop so that it lines up with the
        // NetSceneHandleRunFragment added first.
        pageTitles.add(getString(R.string.scene_run))
        roomInfo.forEach {
            // Order by title, then by the device's order value
            groupDevices.get(it.key)?.sortWith { p1, p2 ->
                val title1 = p1.title
                val order = p1.listorder_g
                val title2 = p2.title
                val order2 = p2.listorder_g
                // Titles are compared by UTF-16 code, so uppercase letters sort before lowercase
                // ones and a null title counts as empty. Example: "Lamp" vs "lamp" returns -1 at
                // index 0, because 'L' is 76 and 'l' is 108.
                val charArray1: CharArray = title1.orEmpty().toCharArray()
                val charArray2: CharArray = title2.orEmpty().toCharArray()
                val length = charArray1.size
                val length2 = charArray2.size
                val minLength = if (length <= length2) length else length2
                for (index in 0..<minLength) {
                    val code2 = charArray2[index].code
                    val diff = charArray1[index].code - code2
                    if (diff == 0) {
                        // Matching characters move on to the next one.
                    } else if (diff > 0) {
                        return@sortWith 1
                    } else {
                        return@sortWith -1
                    }
                }
                // When one title is the start of the other, the shorter one comes first; the order
                // value is consulted only when both titles are the same.
                if (length != length2) {
                    // Example: "Lamp" and "Lamp 2" match for 4 characters, then 4 - 6 = -2 puts
                    // "Lamp" first.
                    return@sortWith length - length2
                }
                // Example: two devices both titled "Fan" with order values 3 and 1 compare as
                // positive, so the one with 1 comes first.
                return@sortWith order.compareTo(order2)
            }
            // A room with an empty bucket gets neither a page nor a title, which keeps the two
            // lists aligned.
            if (!groupDevices.get(it.key).isNullOrEmpty()) {
                pageFragments.add(NetSceneDevicesRunFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("param1", groupDevices.get(it.key))
                        putString("param2", null)
                    }
                })
                pageTitles.add(it.value)
            }
        }
        pageTitles.add(getString(R.string.scene_all_device))
        // The all-devices page receives allDevices itself, in its arrival order, because only the
        // per-room lists were sorted.
        allDevices?.let {
            pageFragments.add(NetSceneDevicesRunFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("param1", it)
                    putString("param2", null)
                }
            })
        }
        // Needed because the adapter was attached while both lists were still empty.
        binding.lsVp.adapter?.notifyDataSetChanged()
        // Example: with only the run page and the all-devices page the count is 2, so page 1 is
        // all devices; with one room that has devices, page 1 is that room. With a single page the
        // pager stays on page 0.
        if ((binding.lsVp.adapter?.count ?: 0) > 1) {
            binding.lsVp.setCurrentItem(1)
        }
    }

    /**
     * Chooses the editor from listItem.type. Most codes open a list dialog whose listener is
     * handed the index of the tapped entry, so each strings array's order must match what that
     * listener expects for the variant number passed last. A few codes open a bottom sheet, and
     * codes not listed fall through to a server lookup. funcSign, adapter and listIsSearchJob are
     * passed unchanged to whichever listener runs.
     */
    override fun handleDeviceClick(
        listItem: DeviceBean,
        funcSign: String,
        adapter: BaseQuickAdapter<*, *>,
        listIsSearchJob: Boolean
    ) {
        when (listItem.type) {
            "00" -> {
                // Only run types "21" and "24" do anything here; any other run type, or a null
                // net_scene_run, shows nothing.
                if (listItem.net_scene_run?.run_type == "21") {
                    showTimePicker(adapter, listItem)
                }
                if (listItem.net_scene_run?.run_type == "24") {
                    // The dialog title is the target scene's title rather than the device title.
                    // The entries are disable then enable, handled by NetSceneRunDialogListener
                    // variant 2.
                    ActivityDialogHelper.netSceneDialogBuilder(this, true).setTitle(listItem.net_scene_run?.be_scene_title)
                        .setItems(
                            arrayOf(this.getString(R.string.disable), this.getString(R.string.enable)),
                            NetSceneRunDialogListener(
                                listItem, this,
                                funcSign, adapter, listIsSearchJob, 2
                            )
                        )
                        .create().show()
                }
            }

            "01",
            "03",
            "06",
            "07",
            "13",
            "16",
            "17",
            "19",
            "35",
            "36",
            "39",
            "3A",
            "3B",
            "44",
            "45",
            "4B",
            "61",
            "64",
            "67",
            "76",
            "7B",
            "7C",
            "7D" -> {
                // All of these codes share the same three entries (open, close, reverse) and
                // variant 0.
                ActivityDialogHelper.netSceneDialogBuilder(this, true).setTitle(listItem.title)
                    .setItems(
                        arrayOf(this.getString(R.string.open), this.getString(R.string.close), this.getString(R.string.reverse)),
                        NetSceneRunDialogListener(
                            listItem, this,
                            funcSign, adapter, listIsSearchJob, 0
                        )
                    )
                    .create().show()
            }

            "05" -> {
                // Four entries, with halt second and close last, unlike the three-entry menu
                // above; this is variant 1.
                ActivityDialogHelper.netSceneDialogBuilder(this, true).setTitle(listItem.title)
                    .setItems(
                        arrayOf(
                            this.getString(R.string.open), this.getString(R.string.halt),
                            this.getString(R.string.reverse), this.getString(R.string.close)
                        ),
                        NetSceneRunDialogListener(
                            listItem, this,
                            funcSign, adapter, listIsSearchJob, 1
                        )
                    )
                    .create().show()
            }

            "04",
            "72",
            "7E" -> {
                // These codes use a bottom sheet instead of a list; see showCurtainDialog.
                showCurtainDialog(listItem, funcSign, adapter, listIsSearchJob)
            }

            "08" -> {
                // Six entries: on, off and reverse, a brightness picker, then brightness more and
                // less. This is SceneClickListener variant 3.
                ActivityDialogHelper.netSceneDialogBuilder(this, true).setTitle(listItem.title)
                    .setItems(
                        arrayOf(
                            this.getString(R.string.open),
                            this.getString(R.string.close),
                            this.getString(R.string.reverse),
                            this.getString(R.string.select_brightness),
                            this.getString(R.string.brightness_more),
                            this.getString(R.string.brightness_less)
                        ),
                        SceneClickListener(
                            listItem, this, funcSign, adapter, listIsSearchJob, 3
                        )
                    )
                    .create().show()
            }

            "09" -> {
                // Same shape as the menu above, except the fourth entry picks color and
                // brightness; this is variant 6.
                ActivityDialogHelper.netSceneDialogBuilder(this, true).setTitle(listItem.title)
                    .setItems(
                        arrayOf(
                            this.getString(R.string.open),
                            this.getString(R.string.close),
                            this.getString(R.string.reverse),
                            this.getString(R.string.select_color_brightness),
                            this.getString(R.string.brightness_more),
                            this.getString(R.string.brightness_less)
                        ),
                        SceneClickListener(
                            listItem, this, funcSign, adapter, listIsSearchJob, 6
                        )
                    )
                    .create().show()
            }

            "2B",
            "2D" -> {
                // Seven entries, ending with brightness-plus-color-temperature, color-brightness,
                // music mode and scene mode; this is variant 1.
                ActivityDialogHelper.netSceneDialogBuilder(this, true).setTitle(listItem.title)
                    .setItems(
                        arrayOf(
                            this.getString(R.string.open),
                            this.getString(R.string.close),
                            this.getString(R.string.reverse),
                            this.getString(R.string.select_brightness_add_color_temperature),
                            this.getString(R.string.select_color_brightness),
                            this.getString(R.string.music_mode),
                            this.getString(R.string.scene_mode)
                        ),
                        SceneClickListener(
                            listItem, this, funcSign, adapter, listIsSearchJob, 1
                        )
                    )
                    .create().show()
            }

            "2E" -> {
                // SceneClickListener is built here with the activity first and the device second,
                // as in the variant 2, 7, 8 and 10 cases; the other variants pass the device
                // first. This case has two entries and is variant 9.
                ActivityDialogHelper.netSceneDialogBuilder(this, true).setTitle(listItem.title)
                    .setItems(
                        arrayOf(this.getString(R.string.open), this.getString(R.string.close)),
                        SceneClickListener(
                            this, listItem, funcSign, adapter, listIsSearchJob, 9
                        )
                    )
                    .create().show()
            }

            "2F" -> {
                // Two entries choose between the curtain state and the louver state; this is
                // variant 2.
                ActivityDialogHelper.netSceneDialogBuilder(this, true).setTitle(listItem.title)
                    .setItems(
                        arrayOf(this.getString(R.string.curtain_state), this.getString(R.string.curtain_baiye_state)),
                        SceneClickListener(this, listItem, funcSign, adapter, listIsSearchJob, 2)
                    )
                    .create().show()
            }

            "3C" -> {
                // On, off and reverse, plus lamp mode as the fourth entry; this is variant 0.
                ActivityDialogHelper.netSceneDialogBuilder(this, true).setTitle(listItem.title)
                    .setItems(
                        arrayOf(
                            this.getString(R.string.open),
                            this.getString(R.string.close),
                            this.getString(R.string.reverse),
                            this.getString(R.string.lamp_set_model)
                        ),
                        SceneClickListener(listItem, this, funcSign, adapter, listIsSearchJob, 0)
                    )
                    .create().show()
            }

            "46",
            "66" -> {
                ActivityDialogHelper.netSceneDialogBuilder(this, true).setTitle(listItem.title)
                    .setItems(
                        arrayOf(this.getString(R.string.open), this.getString(R.string.close)),
                        SceneClickListener(this, listItem, funcSign, adapter, listIsSearchJob, 8)
                    )
                    .create().show()
            }

            "55" -> {
                // Kept in a val because NetSceneRunItemClickListener receives the same array as
                // well as the dialog. Its eleven entries must stay in this order.
                val items = arrayOf(
                    this.getString(R.string.music_link),
                    this.getString(R.string.music_play_new),
                    this.getString(R.string.music_play),
                    this.getString(R.string.music_pause),
                    this.getString(R.string.music_loop_list),
                    this.getString(R.string.music_loop_single),
                    this.getString(R.string.music_change_sync),
                    this.getString(R.string.music_change_ch1),
                    this.getString(R.string.music_change_ch2),
                    this.getString(R.string.music_tts),
                    this.getString(R.string.music_play_target)
                )
                ActivityDialogHelper.netSceneDialogBuilder(this, true).setTitle(listItem.title)
                    .setItems(
                        items,
                        NetSceneRunItemClickListener(listItem, items, this, funcSign, adapter, listIsSearchJob)
                    )
                    .create().show()
            }

            "60",
            "68",
            "6A",
            "6B",
            "6D",
            "6F" -> {
                // Eight entries: on, off and reverse, a brightness-and-color-temperature picker,
                // then more and less steps for brightness and for color temperature. This is
                // variant 5.
                ActivityDialogHelper.netSceneDialogBuilder(this, true).setTitle(listItem.title)
                    .setItems(
                        arrayOf(
                            this.getString(R.string.open),
                            this.getString(R.string.close),
                            this.getString(R.string.reverse),
                            this.getString(R.string.select_brightness_add_color_temperature),
                            this.getString(R.string.brightness_more),
                            this.getString(R.string.brightness_less),
                            this.getString(R.string.color_temperature_more),
                            this.getString(R.string.color_temperature_less)
                        ),
                        SceneClickListener(
                            listItem, this, funcSign, adapter, listIsSearchJob, 5
                        )
                    )
                    .create().show()
            }

            "mk" -> {
                // "mk" is the only lowercase code in this dispatch; it offers open and close with
                // variant 7.
                ActivityDialogHelper.netSceneDialogBuilder(this, true).setTitle(listItem.title)
                    .setItems(
                        arrayOf(this.getString(R.string.open), this.getString(R.string.close)),
                        SceneClickListener(this, listItem, funcSign, adapter, listIsSearchJob, 7)
                    )
                    .create().show()
            }

            "6C",
            "6E" -> {
                // Same six entries as the code "08" menu, but with SceneClickListener variant 4.
                ActivityDialogHelper.netSceneDialogBuilder(this, true).setTitle(listItem.title)
                    .setItems(
                        arrayOf(
                            this.getString(R.string.open),
                            this.getString(R.string.close),
                            this.getString(R.string.reverse),
                            this.getString(R.string.select_brightness),
                            this.getString(R.string.brightness_more),
                            this.getString(R.string.brightness_less)
                        ),
                        SceneClickListener(listItem, this, funcSign, adapter, listIsSearchJob, 4)
                    )
                    .create().show()
            }

            "5A" -> {
                // Open and close handled by variant 10.
                ActivityDialogHelper.netSceneDialogBuilder(this, true).setTitle(listItem.title)
                    .setItems(
                        arrayOf(this.getString(R.string.open), this.getString(R.string.close)),
                        SceneClickListener(this, listItem, funcSign, adapter, listIsSearchJob, 10)
                    )
                    .create().show()
            }

            "70",
            "73" -> {
                // Three entries ending with lamp mode; this is variant 11.
                ActivityDialogHelper.netSceneDialogBuilder(this, true).setTitle(listItem.title)
                    .setItems(
                        arrayOf(this.getString(R.string.open), this.getString(R.string.close), this.getString(R.string.lamp_set_model)),
                        SceneClickListener(listItem, this, funcSign, adapter, listIsSearchJob, 11)
                    )
                    .create().show()
            }

            "71" -> {
                // Three entries for up, down and work mode; this is variant 12.
                ActivityDialogHelper.netSceneDialogBuilder(this, true).setTitle(listItem.title)
                    .setItems(
                        arrayOf(
                            this.getString(R.string.clothes_gan_up),
                            this.getString(R.string.clothes_gan_down),
                            this.getString(R.string.work_mode)
                        ),
                        SceneClickListener(listItem, this, funcSign, adapter, listIsSearchJob, 12)
                    )
                    .create().show()
            }

            else -> {
                // Codes not matched above ask the server for that device's conditions. Loading is
                // turned on here, and the reply goes to SceneCondObserver variant 1 together with
                // the device and list context.
                setLoading(true)
                val apiService = RetrofitClient.getInstance().retrofit.create(ApiService::class.java)
                // The params start with type "2", then add the device type, device id and user id
                // before signing.
                val signedParams = CameraV2Helpers.createParams("type", "2").apply {
                    this.putParam("dev_type", listItem.type)
                    this.putParam("deviceid", listItem.id)
                    this.putParam("userid", BaseApplication.userId)
                }
                autoDisposeSingle(
                    apiService.getDevCond(
                        signedParams.buildSignedParams()
                    ), this
                )
                    .subscribe(
                        SceneCondObserver(
                            this, listItem, funcSign, adapter, listIsSearchJob, 1
                        )
                    )
            }
        }
    }

    /**
     * Brightness and color temperature both start at 50, and the delay starts at -1. Each seekbar
     * and time listener gets the box it edits. The submit listener gets all three boxes and builds
     * the command from their values at tap time.
     */
    fun showLightDialog(
        listItem: DeviceBean,
        funcSign: String,
        adapter: BaseQuickAdapter<*, *>,
        listIsSearchJob: Boolean
    ) {
        val bottomSheetDialog = BottomSheetDialog(this, R.style.bottomSheetEdit)
        // Boxed values shared with the dialog listeners
        val lightW = Ref.IntRef()
        // This start value must match the seekbar progress and the label set below, because the
        // box is never read back from the seekbar.
        lightW.element = 50
        bottomSheetDialog.setContentView(R.layout.dialog_local_scene_light_cw_run)
        // The open-time row stays visible only for type "60" and is hidden for other types.
        // timeSet is created and passed to submit either way.
        if (listItem.type != "60") {
            bottomSheetDialog.findViewById<LinearLayout>(R.id.ll_open_time)?.visibility = View.GONE
        }
        bottomSheetDialog.findViewById<TextView>(R.id.tv_cancel)
            ?.setOnClickListener(BottomSheetDismissListener(bottomSheetDialog, 25))
        bottomSheetDialog.findViewById<TickSeekBar>(R.id.sb_light)?.setProgress(50f)
        bottomSheetDialog.findViewById<TextView>(R.id.tv_light)?.text = getString(R.string.set_brightness_x, 50)
        bottomSheetDialog.findViewById<TickSeekBar>(R.id.sb_light)
            ?.setOnSeekChangeListener(LightSeekListener(lightW, bottomSheetDialog, this))
        val lightCCT = Ref.IntRef()
        lightCCT.element = 50
        bottomSheetDialog.findViewById<TickSeekBar>(R.id.sb_light_cw)?.setProgress(50f)
        bottomSheetDialog.findViewById<TextView>(R.id.tv_light_cw)?.text =
            getString(R.string.set_color_temperature_x, 50)
        bottomSheetDialog.findViewById<TickSeekBar>(R.id.sb_light_cw)
            ?.setOnSeekChangeListener(ColorTempSeekListener(lightCCT, bottomSheetDialog, this))
        val timeSet = Ref.IntRef()
        // -1 is the starting value, before any tap on the down or up button.
        timeSet.element = -1
        bottomSheetDialog.findViewById<TextView>(R.id.tv_time_down)
            ?.setOnClickListener(SceneTimeAdjustClickListener(timeSet, bottomSheetDialog, this, 2))
        bottomSheetDialog.findViewById<TextView>(R.id.tv_time_up)
            ?.setOnClickListener(SceneTimeAdjustClickListener(timeSet, bottomSheetDialog, this, 3))
        // The submit listener holds the boxes themselves, not their values, so it sees whatever
        // the seekbar and time listeners stored before the tap.
        bottomSheetDialog.findViewById<TextView>(R.id.tv_submit)?.setOnClickListener(
            SceneRunLightSubmitClickListener(
                listItem,
                timeSet,
                this,
                lightW,
                lightCCT,
                bottomSheetDialog,
                funcSign,
                adapter,
                listIsSearchJob
            )
        )
        bottomSheetDialog.show()
    }


    /**
     * The four quick buttons close, reverse, stop and open each get NetSceneRunOptionClickListener
     * with indices 0 to 3. The seekbar's listener receives timeSet, and submit reads that box
     * through NetSceneRunClickListener variant 0.
     */
    fun showCurtainDialog(
        listItem: DeviceBean,
        funcSign: String,
        adapter: BaseQuickAdapter<*, *>,
        listIsSearchJob: Boolean
    ) {
        val bottomSheetDialog = BottomSheetDialog(this, R.style.bottomSheetEdit)
        // Never set here, so it holds 0, the IntRef default, unless the seekbar listener writes to
        // it.
        val timeSet = Ref.IntRef()
        bottomSheetDialog.setContentView(R.layout.dialog_local_scene_curtain_run)
        bottomSheetDialog.findViewById<TextView>(R.id.tv_cancel)
            ?.setOnClickListener(BottomSheetDismissListener(bottomSheetDialog, 19))
        bottomSheetDialog.findViewById<TextView>(R.id.tv_close)
            ?.setOnClickListener(
                NetSceneRunOptionClickListener(
                    0,
                    adapter,
                    bottomSheetDialog,
                    funcSign,
                    this,
                    listItem,
                    listIsSearchJob
                )
            )
        bottomSheetDialog.findViewById<TextView>(R.id.tv_reverse)
            ?.setOnClickListener(
                NetSceneRunOptionClickListener(
                    1,
                    adapter,
                    bottomSheetDialog,
                    funcSign,
                    this,
                    listItem,
                    listIsSearchJob
                )
            )
        bottomSheetDialog.findViewById<TextView>(R.id.tv_stop)
            ?.setOnClickListener(
                NetSceneRunOptionClickListener(
                    2,
                    adapter,
                    bottomSheetDialog,
                    funcSign,
                    this,
                    listItem,
                    listIsSearchJob
                )
            )
        bottomSheetDialog.findViewById<TextView>(R.id.tv_open)
            ?.setOnClickListener(
                NetSceneRunOptionClickListener(
                    3,
                    adapter,
                    bottomSheetDialog,
                    funcSign,
                    this,
                    listItem,
                    listIsSearchJob
                )
            )
        bottomSheetDialog.findViewById<TickSeekBar>(R.id.sb_curtain)
            ?.setOnSeekChangeListener(CurtainProgressListener(timeSet, bottomSheetDialog, this))
        bottomSheetDialog.findViewById<TextView>(R.id.tv_submit)?.setOnClickListener(
            NetSceneRunClickListener(
                listItem,
                this,
                timeSet,
                bottomSheetDialog,
                funcSign,
                adapter,
                listIsSearchJob,
                0
            )
        )
        bottomSheetDialog.show()
    }

    /**
     * Offers only a delay: the down and up buttons use variants 4 and 5, and timeSet starts at -1.
     * Submit uses the NetSceneRunClickListener constructor that takes the device, the box and the
     * activity with no variant number.
     */
    fun showLightCwCloseDialog(
        listItem: DeviceBean,
        funcSign: String,
        adapter: BaseQuickAdapter<*, *>,
        listIsSearchJob: Boolean
    ) {
        val bottomSheetDialog = BottomSheetDialog(this, R.style.bottomSheetEdit)
        bottomSheetDialog.setContentView(R.layout.dialog_local_scene_light_cw_close_run)
        bottomSheetDialog.findViewById<TextView>(R.id.tv_cancel)
            ?.setOnClickListener(BottomSheetDismissListener(bottomSheetDialog, 28))
        val timeSet = Ref.IntRef()
        timeSet.element = -1
        bottomSheetDialog.findViewById<TextView>(R.id.tv_time_down)
            ?.setOnClickListener(SceneTimeAdjustClickListener(timeSet, bottomSheetDialog, this, 4))
        bottomSheetDialog.findViewById<TextView>(R.id.tv_time_up)
            ?.setOnClickListener(SceneTimeAdjustClickListener(timeSet, bottomSheetDialog, this, 5))
        bottomSheetDialog.findViewById<TextView>(R.id.tv_submit)
            ?.setOnClickListener(
                NetSceneRunClickListener(
                    listItem,
                    timeSet,
                    this,
                    bottomSheetDialog,
                    funcSign,
                    adapter,
                    listIsSearchJob
                )
            )
        bottomSheetDialog.show()
    }

    /**
     * Builds a brightness seekbar plus seven color buttons and a color picker, all sharing two
     * boxes. The submit listener reads both boxes when tapped.
     */
    fun showRgbDialog(
        listItem: DeviceBean,
        funcSign: String,
        adapter: BaseQuickAdapter<*, *>,
        listIsSearchJob: Boolean
    ) {
        val bottomSheetDialog = BottomSheetDialog(this, R.style.bottomSheetEdit)
        // Boxed values shared with the dialog listeners
        val timeSet = Ref.IntRef()
        // Despite its name, timeSet holds the brightness here, starting at 50 to match the seekbar
        // and label. timeSet2 holds the color as a six-character string starting at "000000".
        timeSet.element = 50
        val timeSet2 = Ref.ObjectRef<String>()
        timeSet2.element = "000000"
        bottomSheetDialog.setContentView(R.layout.dialog_local_scene_rgb_run)
        bottomSheetDialog.findViewById<TextView>(R.id.tv_cancel)
            ?.setOnClickListener(BottomSheetDismissListener(bottomSheetDialog, 26))
        bottomSheetDialog.findViewById<TickSeekBar>(R.id.sb_rgb)?.setProgress(50f)
        bottomSheetDialog.findViewById<TextView>(R.id.tv_progress)?.text =
            getString(R.string.set_brightness_x, 50)
        bottomSheetDialog.findViewById<TickSeekBar>(R.id.sb_rgb)
            ?.setOnSeekChangeListener(NetSceneRgbBrightnessSeekListener(timeSet, bottomSheetDialog, this))
        // findViewById returns null when a view is absent. A null button gets no listener of its
        // own but is still passed to the other listeners.
        val imageButton = bottomSheetDialog.findViewById<CheckableImageButton>(R.id.cib_red)
        val imageButton2 = bottomSheetDialog.findViewById<CheckableImageButton>(R.id.cib_green)
        val imageButton3 = bottomSheetDialog.findViewById<CheckableImageButton>(R.id.cib_yellow)
        val imageButton4 = bottomSheetDialog.findViewById<CheckableImageButton>(R.id.cib_blue)
        val imageButton5 = bottomSheetDialog.findViewById<CheckableImageButton>(R.id.cib_pick)
        val imageButton6 = bottomSheetDialog.findViewById<CheckableImageButton>(R.id.cib_blue_life)
        val imageButton7 = bottomSheetDialog.findViewById<CheckableImageButton>(R.id.cib_white)
        val colorPickerView = bottomSheetDialog.findViewById<ColorPicker2>(R.id.cp2)
        // Each of the seven button listeners receives the same seven buttons, the color box and
        // the picker. They differ only in the last index, 0 to 6, which follows the order red,
        // green, yellow, blue, pick, blue_life, white.
        imageButton?.setOnClickListener(
            ColorButtonClickListener(
                imageButton,
                imageButton2,
                imageButton3,
                imageButton4,
                imageButton5,
                imageButton6,
                imageButton7,
                timeSet2,
                bottomSheetDialog,
                this,
                colorPickerView,
                0
            )
        )

        imageButton2?.setOnClickListener(
            ColorButtonClickListener(
                imageButton,
                imageButton2,
                imageButton3,
                imageButton4,
                imageButton5,
                imageButton6,
                imageButton7,
                timeSet2,
                bottomSheetDialog,
                this,
                colorPickerView,
                1
            )
        )

        imageButton3?.setOnClickListener(
            ColorButtonClickListener(
                imageButton,
                imageButton2,
                imageButton3,
                imageButton4,
                imageButton5,
                imageButton6,
                imageButton7,
                timeSet2,
                bottomSheetDialog,
                this,
                colorPickerView,
                2
            )
        )

        imageButton4?.setOnClickListener(
            ColorButtonClickListener(
                imageButton,
                imageButton2,
                imageButton3,
                imageButton4,
                imageButton5,
                imageButton6,
                imageButton7,
                timeSet2,
                bottomSheetDialog,
                this,
                colorPickerView,
                3
            )
        )

        imageButton5?.setOnClickListener(
            ColorButtonClickListener(
                imageButton,
                imageButton2,
                imageButton3,
                imageButton4,
                imageButton5,
                imageButton6,
                imageButton7,
                timeSet2,
                bottomSheetDialog,
                this,
                colorPickerView,
                4
            )
        )

        imageButton6?.setOnClickListener(
            ColorButtonClickListener(
                imageButton,
                imageButton2,
                imageButton3,
                imageButton4,
                imageButton5,
                imageButton6,
                imageButton7,
                timeSet2,
                bottomSheetDialog,
                this,
                colorPickerView,
                5
            )
        )

        imageButton7?.setOnClickListener(
            ColorButtonClickListener(
                imageButton,
                imageButton2,
                imageButton3,
                imageButton4,
                imageButton5,
                imageButton6,
                imageButton7,
                timeSet2,
                bottomSheetDialog,
                this,
                colorPickerView,
                6
            )
        )

        // The picker's listener receives the same buttons and color box, but no index.
        colorPickerView?.setColorListener(
            ColorPickerListener(
                imageButton,
                imageButton2,
                imageButton3,
                imageButton4,
                imageButton5,
                imageButton6,
                imageButton7,
                timeSet2,
                bottomSheetDialog,
                this
            )
        )
        // SceneRunClickListener variant 3 receives both boxes, the color box first and the
        // brightness box later.
        bottomSheetDialog.findViewById<TextView>(R.id.tv_submit)
            ?.setOnClickListener(
                SceneRunClickListener(
                    timeSet2,
                    this,
                    listItem,
                    timeSet,
                    bottomSheetDialog,
                    funcSign,
                    adapter,
                    listIsSearchJob,
                    3
                )
            )
        bottomSheetDialog.show()
    }

    /**
     * musicFuncId 9 sets the TTS hint and hides the bottom row, and 10 sets the link hint. Any
     * other id leaves the inflated layout as it is. The id is also handed to the submit listener
     * together with the list context.
     */
    fun showMusicDialog(
        musicFuncId: Int,
        listItem: DeviceBean,
        funcSign: String,
        adapter: BaseQuickAdapter<*, *>,
        listIsSearchJob: Boolean
    ) {
        val bottomSheetDialog = BottomSheetDialog(this, R.style.bottomSheetEdit)
        bottomSheetDialog.setContentView(R.layout.dialog_music_set)
        bottomSheetDialog.findViewById<TextView>(R.id.tv_cancel)
            ?.setOnClickListener(BottomSheetDismissListener(bottomSheetDialog, 20))
        when (musicFuncId) {
            9 -> {
                bottomSheetDialog.findViewById<EditText>(R.id.ed_user_set)
                    ?.setHint(getString(R.string.music_p_inter_tts))
                bottomSheetDialog.findViewById<LinearLayout>(R.id.ll_bottom)?.visibility = View.GONE
            }

            10 -> {
                bottomSheetDialog.findViewById<EditText>(R.id.ed_user_set)
                    ?.setHint(getString(R.string.music_p_inter_link))
            }
        }
        // The http and storage entries are wired to BottomSheetDismissListener with variant
        // numbers 21 and 22, as cancel is with 20.
        bottomSheetDialog.findViewById<TextView>(R.id.tv_http)
            ?.setOnClickListener(BottomSheetDismissListener(bottomSheetDialog, 21))
        bottomSheetDialog.findViewById<TextView>(R.id.tv_storage)
            ?.setOnClickListener(BottomSheetDismissListener(bottomSheetDialog, 22))
        bottomSheetDialog.findViewById<TextView>(R.id.tv_submit)
            ?.setOnClickListener(
                SceneRunInputListener(
                    musicFuncId,
                    adapter,
                    bottomSheetDialog,
                    funcSign,
                    this,
                    listItem,
                    listIsSearchJob
                )
            )
        bottomSheetDialog.show()
    }

    /**
     * Shows a two-column minute and second picker. Minutes run "00" to "09" and seconds "00" to
     * "59", so the largest pick is 09:59. DelayPickerListener receives the same two lists plus the
     * device and adapter.
     */
    fun showTimePicker(adapter: BaseQuickAdapter<*, *>, listItem: DeviceBean?) {
        // %02d pads to two digits, so 5 becomes "05".
        val list2 = (0..9).map { String.format("%02d", it) }
        val list3 = (0..59).map { String.format("%02d", it) }
        val customListener = DelayPickerListener(list2, list3, this, listItem, adapter)

        val mPickerView = PickerBuilders.createOptionsPicker(this, customListener)
            .setLabels(getString(R.string.min), getString(R.string.sec), null).build<Any>()
        // Passing null as the third list leaves the picker with two columns, matching the null
        // third label.
        mPickerView?.setNPicker(list2, list3, null)
        mPickerView?.show()
    }

    /**
     * Only taps from a search list (listIsSearchJob true) add anything; other calls just refresh
     * the adapter. The original's selectCount is raised first, so the stored copy carries the new
     * count. The Gson round trip creates a separate object, so later changes to listItem do not
     * reach the stored copy, and adding the same device twice stores two copies.
     */
    fun addSelectedDevice(listItem: DeviceBean, adapter: BaseQuickAdapter<*, *>?, listIsSearchJob: Boolean) {
        if (listIsSearchJob) {
            listItem.selectCount += 1
            val fromJson = Gson().toJson(listItem)
            val deviceBean = Gson().fromJson(fromJson, DeviceBean::class.java)
            selectedDevices.add(deviceBean!!)
        }
        // The adapter is refreshed in both cases, so the raised selectCount becomes visible; a
        // null adapter is skipped.
        adapter?.notifyDataSetChanged()
    }

    companion object
}
