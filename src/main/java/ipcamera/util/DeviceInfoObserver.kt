/*
 * Applies a fetched device record to the camera settings screen. On a reply that passes the
 * base-result check, it stores the device on the activity and in DeviceCache, shows the scene
 * rows, and sets the push, status and home switches with SettingCheckListener action codes. For
 * type 5C it also requests multi-device details, which DelayObserver handles. It then shows the
 * row that matches the device type, shows the MAC address and queues SettingTask 1. Completion and
 * error both clear loading and the swipe-refresh indicator.
 */
package ipcamera.util

import ipcamera.v2.SettingTask
import android.view.View
import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.IotApiService
import network2.NetClient
import network2.SignedParams as RequestParams
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.AppLinkUtils
import zhy.iot.base.BaseApplication
import zhy.iot.base.DeviceCache
import zhy.iot.bean.DeviceBean
import zhy.iot.databinding.ActivityCameraV2SettingBinding

class DeviceInfoObserver(private val activity: CameraV2SettingActivity, private val seconds: String?) : ResultObserver<Any> {

    /**
     * Read through the activity on each access, so it follows the activity's current binding.
     */
    private val binding: ActivityCameraV2SettingBinding
        get() = activity.binding

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(t: Any) {
        val baseResult = t as JsonResultBean<*>
        if (NetClient.checkBaseResult(baseResult)) {
            // The record replaces activity.device before any view is updated, and the later steps
            // read it back from there.
            activity.device = baseResult.data as DeviceBean?
            DeviceCache.getInstance().addDevice(activity.device)
            activity.device?.let {
                // The scene rows are only revealed when scene_count is positive; nothing hides
                // them again for zero.
                if(it.scene_count>0){
                    binding.settingRow6.visibility = View.VISIBLE
                    binding.settingRow2.visibility = View.VISIBLE
                    binding.settingText1.text = activity.getString(R.string.count_x, it.scene_count)
                    binding.settingRow2.setOnClickListener(SettingClickListener(activity, 17))
                }
            }
            // A 5C device is rewritten to type 56, so the type check below shows settingRow4 for
            // it, as it does for a native 56.
            if (activity.device?.type == "5C") {
                activity.device?.type = "56"
                binding.divider2.visibility = View.VISIBLE
                binding.settingRow3.visibility = View.VISIBLE
                // push holds two comma-separated flags, one per switch
                when (activity.device?.push) {
                    "1,1" -> {
                        binding.settingSwitch9.isChecked = true
                        binding.settingSwitch2.isChecked = true
                    }
                    "0,1" -> {
                        binding.settingSwitch9.isChecked = false
                        binding.settingSwitch2.isChecked = true
                    }
                    "1,0" -> {
                        binding.settingSwitch9.isChecked = true
                        binding.settingSwitch2.isChecked = false
                    }
                    "0,0" -> {
                        binding.settingSwitch9.isChecked = false
                        binding.settingSwitch2.isChecked = false
                    }
                }

                // The detail request carries the device id and the session user id; it is bound to
                // the activity's lifecycle, and DelayObserver handles its reply.
                val id = activity.device?.id
                val service = NetClient.getInstance().retrofit.create(IotApiService::class.java)
                val params = RequestParams()
                AppLinkUtils.bindLifecycle(
                    service.getMultiDevDetail(
                        anetwork.channel.aidl.ResultCheckerShortcuts.putUserIdAndBuild(BaseApplication.session, params, "userid", "deviceid", id)
                    ),
                    activity
                ).subscribe(DelayObserver(activity))
                // Action codes 0 and 1 tell SettingCheckListener which of the two push switches
                // changed.
                binding.settingSwitch9.setOnCheckedChangeListener(SettingCheckListener(activity, seconds, 0))
                binding.settingSwitch2.setOnCheckedChangeListener(SettingCheckListener(activity, seconds, 1))
            } else {
                // Other types carry a single push flag, so only settingSwitch9 is driven, with
                // action 2.
                binding.settingSwitch9.isChecked = activity.device?.push == "1"
                binding.settingSwitch9.setOnCheckedChangeListener(SettingCheckListener(activity, seconds, 2))
            }

            activity.defaultMac = activity.device?.macaddress
            binding.settingTextApp1.text = activity.device?.title
            binding.settingTextApp2.text = DeviceCache.getInstance().getRoomTitle(activity.device?.groupid)
            binding.settingSwitch1.isChecked = activity.device?.status == "1"
            binding.settingSwitchHome.isChecked = activity.device?.ishome == "1"
            binding.settingSwitch1.setOnCheckedChangeListener(SettingCheckListener(activity, seconds, 3))
            binding.settingSwitchHome.setOnCheckedChangeListener(SettingCheckListener(activity, seconds, 4))

            // Types other than 56 and 59 leave both rows at their current visibility.
            if(activity.device?.type=="56"){
                binding.settingRow4.visibility = View.VISIBLE
                binding.settingRow5.visibility = View.GONE
            }else if(activity.device?.type=="59"){
                binding.settingRow4.visibility = View.GONE
                binding.settingRow5.visibility = View.VISIBLE
            }
            // A null macaddress leaves the text and its click handler unchanged.
            activity.device?.macaddress?.let {
                binding.settingText6.text = it
                binding.settingText6.setOnClickListener(com.google.android.material.snackbar.ArgPairClickListener(6, it, activity))
            }
            // SettingTask 1 is queued only after all the fields above are set.
            CameraV2Manager.execute(SettingTask(activity, 1))
        }
    }

    /**
     * Loading and the refresh indicator are cleared here even when the result check failed.
     */
    override fun onComplete() {
        activity.setLoading(false)
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * On error the loading state is cleared and the refresh indicator stops, as in onComplete.
     */
    override fun onError(e: Throwable) {
        activity.setLoading(false)
        binding.swipeRefresh.isRefreshing = false
        NetClient.handleError(e)
    }
}
