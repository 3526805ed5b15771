/*
 * Shows an infrared remote-control screen for one device read from the launching intent, and sends
 * its key presses to the server. onCreate reads the device, picks one of three control panels by
 * category_id, and binds each button to a click listener with its own number. Those listeners, the
 * wheel callback and the event-bus observers are all given this activity. For category "1" the
 * screen keeps the AC state in acState, and sendRemoteCommand sends that state in full. Other
 * categories send only the pressed key, and the update*View methods map state codes to icons and
 * labels.
 */
package app.iot.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import eventbus.LiveEventBus
import com.utils.VibrateUtils
import ipcamera.util.CameraV2Helpers
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.HWItemBean
import zhy.iot.bean.IrAcBean
import zhy.iot.databinding.ActivityIrControlDetailBinding

class IrControlDetailActivity :
    BaseBindingActivity<ActivityIrControlDetailBinding>(ActivityIrControlDetailBinding::inflate) {

    /**
     * Device read from the intent in onCreate. It is null when the extra is missing or is not an
     * HWItemBean; then no panel is shown and requests pass null values to putParam.
     */
    var hwItem: HWItemBean? = null
    var roomId: String? = null
    /**
     * Mutable AC state cache, filled from hwItem for category "1" and sent whole by
     * sendRemoteCommand. Its fields hold string codes and default to "0" when the device gives
     * none.
     */
    val acState = IrAcBean()

    /**
     * Vibrates, builds a signed parameter map for hwItem and posts it through
     * remoteControlWithToken, handing the reply to IrSendObserver.
     */
    fun sendRemoteCommand(key: String) {
        VibrateUtils.vibrate(this)

        // A new Retrofit service is created on every call.
        val apiService =
            NetClient.getInstance().retrofit.create(IotApiService::class.java)

        // Category "1" ignores key and sends acState's keyCode with the full power, mode, temp,
        // speed and sweep state, so acState must be updated before the call. Other categories send
        // key as key_code.
        val map = if (hwItem?.category_id == "1") {
            val p = SignedParams()
            CameraV2Helpers.putUserId(BaseApplication.session, p, "userid")
            p.putParam("remote_id", hwItem?.id)
            p.putParam("macaddress", hwItem?.macaddress)
            p.putParam("irext_remote_id", hwItem?.irext_remote_id)
            p.putParam("category_id", "1")
            p.putParam("sub_cate", hwItem?.sub_cate)
            p.putParam("remote_map", hwItem?.remote_map)
            p.putParam("key_code", acState.keyCode)
            p.putParam("ac_power", acState.power)
            p.putParam("ac_mode", acState.mode)
            p.putParam("ac_temp", acState.temp)
            p.putParam("ac_wind_speed", acState.speed)
            p.putParam("ac_wind_dir", acState.sweep)
            p.buildSignedParams()
        } else {
            val p = SignedParams()
            CameraV2Helpers.putUserId(BaseApplication.session, p, "userid")
            p.putParam("remote_id", hwItem?.id)
            p.putParam("macaddress", hwItem?.macaddress)
            p.putParam("irext_remote_id", hwItem?.irext_remote_id)
            p.putParam("category_id", hwItem?.category_id)
            p.putParam("sub_cate", hwItem?.sub_cate)
            CameraV2Helpers.putPairsAndBuild(p, "remote_map", hwItem?.remote_map, "key_code", key)
        }

        // The Single is passed through autoDisposeSingle with this activity before it is
        // subscribed.
        AppLinkUtils.autoDisposeSingle(
            apiService.remoteControlWithToken(map),
            this
        )
            .subscribe(IrSendObserver(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // as? yields null instead of throwing when the extra has another type.
        hwItem = intent.getSerializableExtra("IrBean") as? HWItemBean
        roomId = intent.getStringExtra("ROOM_ID")

        TitleBarUtils.setDefaultBackListener(this)
        // The title is set only when the device has one.
        hwItem?.title?.let {
            TitleBarUtils.setTitle(this, it, null)
        }
        val mListener = IrControlDetailButtonClickListener(this, 0)
        TitleBarUtils.setRightIcon(this, R.drawable.ic_more, mListener)

        // Only categories "7", "12" and "1" get a visible panel; any other value, null included,
        // leaves all three hidden. Each button listener gets its own code (12 to 16, 1 to 11, 17
        // to 21) that selects its action, and code 0 goes to the title-bar icon.
        when (hwItem?.category_id) {
            "7" -> {
                binding.c.a.visibility = View.VISIBLE
                binding.c.c.setOnClickListener(IrControlDetailButtonClickListener(this, 12))
                binding.c.e.setOnClickListener(IrControlDetailButtonClickListener(this, 13))
                binding.c.f.setOnClickListener(IrControlDetailButtonClickListener(this, 14))
                binding.c.b.setOnClickListener(IrControlDetailButtonClickListener(this, 15))
                binding.c.d.setOnClickListener(IrControlDetailButtonClickListener(this, 16))
            }
            "12" -> {
                binding.d.a.visibility = View.VISIBLE
                binding.d.i.setOnClickListener(IrControlDetailButtonClickListener(this, 1))
                binding.d.g.setOnClickListener(IrControlDetailButtonClickListener(this, 3))
                binding.d.f.setOnClickListener(IrControlDetailButtonClickListener(this, 4))
                binding.d.h.setOnClickListener(IrControlDetailButtonClickListener(this, 5))
                binding.d.k.setOnClickListener(IrControlDetailButtonClickListener(this, 6))
                binding.d.l.setOnClickListener(IrControlDetailButtonClickListener(this, 7))
                binding.d.j.setOnClickListener(IrControlDetailButtonClickListener(this, 8))
                binding.d.e.setOnClickListener(IrControlDetailButtonClickListener(this, 9))
                binding.d.b.setOnClickListener(IrControlDetailButtonClickListener(this, 10))
                binding.d.c.setOnClickListener(IrControlDetailButtonClickListener(this, 11))
                binding.d.d.setOnClickListener(IrControlDetailButtonClickListener(this, 2))
            }
            "1" -> {
                binding.b.a.visibility = View.VISIBLE
                // init ac state cache
                acState.power = hwItem?.ac_power ?: "0"
                acState.mode = hwItem?.ac_mode ?: "0"
                acState.temp = hwItem?.ac_temp ?: "0"
                acState.speed = hwItem?.ac_wind_speed ?: "0"
                acState.sweep = hwItem?.ac_wind_dir ?: "0"

                // Update ui
                hwItem?.ac_mode?.let { updateModeView(it) }
                // Views are refreshed only for codes the device supplies, so a missing value
                // leaves the layout default on screen while acState holds "0".
                hwItem?.ac_wind_speed?.let { updateSpeedView(it) }
                hwItem?.ac_wind_dir?.let { updateSweepView(it) }

                // Temp Picker
                val temps = listOf(
                    "16", "17", "18", "19", "20", "21", "22", "23",
                    "24", "25", "26", "27", "28", "29", "30"
                )
                val adapter = StringItemProvider(temps, 0)
                binding.b.b.setCyclic(false)
                binding.b.b.setTextSize(44f)
                binding.b.b.setTextColorCenter(Color.WHITE)
                binding.b.b.setTextColorOut(Color.GRAY)
                binding.b.b.setDividerColor(Color.TRANSPARENT)
                binding.b.b.setLineSpacingMultiplier(2.0f)
                // Index 10 of temps is "26", which is used when ac_temp is missing or empty.
                binding.b.b.setCurrentItem(10)
                // ac_temp is passed straight to setCurrentItem as an index, not looked up in
                // temps.
                hwItem?.ac_temp?.takeIf { it.isNotEmpty() }?.let {
                    binding.b.b.setCurrentItem(it.toInt())
                }
                // Widen the wheel's internal text paint, which has no public setter
                val wvField = com.contrarywind.view.WheelView::class.java.getDeclaredField("k")
                wvField.isAccessible = true
                val wvTmp = wvField.get(binding.b.b) as android.graphics.Paint
                wvTmp.textScaleX = 1.2f
                binding.b.b.adapter = adapter
                // A turn of the wheel sends the new temperature as a step up or down.
                binding.b.b.setOnItemSelectedListener(ActivityCallbackRouter(this, 0))

                // Button
                binding.b.k.setOnClickListener(IrControlDetailButtonClickListener(this, 17))
                binding.b.j.setOnClickListener(IrControlDetailButtonClickListener(this, 18))
                binding.b.f.setOnClickListener(IrControlDetailButtonClickListener(this, 19))
                binding.b.g.setOnClickListener(IrControlDetailButtonClickListener(this, 20))
                binding.b.h.setOnClickListener(IrControlDetailButtonClickListener(this, 21))
            }
        }

        val bus = LiveEventBus.Holder.instance
        // Each subscription is tied to this activity's lifecycle. The InfraredControl channel is
        // selected with the device's macaddress through withKey, and the three observers get codes
        // 0, 1 and 2.
        CameraV2Helpers.withKey("InfraredControl", hwItem?.macaddress, bus)
            .observe(this, IrControlDetailEventObserver(this, 0))

        // observeSticky also delivers the last value posted before this subscription, so the
        // current online state arrives at once.
        bus.with("OnOffLine")
            .observeSticky(this, IrControlDetailEventObserver(this, 1))

        bus.with("InfraredName")
            .observe(this, IrControlDetailEventObserver(this, 2))
    }

    /**
     * Maps mode codes "0" to "4" onto an icon and a label; any other code leaves both unchanged.
     */
    fun updateModeView(mode: String) {
        when (mode) {
            "0" -> {
                binding.b.c.setImageResource(R.drawable.ir_ac_mode_cool)
                binding.b.i.text = getString(R.string.ir_ac_mode_cool)
            }

            "1" -> {
                binding.b.c.setImageResource(R.drawable.ir_ac_mode_hot)
                binding.b.i.text = getString(R.string.ir_ac_mode_heat)
            }

            "2" -> {
                binding.b.c.setImageResource(R.drawable.ir_ac_mode_auto)
                binding.b.i.text = getString(R.string.ir_ac_mode_auto)
            }

            "3" -> {
                binding.b.c.setImageResource(R.drawable.ir_ac_mode_wind)
                binding.b.i.text = getString(R.string.ir_ac_mode_fan)
            }

            "4" -> {
                binding.b.c.setImageResource(R.drawable.ir_ac_mode_water)
                binding.b.i.text = getString(R.string.ir_ac_mode_dehumidity)
            }
        }
    }

    /**
     * Speed "0" reuses the auto-mode icon with the plain speed label, and codes "1" to "3" pick
     * the numbered icons; any other code changes nothing.
     */
    fun updateSpeedView(str: String) {
        when (str) {
            "0" -> {
                binding.b.d.setImageResource(R.drawable.ir_ac_mode_auto)
                binding.b.l.text = getString(R.string.ir_ac_speed)
            }

            "1" -> {
                binding.b.d.setImageResource(R.drawable.ir_speed_1)
                binding.b.l.text = getString(R.string.ir_ac_speed_1)
            }

            "2" -> {
                binding.b.d.setImageResource(R.drawable.ir_speed_2)
                binding.b.l.text = getString(R.string.ir_ac_speed_2)
            }

            "3" -> {
                binding.b.d.setImageResource(R.drawable.ir_speed_3)
                binding.b.l.text = getString(R.string.ir_ac_speed_3)
            }
        }
    }

    /**
     * Code "0" shows the moving-fan icon with the sweep label and "1" shows the stopped icon; any
     * other code leaves the views as they are.
     */
    fun updateSweepView(str: String) {
        if (str == "0") {
            binding.b.e.setImageResource(R.drawable.ir_ac_fan_move)
            binding.b.m.text = getString(R.string.ir_ac_sweep)
            return
        }

        if (str == "1") {
            binding.b.e.setImageResource(R.drawable.ir_ac_fan_stop)
            binding.b.m.text = getString(R.string.ir_ac_sweep_stop)
        }
    }

    companion object {
        @JvmField val companion: Companion = this
    }
}
