/*
 * Routes callbacks from several listener interfaces (RxJava mapping, OkHttp event-listener
 * factory, list item clicks, pull-to-refresh, picker and scan results) to screen-specific code.
 * Each callback casts the shared owner to the screen type it expects, and most of them branch on
 * mode first. The owner and mode therefore have to match at construction, or the first callback
 * fails with a ClassCastException. onItemChildClick, onResult, onTimeSelect and create ignore mode
 * and always assume one fixed owner type. Most branches change screen state, send a socket packet,
 * start an activity or fire a network request subscribed to an observer.
 */
package app.listener2

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.hmsscan.ScanActivity
import com.huawei.hms.hmsscankit.OnResultCallback
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanBase
import com.utils.DateUtils
import com.utils.DialogActionListener
import com.utils.DoubleClickChecker
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import ipcamera.util.CameraV2Helpers
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import okhttp3.Call
import okhttp3.EventListener
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.ActionDialogClickListener
import app.iot.activity.AddDeviceSearchActivity
import app.iot.activity.AddNearDeviceActivity
import app.iot.activity.AddNearDeviceDialogListener
import app.iot.activity.AddRoomActivity
import app.iot.activity.AddSubDeviceActivity
import app.iot.activity.AddVirtualDoorbellActivity
import app.iot.activity.ChangeRateActivity
import app.iot.activity.ControlDetailActivity
import app.iot.activity.DeviceAirSwitchActivity
import app.iot.activity.DeviceAirSwitchStatisticsActivity
import app.iot.activity.DeviceCareBloodPressureListActivity
import app.iot.activity.DeviceCareManagerActivity
import app.iot.activity.DeviceCareManagerDndActivity
import app.iot.activity.DeviceCareManagerUserActivity
import app.iot.activity.DeviceCommonActivity
import app.iot.activity.DeviceGroupMeshActivity
import app.iot.activity.DeviceGroupSettingActivity
import app.iot.activity.DeviceInfraredDetailActivity
import app.iot.activity.DeviceLampActivity
import app.iot.activity.DeviceLightRGBActivity
import app.iot.activity.DeviceLockRemote2Activity
import app.iot.activity.DeviceMagRoomActivity
import app.iot.activity.DeviceMultiControlActivity
import app.iot.activity.RoomControlObserver
import app.iot.activity.NetConfigManagerActivity
import app.iot.activity.RoomChangeObserver
import app.ui.listener.ControlButtonItem as ControlItem
import zhy.iot.base.BaseApplication
import zhy.iot.bean.ChangeRateBean
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.NearDeviceBean
import zhy.iot.bean.RoomBean
import zhy.iot.databinding.ActivityAddRoomBinding
import zhy.iot.databinding.ActivityDeviceCareManager2Binding
import zhy.iot.databinding.ActivityDeviceCareManagerBinding
import zhy.iot.databinding.ActivityDeviceCareManagerDndBinding
import zhy.iot.databinding.ActivityDeviceLockRemote2Binding
import java.util.Date

/**
 * Shared listener implementation; [mode] selects which screen-specific handling runs for [owner].
 */
class CallbackRouter(
    val owner: Any,
    val mode: Int,
) : Function<Any, Any?>,
    OnResultCallback,
    EventListener.Factory,
    BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener,
    SwipeRefreshLayout.OnRefreshListener,
    OnOptionsSelectListener,
    OnTimeSelectListener {

    /**
     * Treats owner as a one-argument function and casts its result to the type this mode promises:
     * Map for mode 0, Pair for mode 1, ObservableSource otherwise. The casts are nullable, so a
     * null result passes through. A non-null result of another type throws ClassCastException here
     * rather than further down the stream.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any? {
                if (mode == 0) {
                    return (owner as (Any) -> Any?).invoke(t) as Map<*, *>?
                }
                if (mode == 1) {
                    return (owner as (Any) -> Any?).invoke(t) as Pair<*, *>?
                }
                // Every other mode maps the value to an ObservableSource.
                return (owner as (Any) -> Any?).invoke(t) as ObservableSource<*>?
    }
    /**
     * Every OkHttp call gets the same owner instance as its EventListener, so any state that
     * listener keeps is shared across concurrent calls.
     */
    override fun create(call: Call): EventListener {
                return owner as EventListener // the listener serves every call
    }
    /**
     * Always expects a ControlDetailActivity owner, whatever the mode. Buttons bt_1 to bt_4 map to
     * indexes 0 to 3 of the row's buttons list, so tapping bt_3 reads buttons[2]. Clicks on any
     * other view id do nothing.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val controlDetailActivity = owner as ControlDetailActivity
                if (view.id == R.id.bt_1) {
                    var infraredData = (adapter.getItem(position) as ControlItem).buttons[0]
                    // A code is sent only when cmd is present and not blank. A null slot or a
                    // blank cmd falls through to the unlearned toast below. The same rule repeats
                    // for each button.
                    if (infraredData?.cmd != null && !infraredData.cmd!!.isBlank()) {
                        controlDetailActivity.sendInfraredCode(infraredData.cmd!!)
                        return
                    }
                    controlDetailActivity.showToast(controlDetailActivity.getString(R.string.control_unlearn))
                } else if (view.id == R.id.bt_2) {
                    var infraredData = (adapter.getItem(position) as ControlItem).buttons[1]
                    if (infraredData?.cmd != null && !infraredData.cmd!!.isBlank()) {
                        controlDetailActivity.sendInfraredCode(infraredData.cmd!!)
                        return
                    }
                    controlDetailActivity.showToast(controlDetailActivity.getString(R.string.control_unlearn))
                } else if (view.id == R.id.bt_3) {
                    var infraredData = (adapter.getItem(position) as ControlItem).buttons[2]
                    if (infraredData?.cmd != null && !infraredData.cmd!!.isBlank()) {
                        controlDetailActivity.sendInfraredCode(infraredData.cmd!!)
                        return
                    }
                    controlDetailActivity.showToast(controlDetailActivity.getString(R.string.control_unlearn))
                } else if (view.id == R.id.bt_4) {
                    var infraredData = (adapter.getItem(position) as ControlItem).buttons[3]
                    if (infraredData?.cmd != null && !infraredData.cmd!!.isBlank()) {
                        controlDetailActivity.sendInfraredCode(infraredData.cmd!!)
                        return
                    }
                    controlDetailActivity.showToast(controlDetailActivity.getString(R.string.control_unlearn))
                }
    }
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Reads the raw adapter item as a type code. Listed codes start
                // NetConfigManagerActivity with 4, 5, 6 or 7 as the fourth argument and 10 as the
                // last. Any code not matched by a branch goes to AddSubDeviceActivity.start2.
                if (mode == 8) {
                    val context: Context = owner as AddDeviceSearchActivity
                    val i = adapter.data[position]
                    // The first group of codes, for example "52" or "78", starts the config screen
                    // with 4.
                    if (!(i == "52" || i == "78" || i == "")) {
                        // Codes such as "54", "70" through "74" get 5 in the else branch further
                        // down.
                        if (!(i == "54" || i == "" || i == "74" || i == "" || i == "" || i == "70" || i == "73" || i == "71" || i == "" || i == "" || i == "" || i == "" || i == "" || i == "72" || i == "" || i == "" || i == "" || i == "" || i == "" || i == "")) {
                            if (i == "80" || i == "") {
                                NetConfigManagerActivity.start(context, adapter.getItem(position) as String, false, 7, 10)
                            } else {
                                if (i == "") {
                                    NetConfigManagerActivity.start(context, "", false, 5, 10)
                                } else if (i == "") {
                                    NetConfigManagerActivity.start(context, "", false, 5, 10)
                                } else if (i == "") {
                                    NetConfigManagerActivity.start(context, "", false, 5, 10)
                                } else if (i == "55" || i == "" || i == "83" || i == "56") {
                                    NetConfigManagerActivity.start(context, adapter.getItem(position) as String, false, 6, 10)
                                } else if (i == "") {
                                    context.startActivity(
                                        Intent(
                                            context,
                                            AddVirtualDoorbellActivity::class.java
                                        )
                                    )
                                } else {
                                    AddSubDeviceActivity.start2(context, adapter.getItem(position) as String)
                                }
                            }
                        } else {
                            NetConfigManagerActivity.start(context, adapter.getItem(position) as String, false, 5, 10)
                        }
                    } else {
                        NetConfigManagerActivity.start(context, adapter.getItem(position) as String, false, 4, 10)
                    }
                } else if (mode == 9) {
                    val addNearDeviceActivity = owner as AddNearDeviceActivity
                    val nearDeviceBean = adapter.getItem(position) as NearDeviceBean
                    // The chooser dialog lists three device kinds and hands the chosen index to
                    // AddNearDeviceDialogListener with 2. On this path the activity stays open.
                    // Only the direct path below calls finish().
                    if (nearDeviceBean.deviceScanName == "") {
                        MaterialAlertDialogBuilder(addNearDeviceActivity).setCancelable(true)
                            .setTitle(R.string.select_device)
                            .setItems(
                                arrayOf<CharSequence?>(
                                    addNearDeviceActivity.getString(R.string.device_mini),
                                    addNearDeviceActivity.getString(R.string.device_infrared),
                                    addNearDeviceActivity.getString(R.string.device_vrv)
                                ), AddNearDeviceDialogListener(addNearDeviceActivity, 2)
                            ).create().show()
                    } else {
                        val deviceScanName = nearDeviceBean.deviceScanName
                        // Codes accepted by isTsbluCode start config with an empty type and true
                        // as the flag. Any other name supplies its own type from characters 7 and
                        // 8 (substring end is exclusive), so the name must be at least nine
                        // characters long.
                        if (AppLinkUtils.isTsbluCode(deviceScanName)) {
                            NetConfigManagerActivity.start(addNearDeviceActivity, "", true, nearDeviceBean.configType, 2)
                        } else {
                            NetConfigManagerActivity.start(
                                addNearDeviceActivity,
                                deviceScanName.substring(7, 9),
                                false,
                                nearDeviceBean.configType,
                                2
                            )
                        }
                        addNearDeviceActivity.finish()
                    }
                } else if (mode == 10) {
                    // Picking a preset fills the room name with the item text and uses the
                    // one-based position as the background id. Position 0 becomes "1".
                    var addRoomActivity = owner as AddRoomActivity
                    (addRoomActivity.getBinding() as ActivityAddRoomBinding).etRoomName.setText(
                        adapter.getItem(position) as String
                    )
                    addRoomActivity.roomBg = java.lang.String.valueOf(position + 1)
                    addRoomActivity.applyRoomBg(java.lang.String.valueOf(position + 1))
                } else if (mode == 11) {
                    var changeRateActivity: ChangeRateActivity = owner as ChangeRateActivity
                    // Rows whose changeState is 1 ignore taps. Others open a non-cancelable
                    // confirmation only if the bean is supported. The positive button hands the
                    // position and 1 to ActionDialogClickListener, and unsupported beans only get
                    // a toast.
                    if ((changeRateActivity.pendingBeans[position] as ChangeRateBean).changeState != 1) {
                        if ((changeRateActivity.pendingBeans[position] as ChangeRateBean).isSupport) {
                            MaterialAlertDialogBuilder(changeRateActivity).setCancelable(false)
                                .setTitle(changeRateActivity.getString(R.string.tip)).setMessage(
                                    "" + (changeRateActivity.pendingBeans[position] as ChangeRateBean).bean.title + ""
                                ).setPositiveButton(
                                    changeRateActivity.getString(R.string.is_yes),
                                    ActionDialogClickListener(changeRateActivity, position, 1)
                                )
                                .setNegativeButton(
                                    changeRateActivity.getString(R.string.is_cancel),
                                    DialogActionListener(0)
                                ).create().show()
                        } else {
                            changeRateActivity.showToast("该设备暂不支持")
                        }
                    }
                } else if (mode == 13) {
                    var deviceAirSwitchActivity: DeviceAirSwitchActivity = owner as DeviceAirSwitchActivity
                    // Only rows 0, 3 and 5 open statistics, with types 1, 0 and 3 respectively.
                    // Every other row ignores the tap.
                    if (position == 0) {
                        DeviceAirSwitchStatisticsActivity.start(
                            deviceAirSwitchActivity,
                            deviceAirSwitchActivity.deviceBean,
                            1
                        )
                    } else if (position == 3) {
                        DeviceAirSwitchStatisticsActivity.start(
                            deviceAirSwitchActivity,
                            deviceAirSwitchActivity.deviceBean,
                            0
                        )
                    } else if (position == 5) {
                        DeviceAirSwitchStatisticsActivity.start(
                            deviceAirSwitchActivity,
                            deviceAirSwitchActivity.deviceBean,
                            3
                        )
                    }
                } else if (mode == 21) {
                    var deviceGroupMeshActivity: DeviceGroupMeshActivity =
                        owner as DeviceGroupMeshActivity
                    var deviceBean: DeviceBean =
                        deviceGroupMeshActivity.filteredDevices[position]
                    // The offline toast does not return, so the state toggle below still runs for
                    // offline devices.
                    if (deviceBean.online == "0") {
                        deviceGroupMeshActivity.showToastRes(R.string.device_offline)
                    }
                    // "02" marks a device as busy and is never toggled. "00" and "01" swap. Any
                    // other value stays unchanged, but the list is still redrawn.
                    if (deviceBean.dev_state == "02") {
                        deviceGroupMeshActivity.showToastRes(R.string.worked)
                    } else {
                        if (deviceBean.dev_state == "00") {
                            deviceBean.dev_state = "01"
                        } else if (deviceBean.dev_state == "01") {
                            deviceBean.dev_state = "00"
                        }
                        deviceGroupMeshActivity.adapter.notifyDataSetChanged()
                    }
                } else if (mode == 25) {
                    val deviceLightRGBActivity = owner as DeviceLightRGBActivity
                    val presetBeans = deviceLightRGBActivity.presetBeans
                    // The payload is the preset's color, then the literal "00", then its
                    // brightness, all concatenated as text. A null deviceBean sends nulls for
                    // every address field.
                    SocketManager.sendControl(
                        deviceLightRGBActivity.deviceBean?.macaddress,
                        deviceLightRGBActivity.deviceBean?.zj_type,
                        deviceLightRGBActivity.deviceBean?.subnum,
                        deviceLightRGBActivity.deviceBean?.id,
                        "" + presetBeans[position].color + "00" + presetBeans[position].brightness + ""
                    )
                } else if (mode == 27) {
                    val deviceMagRoomActivity = owner as DeviceMagRoomActivity
                    // An empty list makes the tap a no-op. addDeviceType 0 or 1 moves an existing
                    // device into the tapped room. Type 2 registers the pending addBean under the
                    // tapped room as its group. Any other type does nothing.
                    if (!adapter.data.isEmpty()) {
                        val addDeviceType = deviceMagRoomActivity.addDeviceType
                        if (addDeviceType != 0 && addDeviceType != 1) {
                            if (addDeviceType == 2) {
                                val groupId = (adapter.getItem(position) as RoomBean).id
                                // isFastClick guards the request so rapid repeat taps do not send
                                // duplicate registrations.
                                if (!DoubleClickChecker.isFastClick()) {
                                    val service = NetClient.getInstance().retrofit.create(IotApiService::class.java)
                                    val params = SignedParams()
                                    CameraV2Helpers.putUserId(BaseApplication.Companion, params, "userid")
                                    params.put("macaddress", deviceMagRoomActivity.addBean?.mac)
                                    // The signed params get userid, macaddress, then subnum and
                                    // groupid through putTwoAndBuild. The request is passed
                                    // through bindLifecycle with the activity before
                                    // RoomControlObserver receives the response.
                                    AppLinkUtils.bindLifecycle(
                                        service.addDeviceInfoWithToken(
                                            CameraV2Helpers.putTwoAndBuild(
                                                params,
                                                "subnum",
                                                deviceMagRoomActivity.addBean?.subnum,
                                                "groupid",
                                                groupId
                                            )
                                        ), deviceMagRoomActivity
                                    ).subscribe(RoomControlObserver(deviceMagRoomActivity))
                                }
                            }
                        } else {
                            val roomId = (adapter.getItem(position) as RoomBean).id
                            if (!DoubleClickChecker.isFastClick()) {
                                val service = NetClient.getInstance().retrofit.create(IotApiService::class.java)
                                // The room move signs userid, family_id, room_id and deviceid,
                                // then sends the built map with the global token.
                                // RoomChangeObserver handles the result.
                                val params = SignedParams()
                                CameraV2Helpers.putUserId(BaseApplication.Companion, params, "userid")
                                params.put("family_id", BaseApplication.familyId)
                                params.put("room_id", roomId)
                                params.put("deviceid", deviceMagRoomActivity.deviceId)
                                val map = params.build()
                                AppLinkUtils.bindLifecycle(
                                    service.addDeviceToRoom(map, BaseApplication.token),
                                    deviceMagRoomActivity
                                ).subscribe(RoomChangeObserver(deviceMagRoomActivity))
                            }
                        }
                    }
                } else {
                    // The fallback for every unlisted mode treats the owner as
                    // DeviceMultiControlActivity. It keeps selection exclusive: the tapped device
                    // toggles between "00" and "01", and every other device not in "02" is forced
                    // to "00". At most one non-busy device is "01" afterwards.
                    var deviceMultiControlActivity: DeviceMultiControlActivity =
                        owner as DeviceMultiControlActivity
                    var deviceBean: DeviceBean = deviceMultiControlActivity.devices[position]
                    if (deviceBean.online == "0") {
                        deviceMultiControlActivity.showToastRes(R.string.device_offline)
                    }
                    if (deviceBean.dev_state == "02") {
                        deviceMultiControlActivity.showToastRes(R.string.worked)
                    } else {
                        for (bean: DeviceBean in deviceMultiControlActivity.devices) {
                            if (bean.id == deviceBean.id) {
                                if (deviceBean.dev_state == "00") {
                                    deviceBean.dev_state = "01"
                                } else if (deviceBean.dev_state == "01") {
                                    deviceBean.dev_state = "00"
                                }
                            } else {
                                if (bean.dev_state != "02") {
                                    bean.dev_state = "00"
                                }
                            }
                        }
                        // pendingDevice remembers the tapped device, even when the toggle just
                        // turned it back to "00".
                        deviceMultiControlActivity.pendingDevice = deviceBean
                        deviceMultiControlActivity.adapter.notifyDataSetChanged()
                    }
                }
    }
    override fun onRefresh() {
                // Modes 17 and 18 only stop the spinner without reloading anything. Modes 14, 20
                // and 22 and the fallback each start their own reload.
                if (mode == 14) {
                    (owner as DeviceCareBloodPressureListActivity).loadRecords()
                } else if (mode == 17) {
                    ((owner as DeviceCareManagerDndActivity).getBinding() as ActivityDeviceCareManagerDndBinding)
                        .swipeRefresh.isRefreshing = false
                } else if (mode == 18) {
                    ((owner as DeviceCareManagerUserActivity).getBinding() as ActivityDeviceCareManager2Binding)
                        .swipeRefresh.isRefreshing = false
                } else if (mode == 20) {
                    // Refresh sends a status packet over the socket and also queries device
                    // details. When a statusObserver exists, it also asks that observer's activity
                    // to fetch the lock state for its own device.
                    val deviceCommonActivity = owner as DeviceCommonActivity<*>
                    SocketManager.sendSinglePacketNoCheck(
                        deviceCommonActivity.deviceBean?.macaddress,
                        deviceCommonActivity.deviceBean?.zj_type,
                        deviceCommonActivity.deviceBean?.type,
                        deviceCommonActivity.deviceBean?.subnum,
                        deviceCommonActivity.deviceBean?.id
                    )
                    deviceCommonActivity.queryDeviceDetail(deviceCommonActivity.deviceBean?.id)
                    val statusObs = deviceCommonActivity.statusObserver
                    if (statusObs != null) {
                        val lockActivity = statusObs.activity
                        lockActivity.fetchLockState(lockActivity.deviceBean?.id)
                    }
                } else if (mode == 22) {
                    val deviceGroupSettingActivity = owner as DeviceGroupSettingActivity
                    deviceGroupSettingActivity.loadDevice(deviceGroupSettingActivity.deviceBean?.id)
                } else {
                    val deviceInfraredDetailActivity = owner as DeviceInfraredDetailActivity
                    // The fallback uses !!, so deviceBean and its id must be non-null here or
                    // refresh throws NullPointerException.
                    deviceInfraredDetailActivity.loadData(deviceInfraredDetailActivity.deviceBean?.id!!)
                }
    }
    override fun onResult(results: Array<HmsScan>?) {
                val scanActivity = owner as ScanActivity
                // Only the first result is used, and only when its original value is non-empty. A
                // null array, an empty array or a blank value is ignored.
                if (results != null && results.size > 0) {
                    val base: HmsScanBase? = results[0]
                    if (base != null && !TextUtils.isEmpty(base.originalValue)) {
                        scanActivity.handleScan(results[0])
                    }
                }
    }
    override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View) {
                if (mode == 16) {
                    val deviceCareManagerActivity = owner as DeviceCareManagerActivity
                    // The picker index is offset by 5, so the first option (index 0) means 5 and
                    // index 3 means 8. That number is shown, stored in sosConfig and sent as the
                    // whole config serialized to JSON.
                    val num = options1 + 5
                    (deviceCareManagerActivity.getBinding() as ActivityDeviceCareManagerBinding).tvRecordTime
                        .setText(num.toString() + "")
                    // If sosConfig is null, the assignment is skipped and Gson serializes null for
                    // the request.
                    deviceCareManagerActivity.sosConfig?.sos_record_time = num
                    val json = Gson().toJson(deviceCareManagerActivity.sosConfig)
                    deviceCareManagerActivity.sendSosConfig(json, false)
                } else {
                    val deviceLampActivity = owner as DeviceLampActivity
                    // The selected index is stored on the bean in the form unsignedIntToHex
                    // returns. The stored string is then sent as the command, and it reads as
                    // "null" if deviceBean is null.
                    deviceLampActivity.deviceBean?.auxiliary_light = AppLinkUtils.unsignedIntToHex(options1)
                    deviceLampActivity.sendCommand("" + deviceLampActivity.deviceBean?.auxiliary_light + "")
                }
    }
    override fun onTimeSelect(date: Date, v: View) {
                val deviceLockRemote2Activity = owner as DeviceLockRemote2Activity
                (deviceLockRemote2Activity.getBinding() as ActivityDeviceLockRemote2Binding).tvTime
                    .setText(DateUtils.format("yyyy-MM-dd HH:mm", date))
                // The displayed time is the picked minute, but the stored epoch value is 60000 ms
                // earlier. Picking 10:30 saves the instant for 10:29.
                deviceLockRemote2Activity.savedTime = date.time - 60000
    }
}
