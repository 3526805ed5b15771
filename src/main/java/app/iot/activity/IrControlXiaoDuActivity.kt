/*
 * Shows a control screen for one device, taken from the IrBean extra of the launching intent.
 * onCreate sets up a non-cyclic wheel of temperature values 16 through 30 and gives the wheel and
 * five buttons listener objects, each holding this activity and a code. sendAttrs turns an
 * attribute map into one signed device-control request and posts it through IotApiService. The
 * response goes to IrControlObserver, bound to this activity's lifecycle. irAc is a public field,
 * so those listener objects can reach the same IrAcBean instance.
 */
package app.iot.activity

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import com.contrarywind.view.WheelView
import com.google.gson.Gson
import com.utils.VibrateUtils
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.IrAcBean
import zhy.iot.databinding.ActivityIrControlDetailBinding

class IrControlXiaoDuActivity : BaseBindingActivity<ActivityIrControlDetailBinding>(ActivityIrControlDetailBinding::inflate) {
    var deviceBean: DeviceBean? = null
    @JvmField val irAc = IrAcBean()

    /**
     * Vibrates first, then sends attrs for this single device. Gson writes arrayOf(map) as a
     * one-element JSON array such as [{"deviceid":"7","attrs":{...}}] into the json parameter
     * beside userid, before signing. With a null deviceBean, deviceBean?.id.toString() gives the
     * text "null".
     */
    fun sendAttrs(attrs: Map<String, Any>) {
        VibrateUtils.vibrate(this)
        val map = mapOf("deviceid" to deviceBean?.id.toString(), "attrs" to attrs)
        val iotApi = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val sp = SignedParams()
        sp.putParam("userid", BaseApplication.getUserId())
        sp.putParam("json", Gson().toJson(arrayOf(map)))
        val params = sp.buildSignedParams()
        // The subscription is bound to this activity's lifecycle, and IrControlObserver receives
        // the reply.
        AppLinkUtils.bindLifecycle(iotApi.deviceControl(params), this)
            .subscribe(IrControlObserver(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the extra is missing or is not a DeviceBean; the safe call below then leaves
        // the title unset.
        deviceBean = intent.getSerializableExtra("IrBean") as? DeviceBean
        // 初始化标题栏
        TitleBarUtils.setDefaultBackListener(this)
        deviceBean?.title?.let { TitleBarUtils.setTitle(this, it, null) }
        binding.layoutControl.layoutWheel.visibility = View.VISIBLE
        //初始化温度滚动条
        val wheelAdapter = StringItemProvider(listOf("16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30"), 1)
        binding.layoutControl.wheelView.apply {
            setCyclic(false)
            setTextSize(44f)
            setTextColorCenter(Color.WHITE)
            setTextColorOut(Color.GRAY)
            setDividerColor(0)
            setLineSpacingMultiplier(2f)
            // Index 10 of the list is "26", so the wheel opens on 26.
            setCurrentItem(10)
            // 通过反射放大滚轮文字的横向比例
            val field = WheelView::class.java.getDeclaredField("k")
            field.isAccessible = true
            (field.get(this@apply) as Paint).textScaleX = 1.2f
        }
        binding.layoutControl.wheelView.setAdapter(wheelAdapter)
        binding.layoutControl.wheelView.setOnItemSelectedListener(XiaoDuSelectListener(this, 0))
        // Each button gets the same listener class with its own code, 0 to 4, and the wheel
        // listener gets code 0.
        binding.layoutControl.btPower.setOnClickListener(IrControlXiaoDuClickListener(this, 0))
        binding.layoutControl.btMode.setOnClickListener(IrControlXiaoDuClickListener(this, 1))
        binding.layoutControl.btSpeed.setOnClickListener(IrControlXiaoDuClickListener(this, 2))
        binding.layoutControl.btDirection.setOnClickListener(IrControlXiaoDuClickListener(this, 3))
        binding.layoutControl.btSweep.setOnClickListener(IrControlXiaoDuClickListener(this, 4))
    }

    companion object {
        /**
         * Exposes the companion object itself as a static field for Java callers.
         */
        @JvmField val companion: Companion = this
    }
}
