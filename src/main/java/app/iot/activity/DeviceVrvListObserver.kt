/*
 * Handles the response to a sub-device list request for DeviceVrvListActivity. Each returned
 * device with a hex subnum goes into the activity's fixed vrvSlots array at position subnum minus
 * one. The filled slots then become both activity.vrvList and the adapter data, and the raw list
 * is cached in DeviceCache under the gateway's MAC address. onError and onComplete both stop the
 * refresh spinner and re-enable btnAction, so the screen unlocks however the stream ends.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.base.DeviceCache
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.DeviceListBean
import zhy.iot.bean.VrvBean

class DeviceVrvListObserver(private val activity: DeviceVrvListActivity) :
        ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {}
    override fun onError(e: Throwable) {
        NetClient.handleError(e)
        activity.binding.refreshLayout.setRefreshing(false)
        activity.binding.btnAction.isClickable = true
    }

    override fun onComplete() {
        activity.binding.refreshLayout.setRefreshing(false)
        activity.binding.btnAction.isClickable = true
        if (activity.mViewEmpty != null) {
            // The empty view is attached only when the stream completes, and only if the activity
            // has created mViewEmpty.
            activity.adapter.setEmptyView(activity.mViewEmpty!!)
        }
    }

    override fun onNext(obj: Any) {
        val resultBean = obj as JsonResultBeanNew<DeviceListBean?>
        val vrvSlots: Array<VrvBean?> = activity.vrvSlots
        if (NetClient.checkResult(resultBean)) {
            try {
                val devices: ArrayList<DeviceBean>? = resultBean.data?.list
                if (devices != null) {
                    for (device in devices) {
                        val subnum = device.subnum
                        if (subnum != null) {
                            // sub-device numbers are hex and 1-based
                            val index = Integer.parseInt(subnum, 16) - 1
                            // Example: subnum "0A" parses to 10 and lands in slot 9, while the
                            // VrvBean keeps the unshifted 10. A subnum beyond the array's size
                            // throws, and the catch below skips the rest of the update.
                            vrvSlots[index] = VrvBean(device.title, Integer.parseInt(subnum, 16), device, true)
                        }
                    }
                }

                activity.updateVrvSlots(activity.statusText)

                val macaddress = activity.deviceBean?.macaddress
                if (macaddress != null) {
                    val cache = DeviceCache.getInstance()
                    if (devices != null) {
                        cache.devicesByMac.put(macaddress, devices)
                    }
                }

                // filterNotNull keeps slot order, so the list is ordered by sub-device number.
                // Slots filled by earlier responses stay, because the array is not cleared here.
                val tempList = ArrayList(vrvSlots.filterNotNull())

                activity.vrvList = tempList

                activity.adapter.setNewData(tempList)
                activity.adapter.notifyDataSetChanged()
            } catch (ignored: Exception) {
            }
        }
    }
}
