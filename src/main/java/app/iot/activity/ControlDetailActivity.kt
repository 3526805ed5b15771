/*
 * Shows the buttons of one infrared remote control and sends their codes. The Launcher.start
 * method packs six string extras that onCreate reads back under the same keys. On every resume the
 * button list is fetched again through getHwNums. The screen also listens to a per-mac
 * "InfraredControl" event and a sticky "OnOffLine" event. sendInfraredCode can fire the code
 * through the phone's IR emitter, then sends it over SocketManager unless onlineState is "0".
 */
package app.iot.activity

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.ConsumerIrManager
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import anetwork.channel.aidl.ResultCheckerShortcuts
import app.listener2.DialogActionListener
import app.ui.listener.ControlButtonItem
import com.google.android.material.datepicker.TargetClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.socks.library.KLog
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration
import com.utils.SpUtils
import com.utils.VibrateUtils
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.ControlButtonAdapter
import zhy.iot.autoDisposeSingle
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.databinding.ActivityControlDetailBinding
import zhy.iot.toHexShortUpper

class ControlDetailActivity : BaseBindingActivity<ActivityControlDetailBinding>(ActivityControlDetailBinding::inflate) {

    var controlId: String? = null
    var mainId: String? = null
    var deviceId: String? = null
    var mac: String? = null
    var type: String? = null
    var roomId: String? = null

    val adapter = ControlButtonAdapter()
    var buttons: ArrayList<ControlButtonItem> = ArrayList()
    /**
     * When set to "0", sendInfraredCode shows a network dialog and skips the socket send.
     */
    var onlineState: String = "1"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setRightIcon(this, R.drawable.ic_more,
            TargetClickListener(this, 10)
        )

        controlId = intent.getStringExtra("CONTROL_ID")
        mainId = intent.getStringExtra("MAIN_ID")
        deviceId = intent.getStringExtra("DEVICE_ID")
        mac = intent.getStringExtra("MAC")
        type = intent.getStringExtra("TYPE")
        roomId = intent.getStringExtra("ROOM_ID")

        binding.rv.layoutManager = LinearLayoutManager(this)
        val spacing = DensityUtils.dpToPx(10f)
        binding.rv.addItemDecoration(RecyclerViewSpacingItemDecoration(spacing, spacing, false, false))
        binding.rv.adapter = adapter

        val bus = LiveEventBusCore.get()
        // The key is built from mac, so a null mac yields the key "InfraredControlnull".
        bus.with("InfraredControl" + mac, Any::class.java)
            .observe(this, ControlDetailObserver(this, 0))

        // observeSticky also delivers the last posted "OnOffLine" value as soon as the observer
        // registers.
        bus.with("OnOffLine", Any::class.java)
            .observeSticky(this, ControlDetailObserver(this, 1))

    }

    /**
     * This runs on every resume, not only once, so the list is requested again each time the
     * screen returns. No request is made without a controlId.
     */
    override fun onResume() {
        super.onResume()
        val controlId = this.controlId
        if (controlId != null) {
            val service = NetClient.getInstance().retrofit.create(IotApiService::class.java)
            val body: SignedParams = SignedParams()
            service.getHwNums(ResultCheckerShortcuts.putUserIdAndBuild(BaseApplication.session, body, "userid", "udeviceid", controlId))
                .autoDisposeSingle(this)
                .subscribe(
                    ControlDetailButtonsObserver(this))
        }
    }

    companion object Launcher {
        /**
         * Exposes the companion as a static field so Java callers can reach start through it.
         */
        @JvmField val companion: Launcher = this

        /**
         * Every argument may be null, and onCreate reads each one back under the same key.
         */
        fun start(context: Context, controlId: String?, mainId: String?, deviceId: String?,
                  mac: String?, type: String?, roomId: String?) {
            val intent = Intent(context, ControlDetailActivity::class.java)
            intent.putExtra("CONTROL_ID", controlId)
            intent.putExtra("MAIN_ID", mainId)
            intent.putExtra("DEVICE_ID", deviceId)
            intent.putExtra("MAC", mac)
            intent.putExtra("TYPE", type)
            intent.putExtra("ROOM_ID", roomId)
            context.startActivity(intent)
        }

    }

    fun sendInfraredCode(ir: String) {
        VibrateUtils.vibrate(this@ControlDetailActivity)
        for (element in ir) {
        }
        // Only the part before the first "%" is used. If there is no "%", split[0] is the whole
        // string.
        val split: List<String> = ir.split("%")
        if (split[0].isEmpty()) {
            showToast(getString(R.string.control_send_fail))
            return
        }

        // Half the hex length gives the byte count. For example, 20 hex characters give 10.
        // Characters 0–1 and 2–3 of the result are later sent as separate fields.
        val hexShortUpper: String = toHexShortUpper(split[0].length / 2)
        // This overwrites characters 2–3 with "03", so "AB12CD" becomes "AB03CD". The string needs
        // at least four characters, and this line sits outside the try.
        val sb2 = split[0].replaceRange(2, 4, "03")

        // Any exception on the phone-emitter path is caught and dropped, so the socket send below
        // still runs.
        try {
            val packageManager = packageManager
            // The phone sends the code only when the device has the IR feature, the emitter exists
            // and the "InfraredUse" preference is true.
            if (packageManager.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)) {
                val mCIR: ConsumerIrManager =
                    getSystemService(CONSUMER_IR_SERVICE) as ConsumerIrManager
                if (mCIR.hasIrEmitter()) {
                    if (SpUtils.getBoolean2(null, "InfraredUse")) {
                        // The first 12 characters are skipped. The rest is read in 4-hex-character
                        // groups, so "0155" becomes 341. Leftover characters short of a full group
                        // are dropped.
                        val sub: String = sb2.substring(12, sb2.length)
                        val size = sub.length / 4
                        val irPatterns = IntArray(size)
                        for (i2 in 0 until size) {
                            irPatterns[i2] =
                                sub.substring(i2 * 4, i2 * 4 + 4).toInt(16)
                        }
                        // ConsumerIrManager.transmit takes the carrier frequency in hertz and a
                        // pattern of alternating on/off durations in microseconds.
                        mCIR.transmit(38000, irPatterns)
                        showToastRes(R.string.send_infrared_data_by_phone)
                    }
                }
            }
        } catch (e: java.lang.Exception) {
        }
        // This check comes after the phone transmission, so an offline device still lets the phone
        // emitter fire.
        if (onlineState == "0") {
            MaterialAlertDialogBuilder(this).setCancelable(false).setTitle(getString(R.string.tip))
                .setMessage(getString(R.string.ir_net_check))
                .setPositiveButton(getString(R.string.is_yes), DialogActionListener(19))
                .create().show()
            return
        }

        KLog.e()
        // mac and type are force-unwrapped, so a launch without those extras throws here. type
        // fills both of the first two type fields.
        SocketManager.sendCmdWithoutCheck(mac!!, "02", type!!, type!!,
            hexShortUpper.substring(0, 2), hexShortUpper.substring(2, 4), sb2, null)
    }

}
