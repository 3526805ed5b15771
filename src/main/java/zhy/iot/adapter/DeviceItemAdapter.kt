package zhy.iot.adapter

import android.content.Context
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatCheckedTextView
import app.listener2.Colors
import app.ui.listener.DefendStateObserver
import app.ui.listener.DeviceBrightnessListener
import app.ui.listener.DeviceCheckListener
import app.ui.listener.DeviceCheckListener2
import app.ui.listener.DeviceClickListener
import app.ui.listener.DeviceItemClickListener
import app.ui.listener.DeviceLevelListener
import app.ui.listener.DeviceProgressListener
import app.ui.listener.DeviceSwitchListener
import app.ui.listener.SendCommandObserver
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.button.MaterialButton
import com.google.android.material.internal.CheckableImageButton
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kyleduo.switchbutton.SwitchButton
import com.warkiz.tickseekbar.TickSeekBar
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.base.BaseApplication
import zhy.iot.bean.BannerBean
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.DeviceFactory
import zhy.iot.bean.SubTypeCurtain
import zhy.iot.bean.SubTypeLight
import zhy.iot.bean.SubTypeSwitch
import zhy.iot.bean.TypeSensor
import zhy.iot.bean.TypeSub
import zhy.iot.bean.TypeWifi

/**
 * The home list (HomeFragment): section headers, groups (type 0xFF) with all-on and all-off
 * buttons, ad banners (0xEE) and devices by their type code. A device row shows the controls of
 * its kind: arm/disarm for sensors, open/stop/close and the stroke for curtains, the colours and
 * level of RGB lights, the brightness of lights, a check box for VRV units and Wi-Fi switches, a
 * switch for the other switched sub-devices. Tapping a row opens the device (HomeItemListener).
 */
class DeviceItemAdapter : BaseMultiItemQuickAdapter<DeviceItem, BaseViewHolder>(null) {

    val context: Context
        get() = mContext

    init {
        addItemType(ROW_HEADER, R.layout.item_home_header)
        addItemType(ROW_AD, R.layout.item_ad)
        addItemType(ROW_DEVICE, R.layout.item_home_device)
    }

    override fun getDefItemViewType(position: Int): Int {
        val item = getItem(position) ?: return ROW_DEVICE
        return when {
            item.isHeader -> ROW_HEADER
            item.itemType == TYPE_AD -> ROW_AD
            else -> ROW_DEVICE
        }
    }

    override fun convert(helper: BaseViewHolder, item: DeviceItem) {
        if (item.isHeader) {
            helper.setText(R.id.tv_header, item.header)
            return
        }
        if (item.itemType == TYPE_AD) {
            Glide.with(mContext).load((item.t as BannerBean).pic).into(helper.getView(R.id.iv_ad))
            return
        }
        val bean = item.t
        val device = DeviceFactory.getDevice(bean.type)
        helper.setImageResource(R.id.iv_device_logo, device.img)
        helper.setText(R.id.tv_device_title, bean.title)
        helper.setText(R.id.tv_device_subtitle, if (bean.online == "1" || item.itemType == TYPE_GROUP) "" else mContext.getString(R.string.offline))

        val switchButton = helper.getView<SwitchButton>(R.id.sb_switch)
        val checkBox = helper.getView<CheckBox>(R.id.cb_switch)
        val seekBar = helper.getView<TickSeekBar>(R.id.sb_progress)
        // Listeners are dropped before the state is set, so binding a row never sends a command.
        switchButton.setOnCheckedChangeListener(null)
        checkBox.setOnCheckedChangeListener(null)
        seekBar.setOnSeekChangeListener(null)
        for (id in intArrayOf(R.id.sb_switch, R.id.cb_switch, R.id.sb_progress, R.id.ll_group, R.id.ll_defend, R.id.ll_curtain, R.id.ll_color)) {
            helper.setGone(id, false)
        }

        when {
            item.itemType == TYPE_GROUP -> {
                helper.setGone(R.id.ll_group, true)
                styleButtons(helper.getView(R.id.bt_on), helper.getView(R.id.bt_off), item.allOn)
                helper.getView<View>(R.id.bt_on).setOnClickListener(DeviceItemClickListener(item, helper, this, 0))
                helper.getView<View>(R.id.bt_off).setOnClickListener(DeviceItemClickListener(item, helper, this, 1))
            }

            device is TypeSensor -> {
                helper.setGone(R.id.ll_defend, true)
                styleButtons(helper.getView(R.id.bt_defend), helper.getView(R.id.bt_undefend), bean.defend == "01")
                helper.getView<View>(R.id.bt_defend).setOnClickListener(DeviceItemClickListener(item, helper, this, 2))
                helper.getView<View>(R.id.bt_undefend).setOnClickListener(DeviceItemClickListener(item, helper, this, 3))
            }

            device is SubTypeCurtain -> {
                helper.setGone(R.id.ll_curtain, true)
                helper.getView<AppCompatCheckedTextView>(R.id.ctv_off).isChecked = bean.kgstatus == "02"
                helper.getView<AppCompatCheckedTextView>(R.id.ctv_stop).isChecked = bean.kgstatus == "03"
                helper.getView<AppCompatCheckedTextView>(R.id.ctv_on).isChecked = bean.kgstatus == "01"
                helper.getView<View>(R.id.ctv_off).setOnClickListener(DeviceClickListener(item, helper, this, 0))
                helper.getView<View>(R.id.ctv_stop).setOnClickListener(DeviceClickListener(item, helper, this, 1))
                helper.getView<View>(R.id.ctv_on).setOnClickListener(DeviceClickListener(item, helper, this, 2))
                // The device reports how far it is closed (jindu, hex); the bar shows how open.
                helper.setGone(R.id.sb_progress, true)
                seekBar.setProgress(100 - (bean.jindu?.toIntOrNull(16) ?: 0))
                seekBar.setOnSeekChangeListener(DeviceProgressListener(item))
            }

            bean.type == "09" -> {
                helper.setGone(R.id.ll_color, true)
                COLOR_BUTTONS.forEachIndexed { i, id ->
                    helper.getView<View>(id).setOnClickListener(DeviceClickListener(item, helper, this, 3 + i))
                }
                // The level sent is the bar's progress plus 11.
                helper.setGone(R.id.sb_progress, true)
                seekBar.setProgress((bean.brightness?.toIntOrNull(16) ?: 11) - 11)
                seekBar.setOnSeekChangeListener(DeviceLevelListener(item))
                showSwitch(helper, item, switchButton)
            }

            device is SubTypeLight -> {
                // The brightness sent is the bar's progress plus 5.
                helper.setGone(R.id.sb_progress, true)
                seekBar.setProgress((bean.brightness?.toIntOrNull(16) ?: 5) - 5)
                seekBar.setOnSeekChangeListener(DeviceBrightnessListener(item))
                showSwitch(helper, item, switchButton)
            }

            bean.type == "5A" -> {
                helper.setGone(R.id.cb_switch, true)
                checkBox.isChecked = bean.kgstatus == "01"
                checkBox.setOnCheckedChangeListener(DeviceCheckListener2(item))
            }

            device is TypeWifi && device is SubTypeSwitch -> {
                helper.setGone(R.id.cb_switch, true)
                checkBox.isChecked = bean.kgstatus == "01"
                checkBox.setOnCheckedChangeListener(DeviceCheckListener(item))
            }

            device is TypeSub && device is SubTypeSwitch -> showSwitch(helper, item, switchButton)
        }
    }

    private fun showSwitch(helper: BaseViewHolder, item: DeviceItem, switchButton: SwitchButton) {
        helper.setGone(R.id.sb_switch, true)
        switchButton.isChecked = item.t.kgstatus == "01"
        switchButton.setOnCheckedChangeListener(DeviceSwitchListener(item, switchButton))
    }

    /**
     * Switches every device of a group on or off. [allonoff] lists the devices as a JSON array of
     * string arrays, each [type, channel, sub number, MAC, host type, name] with type and channel
     * in decimal; one command goes out a second, with the progress in a cancellable loading
     * dialog.
     */
    fun handleAllDevice(allonoff: String?, on: Boolean) {
        if (allonoff.isNullOrBlank()) return
        val commands: List<List<String>> = try {
            Gson().fromJson(allonoff, object : TypeToken<List<List<String>>>() {}.type) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
        val valid = commands.filter { it.size >= 4 }
        if (valid.isEmpty()) return
        val selected = Ref.ObjectRef<List<DeviceBean>>()
        selected.element = valid.map { DeviceBean().apply { macaddress = it[3]; title = it.getOrNull(5) } }
        Observable.interval(0L, 1000L, TimeUnit.MILLISECONDS)
            .take(valid.size.toLong())
            .map { valid[it.toInt()] }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SendCommandObserver(Ref.ObjectRef<Disposable?>(), on, this, Ref.IntRef(), selected))
    }

    /**
     * Arms ("01") or disarms ("02") a sensor through the cloud; the two buttons show the new
     * state once it is confirmed (DefendStateObserver).
     */
    fun sendControlRequest(btOn: MaterialButton, btOff: MaterialButton, status: String, deviceBean: DeviceBean) {
        val params = SignedParams()
        params.putParam("userid", BaseApplication.getUserId())
        params.putParam("deviceid", deviceBean.id)
        params.putParam("defend", status)
        NetClient.getInstance().retrofit.create(IotApiService::class.java)
            .setDefendWithToken(params.buildSignedParams())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DefendStateObserver(this, status, btOff, btOn, deviceBean))
    }

    companion object {
        private const val ROW_HEADER = 1
        private const val ROW_AD = 2
        private const val ROW_DEVICE = 3
        private const val TYPE_GROUP = 0xFF
        private const val TYPE_AD = 0xEE

        private val COLOR_BUTTONS = intArrayOf(
            R.id.cib_red, R.id.cib_green, R.id.cib_yellow, R.id.cib_blue,
            R.id.cib_pick, R.id.cib_blue_life, R.id.cib_white
        )

        /** The first button filled (teal) when [firstOn], else the second. */
        private fun styleButtons(first: MaterialButton, second: MaterialButton, firstOn: Boolean) {
            first.setBackgroundColor(if (firstOn) Colors.TEAL else Colors.WHITE)
            first.setTextColor(if (firstOn) Colors.WHITE else Colors.TEAL)
            second.setBackgroundColor(if (firstOn) Colors.WHITE else Colors.TEAL)
            second.setTextColor(if (firstOn) Colors.TEAL else Colors.WHITE)
        }

        /** Marks [id] as the chosen colour of the row and clears the others. */
        @JvmStatic
        fun selectColorButton(holder: BaseViewHolder, id: Int) {
            for (button in COLOR_BUTTONS) {
                holder.getView<CheckableImageButton>(button).isChecked = button == id
            }
        }

        /**
         * Sends an RGB light the colour frame [data] ("02020100" then RRGGBB) and keeps the
         * colour on the device.
         */
        @JvmStatic
        fun updateColor(item: DeviceItem, data: String) {
            val bean = item.t
            if (data.length >= 14) bean.color = data.substring(8, 14)
            val protocolBean = bean.protocolBean
            val order = if (protocolBean != null && protocolBean.order_number == bean.subnum) protocolBean.order_number else bean.subnum
            SocketManager.sendCommand09(bean.macaddress, bean.zj_type, order, bean.id, data)
        }
    }
}
