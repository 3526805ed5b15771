/*
 * One callback object serves the option pickers, a cancel hook and the list item click and
 * long-click hooks of many screens; the caller picks the body with kind and packs the screen and
 * its data into first and second, which each body casts to the types it expects. The object keeps
 * no state of its own: every branch writes into the host screen's fields and views, starts another
 * screen, or sends a cloud request. The position or options1 it gets indexes a list held in first
 * or second, so that list must be the same one, in the same order, that the picker or adapter
 * shows. A kind whose branch does not match the objects passed in fails with a ClassCastException
 * at the first cast.
 */
package androidx.media3.exoplayer.analytics

import android.content.Intent
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.ItemTouchHelper

import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.net.JsonResultBean
import com.utils.DialogActionListener
import com.utils.DoubleClickChecker
import com.utils.SpUtils

import network2.NetClient
import network2.IotApiService
import network2.SignedParams

import app.camera.device.NativeCameraHelper
import callback.CancelListener
import app.listener2.Colors

import ipcamera.activity.VstcNetConfigActivity
import ipcamera.activity.VstcPlayActivity
import ipcamera.activity.VstcPlayClickListener
import ipcamera.activity.VstcPlayObserver
import ipcamera.bean.WifiScanBean
import ipcamera.util.CameraV2Helpers
import ipcamera.util.CameraV2NetConfigActivity
import ipcamera.util.CameraV2PlayActivity
import ipcamera.util.PlayResultObserver
import ipcamera.util.PlayUiTask

import java.util.ArrayList

import zhy.iot.AppLinkUtils
import zhy.iot.R
import app.iot.activity.AddDeviceActivity
import app.iot.activity.ControlDetailActivity
import app.iot.activity.ControlDiyActivity
import app.iot.activity.DeviceCareManagerActivity
import app.iot.activity.DeviceInfraredDetailActivity
import app.iot.activity.DeviceSettingActivity
import app.iot.activity.FamilyInviteActivity
import app.iot.activity.FamilyMemberDetailActivity
import app.iot.activity.HardwareSceneActivity
import app.iot.activity.IrCommonAirActivity
import app.iot.activity.IrCommonDvdActivity
import app.iot.activity.IrCommonFanActivity
import app.iot.activity.IrCommonTvActivity
import app.iot.activity.IrControlDetailActivity
import app.iot.activity.IrControlListActivity
import app.iot.activity.IrControlTVActivity
import app.iot.activity.IrControlTypeActivity
import app.iot.activity.MacMagActivity
import app.iot.activity.MacRateTestActivity
import zhy.iot.base.BaseApplication
import zhy.iot.bean.AddDeviceListTitle
import zhy.iot.bean.CharactersBean
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.HWItemBean

/**
 * Shared callback object: [kind] selects the callback body, [first] and [second] are the captured values it works on.
 */
@Suppress("UNCHECKED_CAST")
class ListChoiceListener(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : OnOptionsSelectListener,
    CancelListener,
    BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemLongClickListener {
    /**
     * Ignores kind: first must be the MacRateTestActivity and second the DeviceBean under test.
     * Setting index and clearing running marks the test as no longer running before the summary
     * line is written.
     */
    override fun onCancel() {
        val activity = first as MacRateTestActivity
        val bean = second as DeviceBean
        activity.index = 100
        activity.running = false
        // The percentage uses integer division, for example 37 selected of 50 samples gives 3700 /
        // 50 = 74. sampleCount must be nonzero, because an Int division by zero throws.
        activity.binding.tvResult.append(
            bean.title + "" + bean.rate + "" + bean.selectCount * 100 / activity.sampleCount + "% \n",
        )
        activity.binding.tvResult.append("")
    }

    /**
     * position is the adapter position of the clicked row and indexes a list passed in first or
     * second. Kinds 21, 23 and 27 have their own branches, and any other kind is treated as the
     * MacMagActivity case.
     */
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        when (kind) {
            // Single selection: every title is cleared and then only the clicked one is set, so
            // exactly one title is selected afterwards. notifyDataSetChanged redraws every row
            // because two rows can change at once.
            21 -> {
                val activity = second as AddDeviceActivity
                (first as ArrayList<AddDeviceListTitle>).let {
                    for (bean in it) {
                        bean.isSelect = false
                    }
                    it[position].isSelect = true
                }
                adapter.notifyDataSetChanged()
                // After the switch, the device list goes back to its top and is loaded with the
                // types of the chosen title.
                activity.binding.rvDevice.smoothScrollToPosition(0)
                activity.loadDeviceTypes(position)
            }

            // second is the host screen and first is its infrared item list. Nothing happens when
            // the list is null or the item has no type, and get still throws for a position
            // outside the list. Type "1" opens the control detail with the item's ids and the host
            // device's id, mac and type.
            23 -> {
                (second as DeviceInfraredDetailActivity).let { context ->
                    val array = first as ArrayList<HWItemBean>?
                    val type = array?.get(position)?.type
                    if (array != null && type != null) {
                        when (type) {
                            "1" -> {
                                ControlDetailActivity.start(
                                    context,
                                    array[position].id,
                                    context.deviceBean?.id,
                                    array[position].deviceid,
                                    context.deviceBean?.macaddress,
                                    context.deviceBean?.type,
                                    array[position].groupid,
                                )
                            }

                            "2" -> {
                                // Categories "1", "7" and "12" open IrControlDetailActivity and
                                // every other category opens IrControlTVActivity. Both screens
                                // receive the item itself and its groupid as ROOM_ID.
                                when (array[position].category_id) {
                                    "1", "7", "12" -> {
                                        Intent(context, IrControlDetailActivity::class.java).apply {
                                            putExtra("IrBean", array[position])
                                            putExtra("ROOM_ID", array[position].groupid)
                                        }.let {
                                            context.startActivity(it)
                                        }
                                    }

                                    else -> {
                                        Intent(context, IrControlTVActivity::class.java).apply {
                                            putExtra("IrBean", array[position])
                                            putExtra("ROOM_ID", array[position].groupid)
                                        }.let {
                                            context.startActivity(it)
                                        }
                                    }
                                }
                            }

                            "3" -> {
                                // The common remote screens take a DeviceBean, so one is built
                                // from the item. remote_id carries the item's own id, id carries
                                // its deviceid, and zj_type takes the host device's type.
                                val deviceBean = DeviceBean()
                                deviceBean.title = array[position].title
                                deviceBean.id = array[position].deviceid
                                deviceBean.remote_id = array[position].id
                                deviceBean.macaddress = array[position].macaddress
                                deviceBean.category = array[position].category
                                deviceBean.type = ""
                                deviceBean.zj_type = context.deviceBean?.type
                                // Categories "1" to "3" share the TV screen, and "4", "5" and "6"
                                // open the fan, DVD and air screens with IsAdd false. Any other
                                // category opens nothing.
                                when (array[position].category) {
                                    "1", "2", "3" -> {
                                        IrCommonTvActivity.start(context, deviceBean, false)
                                    }

                                    "4" -> {
                                        Intent(context, IrCommonFanActivity::class.java).apply {
                                            putExtra("IrBean", deviceBean)
                                            putExtra("IsAdd", false)
                                        }.let {
                                            context.startActivity(it)
                                        }
                                    }

                                    "5" -> {
                                        Intent(context, IrCommonDvdActivity::class.java).apply {
                                            putExtra("IrBean", deviceBean)
                                            putExtra("IsAdd", false)
                                        }.let {
                                            context.startActivity(it)
                                        }
                                    }

                                    "6" -> {
                                        Intent(context, IrCommonAirActivity::class.java).apply {
                                            putExtra("IrBean", deviceBean)
                                            putExtra("IsAdd", false)
                                        }.let {
                                            context.startActivity(it)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // first holds the type labels shown in the list, and the clicked label picks the
            // action. Every label named in the first arm appears in the inner mapping except
            // SweepingRobot, so that label is the only one that reaches the "12" arm.
            27 -> {
                (second as IrControlTypeActivity).let {
                    (first as ArrayList<String>)[position].let { s ->
                        when (s) {
                            "Speaker",
                            "TV",
                            "DVD",
                            "Fan",
                            "AirConditioning",
                            "WangLuoHeZi",
                            "Projector",
                            "SweepingRobot",
                            "OtherTV",
                            "GuangDianTV",
                            "IPTV",
                            -> {
                                // The list is asked for by the remote's category: "3" (set-top
                                // box) starts from the provinces, the others from the brands.
                                val categoryId = when (s) {
                                    "AirConditioning" -> "1"
                                    "TV" -> "2"
                                    "GuangDianTV" -> "3"
                                    "WangLuoHeZi" -> "4"
                                    "IPTV" -> "5"
                                    "DVD" -> "6"
                                    "Fan" -> "7"
                                    "Projector" -> "8"
                                    "Speaker" -> "9"
                                    "OtherTV" -> "11"
                                    else -> "12"
                                }
                                // The chosen category goes to the list screen together with the
                                // host screen's irConfig.
                                IrControlListActivity.start(it, it.irConfig, categoryId, "")
                            }

                            "Custom" -> {
                                // "Custom" only opens the host screen's bottom sheet. Any label
                                // outside both arms opens ControlDiyActivity with irConfig's
                                // deviceid and mac, which are null when irConfig is null.
                                it.mBottomSheetDialog.show()
                            }

                            else -> ControlDiyActivity.start(it, null, it.irConfig?.deviceid, it.irConfig?.macaddress, it.deviceType)
                        }
                    }
                }
            }

            else -> {
                // first is the MacMagActivity and second the device list its adapter shows. The
                // clicked device opens in the settings screen.
                val activity = first as MacMagActivity
                val devData = second as ArrayList<DeviceBean>
                DeviceSettingActivity.start(activity, devData[position])
            }
        }
    }

    /**
     * Ignores kind: first must be the ItemTouchHelper and second the HardwareSceneActivity whose
     * rvScene holds the pressed row. startDrag takes the row's ViewHolder, which is looked up from
     * the view.
     */
    override fun onItemLongClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ): Boolean {
        (first as ItemTouchHelper).startDrag((second as HardwareSceneActivity).binding.rvScene.getChildViewHolder(view))
        // Colors the dragged row; nothing in this method restores the background.
        view.setBackgroundColor(Colors.LIGHT_GRAY_2)
        // Returning true reports the long press as handled.
        return true
    }

    /**
     * Only the first column's index, options1, is read, and it indexes the list passed for that
     * kind.
     */
    override fun onOptionsSelect(
        options1: Int,
        options2: Int,
        options3: Int,
        v: View?,
    ) {
        when (kind) {
            // s is the label list shown in the picker and wifiList holds the scan entries behind
            // it. The guard checks only s, so both lists must match in length and order. The
            // picked entry's ssid, security (as authtype), channel and dbm0 are copied into
            // wifiBean.
            14 -> {
                (second as VstcNetConfigActivity).let { activity ->
                    (first as ArrayList<String>).let { s ->
                        activity.wifiList.let { list ->
                            if (!s.isEmpty() && s.size > options1) {
                                activity.wifiBean.ssid = (list[options1] as WifiScanBean).ssid
                                activity.wifiBean.authtype = (list[options1] as WifiScanBean).security
                                activity.wifiBean.channel = (list[options1] as WifiScanBean).channel
                                activity.wifiBean.dbm0 = (list[options1] as WifiScanBean).dbm0
                                activity.binding.etSsid.setText((list[options1] as WifiScanBean).ssid)
                                // The saved password is looked up by the picked label. A null read
                                // becomes empty, and only a non-empty one overwrites the field, so
                                // a password the user already typed stays when nothing is stored.
                                var psk = SpUtils.getString2("", s[options1])
                                if (psk == null) {
                                    psk = ""
                                }
                                if (psk.isNotEmpty()) {
                                    activity.binding.etPassword.setText(psk)
                                }
                                activity.binding.etPassword.setFocusable(true)
                                activity.binding.etPassword.requestFocus()
                            }
                        }
                    }
                }
            }

            // first is the VstcPlayActivity and second the picker's labels. Only options 0 to 2
            // act; each sends a control command with the camera's mac and shows the picked label,
            // and a higher index does nothing.
            15 -> {
                (first as VstcPlayActivity).let { c ->
                    (second as List<*>).let { list ->
                        when (options1) {
                            0 -> {
                                NativeCameraHelper.sendControlCommand(2, c.deviceMac)
                                c.binding.tvResolution.setText(list[options1] as CharSequence?)
                            }

                            1 -> {
                                when (c.delayMs) {
                                    // With delayMs 300, option 1 first asks in a dialog that
                                    // cannot be dismissed. VstcPlayClickListener gets the labels,
                                    // the index and 0 and handles yes, while cancel goes to
                                    // DialogActionListener(1).
                                    300 -> {
                                        MaterialAlertDialogBuilder(c)
                                            .setCancelable(false)
                                            .setTitle(c.getString(R.string.tip))
                                            .setMessage(R.string.camera_need_reboot_p_check)
                                            .setPositiveButton(
                                                c.getString(R.string.is_yes),
                                                VstcPlayClickListener(c, list, options1, 0),
                                            ).setNegativeButton(c.getString(R.string.is_cancel), DialogActionListener(1))
                                            .create()
                                            .show()
                                    }

                                    else -> {
                                        NativeCameraHelper.sendControlCommand(1, c.deviceMac)
                                        c.binding.tvResolution.setText(list[options1] as CharSequence?)
                                    }
                                }
                            }

                            2 -> {
                                when (c.delayMs) {
                                    300 -> {
                                        // With delayMs 300, option 2 sends the same command as the
                                        // else arm without asking. With delayMs 200 it asks first,
                                        // and its listener gets 1 instead of 0.
                                        NativeCameraHelper.sendControlCommand(100, c.deviceMac)
                                        c.binding.tvResolution.setText(list[options1] as CharSequence?)
                                    }

                                    200 -> {
                                        MaterialAlertDialogBuilder(c)
                                            .setCancelable(false)
                                            .setTitle(c.getString(R.string.tip))
                                            .setMessage(R.string.camera_need_reboot_p_check)
                                            .setPositiveButton(
                                                c.getString(R.string.is_yes),
                                                VstcPlayClickListener(c, list, options1, 1),
                                            ).setNegativeButton(c.getString(R.string.is_cancel), DialogActionListener(1))
                                            .create()
                                            .show()
                                    }

                                    else -> {
                                        NativeCameraHelper.sendControlCommand(100, c.deviceMac)
                                        c.binding.tvResolution.setText(list[options1] as CharSequence?)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // first is a cloud result whose data is a list of DeviceBean, and options1 picks the
            // entry. Nothing is sent when data, the entry or its id is null, or on a fast double
            // click, and get still throws for an index outside the list.
            16 -> {
                val result = first as JsonResultBean<*>
                (second as VstcPlayActivity).let { c ->
                    val data = result.data as ArrayList<DeviceBean?>?
                    val id = data?.get(options1)?.id
                    if (id != null && !DoubleClickChecker.isFastDoubleClick()) {
                        // The signed parameters carry the user id, this camera's device id as
                        // multidev_id and the picked id as deviceid. The Single goes through
                        // autoDisposeSingle together with the screen, and VstcPlayObserver(c, 0)
                        // takes the answer.
                        val service = NetClient.getInstance().retrofit.create(IotApiService::class.java)
                        val params = SignedParams()
                        CameraV2Helpers.putUserId(BaseApplication, params, "userid")
                        AppLinkUtils
                            .autoDisposeSingle(
                                service.addVdbRun(
                                    CameraV2Helpers.buildMap(
                                        params,
                                        "multidev_id",
                                        c.deviceBean?.id,
                                        "deviceid",
                                        id,
                                    ),
                                    BaseApplication.apiVersion,
                                ),
                                c,
                            ).subscribe(VstcPlayObserver(c, 0))
                    }
                }
            }

            // Same steps as kind 14, for CameraV2NetConfigActivity. The same label-to-entry rule
            // holds, since the index picks from wifiList while the guard checks only s.
            17 -> {
                (second as CameraV2NetConfigActivity).let { activity ->
                    (first as ArrayList<String>).let { s ->
                        activity.wifiList.let { list ->
                            if (!s.isEmpty() && s.size > options1) {
                                activity.wifiBean.ssid = (list[options1] as WifiScanBean).ssid
                                activity.wifiBean.authtype = (list[options1] as WifiScanBean).security
                                activity.wifiBean.channel = (list[options1] as WifiScanBean).channel
                                activity.wifiBean.dbm0 = (list[options1] as WifiScanBean).dbm0
                                activity.binding.etSsid.setText((list[options1] as WifiScanBean).ssid)
                                var psk = SpUtils.getString2("", s[options1])
                                if (psk == null) {
                                    psk = ""
                                }
                                if (psk.isNotEmpty()) {
                                    activity.binding.etPassword.setText(psk)
                                }
                                activity.binding.etPassword.setFocusable(true)
                                activity.binding.etPassword.requestFocus()
                            }
                        }
                    }
                }
            }

            // Same choices as kind 15, done through the screen's own methods. Each path hands
            // PlayUiTask its own number from 0 to 5 so the task knows which path ran. For example,
            // option 1 with timeout 500 sends code 100 with task 2, which kind 15 has no arm for.
            18 -> {
                (first as CameraV2PlayActivity).let { c ->
                    (second as List<*>).let { list ->
                        when (options1) {
                            0 -> c.sendCameraControl(2, PlayUiTask(c, list, 0))
                            1 ->
                                when (c.timeout) {
                                    300 -> c.showRebootDialog(PlayUiTask(c, list, 1))
                                    500 -> c.sendCameraControl(100, PlayUiTask(c, list, 2))
                                    else -> c.sendCameraControl(1, PlayUiTask(c, list, 3))
                                }

                            2 -> if (c.timeout == 200) c.showRebootDialog(PlayUiTask(c, list, 4)) else c.sendCameraControl(
                                100,
                                PlayUiTask(c, list, 5),
                            )
                        }
                    }
                }
            }

            // Same as kind 16, using the screen's device id and PlayResultObserver.
            19 -> {
                val result = first as JsonResultBean<*>
                (second as CameraV2PlayActivity).let { c ->
                    val data = result.data as ArrayList<DeviceBean?>?
                    val id = data?.get(options1)?.id
                    if (id != null && !DoubleClickChecker.isFastDoubleClick()) {
                        val service = NetClient.getInstance().retrofit.create(IotApiService::class.java)
                        val params = SignedParams()
                        CameraV2Helpers.putUserId(BaseApplication, params, "userid")
                        AppLinkUtils
                            .autoDisposeSingle(
                                service.addVdbRun(
                                    CameraV2Helpers.buildMap(
                                        params,
                                        "multidev_id",
                                        c.device?.id,
                                        "deviceid",
                                        id,
                                    ),
                                    BaseApplication.apiVersion,
                                ),
                                c,
                            ).subscribe(PlayResultObserver(c, 0))
                    }
                }
            }

            // The volume is (options1 + 1) * 5, so index 0 gives 5 and index 19 gives 100. The
            // label's id picks the field that changes. A label with another id changes nothing,
            // but the config is still sent.
            22 -> {
                (second as DeviceCareManagerActivity).let { c ->
                    (first as AppCompatTextView).let { e ->
                        ((options1 + 1) * 5).let { value ->
                            when (e.id) {
                                R.id.tv_play_voice -> {
                                    e.text = value.toString()
                                    c.sosConfig?.let { bean ->
                                        bean.player_volume = value
                                    }
                                }

                                R.id.tv_offline_voice -> {
                                    e.text = value.toString()
                                    c.sosConfig?.let { bean ->
                                        bean.offline_volume = value
                                    }
                                }
                            }
                            // When sosConfig is null, both field writes are skipped and Gson turns
                            // the null into the text "null", which is then sent.
                            val json = Gson().toJson(c.sosConfig)
                            c.sendSosConfig(json, false)
                        }
                    }
                }
            }

            // The picked role's id becomes the identity used for the invite, and its name is
            // shown. Nothing is sent here.
            24 -> {
                (first as FamilyInviteActivity).also { context ->
                    (second as ArrayList<CharactersBean>).let { array ->
                        context.identity = array[options1].id
                        context.binding.tvRole.text = array[options1].name
                    }
                }
            }

            else -> {
                (first as FamilyMemberDetailActivity).also { context ->
                    (second as ArrayList<CharactersBean>).let { array ->
                        context.mCharacter = array[options1].id
                        // Unlike kind 24, the new role is pushed at once through
                        // updateMemberInfo(2) after mCharacter and the label are set.
                        context.binding.o.text = array[options1].name
                        context.updateMemberInfo(2)
                    }
                }
            }
        }
    }
}
