package app.iot.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.net.JsonResultBean
import com.net.JsonResultBeanNew
import com.net.JsonResultListBeanNew
import com.socks.library.KLog
import com.utils.FileUtils
import com.utils.LogUtils
import com.utils.SpUtils
import eventbus.LiveEventBus
import io.reactivex.disposables.Disposable
import ipcamera.activity.ObserverDispatcher
import ipcamera.util.CameraV2Helpers
import app.ui.listener.CommandResult
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import observer.ResultObserver
import qrcode.QrCodeEncoder
import zhy.iot.TitleBarUtils
import zhy.iot.autoDisposeSingle
import zhy.iot.base.BaseApplication
import zhy.iot.bean.BilibiliVideoBean
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.ProjectTemplateBean
import zhy.iot.bean.DeviceFactory
import zhy.iot.bean.DeviceListBean
import zhy.iot.bean.IrConfigBean
import zhy.iot.bean.MessageUnreadBean
import zhy.iot.bean.TempTokenBean
import zhy.iot.bean.TypeSensor
import zhy.iot.databinding.ActivityBindPhoneOrEmail2Binding
import zhy.iot.databinding.ActivityForget2Binding
import zhy.iot.databinding.ActivityMacSubDeviceBinding
import zhy.iot.databinding.ActivityMsgCenterBinding
import zhy.iot.databinding.ActivityMyQrcodeBinding
import zhy.iot.databinding.ActivityRegister2Binding
import zhy.iot.databinding.ActivitySocketBinding
import zhy.iot.databinding.ActivityThirdPartyCodeListBinding
import zhy.iot.databinding.ActivityVideoListBinding
import iot.fragment.AddLotSubDeviceFragment
import app.iot.login.BindPhoneOrEmail2Activity
import app.iot.login.BindPhoneResultObserver
import app.iot.login.BindPhoneSuccessObserver
import app.iot.login.Forget2Activity
import app.iot.login.Register2Activity

/**
 * One observer serves many screens: kind picks the branch, and target must be the screen type that
 * branch casts to, or a ClassCastException is thrown. Kinds 0 to 18 have their own branches in
 * onNext, and any other kind is treated as Register2Activity.
 */
class ActivityObserver(
    val target: Any,
    val kind: Int
) : ResultObserver<Any> {

    /**
     * The Disposable is not kept, so this observer never cancels its own subscription; only
     * logging happens per kind.
     */
    override fun onSubscribe(d: Disposable) {
        when (kind) {
            0 -> KLog.e()
            1 -> KLog.e()
            2 -> KLog.e()
            3 -> Unit
            4 -> Unit
            5 -> KLog.e()
            6 -> KLog.e()
            7 -> KLog.e()
            8 -> KLog.e()
            9 -> KLog.e()
            10 -> KLog.e()
            11 -> KLog.e()
            12 -> KLog.e()
            13 -> KLog.e()
            14 -> KLog.e()
            15 -> KLog.e()
            16 -> KLog.e()
            17 -> Unit
            18 -> Unit
        }
    }

    /**
     * Each branch casts value to the result type its request returns. Pairing a kind with a
     * different request fails at the cast, not at a result check.
     */
    override fun onNext(value: Any) {
        when (kind) {
        0 -> {
            val resultBean = value as JsonResultBean<*>
            val activity = target as IrControlConfigActivity
            if (NetClient.checkBaseResult(resultBean)) {
                activity.irConfigList = resultBean.data as ArrayList<IrConfigBean>?
                activity.showItem(0)
            }
        }
        1 -> {
            val resultBean = value as JsonResultBeanNew<*>
            if (CameraV2Helpers.checkResult(resultBean, "resultBean", resultBean)) {
                (target as LightCwPresetActivity).finish()
            }
        }
        2 -> {
            val resultBean = value as JsonResultBeanNew<*>
            if (CameraV2Helpers.checkResult(resultBean, "resultBean", resultBean)) {
                (target as LightRgbPresetActivity).finish()
            }
        }
        3 -> {
            val resultBean = value as JsonResultBean<*>
            if (NetClient.checkBaseResult(resultBean)) {
                val deviceList = resultBean.list
                if (deviceList != null) {
                    val activity = target as LocalCondSceneActivity
                    @Suppress("UNCHECKED_CAST")
                    activity.supportedDevices = deviceList as ArrayList<DeviceBean>
                }
            }
        }
        4 -> {
            val result = value as JsonResultBeanNew<DeviceListBean>
            val activity = target as MacSubDeviceActivity
            val deviceItems = activity.items
            // A failed list check returns before clear(), so the previously shown devices stay on
            // screen.
            if (!NetClient.checkListResult(result)) return

            val listBean = result.data
            val adapter = activity.adapter
            // The same items list is cleared and rebuilt on every successful load.
            deviceItems.clear()

            var commandResult: CommandResult

            if (listBean != null) {
                val deviceList = listBean.list
                if (deviceList != null) {
                    // Sorting by online state, then by isPr, happens only when the SwitchSort
                    // preference is on; otherwise the server order is kept.
                    if (SpUtils.getBoolean2(null, "SwitchSort")) {
                        deviceList.sortWith(
                            compareBy(iot.fragment.DeviceSortSelector(3), iot.fragment.DeviceSortSelector(4))
                        )
                    }

                    for (deviceBean in deviceList) {
                        val deviceModel = DeviceFactory.getDevice(deviceBean.type)
                        // A missing online flag is stored as "0" so later reads of online never
                        // see null.
                        if (deviceBean.online == null) {
                            deviceBean.online = "0"
                        }
                        commandResult = CommandResult(deviceBean, deviceBean.type)
                        deviceItems.add(commandResult)
                        // For types "04" and "2F", jindu is derived from kgstatus: "01" gives "00"
                        // and "02" gives "64", which is 100 read as hex, matching the 100% note.
                        // Any other kgstatus leaves jindu as received.
                        if (deviceBean.type == "04" || deviceBean.type == "2F") {
                            if (deviceBean.kgstatus == "01") {
                                deviceBean.jindu = "00"
                            } else if (deviceBean.kgstatus == "02") {
                                deviceBean.jindu = "64" //100%
                            }
                        }

                        if (deviceModel is TypeSensor) {
                            // Sensor devices also listen for their detail events. Like the two
                            // observers below, the observer is bound to the activity's lifecycle,
                            // so it stops when the activity is destroyed.
                            CameraV2Helpers.keyedEvent("SensorDetail", deviceBean.id, LiveEventBus)
                                .observe(activity, EventObserver(4, deviceBean, activity))
                        }

                        // The key joins macaddress, type, subnum and fenlunum with no separator.
                        // For example, "AA", "04", "1" and "2" give "SubDevStateAA0412". The
                        // sender must build the key the same way.
                        LiveEventBus.get("SubDevState" + deviceBean.macaddress + deviceBean.type + deviceBean.subnum + deviceBean.fenlunum)
                            .observe(activity, DeviceStatusObserver(deviceBean, commandResult, activity, 3))
                        // Every device observes the one shared "OnOffLine" key, so a single posted
                        // event reaches the observer of each listed device.
                        LiveEventBus.get("OnOffLine").observe(activity, DeviceStatusObserver(deviceBean, deviceModel, activity, 4))
                    }
                    // The adapter gets new data and a click listener only when the server returned
                    // a non-null list.
                    adapter.setNewData(deviceItems as List<CommandResult>)
                    adapter.setOnItemClickListener(SubDeviceListListener(activity))
                }
            }
            // When the list is null or empty, setNewData was skipped, so the adapter is only
            // notified here after items was cleared.
            if (listBean?.list.isNullOrEmpty()) {
                adapter.notifyDataSetChanged()
            }
        }
        // Five unread counters each drive their own badge: a positive count shows the number, and
        // zero or less hides the badge.
        5 -> {
            val resultBean = value as JsonResultBean<MessageUnreadBean>
            val activity = target as MsgCenterActivity
            if (NetClient.checkBaseResult(resultBean)) {
                val messageUnreadBean = resultBean.data
                if (messageUnreadBean != null) {
                    val total2 = messageUnreadBean.unread2
                    val badge2 = (activity.binding as ActivityMsgCenterBinding).unread2Text
                    // needsRefresh is only ever set to true here, never back to false, so one
                    // positive counter is enough to keep it set.
                    if (total2 > 0) {
                        activity.needsRefresh = true
                        (activity.binding as ActivityMsgCenterBinding).unread2Text.text = total2.toString()
                        badge2.setVisibility(View.VISIBLE)
                    } else {
                        badge2.setVisibility(View.GONE)
                    }
                }
                val messageUnreadBean3 = resultBean.data
                if (messageUnreadBean3 != null) {
                    val total3 = messageUnreadBean3.unread3
                    val badge3 = (activity.binding as ActivityMsgCenterBinding).unread3Text
                    if (total3 > 0) {
                        activity.needsRefresh = true
                        (activity.binding as ActivityMsgCenterBinding).unread3Text.text = total3.toString()
                        badge3.setVisibility(View.VISIBLE)
                    } else {
                        badge3.setVisibility(View.GONE)
                    }
                }
                val messageUnreadBean1 = resultBean.data
                if (messageUnreadBean1 != null) {
                    val total1 = messageUnreadBean1.unread1
                    val badge1 = (activity.binding as ActivityMsgCenterBinding).unread1Text
                    if (total1 > 0) {
                        activity.needsRefresh = true
                        (activity.binding as ActivityMsgCenterBinding).unread1Text.text = total1.toString()
                        badge1.setVisibility(View.VISIBLE)
                    } else {
                        badge1.setVisibility(View.GONE)
                    }
                }
                val messageUnreadBean4 = resultBean.data
                if (messageUnreadBean4 != null) {
                    // unread4 and unread5 are converted with toInt() before the comparison, unlike
                    // the first three counters.
                    val total4 = messageUnreadBean4.unread4.toInt()
                    val badge4 = (activity.binding as ActivityMsgCenterBinding).unread4Text
                    if (total4 > 0) {
                        activity.needsRefresh = true
                        (activity.binding as ActivityMsgCenterBinding).unread4Text.text = total4.toString()
                        badge4.setVisibility(View.VISIBLE)
                    } else {
                        badge4.setVisibility(View.GONE)
                    }
                }
                val messageUnreadBean5 = resultBean.data
                if (messageUnreadBean5 != null) {
                    val total5 = messageUnreadBean5.unread5.toInt()
                    val badge5 = (activity.binding as ActivityMsgCenterBinding).unread5Text
                    if (total5 > 0) {
                        activity.needsRefresh = true
                        (activity.binding as ActivityMsgCenterBinding).unread5Text.text = total5.toString()
                        badge5.setVisibility(View.VISIBLE)
                    } else {
                        badge5.setVisibility(View.GONE)
                    }
                }
            }
        }
        6 -> {
            val resultBean = value as JsonResultBeanNew<TempTokenBean>
            var qrBitmap: Bitmap? = null
            if (CameraV2Helpers.checkResult(resultBean, "resultBean", resultBean)) {
                val temp_token = resultBean.data?.temp_token
                if (temp_token != null) {
                    val activity = target as MyQRCodeActivity
                    // With token abc, the content is {"family":"abc"}.
                    val content = "{\"family\":\"" + temp_token + "\"}"
                    qrBitmap = activity.qrBitmap
                    if (qrBitmap != null) {
                        // When the activity already holds a bitmap, it is passed to the encoder
                        // and the result is 400 by 400.
                        qrBitmap = QrCodeEncoder.encode(content, 400, 400, qrBitmap)
                    } else {
                        val temp_token2 = resultBean.data?.temp_token
                        val logoDrawable = activity.logoDrawable
                        if (logoDrawable != null) {
                            // createBitmap needs a positive width and height, and a drawable with
                            // no intrinsic size reports -1.
                            val logoWidth = logoDrawable.intrinsicWidth
                            val logoHeight = logoDrawable.intrinsicHeight
                            // Bounds must be set before draw(); a drawable with empty bounds draws
                            // nothing.
                            logoDrawable.setBounds(0, 0, logoWidth, logoHeight)
                            val createBitmap = Bitmap.createBitmap(
                                logoWidth,
                                logoHeight,
                                Bitmap.Config.ARGB_8888
                            )
                            // If drawing fails, qrBitmap stays null and the encoder receives null.
                            try {
                                val canvas = Canvas(createBitmap)
                                logoDrawable.draw(canvas)
                                qrBitmap = createBitmap
                            } catch (e: Exception) {
                                e.stackTrace
                            }
                            val generatedBitmap = QrCodeEncoder.encode(content, 400, 400, qrBitmap)
                            qrBitmap = generatedBitmap
                        }
                    }
                    // The image is left unchanged when no bitmap was produced, for example when
                    // there is neither a stored bitmap nor a logo.
                    if (qrBitmap != null) {
                        (activity.binding as ActivityMyQrcodeBinding).qrCodeImage.setImageBitmap(qrBitmap)
                    }
                }
            }
        }
        7 -> {
            val resultBean = value as JsonResultBean<*>
            if (NetClient.checkBaseResult(resultBean)) {
                @Suppress("UNCHECKED_CAST")
                (target as NetSceneActivity).selectedConds = resultBean.data as ArrayList<DeviceBean>
            }
        }
        8 -> {
            val resultBean = value as JsonResultBean<*>
            val activity = target as NetSceneCondActivity
            if (NetClient.checkBaseResult(resultBean)) {
                @Suppress("UNCHECKED_CAST")
                activity.allDevices = resultBean.data as MutableList<DeviceBean>?
                // allDevices is assigned before setupPages so the pages are built from the new
                // device list.
                activity.setLoading(false)
                activity.setupPages(activity.rooms)
            }
        }
        9 -> {
            val resultBean = value as JsonResultBeanNew<DeviceListBean>
            if (CameraV2Helpers.checkResult(resultBean, "resultBean", resultBean)) {
                val deviceList = resultBean.data?.list
                if (deviceList != null) {
                    val activity = target as NetworkSmartConfigActivity
                    for (deviceBean in deviceList) {
                        val params = activity.params
                        // Both fields are forced non-null, so a device without a MAC address or id
                        // throws here.
                        val macaddress = deviceBean.macaddress!!
                        val id = deviceBean.id!!
                        params.put(macaddress, id)
                    }
                }
            }
        }
        10 -> {
            // This kind receives a plain list, not a wrapped result, so there is no result check
            // and errors are ignored in onError.
            val arrayList = value as ArrayList<Any>
            val activity = target as ProjectAccountMagActivity
            activity.userCacheAdapter.setNewData(arrayList)
            activity.userCacheAdapter.notifyDataSetChanged()
        }
        11 -> {
            val resultBean = value as JsonResultListBeanNew<*>
            val activity = target as ProjectMagActivity
            if (CameraV2Helpers.checkListResult(resultBean, "resultBean", resultBean)) {
                // data is forced non-null once the list check passes; a successful result with
                // null data throws.
                val deviceList = resultBean.data!!
                activity.projectTemplates = deviceList.list as ArrayList<ProjectTemplateBean>?
                activity.showTemplatePicker()
            }
        }
        12 -> {
            val baseResult = value as JsonResultBean<*>
            if (NetClient.checkBaseResult(baseResult)) {
                val activity = target as SocketActivity
                val text =
                    if (SpUtils.getBoolean2(null, "isTestService")) "测试服务器" else "正式服务器"
                val clickListener = SocketClickListener(activity, 5)
                TitleBarUtils.setRightText(activity, text, clickListener)
                (activity.binding as ActivitySocketBinding).verifyLayout.visibility = View.GONE
                (activity.binding as ActivitySocketBinding).serverLayout.visibility = View.VISIBLE
                (activity.binding as ActivitySocketBinding).debugLayout.visibility = View.VISIBLE
                (activity.binding as ActivitySocketBinding).logLayout.visibility = View.VISIBLE
                (activity.binding as ActivitySocketBinding).logButtons.visibility = View.VISIBLE
                val readFile = FileUtils.readFile(LogUtils.getLogFile().absolutePath)
                if (readFile != null) {
                    (activity.binding as ActivitySocketBinding).logText.append(readFile)
                }

                // 更新查看结果统计
                val logFiles = LogUtils.getUserLogFile().listFiles()
                // listFiles() returns null when the log folder is missing or is not a directory,
                // so the count falls back to 0.
                val count = if (logFiles != null) logFiles.size else 0
                val size = FileUtils.getFolderSize(LogUtils.getUserLogFile())
                val GB = 1024f * 1024 * 1024
                val MB = 1024f * 1024
                val KB = 1024f
                // GB always shows one decimal. MB and KB show one decimal up to 100 and none above
                // it. For example, 1536 bytes gives "1.5 KB" and 150 MB gives "150 MB", while
                // exactly 100.0 still shows "100.0 MB". String.format uses the default locale, so
                // the decimal separator may be a comma.
                val formattedSize = if (size >= GB) {
                    String.format("%.1f GB", size.toFloat() / GB)
                } else if (size >= MB) {
                    val v = size.toFloat() / MB
                    String.format(if (v > 100) "%.0f MB" else "%.1f MB", v)
                } else if (size >= KB) {
                    val v = size.toFloat() / KB
                    String.format(if (v > 100) "%.0f KB" else "%.1f KB", v)
                } else {
                    String.format("%d B", size)
                }
                (activity.binding as ActivitySocketBinding).logInfoText.text = "日志文件" + count + "份，大小" + formattedSize
                // observeSticky delivers the last posted DebugMode value at once, so the screen
                // picks up a state that was set before it opened.
                LiveEventBus.get("DebugMode")
                    .observeSticky(activity, ObserverDispatcher(activity, 25))
                (activity.binding as ActivitySocketBinding).passwordInput.visibility = View.GONE
                (activity.binding as ActivitySocketBinding).unlockButton.visibility = View.GONE
                (activity.binding as ActivitySocketBinding).lockButton.visibility = View.VISIBLE
            }
        }
        13 -> {
            val resultBeanNew = value as JsonResultBeanNew<*>
            // The list is reloaded whatever the result says, without a result check.
            KLog.e()
            (target as ThirdCloudListActivity).loadThirdCloudList()
        }
        14 -> {
            val resultBeanNew = value as JsonResultListBeanNew<*>
            if (CameraV2Helpers.checkListResult(resultBeanNew, "resultBean", resultBeanNew)) {
                (target as ThirdPartyCodeListActivity).adapter.setNewData(
                    resultBeanNew.data?.list
                )
            }
        }
        15 -> {
            val resultBean = value as JsonResultListBeanNew<*>
            val activity = target as VideoListActivity
            if (CameraV2Helpers.checkListResult(resultBean, "resultBean", resultBean)) {
                val deviceList = resultBean.data?.list
                activity.videos = deviceList
                activity.adapter.setNewData(deviceList as List<BilibiliVideoBean>?)
            }
        }
        16 -> {
            val resultBean = value as JsonResultListBeanNew<*>
            val fragment = target as AddLotSubDeviceFragment
            if (CameraV2Helpers.checkListResult(resultBean, "resultBean", resultBean)) {
                val deviceList = resultBean.data!!
                fragment.projectTemplates = deviceList.list as ArrayList<ProjectTemplateBean>?
                fragment.showTemplateDialog()
            }
        }
        17 -> {
            val resultBean = value as JsonResultBeanNew<*>
            val activity = target as BindPhoneOrEmail2Activity
            if (CameraV2Helpers.checkResult(resultBean, "resultBean", resultBean)) {
                val str = activity.bindType
                // bindType "1" binds a phone and "2" binds an email, both with the typed account
                // and pendingAccount sent as verify_code. Any other value does nothing.
                if (str == "1") {
                    NetClient.getInstance().retrofit.create(IotApiService::class.java).bindPhone(
                        SignedParams().apply {
                            putParam(
                                "userid",
                                BaseApplication.getUserId()
                            )
                            putParam(
                                "phone",
                                (activity.binding as ActivityBindPhoneOrEmail2Binding).edAccount.getText().toString()
                            )
                            putParam("verify_code", activity.pendingAccount)
                        }.buildSignedParams()
                    ).autoDisposeSingle(activity).subscribe(
                        BindPhoneSuccessObserver(
                            activity
                        )
                    )
                } else if (str == "2") {
                    // Email binding reports to BindPhoneResultObserver, while phone binding uses
                    // BindPhoneSuccessObserver.
                    NetClient.getInstance().retrofit.create(IotApiService::class.java).bindEmail(
                        SignedParams().apply {
                            putParam(
                                "userid",
                                BaseApplication.getUserId()
                            )
                            putParam(
                                "email",
                                (activity.binding as ActivityBindPhoneOrEmail2Binding).edAccount.getText().toString()
                            )
                            putParam("verify_code", activity.pendingAccount)
                        }.buildSignedParams()
                    ).autoDisposeSingle(activity)
                        .subscribe(BindPhoneResultObserver(activity))
                }
            } else {
                (activity.binding as ActivityBindPhoneOrEmail2Binding).edCode1.setText("")
                (activity.binding as ActivityBindPhoneOrEmail2Binding).edCode2.setText("")
                (activity.binding as ActivityBindPhoneOrEmail2Binding).edCode3.setText("")
                (activity.binding as ActivityBindPhoneOrEmail2Binding).edCode4.setText("")
                (activity.binding as ActivityBindPhoneOrEmail2Binding).edCode1.requestFocus()
            }
        }
        18 -> {
            val resultBean = value as JsonResultBeanNew<*>
            val activity = target as Forget2Activity
            // A valid code swaps the code entry for password entry. A rejected code clears all
            // four digit boxes and puts focus back on the first one for re-entry.
            if (CameraV2Helpers.checkResult(resultBean, "resultBean", resultBean)) {
                (activity.binding as ActivityForget2Binding).llGetCode.setVisibility(View.GONE)
                (activity.binding as ActivityForget2Binding).codeHint.setVisibility(View.GONE)
                (activity.binding as ActivityForget2Binding).llSetPwd.setVisibility(View.VISIBLE)
                (activity.binding as ActivityForget2Binding).passwordInput.requestFocus()
            } else {
                (activity.binding as ActivityForget2Binding).edCode1.setText("")
                (activity.binding as ActivityForget2Binding).edCode2.setText("")
                (activity.binding as ActivityForget2Binding).edCode3.setText("")
                (activity.binding as ActivityForget2Binding).edCode4.setText("")
                (activity.binding as ActivityForget2Binding).edCode1.requestFocus()
            }
        }
        else -> {
            // Any kind outside 0 to 18 ends up here and must have a Register2Activity target.
            val resultBean = value as JsonResultBeanNew<*>
            val activity = target as Register2Activity
            if (CameraV2Helpers.checkResult(resultBean, "resultBean", resultBean)) {
                (activity.binding as ActivityRegister2Binding).codeHint.setVisibility(View.GONE)
                (activity.binding as ActivityRegister2Binding).llGetCode.setVisibility(View.GONE)
                (activity.binding as ActivityRegister2Binding).llSetPwd.setVisibility(View.VISIBLE)
                (activity.binding as ActivityRegister2Binding).passwordInput.requestFocus()
            } else {
                (activity.binding as ActivityRegister2Binding).edCode1.setText("")
                (activity.binding as ActivityRegister2Binding).edCode2.setText("")
                (activity.binding as ActivityRegister2Binding).edCode3.setText("")
                (activity.binding as ActivityRegister2Binding).edCode4.setText("")
                (activity.binding as ActivityRegister2Binding).edCode1.requestFocus()
            }
        }
    }
    }

    /**
     * onError and onComplete are alternative terminal events, so any loading or refresh indicator
     * cleared in onComplete also has to be cleared here for an error to leave the screen usable.
     */
    override fun onError(e: Throwable) {
        when (kind) {
            0 -> NetClient.handleError(e)
            1 -> NetClient.handleError(e)
            2 -> NetClient.handleError(e)
            3 -> {
                NetClient.handleError(e)
                (target as LocalCondSceneActivity).setLoading(false)
            }
            // The refresh button is re-enabled on both failure and completion so the user can
            // retry.
            4 -> {
                NetClient.handleError(e)
                val activity = target as MacSubDeviceActivity
                (activity.binding as ActivityMacSubDeviceBinding).swipeRefreshLayout.isRefreshing = false
                (activity.binding as ActivityMacSubDeviceBinding).refreshButton.isClickable = true
            }
            5 -> NetClient.handleError(e)
            6 -> {
                NetClient.handleError(e)
                (target as MyQRCodeActivity).setLoading(false)
            }
            7 -> {
                NetClient.handleError(e)
                (target as NetSceneActivity).setLoading(false)
            }
            8 -> {
                NetClient.handleError(e)
                (target as NetSceneCondActivity).setLoading(false)
            }
            9 -> NetClient.handleError(e)
            // Errors for this kind are dropped without handling.
            10 -> Unit
            11 -> NetClient.handleError(e)
            12 -> NetClient.handleError(e)
            13 -> NetClient.handleError(e)
            14 -> {
                NetClient.handleError(e)
                ((target as ThirdPartyCodeListActivity).binding as ActivityThirdPartyCodeListBinding).swipeRefreshLayout.isRefreshing = false
            }
            // The refresh spinner is stopped before handleError, so it is already off whatever
            // handleError does.
            15 -> {
                val activity = target as VideoListActivity
                (activity.binding as ActivityVideoListBinding).swipeRefreshLayout.isRefreshing = false
                NetClient.handleError(e)
            }
            16 -> NetClient.handleError(e)
            17 -> NetClient.handleError(e)
            18 -> NetClient.handleError(e)
            else -> NetClient.handleError(e)
        }
    }

    override fun onComplete() {
        when (kind) {
            0 -> KLog.e()
            1 -> Unit
            2 -> Unit
            // Loading is cleared on completion here and on failure in onError.
            3 -> (target as LocalCondSceneActivity).setLoading(false)
            4 -> {
                val activity = target as MacSubDeviceActivity
                (activity.binding as ActivityMacSubDeviceBinding).swipeRefreshLayout.isRefreshing = false
                (activity.binding as ActivityMacSubDeviceBinding).refreshButton.isClickable = true
                // The empty view is attached only after loading completes, and only if the
                // activity has created one.
                val emptyView = activity.mViewEmpty
                if (emptyView != null) {
                    activity.adapter.setEmptyView(emptyView)
                }
            }
            5 -> KLog.e()
            // The QR screen's loading state is cleared when the request completes or fails.
            6 -> {
                (target as MyQRCodeActivity).setLoading(false)
                KLog.e()
            }
            7 -> KLog.e()
            8 -> KLog.e()
            9 -> Unit
            10 -> KLog.e()
            11 -> KLog.e()
            12 -> KLog.e()
            13 -> KLog.e()
            14 -> ((target as ThirdPartyCodeListActivity).binding as ActivityThirdPartyCodeListBinding).swipeRefreshLayout.isRefreshing = false
            15 -> {
                ((target as VideoListActivity).binding as ActivityVideoListBinding).swipeRefreshLayout.isRefreshing = false
                KLog.e()
            }
            16 -> KLog.e()
            17 -> Unit
            18 -> Unit
            else -> Unit
        }
    }
}
