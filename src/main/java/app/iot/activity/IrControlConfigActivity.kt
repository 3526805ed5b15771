/*
 * Loads a list of infrared remote codes from the server, filtered by category and by either city
 * code or brand, and lets the user step through them and test each one by sending key presses to
 * the device whose MAC address is in config. onCreate reads the launch extras, starts the list
 * request, wires the navigation and add buttons, calls setupButtons and observes a LiveEventBus
 * key for that device. showItem copies the chosen entry's remote fields into config, so
 * sendRemoteKey and sendAcCommand always send with whichever code was shown last. For category
 * "1", setupButtons keeps mode, temperature and wind speed in refs that its listeners share.
 */
package app.iot.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import app.ui.listener.SwitchClickListener
import com.utils.VibrateUtils
import ipcamera.activity.ObserverDispatcher
import ipcamera.util.CameraV2Helpers
import kotlin.jvm.internal.Ref
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.autoDisposeSingle
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.IrConfigBean
import zhy.iot.databinding.ActivityIrControlConfigBinding

class IrControlConfigActivity : BaseBindingActivity<ActivityIrControlConfigBinding>(ActivityIrControlConfigBinding::inflate) {

    /**
     * Set from the launch intent and changed in place by showItem; when it is null, every send
     * puts null for the MAC address and remote fields.
     */
    var config: IrConfigBean? = null
    /**
     * onCreate fills only one of cityCode and brandId; the other stays "" and is still sent in the
     * list request.
     */
    var categoryId = ""
    var cityCode = ""
    var brandId = ""

    /**
     * showItem reads this list; if it is null the label shows "null" for both the name and the
     * count.
     */
    var irConfigList: ArrayList<IrConfigBean>? = null
    var currentIndex = 0

    var configTitle = ""

    companion object Launcher {

        /**
         * The extra keys must match the ones onCreate reads. cityCode and brandId default to "",
         * and onCreate reads only one of them, depending on the category.
         */
        fun start(context: Context, bean: IrConfigBean?, CategoryId: String?, cityCode: String = "", brandId: String = "") {
            context.startActivity(
                Intent(context, IrControlConfigActivity::class.java).apply {
                    putExtra("IrConfigBean", bean)
                    putExtra("CategoryId", CategoryId)
                    putExtra("CityCode", cityCode)
                    putExtra("BrandId", brandId)
                }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        TitleBarUtils.setDefaultBackListener(this)

        TitleBarUtils.setSubTitle(this, getString(R.string.remote_control_code), null)

        categoryId = intent.getStringExtra("CategoryId") ?: ""
        // 分类 "33" 按分类 "3" 查询，并带上城市编码
        if (categoryId == "33") {
            // After this step categoryId is never "33", so setupButtons treats it as category "3"
            // and uses the first branch.
            categoryId = "3"
            cityCode = intent.getStringExtra("CityCode") ?: ""
        } else {
            brandId = intent.getStringExtra("BrandId") ?: ""
        }
        // The safe cast gives null when the extra is missing or is another type, and configTitle
        // then becomes "".
        config = intent.getSerializableExtra("IrConfigBean") as? IrConfigBean
        configTitle = config?.title ?: ""

        val logService = NetClient.getInstance().retrofit.create(IotApiService::class.java)

        val paramMap = SignedParams()
        CameraV2Helpers.putUserId(BaseApplication.session, paramMap, "userid")
        // All three filters are always put, even when empty. For example, category "33" sends
        // category_id "3", the city code and brand_id "".
        paramMap.putParam("category_id", categoryId)
        paramMap.putParam("city_code", cityCode)
        paramMap.putParam("brand_id", brandId)

        // autoDisposeSingle ties the request to this activity's lifecycle; ActivityObserver with 0
        // handles the result.
        logService.getIrRemoteList(paramMap.buildSignedParams())
            .autoDisposeSingle(this)
            .subscribe(ActivityObserver(this, 0))


        binding.ivIrPre.setOnClickListener(IrControlConfigClickListener(this, 0))
        binding.ivIrNext.setOnClickListener(IrControlConfigClickListener(this, 4))

        setupButtons()
        binding.btIrAdd.setOnClickListener(IrControlConfigClickListener(this, 5))


        // The key is built from "InfraredControl" and the device MAC address, and the observer
        // stays active only while this activity's lifecycle allows it.
        CameraV2Helpers.buildKey(
            "InfraredControl",
            config?.macaddress,
            LiveEventBusCore.get()
        ).observe(this, ObserverDispatcher(this, 20))

    }

    //设置按钮
    fun setupButtons() {
        // 空调按钮的当前状态
        val isPowerOn = Ref.BooleanRef().apply { element = true }
        // These refs are shared by the air conditioner buttons' listeners below, so they hold the
        // state across clicks. They start again at 0 only if setupButtons runs again.
        val acMode = Ref.IntRef()
        val acTemp = Ref.IntRef()
        val acWindSpeed = Ref.IntRef()
        // A category that matches no branch, such as "10", leaves the four buttons with their
        // layout text and no click listeners.
        when (categoryId) {
            "2", "3", "4", "5", "6", "8", "9", "11" -> {
                binding.btIrConfig1.text = getString(R.string.turn_on_off)
                binding.btIrConfig2.text = getString(R.string.volume_add)
                binding.btIrConfig3.text = getString(R.string.ir_tab_menu)
                binding.btIrConfig4.text = getString(R.string.is_yes)
                binding.btIrConfig1.setOnClickListener(IrControlConfigClickListener(this, 6))
                binding.btIrConfig2.setOnClickListener(IrControlConfigClickListener(this, 7))
                binding.btIrConfig3.setOnClickListener(IrControlConfigClickListener(this, 1))
                binding.btIrConfig4.setOnClickListener(IrControlConfigClickListener(this, 2))
            }
            "1" -> { //空调
                binding.btIrConfig1.text = getString(R.string.it_turn_on)
                binding.btIrConfig2.text = getString(R.string.ir_ac_mode_cool)
                binding.btIrConfig3.text = "16℃"
                binding.btIrConfig4.text = getString(R.string.ir_ac_speed)
                // isPowerOn starts true, so the first tap sends ac_power "0" (on) and the next "1".
                binding.btIrConfig1.setOnClickListener(SwitchClickListener(isPowerOn, this, acMode, acTemp, acWindSpeed))
                // The mode and wind-speed buttons use the same listener type. Each passes its own
                // ref first and the other refs after it, with 0 here and 2 for wind speed.
                binding.btIrConfig2.setOnClickListener(IrControlConfigAcClickListener(acMode, this, acTemp, acWindSpeed, 0))

                binding.btIrConfig3.let { v ->
                    v.setOnClickListener { view ->
                        val popupMenu = PopupMenu(this, view)
                        // The inclusive range gives 15 items, from 16 to 30 degrees.
                        for (i in 16..30) {
                            popupMenu.menu.add("$i")
                        }
                        popupMenu.show()
                        popupMenu.setOnMenuItemClickListener {
                            v.text = "${it.title}℃"
                            // Stores the temperature as an offset from 16, so choosing 24 gives 8,
                            // and the stored value stays within 0..14.
                            acTemp.element = it.title.toString().toInt() - 16
                            // Each pick sends the current mode and wind speed with the new
                            // temperature, with key code "0" and power "0".
                            sendAcCommand("0", "${acMode.element}", "${acTemp.element}", "${acWindSpeed.element}", "0")
                            // Returning false reports the item click as not consumed by this
                            // listener.
                            false
                        }
                    }
                }

                binding.btIrConfig4.setOnClickListener(IrControlConfigAcClickListener(acWindSpeed, this, acMode, acTemp, 2))
            }
            "7", "12" -> {
                binding.btIrConfig1.text = getString(R.string.turn_on_off)
                // Only the power button stays visible for these categories.
                binding.btIrConfig2.visibility = View.GONE
                binding.btIrConfig3.visibility = View.GONE
                binding.btIrConfig4.visibility = View.GONE
                binding.btIrConfig1.setOnClickListener(IrControlConfigClickListener(this, 3))
            }
        }
    }

    //展示遥控码
    fun showItem(position: Int) {
        // Shows a 1-based position, so position 0 in a list of 5 reads "(1/5)". A position outside
        // the list throws from get.
        binding.tvIr.text = "${irConfigList?.get(position)?.name}\n（${position + 1}/${irConfigList?.size}）"
        // These four fields are what sendRemoteKey sends, so the next key press tests this entry.
        config?.irext_remote_id = irConfigList?.get(position)?.irext_remote_id
        config?.sub_cate = irConfigList?.get(position)?.sub_cate
        config?.remote_map = irConfigList?.get(position)?.remote_map
        config?.category_id = irConfigList?.get(position)?.category_id
    }

    /*** 发送遥控控制代码 */
    fun sendRemoteKey(keyCode: String?) {
        // The phone vibrates before the request is built, so the user feels each press even if the
        // request then fails.
        VibrateUtils.vibrate(this@IrControlConfigActivity)
        val service = NetClient.getInstance().retrofit.create(
            IotApiService::class.java
        )
        val paramMap = SignedParams()
        CameraV2Helpers.putUserId(BaseApplication.session, paramMap, "userid")
        paramMap.putParam("macaddress", config?.macaddress)
        paramMap.putParam("irext_remote_id", config?.irext_remote_id)
        paramMap.putParam("category_id", config?.category_id)
        paramMap.putParam("sub_cate", config?.sub_cate)
        // remote_map and key_code are added by putParamsAndBuild instead of putParam;
        // IrCodeSubscriber handles the reply.
        service.remoteControlWithToken(
            CameraV2Helpers.putParamsAndBuild(paramMap, "remote_map", config?.remote_map, "key_code", keyCode)
        )
            .autoDisposeSingle(this@IrControlConfigActivity)
            .subscribe(IrCodeSubscriber(this@IrControlConfigActivity))
    }

    /*** 发送空调控制代码 */
    fun sendAcCommand(
        keyCode: String?,
        acMode: String?,
        acTemp: String?,
        acWindSpeed: String?,
        acPower: String?
    ) {
        VibrateUtils.vibrate(this)
        val service = NetClient.getInstance().retrofit.create(
            IotApiService::class.java
        )
        val paramMap = SignedParams()
        CameraV2Helpers.putUserId(BaseApplication.session, paramMap, "userid")
        paramMap.putParam("macaddress", config?.macaddress)
        paramMap.putParam("irext_remote_id", config?.irext_remote_id)
        // The category is fixed to "1" here instead of being read from config, unlike in
        // sendRemoteKey.
        paramMap.putParam("category_id", "1")
        paramMap.putParam("sub_cate", config?.sub_cate)
        paramMap.putParam("remote_map", config?.remote_map)
        paramMap.putParam("key_code", keyCode)

        paramMap.putParam("ac_power", acPower)
        paramMap.putParam("ac_mode", acMode)
        paramMap.putParam("ac_temp", acTemp)

        // Wind direction is always sent as "0". The reply goes to IrSendObserver, not to the
        // subscriber that sendRemoteKey uses.
        service.remoteControlWithToken(
            CameraV2Helpers.putParamsAndBuild(paramMap, "ac_wind_speed", acWindSpeed, "ac_wind_dir", "0")
        )
            .autoDisposeSingle(this)
            .subscribe(IrSendObserver(this))
    }


}
