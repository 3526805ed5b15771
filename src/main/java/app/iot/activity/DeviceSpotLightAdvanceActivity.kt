/*
 * Shows and edits an advanced lighting setup for one sub-device, then sends the whole setup as one
 * hex command. Six colour fields (six hex digits each) and fourteen channel fields (two hex digits
 * each) hold all of the editable state. applyColorPreviews and refreshChannelValues repaint the
 * screen from those fields, and sendLightConfig joins them in a fixed order. onCreate loads saved
 * rules into the list adapter, reads the device from the intent, gives each control a numbered
 * listener and subscribes to a state event keyed on the device. Pickers and dialogs write the
 * fields, and a refresh must follow so the screen matches what save will send.
 */
package app.iot.activity

import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.internal.CheckableImageButton
import com.utils.SpUtils
import com.utils.VibrateUtils
import com.view.ColorPicker2
import ipcamera.activity.ObserverDispatcher
import kotlin.jvm.internal.Ref
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.SocketManager
import zhy.iot.adapter.SpotLightConfigAdapter
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.SpotLightConfigBean
import zhy.iot.databinding.ActivityDeviceSpotLightAdvanceBinding

class DeviceSpotLightAdvanceActivity :
    BaseBindingActivity<ActivityDeviceSpotLightAdvanceBinding>(ActivityDeviceSpotLightAdvanceBinding::inflate) {

    @JvmField var selectedIndex: Int = 0
    /**
     * Null when the intent has no DeviceBean under "DEVICE_BEAN"; every use goes through ?., so
     * the calls then get null arguments.
     */
    var device: DeviceBean? = null
    /**
     * Filled once in onCreate from spotLightConfigs.
     */
    val adapter: SpotLightConfigAdapter = SpotLightConfigAdapter()
    /**
     * Six band labels in onCreate's order; showFrequencyPicker indexes this list with its position
     * argument, so only 0 to 5 are valid.
     */
    val frequencyOptions = ArrayList<String>()

    /**
     * Parsed from the stored "LightConfig" text in onCreate, one bean per rule.
     */
    val spotLightConfigs = ArrayList<SpotLightConfigBean>()
    /**
     * Six hex digits with no '#': applyColorPreviews adds the '#' for Color.parseColor, and
     * sendLightConfig sends them as they are, color1 first.
     */
    @JvmField var color1: String = "0000FF"
    @JvmField var color2: String = "00FF00"
    @JvmField var color3: String = "FF0000"
    @JvmField var color4: String = "0000FF"
    @JvmField var color5: String = "00FF00"
    @JvmField var color6: String = "FF0000"
    /**
     * Each channel is two uppercase hex digits, written by the pickers and parsed back in
     * refreshChannelValues.
     */
    @JvmField var channelHex1: String = "00"
    @JvmField var channelHex2: String = "00"
    @JvmField var channelHex3: String = "00"
    @JvmField var channelHex4: String = "00"
    @JvmField var channelHex5: String = "00"
    @JvmField var channelHex6: String = "00"
    @JvmField var channelHex7: String = "00"
    @JvmField var channelHex8: String = "00"
    @JvmField var channelHex9: String = "00"
    @JvmField var channelHex10: String = "00"
    @JvmField var channelHex11: String = "00"
    @JvmField var channelHex12: String = "00"
    @JvmField var channelHex13: String = "00"
    @JvmField var channelHex14: String = "00"
    /**
     * Raw stored rule text, or empty when SpUtils returns null.
     */
    var configText: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        TitleBarUtils.setDefaultBackListener(this)
        // Five taps on the title toggle the six advanced rows. rlNoise's visibility serves as the
        // state for the whole group.
        TitleBarUtils.setTitleRes(
            this, R.string.advance_set, DeviceSpotLightAdvanceClickListener(this, 0)
        )
        // The six advanced rows start hidden until the title-tap toggle shows them.
        setChannelsVisible(View.GONE)
        TitleBarUtils.setRightTextRes(
            this, R.string.save
        ) { v: View? -> sendLightConfig() }
        binding.rv.setLayoutManager(LinearLayoutManager(this))
        binding.rv.setAdapter(adapter)
        adapter.setOnItemChildClickListener(DeviceSpotLightItemListener(this))
        adapter.setOnItemClickListener(DeviceSpotLightItemListener(this))

        configText = SpUtils.getString2(null, "LightConfig") ?: ""

        // Rules are joined by '#' and each rule's three fields by '|'. For example, "a|b|c#d|e|f#"
        // gives two beans, and the empty segment after the trailing '#' is skipped.
        for (rule in configText.split("#")) {
            if (rule.length > 0) {
                val configs = rule.split("|")
                spotLightConfigs.add(
                    SpotLightConfigBean(
                        configs[0],
                        configs[1],
                        configs[2]
                    )
                )
            }
        }

        // The adapter takes a MutableList<Any>, so the bean list is cast rather than copied.
        @Suppress("UNCHECKED_CAST")
        adapter.setNewData(spotLightConfigs as MutableList<Any>)

        // as? yields null instead of throwing when the extra is missing or of another type.
        device = getIntent().getSerializableExtra("DEVICE_BEAN") as? DeviceBean
        // Positions 0 to 5 follow this insertion order.
        frequencyOptions.add("(  0 - 344]Hz")
        frequencyOptions.add("(344 - 689]Hz")
        frequencyOptions.add("(689 -1378]Hz")
        frequencyOptions.add("(1378-2067]Hz")
        frequencyOptions.add("(2067-2756]Hz")
        frequencyOptions.add("(2756-4134]Hz")
        // Each control gets its own code, and DeviceSpotLightAdvanceClickListener chooses the
        // action from it. The six colour views use 7 and 9 to 13, and the value rows use the rest.
        binding.vColor0.setOnClickListener(DeviceSpotLightAdvanceClickListener(this, 7))
        binding.vColor1.setOnClickListener(DeviceSpotLightAdvanceClickListener(this, 9))
        binding.vColor2.setOnClickListener(DeviceSpotLightAdvanceClickListener(this, 10))
        binding.vColor3.setOnClickListener(DeviceSpotLightAdvanceClickListener(this, 11))
        binding.vColor4.setOnClickListener(DeviceSpotLightAdvanceClickListener(this, 12))
        binding.vColor5.setOnClickListener(DeviceSpotLightAdvanceClickListener(this, 13))
        binding.rlMode.setOnClickListener(DeviceSpotLightAdvanceClickListener(this, 8))
        binding.rlSingleFrequency.setOnClickListener(DeviceSpotLightAdvanceClickListener(this, 14))
        binding.rlLight.setOnClickListener(DeviceSpotLightAdvanceClickListener(this, 15))
        binding.rlSensitive.setOnClickListener(DeviceSpotLightAdvanceClickListener(this, 16))
        binding.rlNoise.setOnClickListener(DeviceSpotLightAdvanceClickListener(this, 17))
        binding.rlFlashTime.setOnClickListener(DeviceSpotLightAdvanceClickListener(this, 18))
        binding.rlDarkTime.setOnClickListener(DeviceSpotLightAdvanceClickListener(this, 19))
        binding.rlColorClose.setOnClickListener(DeviceSpotLightAdvanceClickListener(this, 20))
        binding.rlColorType.setOnClickListener(DeviceSpotLightAdvanceClickListener(this, 21))
        binding.rlColorPercent.setOnClickListener(DeviceSpotLightAdvanceClickListener(this, 1))
        binding.rlColorThreeDown.setOnClickListener(DeviceSpotLightAdvanceClickListener(this, 3))
        binding.rlColorBig.setOnClickListener(DeviceSpotLightAdvanceClickListener(this, 4))
        binding.rlColorSmall.setOnClickListener(DeviceSpotLightAdvanceClickListener(this, 5))
        binding.rlLightGrow.setOnClickListener(DeviceSpotLightAdvanceClickListener(this, 6))
        // Paints the colour views and value texts from the fields' defaults before any edit.
        applyColorPreviews()
        refreshChannelValues()
        // The key is "SubDevState" + MAC + type + subnum + "06"; with a null device each part
        // becomes the text "null". The observer is tied to this activity's lifecycle.
        LiveEventBusCore.get()
            .with(
                "SubDevState" + device?.macaddress + device?.type + device?.subnum + "06", Any::class.java
            ).observe(this, ObserverDispatcher(this, 15))
    }

    /**
     * The payload is "0213", then color1 to color6, then channelHex1 to channelHex14, then "F2".
     * With every field at its width that is 4 + 36 + 28 + 2 = 70 hex characters. With the defaults
     * it starts "02130000FF00FF00FF0000" and ends with fourteen "00" pairs before "F2".
     */
    fun sendLightConfig() {
        SocketManager.sendCmd(
            device?.macaddress, "02", device?.zj_type, device?.type, device?.subnum,
            "23",
            "0213" +
                color1 +
                color2 +
                color3 +
                color4 +
                color5 +
                color6 +
                channelHex1 +
                channelHex2 +
                channelHex3 +
                channelHex4 +
                channelHex5 +
                channelHex6 +
                channelHex7 +
                channelHex8 +
                channelHex9 +
                channelHex10 +
                channelHex11 +
                channelHex12 +
                channelHex13 +
                channelHex14 +
                "F2",
            device?.id
        )
        // Vibrates as feedback once sendCmd returns.
        VibrateUtils.vibrate(this)
    }

    /**
     * Opens a colour sheet for slot position, titled with that slot's band label from
     * frequencyOptions.
     */
    fun showFrequencyPicker(position:Int) {
        val bottomSheetDialog =
            BottomSheetDialog(this, R.style.bottomSheetEdit)
        bottomSheetDialog.setContentView(R.layout.dialog_local_scene_rgb_color_cond)
        bottomSheetDialog.findViewById<TextView?>(R.id.tv_cancel)
            ?.setOnClickListener(BottomSheetDismissListener(bottomSheetDialog, 2))
        bottomSheetDialog.findViewById<TextView?>(R.id.tvTitle)?.text =
            frequencyOptions.get(position)
        bottomSheetDialog.findViewById<LinearLayout?>(R.id.ll_edit)
            ?.setVisibility(View.VISIBLE)
        // Every lookup is nullable, so a view missing from the layout simply gets no listener
        // through the ?. calls.
        val cibRed: CheckableImageButton? =
            bottomSheetDialog.findViewById<CheckableImageButton?>(R.id.cib_red)
        val cibGreen: CheckableImageButton? =
            bottomSheetDialog.findViewById<CheckableImageButton?>(R.id.cib_green)
        val cibYellow: CheckableImageButton? =
            bottomSheetDialog.findViewById<CheckableImageButton?>(R.id.cib_yellow)
        val cibBlue: CheckableImageButton? =
            bottomSheetDialog.findViewById<CheckableImageButton?>(R.id.cib_blue)
        val cibPick: CheckableImageButton? =
            bottomSheetDialog
                .findViewById<CheckableImageButton?>(R.id.cib_pick)
        val cibBlueLife: CheckableImageButton? =
            bottomSheetDialog.findViewById<CheckableImageButton?>(R.id.cib_blue_life)
        val cibWhite: CheckableImageButton? =
            bottomSheetDialog.findViewById<CheckableImageButton?>(R.id.cib_white)
        val cp2: ColorPicker2? =
            bottomSheetDialog.findViewById<ColorPicker2?>(R.id.cp2)
        // Shared holder for the current choice, read by every button handler and by the picker.
        // Submitting before any choice keeps "000000", which asks for a colour first.
        val colorRef = Ref.ObjectRef<String>()
        colorRef.element = "000000"
        // The picker callback shares the holder with the swatches, so dragging the picker and
        // tapping a swatch overwrite the same value.
        cp2?.setColorListener(ColorPickerCallback(colorRef, bottomSheetDialog, this))
        // The sheet's seven swatches in ColorPresetClickListener's order: red, green, yellow,
        // blue, then the pick swatch as magenta, the blue-life one as cyan, and white.
        val swatches = listOf(cibRed, cibGreen, cibYellow, cibBlue, cibPick, cibBlueLife, cibWhite)
        // The list index is the type code, so reordering this list changes which preset each
        // swatch applies.
        swatches.forEachIndexed { type, swatch ->
            swatch?.setOnClickListener(
                ColorPresetClickListener(
                    cibRed, cibGreen, cibYellow, cibBlue, cibPick, cibBlueLife, cibWhite,
                    colorRef, bottomSheetDialog, this, cp2, type
                )
            )
        }
        // Either confirm control of the layout stores the colour in slot [position].
        bottomSheetDialog.findViewById<TextView?>(R.id.tv_submit)
            ?.setOnClickListener(ColorPickConfirmListener(colorRef, this, position, bottomSheetDialog, 0))
        bottomSheetDialog.findViewById<Button?>(R.id.bt_ok)
            ?.setOnClickListener(ColorPickConfirmListener(colorRef, this, position, bottomSheetDialog, 0))
        bottomSheetDialog.show()
    }

    /**
     * Shows or hides the six advanced rows together, so these rows share one visibility.
     */
    fun setChannelsVisible(visibility: Int) {
        binding.rlNoise.setVisibility(visibility)
        binding.rlColorClose.setVisibility(visibility)
        binding.rlColorPercent.setVisibility(visibility)
        binding.rlColorThreeDown.setVisibility(visibility)
        binding.rlColorBig.setVisibility(visibility)
        binding.rlColorSmall.setVisibility(visibility)
    }

    /**
     * Color.parseColor needs six or eight hex digits after '#'. A six-digit value such as "0000FF"
     * becomes the opaque 0xFF0000FF, and anything else throws IllegalArgumentException.
     */
    fun applyColorPreviews() {
        val firstColorView = binding.vColor0
        firstColorView.setBackgroundColor(Color.parseColor("#$color1"))
        binding.vColor1.setBackgroundColor(Color.parseColor("#$color2"))
        binding.vColor2.setBackgroundColor(Color.parseColor("#$color3"))
        binding.vColor3.setBackgroundColor(Color.parseColor("#$color4"))
        binding.vColor4.setBackgroundColor(Color.parseColor("#$color5"))
        binding.vColor5.setBackgroundColor(Color.parseColor("#$color6"))
    }

    /**
     * Shows each channel as a decimal number: toInt(16) turns "1F" into 31, and a non-hex value
     * throws NumberFormatException. Channel numbers follow the payload order: 1 mode, 2 single
     * frequency, 3 light, 4 sensitive, 5 flash time, 6 dark time, 7 colour type, 8 light grow, 9
     * noise, 10 colour close, and 11 to 14 percent, three-down, big and small.
     */
    fun refreshChannelValues() {
        binding.tvMode.setText(
            Integer.toString(
                channelHex1.toInt(
                    16
                )
            )
        )
        binding.tvSingleFrequency.setText(
            Integer.toString(
                channelHex2.toInt(
                    16
                )
            )
        )
        binding.tvLight.setText(
            Integer.toString(
                channelHex3.toInt(
                    16
                )
            )
        )
        binding.tvSensitive.setText(
            Integer.toString(
                channelHex4.toInt(
                    16
                )
            )
        )
        binding.tvFlashTime.setText(
            Integer.toString(
                channelHex5.toInt(
                    16
                )
            )
        )
        binding.tvDarkTime.setText(
            Integer.toString(
                channelHex6.toInt(
                    16
                )
            )
        )
        binding.tvColorType.setText(
            Integer.toString(
                channelHex7.toInt(
                    16
                )
            )
        )
        binding.tvLightGrow.setText(
            Integer.toString(
                channelHex8.toInt(
                    16
                )
            )
        )
        binding.tvNoise.setText(
            Integer.toString(
                channelHex9.toInt(
                    16
                )
            )
        )
        binding.tvColorClose.setText(
            Integer.toString(
                channelHex10.toInt(
                    16
                )
            )
        )
        binding.tvColorPercent
            .setText(Integer.toString(channelHex11.toInt(16)))
        binding.tvColorThreeDown.setText(
            Integer.toString(
                channelHex12.toInt(
                    16
                )
            )
        )
        binding.tvColorBig.setText(
            Integer.toString(
                channelHex13.toInt(
                    16
                )
            )
        )
        binding.tvColorSmall
            .setText(Integer.toString(channelHex14.toInt(16)))
        // 实际闪烁时间 = 值 * 5 ms
        val flashTimeData = binding.tvFlashTimeData
        val text = StringBuilder()
        text.append("实际时间：").append(channelHex5.toInt(16) * 5)
        text.append(" ms")
        flashTimeData.setText(text.toString())
    }

    /**
     * Asks for a number in a one-field dialog and passes it to onInput as hex. onInput decides
     * which field receives it.
     */
    private fun showValueInput(onInput: (String) -> Unit) {
        val input = EditText(this)
        input.inputType = InputType.TYPE_CLASS_NUMBER
        AlertDialog.Builder(this)
            .setView(input)
            .setPositiveButton(R.string.save) { dialog, which ->
                val value = input.text.toString().toIntOrNull()
                // toIntOrNull gives null for empty text or a number beyond Int range, and then
                // nothing is stored or redrawn.
                if (value != null) {
                    // 以两位十六进制保存
                    onInput("%02X".format(value))
                    // "%02X" pads only up to two digits: 10 gives "0A", but 300 gives "12C", which
                    // would make the payload longer than 70 characters. Redrawing right away keeps
                    // the screen in step with what save sends.
                    refreshChannelValues()
                }
            }
            .show()
    }

    companion object
}
