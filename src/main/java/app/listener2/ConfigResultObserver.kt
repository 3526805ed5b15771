/*
 * Handles the reply of one network call made during device setup, with kind deciding which type
 * fragment holds and what a success does. Kind 0 stores a device list reply under deviceId in a
 * DeviceCache, then fires a further device list request whose result is dropped. Kinds 1, 2 and
 * any other value treat the reply as an online poll. When data reports online as "1", they dispose
 * the caller's polling subscription and, only once per caller through a flag, cancel its timer.
 * They then either finish by logging and reporting success or go on to a device-added check.
 * Errors of every kind go to NetClient.handleError.
 */
package app.listener2

import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.net.JsonResultBean
import com.net.JsonResultBeanNew
import com.socks.library.KLog
import com.utils.LogUtils
import com.utils.SpUtils
import io.reactivex.disposables.Disposable
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import observer.ResultObserver
import io.reactivex.schedulers.Schedulers
import zhy.iot.AppLinkUtils
import app.iot.activity.NetworkSmartConfigActivity
import zhy.iot.base.BaseApplication
import zhy.iot.base.DeviceCache
import zhy.iot.bean.DevOnlineBean
import zhy.iot.bean.DeviceListBean
import zhy.iot.databinding.FragmentNetConfigThreeBinding
import iot.fragment.NetConfigBleCheckDeviceAddedObserver
import iot.fragment.ConfigSmartThreeFragment
import iot.fragment.NetConfigBleRunnable
import iot.fragment.NetConfigStringRunnable
import iot.fragment.NetConfigThreeBleFragment
import iot.fragment.NetConfigThreeFragment

/**
 * kind must match the runtime type of fragment: 0 a DeviceCache, 1 a ConfigSmartThreeFragment, 2 a
 * NetConfigThreeBleFragment, anything else a NetConfigThreeFragment; a mismatch throws
 * ClassCastException in onNext.
 */
class ConfigResultObserver(
    val kind: Int,
    val deviceId: String,
    val fragment: Any,
) : ResultObserver<Any> {

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: Any) {
        when (kind) {
            0 -> {
                val dataString = t as JsonResultBeanNew<*>
                val command = fragment as DeviceCache
                // Only a reply accepted by NetClient.checkResult updates the cache and triggers
                // the follow-up request; a rejected reply does nothing here.
                if (NetClient.checkResult(dataString)) {
                    val listData = dataString.data as DeviceListBean?
                    if (listData != null) {
                        // A null data or null list leaves any earlier entry for deviceId in place,
                        // while a non-null list replaces it.
                        listData.list?.let { devicesByMac ->
                            command.devicesByMac[deviceId] = devicesByMac
                        }
                    }
                    val apiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
                    val params = SignedParams()
                    // The follow-up asks for the current user's device list with req_type 5; its
                    // success value is ignored and only its error is handled.
                    val request = apiService.getDeviceList(
                        anetwork.channel.aidl.ResultCheckerShortcuts.putUserIdAndBuild(BaseApplication.Companion, params, "userid", "req_type", "5")
                    )
                    // Both subscribing and observing use the io scheduler, which is enough because
                    // the empty success handler touches no views.
                    val io = Schedulers.io()
                    request.subscribeOn(io).observeOn(io).subscribe({ }, { NetClient.handleError(it) })
                }
                return
            }

            1 -> {
                val bean = t as JsonResultBean<*>
                val command = fragment as ConfigSmartThreeFragment
                if (NetClient.checkBaseResult(bean)) {
                    // Any reply other than online exactly equal to "1", including null data,
                    // leaves the fragment untouched.
                    val classifier = bean.data as DevOnlineBean?
                    if (classifier?.online == "1") {
                        // state and the disposal below run on every online reply, before the
                        // once-only guard, so a repeat is harmless because searchDisposable is
                        // already null.
                        command.state = 3
                        KLog.e("ExampleApp", "OnLine")
                        command.searchDisposable?.let { subscription ->
                            if (!subscription.isDisposed) {
                                subscription.dispose()
                            }
                        }
                        command.searchDisposable = null
                        // stopped makes completion run once: a repeated online reply must
                        // not cancel the timer or report success a second time.
                        if (!command.stopped) {
                            command.stopped = true
                            command.countDownTimer?.cancel()
                            command.countDownTimer = null
                            if (command.debug) {
                                // Elapsed time is whole seconds by integer division: startTime
                                // 10000 ms and now 25500 ms give 15500 / 1000 = 15.
                                val log = androidx.compose.ui.graphics.vector.CommandJoiner.join(
                                    "\u3010\u8bbe\u5907\u914d\u7f51\u3011 | total time ",
                                    (AppLinkUtils.currentTimeMillis() - command.startTime) / 1000,
                                    "s \n"
                                )
                                KLog.e("ExampleApp", log)
                                LogUtils.writeLog(log)
                                // listener is cast to NetworkSmartConfigActivity and told of
                                // success with 1 and deviceId; a null listener skips the report.
                                command.listener?.let {
                                    (it as NetworkSmartConfigActivity).onConfigSuccess(1, deviceId)
                                }
                            } else {
                                // Without debug, the fragment fetches device info instead of
                                // reporting success directly.
                                ConfigSmartThreeFragment.queryDeviceInfo(command, deviceId)
                            }
                        }
                    }
                }
                return
            }

            2 -> {
                val data = t as JsonResultBean<*>
                val command = fragment as NetConfigThreeBleFragment
                if (NetClient.checkBaseResult(data)) {
                    if ((data.data as DevOnlineBean?)?.online == "1") {
                        KLog.e("ExampleApp", "OnLine")
                        command.subscription?.let { subscription ->
                            if (!subscription.isDisposed) {
                                subscription.dispose()
                            }
                        }
                        command.subscription = null
                        // finished is this kind's once-only guard, playing the part stopped plays
                        // for kind 1.
                        if (!command.finished) {
                            command.finished = true
                            command.configTimer?.cancel()
                            command.configTimer = null
                            // Clears the ApConfigByUser preference once setup has seen the device
                            // online.
                            SpUtils.putValue(null, "ApConfigByUser", false)
                            if (command.param5) {
                                // param5 finishes at once: it logs, fills the progress bar to 100
                                // with animation, then 800 ms later runs NetConfigBleRunnable with
                                // 0 through the progress text's view.
                                val log = androidx.compose.ui.graphics.vector.CommandJoiner.join(
                                    "\u3010\u84dd\u7259\u914d\u7f51\u3011 | total time ",
                                    AppLinkUtils.currentTimeMillis() / 1000,
                                    "s \n"
                                )
                                KLog.e("ExampleApp", log)
                                LogUtils.writeLog(log)
                                (command.binding as FragmentNetConfigThreeBinding).progressBar
                                    .setProgressWithAnimation(100f)
                                (command.binding as FragmentNetConfigThreeBinding)
                                    .progressText
                                    .postDelayed(NetConfigBleRunnable(command, deviceId, 0), 800)
                            } else {
                                // Otherwise the flow moves to step 4 and asks the server whether
                                // deviceId, sent as macaddress, is already added.
                                // autoDisposeSingle ties the call to the fragment, and
                                // NetConfigBleCheckDeviceAddedObserver handles the answer.
                                command.configStep = 4
                                KLog.e("ExampleApp", "\u3010\u84dd\u7259\u914d\u7f51\u3011 | checkDeviceAdded configStep 4 \n")
                                LogUtils.writeLog("\u3010\u84dd\u7259\u914d\u7f51\u3011 | checkDeviceAdded configStep 4 \n")
                                val apiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
                                val params = SignedParams()
                                AppLinkUtils.autoDisposeSingle(
                                    apiService.hasDeviceAdded(
                                        anetwork.channel.aidl.ResultCheckerShortcuts.putUserIdAndBuild(
                                            BaseApplication.Companion,
                                            params,
                                            "userid",
                                            "macaddress",
                                            deviceId
                                        )
                                    ),
                                    command
                                ).subscribe(NetConfigBleCheckDeviceAddedObserver(command, deviceId))
                            }
                        }
                    }
                }
                return
            }

            else -> {
                val data = t as JsonResultBean<*>
                val command = fragment as NetConfigThreeFragment
                if (NetClient.checkBaseResult(data)) {
                    if ((data.data as DevOnlineBean?)?.online == "1") {
                        KLog.e("ExampleApp", "OnLine")
                        command.onlineDisposable?.let { subscription ->
                            if (!subscription.isDisposed) {
                                subscription.dispose()
                            }
                        }
                        command.onlineDisposable = null
                        // retryEnabled is the once-only guard here: it stays false until the first
                        // online reply sets it.
                        if (!command.retryEnabled) {
                            command.retryEnabled = true
                            command.configTimer?.cancel()
                            command.configTimer = null
                            SpUtils.putValue(null, "ApConfigByUser", false)
                            // smartMode finishes with the seconds since lastStartTime and the
                            // progress animation, then runs NetConfigStringRunnable with 1 after
                            // 800 ms; null progress views skip their step. Without smartMode, the
                            // fragment's checkDeviceAdded takes over.
                            if (command.smartMode) {
                                val log = androidx.compose.ui.graphics.vector.CommandJoiner.join(
                                    "\u3010\u8bbe\u5907\u914d\u7f51\u3011 | total time ",
                                    (AppLinkUtils.currentTimeMillis() - command.lastStartTime) / 1000,
                                    "s \n"
                                )
                                KLog.e("ExampleApp", log)
                                LogUtils.writeLog(log)
                                command.progressBar?.setProgressWithAnimation(100f)
                                command.progressText?.postDelayed(NetConfigStringRunnable(command, deviceId, 1), 800)
                            } else {
                                command.checkDeviceAdded(deviceId)
                            }
                        }
                    }
                }
                return
            }
        }
    }

    /**
     * Every kind handles errors the same way, by passing them to NetClient.handleError.
     */
    override fun onError(t: Throwable) {
        when (kind) {
            0 -> {
                NetClient.handleError(t)
                return
            }

            1 -> {
                NetClient.handleError(t)
                return
            }

            2 -> {
                NetClient.handleError(t)
                return
            }

            else -> {
                NetClient.handleError(t)
                return
            }
        }
    }

    override fun onComplete() {}
}
