/*
 * Handles a click on the device-naming screen, with the mode given at construction picking the
 * action. Mode 0 checks the channel name fields against fragment.fenluSum and joins them into one
 * comma-separated title. It then posts that title with the device MAC and group to IotApiService
 * in a signed request, and NetworkSmartConfigAddDeviceObserver receives the result. Modes 1, 2 and
 * any other value only open the fragment's name picker with 1, 2 or 3.
 */
package iot.fragment

import android.view.View
import com.utils.DoubleClickChecker
import ipcamera.util.CameraV2Helpers
import zhy.iot.AppLinkUtils
import zhy.iot.R
import app.iot.activity.NetworkSmartConfigActivity
import app.iot.activity.NetworkSmartConfigAddDeviceObserver
import zhy.iot.base.BaseApplication
import zhy.iot.databinding.FragmentConfigEditMoreDeviceNameBinding
import network2.IotApiService
import network2.NetClient
import network2.SignedParams

class ConfigSaveClickListener(
    private val fragment: ConfigEditMoreDeviceNameFragment,
    private val mode: Int
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        when (mode) {
            0 -> handleFenluSave()
            1 -> fragment.showSelectNameDialog(1)
            2 -> fragment.showSelectNameDialog(2)
            else -> fragment.showSelectNameDialog(3)
        }
    }

    private fun handleFenluSave() {
        // The number of fields checked follows fenluSum: 1 checks f, 2 checks f and g, and 3
        // checks all three. A null or other count skips the checks and goes straight to the
        // request. An empty field shows a toast and stops, and a true result from
        // CameraV2Helpers.isValidText on any checked field also stops without sending.
        when (fragment.fenluSum?.toInt()) {
            1 -> {
                val b1 = fragment.binding as FragmentConfigEditMoreDeviceNameBinding
                if (b1.f.text.isNullOrEmpty()) {
                    fragment.showToast(fragment.getString(R.string.p_enter_fenlu_name))
                    return
                }
                if (CameraV2Helpers.isValidText(b1.f)) {
                    return
                }
            }
            2 -> {
                val b2 = fragment.binding as FragmentConfigEditMoreDeviceNameBinding
                if (b2.f.text.isNullOrEmpty() || b2.g.text.isNullOrEmpty()) {
                    fragment.showToast(fragment.getString(R.string.p_enter_fenlu_name))
                    return
                }
                // Every field is checked, not only up to the first match
                if (CameraV2Helpers.isValidText(b2.f) or CameraV2Helpers.isValidText(b2.g)) {
                    return
                }
            }
            3 -> {
                val b3 = fragment.binding as FragmentConfigEditMoreDeviceNameBinding
                if (b3.f.text.isNullOrEmpty() || b3.g.text.isNullOrEmpty() || b3.h.text.isNullOrEmpty()) {
                    fragment.showToast(fragment.getString(R.string.p_enter_fenlu_name))
                    return
                }
                if (CameraV2Helpers.isValidText(b3.f) or CameraV2Helpers.isValidText(b3.g) or
                    CameraV2Helpers.isValidText(b3.h)
                ) {
                    return
                }
            }
        }
        // Nothing is sent when the fragment has no listener; a listener that is set must be a
        // NetworkSmartConfigActivity, or the cast below throws.
        val listener = fragment.listener
        if (listener != null) {
            val b = fragment.binding as FragmentConfigEditMoreDeviceNameBinding
            // All three fields are joined whatever the count, so fields A and B with an empty h
            // give the title "A,B,".
            val um_group = "${b.f.text}," +
                    "${b.g.text}," +
                    "${b.h.text}"
            (listener as NetworkSmartConfigActivity).let { act ->
                if (!DoubleClickChecker.isFastDoubleClick()) {
                    val service =
                        NetClient.getInstance().retrofit.create(IotApiService::class.java)
                    val params = SignedParams()
                    CameraV2Helpers.putUserId(BaseApplication.session, params, "userid")
                    params.putParam("macaddress", act.deviceMac)
                    params.putParam("subnum", "00")
                    AppLinkUtils.autoDisposeSingle(
                        service.addDeviceInfoWithToken(
                            CameraV2Helpers.buildMap(params, "groupid", act.groupId, "title", um_group)
                        ),
                        act
                    )
                        .subscribe(NetworkSmartConfigAddDeviceObserver(act))
                }
            }
        }
    }
}
