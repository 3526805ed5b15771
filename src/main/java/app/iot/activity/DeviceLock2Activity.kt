/*
 * Drives a lock screen: updateView shows the last state with its time and tints three push icons.
 * Each icon tap flips one flag and sends all three flags to the server as one comma-separated
 * string. onCreate wires the cards to DeviceLock2ViewClickListener by index, requests the devices
 * attached to the lock, and listens on two LiveEventBus channels through LockStateObserver. Other
 * requests fetch devices of one type and bind or unbind an attached device, each reply going to
 * its own observer class, which is handed this activity.
 */
package app.iot.activity

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import anetwork.channel.aidl.ResultCheckerShortcuts
import com.utils.DateUtils
import ipcamera.activity.ActivityResultObserver
import ipcamera.util.CameraV2Helpers
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import zhy.iot.R
import zhy.iot.autoDisposeSingle
import zhy.iot.base.BaseApplication
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.ProtocolBean
import zhy.iot.databinding.ActivityDeviceLock2Binding

class DeviceLock2Activity : DeviceCommonActivity<ActivityDeviceLock2Binding>(ActivityDeviceLock2Binding::inflate){
    var ringEnabled: Boolean = false

    /**
     * Protocol messages delivered here change nothing on this screen.
     */
    override fun onProtocolReceived(obj: String, protocolBean: ProtocolBean) {

    }

    override fun updateView() {
        if (deviceBean != null) {
            val devState = deviceBean?.dev_state
            if (devState != null) {
                // state_time is in seconds; appending "000" turns it into milliseconds, e.g. "12"
                // becomes 12000. A null or non-numeric state_time shows the state without a date.
                val stateTime: Long? = deviceBean?.state_time?.let { "${it}000".toLongOrNull() }
                binding.tvLogDate.text = (if (stateTime != null) DateUtils.formatDateTime(stateTime) + " " else "") + devState
            }
        }

        val green = resources.getColor(R.color.green)
        // Each icon is tinted green by the flag its own tap toggles: ivRing by openEnabled
        // (setPush(1)), ivOpenDoor by remoteEnabled (setPush(2)) and ivRemote by ringEnabled
        // (setPush(3)); a null tint leaves the image untinted.
        binding.ivRing.imageTintList = if(openEnabled)  ColorStateList.valueOf(green) else null
        binding.ivOpenDoor.imageTintList = if(remoteEnabled)  ColorStateList.valueOf(green) else null
        binding.ivRemote.imageTintList = if(ringEnabled)  ColorStateList.valueOf(green) else null

    }

    /**
     * Index 1, 2 or 3 flips one flag; any other index flips nothing but still redraws and resends
     * the current flags. The view is redrawn before the request, so the icon changes at once, and
     * DeviceLockObserver gets the same push string that was sent.
     */
    fun setPush(index: Int) {
        when (index) {
            1 -> openEnabled = !openEnabled
            2 -> remoteEnabled = !remoteEnabled
            3 -> ringEnabled = !ringEnabled
        }
        updateView()

        // 三个推送开关，格式如 "1,0,1"
        var push = ""
        push += if (openEnabled) "1," else "0,"
        push += if (remoteEnabled) "1," else "0,"
        push += if (ringEnabled) "1" else "0"

        NetClient.getInstance().retrofit.create(IotApiService::class.java)
            .setPushWithToken( SignedParams().also {
                    params -> CameraV2Helpers.putUserId(BaseApplication.session, params, "userid")
                params.putParam("deviceid", deviceBean?.id)
                params.putParam("push", push)

            }.buildSignedParams()
            ).autoDisposeSingle(this)
            .subscribe(DeviceLockObserver(this,push))

    }

    /**
     * tag is sent as deviceid, and the attached-device reply is passed to
     * ActivityResultObserver(this, 20).
     */
    fun fetchLockState(tag: String?) {
        NetClient.getInstance().retrofit.create(IotApiService::class.java)
            .getAttachedDevices(ResultCheckerShortcuts.putUserIdAndBuild(BaseApplication.session, SignedParams(), "userid", "deviceid", tag))
            .autoDisposeSingle(this)
            .subscribe(ActivityResultObserver(this, 20))

    }

    /**
     * Asks for the user's devices of devType; DeviceLockPickerObserver receives the reply together
     * with that same devType.
     */
    fun fetchDevicesByType(devType: String?) {
        NetClient.getInstance().retrofit.create(IotApiService::class.java)
            .getDevicesByType(ResultCheckerShortcuts.putUserIdAndBuild(BaseApplication.session, SignedParams(), "userid", "dev_type", devType))
            .autoDisposeSingle(this)
            .subscribe(DeviceLockPickerObserver(this, devType))

    }

    /**
     * attached_type is "2" when secondType is set and "1" otherwise, unbind is sent as given, and
     * the session token goes as a separate argument; DeviceLockResultObserver gets secondType,
     * bean and unbind to handle the reply.
     */
    fun bindAttachedDevice(deviceId: String?, unbind: String?, bean: DeviceBean?, secondType: Boolean) {
        NetClient.getInstance().retrofit.create(IotApiService::class.java)
            .setAttachedDevice(
                CameraV2Helpers.putPairsAndBuild(
                    SignedParams().also { params ->
                        ResultCheckerShortcuts.putUserIdAndParam(BaseApplication.session, params, "userid", "deviceid", deviceId)
                        params.putParam("attached", bean?.id)
                    },
                    "attached_type", if (secondType) "2" else "1", "unbind", unbind
                ),
                BaseApplication.token
            ).autoDisposeSingle(this)
            .subscribe(DeviceLockResultObserver(secondType, this, bean, unbind))

    }

    /**
     * The push flags exist only in memory and start off, and setPush always sends all three
     * together.
     */
    var openEnabled: Boolean = false
    var remoteEnabled: Boolean = false
    @JvmField var popup: PopupWindow? = null
    var firstIcon: ImageView? = null
    var secondIcon: ImageView? = null
    var statusText: TextView? = null
    var timeText: TextView? = null
    @JvmField var animator: ObjectAnimator? = null
    var frameAnimation: AnimationDrawable? = null
    var dataLoaded: Boolean = false
    var busy: Boolean = false
    /** 1 while the remote-open popup is up, 0 once it is closed. */
    @JvmField
    var popupState = 0
    /** Counts the remote-open attempts; an opened door resets it. */
    var lockCounter = 0
    var boundBean: DeviceBean? = null
    var pendingBean: DeviceBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so it already holds while the base class's onCreate runs.
        isLoading = true
        super.onCreate(savedInstanceState)
        binding.cvUserMag.setOnClickListener(DeviceLock2ViewClickListener(this, 0))

        statusObserver = Lock2ActivityHolder(this)

        binding.cvLog.setOnClickListener(DeviceLock2ViewClickListener(this, 2))

        binding.cvOpen.setOnClickListener(DeviceLock2ViewClickListener(this, 3))

        binding.cvPwd.setOnClickListener(DeviceLock2ViewClickListener(this, 4))

        binding.ivRing.setOnClickListener { setPush(1) }
        binding.ivOpenDoor.setOnClickListener { setPush(2) }
        binding.ivRemote.setOnClickListener { setPush(3) }

        binding.cvBindSwitch.setOnClickListener(DeviceLock2ViewClickListener(this, 8))

        binding.cvBindCamera.setOnClickListener(DeviceLock2ViewClickListener(this, 9))

        // Runs after super.onCreate has run; a null deviceBean still sends the request, with a
        // null deviceid.
        fetchLockState(deviceBean?.id)

        subDeviceObserver = Lock2ActivityHolder(this)
        val bus = LiveEventBusCore.get()
        // observeSticky also delivers the last "SensorDetail" event already posted for this device
        // id, while the "HandlerLock15" observer below gets only events posted after it
        // subscribes; both observers follow this activity's lifecycle.
        CameraV2Helpers.keyedEvent("SensorDetail", deviceBean?.id, bus)
            .observeSticky(this, LockStateObserver(this, 0))
        bus.with("HandlerLock15", Any::class.java).observe(
            this, LockStateObserver(this, 1)
        )
    }

    /** Closes the remote-open popup; its dismiss listener restores the window and popupState. */
    fun dismissPopup() {
        popup?.dismiss()
        // Clearing the reference lets later code see that no popup is open, and a repeat call then
        // does nothing.
        popup = null
    }

    /** Lets the remote-open card be tapped again (or not). */
    fun setEnable(enabled: Boolean) {
        binding.cvOpen.isEnabled = enabled
    }

    companion object Launcher{
        fun start(context: Context, bean: DeviceBean){
            val intent = CameraV2Helpers.newIntent(context, "context", context, DeviceLock2Activity::class.java)
            intent.putExtra("DEVICE_BEAN", bean)
            context.startActivity(intent)
        }
    }
}
