/*
 * Routes each LiveData emission to handling for one screen. A single ObserverDispatcher instance
 * is bound to one target Activity or Fragment and one integer kind, and onChanged always takes the
 * branch for that kind. Each branch casts target and the emitted value to the types it expects,
 * then updates that screen's fields, views, adapters or dialogs, or drives native camera calls.
 * Several branches read fixed two-character slices of a ProtocolBean data string and compare them
 * with literal codes, and the larger branches are moved into private helpers that read the same
 * target. A kind that does not match the target's real class, or a value of the wrong type, fails
 * with a cast exception, and any kind outside 0 to 28 falls to the ConfigSmartTwoFragment branch.
 */
package ipcamera.activity

import android.content.DialogInterface
import android.content.Intent
import android.media.AudioManager
import android.media.SoundPool
import android.os.Process
import android.view.View
import androidx.lifecycle.Observer
import app.camera.device.MsgNotify
import app.camera.device.NativeCameraHelper
import app.camera.device.TFFile
import app.camera.device.RecordFileSearchResult
import app.camera.device.TransferMessage
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.socks.library.KLog
import com.utils.ConfirmDialogListener
import com.utils.DateUtils
import com.utils.DialogActionListener
import com.utils.ToastUtils
import java.util.Locale
import app.listener2.SoundLoadListener
import v4.ParamStringParser
import vstc2.nativecaller.NativeCaller
import zhy.iot.AppLinkUtils
import zhy.iot.R
import app.iot.activity.AddSubDeviceActivity
import app.iot.activity.ChangeRateActivity
import app.iot.activity.ClickActionListener
import app.iot.activity.ControlDiyActivity
import app.iot.activity.DeviceAdvanceSettingActivity
import app.iot.activity.DeviceCareChatActivity
import app.iot.activity.DeviceCareContactActivity
import app.iot.activity.DeviceCareContactSosActivity
import app.iot.activity.DeviceCareServiceActivity
import app.iot.activity.DeviceCareSleepChartActivity
import app.iot.activity.DeviceInfraredDetailActivity
import app.iot.activity.DeviceLightCw2Activity
import app.iot.activity.DeviceSpotLightAdvanceActivity
import app.iot.activity.DeviceSpotLightCwRgbActivity
import app.iot.activity.DeviceSpotLightMeshDelMasterActivity
import app.iot.activity.DeviceSpotLightMeshDelSubActivity
import app.iot.activity.DeviceSwitchHongfaActivity
import app.iot.activity.DialogClickListener
import app.iot.activity.IrControlConfigActivity
import app.iot.activity.MainActivity
import app.iot.activity.MyQRCodeActivity
import app.iot.activity.NetConfigManagerActivity
import app.iot.activity.NetSceneCondActivity
import app.iot.activity.SocketActivity
import zhy.iot.base.BaseActivity
import zhy.iot.base.DeviceCache
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.DeviceLotAddBean
import zhy.iot.bean.HongFaBean
import zhy.iot.bean.LotSubDeviceAddBean
import zhy.iot.bean.NetCond
import zhy.iot.bean.NetSceneCondSetTimeBean
import zhy.iot.bean.OnOffBean
import zhy.iot.bean.ProtocolBean
import zhy.iot.bean.SensorAlarmBean
import zhy.iot.bean.SosSleepBean
import zhy.iot.bean.SubDeviceAddBean
import zhy.iot.databinding.ActivityDeviceAdvanceSettingBinding
import zhy.iot.databinding.ActivityDeviceCareChatBinding
import zhy.iot.databinding.ActivityDeviceLightCw2Binding
import zhy.iot.databinding.ActivityDeviceSpotLightMeshDelMasterBinding
import zhy.iot.databinding.ActivitySocketBinding
import zhy.iot.databinding.ActivityVstcPlayBackTfBinding
import zhy.iot.databinding.FragmentAddLotSubDeviceBinding
import zhy.iot.databinding.FragmentConfigSmartTwo2Binding
import zhy.iot.databinding.FragmentConfigSmartTwoBinding
import iot.fragment.AddLotSubDeviceFragment
import iot.fragment.AddSubDeviceFragment
import iot.fragment.ConfigSmartTwo2Fragment
import iot.fragment.ConfigSmartTwoFragment
import iot.fragment.HomeNewFragment
import iot.fragment.NetConfigSuccessFragment

/**
 * 按 kind 把 LiveData 的变化分发给对应页面的处理逻辑，target 为对应的 Activity 或 Fragment。
 */
class ObserverDispatcher(val target: Any?, val kind: Int) : Observer<Any?> {
    /**
     * Called for each emission, with the value's type set by kind, so each branch does its own
     * cast of t. Branches that cast with a plain as rather than as? throw when t is null.
     * Exceptions are caught only inside some branches and helpers; anywhere else they propagate
     * out of onChanged.
     */
    @Suppress("KotlinConstantConditions")
    override fun onChanged(t: Any?) {
        // kind is fixed at construction, so an instance always runs the same branch, and the
        // target it was built with must be of the class that branch casts to.
        when (kind) {
            0 -> {
                val message = t as TransferMessage
                ParamStringParser.getParam(message.resultPbuf, "pwd_change_realtime=")
            }
            1 -> {
                // Kind 1 receives one RecordFileSearchResult per recording on the device's TF
                // card, and groups them by day in recordMap until the last page has arrived.
                val activity = target as VstcPlayBackTfActivity
                val recordFile = t as RecordFileSearchResult
                val list = activity.recordList
                val map = activity.recordMap
                // The activity's timer is cancelled on every arriving record, so any single result
                // is enough to stop it, even one that is later dropped by the catch below.
                activity.timer.cancel()
                try {
                    val filename = recordFile.filename
                    // The first eight characters of the filename are the grouping key: a filename
                    // beginning 12345678 is filed under key 12345678, together with every other
                    // file sharing that prefix.
                    val day = filename?.substring(0, 8)
                    // The first record for a key creates an empty list and stores it in the map,
                    // so later records for the same key append to that same list.
                    var files = map[day]
                    if (files == null) {
                        files = ArrayList()
                        map[filename?.substring(0, 8)!!] = files
                    }
                    files.add(
                        TFFile(
                            recordFile.did,
                            filename,
                            recordFile.size
                        )
                    )
                } catch (unused: Exception) {
                    return
                }
                // bEnd equal to 1 marks the last record of the current page. Earlier records on
                // the page only add to the map.
                if (recordFile.bEnd == 1) {
                    // With pageIndex 0 and pagecount 3, this requests page 1 and then page 2. Once
                    // pageIndex + 1 reaches pagecount the listing is complete. A null pagecount
                    // counts as 0, so no further page is requested and the results are shown at
                    // once.
                    if (activity.pageIndex + 1 < (recordFile.pagecount ?: 0)) {
                        // The pre-increment both advances pageIndex and passes the new index,
                        // asking for up to 100 records on that page. The next bEnd record re-runs
                        // the check above with the new index.
                        NativeCaller.PPPPGetSDCardRecordFileList(
                            activity.macAddress,
                            ++activity.pageIndex,
                            100
                        )
                    } else {
                        // Final page: the spinner is hidden and the toast shows recordcount as
                        // reported by the device, not the number of files collected in the map.
                        activity.setLoading(false)
                        activity.showToast(
                            activity.getString(
                                R.string.camera_tf_file_count_x,
                                recordFile.recordcount
                            )
                        )
                        // The day keys are appended to recordList in the map's own iteration
                        // order, and entry 0 of that list is the day shown first.
                        list.addAll(map.keys)
                        // The b view is revealed only when the recordings span more than one day
                        // key, since with one day there is nothing else to pick.
                        if (map.size > 1) {
                            (activity.binding as ActivityVstcPlayBackTfBinding).b.visibility = View.VISIBLE
                        }
                        // The first day's list becomes both tfList and the adapter's data, so both
                        // refer to the same list object held in the map.
                        val firstDay = map[list[0]]!!
                        activity.tfList = firstDay
                        activity.fileAdapter.setNewData(firstDay)
                    }
                }
            }
            2 -> {
                // Kind 2 handles MsgNotify connection updates on the QR-code configuration screen.
                // type is the notification kind and param carries its value.
                val activity = target as VstcQRcodeConfigActivity
                val msgNotify = t as MsgNotify
                val i2 = msgNotify.type
                val i3 = msgNotify.param
                val str3 = msgNotify.did
                KLog.e("", "BSMsgNotifyData type is $i2,param is $i3")
                // For type 0 or 7, the param is broadcast as the ifdrop extra of a drop intent
                // before any other handling. Receivers therefore see every param value, including
                // those that lead to an early return below.
                if (i2 == 0 || i2 == 7) {
                    val intent = Intent("drop")
                    intent.putExtra("ifdrop", i3)
                    activity.sendBroadcast(intent)
                }
                // For type 0 or 7, param picks the outcome. 0 shows a connecting spinner. 2 opens
                // the add-device screen. 3, 4 or 7 reset the native layer and ask whether to
                // reconnect. 6 or 8 restart the connection with the default password. Any other
                // value does nothing.
                if (i2 == 0 || i2 == 7) {
                    if (i3 == 0) {
                        activity.setLoading(true, activity.getString(R.string.camera_connecting))
                        return
                    }
                    if (i3 == 2) {
                        activity.setLoading(false)
                        // The did from the message, not activity.deviceDid, is passed on with the
                        // camera type. The QR screen is then finished, so going back skips it.
                        VstcAddDeviceActivity.start(
                            activity,
                            str3,
                            activity.cameraType
                        )
                        activity.finish()
                        return
                    }
                    if (i3 == 3 || i3 == 4 || i3 == 7) {
                        activity.showToast(activity.getString(R.string.camera_connect_fail))
                        // Free then initNativeLibrary restarts the native layer. Only after that
                        // are the live stream and the session for deviceDid stopped and the
                        // spinner cleared.
                        NativeCaller.Free()
                        NativeCameraHelper.initNativeLibrary(activity)
                        activity.setLoading(false)
                        NativeCaller.StopPPPPLivestream(activity.deviceDid)
                        NativeCaller.StopPPPP(activity.deviceDid)
                        try {
                            // The dialog cannot be dismissed without choosing. Listener index 0
                            // handles yes and index 1 handles cancel. Any exception while building
                            // or showing it is printed and swallowed.
                            MaterialAlertDialogBuilder(activity).setCancelable(false).setTitle(
                                activity.getString(R.string.tip)
                            ).setMessage(
                                activity.getString(R.string.is_reconnect_camera)
                            ).setPositiveButton(
                                activity.getString(R.string.is_yes),
                                QRcodeConfigDialogListener(activity, 0)
                            ).setNegativeButton(
                                activity.getString(R.string.is_cancel),
                                QRcodeConfigDialogListener(activity, 1)
                            ).create().show()
                            return
                        } catch (unused2: Exception) {
                            unused2.printStackTrace()
                            return
                        }
                    }
                    if (i3 == 6 || i3 == 8) {
                        // The current stream and session for deviceDid are stopped before
                        // reconnecting with the default password, so the new attempt does not run
                        // alongside the old one.
                        NativeCaller.StopPPPPLivestream(activity.deviceDid)
                        NativeCaller.StopPPPP(activity.deviceDid)
                        NativeCameraHelper.connectWithDefaultPassword(
                            activity.deviceDid
                        )
                    }
                }
            }
            3 -> {
                // Kind 3 applies the same connection-state handling as kind 2 to the voice
                // configuration screen, using VoiceConfigDialogListener with the same 0 and 1
                // indices for yes and cancel.
                val activity = target as VstcVoiceConfigActivity
                val msgNotify = t as MsgNotify
                val i2 = msgNotify.type
                val i3 = msgNotify.param
                val str3 = msgNotify.did
                KLog.e("", "BSMsgNotifyData type is $i2,param is $i3")
                if (i2 == 0 || i2 == 7) {
                    val intent = Intent("drop")
                    intent.putExtra("ifdrop", i3)
                    activity.sendBroadcast(intent)
                }
                if (i2 == 0 || i2 == 7) {
                    if (i3 == 0) {
                        activity.setLoading(true, activity.getString(R.string.camera_connecting))
                        return
                    }
                    if (i3 == 2) {
                        activity.setLoading(false)
                        VstcAddDeviceActivity.start(
                            activity,
                            str3,
                            activity.cameraType
                        )
                        activity.finish()
                        return
                    }
                    if (i3 == 3 || i3 == 4 || i3 == 7) {
                        activity.showToast(activity.getString(R.string.camera_connect_fail))
                        NativeCaller.Free()
                        NativeCameraHelper.initNativeLibrary(activity)
                        activity.setLoading(false)
                        NativeCaller.StopPPPPLivestream(activity.deviceDid)
                        NativeCaller.StopPPPP(activity.deviceDid)
                        try {
                            MaterialAlertDialogBuilder(activity).setCancelable(false).setTitle(
                                activity.getString(R.string.tip)
                            ).setMessage(
                                activity.getString(R.string.is_reconnect_camera)
                            ).setPositiveButton(
                                activity.getString(R.string.is_yes),
                                VoiceConfigDialogListener(activity, 0)
                            ).setNegativeButton(
                                activity.getString(R.string.is_cancel),
                                VoiceConfigDialogListener(activity, 1)
                            ).create().show()
                            return
                        } catch (unused2: Exception) {
                            unused2.printStackTrace()
                            return
                        }
                    }
                    if (i3 == 6 || i3 == 8) {
                        NativeCaller.StopPPPPLivestream(activity.deviceDid)
                        NativeCaller.StopPPPP(activity.deviceDid)
                        NativeCameraHelper.connectWithDefaultPassword(
                            activity.deviceDid
                        )
                    }
                }
            }
            4 -> {
                // Kind 4 shows sensor alarms on any BaseActivity, but only while debugFlag is set.
                // The text of all alarms shown so far accumulates in activity.tag.
                val activity = target as BaseActivity
                val bean = t as SensorAlarmBean?
                if (activity.debugFlag) {
                    // A null value clears the accumulated text and closes the dialog if it is
                    // open, so the next alarm starts a fresh message.
                    if (bean == null) {
                        activity.tag = ""
                    }
                    if (activity.dialog.isShowing) {
                        activity.dialog.cancel()
                    }
                    if (bean != null) {
                        activity.dialog.setTitle(bean.title)
                        activity.dialog.setButton(
                            DialogInterface.BUTTON_POSITIVE,
                            activity.getString(R.string.is_yes),
                            DialogActionListener(20)
                        )
                        // Contents accumulate one per line. With tag A and content B, the message
                        // becomes A, a newline, then B. A null content leaves tag unchanged, but
                        // the dialog is still shown with the new title.
                        if (activity.tag.isEmpty()) {
                            val content = bean.content
                            if (content != null) {
                                activity.tag = content
                            }
                        } else {
                            val content = bean.content
                            if (content != null) {
                                activity.tag = activity.tag + "\n" + content
                            }
                        }
                        activity.dialog.setMessage(activity.tag)
                        // The dialog is cancelled and shown again so the new title and message
                        // take effect. Showing is skipped while the activity is finishing.
                        if (activity.dialog.isShowing) {
                            activity.dialog.cancel()
                        }
                        if (!activity.isFinishing) {
                            activity.dialog.show()
                        }
                        // A new SoundPool with up to 10 streams on the system stream is created
                        // for every alarm, and the alart raw sound is loaded into it.
                        // SoundLoadListener(0) is registered for load completion.
                        val soundPool = SoundPool(
                            10,
                            AudioManager.STREAM_SYSTEM,
                            5
                        )
                        soundPool.load(activity, R.raw.alart, 1)
                        soundPool.setOnLoadCompleteListener(SoundLoadListener(0))
                    }
                }
            }
            5 -> {
                // Kind 5 drives a rate change across the entries in pendingBeans. currentIndex
                // selects the next entry while changing is true, and each entry's changeState
                // records its result.
                val activity = target as ChangeRateActivity
                val list = activity.pendingBeans
                val status = t as ProtocolBean
                // Characters 2-4 of data select the reply kind. For data AA02BB01, characters 2-4
                // are 02 and characters 6-8 are 01, so the next pending entry is applied. A null
                // data string matches neither check.
                if (status.data?.substring(2, 4).equals("02")) {
                    KLog.e("", status.data)
                    val data = status.data?.substring(6, 8)
                    if ((data.equals("01"))) {
                        KLog.e("", status.data)
                        // A null or empty queue returns from onChanged at once.
                        if (list == null || list.isEmpty()) {
                            return
                        }
                        if (activity.changing) {
                            activity.setLoading(true, "正在自动切换频道，请勿退出")
                            // Post-increment applies the entry at the current index and leaves the
                            // index on the following entry for the next 02 reply.
                            val next = list[activity.currentIndex++]
                            activity.applyRate(next)
                        }
                    }
                }
                // For a 04 reply, every pending entry whose subnum equals order_number is marked 1
                // when characters 6-8 are 01, and 2 otherwise.
                if (status.data?.substring(2, 4).equals("04")) {
                    KLog.e("", status.data)
                    val data2 = status.data?.substring(6, 8)
                    if ((data2.equals("01"))) {
                        for (bean in list) {
                            if (bean.bean.subnum == status.order_number) {
                                bean.changeState = 1
                            }
                        }
                    } else {
                        for (bean in list) {
                            if (bean.bean.subnum == status.order_number) {
                                bean.changeState = 2
                            }
                        }
                    }
                    // The list is redrawn after marking. During an automatic change, changeNext
                    // continues the sequence. Otherwise a single tip dialog names the sub-device
                    // found in the cache by the device mac, order_number and 01.
                    activity.adapter.notifyDataSetChanged()
                    if (activity.changing) {
                        activity.changeNext()
                    } else {
                        val subDevice = DeviceCache.getInstance().findSubDevice(
                            activity.device?.macaddress,
                            status.order_number,
                            "01"
                        )
                        MaterialAlertDialogBuilder(activity).setCancelable(false).setTitle(
                            activity.getString(
                                R.string.tip
                            )
                        ).setMessage(
                            subDevice?.title + " " + if (status.data?.substring(6, 8) == "01") "" else ""
                        ).setPositiveButton(
                            activity.getString(R.string.is_yes),
                            app.listener2.DialogActionListener(18)
                        ).create().show()
                    }
                }
            }
            6 -> {
                // Kind 6 shows the control_learn_cancel message only when cmd_type is 12 and data
                // is exactly empty. Any other reply is ignored.
                val activity = target as ControlDiyActivity
                val status = t as ProtocolBean
                if (status.cmd_type == "12" && status.data == "") {
                    activity.showToast(activity.getString(R.string.control_learn_cancel))
                }
            }
            7 -> {
                // Kind 7 switches on the first two characters of data and reads inner codes from
                // characters 2-4 and 4-6. Null data matches no branch, and data shorter than a
                // read range throws out of onChanged. In group 70, characters 2-6 are read as hex,
                // so 003C shows 60 after the working-time label.
                val activity = target as DeviceAdvanceSettingActivity
                val status = t as ProtocolBean
                when (status.data?.substring(0, 2)) {
                    "40" -> {
                        when (status.data?.substring(4, 6)) {
                            "01" -> {
                                ToastUtils.show(status.mac + "" + status.data?.substring(6, 14))
                            }
                            "02" -> {
                                ToastUtils.show(status.mac + "" + status.data?.substring(6, 14))
                            }
                            else -> {
                                ToastUtils.show(status.mac + "" + status.data?.substring(6, 14))
                            }
                        }
                    }
                    "50" -> {
                        // In group 50, sub-codes 01 to 03 show an empty toast, and any other code
                        // shows the whole data string.
                        when (status.data?.substring(4, 6)) {
                            "01", "02", "03" -> {
                                ToastUtils.show("")
                            }
                            else -> {
                                ToastUtils.show(status.data.toString())
                            }
                        }
                    }
                    "60" -> {
                        // In group 60, characters 2-4 pick which text field of the
                        // advanced-setting binding to update, and characters 4-6 give its value.
                        // Unrecognised values show the raw data string in that field.
                        when (status.data?.substring(2, 4)) {
                            "04" -> {
                                when (status.data?.substring(4, 6)) {
                                    "00" -> {
                                        (activity.binding as ActivityDeviceAdvanceSettingBinding).n.setText("华为模式关闭")
                                    }
                                    "01" -> {
                                        (activity.binding as ActivityDeviceAdvanceSettingBinding).n.setText("华为模式开启")
                                    }
                                    else -> {
                                        (activity.binding as ActivityDeviceAdvanceSettingBinding).n.setText(status.data.toString())
                                    }
                                }
                            }
                            "01" -> {
                                when (status.data?.substring(4, 6)) {
                                    "00" -> {
                                        (activity.binding as ActivityDeviceAdvanceSettingBinding).m.setText("")
                                    }
                                    "01" -> {
                                        (activity.binding as ActivityDeviceAdvanceSettingBinding).m.setText("")
                                    }
                                    else -> {
                                        (activity.binding as ActivityDeviceAdvanceSettingBinding).m.setText(status.data.toString())
                                    }
                                }
                            }
                            "02" -> {
                                when (status.data?.substring(4, 6)) {
                                    "00" -> {
                                        (activity.binding as ActivityDeviceAdvanceSettingBinding).p.setText("")
                                    }
                                    "01" -> {
                                        (activity.binding as ActivityDeviceAdvanceSettingBinding).p.setText("仿真模式开启")
                                    }
                                    else -> {
                                        (activity.binding as ActivityDeviceAdvanceSettingBinding).p.setText(status.data.toString())
                                    }
                                }
                            }
                            "03" -> {
                                // Any value other than 00 is parsed as hex, so 0A is shown as 10.
                                // A pair that is not valid hex throws NumberFormatException out of
                                // onChanged.
                                when (status.data?.substring(4, 6)) {
                                    "00" -> {
                                        (activity.binding as ActivityDeviceAdvanceSettingBinding).q.setText("")
                                    }
                                    else -> {
                                        (activity.binding as ActivityDeviceAdvanceSettingBinding).q.setText("" + (status.data?.substring(4, 6)?.toInt(16)).toString() + "")
                                    }
                                }
                            }
                            "05" -> {
                                // Value FF shows a toast instead of touching field o. Values 00
                                // and 01 clear o, and anything else shows the raw data.
                                when (status.data?.substring(4, 6)) {
                                    "FF" -> ToastUtils.show("已是当前服务器")
                                    "00", "01" -> (activity.binding as ActivityDeviceAdvanceSettingBinding).o.setText("")
                                    else -> {
                                        (activity.binding as ActivityDeviceAdvanceSettingBinding).o.setText(status.data.toString())
                                    }
                                }
                            }
                            "06" -> {
                                // Value 01 shows HTTP and 00 shows HTTPS in field r. Other values
                                // show the raw data.
                                when (status.data?.substring(4, 6)) {
                                    "01" -> {
                                        (activity.binding as ActivityDeviceAdvanceSettingBinding).r.setText("HTTP")
                                    }
                                    "00" -> {
                                        (activity.binding as ActivityDeviceAdvanceSettingBinding).r.setText("HTTPS")
                                    }
                                    else -> {
                                        (activity.binding as ActivityDeviceAdvanceSettingBinding).r.setText(status.data.toString())
                                    }
                                }
                            }
                        }
                    }
                    "61" -> {
                        // Group 61 only shows an empty toast and does not read any further
                        // characters.
                        activity.showToast("")
                    }
                    "70" -> {
                        (activity.binding as ActivityDeviceAdvanceSettingBinding).s.setText(
                            "设备工作时间" + (status.data?.substring(2, 6)?.toInt(16)).toString() + ""
                        )
                    }
                }
            }
            8 -> {
                // Kind 8 reacts to new chat activity. The emitted value is never read; only the
                // fact that an update arrived matters.
                val activity = target as DeviceCareChatActivity
                // While the view is pinned to the bottom, each update reloads the conversation
                // from the start. Otherwise the d banner appears with a running count of unseen
                // updates.
                if (activity.stickToBottom) {
                    activity.reloadFromStart()
                } else {
                    (activity.binding as ActivityDeviceCareChatBinding).d.setVisibility(View.VISIBLE)
                    // ix grows by one per update received while not pinned, and the banner text is
                    // rebuilt from it each time.
                    activity.ix += 1
                    (activity.binding as ActivityDeviceCareChatBinding).d.setText(
                        activity.getString(
                            R.string.new_message_x,
                            activity.ix
                        )
                    )
                }
            }
            9 -> {
                val activity = target as DeviceCareContactActivity
                // Kinds 9 and 10 ignore the value; any emission reloads the member list of their
                // contact screen.
                activity.loadMembers()
            }
            10 -> {
                val activity = target as DeviceCareContactSosActivity
                activity.loadMembers()
            }
            11 -> {
                // Kind 11 repeats the kind 8 logic on the service screen, using autoScroll and
                // unreadCount, with the same chat binding type for its d banner.
                val activity = target as DeviceCareServiceActivity
                if (activity.autoScroll) {
                    activity.refreshMessages()
                } else {
                    (activity.binding as ActivityDeviceCareChatBinding).d.setVisibility(View.VISIBLE)
                    activity.unreadCount += 1
                    (activity.binding as ActivityDeviceCareChatBinding).d.setText(
                        activity.getString(
                            R.string.new_message_x,
                            activity.unreadCount
                        )
                    )
                }
            }
            12 -> {
                val activity = target as DeviceCareSleepChartActivity
                val bean = t as SosSleepBean?
                try {
                    bean?.breathe_rate
                    bean?.heart_rate
                    // Kind 12 uses only the Odata part of the sleep value. A null value or null
                    // Odata appends nothing, and any exception while appending is printed.
                    val odata = bean?.Odata
                    if (odata != null) {
                        activity.appendSleepData(odata)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            13 -> {
                // Kind 13 ignores the update when isTimestampExpired reports changeTime as
                // expired.
                val activity = target as DeviceInfraredDetailActivity
                val t2 = t as OnOffBean
                if (!AppLinkUtils.isTimestampExpired(t2.changeTime)) {
                    // Otherwise, for the screen's own mac, state 0 sets page to the string 0 and
                    // state 1 sets it to 1. Other states, or another device's mac, leave page
                    // unchanged.
                    if (activity.deviceBean?.macaddress.equals(t2.mac) && t2.state == 0) {
                        activity.page = "0"
                    }
                    if (activity.deviceBean?.macaddress.equals(t2.mac) && t2.state == 1) {
                        activity.page = "1"
                    }
                }
            }
            14 -> {
                val activity = target as DeviceLightCw2Activity
                // Kind 14 receives raw socket text. It is logged first, and a null text stops
                // handling there.
                val text = t as String?
                KLog.e("", "SocketUtils $text")
                if (text != null) {
                    // Only texts starting with 90 are examined further, and such a text shorter
                    // than six characters throws from substring.
                    if ("90" == text.substring(0, 2)) {
                        val substring = text.substring(4, 6)
                        if (substring == "") {
                            val substring2 = text.substring(6, 8)
                            val substring3 = text.substring(8, 10)
                            (activity.binding as ActivityDeviceLightCw2Binding).C.text =
                                if (substring2 == "00") activity.getString(R.string.close) else activity.getString(
                                    R.string.open
                                )
                            (activity.binding as ActivityDeviceLightCw2Binding).A.text =
                                if (substring3 == "00") activity.getString(R.string.close) else activity.getString(
                                    R.string.open
                                )
                        }
                        if (substring == "") {
                            val substring4 = text.substring(6, 8)
                            val substring5 = text.substring(8, 10)
                            if (substring4 == "01") {
                                (activity.binding as ActivityDeviceLightCw2Binding).C.text =
                                    if (substring5 == "00") activity.getString(R.string.close) else activity.getString(
                                        R.string.open
                                    )
                            }
                            if (substring4 == "02") {
                                (activity.binding as ActivityDeviceLightCw2Binding).A.text =
                                    if (substring5 == "00") activity.getString(R.string.close) else activity.getString(
                                        R.string.open
                                    )
                            }
                        }
                    }
                }
            }
            15 -> {
                // Kind 15 fills the colour and channel fields of the advanced spotlight screen
                // from a fixed-layout data string.
                updateSpotLightStatus(t)
            }
            16 -> {
                val activity = target as DeviceSpotLightCwRgbActivity
                val status = t as ProtocolBean
                // Characters 6-8 of data become the current scene code, and null data gives an
                // empty code. Data shorter than eight characters throws before updateView runs.
                activity.currentSceneCode = status.data?.substring(6, 8) ?: ""
                activity.updateView()
            }
            17 -> {
                handleMeshDelMasterResponse(t)
            }
            18 -> {
                // Kind 18 handles sub-device deletion replies, and only data starting with 40 is
                // examined.
                val activity = target as DeviceSpotLightMeshDelSubActivity
                val status = t as ProtocolBean
                KLog.e("", status.data)
                if (status.data?.substring(0, 2).equals("40")) {
                    if (status.data?.substring(2, 4).equals("01")) {
                        // With sub-codes 01 and 01, characters 6-18 hold a mac. For data
                        // 400101AABBCCDDEEFF, the mac AABBCCDDEEFF is lowercased to aabbccddeeff
                        // before being compared with this screen's device.
                        if (status.data?.substring(4, 6).equals("01")) {
                            val mac = status.data?.substring(6, 18)
                            // The success toast appears only when the reported mac is this
                            // device's mac. Another mac is only logged.
                            if (activity.device?.macaddress.equals(mac?.lowercase(Locale.ROOT))) {
                                activity.showToastRes(R.string.del_success)
                            }
                            KLog.e("", mac + "")
                        }
                        if (status.data?.substring(4, 6).equals("02")) {
                            activity.showToast("删除失败，查无主机")
                            KLog.e("", "删除失败，查无主机")
                        }
                    }
                    if (status.data?.substring(2, 4).equals("02")) {
                        activity.showToastRes(R.string.del_fail)
                        KLog.e("", "")
                    }
                    // Every group 40 reply, whatever its sub-code, ends by requesting the
                    // sub-device list again.
                    activity.requestSubDevices()
                }
            }
            19 -> {
                updateHongfaState(t)
            }
            20 -> {
                handleIrSendResult(t)
            }
            21 -> {
                // Only a value of exactly true shows the dialog; false, null or any other value is
                // ignored.
                if (t != true) return
                val activity = target as MainActivity
                // The dialog cannot be cancelled and offers only a confirm button, so
                // DialogClickListener(17) handles every way of leaving it.
                MaterialAlertDialogBuilder(activity).setCancelable(false).setTitle(
                    activity.getString(
                        R.string.account_cancel_stop
                    )
                ).setMessage(
                    activity.getString(R.string.account_cancel_stop_tip)
                ).setPositiveButton(
                    activity.getString(R.string.is_yes), DialogClickListener(17)
                ).create().show()
            }
            22 -> {
                showNewFamilyDialog(t)
            }
            23 -> {
                val activity = target as NetConfigManagerActivity
                // Kind 23 ignores the value and moves the screen straight to its three-step
                // fragment.
                activity.showThreeStepFragment()
            }
            24 -> {
                updateTimerCondition(t)
            }
            25 -> {
                appendSocketLog(t)
            }
            26 -> {
                handleLotSubDeviceAdded(t)
            }
            27 -> {
                handleSubDeviceAdded(t)
            }
            28 -> {
                updateNextButtonText(t)
            }
            else -> {
                // Any kind outside 0 to 28 lands here and expects a ConfigSmartTwoFragment and a
                // Boolean. binding!! throws when the fragment has no view. True shows the
                // link-device text on button b and false shows the next text.
                val fragment = target as ConfigSmartTwoFragment
                val go = t as Boolean
                if (go) {
                    (fragment.binding!! as FragmentConfigSmartTwoBinding).b.setText(fragment.getString(R.string.string_link_device))
                } else {
                    (fragment.binding!! as FragmentConfigSmartTwoBinding).b.setText(fragment.getString(R.string.config_smart_two_next))
                }
            }
        }
    }

    /**
     * Reads twenty fixed-width fields from data. Characters 6-42 hold six colours of six
     * characters each, and 42-70 hold fourteen channel values of two characters each. For example,
     * color1 is characters 6-12, color6 is 36-42 and channelHex14 is 68-70.
     */
    private fun updateSpotLightStatus(t: Any?) {
        val activity = target as DeviceSpotLightAdvanceActivity
        val data = (t as ProtocolBean).data
        KLog.e("", data)
        try {
            // This slice throws when data is shorter than 70 characters. The catch then skips
            // every assignment below, so the screen keeps all its previous values instead of a
            // partial update.
            data?.substring(6, 70)
            // Null data gives defaults instead of slices: 000000 for the first five colours, an
            // empty string for color6, and 00 for each channel.
            activity.color1 = if (data == null) "000000" else data.substring(6, 12)
            activity.color2 = if (data == null) "000000" else data.substring(12, 18)
            activity.color3 = if (data == null) "000000" else data.substring(18, 24)
            activity.color4 = if (data == null) "000000" else data.substring(24, 30)
            activity.color5 = if (data == null) "000000" else data.substring(30, 36)
            activity.color6 = if (data == null) "" else data.substring(36, 42)
            activity.channelHex1 = if (data == null) "00" else data.substring(42, 44)
            activity.channelHex2 = if (data == null) "00" else data.substring(44, 46)
            activity.channelHex3 = if (data == null) "00" else data.substring(46, 48)
            activity.channelHex4 = if (data == null) "00" else data.substring(48, 50)
            activity.channelHex5 = if (data == null) "00" else data.substring(50, 52)
            activity.channelHex6 = if (data == null) "00" else data.substring(52, 54)
            activity.channelHex7 = if (data == null) "00" else data.substring(54, 56)
            activity.channelHex8 = if (data == null) "00" else data.substring(56, 58)
            activity.channelHex9 = if (data == null) "00" else data.substring(58, 60)
            activity.channelHex10 = if (data == null) "00" else data.substring(60, 62)
            activity.channelHex11 = if (data == null) "00" else data.substring(62, 64)
            activity.channelHex12 = if (data == null) "00" else data.substring(64, 66)
            activity.channelHex13 = if (data == null) "00" else data.substring(66, 68)
            activity.channelHex14 = if (data == null) "00" else data.substring(68, 70)
            // Colour previews and channel values are redrawn only after all twenty fields are set.
            // Any exception from these two calls is also swallowed by the catch.
            activity.applyColorPreviews()
            activity.refreshChannelValues()
        } catch (unused: Exception) {
        }
    }

    /**
     * Handles replies for this screen's own device only; messages whose mac differs from
     * device.macaddress are ignored. Group 40 reports a deletion, groups 50 and 60 carry a list of
     * macs that rebuilds tempList, and view b is then shown only when tempList has entries.
     */
    private fun handleMeshDelMasterResponse(t: Any?) {
        val activity = target as DeviceSpotLightMeshDelMasterActivity
        if ((t as ProtocolBean).mac == activity.device?.macaddress) {
            if (t.data?.substring(0, 2).equals("40")) {
                if (t.data?.substring(2, 4).equals("01")) {
                    if (t.data?.substring(4, 6)
                            .equals("01")
                    ) {
                        // Sub-codes 01 and 01 show success, and 01 followed by 02 shows the
                        // no-host failure message. A 02 at characters 2-4 shows the general
                        // failure.
                        activity.showToastRes(R.string.del_success)
                        KLog.e("", "")
                    }
                    if (t.data?.substring(4, 6).equals("02")) {
                        activity.showToast("删除失败，查无主机")
                        KLog.e("", "删除失败，查无主机")
                    }
                }
                if (t.data?.substring(2, 4).equals("02")) {
                    activity.showToastRes(R.string.del_fail)
                    KLog.e("", "")
                }
                // Runs after every group 40 reply, success or failure, with an empty command
                // string.
                activity.sendCommand("")
            }
            if (t.data?.substring(0, 2).equals("50")) {
                if (t.data?.substring(2, 4).equals("01")) {
                    // Characters 4-6 give the entry count in hex, so 03 means three entries. Null
                    // data gives a count of 1.
                    val i = t.data?.substring(4, 6)?.toInt(16) ?: 1
                    activity.tempList.clear()
                    for (i2 in 0 until i) {
                        // Each entry is a 12-character mac starting at offset 6. Entry 0 is
                        // characters 6-18, entry 1 is 18-30, and entry 2 is 30-42. Data too short
                        // for the stated count throws out of onChanged.
                        val substring = t.data
                            ?.substring(i2 * 12 + 6, i2 * 12 + 18)
                        // Each mac is compared in lower case against deviceList. A match has
                        // dev_state reset to 00 and is collected into tempList, and unknown macs
                        // are skipped.
                        val value = activity.deviceList.firstOrNull {
                            it.macaddress == substring?.lowercase(Locale.ROOT)
                        }
                        if (value != null) {
                            value.dev_state = "00"
                            KLog.e("", "${value.title}")
                            activity.tempList.add(value)
                        }
                    }
                }
                // Sub-code 02 empties tempList, so the adapter below shows no devices.
                if (t.data?.substring(2, 4).equals("02")) {
                    activity.tempList.clear()
                    KLog.e("", "")
                }
                // tempList becomes the adapter's data and is also read by the visibility check at
                // the end. The swipe-refresh indicator d is stopped here.
                activity.adapter.setNewData(activity.tempList)
                (activity.binding as ActivityDeviceSpotLightMeshDelMasterBinding).d.setRefreshing(false)
            }
            if (t.data?.substring(0, 2).equals("60")) {
                // Group 60 parses the same count-and-mac layout as group 50 but does not check
                // characters 2-4 first.
                val i5 = t.data?.substring(4, 6)?.toInt(16) ?: 1
                activity.tempList.clear()
                for (i6 in 0 until i5) {
                    val substring2 = t.data
                        ?.substring(i6 * 12 + 6, i6 * 12 + 18)
                    val value2 = activity.deviceList.firstOrNull {
                        it.macaddress == substring2?.lowercase(Locale.ROOT)
                    }
                    if (value2 != null) {
                        value2.dev_state = "00"
                        KLog.e("", "${value2.title}")
                        activity.tempList.add(value2)
                    }
                }
                activity.adapter.setNewData(activity.tempList)
                (activity.binding as ActivityDeviceSpotLightMeshDelMasterBinding).d.setRefreshing(false)
            }
            // This check runs for every reply from this device, including group 40 replies that do
            // not touch the list, so b always reflects whatever tempList currently holds.
            if (activity.tempList.isEmpty()) {
                (activity.binding as ActivityDeviceSpotLightMeshDelMasterBinding).b.setVisibility(View.GONE)
            } else {
                (activity.binding as ActivityDeviceSpotLightMeshDelMasterBinding).b.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Copies each non-empty reading of the HongFaBean onto the screen's deviceBean, so a partial
     * update keeps the other readings. A null deviceBean makes every copy do nothing, and
     * updateView runs in every case.
     */
    private fun updateHongfaState(t: Any?) {
        val activity = target as DeviceSwitchHongfaActivity
        if ((t as HongFaBean).kgstatus.length > 0) {
            activity.deviceBean?.kgstatus = t.kgstatus
        }
        if (t.current.length > 0) {
            activity.deviceBean?.current = t.current
        }
        if (t.power.length > 0) {
            activity.deviceBean?.power = t.power
        }
        if (t.leakage_current.length > 0) {
            activity.deviceBean?.leakage_current = t.leakage_current
        }
        if (t.voltage.length > 0) {
            activity.deviceBean?.voltage = t.voltage
        }
        if (t.frequency.length > 0) {
            activity.deviceBean?.frequency = t.frequency
        }
        if (t.power_consumption.length > 0) {
            activity.deviceBean?.power_consumption = t.power_consumption
        }
        activity.updateView()
    }

    /**
     * For a cmd_type 12 reply, characters 4-6 equal to 01 show the send-success message and 03
     * shows the send-failure message. Other codes and other cmd_types show nothing.
     */
    private fun handleIrSendResult(t: Any?) {
        val activity = target as IrControlConfigActivity
        val status = t as ProtocolBean
        if (status.protocol != null) {
            status.protocol!!.contains("")
        }
        if (status.cmd_type == "12") {
            if (status.data?.subSequence(4, 6) == "01") {
                activity.showToast(activity.getString(R.string.control_send_success))
            }
            if (status.data?.subSequence(4, 6) == "03") {
                activity.showToast(activity.getString(R.string.control_send_fail))
            }
        }
    }

    /**
     * Shows the enter_new_family prompt for the id carried by the value. Unlike the other dialogs
     * here, this one can be dismissed, and only the yes handler receives the id.
     */
    private fun showNewFamilyDialog(t: Any?) {
        val activity = target as MyQRCodeActivity
        val id = t as String
        MaterialAlertDialogBuilder(activity).setCancelable(true).setTitle(
            R.string.tip
        ).setMessage(activity.getString(R.string.enter_new_family)).setPositiveButton(
            activity.getString(R.string.is_yes),
            ClickActionListener(6, activity, id)
        ).setNegativeButton(
            activity.getString(R.string.is_cancel),
            ConfirmDialogListener(activity, 26)
        ).create().show()
    }

    /**
     * Adds a timer condition with cond_type 11 to selectedDevices, or updates an existing one that
     * has the same timer_time.
     */
    private fun updateTimerCondition(t: Any?) {
        val activity = target as NetSceneCondActivity
        val type = t as NetSceneCondSetTimeBean
        val time = type.timer_type
        val value = type.timer_value
        val time2 = type.timer_time
        // Both timer_time and timer_value must be non-null; otherwise nothing is added or changed.
        // timer_type may be null and is stored as is.
        if (time2 != null && value != null) {
            val netBean = DeviceBean()
            netBean.net_scene_cond = NetCond(
                cond_type = "11",
                timer_time = time2,
                timer_type = time,
                timer_value = value
            )
            var ct = 0
            // ct counts the existing cond_type 11 entries seen before any match. An entry with the
            // same timer_time gets the new type and value in place, and the method returns without
            // adding.
            for (item in activity.selectedDevices) {
                val bean = item as DeviceBean
                if (bean.net_scene_cond?.cond_type == "11") {
                    ct += 1
                    if (bean.net_scene_cond?.timer_time == time2) {
                        bean.net_scene_cond?.timer_type = time
                        bean.net_scene_cond?.timer_value = value
                        return
                    }
                }
            }
            // With sceneModel 1, only one timer condition may exist. With one entry already
            // present at another time, ct is 1 and a dialog is shown instead of adding. Other
            // scene models allow any number of timer conditions.
            if (activity.sceneModel == "1" && ct >= 1) {
                MaterialAlertDialogBuilder(activity).setCancelable(false).setMessage(
                    activity.getString(R.string.scene_not_more_time)
                ).setPositiveButton(
                    activity.getString(R.string.is_yes),
                    DialogClickListener(21)
                ).create().show()
                return
            }
            // Reached only when no entry had the same time and the sceneModel limit did not apply,
            // so each distinct timer_time appears at most once.
            activity.selectedDevices.add(netBean)
        }
    }

    /**
     * Appends the text to log view n, prefixed by the formatted server time, then pid-tid,
     * separated by a space, bar and space. append adds no separator of its own between entries,
     * and the scroll view l is then moved to its bottom.
     */
    private fun appendSocketLog(t: Any?) {
        val activity = target as SocketActivity
        val text = t as String?
        (activity.binding as ActivitySocketBinding).n.append(
            (DateUtils.formatTime(
                AppLinkUtils.getServerTimeMillis(), ""
            ) + " | ") + "${Process.myPid()}-${Process.myTid()}" + " | " + text
        )
        (activity.binding as ActivitySocketBinding).l.fullScroll(View.FOCUS_DOWN)
    }

    /**
     * On a successful result, reveals the list views, removes the reported sub-numbers from the
     * free pool fm.items, and turns each reported device into one or more rows of selectedItems.
     * An unsuccessful result changes nothing.
     */
    private fun handleLotSubDeviceAdded(t: Any?) {
        val fm = target as AddLotSubDeviceFragment
        if ((t as LotSubDeviceAddBean).result) {
            (fm.binding!! as FragmentAddLotSubDeviceBinding).h.setVisibility(View.VISIBLE)
            (fm.binding!! as FragmentAddLotSubDeviceBinding).f.setVisibility(View.VISIBLE)
            (fm.binding!! as FragmentAddLotSubDeviceBinding).c.setVisibility(View.VISIBLE)
            (fm.binding!! as FragmentAddLotSubDeviceBinding).b.setVisibility(View.GONE)
            (fm.binding!! as FragmentAddLotSubDeviceBinding).e.setVisibility(View.GONE)
            try {
                // mac_subnum is comma-separated, and each piece is removed from items, so 03,05
                // removes both 03 and 05. Any exception while removing is ignored.
                val subnumArr = t.mac_subnum?.split(",")
                if (subnumArr != null) {
                    for (item in subnumArr) {
                        fm.items.remove(item)
                    }
                }
            } catch (ignored: Exception) {
            }
            // With no free sub-numbers left, a limit toast is shown and the adapter is not
            // refreshed.
            if (fm.items.isEmpty()) {
                fm.showToastRes(R.string.additions_has_reached_the_limit)
                return
            }
            val devs = t.devs
            if (devs != null) {
                for (bean in devs) {
                    // 已绑定的子设备
                    val element = fm.subDeviceList?.firstOrNull { it.subid == bean.subid }
                    // 已在本次添加列表中的子设备
                    val element2 = fm.selectedItems.firstOrNull { it.deviceBean?.subid == bean.subid }
                    // A device already present in selectedItems is skipped, so repeated reports of
                    // the same subid do not add duplicate rows.
                    if (element2 == null) {
                        // Once items runs out partway through the loop, the remaining reported
                        // devices are skipped.
                        if (!fm.items.isEmpty()) {
                            if (element != null) {
                                // An already-bound device with fenlusum 1 adds one row built from
                                // the bound entry. A multi-channel device adds one row per
                                // channel, each looked up by subid and fenlunum.
                                if (bean.fenlusum == "1") {
                                    fm.selectedItems.add(
                                        DeviceLotAddBean(
                                            false,
                                            true,
                                            element
                                        )
                                    )
                                } else {
                                    // fenlusum is hex, so 02 gives two rows matched on
                                    // toHexByteUpper(1) and toHexByteUpper(2). A channel missing
                                    // from subDeviceList still adds a row with a null device.
                                    val parseInt = bean.fenlusum?.toInt(16) ?: 0
                                    for (i in 0 until parseInt) {
                                        val channel = fm.subDeviceList?.firstOrNull {
                                            it.subid == bean.subid &&
                                                it.fenlunum == AppLinkUtils.toHexByteUpper(i + 1)
                                        }
                                        fm.selectedItems.add(
                                            DeviceLotAddBean(
                                                false,
                                                true,
                                                channel
                                            )
                                        )
                                    }
                                }
                            } else {
                                // A new device takes the first free sub-number, which is removed
                                // from items, so two new devices in one report get different
                                // numbers.
                                bean.subnum = fm.items.removeAt(0)
                                val size = bean.fenlusum?.toInt(16) ?: 0
                                val title = bean.title
                                // A single-channel device gets fenlunum 01, and its subnum is
                                // appended to its title. A size of 0, from fenlusum 00 or null,
                                // adds no row but still consumes a sub-number.
                                if (size == 1) {
                                    bean.fenlunum = "01"
                                    bean.title = "$title ${bean.subnum}"
                                    fm.selectedItems.add(
                                        DeviceLotAddBean(
                                            true,
                                            false,
                                            fm.copyWithMac(bean)
                                        )
                                    )
                                } else {
                                    // For size 3, three rows are added with fenlunum from
                                    // toHexByteUpper(1), (2) and (3). bean is changed on every
                                    // pass, and each row gets fm.copyWithMac(bean) taken after
                                    // that pass's changes.
                                    var i2 = 0
                                    while (i2 < size) {
                                        val i3 = i2 + 1
                                        bean.fenlunum = AppLinkUtils.toHexByteUpper(i3)
                                        bean.title = fm.getString(
                                            R.string.device_add_more_x,
                                            title + " " + bean.subnum,
                                            bean.fenlunum
                                        )
                                        fm.selectedItems.add(
                                            DeviceLotAddBean(
                                                true,
                                                false,
                                                fm.copyWithMac(bean)
                                            )
                                        )
                                        i2 = i3
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The adapter is refreshed from selectedItems, and list f scrolls to its end so the
            // newest rows are visible.
            fm.deviceAdapter.setNewData(fm.selectedItems)
            fm.deviceAdapter.notifyDataSetChanged()
            (fm.binding!! as FragmentAddLotSubDeviceBinding).f.smoothScrollToPosition(fm.selectedItems.size)
        }
    }

    /**
     * On success, stores the result on the host AddSubDeviceActivity, posts a home page update,
     * and replaces container fl with a success fragment. On failure, shows the message, or an
     * empty one when msg is null. Nothing happens when the fragment has no listener.
     */
    private fun handleSubDeviceAdded(t: Any?) {
        val fragment = target as AddSubDeviceFragment
        if ((t as SubDeviceAddBean).result) {
            if (fragment.listener != null) {
                val listener = fragment.listener as AddSubDeviceActivity
                listener.subDevice = t
                // Only the first id in a comma-separated deviceid is used for the cache lookup.
                // When no device is found, the success fragment gets a null title.
                val deviceBean = DeviceCache.getInstance().findDeviceByMacAndId(
                    t.mac, t.deviceid?.split(",")?.get(0)
                )
                HomeNewFragment.postHomePageUpdate()
                listener.deviceType = t.type
                // commitAllowingStateLoss lets the replacement run even after the activity's state
                // has been saved, so a late result still shows the success fragment, though the
                // transaction may not survive a state restore.
                listener.supportFragmentManager.beginTransaction().replace(
                    R.id.fl,
                    NetConfigSuccessFragment.newInstance(
                        if (deviceBean != null) deviceBean.title else null,
                        t.type,
                        false,
                        t.subnum
                    )
                ).commitAllowingStateLoss()
                return
            }
            return
        }
        if (fragment.listener != null) {
            val listener2 = fragment.listener as AddSubDeviceActivity
            val msg = t.msg
            val value: String
            if (msg == null) {
                value = ""
            } else {
                value = msg
            }
            listener2.showConfigFail(value)
        }
    }

    /**
     * Records on the fragment whether scanning has started, then switches button b between the
     * link-device and next texts. binding!! throws when the fragment has no view.
     */
    private fun updateNextButtonText(t: Any?) {
        val fm = target as ConfigSmartTwo2Fragment
        val scanning = t as Boolean
        fm.scanStarted = scanning
        if (scanning) {
            (fm.binding!! as FragmentConfigSmartTwo2Binding).b.setText(fm.getString(R.string.string_link_device))
        } else {
            (fm.binding!! as FragmentConfigSmartTwo2Binding).b.setText(fm.getString(R.string.config_smart_two_next))
        }
    }
}
