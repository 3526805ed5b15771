/*
 * Turns a device-list reply into an options picker for DeviceLock2Activity, or shows a toast when
 * the list is missing or empty. When the user picks a device, it is compared with the device the
 * activity already holds for that type before bindAttachedDevice is called. The picker lists each
 * device's title in data order, so the selected index maps straight back into the same list.
 */
package app.iot.activity

import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.net.JsonResultBean
import com.socks.library.KLog
import com.utils.PickerBuilders
import network2.NetClient as ResultHelper
import io.reactivex.disposables.Disposable
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.bean.DeviceBean

/**
 * Offers the devices of [devType] ("56" cameras, else switches and buttons) to attach to the lock;
 * the one picked is attached, unless it is attached already.
 */
class DeviceLockPickerObserver(private val activity: DeviceLock2Activity, private val devType: String?) : ResultObserver<Any> {

    override fun onError(e: Throwable) {
        ResultHelper.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }

    override fun onNext(o: Any) {
        (o as JsonResultBean<*>).apply {
            if (ResultHelper.checkBaseResult(o)) {
                // A null data field counts as empty, so the else branch covers both cases.
                if (!(data as Collection<*>?).isNullOrEmpty()) {
                    val pickerBuilder = PickerBuilders.createOptionsPicker(activity,
                        OnOptionsSelectListener { options1, _, _, _ ->
                            val list = data as ArrayList<DeviceBean>
                            val bean = list[options1]
                            val id = bean.id
                            // For type "56" the pick is compared against pendingBean, and for any
                            // other type against boundBean. The same flag is passed on as the
                            // camera argument.
                            val camera = devType == "56"
                            val selectedId = if (camera) activity.pendingBean?.id else activity.boundBean?.id
                            // Picking the device attached now only shows a toast; any other device
                            // is attached in its place.
                            if (selectedId == id) {
                                activity.showToast(activity.getString(R.string.same_device_selected))
                            } else {
                                // The lock's own id comes from activity.deviceBean and may be
                                // null.
                                activity.bindAttachedDevice(activity.deviceBean?.id, "0", bean, camera)
                            }
                        })
                    val pvOption = pickerBuilder.build<Any>()
                    pvOption?.setTitleText(activity.getString(R.string.select_device))
                    // The titles are mapped in the same order as data, which is what lets options1
                    // index list above.
                    pvOption?.setPicker((data as ArrayList<DeviceBean>?)?.map { it.title })
                    pvOption?.show()
                } else {
                    activity.showToast(activity.getString(R.string.device_unavailable))
                }
            }
        }
    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }
}
