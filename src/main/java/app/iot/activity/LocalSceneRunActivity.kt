/*
 * Lets the user build a scene's run list of device commands. onCreate reads device, room and
 * existing run lists from the launching intent and copies saved command fields onto the matching
 * devices. It then builds the pager pages: the run list first, then all devices when a device list
 * was passed, then one page per titled, non-empty room. Fragments report taps through the two
 * callback interfaces, and showRunDialog dispatches on device type and mode string: mode "60"
 * marks the device selected at once, while mode "70" opens a list or bottom-sheet dialog whose
 * listeners write the chosen command. runDevices is the shared run list, and each dialog keeps its
 * values in Ref boxes that seek, step and choice listeners update and the submit listener reads.
 */
package app.iot.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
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
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.internal.CheckableImageButton
import com.utils.KeyboardUtils
import com.view.ColorPicker2
import com.warkiz.tickseekbar.TickSeekBar
import kotlin.jvm.internal.Ref
import listener.LightCwSubmitClickListener
import listener.SceneLightSubmitListener
import zhy.iot.R
import zhy.iot.adapter.LocalSceneDeviceSelectedRunAdapter
import zhy.iot.adapter.LocalSceneHandleRunAdapter
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.RoomBean
import zhy.iot.databinding.ActivityLocalSceneRunBinding
import iot.fragment.LocalSceneDevicesRunFragment
import iot.fragment.LocalSceneHandleRunFragment
import iot.fragment.LocalSceneHandleCallback
import iot.fragment.LocalSceneRunCallback
import zhy.iot.TitleBarUtils
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * Implements both fragment callback interfaces, so every fragment on the pager reports device and
 * handle events back to this activity.
 */
class LocalSceneRunActivity : BaseBindingActivity<ActivityLocalSceneRunBinding>(ActivityLocalSceneRunBinding::inflate), LocalSceneRunCallback, LocalSceneHandleCallback {

    /**
     * Every device passed under "DeviceList"; the safe cast leaves it null when the extra is
     * missing or is not an ArrayList.
     */
    var deviceList: ArrayList<DeviceBean>? = null
    /**
     * Read only in onCreate, to build room titles and per-room device groups.
     */
    var roomList: ArrayList<RoomBean>? = null
    /**
     * Index of the selected pager page, kept by onPageSelected and used by the search box to
     * refresh that page.
     */
    var currentPage = 0
    /**
     * Passed unchanged into each fragment this activity creates.
     */
    var localSceneModel: String? = null
    /**
     * The scene's run list, handed to the first page. Additions are de-duplicated by id in
     * onDeviceNoneSelected; removals in onDeviceSelected go by equals.
     */
    val runDevices: ArrayList<DeviceBean> = ArrayList()

    // Opens the run options that fit the device type
    fun showRunDialog(bean: DeviceBean, mode: String, adapter: BaseQuickAdapter<*, *>) {
        // Listed codes go to one of four block helpers. Every other code falls to the else branch,
        // where the light types get an item list chosen by mode plus a SceneDialogClickListener
        // index from 0 to 7 that tells type group and mode apart; for example, type "08" with mode
        // "70" shows four items with index 2.
        when (bean.type) {
            "04" -> showCurtainBlock(bean, mode, adapter)
            "05" -> showHaltBlock(bean, mode, adapter)
            "46", "66" -> showTemperatureBlock(bean, mode, adapter)
            "01", "03", "06", "07", "13", "16", "17", "19", "35", "36", "39", "44", "45", "61", "64", "67", "7B", "7C", "7D" -> showCommonBlock(bean, mode, adapter)
            else -> {
                // For these two types, mode "60" uses index 3 and mode "70" uses index 4; any
                // other mode shows nothing and no toast.
                if (bean.type == "6C" || bean.type == "6E") {
                    // Two items: the model_tongxiang entry and a brightness entry.
                    if (mode == "60") {
                        MaterialAlertDialogBuilder(this).setCancelable(true).setTitle(bean.title)
                                .setItems(arrayOf(getString(R.string.model_tongxiang), getString(R.string.select_brightness)),
                                        SceneDialogClickListener(3, mode, bean, this, adapter)).create().show()
                    }
                    // Open, close and reverse come before the brightness entry, so the brightness
                    // item sits at position 3 here but at position 1 in mode "60".
                    if (mode == "70") {
                        MaterialAlertDialogBuilder(this).setCancelable(true).setTitle(bean.title)
                                .setItems(arrayOf(getString(R.string.open), getString(R.string.close), getString(R.string.reverse), getString(R.string.select_brightness)),
                                        SceneDialogClickListener(4, mode, bean, this, adapter)).create().show()
                    }
                }else if (bean.type == "08") {
                    // Same item lists as the branch above, with indices 1 and 2 instead of 3 and
                    // 4.
                    if (mode == "60") {
                        MaterialAlertDialogBuilder(this).setCancelable(true).setTitle(bean.title)
                                .setItems(arrayOf(getString(R.string.model_tongxiang), getString(R.string.select_brightness)),
                                        SceneDialogClickListener(1, mode, bean, this, adapter)).create().show()
                    }
                    if (mode == "70") {
                        MaterialAlertDialogBuilder(this).setCancelable(true).setTitle(bean.title)
                                .setItems(arrayOf(getString(R.string.open), getString(R.string.close), getString(R.string.reverse), getString(R.string.select_brightness)),
                                        SceneDialogClickListener(2, mode, bean, this, adapter)).create().show()
                    }
                }else if (bean.type == "60" || bean.type == "68" || bean.type == "6A" || bean.type == "6B" || bean.type == "6D" || bean.type == "6F"){
                    // These types get the combined brightness and color temperature entry, with
                    // indices 5 and 6.
                    if (mode == "60") {
                        MaterialAlertDialogBuilder(this).setCancelable(true).setTitle(bean.title)
                                .setItems(arrayOf(getString(R.string.model_tongxiang), getString(R.string.select_brightness_add_color_temperature)),
                                        SceneDialogClickListener(5, mode, bean, this, adapter)).create().show()
                    }
                    if (mode == "70") {
                        MaterialAlertDialogBuilder(this).setCancelable(true).setTitle(bean.title)
                                .setItems(arrayOf(getString(R.string.open), getString(R.string.close), getString(R.string.reverse), getString(R.string.select_brightness_add_color_temperature)),
                                        SceneDialogClickListener(6, mode, bean, this, adapter)).create().show()
                    }
                }else if (bean.type == "09") {
                    // Color-and-brightness entry; mode "60" uses index 7 and mode "70" uses index
                    // 0.
                    if (mode == "60") {
                        MaterialAlertDialogBuilder(this).setCancelable(true).setTitle(bean.title)
                                .setItems(arrayOf(getString(R.string.model_tongxiang), getString(R.string.select_color_brightness)),
                                        SceneDialogClickListener(7, mode, bean, this, adapter)).create().show()
                    }
                    if (mode == "70") {
                        MaterialAlertDialogBuilder(this).setCancelable(true).setTitle(bean.title)
                                .setItems(arrayOf(getString(R.string.open), getString(R.string.close), getString(R.string.reverse), getString(R.string.select_color_brightness)),
                                        SceneDialogClickListener(0, mode, bean, this, adapter)).create().show()
                    }
                }else {
                    // Reached for any type not matched above, whatever the mode.
                    notSupported()
                }
            }
        }
    }

    /**
     * Mode "60" marks the device selected without a dialog. Mode "70" opens a bottom sheet in
     * which each button passes its own action index (2 to 5) to LocalSceneRunClickListener, and
     * the seek bar feeds a progress box that the submit button reads.
     */
    private fun showCurtainBlock(bean: DeviceBean, mode: String, adapter: BaseQuickAdapter<*, *>) {
        if (mode == "60") {
            markSelected(bean, adapter)
        }
        if (mode == "70") {
            val dialog = BottomSheetDialog(this, R.style.bottomSheetEdit)
            // IntRef starts at 0, so pressing submit without moving the seek bar submits 0.
            val progress = Ref.IntRef()
            dialog.setContentView(R.layout.dialog_local_scene_curtain_run)
            dialog.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener(BottomSheetDismissListener(dialog, 14))
            dialog.findViewById<TextView>(R.id.tv_close)?.setOnClickListener(LocalSceneRunClickListener(bean, dialog, this, mode, adapter, 2))
            dialog.findViewById<TextView>(R.id.tv_reverse)?.setOnClickListener(LocalSceneRunClickListener(bean, dialog, this, mode, adapter, 3))
            dialog.findViewById<TextView>(R.id.tv_stop)?.setOnClickListener(LocalSceneRunClickListener(bean, dialog, this, mode, adapter, 4))
            dialog.findViewById<TextView>(R.id.tv_open)?.setOnClickListener(LocalSceneRunClickListener(bean, dialog, this, mode, adapter, 5))
            // Writes each new seek position into progress, the same box the submit listener holds.
            dialog.findViewById<TickSeekBar>(R.id.sb_curtain)?.setOnSeekChangeListener(CurtainSeekListener(progress, dialog, this))
            // Submit gets the progress box and kind 2; the temperature sheet passes kind 3 to the
            // same listener type.
            dialog.findViewById<TextView>(R.id.tv_submit)?.setOnClickListener(LocalSceneDeviceClickListener(bean, progress, dialog, this, mode, adapter, 2))
            dialog.show()
        }
    }

    /**
     * Mode "70" shows four fixed items. The listener gets index 1, and showCommonBlock passes 0
     * with three items, so the listener can tell the two lists apart.
     */
    private fun showHaltBlock(bean: DeviceBean, mode: String, adapter: BaseQuickAdapter<*, *>) {
        if (mode == "60") {
            markSelected(bean, adapter)
        }
        if (mode == "70") {
            MaterialAlertDialogBuilder(this).setCancelable(true).setTitle(bean.title)
                    .setItems(arrayOf(getString(R.string.open), getString(R.string.halt), getString(R.string.reverse), getString(R.string.close)),
                            LocalSceneRunDialogListener(bean, this, mode, adapter, 1)).create().show()
        }
    }

    private fun showTemperatureBlock(bean: DeviceBean, mode: String, adapter: BaseQuickAdapter<*, *>) {//空调控制
        if (mode == "60") {
            markSelected(bean, adapter)
        }
        if (mode == "70") {
            val dialog = BottomSheetDialog(this,R.style.bottomSheetEdit)
            val currentT = Ref.IntRef()
            // The temperature box starts at 26. Both step buttons share this box, so each tap
            // builds on the value left by the previous one, and submit reads whatever the box
            // holds at that moment.
            currentT.element = 26
            dialog.setContentView(R.layout.dialog_local_scene_temperature_run)
            dialog.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener(BottomSheetDismissListener(dialog, 15))
            dialog.findViewById<TextView>(R.id.tv_close)?.setOnClickListener(LocalSceneRunClickListener(bean, dialog, this, mode, adapter, 9))
            dialog.findViewById<TextView>(R.id.tv_open)?.setOnClickListener(LocalSceneRunClickListener(bean, dialog, this, mode, adapter, 10))
            dialog.findViewById<TextView>(R.id.tv_open)?.setOnClickListener(LocalSceneRunClickListener(bean, dialog, this, mode, adapter, 11))
            // Mode buttons pass indices 12 to 16 and the speed buttons pass 17, 6, 7 and 8, all to
            // the same listener type.
            dialog.findViewById<TextView>(R.id.tv_mode_cool)?.setOnClickListener(LocalSceneRunClickListener(bean, dialog, this, mode, adapter, 12))
            dialog.findViewById<TextView>(R.id.tv_mode_heat)?.setOnClickListener(LocalSceneRunClickListener(bean, dialog, this, mode, adapter, 13))
            dialog.findViewById<TextView>(R.id.tv_mode_fan)?.setOnClickListener(LocalSceneRunClickListener(bean, dialog, this, mode, adapter, 14))
            dialog.findViewById<TextView>(R.id.tv_mode_dehumidity)?.setOnClickListener(LocalSceneRunClickListener(bean, dialog, this, mode, adapter, 15))
            dialog.findViewById<TextView>(R.id.tv_mode_auto)?.setOnClickListener(LocalSceneRunClickListener(bean, dialog, this, mode, adapter, 16))
            dialog.findViewById<TextView>(R.id.tv_speed_auto)?.setOnClickListener(LocalSceneRunClickListener(bean, dialog, this, mode, adapter, 17))
            dialog.findViewById<TextView>(R.id.tv_speed_1)?.setOnClickListener(LocalSceneRunClickListener(bean, dialog, this, mode, adapter, 6))
            dialog.findViewById<TextView>(R.id.tv_speed_2)?.setOnClickListener(LocalSceneRunClickListener(bean, dialog, this, mode, adapter, 7))
            dialog.findViewById<TextView>(R.id.tv_speed_3)?.setOnClickListener(LocalSceneRunClickListener(bean, dialog, this, mode, adapter, 8))
            // The step listeners get only the box and the dialog, plus codes 4 and 5 that tell the
            // two buttons apart.
            dialog.findViewById<TextView>(R.id.tv_temp_down)?.setOnClickListener(SceneTemperatureStepClickListener(currentT, dialog, 4))
            dialog.findViewById<TextView>(R.id.tv_temp_up)?.setOnClickListener(SceneTemperatureStepClickListener(currentT, dialog, 5))
            // Submit reads currentT and passes kind 3.
            dialog.findViewById<TextView>(R.id.tv_submit)?.setOnClickListener(LocalSceneDeviceClickListener(bean, currentT, dialog, this, mode, adapter, 3))
            dialog.show()
        }
    }

    /**
     * Shown for any device type that showRunDialog does not recognise.
     */
    private fun notSupported() {
        showToast(getString(R.string.not_support_scene))
    }

    /**
     * Used for most listed types. Mode "70" offers open, close and reverse with listener index 0.
     */
    private fun showCommonBlock(bean: DeviceBean, mode: String, adapter: BaseQuickAdapter<*, *>) {
        if (mode == "60") {
            markSelected(bean, adapter)
        }
        if (mode == "70") {
            MaterialAlertDialogBuilder(this).setCancelable(true).setTitle(bean.title)
                    .setItems(arrayOf(getString(R.string.open), getString(R.string.close), getString(R.string.reverse)),
                            LocalSceneRunDialogListener(bean, this, mode, adapter, 0)).create().show()
        }
    }

    /**
     * Sets the select flag, kgstatus "01" and a local_run of ten zeros before the device goes into
     * runDevices, so the run-list entry carries these defaults. onDeviceNoneSelected skips the add
     * when an entry with the same id exists, and the adapter refresh redraws the row as selected.
     */
    private fun markSelected(bean: DeviceBean, adapter: BaseQuickAdapter<*, *>) {
        bean.isSceneSelect = true
        bean.kgstatus = "01"
        bean.local_run = "0000000000"
        onDeviceNoneSelected(bean)
        adapter.notifyDataSetChanged()
    }

    /**
     * Brightness and color temperature boxes start at 50, matching the seek-bar positions and
     * labels set below, so submitting untouched sends 50 and 50. The time buttons pass codes 4 and
     * 5, while showLightOneDialog uses 0 and 1 for the same listener.
     */
    fun showLightCwDialog(bean: DeviceBean, mode: String, adapter: BaseQuickAdapter<*, *>) {
        val dialog = BottomSheetDialog(this, R.style.bottomSheetEdit)
        val brightness = Ref.IntRef()
        brightness.element = 50
        dialog.setContentView(R.layout.dialog_local_scene_light_cw_run)
        // The turn-on time row is hidden for every type except "60".
        if (bean.type != "60") {
            dialog.findViewById<LinearLayout>(R.id.ll_open_time)?.visibility = View.GONE
        }
        dialog.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener(BottomSheetDismissListener(dialog, 16))
        // The seek bar and its label are both set to 50 so the display agrees with the box's
        // starting value.
        dialog.findViewById<TickSeekBar>(R.id.sb_light)?.setProgress(50f)
        dialog.findViewById<TextView>(R.id.tv_light)?.text = getString(R.string.set_brightness_x, 50)
        dialog.findViewById<TickSeekBar>(R.id.sb_light)?.setOnSeekChangeListener(BrightnessSeekBarListener(brightness, dialog, this))
        val colorTemperature = Ref.IntRef()
        colorTemperature.element = 50
        dialog.findViewById<TickSeekBar>(R.id.sb_light_cw)?.setProgress(50f)
        dialog.findViewById<TextView>(R.id.tv_light_cw)?.text = getString(R.string.set_color_temperature_x, 50)
        dialog.findViewById<TickSeekBar>(R.id.sb_light_cw)?.setOnSeekChangeListener(ColorTempSeekListener(colorTemperature, dialog, this))
        // -1 means no turn-on time was chosen
        val turnOnTime = Ref.IntRef()
        turnOnTime.element = -1
        dialog.findViewById<TextView>(R.id.tv_time_down)?.setOnClickListener(TimeSelectClickListener(turnOnTime, dialog, this, 4))
        dialog.findViewById<TextView>(R.id.tv_time_up)?.setOnClickListener(TimeSelectClickListener(turnOnTime, dialog, this, 5))
        dialog.findViewById<TextView>(R.id.tv_submit)?.setOnClickListener(LightCwSubmitClickListener(turnOnTime, bean, brightness, colorTemperature, dialog, this, mode, adapter))
        dialog.show()
    }

    /**
     * Close and open pass indices 0 and 1 to LocalSceneRunClickListener. Submit uses the
     * LocalSceneDeviceClickListener overload that takes the brightness box first, unlike the
     * curtain and temperature calls.
     */
    fun showLightDialog(bean: DeviceBean, mode: String, adapter: BaseQuickAdapter<*, *>) {
        val dialog = BottomSheetDialog(this, R.style.bottomSheetEdit)
        val brightness = Ref.IntRef()
        brightness.element = 50
        dialog.setContentView(R.layout.dialog_local_scene_light_run)
        dialog.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener(BottomSheetDismissListener(dialog, 12))
        dialog.findViewById<TickSeekBar>(R.id.sb_light)?.setProgress(50f)
        dialog.findViewById<TextView>(R.id.tv_progress)?.text = getString(R.string.set_brightness_x, 50)
        dialog.findViewById<TextView>(R.id.tv_close)?.setOnClickListener(LocalSceneRunClickListener(bean, dialog, this, mode, adapter, 0))
        dialog.findViewById<TextView>(R.id.tv_open)?.setOnClickListener(LocalSceneRunClickListener(bean, dialog, this, mode, adapter, 1))
        dialog.findViewById<TickSeekBar>(R.id.sb_light)?.setOnSeekChangeListener(LocalSceneLightBrightnessSeekListener(brightness, dialog, this))
        dialog.findViewById<TextView>(R.id.tv_submit)?.setOnClickListener(LocalSceneDeviceClickListener(brightness, bean, this, dialog, mode, adapter))
        dialog.show()
    }

    /**
     * Single-brightness variant with a turn-on time. Submit goes through SceneLightSubmitListener
     * with kind 2, and the RGB dialog uses kind 3.
     */
    fun showLightOneDialog(bean: DeviceBean, mode: String, adapter: BaseQuickAdapter<*, *>) {
        val dialog = BottomSheetDialog(this, R.style.bottomSheetEdit)
        val brightness = Ref.IntRef()
        brightness.element = 50
        dialog.setContentView(R.layout.dialog_local_scene_light_one_run)
        dialog.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener(BottomSheetDismissListener(dialog, 11))
        dialog.findViewById<TickSeekBar>(R.id.sb_light)?.setProgress(50f)
        dialog.findViewById<TextView>(R.id.tv_light)?.text = getString(R.string.set_brightness_x, 50)
        dialog.findViewById<TickSeekBar>(R.id.sb_light)?.setOnSeekChangeListener(LocalSceneLightOneBrightnessSeekListener(brightness, dialog, this))
        // -1 means no turn-on time was chosen
        val turnOnTime = Ref.IntRef()
        turnOnTime.element = -1
        dialog.findViewById<TextView>(R.id.tv_time_down)?.setOnClickListener(TimeSelectClickListener(turnOnTime, dialog, this, 0))
        dialog.findViewById<TextView>(R.id.tv_time_up)?.setOnClickListener(TimeSelectClickListener(turnOnTime, dialog, this, 1))
        dialog.findViewById<TextView>(R.id.tv_submit)?.setOnClickListener(SceneLightSubmitListener(turnOnTime, bean, brightness, dialog, this, mode, adapter, 2))
        dialog.show()
    }

    /**
     * The color box starts at "000000" and bean.color is set to the same value before the sheet
     * opens, so the bean's color is reset even if the user then cancels.
     */
    fun showRgbDialog(bean: DeviceBean, mode: String, adapter: BaseQuickAdapter<*, *>) {
        val dialog = BottomSheetDialog(this, R.style.bottomSheetEdit)
        val brightness = Ref.IntRef()
        brightness.element = 50
        val color = Ref.ObjectRef<String>()
        color.element = "000000"
        bean.color = "000000"
        dialog.setContentView(R.layout.dialog_local_scene_rgb_run)
        dialog.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener(BottomSheetDismissListener(dialog, 17))
        dialog.findViewById<TickSeekBar>(R.id.sb_rgb)?.setProgress(50f)
        dialog.findViewById<TextView>(R.id.tv_progress)?.text = getString(R.string.set_brightness_x, 50)
        dialog.findViewById<TextView>(R.id.tv_close)?.setOnClickListener(LocalSceneRunClickListener(bean, dialog, this, mode, adapter, 18))
        dialog.findViewById<TextView>(R.id.tv_open)?.setOnClickListener(LocalSceneRunClickListener(bean, dialog, this, mode, adapter, 19))
        dialog.findViewById<TickSeekBar>(R.id.sb_rgb)?.setOnSeekChangeListener(LocalSceneRgbBrightnessSeekListener(brightness, dialog, this))
        val cibRed = dialog.findViewById<CheckableImageButton>(R.id.cib_red)
        val cibGreen = dialog.findViewById<CheckableImageButton>(R.id.cib_green)
        val cibYellow = dialog.findViewById<CheckableImageButton>(R.id.cib_yellow)
        val cibBlue = dialog.findViewById<CheckableImageButton>(R.id.cib_blue)
        val cibPick = dialog.findViewById<CheckableImageButton>(R.id.cib_pick)
        val cibBlueLife = dialog.findViewById<CheckableImageButton>(R.id.cib_blue_life)
        val cibWhite = dialog.findViewById<CheckableImageButton>(R.id.cib_white)
        val picker = dialog.findViewById<ColorPicker2>(R.id.cp2)
        // Every color button's listener receives all seven buttons, the color box and the picker,
        // so any one listener can reach every button and the shared color value. Only the final
        // index (0 to 6) differs between them.
        cibRed?.setOnClickListener(ColorChoiceListener(cibRed, cibGreen, cibYellow, cibBlue, cibPick, cibBlueLife, cibWhite, color, dialog, this, picker, 0))
        cibGreen?.setOnClickListener(ColorChoiceListener(cibRed, cibGreen, cibYellow, cibBlue, cibPick, cibBlueLife, cibWhite, color, dialog, this, picker, 1))
        cibYellow?.setOnClickListener(ColorChoiceListener(cibRed, cibGreen, cibYellow, cibBlue, cibPick, cibBlueLife, cibWhite, color, dialog, this, picker, 2))
        cibBlue?.setOnClickListener(ColorChoiceListener(cibRed, cibGreen, cibYellow, cibBlue, cibPick, cibBlueLife, cibWhite, color, dialog, this, picker, 3))
        cibPick?.setOnClickListener(ColorChoiceListener(cibRed, cibGreen, cibYellow, cibBlue, cibPick, cibBlueLife, cibWhite, color, dialog, this, picker, 4))
        cibBlueLife?.setOnClickListener(ColorChoiceListener(cibRed, cibGreen, cibYellow, cibBlue, cibPick, cibBlueLife, cibWhite, color, dialog, this, picker, 5))
        cibWhite?.setOnClickListener(ColorChoiceListener(cibRed, cibGreen, cibYellow, cibBlue, cibPick, cibBlueLife, cibWhite, color, dialog, this, picker, 6))
        // The picker listener gets the same buttons and color box, so a picked color goes into the
        // same box the submit listener reads.
        picker?.setColorListener(LocalSceneColorPickerListener(cibRed, cibGreen, cibYellow, cibBlue, cibPick, cibBlueLife, cibWhite, color, dialog, this))
        dialog.findViewById<TextView>(R.id.tv_submit)?.setOnClickListener(SceneLightSubmitListener(color, this, bean, brightness, dialog, mode, adapter, 3))
        dialog.show()
    }

    /**
     * fragments and pageTitles are parallel lists indexed by page. The pager adapter reads them
     * live, so every fragment must be added together with its title.
     */
    val fragments = ArrayList<Fragment>()
    val pageTitles = ArrayList<String>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unchecked cast of the serialized extra; a missing or wrong-typed extra gives null rather
        // than an exception.
        deviceList = intent.getSerializableExtra("DeviceList") as? ArrayList<DeviceBean>
        roomList = intent.getSerializableExtra("RoomList") as? ArrayList<RoomBean>
        localSceneModel = intent.getStringExtra("LocalSceneModel")
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setSubTitleRes(this, R.string.scene_add_command)
        // The save action goes to ScreenActionClickListener with index 3.
        TitleBarUtils.setRightText(this, getString(R.string.save), ScreenActionClickListener(this, 3))
        pageTitles.add(getString(R.string.scene_run))
        pageTitles.add(getString(R.string.scene_all_device))
        // The adapter reports fragments.size, which is 0 at this point; the pages appear after the
        // notifyDataSetChanged at the end of onCreate. With this behaviour, only the visible
        // fragment reaches the resumed state.
        binding.lsVp.adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = fragments.size
            override fun getItem(position: Int) = fragments[position]
            override fun getPageTitle(position: Int) = pageTitles[position]
        }
        // Tab labels come from getPageTitle, so tab order follows pageTitles.
        binding.lsTb.setupWithViewPager(binding.lsVp)
        binding.lsVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                currentPage = position
            }
        })
        // Sets the search field's hint and input text to white.
        binding.lsSv.findViewById<EditText>(androidx.appcompat.R.id.search_src_text).setHintTextColor(Color.WHITE)
        binding.lsSv.findViewById<EditText>(androidx.appcompat.R.id.search_src_text).setTextColor(Color.WHITE)
        binding.lsSv.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting only hides the keyboard, because filtering already happens as the text
            // changes.
            override fun onQueryTextSubmit(query: String): Boolean {
                KeyboardUtils.hideKeyboard(this@LocalSceneRunActivity)
                return true
            }

            // Copies the query into every LocalSceneDevicesRunFragment, so switching pages keeps
            // the same filter. It then calls onResume on the current page to make it reload. The
            // first page is not a LocalSceneDevicesRunFragment and gets no search text.
            override fun onQueryTextChange(newText: String): Boolean {
                if (fragments.isNullOrEmpty() || currentPage > fragments.size) return false
                fragments.forEach { fragment ->
                    if (fragment is LocalSceneDevicesRunFragment) {
                        fragment.searchText = binding.lsSv.query.toString()
                    }
                }
                fragments[currentPage].onResume()
                return true
            }
        })
        // titleMap keeps only rooms that have both an id and a title, while deviceGroupMap gets a
        // group for every room with an id. A device whose groupid matches no room id is dropped
        // from the groups but still appears on the all-device page.
        val titleMap = LinkedHashMap<String, String>()
        val deviceGroupMap = LinkedHashMap<String, ArrayList<DeviceBean>>()
        roomList?.forEach {
            if (it.id != null && it.title != null) {
                titleMap[it.id!!] = it.title!!
            }
            if (it.id != null) {
                deviceGroupMap[it.id!!] = ArrayList()
            }
        }
        // For example, rooms "1" and "2" give two empty lists, and a device with groupid "2" lands
        // in the second one.
        deviceList?.forEach {
            deviceGroupMap[it.groupid]?.add(it)
        }
        // Each saved run entry is matched to a deviceList object by id. The saved command fields
        // are copied onto that object, and the object itself, not the run entry, is added to
        // runDevices. Entries with no matching id are skipped.
        val runList = intent.getSerializableExtra("RunDeviceList") as? ArrayList<DeviceBean>
        if (runList != null) {
            runList.forEach { run ->
                val bean = deviceList?.find { it.id == run.id }
                if (bean != null) {
                    bean.isSceneSelect = true
                    bean.kgstatus = run.kgstatus
                    bean.local_run = run.local_run
                    bean.jindu = run.jindu
                    bean.brightness = run.brightness
                    bean.model = run.model
                    bean.speed = run.speed
                    bean.color = run.color
                    bean.color_temp = run.color_temp
                    bean.turnon_time = run.turnon_time
                    runDevices.add(bean)
                }
            }
        }

        // Must be added first so that page 0 lines up with the scene_run title added earlier.
        val selected = LocalSceneHandleRunFragment().apply {
            arguments = Bundle().apply {
                putSerializable("param1", runDevices)
                putString("param2", localSceneModel)
            }
        }
        fragments.add(selected)

        // Second page, paired with the scene_all_device title. It is not created when deviceList
        // is null.
        deviceList?.let {
            val f = LocalSceneDevicesRunFragment.newInstance(localSceneModel, it)
            fragments.add(f)
        }
        // Room pages follow room order, since LinkedHashMap keeps insertion order. Fragment and
        // title are added in the same step so the two lists stay aligned, and rooms with no
        // devices get no page.
        titleMap.forEach {
            val list = deviceGroupMap[it.key]
            if (list != null && list.isNotEmpty()) {
                val f = LocalSceneDevicesRunFragment.newInstance(localSceneModel, list)
                fragments.add(f)
                pageTitles.add(it.value)
            }
        }
        // Needed because the fragments were added after the adapter was set; without it the pager
        // would keep reporting the empty count.
        binding.lsVp.adapter?.notifyDataSetChanged()
    }

    /**
     * A device tapped on a device page opens the same type and mode dispatch.
     */
    override fun onRunAdded(bean: DeviceBean, mode: String, mAdapter: LocalSceneDeviceSelectedRunAdapter) {
        showRunDialog(bean, mode, mAdapter)
    }

    /**
     * Removes by equals, unlike the id comparison used when adding.
     */
    override fun onDeviceSelected(bean: DeviceBean) {
        runDevices.remove(bean)
    }

    /**
     * For example, if an entry with id "7" is already in runDevices, a second bean with id "7" is
     * not added.
     */
    override fun onDeviceNoneSelected(deviceBean: DeviceBean) {
        if (runDevices.find { it.id == deviceBean.id } == null) {
            runDevices.add(deviceBean)
        }
    }

    /**
     * Adding from the handle page has no effect here.
     */
    override fun onHandleAdded(bean: DeviceBean, mode: String, mAdapter: LocalSceneHandleRunAdapter) {}

    override fun onHandleResult(mode: String) {

    }

    /**
     * Editing an entry from the run-list page reopens the dispatch for that bean.
     */
    override fun onHandleChanged(bean: DeviceBean, mode: String, mAdapter: LocalSceneHandleRunAdapter) {
        showRunDialog(bean, mode, mAdapter)
    }

    override fun onHandleError(mode: String) {

    }

    /**
     * Named companion, so Kotlin callers can use LocalSceneRunActivity.start directly.
     */
    companion object Launcher {
        /** The name under which the Java listeners hold this object. */
        @JvmField val companion: Launcher = this

        /**
         * Puts the four values under the exact keys onCreate reads. Null lists or model are
         * accepted and arrive as null, which onCreate's safe casts tolerate.
         */
        fun start(context: Context, list: ArrayList<*>?, roomList: ArrayList<*>?, runList: ArrayList<*>?, model: String?) {
            val intent = Intent(context, LocalSceneRunActivity::class.java)
            intent.putExtra("DeviceList", list)
            intent.putExtra("RoomList", roomList)
            intent.putExtra("RunDeviceList", runList)
            intent.putExtra("LocalSceneModel", model)
            context.startActivity(intent)
        }
    }
}
