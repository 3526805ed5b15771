/*
 * Sends an account setting to the server whenever a switch on AccountEditActivity changes. Type 0
 * writes auto_change_family through setUserSetting, and any other type writes single_login through
 * setSingleLogin. Both paths put the session user id under "userid" and map checked to "1" and
 * unchecked to "0". Each request is tied to the activity with autoDisposeSingle, and its result
 * goes to an activity-specific observer.
 */
package app.iot.activity

import android.widget.CompoundButton
import ipcamera.util.CameraV2Helpers
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.base.BaseApplication

class SwitchCheckListener(
    private val activity: AccountEditActivity,
    private val type: Int
) : CompoundButton.OnCheckedChangeListener
{
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean)
    {
        when(type)
        {
            0 ->{
                val apiService = NetClient.getInstance().retrofit
                    .create(IotApiService::class.java)
                val params = SignedParams()
                CameraV2Helpers.putUserId(BaseApplication.session, params, "userid")
                params.putParam("auto_change_family", if(isChecked) "1" else "0")
                AppLinkUtils.autoDisposeSingle(
                    apiService.setUserSetting(params.buildSignedParams()),
                    activity
                ).subscribe(AccountEditObserver(activity))
            }
            else ->{
                val apiService = NetClient.getInstance().retrofit
                    .create(IotApiService::class.java)
                val params = SignedParams()
                CameraV2Helpers.putUserId(BaseApplication.session, params, "userid")
                // Every type other than 0 ends up in this branch, so a new switch needs its own
                // branch before else.
                params.putParam("single_login", if(isChecked) "1" else "0")
                AppLinkUtils.autoDisposeSingle(
                    apiService.setSingleLogin(params.buildSignedParams()),
                    activity
                ).subscribe(AccountEditSingleLoginObserver(activity))
            }
        }
    }
}
