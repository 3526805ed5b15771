/*
 * Lets the user request a temporary door lock password. onCreate reads the device from the intent,
 * sets the hint and maximum length of the admin password field, and attaches the click and switch
 * listeners. setAdminPwd sends the admin password and a time to the server. Its reply goes to
 * LockTempPwdObserver, and the call is wrapped by AppLinkUtils.autoDisposeSingle with this
 * activity.
 */
package app.iot.activity

import android.os.Bundle
import android.text.InputFilter

import ipcamera.util.CameraV2Helpers
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.databinding.ActivityDeviceLockRemote2Binding

class DeviceLockRemote2Activity :
    BaseBindingActivity<ActivityDeviceLockRemote2Binding>(ActivityDeviceLockRemote2Binding::inflate) {

    var device: DeviceBean? = null
    var savedTime = 0L

    /**
     * time is in milliseconds. It is sent as whole seconds along with the user id, the device id
     * and pwd.
     */
    fun setAdminPwd(time: Long, pwd: String?) {
        setLoading(true)
        val apiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val signedParams = SignedParams()
        CameraV2Helpers.putUserId(BaseApplication.session, signedParams, "userid")
        signedParams.putParam("deviceid", device?.id)
        signedParams.putParam("adminPwd", pwd)
        // Integer division drops the remainder, so 90_500 ms is sent as "90".
        signedParams.putParam("sysTime", (time / 1000).toString())
        val observable = apiService.getDoorLockTmpPwd(signedParams.buildSignedParams(), BaseApplication.apiVersion)
        AppLinkUtils.autoDisposeSingle(observable, this).subscribe(LockTempPwdObserver(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // as? gives null when the extra is missing or has another type, so device may be null from
        // here on.
        device = intent.getSerializableExtra("DEVICE_BEAN") as? DeviceBean
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitle(this, getString(R.string.temporary_pwd), null)
        // Lock types "58" and "15" take an 8-digit admin password, all others up to 12
        if (device?.type != "58" && device?.type != "15") {
            // A null device also takes this branch, because a null type is equal to neither "58"
            // nor "15".
            binding.edAdminPwd.hint = getString(R.string.p_enter_lock_admin_pwd_a16)
            binding.edAdminPwd.setFilters(arrayOf(InputFilter.LengthFilter(12)))
        } else {
            binding.edAdminPwd.hint = getString(R.string.p_enter_lock_admin_pwd)
            binding.edAdminPwd.setFilters(arrayOf(InputFilter.LengthFilter(8)))
        }
        binding.btCreatePwd.setOnClickListener(
            LockRemoteClickListener(
                this,
                0
            )
        )
        binding.sbTime.setOnCheckedChangeListener(com.google.android.material.chip.LockTimeSwitchListener(this, 2))
        binding.rlSetTime.setOnClickListener(
            LockRemoteClickListener(
                this,
                1
            )
        )
        // Focus starts on the password field, which is the first thing the user fills in.
        binding.edAdminPwd.requestFocus()
    }

    companion object
}
