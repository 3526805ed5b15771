/*
 * Runs the control screen for an RGB light. onProtocolReceived copies switch state, brightness and
 * color out of an incoming hex frame into deviceBean, and updateView redraws the switch,
 * brightness slider, color picker, mode buttons and scene grid from that bean. sendColorCommand
 * goes the other way: it writes a 14-character command over the start of the stored frame and
 * sends the result with SocketManager.sendCommand09. onCreate attaches listener objects to the
 * views, each tagged with an integer code.
 */
package app.iot.activity

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import app.listener2.CallbackRouter
import app.listener2.Colors
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.adapter.LightSceneAdapter
import zhy.iot.bean.LightRgbPresetBean
import zhy.iot.bean.LightSceneBean
import zhy.iot.bean.ProtocolBean
import zhy.iot.databinding.ActivityDeviceLightRgbBinding

class DeviceLightRGBActivity :
    DeviceCommonActivity<ActivityDeviceLightRgbBinding>(ActivityDeviceLightRgbBinding::inflate) {


    /**
     * Both lists are cleared and rebuilt on every updateView; sceneBeans holds only the names of
     * presetBeans, for the grid adapter.
     */
    val sceneAdapter = LightSceneAdapter()
    val sceneBeans = ArrayList<LightSceneBean>()
    val presetBeans = ArrayList<LightRgbPresetBean>()

    override fun onProtocolReceived(
        data: String,
        protocolBean: ProtocolBean
    ) {
        // switch state, brightness and RGB color are read from fixed positions of the frame
        deviceBean?.kgstatus = data.substring(6, 8)
        // Two hex digits at 16-17; updateView parses them as base 16. A frame shorter than 18
        // characters throws here.
        deviceBean?.brightness = data.substring(16, 18)
        // Six hex digits at 8-13, the same offsets sendColorCommand reads from its own argument.
        deviceBean?.color = data.substring(8, 14)
    }

    override fun updateView()
    {
        // Any exception, such as bad hex or malformed rgb_json, ends the rest of this update; it is
        // logged and the scene list shown is refreshed.
        try
        {
            // Only "01" counts as on; any other value, or a null bean, shows the off state.
            if(deviceBean?.kgstatus == "01") {
                binding.b.setSelected(true)
                binding.b.setImageTintList(ColorStateList.valueOf(Colors.TEAL))
                binding.t.setText(getString(R.string.open))
                binding.t.setTextColor(Colors.TEAL)
            } else {
                binding.b.setSelected(false)
                binding.b.setImageTintList(null)
                binding.t.setText(getString(R.string.close))
                binding.t.setTextColor(Colors.GRAY)
                // The mode buttons cleared here are selected again by applyColor below whenever a
                // color is stored, so the off state can still show a selected mode.
                resetModeButtons()
            }

            deviceBean?.let {
                val brightness = it.brightness
                if (!brightness.isNullOrEmpty()) {
                    // The hex is parsed twice, for the slider and the label; for example "5A"
                    // becomes 90 and the label shows "90%". Bad hex throws NumberFormatException,
                    // which the catch below handles.
                    binding.q.setProgress(brightness.toInt(16).toFloat())
                    binding.s.setText("" + brightness.toInt(16) + "%")
                }
            }


            deviceBean?.color?.let{applyColor(it)}

            sceneBeans.clear()
            presetBeans.clear()
            // A non-empty rgb_json must be a JSON array of presets. If parsing throws, sceneBeans
            // is still empty at that point, so the catch shows an empty grid.
            if (deviceBean?.rgb_json != null && deviceBean?.rgb_json?.length!! > 0) {
                for (jsonElement in JsonParser.parseString(deviceBean?.rgb_json).asJsonArray) {
                    val bean =
                        Gson().fromJson<LightRgbPresetBean>(jsonElement, LightRgbPresetBean::class.java)
                    presetBeans.add(bean)
                }
            } else {
                // Without rgb_json, four built-in presets are used, each with an id, a localized
                // name and two hex strings.
                presetBeans.add(
                    LightRgbPresetBean(
                        "1",
                        getString(R.string.scene_romantic),
                        "37",
                        "FF55BB"
                    )
                )
                presetBeans.add(
                    LightRgbPresetBean(
                        "2",
                        getString(R.string.scene_ocean),
                        "5A",
                        "1110FF"
                    )
                )
                presetBeans.add(
                    LightRgbPresetBean(
                        "3",
                        getString(R.string.scene_grass),
                        "3C",
                        "41FF27"
                    )
                )
                presetBeans.add(
                    LightRgbPresetBean(
                        "4",
                        getString(R.string.scene_lemon),
                        "5A",
                        "DCFF2D"
                    )
                )
            }
            for (presetBean in presetBeans) {
                // Presets with a null name are skipped, so grid positions can stop matching
                // presetBeans indices.
                presetBean.name?.let { sceneBeans.add(LightSceneBean(it)) }
            }
            sceneAdapter.setNewData(sceneBeans)
        } catch (e: Exception) {
            Log.w("DeviceLightRGBActivity", "updateView failed", e)
            sceneAdapter.setNewData(sceneBeans)
        }
    }

    /**
     * Clears all seven mode buttons; applyColor then selects one of them for any color.
     */
    fun resetModeButtons() {
        binding.g.setSelected(false)
        binding.c.setSelected(false)
        binding.d.setSelected(false)
        binding.e.setSelected(false)
        binding.f.setSelected(false)
        binding.h.setSelected(false)
        binding.i.setSelected(false)
    }


    public fun applyColor(color: String?) {
        // Expects six hex digits without '#'; anything that Color.parseColor rejects throws
        // IllegalArgumentException.
        if (color.isNullOrEmpty()) return
        binding.j.setInitialColor(Color.parseColor("#$color"))
        binding.r.setText("#$color")
        resetModeButtons()
        // Pure white has hue 0 and would otherwise select the red button g, so it selects h and
        // gets a light grey swatch instead.
        if (color == "FFFFFF") {
            binding.n.setBackgroundColor(Color.parseColor("#F3F3F3"))
            binding.h.setSelected(true)
            return
        }
        // select the mode button whose hue range contains the color
        val hsvColor = FloatArray(3)
        Color.colorToHSV(Color.parseColor("#$color"), hsvColor)
        val hue = hsvColor[0].toDouble()
        // Red wraps around 0: both 330–360 and 0–30 select g. Color.colorToHSV returns hue below
        // 360, and the edges fall as 30 to g, 90 to i, 150 to e, 210 to d, 270 to c and 330 to f.
        // For example, "FF55BB" gives hue 60·(85−187)/170 = −36, which becomes 324 and selects f.
        if (hue < 360 && hue > 330) {
            binding.g.setSelected(true)
        }
        if (0 <= hue && hue <= 30) {
            binding.g.setSelected(true)
        }
        if (hue > 30 && hue <= 90) {
            binding.i.setSelected(true)
        }
        if (hue > 90 && hue <= 150) {
            binding.e.setSelected(true)
        }
        if (hue > 150 && hue <= 210) {
            binding.d.setSelected(true)
        }
        if (hue > 210 && hue <= 270) {
            binding.c.setSelected(true)
        }
        if (hue > 270 && hue <= 330) {
            binding.f.setSelected(true)
        }
        // Strong colors are drawn softened: saturation is capped at 0.85 with full value. For
        // example, "1110FF" has saturation 239/255 ≈ 0.94 and hue ≈ 240.25, so the swatch gets hue
        // 240.25, saturation 0.85 and value 1, and c is selected.
        if (hsvColor[1] > 0.85) {
            binding.n.setBackgroundColor(Color.HSVToColor(floatArrayOf(hsvColor[0], 0.85f, 1f)))
        } else {
            binding.n.setBackgroundColor(Color.parseColor("#$color"))
        }
    }


    /**
     * color is a 14-character command whose characters 8-13 are the RGB hex. A shorter string
     * throws. Only the swatch is updated here, not the picker or the mode buttons.
     */
    fun sendColorCommand(color: String) {
        if (color.substring(8, 14) == "FFFFFF") {
            binding.n.setBackgroundColor(Color.parseColor("#F3F3F3"))
        } else {
            val hsvColor = FloatArray(3)
            Color.colorToHSV(Color.parseColor("#" + color.substring(8, 14)), hsvColor)
            if (hsvColor[1] > 0.85) {
                binding.n.setBackgroundColor(
                    Color.HSVToColor(
                        floatArrayOf(
                            hsvColor[0],
                            0.85f,
                            1f
                        )
                    )
                )
            } else {
                binding.n.setBackgroundColor(Color.parseColor("#" + color.substring(8, 14)))
            }
        }

        val oldProtocolBean =
            deviceBean?.protocolBean?.data ?: "00000000000000000000"

        // A stored frame shorter than 14 characters sends nothing, although the swatch has already
        // changed.
        if (oldProtocolBean.length < 14) {
            return
        }
        // the first 14 characters of the stored frame are replaced by the new command
        val newProtocolBean: String = oldProtocolBean.replaceRange(0, 14, color)

        SocketManager.sendCommand09(
            deviceBean?.macaddress,
            deviceBean?.zj_type,
            deviceBean?.subnum,
            deviceBean?.id,
            newProtocolBean
        )
    }

    override fun onCreate(bundle: Bundle?) {
        // Set before super.onCreate, so it is already true while the base class sets up.
        isLoading = true

        super.onCreate(bundle)
        // Each code tells the shared listener class which control fired: 0 is the switch, 1-7 are
        // the mode buttons g, c, d, e, f, h and i, and 8-11 are o, k, m and l. m and l also take
        // long clicks, with codes 1 and 0.
        binding.b.setOnClickListener(RgbLightClickListener(this, 0))
        binding.k.setOnClickListener(RgbLightClickListener(this, 9))
        binding.m.setOnClickListener(RgbLightClickListener(this, 10))
        binding.m.setOnLongClickListener(DeviceLightRGBLongClickListener(this, 1))
        binding.l.setOnClickListener(RgbLightClickListener(this, 11))
        binding.l.setOnLongClickListener(DeviceLightRGBLongClickListener(this, 0))

        binding.q.setOnSeekChangeListener(LightRgbProgressListener(this))
        binding.j.setColorListener(ColorChangeListener(this, 1))
        binding.g.setOnClickListener(RgbLightClickListener(this, 1))
        binding.c.setOnClickListener(RgbLightClickListener(this, 2))
        binding.d.setOnClickListener(RgbLightClickListener(this, 3))
        binding.e.setOnClickListener(RgbLightClickListener(this, 4))
        binding.f.setOnClickListener(RgbLightClickListener(this, 5))
        binding.h.setOnClickListener(RgbLightClickListener(this, 6))
        binding.i.setOnClickListener(RgbLightClickListener(this, 7))
        // The scene grid has four columns, with 20dp spacing vertically and horizontally.
        binding.p.setLayoutManager(GridLayoutManager(this, 4))
        val vSpace = DensityUtils.dpToPx(20f)
        val hSpace = DensityUtils.dpToPx(20f)
        binding.p.addItemDecoration(RecyclerViewSpacingItemDecoration(vSpace, hSpace, true, true))
        binding.p.setAdapter(sceneAdapter)
        // Scene taps go through CallbackRouter with code 25. The item position refers to
        // sceneBeans, not directly to presetBeans.
        sceneAdapter.setOnItemClickListener(CallbackRouter(this, 25))
        binding.o.setOnClickListener(RgbLightClickListener(this, 8))
    }



    companion object

}
