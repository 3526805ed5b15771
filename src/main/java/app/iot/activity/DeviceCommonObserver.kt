/*
 * Feeds three kinds of updates into DeviceCommonActivity, with index choosing the kind: 0 for
 * sensor detail, 1 for protocol frames, and anything else for on/off state. Each branch first
 * drops stale input, either by comparing state_time or through the change-time checks in
 * AppLinkUtils. It then updates activity state and the offline view, and the first two branches
 * call updateView. Each stream needs its own instance with the matching index, since the branch
 * decides the cast and a wrong index throws.
 */
package app.iot.activity

import androidx.lifecycle.Observer
import com.socks.library.KLog
import zhy.iot.AppLinkUtils
import zhy.iot.base.DeviceCache
import zhy.iot.bean.DeviceFactory
import zhy.iot.bean.OnOffBean
import zhy.iot.bean.ProtocolBean
import zhy.iot.bean.SensorDetailBean
import zhy.iot.bean.TypeLowPower

class DeviceCommonObserver(
    private val activity: DeviceCommonActivity<*>,
    private val index: Int
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (index) {
            0 -> {
                // Casting to a nullable type lets a null emission reach the check below instead of
                // throwing.
                val bean = t as SensorDetailBean?
                if (bean == null) {
                    return
                }

                val currentDeviceBean = activity.deviceBean
                if (currentDeviceBean?.state_time != null && bean.state_time != null) {
                    val currentStatusTime = currentDeviceBean.state_time!!.toLong()
                    val newPayloadTime = bean.state_time!!.toLong()
                    // Older updates are dropped. With a stored state_time of 1700 and an incoming
                    // 1650 the method returns, while an equal time is applied. Both strings must
                    // parse as Long, or toLong throws outside any catch.
                    if (newPayloadTime < currentStatusTime) {
                        return
                    }
                }

                activity.sensorDetail = bean
                activity.deviceBean?.state_time = bean.state_time
                activity.deviceBean?.dev_state = bean.dev_state
                // Any sensor detail that passes the time check hides the offline view.
                activity.setOfflineViewVisible(false)
                activity.updateView()
            }

            1 -> {
                val bean = t as ProtocolBean
                // A frame the helper reports as timed out is ignored entirely, the cache update
                // included.
                if (!AppLinkUtils.isRequestTimedOut(bean.changeTime)) {
                    activity.protocolBean = bean
                    activity.deviceBean?.protocolBean = bean
                    activity.deviceBean?.let {
                        // The cache is refreshed before the payload checks, so empty and low-power
                        // frames still update the offline status.
                        DeviceCache.getInstance().updateOfflineStatus(
                            it
                        )
                    }
                    val payload = bean.data

                    if (payload != null) {
                        if (payload!!.isEmpty()) {
                            KLog.e("zhyApp", "data is empty")
                            return
                        }
                        // For low-power device types the frame is stored but neither parsed nor
                        // shown.
                        if (DeviceFactory.getDevice(activity.deviceBean?.type) is TypeLowPower) {
                            return
                        }
                        try {
                            // The first two characters are the check code. "02" hides the offline
                            // view, and any other code shows it only when online is "2". A
                            // one-character payload makes substring throw, and the catch below
                            // swallows it.
                            val checkCode = payload!!.substring(0, 2)
                            if ("02" == checkCode) {
                                activity.setOfflineViewVisible(false)
                            } else if (activity.deviceBean?.online == "2") {
                                activity.setOfflineViewVisible(true)
                            }
                            // The frame is handed over before updateView, so the redraw sees the
                            // parsed data.
                            activity.onProtocolReceived(payload, bean)

                            activity.updateView()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            else -> {
                val stateBean = t as OnOffBean
                if (!AppLinkUtils.isTimestampExpired(stateBean.changeTime)) {
                    // The nullable equals treats two nulls as a match. State 0 shows the offline
                    // view for any device, but state 1 hides it only when zj_type is "5E".
                    if (activity.deviceBean?.macaddress.equals(stateBean.mac)) {
                        if (stateBean.state == 0) {
                            activity.setOfflineViewVisible(true)
                        }
                    }

                    if ("5E" == activity.deviceBean?.zj_type) {
                        if (activity.deviceBean?.macaddress.equals(stateBean.mac)) {
                            if (stateBean.state == 1) {
                                activity.setOfflineViewVisible(false)
                            }
                        }
                    }
                }
            }
        }
    }

}
