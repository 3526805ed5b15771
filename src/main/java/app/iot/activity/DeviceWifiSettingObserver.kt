/*
 * Handles the device-detail response behind the Wi-Fi device settings screen. On a successful
 * result it stores the returned DeviceBean on the activity and fills the screen's labels, switches
 * and optional rows from it. Which optional rows appear depends on two things: the device kind
 * that DeviceFactory derives from the type string, and for the light rows the raw type values "2B"
 * and "2D". The checked states of the three switches are set before this call attaches its switch
 * listeners. Both onError and onComplete stop the refresh indicator, but onNext does not, and the
 * bean is also written into DeviceCache.
 */
package app.iot.activity

import android.view.View
import anetwork.channel.aidl.ResultCheckerShortcuts
import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.base.DeviceCache
import zhy.iot.bean.Device
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.DeviceFactory
import zhy.iot.bean.HasSubType
import zhy.iot.bean.SubTypeSwitch
import zhy.iot.bean.TypeSensor

/**
 * The deviceId is not read from the response; it is only passed to the three switch listeners.
 */
class DeviceWifiSettingObserver(
    val activity: DeviceWifiSettingActivity,
    val deviceId: String
) : ResultObserver<Any> {

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(value: Any) {
        @Suppress("UNCHECKED_CAST")
        val resultBean = value as JsonResultBean<DeviceBean>
        // If ResultCheckerShortcuts.isSuccess returns false, nothing on the screen is changed.
        if (!ResultCheckerShortcuts.isSuccess(resultBean, "resultBean", resultBean)) return

        // Parse device info
        activity.deviceBean = resultBean.data
        // When this is null, every is-check below is false, so the sensor, sub-type and switch
        // rows keep their current visibility.
        val device: Device? = DeviceFactory.getDevice(activity.deviceBean?.type)

        // Scene count
        activity.deviceBean?.let { bean ->
            if (bean.scene_count > 0) {
                // The scene rows are only ever made visible here; a count of zero leaves them as
                // the layout already has them.
                activity.binding.sceneLine.visibility = View.VISIBLE
                activity.binding.sceneLayout.visibility = View.VISIBLE
                // The scene count is formatted into the count_x string; for example, 3 scenes
                // gives count_x with 3.
                activity.binding.sceneCountText.text = activity.getString(R.string.count_x, bean.scene_count)
                activity.binding.sceneLayout.setOnClickListener(
                    DeviceWifiSettingClickListener(activity, 8))
            }
        }

        // Device name and room
        activity.binding.titleText.text = activity.deviceBean?.title
        // The room title is looked up in DeviceCache by the bean's groupid.
        activity.binding.roomText.text = DeviceCache.getInstance().getRoomTitle(activity.deviceBean?.groupid)
        // These flags arrive as strings: only "1" checks a switch, and any other value, including
        // null, unchecks it.
        activity.binding.thirdControlSwitch.isChecked = "1" == activity.deviceBean?.third_control
        activity.binding.statusSwitch.isChecked = "1" == activity.deviceBean?.status
        activity.binding.homeSwitch.isChecked = "1" == activity.deviceBean?.ishome

        // Firmware version
        activity.deviceBean?.version?.let { ver ->
            var currentVer = ver
            // For an 8-character version the first two characters are dropped, so "01020304" is
            // shown as "v020304". A 6-character version is shown as is, and any other length
            // leaves versionText unchanged while the appends below still add to it.
            if (currentVer.length == 8) {
                currentVer = currentVer.substring(2, 8)
                activity.binding.versionText.text = "v$currentVer"
            } else if (currentVer.length == 6) {
                activity.binding.versionText.text = "v$currentVer"
            }
            // The latest version gets the same trimming, but values of any other length are
            // compared as they stand.
            activity.deviceBean?.latest_version?.let { latestVer ->
                var updateVer = latestVer
                if (updateVer.length == 8) {
                    updateVer = updateVer.substring(2, 8)
                }
                // A blank latest version counts as up to date.
                if (currentVer.isNotBlank() && updateVer.isBlank()) {
                    activity.binding.versionText.append(activity.getString(R.string.version_is_latest))
                    activity.hasNewVersion = false
                }
                if (currentVer.isNotBlank() && updateVer.isNotBlank()) {
                    try {
                        // The versions are compared as integers. For example, current "020304"
                        // becomes 20304 and latest "020400" becomes 20400; since 20304 < 20400,
                        // the new-version text is shown and hasNewVersion is set to true.
                        if (currentVer.toInt() >= updateVer.toInt()) {
                            activity.binding.versionText.append(activity.getString(R.string.version_is_latest))
                            activity.hasNewVersion = false
                        } else {
                            activity.binding.versionText.append(activity.getString(R.string.version_has_new))
                            activity.hasNewVersion = true
                        }
                    } catch (e: Exception) {
                        // If either string is not a valid integer, toInt throws and the device is
                        // treated as up to date.
                        activity.binding.versionText.append(activity.getString(R.string.version_is_latest))
                        activity.hasNewVersion = false
                        e.printStackTrace()
                    }
                }
            }
        }
        // newVersion is only overwritten when change_log is non-null; otherwise it keeps its
        // earlier value.
        activity.deviceBean?.change_log?.let { changeLog ->
            activity.newVersion = changeLog
        }

        // Set switch listeners
        activity.binding.thirdControlSwitch.setOnCheckedChangeListener(
            DeviceWifiSwitchListener(activity, deviceId, 0))
        // The three switches share one listener class and are told apart by codes 0, 1 and 2, all
        // tied to the same deviceId.
        activity.binding.statusSwitch.setOnCheckedChangeListener(
            DeviceWifiSwitchListener(activity, deviceId, 1))
        activity.binding.homeSwitch.setOnCheckedChangeListener(
            DeviceWifiSwitchListener(activity, deviceId, 2))
        // For sensor devices both non-sensor rows are hidden.
        if (device is TypeSensor) {
            activity.binding.nonSensorLayout.visibility = View.GONE
            activity.binding.nonSensorLine.visibility = View.GONE
        }
        // DeviceCache receives the bean parsed from this response.
        DeviceCache.getInstance().addDevice(activity.deviceBean)
        // The edit row's click handler is built with code 17, the activity and the derived device,
        // which may be null.
        activity.binding.editLayout.setOnClickListener(
            com.google.android.material.snackbar.ArgPairClickListener(17, activity, device))

        // Online status
        activity.enabled = "1" == activity.deviceBean?.online

        // SSID
        activity.deviceBean?.ssid?.let { ssid ->
            activity.binding.ssidText.text = ssid
        }

        // MAC address
        activity.deviceBean?.macaddress?.let { mac ->
            activity.binding.macText.text = mac
            // The MAC row's click handler receives the MAC string itself, built with code 18.
            activity.binding.macLayout.setOnClickListener(
                com.google.android.material.snackbar.ArgPairClickListener(18, mac, activity))
        }

        // RSSI
        activity.deviceBean?.wifi_state?.let { wifiState ->
            if (wifiState.length > 0) {
                // A non-empty wifi_state is shown with a "dbm" suffix, so "-60" is shown as
                // "-60dbm"; an empty value leaves the text unchanged.
                activity.binding.signalText.text = "${wifiState}dbm"
            }
        }

        // Sub-type
        if (device is HasSubType) {
            activity.binding.subTypeLayout.visibility = View.VISIBLE
            activity.binding.subTypeLine.visibility = View.VISIBLE
            // A null subtype leaves the image untouched, while a blank one clears it. Otherwise
            // the device kind maps the subtype to an image resource.
            activity.deviceBean?.subtype?.let { subtype ->
                if (subtype.isNotBlank()) {
                    activity.binding.subTypeImage.setImageResource(device.getSubImg(subtype))
                } else {
                    activity.binding.subTypeImage.setImageDrawable(null)
                }
            }
            activity.binding.subTypeLayout.setOnClickListener(
                DeviceWifiSettingClickListener(activity, 9))
        }

        // Extra settings for type 2B / 2D devices
        if (("2B" == activity.deviceBean?.type) || ("2D" == activity.deviceBean?.type)) {
            activity.binding.lightLine.visibility = View.VISIBLE
            activity.binding.lightLayout.visibility = View.VISIBLE
            activity.binding.lightLayout.setOnClickListener(
                DeviceWifiSettingClickListener(activity, 10))
            // The light-group row is shown only when is_light_group is exactly "0".
            if ("0" == activity.deviceBean?.is_light_group) {
                activity.binding.lightGroupLine.visibility = View.VISIBLE
                activity.binding.lightGroupLayout.visibility = View.VISIBLE
                activity.binding.lightGroupLayout.setOnClickListener(
                    DeviceWifiSettingClickListener(activity, 11))
            }
        }

        // Switch sub-type settings
        if (device is SubTypeSwitch) {
            activity.binding.switchLine.visibility = View.VISIBLE
            activity.binding.switchLayout.visibility = View.VISIBLE
            activity.binding.switchLayout.setOnClickListener(
                DeviceWifiSettingClickListener(activity, 12))
        }
    }

    override fun onError(e: Throwable) {
        // The refresh indicator is stopped first, then the error is passed to
        // NetClient.handleError.
        activity.binding.refreshLayout.isRefreshing = false
        NetClient.handleError(e)
    }

    /**
     * A successful stream ends the refresh indicator only here, after onNext has filled the
     * screen.
     */
    override fun onComplete() {
        activity.binding.refreshLayout.isRefreshing = false
    }
}
