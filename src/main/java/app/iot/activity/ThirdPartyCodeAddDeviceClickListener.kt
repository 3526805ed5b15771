/*
 * Handles two buttons of `ThirdPartyCodeAddDeviceActivity`, picked by `type`. Type 0 joins the ids
 * of the selected devices. If the activity already has an `authCode`, it edits that code through
 * `editAuthCode`; otherwise it creates one through `addAuthCode`. `AuthCodeEditObserver` or
 * `AuthCodeObserver` handles the reply, and an empty selection shows the choose-device toast
 * instead. Any other type marks every device of the fragment on the current `ViewPager2` page as
 * selected and refreshes that fragment's adapter.
 */
package app.iot.activity

import android.view.View
import zhy.iot.R
import zhy.iot.AppLinkUtils
import zhy.iot.base.BaseApplication
import zhy.iot.bean.DeviceSelectBean
import zhy.iot.databinding.ActivityThirdPartyCodeAddDeviceBinding
import iot.fragment.DeviceSelectFragment
import ipcamera.util.CameraV2Helpers
import network2.IotApiService
import network2.NetClient
import network2.SignedParams

class ThirdPartyCodeAddDeviceClickListener(val activity: ThirdPartyCodeAddDeviceActivity, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        var pos: Int
        when (type) {
            0 -> {
                val ids = StringBuilder("")
                activity.deviceSelects.forEach {
                    // "01" marks a selected device
                    if ((it as DeviceSelectBean).selectState == "01") ids.append(it.deviceBean?.id).append(",")
                }
                if (ids.isNotEmpty()) {
                    // Removes the trailing comma, so "12,34," becomes "12,34".
                    ids.delete(ids.length - 1, ids.length)
                    val authCode = activity.authCode
                    // `also` returns the non-null code, so the `run` branch below runs only when
                    // `authCode` is null.
                    authCode?.also { code ->
                        val deviceIds = ids.toString()
                        AppLinkUtils.autoDisposeSingle(NetClient.instance.retrofit.create(IotApiService::class.java).editAuthCode(
                            SignedParams().apply {
                                putParam("userid", zhy.iot.base.BaseApplication.session.userId)
                                putParam("code_id", code.id)
                                putParam("deviceids", deviceIds)
                            }.buildSignedParams()
                          ), activity).subscribe(AuthCodeEditObserver(code, activity))
                    } ?: run {
                        val deviceIds = ids.toString()
                        // The create request sends `BaseApplication.appKey` as `family_id` and
                        // goes through `CameraV2Helpers.buildMap`. The edit request above passes
                        // `buildSignedParams` directly instead.
                        AppLinkUtils.autoDisposeSingle(NetClient.instance.retrofit.create(IotApiService::class.java).addAuthCode(
                            CameraV2Helpers.buildMap(SignedParams().apply {
                                CameraV2Helpers.putUserId(BaseApplication.session, this, "userid")
                            },
                                "family_id",
                                BaseApplication.appKey,
                                "deviceids",
                                deviceIds
                              )
                          ), activity).subscribe(AuthCodeObserver(activity))
                    }
                } else activity.showToastRes(R.string.p_choose_device)
            }

            else -> {
                // `currentItem` indexes `fragments` directly, so `fragments` must be in page order
                // and each entry must be a `DeviceSelectFragment`.
                pos = (activity.binding as ActivityThirdPartyCodeAddDeviceBinding).vp2.currentItem
                (activity.fragments[pos] as DeviceSelectFragment).run { selectedDevices.forEach { (it as DeviceSelectBean).selectState = "01" }.also { deviceAdapter.notifyDataSetChanged() } }
            }
        }
    }
}
