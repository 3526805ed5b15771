/*
 * Lets the user choose which devices a local scene runs and what action each one performs. It uses
 * a tabbed pager holding the chosen run entries and the device lists. The launcher packs the
 * device, room and run lists and the scene model into the intent. onCreate reads them back, marks
 * devices already in the run, and builds the pages. Fragments report back through the two callback
 * interfaces. Add and change events open an action dialog picked by device type, and its listeners
 * receive the device, the adapter and a selected flag. runDevices holds the chosen entries, while
 * selectCount and isSceneSelect on the deviceList entries track how often each device is used.
 */
package app.iot.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bigkoo.pickerview.view.OptionsPickerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.utils.KeyboardUtils
import com.utils.PickerBuilders
import com.warkiz.tickseekbar.TickSeekBar
import kotlin.jvm.internal.Ref
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.LocalSceneDeviceSelectedRunAdapter
import zhy.iot.adapter.LocalSceneHandleRunAdapter
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.RoomBean
import zhy.iot.databinding.ActivityLocalCondSceneRunBinding
import iot.fragment.LocalSceneDevicesRunFragment
import iot.fragment.LocalSceneHandleCallback
import iot.fragment.LocalSceneHandleRunFragment
import iot.fragment.LocalSceneRunCallback

/**
 * Implementing both callback interfaces routes events from the pager's fragments back to
 * showRunDialog and to the selection counters kept on deviceList.
 */
class LocalCondSceneRunActivity :
    BaseBindingActivity<ActivityLocalCondSceneRunBinding>(ActivityLocalCondSceneRunBinding::inflate),
    LocalSceneRunCallback, LocalSceneHandleCallback {
    /**
     * Full device list from the intent, or null if the extra is missing or is not an ArrayList.
     * Its entries are the objects whose selectCount and isSceneSelect are changed by onCreate,
     * onHandleResult and onHandleError.
     */
    private var deviceList: ArrayList<DeviceBean>? = null
    /**
     * Room list from the intent. Only rooms with a non-null id get a device bucket, and only rooms
     * that also have a title get a page.
     */
    private var roomList: ArrayList<RoomBean>? = null

    /**
     * Chosen run entries, handed to the first page's arguments. onCreate, addSelectedDevice and
     * onDeviceNoneSelected add to it, and onDeviceSelected removes from it.
     */
    val runDevices = ArrayList<DeviceBean>()
    /**
     * Parallel to pageTitles: index i of each describes pager page i. The adapter's page count
     * comes from pageFragments alone.
     */
    private val pageFragments = ArrayList<Fragment>()
    private val pageTitles = ArrayList<String>()
    /**
     * Scene model string from the intent, passed unchanged to every page fragment.
     */
    private var sceneModel: String? = null
    /**
     * Index of the selected pager page. onPageSelected keeps it current, and the search listener
     * uses it to pick the page to resume.
     */
    private var currentPage = 0

    companion object Launcher {
        /** The names under which the Java listeners hold this object. */
        @JvmField val launcher: Launcher = this
        @JvmField val Companion: Launcher = this

        /**
         * The extra keys here must match the ones onCreate reads. The lists travel as Serializable
         * extras.
         */
        fun start(
            context: Context,
            deviceList: ArrayList<DeviceBean>,
            runDeviceList: ArrayList<DeviceBean>,
            roomList: ArrayList<RoomBean>,
            sceneModel: String
        ) {
            val intent = Intent(context, LocalCondSceneRunActivity::class.java)
            intent.putExtra("DeviceList", deviceList)
            intent.putExtra("RunDeviceList", runDeviceList)
            intent.putExtra("RoomList", roomList)
            intent.putExtra("LocalSceneModel", sceneModel)
            context.startActivity(intent)
        }
    }

    /**
     * Opens the action picker that fits bean.type, a code string matched exactly. Unknown codes
     * only show a toast. sceneKey, adapter and selected are passed unchanged into the listeners.
     * selected is true for add events and false for onHandleChanged.
     */
    private fun showRunDialog(
        bean: DeviceBean,
        sceneKey: String,
        adapter: BaseQuickAdapter<*, *>,
        selected: Boolean
    ) {
        when (bean.type) {
            // 分、秒选择
            "00" -> {
                // Minute choices run 00 to 09 and second choices 00 to 59, zero-padded by %02d, so
                // 5 becomes "05". The listener is built with the same two lists the wheels show.
                val minutes = (0..9).map { String.format("%02d", it) }
                val seconds = (0..59).map { String.format("%02d", it) }
                val picker: OptionsPickerView<String>? = PickerBuilders.optionsBuilder(
                    this,
                    LocalCondSceneTimeSelectListener(minutes, seconds, this, bean, selected, adapter)
                ).setLabels(getString(R.string.min), getString(R.string.sec), null).build()
                // setNPicker gives two independent, unlinked wheels. The third wheel is null,
                // matching the null third label above.
                picker?.setNPicker(minutes, seconds, null)
                picker?.show()
            }
            // 温度调节
            "46", "66" -> {
                // The IntRef box starts at 26 and is shared by the step buttons and the submit
                // listener, so submit sees whatever value the steps left in it.
                val bottomSheetDialog = BottomSheetDialog(this, R.style.bottomSheetEdit)
                val temperature = Ref.IntRef()
                temperature.element = 26
                bottomSheetDialog.setContentView(R.layout.dialog_local_scene_temperature_run)
                if (bean.type == "66") {// 不显示除湿、自动
                    bottomSheetDialog.findViewById<View>(R.id.v_mode_dehumidity)?.visibility =
                        View.GONE
                    bottomSheetDialog.findViewById<TextView>(R.id.tv_mode_dehumidity)?.visibility =
                        View.GONE
                    bottomSheetDialog.findViewById<View>(R.id.v_mode_auto)?.visibility =
                        View.GONE
                    bottomSheetDialog.findViewById<TextView>(R.id.tv_mode_auto)?.visibility =
                        View.GONE
                }
                // Cancel only dismisses the sheet and records nothing.
                bottomSheetDialog.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener {
                    bottomSheetDialog.dismiss()
                }
                // Every power, mode and speed button gets its own listener instance. The instances
                // differ only in the trailing integer, and each one also receives the sheet.
                bottomSheetDialog.findViewById<TextView>(R.id.tv_close)?.setOnClickListener(
                    LocalCondSceneClickListener(bean, bottomSheetDialog, this, sceneKey, adapter, selected, 7)
                )
                bottomSheetDialog.findViewById<TextView>(R.id.tv_open)?.setOnClickListener(
                    LocalCondSceneSelectListener(bean, this, sceneKey, adapter, selected)
                )
                bottomSheetDialog.findViewById<TextView>(R.id.tv_open)?.setOnClickListener(
                    LocalCondSceneClickListener(bean, bottomSheetDialog, this, sceneKey, adapter, selected, 8)
                )
                bottomSheetDialog.findViewById<TextView>(R.id.tv_mode_cool)?.setOnClickListener(
                    LocalCondSceneClickListener(bean, bottomSheetDialog, this, sceneKey, adapter, selected, 9)
                )
                bottomSheetDialog.findViewById<TextView>(R.id.tv_mode_heat)?.setOnClickListener(
                    LocalCondSceneClickListener(bean, bottomSheetDialog, this, sceneKey, adapter, selected, 10)
                )
                bottomSheetDialog.findViewById<TextView>(R.id.tv_mode_fan)
                    ?.setOnClickListener(
                        LocalCondSceneClickListener(bean, bottomSheetDialog, this, sceneKey, adapter, selected, 11)
                    )
                bottomSheetDialog.findViewById<TextView>(R.id.tv_mode_dehumidity)
                    ?.setOnClickListener(
                        LocalCondSceneClickListener(bean, bottomSheetDialog, this, sceneKey, adapter, selected, 12)
                    )
                bottomSheetDialog.findViewById<TextView>(R.id.tv_mode_auto)?.setOnClickListener(
                    LocalCondSceneClickListener(bean, bottomSheetDialog, this, sceneKey, adapter, selected, 13)
                )
                bottomSheetDialog.findViewById<TextView>(R.id.tv_speed_auto)?.setOnClickListener(
                    LocalCondSceneClickListener(bean, bottomSheetDialog, this, sceneKey, adapter, selected, 14)
                )
                bottomSheetDialog.findViewById<TextView>(R.id.tv_speed_1)?.setOnClickListener(
                    LocalCondSceneClickListener(bean, bottomSheetDialog, this, sceneKey, adapter, selected, 4)
                )
                bottomSheetDialog.findViewById<TextView>(R.id.tv_speed_2)?.setOnClickListener(
                    LocalCondSceneClickListener(bean, bottomSheetDialog, this, sceneKey, adapter, selected, 5)
                )
                bottomSheetDialog.findViewById<TextView>(R.id.tv_speed_3)?.setOnClickListener(
                    LocalCondSceneClickListener(bean, bottomSheetDialog, this, sceneKey, adapter, selected, 6)
                )
                // The down and up steps share the temperature box with submit and differ only in
                // their trailing integer.
                bottomSheetDialog.findViewById<TextView>(R.id.tv_temp_down)?.setOnClickListener(
                    SceneTemperatureStepClickListener(temperature, bottomSheetDialog, 2)
                )
                bottomSheetDialog.findViewById<TextView>(R.id.tv_temp_up)?.setOnClickListener(
                    SceneTemperatureStepClickListener(temperature, bottomSheetDialog, 3)
                )
                // Submit gets the same temperature box and the trailing integer 1.
                bottomSheetDialog.findViewById<TextView>(R.id.tv_submit)?.setOnClickListener(
                    LocalCondSceneRunClickListener(
                        bean, temperature, bottomSheetDialog, this, sceneKey, adapter, selected, 1
                    )
                )
                bottomSheetDialog.show()
            }
            // 窗帘
            "04" -> {
                // curtainProgress starts at 0, the IntRef default. The seek listener and the
                // submit listener share it, so the box still holds 0 if the bar was never moved.
                BottomSheetDialog(this, R.style.bottomSheetEdit).also { bds ->
                    val curtainProgress = Ref.IntRef()
                    bds.setContentView(R.layout.dialog_local_scene_curtain_run)
                    bds.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener {
                        bds.dismiss()
                    }
                    bds.findViewById<TextView>(R.id.tv_close)?.setOnClickListener(
                        LocalCondSceneClickListener(bean, bds, this, sceneKey, adapter, selected, 15)
                    )
                    bds.findViewById<TextView>(R.id.tv_reverse)?.setOnClickListener(
                        LocalCondSceneClickListener(bean, bds, this, sceneKey, adapter, selected, 16)
                    )
                    bds.findViewById<TextView>(R.id.tv_stop)?.setOnClickListener(
                        LocalCondSceneClickListener(bean, bds, this, sceneKey, adapter, selected, 17)
                    )
                    bds.findViewById<TextView>(R.id.tv_open)?.setOnClickListener(
                        LocalCondSceneClickListener(bean, bds, this, sceneKey, adapter, selected, 18)
                    )
                    bds.findViewById<TickSeekBar>(R.id.sb_curtain)?.setOnSeekChangeListener(
                        CurtainSeekListener(curtainProgress, bds, this)
                    )
                    bds.findViewById<TextView>(R.id.tv_submit)?.setOnClickListener(
                        LocalCondSceneRunClickListener(
                            bean, curtainProgress, bds, this, sceneKey, adapter, selected, 3
                        )
                    )
                    bds.show()
                }
            }
            "05" -> {
                // The listener receives the index of the clicked item. Reordering this four-item
                // array changes which action each index refers to.
                MaterialAlertDialogBuilder(this).setCancelable(true).setTitle(bean.title)
                    .setItems(
                        arrayOf(
                            getString(R.string.open), getString(R.string.halt),
                            getString(R.string.reverse), getString(R.string.close)
                        ),
                        SceneRunDialogClickListener(bean, this, sceneKey, adapter, selected, 1)
                    ).create().show()
            }
            "01", "03", "06", "07", "13", "16", "17", "19", "35", "36",
            "39", "44", "45", "61", "64", "67", "7B", "7C", "7D" -> {
                // One branch serves all these on/off types, with a three-item list and listener
                // flag 0. Item order again fixes the index the listener receives.
                MaterialAlertDialogBuilder(this).setCancelable(true).setTitle(bean.title)
                    .setItems(
                        arrayOf(
                            getString(R.string.open), getString(R.string.close),
                            getString(R.string.reverse)
                        ),
                        SceneRunDialogClickListener(bean, this, sceneKey, adapter, selected, 0)
                    ).create().show()
            }
            "09" -> {
                // The light types share one listener class. Only the trailing integer (3, 0, 2, 1
                // across these branches) and the fourth item's label tell them apart.
                MaterialAlertDialogBuilder(this).setCancelable(true).setTitle(bean.title)
                    .setItems(
                        arrayOf(
                            getString(R.string.open), getString(R.string.close),
                            getString(R.string.reverse), getString(R.string.select_color_brightness)
                        ),
                        LocalCondSceneRunLightDialogListener(bean, this, sceneKey, adapter, selected, 3)
                    ).create().show()
            }
            "08" -> {
                MaterialAlertDialogBuilder(this).setCancelable(true).setTitle(bean.title)
                    .setItems(
                        arrayOf(
                            getString(R.string.open), getString(R.string.close),
                            getString(R.string.reverse), getString(R.string.select_brightness)
                        ),
                        LocalCondSceneRunLightDialogListener(bean, this, sceneKey, adapter, selected, 0)
                    ).create().show()
            }
            "60", "68", "6A", "6B", "6D", "6F" -> {
                MaterialAlertDialogBuilder(this).setCancelable(true)
                    .setTitle(bean.title)
                    .setItems(
                        arrayOf(
                            getString(R.string.open), getString(R.string.close),
                            getString(R.string.reverse), getString(R.string.select_brightness_add_color_temperature)
                        ),
                        LocalCondSceneRunLightDialogListener(bean, this, sceneKey, adapter, selected, 2)
                    ).create().show()
            }
            "6C", "6E" -> {
                MaterialAlertDialogBuilder(this).setCancelable(true).setTitle(bean.title)
                    .setItems(
                        arrayOf(
                            getString(R.string.open), getString(R.string.close),
                            getString(R.string.reverse), getString(R.string.select_brightness)
                        ),
                        LocalCondSceneRunLightDialogListener(bean, this, sceneKey, adapter, selected, 1)
                    ).create().show()
            }
            else -> {
                // Types not listed in any branch get no dialog, only this toast.
                showToast(getString(R.string.not_support_scene))
            }
        }
    }

    /**
     * When selected is true, raises selectCount on the given bean and then appends a Gson
     * round-trip copy. The stored entry is therefore a separate object carrying the raised count,
     * and later edits to bean do not reach it. With selected false nothing is appended, but the
     * adapter is still refreshed.
     */
    fun addSelectedDevice(
        bean: DeviceBean,
        adapter: BaseQuickAdapter<*, *>,
        selected: Boolean
    ) {
        if (selected) {
            bean.selectCount += 1
            val bs = Gson().toJson(bean)
            Gson().fromJson(bs, DeviceBean::class.java)!!.also { m ->
                runDevices.add(m)
            }
        }
        adapter.notifyDataSetChanged()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // as? yields null on a missing or mismatched extra instead of throwing.
        deviceList =
            intent.getSerializableExtra("DeviceList") as? ArrayList<DeviceBean>
        roomList =
            intent.getSerializableExtra("RoomList") as? ArrayList<RoomBean>
        sceneModel = intent.getStringExtra("LocalSceneModel")
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setSubTitleRes(this, R.string.scene_add_command)
        TitleBarUtils.setRightText(this, getString(R.string.save),
            ScreenActionClickListener(this, 2))
        // The adapter reads pageFragments and pageTitles live. Pages are added only after this
        // point, which is why notifyDataSetChanged runs at the end of onCreate.
        binding.lsVp.adapter = object :
            FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int) = pageFragments[position]
            override fun getCount() = pageFragments.size
            override fun getPageTitle(position: Int) = pageTitles[position]
        }
        // The tabs take their labels from getPageTitle, so titles must be in place before
        // notifyDataSetChanged.
        binding.lsTb.setupWithViewPager(binding.lsVp)
        binding.lsVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                currentPage = position
            }
        })
        // 设置输入框色彩
        binding.lsSv.findViewById<EditText>(androidx.appcompat.R.id.search_src_text).setHintTextColor(Color.WHITE)
        // The EditText is found through the SearchView's internal search_src_text id, the same
        // view coloured on the line above.
        binding.lsSv.findViewById<EditText>(androidx.appcompat.R.id.search_src_text).setTextColor(Color.WHITE)
        binding.lsSv.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returns false when there are no pages. Otherwise it pushes the whole current query,
            // not newText, into every device-list page. It then calls onResume directly on the
            // selected page only, so the other pages get the text but no such call.
            override fun onQueryTextChange(newText: String?): Boolean {
                if (pageFragments.isEmpty() || currentPage > pageFragments.size) {
                    return false
                } else {
                    pageFragments.forEach { f ->
                        if (f is LocalSceneDevicesRunFragment) {
                            f.searchText = binding.lsSv.query.toString()
                        }
                    }
                }
                pageFragments[currentPage].onResume()
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                // Submitting only hides the keyboard, because filtering already happens on every
                // text change.
                KeyboardUtils.hideKeyboard(this@LocalCondSceneRunActivity)
                return true
            }
        })
        (intent.getSerializableExtra("RunDeviceList") as? ArrayList<DeviceBean>)?.forEach { t ->
            deviceList?.firstOrNull { f -> f.id == t.id }?.also { f ->
                f.isSceneSelect = true
            }?.selectCount += 1
            // Each run entry marks the deviceList device with the same id: isSceneSelect is set
            // and selectCount rises by one per occurrence, so an id listed twice counts 2. The
            // intent's own object, not the matched device, is what goes into runDevices.
            runDevices.add(t)
        }
        // The run-list fragment is always page 0 and receives runDevices and sceneModel as param1
        // and param2.
        LocalSceneHandleRunFragment().apply {
            arguments = Bundle().apply {
                putSerializable("param1", runDevices)
                putString("param2", sceneModel)
            }
        }.also { m -> pageFragments.add(m) }
        // LinkedHashMap keeps roomList order, so room tabs appear in that order.
        val rooms = LinkedHashMap<String, String>()
        val devices = LinkedHashMap<String, ArrayList<DeviceBean>>()
        roomList?.forEach { r ->
            r.id?.let { id -> r.title?.let { t -> rooms[id] = t } }
            r.id?.let { id -> devices[id] = ArrayList() }
        }
        // Devices whose groupid matches no room id stay off the room pages but still appear on the
        // all-devices page.
        deviceList?.forEach { m ->
            devices[m.groupid]?.add(m)
        }
        pageTitles.add(getString(R.string.scene_run))
        rooms.forEach { r ->
            devices[r.key]?.apply {
                // Each room bucket is sorted by id read as hex. Ids "0A", "09", "1F" give 10, 9,
                // 31 and sort as 09, 0A, 1F. Ids that fail to parse give null, which compareBy
                // orders first. Empty rooms get neither a page nor a title.
                sortWith(compareBy { r1 -> r1.id?.toIntOrNull(16) })
            }?.takeUnless { l -> l.isEmpty() }?.also { l ->
                pageFragments.add(LocalSceneDevicesRunFragment.newInstance(sceneModel, l))
                pageTitles.add(r.value)
            }
        }
        // The all-devices page comes last, after every room page.
        pageTitles.add(getString(R.string.scene_all_device))
        deviceList?.also { l ->
            pageFragments.add(LocalSceneDevicesRunFragment.newInstance(sceneModel, l))
        }
        binding.lsVp.adapter?.notifyDataSetChanged()
        // With more than one page, the pager opens on page 1 rather than the run list. Page 1 is
        // the first room page, or the all-devices page when there are no room pages.
        if ((binding.lsVp.adapter?.count ?: 0) > 1) {
            binding.lsVp.currentItem = 1
        }
    }

    /**
     * An add event from a device list opens the dialog with selected true, so a confirmed action
     * appends a new run entry.
     */
    override fun onRunAdded(
        bean: DeviceBean,
        sceneKey: String,
        mAdapter: LocalSceneDeviceSelectedRunAdapter
    ) {
        showRunDialog(bean, sceneKey, mAdapter, true)
    }

    /**
     * Removal goes by DeviceBean equality and drops only the first matching entry.
     */
    override fun onDeviceSelected(bean: DeviceBean) {
        runDevices.remove(bean)
    }

    override fun onDeviceNoneSelected(bean: DeviceBean) {
        runDevices.add(bean)
    }

    override fun onHandleAdded(
        bean: DeviceBean,
        sceneKey: String,
        mAdapter: LocalSceneHandleRunAdapter
    ) {
        showRunDialog(bean, sceneKey, mAdapter, true)
    }

    override fun onHandleChanged(
        bean: DeviceBean,
        sceneKey: String,
        mAdapter: LocalSceneHandleRunAdapter
    ) {
        // Passes selected false, so an edited entry is not appended again through
        // addSelectedDevice.
        showRunDialog(bean, sceneKey, mAdapter, false)
    }

    /**
     * Undoes onCreate's marking for one id: clears isSceneSelect and lowers selectCount by one.
     * Does nothing if deviceList is null or no device has that id.
     */
    override fun onHandleResult(id: String) {
        deviceList?.firstOrNull {
            it.id == id
        }?.apply {
            isSceneSelect = false
        }?.also {
            it.selectCount -= 1
        }
    }

    /**
     * Works like onHandleResult but leaves isSceneSelect unchanged and only lowers the count.
     */
    override fun onHandleError(id: String) {
        deviceList?.firstOrNull {
            it.id == id
        }?.also {
            it.selectCount -= 1
        }
    }
}
