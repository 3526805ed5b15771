/*
 * Fills DeviceGroupSettingActivity from a device-detail response and wires its controls. The data
 * of a successful JsonResultBean becomes activity.deviceBean. Its fields set the title, the room
 * name, the scene count and three switches, and each switch gets a GroupSwitchListener with its
 * own code. Devices whose factory type implements HasSubType also get the subtype row. Completion
 * and error both clear binding.k.isRefreshing, and errors go to NetClient.handleError.
 */
package app.iot.activity

import android.view.View
import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import observer.ResultObserver
import network2.NetClient
import anetwork.channel.aidl.ResultCheckerShortcuts
import zhy.iot.R
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.DeviceFactory
import zhy.iot.bean.HasSubType
import zhy.iot.base.DeviceCache

class DeviceGroupDetailObserver(private val activity: DeviceGroupSettingActivity, private val deviceId: String) : ResultObserver<Any>{

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onComplete() {
        activity.binding.k.isRefreshing = false
    }

    override fun onError(e: Throwable) {
        activity.binding.k.isRefreshing = false
        NetClient.handleError(e)
    }

    override fun onNext(t: Any) {
        val bean = t as JsonResultBean<*>
        if (ResultCheckerShortcuts.isSuccess(bean, "resultBean", bean)) {
            activity.deviceBean = bean.data as DeviceBean?
            val device = DeviceFactory.getDevice(activity.deviceBean?.type)
            activity.deviceBean?.let {
                val count = it.scene_count
                // A count of zero or below leaves binding.r and binding.d as they were; they are
                // only made visible here, never hidden.
                if (count > 0) {
                    activity.binding.r.visibility = View.VISIBLE
                    activity.binding.d.visibility = View.VISIBLE
                    activity.binding.o.text =
                        activity.getString(R.string.count_x, count)
                    activity.binding.d.setOnClickListener(DeviceGroupSettingClickListener(activity, 7))
                }
            }
            activity.binding.p.text = activity.deviceBean?.title
            activity.binding.q.text =
                DeviceCache.getInstance().getRoomTitle(activity.deviceBean?.groupid)
            // Each switch is on only for the exact string "1"; null or any other value turns it
            // off.
            activity.binding.n.isChecked = "1" == activity.deviceBean?.third_control
            activity.binding.m.isChecked = "1" == activity.deviceBean?.status
            activity.binding.l.isChecked = "1" == activity.deviceBean?.ishome
            val changeLog = activity.deviceBean?.change_log

            // The listeners are attached after isChecked has been assigned, so on the first load
            // the initial states are not reported to GroupSwitchListener.
            activity.binding.n.setOnCheckedChangeListener(GroupSwitchListener(activity,deviceId,0))

            activity.binding.m.setOnCheckedChangeListener(GroupSwitchListener(activity,deviceId,1))

            activity.binding.l.setOnCheckedChangeListener(GroupSwitchListener(activity,deviceId,2))

            if (device is HasSubType) {
                activity.binding.h.visibility = View.VISIBLE
                activity.binding.w.visibility = View.VISIBLE
                activity.deviceBean?.let {
                    val subtype = it.subtype
                    // A null subtype leaves the image untouched, while a blank one clears it.
                    if (subtype != null) {
                        if (!subtype.isBlank()) {
                            activity.binding.c.setImageResource(
                                device.getSubImg(
                                    subtype
                                )
                            )
                        } else {
                            activity.binding.c.setImageDrawable(null)
                        }
                    }
                }
                activity.binding.h.setOnClickListener(DeviceGroupSettingClickListener(activity, 8))
            }
        }
    }
}
