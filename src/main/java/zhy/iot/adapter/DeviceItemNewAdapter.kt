/*
 * Binds each CommandResult to a list row whose layout is picked by the item's itemType, filling
 * the icon, title, online, timer and scene markers and a subtitle that depends on the row kind
 * from the item's deviceBean. Inside convert the order matters: the per-type subtitle is written
 * first, then the offline override, then the optional room prefix, so later steps can replace
 * earlier text. Switch, curtain and sensor rows get click listeners built from the row's views,
 * the adapter and the holder. turnOn and turnOff take the same views the curtain row hands its
 * listeners; they animate the row, update it and the bean at once, then pass a JSON command to
 * sendControlRequest. Some branches write default mode or speed codes back into the bean while
 * binding, so binding can change the data it reads.
 */
package zhy.iot.adapter

import android.view.View
import android.view.ViewAnimationUtils
import android.widget.ImageView
import android.widget.TextView

import anetwork.channel.aidl.ResultCheckerShortcuts

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.google.android.material.card.MaterialCardView
import com.google.android.material.snackbar.ArgPairClickListener
import com.google.gson.Gson
import com.socks.library.KLog
import com.utils.DateUtils
import com.utils.DoubleClickChecker
import com.utils.LogUtils

import network2.IotApiService
import network2.NetClient
import network2.SignedParams

import ipcamera.util.CameraV2Helpers

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import app.ui.listener.CommandResult
import listener.HolderAnimatorListener
import app.ui.listener.LoggingResultObserver
import app.ui.listener.MultiClickListener
import listener.RevealAnimatorListener
import app.ui.listener.SceneRunClickListener
import app.ui.listener.SwitchClickListener

import zhy.iot.R
import zhy.iot.base.BaseApplication
import zhy.iot.base.DeviceCache
import zhy.iot.bean.BannerBean
import zhy.iot.bean.DeviceFactory
import zhy.iot.bean.HasSubType

/**
 * The adapter starts with a null list, so rows exist only once data is set through the base
 * adapter. In this adapter, setGone(id, true) shows a view and setGone(id, false) hides it, as the
 * online and offline branches in convert show.
 */
class DeviceItemNewAdapter
    :
    BaseMultiItemQuickAdapter<CommandResult, DeviceItemNewViewHolder>(null) {

    // When true, convert puts the room title from DeviceCache in front of every row's subtitle;
    // when false, the room view is left as the layout or an earlier bind set it.
    @JvmField
    var showGroupName = false
    // Overwritten on every bind, so it holds whichever holder was bound most recently, not the one
    // for any given position; recycling does not clear it.
    @JvmField
    var lastBoundHolder: DeviceItemNewViewHolder? = null

    // Gives code outside the base class, such as the listeners that receive this adapter, access
    // to the protected mContext.
    val context: android.content.Context
        get() = mContext


    // Types 0, 1 and 5 share the normal layout but get different handling in convert. An itemType
    // with no registered layout falls back to the default normal layout.
    init {
        setDefaultViewTypeLayout(R.layout.item_device_normal)
        addItemType(0, R.layout.item_device_normal)
        addItemType(1, R.layout.item_device_normal)
        addItemType(2, R.layout.item_device_switch_new)
        addItemType(3, R.layout.item_device_curtain_new)
        addItemType(4, R.layout.item_device_sensor_new)
        addItemType(5, R.layout.item_device_normal)

        addItemType(6, R.layout.item_ad)

    }


    // All binding runs inside one try: any exception, such as a failed cast, bad hex or bad number
    // parse, stops the remaining steps for that row and is only logged and toasted, so views not
    // yet set keep whatever the recycled holder showed before.
    public override fun convert(holder: DeviceItemNewViewHolder, item: CommandResult) {

        try {
            val itemType = item.itemType

            // Ad rows carry a BannerBean in deviceBean; only the picture is loaded and every other
            // step is skipped. If the bean is another type, the cast throws and the outer catch
            // handles it.
            if (itemType == 6) {
                val iv_ad = holder.getView<ImageView>(R.id.iv_ad)
                Glide.with(mContext)
                    .load((item.deviceBean as BannerBean).pic)
                    .into(iv_ad)
                return
            }
            val bean = item.deviceBean


            val type = bean?.type
            // type may be null here when deviceBean is null; the result of getDevice decides both
            // the sub-icon check and the fallback image below.
            val device = DeviceFactory.getDevice(type)
            val iv = holder.getView<ImageView>(R.id.iv_device_logo)
            //set icon
            when {
                // Icon choice goes in order: a sub-icon when the device type supports subtypes and
                // a non-blank subtype is set, then virtual "1", then virtual "2" by group
                // category, else the device's own image. A device with a subtype therefore never
                // gets the virtual icons.
                device is HasSubType && !item.deviceBean?.subtype.isNullOrBlank() //判断是否需要子图标
                -> {
                    Glide.with(iv)
                        .load(
                            device.getSubImg(
                                item.deviceBean?.subtype ?: "-1"
                            )
                        )
                        .into(iv)
                }
                item.deviceBean?.virtual == "1" -> {
                    Glide.with(iv)
                        .load(R.drawable.device_spotlight_mesh)
                        .into(iv)
                }
                // For virtual "2", any group_category other than "curtain" or "light", null
                // included, gets the switch group icon.
                item.deviceBean?.virtual == "2" -> {
                    when (item.deviceBean?.group_category) {
                        "curtain" -> {
                            Glide.with(iv)
                                .load(R.drawable.device_group_curtain)
                                .into(iv)
                        }
                        "light" -> {
                            Glide.with(iv)
                                .load(R.drawable.device_group_light)
                                .into(iv)
                        }
                        else -> {//按开关
                            Glide.with(iv)
                                .load(R.drawable.device_group_switch)
                                .into(iv)
                        }
                    }

                }
                else -> Glide.with(iv).load(device.img).into(iv)
            }

            //设备名称
            holder.setText(R.id.tv_device_title, item.deviceBean?.title)
            //设备不在线
            if (item.deviceBean?.online == "1") {//"1"表示在线 0离线
                // Only the exact string "1" counts as online; "0", null or any other value shows
                // the offline mark.
                holder.setGone(R.id.iv_offline, false)
            } else {
                holder.setGone(R.id.iv_offline, true)
            }
            //定时
            when (item.deviceBean?.istimer) {
                "0" -> holder.setGone(R.id.iv_time, false)
                "1" -> {
                    // istimer "1" and "2" both show the timer icon and differ only in the image;
                    // "0", null and any other value hide it.
                    holder.setGone(R.id.iv_time, true)
                    holder.setImageResource(R.id.iv_time, R.drawable.ic_time_no)
                }
                "2" -> {
                    holder.setGone(R.id.iv_time, true)
                    holder.setImageResource(R.id.iv_time, R.drawable.ic_time)
                }
                else -> holder.setGone(R.id.iv_time, false)
            }

            // The scene row appears if any of the three flags is present at all, even "0"; each
            // tag inside it is shown only when its own flag is "1". For example has_scene "1" with
            // the other two null shows the row with only tv_net visible.
            if (item.deviceBean?.has_hw_scene != null || item.deviceBean?.has_lc_scene != null || item.deviceBean?.has_scene != null) {
                holder.setGone(R.id.ll_sub_title, true)
                if (item.deviceBean?.has_scene == "1") {
                    holder.setGone(R.id.tv_net, true)
                } else {
                    holder.setGone(R.id.tv_net, false)
                }

                if (item.deviceBean?.has_lc_scene == "1") {
                    holder.setGone(R.id.tv_local, true)
                } else {
                    holder.setGone(R.id.tv_local, false)
                }

                if (item.deviceBean?.has_hw_scene == "1") {
                    holder.setGone(R.id.tv_hw, true)
                } else {
                    holder.setGone(R.id.tv_hw, false)

                }
            } else {
                holder.setGone(R.id.ll_sub_title, false)
            }


            //分类显示并设置点击
            when (itemType) {
                //设备
                0 -> {
                    // Plain devices never show the message badge. For 4B, 76 and 7A the subtitle
                    // is open only when kgstatus is exactly "01"; any other value, null included,
                    // shows close.
                    holder.setGone(R.id.tv_badge_msg, false)
                    when (item.deviceBean?.type) {
                        "4B" -> {
                            holder.setGone(R.id.tv_device_subtitle, true)
                            holder.setText(
                                R.id.tv_device_subtitle,
                                if (item.deviceBean?.kgstatus == "01") R.string.open else R.string.close
                            )

                        }
                        "1A" -> {
                            holder.setGone(R.id.tv_device_subtitle, true)
                            holder.setText(R.id.tv_device_subtitle, R.string.device_xiaodu_infrared_sub)
                        }
                        "76" -> {
                            holder.setGone(R.id.tv_device_subtitle, true)
                            holder.setText(
                                R.id.tv_device_subtitle,
                                if (item.deviceBean?.kgstatus == "01") R.string.open else R.string.close
                            )
                        }
                        "7A" -> {
                            holder.setGone(R.id.tv_device_subtitle, true)
                            holder.setText(
                                R.id.tv_device_subtitle,
                                if (item.deviceBean?.kgstatus == "01") R.string.open else R.string.close
                            )
                        }
                        "5B" -> {
                            holder.setGone(R.id.tv_device_subtitle, true)
                            holder.setText(
                                R.id.tv_device_subtitle,
                                R.string.device_infrared_sub
                            )
                        }

                        else -> {

                            holder.setGone(R.id.tv_device_subtitle, false)
                        }
                    }
                }
                //主机
                1 -> {
                    // Shows the hasSum text with the raw havesub string as its argument; a null or
                    // blank value hides the subtitle.
                    if (item.deviceBean?.havesub != null && !item.deviceBean?.havesub.isNullOrBlank()) {
                        item.deviceBean?.havesub?.also {
                            holder.setGone(R.id.tv_device_subtitle, true)
                            holder.setText(
                                R.id.tv_device_subtitle,
                                mContext.getString(R.string.hasSum, it)
                            )
                        }
                    } else {
                        holder.setGone(R.id.tv_device_subtitle, false)
                    }
                    //报警状态
                    if (item.deviceBean?.dev_role?.alert == 1 &&
                        (item.deviceBean?.alert_button == "01" || item.deviceBean?.alert_button == "03")
                    ) {
                        // The alarm case needs dev_role.alert equal to 1 and alert_button "01" or
                        // "03"; it replaces the havesub subtitle with the SOS tip. If lazyHolder's
                        // value is null, no animation is started or cancelled.
                        holder.setGone(R.id.iv_sos, true)
                        holder.lazyHolder.value?.start() //animator
                        holder.setText(R.id.tv_device_subtitle, R.string.care_home_page_sos_tip)
                    } else {
                        holder.setGone(R.id.iv_sos, false)
                        holder.lazyHolder.value?.cancel()
                    }


                    // The badge is hidden first so that a null deviceBean, where the block below
                    // is skipped, still ends with no badge; a count of 0 or less keeps it hidden.
                    holder.setGone(R.id.tv_badge_msg, false)
                    item.deviceBean?.also {
                        if (it.im_unread_count > 0) {
                            holder.setGone(R.id.tv_badge_msg, true)
                            holder.setText(R.id.tv_badge_msg, it.im_unread_count.toString())
                        } else
                            holder.setGone(R.id.tv_badge_msg, false)
                    }
                }
                //开关
                2 -> {
                    val check_switch = holder.getView<ImageView>(R.id.check_switch)
                    val cv_net_bg = holder.getView<MaterialCardView>(R.id.cv_net_bg)
                    val iv_ripple = holder.getView<ImageView>(R.id.iv_ripple)
                    // The switch shows as on only when kgstatus is exactly "01".
                    check_switch.isSelected = item.deviceBean?.kgstatus == "01"
                    // This listener holds the item, the ripple and card views, the switch, the
                    // adapter and the holder; for type 5A it is replaced further down.
                    check_switch.setOnClickListener(
                        SwitchClickListener(
                            item,
                            iv_ripple,
                            cv_net_bg,
                            check_switch,
                            this,
                            holder
                        )
                    )//设备开关
                    when (item.deviceBean?.type) {
                        "5A" -> {
                            // Mode codes for 5A: "00" fan, "01" heat, "02" cool, "03" auto, "07"
                            // dehumidify. Any other value, null included, is written back into the
                            // bean as "03" while binding, so later reads of this bean see auto.
                            val mode = when (item.deviceBean?.model) {
                                "00" -> mContext.getString(R.string.ir_ac_mode_fan)
                                "01" -> mContext.getString(R.string.ir_ac_mode_heat)
                                "02" -> mContext.getString(R.string.ir_ac_mode_cool)
                                "03" -> mContext.getString(R.string.ir_ac_mode_auto)
                                "07" -> mContext.getString(R.string.ir_ac_mode_dehumidity)
                                else -> {
                                    item.deviceBean?.model = "03" //auto
                                    mContext.getString(R.string.ir_ac_mode_auto)
                                }
                            }

                            // Unknown or null speed is stored back as "10" and shown as the first
                            // speed string.
                            val speed = when (item.deviceBean?.speed) {
                                "10" -> mContext.getString(R.string.ir_ac_speed_1)
                                "20" -> mContext.getString(R.string.ir_ac_speed_2)
                                "30" -> mContext.getString(R.string.ir_ac_speed_3)
                                "40" -> mContext.getString(R.string.ir_ac_speed_4)
                                "50" -> mContext.getString(R.string.ir_ac_speed_5)
                                else -> {
                                    item.deviceBean?.speed = "10" //低速
                                    mContext.getString(R.string.ir_ac_speed_1)
                                }
                            }

                            if (mode.isNotBlank() && item.deviceBean?.temperature != null && speed.isNotBlank()) {
                                holder.setGone(R.id.tv_device_subtitle, true)
                                val hasMin = item.deviceBean?.temperature
                                // The temperature is shown only from 16 to 30 inclusive. For
                                // example 26 gives "mode 26℃ speed", while 15 or 31 drops the
                                // temperature and gives "mode speed". A null temperature never
                                // gets here, because the check above hides the subtitle.
                                var degree =
                                    if (item.deviceBean != null && hasMin != null) hasMin.toInt() else 0

                                // 温度只在 16~30 之间显示
                                if (degree in 16..30) {
                                    holder.setText(
                                        R.id.tv_device_subtitle,
                                        "$mode ${degree}\u2103 $speed"
                                    )
                                } else {
                                    holder.setText(R.id.tv_device_subtitle, "$mode $speed")
                                }


                            } else {
                                holder.setGone(R.id.tv_device_subtitle, false)
                            }

                            // View.setOnClickListener keeps only the last listener, so 5A switches
                            // use this one and not the SwitchClickListener set above.
                            check_switch.setOnClickListener(ArgPairClickListener(8, item, check_switch))
                        }
                        "2D" -> { //调光面板
                            holder.setGone(R.id.tv_device_subtitle, false)
                        }
                        "2E" -> {
                            // 2E uses its own code table, not the 5A one: "01" auto, "02" cool,
                            // "08" fan, "04" dehumidify, "10" heat. Unknown values are stored back
                            // as "01".
                            val mode = when (item.deviceBean?.model) {
                                "01" -> mContext.getString(R.string.ir_ac_mode_auto)
                                "02" -> mContext.getString(R.string.ir_ac_mode_cool)
                                "08" -> mContext.getString(R.string.ir_ac_mode_fan)
                                "04" -> mContext.getString(R.string.ir_ac_mode_dehumidity)
                                "10" -> mContext.getString(R.string.ir_ac_mode_heat)
                                else -> {
                                    item.deviceBean?.model = "01" //auto
                                    mContext.getString(R.string.ir_ac_mode_auto)
                                }
                            }

                            // Unknown 2E speed codes are stored back as "01" and shown as the auto
                            // speed string.
                            val speed = when (item.deviceBean?.speed) {
                                "01" -> mContext.getString(R.string.ir_ac_speed_auto)
                                "02" -> mContext.getString(R.string.ir_ac_speed_33)
                                "04" -> mContext.getString(R.string.ir_ac_speed_22)
                                "08" -> mContext.getString(R.string.ir_ac_speed_11)
                                else -> {
                                    item.deviceBean?.speed = "01" //auto
                                    mContext.getString(R.string.ir_ac_speed_auto)
                                }
                            }

                            if (mode.isNotBlank() && item.deviceBean?.temperature != null && speed.isNotBlank()) {
                                holder.setGone(R.id.tv_device_subtitle, true)
                                val hasMin = item.deviceBean?.temperature
                                var degree =
                                    if (item.deviceBean != null && hasMin != null) hasMin.toInt() else 0

                                // Same 16 to 30 inclusive rule as for 5A; outside it only mode and
                                // speed are shown.
                                if (degree in 16..30) {
                                    holder.setText(
                                        R.id.tv_device_subtitle,
                                        "$mode ${degree}\u2103 $speed"
                                    )
                                } else {
                                    holder.setText(R.id.tv_device_subtitle, "$mode $speed")
                                }


                            } else {
                                holder.setGone(R.id.tv_device_subtitle, false)
                            }
                        }
                        "46", "66" -> {
                            // 46 and 66 share a table where "00" is cool and "04" is auto; unknown
                            // values are stored back as "04".
                            val mode = when (item.deviceBean?.model) {
                                "00" -> mContext.getString(R.string.ir_ac_mode_cool)
                                "01" -> mContext.getString(R.string.ir_ac_mode_heat)
                                "02" -> mContext.getString(R.string.ir_ac_mode_fan)
                                "03" -> mContext.getString(R.string.ir_ac_mode_dehumidity)
                                "04" -> mContext.getString(R.string.ir_ac_mode_auto)
                                else -> {
                                    item.deviceBean?.model = "04" //auto
                                    mContext.getString(R.string.ir_ac_mode_auto)
                                }
                            }

                            // Unknown 46 and 66 speed codes are stored back as "04", shown as
                            // auto.
                            val speed = when (item.deviceBean?.speed) {
                                "00" -> mContext.getString(R.string.ir_ac_speed_11)
                                "01" -> mContext.getString(R.string.ir_ac_speed_22)
                                "02" -> mContext.getString(R.string.ir_ac_speed_33)
                                "04" -> mContext.getString(R.string.ir_ac_speed_auto)
                                else -> {
                                    item.deviceBean?.speed = "04" //auto
                                    mContext.getString(R.string.ir_ac_speed_auto)
                                }
                            }

                            if (mode.isNotBlank() && item.deviceBean?.temperature != null && speed.isNotBlank()) {
                                holder.setGone(R.id.tv_device_subtitle, true)
                                val hasMin = item.deviceBean?.temperature
                                var degree =
                                    if (item.deviceBean != null && hasMin != null) hasMin.toInt() else 0

                                if (degree in 16..30) {
                                    holder.setText(
                                        R.id.tv_device_subtitle,
                                        "$mode ${degree}\u2103 $speed"
                                    )
                                } else {
                                    holder.setText(R.id.tv_device_subtitle, "$mode $speed")
                                }


                            } else {
                                holder.setGone(R.id.tv_device_subtitle, false)
                            }
                        }
                        "39" -> {
                            // A power_sum that does not parse as a number counts as 0 and hides the
                            // subtitle.
                            val powerSum = item.deviceBean?.power_sum?.toDoubleOrNull() ?: 0.0
                            // The original power_sum string, not the parsed number, is shown. For
                            // example "12.5" gives 12.5 > 0.1 and is shown, while "0.05" or "abc"
                            // hides the subtitle.
                            if (powerSum > 0.1) {
                                holder.setGone(R.id.tv_device_subtitle, true)
                                item.deviceBean?.power_sum?.let {
                                    holder.setText(
                                        R.id.tv_device_subtitle,
                                        mContext.getString(R.string.power_sum, it)
                                    )
                                }
                            } else {
                                holder.setGone(R.id.tv_device_subtitle, false)
                            }

                            // This check runs after the power check, so a zj_type of "5E" hides
                            // the subtitle whatever the power reading is.
                            if (item.deviceBean?.zj_type == "5E") {
                                holder.setGone(R.id.tv_device_subtitle, false)
                            }
                        }
                        "2B" -> {
                            // 2B, like 2D and any type not listed, shows no subtitle on a switch
                            // row.
                            holder.setGone(R.id.tv_device_subtitle, false)

                        }

                        else -> {

                            holder.setGone(R.id.tv_device_subtitle, false)
                        }
                    }
                }
                //窗帘
                3 -> {
                    // Curtain rows keep two toggle buttons whose selected states stand for fully
                    // opened and fully closed.
                    val check_switch_open = holder.getView<ImageView>(R.id.check_switch_open)
                    val check_switch_close = holder.getView<ImageView>(R.id.check_switch_close)
                    val cv_net_bg = holder.getView<MaterialCardView>(R.id.cv_net_bg)
                    val iv_ripple = holder.getView<ImageView>(R.id.iv_ripple)
                    // "01" selects open, "02" selects close and "03" clears both; any other
                    // kgstatus, null included, leaves both selection states as they already were
                    // on this holder.
                    when (item.deviceBean?.kgstatus) {
                        "01" -> {
                            check_switch_open.isSelected = true
                            check_switch_close.isSelected = false
                        }
                        "02" -> {
                            check_switch_open.isSelected = false
                            check_switch_close.isSelected = true
                        }
                        "03" -> {
                            check_switch_open.isSelected = false
                            check_switch_close.isSelected = false
                        }
                    }
                    // Both buttons get the same listener type with the same views; only the final
                    // argument differs, 0 for the open button and 1 for the close one.
                    check_switch_open.setOnClickListener(//展开
                        SceneRunClickListener(item, iv_ripple, cv_net_bg, check_switch_open, check_switch_close, holder, this, 0)
                    )
                    check_switch_close.setOnClickListener(//关闭
                        SceneRunClickListener(item, iv_ripple, cv_net_bg, check_switch_open,  check_switch_close, holder, this,1)
                    )
                    // The subtitle is made visible before the type check, so types with no branch
                    // below keep whatever text the holder already had.
                    holder.setGone(R.id.tv_device_subtitle, true)
                    when (item.deviceBean?.type) {
                        "05" -> {
                            // Type 05 sets close, then open if selected; when neither is selected
                            // no text is set.
                            if (check_switch_close.isSelected)
                                holder.setText(R.id.tv_device_subtitle, mContext.getString(R.string.close))
                            if (check_switch_open.isSelected)
                                holder.setText(R.id.tv_device_subtitle, mContext.getString(R.string.open))
                        }

                        "2F" -> {
                            // With kgstatus "0A", position "00" marks the curtain closed and "64"
                            // (hex for 100) marks it open; other positions keep the selection set
                            // from kgstatus.
                            if (item.deviceBean?.kgstatus == "0A") {
                                if (item.deviceBean?.jindu == "00") {
                                    check_switch_open.isSelected = false
                                    check_switch_close.isSelected = true
                                }

                                if (item.deviceBean?.jindu == "64") {
                                    check_switch_open.isSelected = true
                                    check_switch_close.isSelected = false
                                }
                            }

                            if (check_switch_close.isSelected)
                                holder.setText(
                                    R.id.tv_device_subtitle,
                                    mContext.getString(R.string.close)
                                )
                            else {
                                // jindu 为十六进制
                                item.deviceBean?.jindu?.also {
                                    // Any parsed position over 100 shows stop; otherwise the
                                    // position itself is shown as the stroke. For example "32"
                                    // parses to 50 and shows stroke 50. A non-hex string throws
                                    // here and ends binding in the outer catch.
                                    if (it.toInt(16) > 100)
                                        holder.setText(
                                            R.id.tv_device_subtitle,
                                            mContext.getString(R.string.stop)
                                        )
                                    else
                                        holder.setText(
                                            R.id.tv_device_subtitle,
                                            mContext.getString(
                                                R.string.curtain_stroke_x,
                                                "${it.toInt(16)}"
                                            )
                                        )
                                }
                            }
                        }
                        "7E", "72", "04" -> {
                            // These types read the position the other way round: "64" means closed
                            // and "00" means open.
                            if (item.deviceBean?.kgstatus == "0A") {
                                if (item.deviceBean?.jindu == "64") {
                                    check_switch_open.isSelected = false
                                    check_switch_close.isSelected = true
                                }

                                if (item.deviceBean?.jindu == "00") {
                                    check_switch_open.isSelected = true
                                    check_switch_close.isSelected = false
                                }
                            }

                            if (check_switch_close.isSelected)
                                holder.setText(
                                    R.id.tv_device_subtitle,
                                    mContext.getString(R.string.close)
                                )
                            else {
                                item.deviceBean?.jindu?.also {
                                    // The shown stroke is 100 minus the parsed value. For example
                                    // "1E" parses to 30 and shows 70, while values over 100, such
                                    // as "6E" (110), show stop.
                                    if (it.toInt(16) > 100)
                                        holder.setText(
                                            R.id.tv_device_subtitle,
                                            mContext.getString(R.string.stop)
                                        )
                                    else holder.setText(
                                        R.id.tv_device_subtitle,
                                        mContext.getString(
                                            R.string.curtain_stroke_x,
                                            "${100 - it.toInt(16)}"
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
                //传感器
                4 -> {
                    // Both the time and the state must be present; otherwise the subtitle is
                    // hidden and cleared, so no text from an earlier binding is left.
                    if (item.deviceBean?.state_time == null || item.deviceBean?.dev_state == null) {
                        holder.setGone(R.id.tv_device_subtitle, false)
                        holder.setText(R.id.tv_device_subtitle, "")
                    } else {
                        holder.setGone(R.id.tv_device_subtitle, true)
                        // Appending "000" to the seconds string turns it into milliseconds. For
                        // example "1234" becomes 1234000. A value that is not a whole number, such
                        // as one with a decimal point, fails toLong, and then only dev_state is
                        // shown.
                        try {
                            // 秒转毫秒
                            val stateTime =
                                ("${item.deviceBean?.state_time}000").toLong()
                            holder.setText(
                                R.id.tv_device_subtitle,
                                "${DateUtils.formatTime(stateTime)} ${item.deviceBean?.dev_state}"
                            )
                        } catch (e: Exception) {
                            holder.setText(
                                R.id.tv_device_subtitle,
                                item.deviceBean?.dev_state
                            )
                        }
                    }

                    val check_switch = holder.getView<ImageView>(R.id.check_switch)
                    val cv_net_bg = holder.getView<MaterialCardView>(R.id.cv_net_bg)
                    val iv_ripple = holder.getView<ImageView>(R.id.iv_ripple)
                    // For sensors, the switch reflects defend rather than kgstatus: selected only
                    // when defend is "01".
                    check_switch.isSelected = item.deviceBean?.defend == "01"
                    check_switch.setOnClickListener(
                        MultiClickListener(
                            item,
                            iv_ripple,
                            cv_net_bg,
                            check_switch,
                            this,
                            holder
                        )
                    )//设备开关

                }
                // Type 5 rows have no switch. They show the state subtitle like sensors, and the
                // animation is cancelled when there is no state data.
                5 -> {
                    holder.setGone(R.id.tv_badge_msg, false)

                    if (item.deviceBean?.state_time == null || item.deviceBean?.dev_state == null) {
                        holder.setGone(R.id.tv_device_subtitle, false)
                        holder.setText(R.id.tv_device_subtitle, "")
                        holder.lazyHolder.value?.cancel()
                    } else {
                        holder.setGone(R.id.tv_device_subtitle, true)
                        // The animation starts only for types 24, 25 and 30; for other types with
                        // state data, this branch neither starts nor cancels it.
                        when (item.deviceBean?.type) {
                            "24", "25", "30" -> holder.lazyHolder.value?.start()
                        }

                        try {
                        // 秒转毫秒
                        val stateTime =
                            ("${item.deviceBean?.state_time}000").toLong()
                        holder.setText(
                            R.id.tv_device_subtitle,
                            "${DateUtils.formatTime(stateTime)} ${item.deviceBean?.dev_state}"
                        )
                        } catch (e: Exception) {
                            holder.setText(
                                R.id.tv_device_subtitle,
                                item.deviceBean?.dev_state
                            )
                        }
                    }

                }
            }
            //离线
            if (item.deviceBean?.online != "1") {//"1"表示在线 0离线
                // This runs after every per-type branch, so for any row not online the offline
                // text replaces whatever subtitle was set, the SOS tip included.
                holder.setGone(R.id.tv_device_subtitle, true)
                holder.setText(R.id.tv_device_subtitle, R.string.offline)
            }



            //分组设备
            if (showGroupName) {
                // The room title is looked up by the bean's groupid, which is null if deviceBean
                // is null.
                val roomTitle =
                    DeviceCache.getInstance().getRoomTitle(item.deviceBean?.groupid)
                holder.setText(R.id.tv_device_room, roomTitle)
                holder.setGone(R.id.tv_device_room, true)

                //竖线隔开
                val tvSub = holder.getView<TextView>(R.id.tv_device_subtitle)
                // The " | " separator is added only when the subtitle is visible and non-empty and
                // the room title is non-empty. For example "Kitchen" with an offline subtitle
                // shows "Kitchen | ".
                if (tvSub.visibility == View.VISIBLE && tvSub.text.isNotEmpty() && roomTitle.isNotEmpty()) {
                    holder.setText(R.id.tv_device_room, "$roomTitle | ")
                }
            }
            holder.getView<TextView>(R.id.tv_device_subtitle).isSelected = true
        } catch (e: Exception) {
            // Failures are printed, logged and shown as a toast with the exception message;
            // nothing is rethrown and the row is not rebound.
            e.printStackTrace()
            KLog.e("zhyApp", e.message)
            LogUtils.toHIoTToast("DeviceItemAdapter ${e.message} \n")
        }
    }

    // Lets the base adapter bind first, which calls convert, and only then records the holder.
    override fun onBindViewHolder(holder: DeviceItemNewViewHolder, position: Int) {
		super.onBindViewHolder(holder, position)
		lastBoundHolder = holder
	}

    // Stops a running animation so a holder reused for another row does not keep animating from
    // its earlier item.
    override fun onViewRecycled(holder: DeviceItemNewViewHolder) {
        super.onViewRecycled(holder)
        holder.lazyHolder.value?.cancel()
    }

    companion object {

        /**
         * Returns at once, with nothing changed, when DoubleClickChecker flags a repeat tap for
         * the same bean id. Otherwise the row is updated on screen and kgstatus is set to "02"
         * before the request is sent; the request result does not undo either change.
         */
        @JvmStatic
        fun turnOff(
            item: CommandResult,
            ripple: ImageView,
            cardView: MaterialCardView,
            openView: ImageView,
            closeView: ImageView,
            holder: DeviceItemNewViewHolder,
            adapter: DeviceItemNewAdapter,
            view: View
        ) {
            if (DoubleClickChecker.isDoubleClickByDefault(item.bean.id)) return

            // The reveal is centred on the tapped view, using its bounds in its parent, and grows
            // from that view's width to the card's width. For example left 40 and right 120 give
            // centre x 80 and a start radius of 80.
            val anim1 = ViewAnimationUtils.createCircularReveal(
                ripple,
                (view.left + view.right) / 2,
                (view.top + view.bottom) / 2,
                view.right - view.left.toFloat(),
                cardView.right - cardView.left.toFloat()
            )

            // Both listeners get the holder and receive this reveal's events; turnOn passes
            // different integer arguments to them.
            anim1.addListener(RevealAnimatorListener(ripple, holder, 1))
            anim1.addListener(HolderAnimatorListener(holder, 2))
            anim1.start()

            openView.isSelected = false
            closeView.isSelected = true
            holder.setText(
                R.id.tv_device_subtitle,
                getContext(adapter).getString(R.string.close)
            )

            // "02" is the same code that convert reads as the curtain's close state, so a rebind
            // before new data arrives keeps the close button selected.
            item.bean.kgstatus = "02" //关
            // Sends a one-element array whose object holds the device id as a string and attrs
            // with the single pair switch set to "0".
            sendControlRequest(
                Gson().toJson(
                    arrayOf(
                        mapOf(
                            "deviceid" to item.bean.id.toString(),
                            "attrs" to CameraV2Helpers.singletonMap("switch", "0")
                        )
                    )
                )
            )
        }

        /**
         * Mirrors turnOff, with the same repeat-tap check and reveal geometry. The subtitle shows
         * stroke 100 instead of an open label, and kgstatus becomes "01" with switch set to "1".
         */
        @JvmStatic
        fun turnOn(
            item: CommandResult,
            ripple: ImageView,
            cardView: MaterialCardView,
            openView: ImageView,
            closeView: ImageView,
            holder: DeviceItemNewViewHolder,
            adapter: DeviceItemNewAdapter,
            view: View
        ) {
            if (DoubleClickChecker.isDoubleClickByDefault(item.bean.id)) return

                val anim1 = ViewAnimationUtils.createCircularReveal(
                    ripple,
                    (view.left + view.right) / 2,
                    (view.top + view.bottom) / 2,
                    view.right - view.left.toFloat(),
                    cardView.right - cardView.left.toFloat()
                )
                anim1.addListener(RevealAnimatorListener(ripple, holder, 0))
                anim1.addListener(HolderAnimatorListener(holder, 1))
                anim1.start()

            openView.isSelected = true
            closeView.isSelected = false
            holder.setText(
                R.id.tv_device_subtitle,
                getContext(adapter).getString(R.string.curtain_stroke_x, "100")
            )

            item.bean.kgstatus = "01" //开
            sendControlRequest(
                Gson().toJson(
                    arrayOf(
                        mapOf(
                            "deviceid" to item.bean.id.toString(),
                            "attrs" to CameraV2Helpers.singletonMap("switch", "1")
                        )
                    )
                )
            )
        }

        /**
         * Reads the adapter's protected mContext for the string lookups in turnOn and turnOff.
         */
        private fun getContext(adapter: DeviceItemNewAdapter) = adapter.mContext


        /**
         * Takes an already serialized JSON command and builds a new service instance on every
         * call. The JSON is passed on together with the session under the key names "userid" and
         * "json"; an error reaches only the observer, so bean and view changes made by the caller
         * stay in place.
         */
        @JvmStatic
        fun sendControlRequest(json: String) {
            // The call is made on the IO scheduler and its result is handled on the main thread by
            // LoggingResultObserver. Nothing here keeps a handle to cancel it.
            NetClient.getInstance().retrofit.create<IotApiService>(IotApiService::class.java).deviceControl(
                ResultCheckerShortcuts.putUserIdAndBuild(
                    BaseApplication.session, SignedParams(), "userid", "json", json
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LoggingResultObserver())
        }
    }
}
