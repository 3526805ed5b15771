/*
 * After a successful TV IR request, it may also send the returned IR code through the phone's own
 * infrared emitter. This happens only if the device has consumer IR hardware with an emitter, the
 * response carries a non-empty ircode, and the InfraredUse preference is true. Failing any of
 * these checks leaves the result with no further effect.
 */
package app.iot.activity

import android.content.Context
import android.hardware.ConsumerIrManager
import anetwork.channel.aidl.ResultCheckerShortcuts
import com.net.JsonResultBean
import com.socks.library.KLog
import com.utils.SpUtils
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.bean.IrAddOrEditBean

class IrControlTVSubscriber(private val activity: IrControlTVActivity) : ResultObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onComplete() {
        KLog.e()
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onNext(t: Any) {
        val result = t as JsonResultBean<*>
        if (ResultCheckerShortcuts.isSuccess(result, "resultBean", result)) {
            // Any exception here, such as a non-numeric part rejected by toInt, is caught and
            // ignored, so no toast appears.
            try {
                if (activity.packageManager.hasSystemFeature("android.hardware.consumerir")) {
                    val manager = activity.getSystemService(Context.CONSUMER_IR_SERVICE) as ConsumerIrManager
                    if (manager.hasIrEmitter() && !(result.data as? IrAddOrEditBean)?.ircode.isNullOrEmpty() && SpUtils.getBoolean2(null, "InfraredUse")) {
                        val ircode = (result.data as? IrAddOrEditBean)?.ircode
                        if (ircode != null) {
                            val codeParts = ArrayList<String>()
                            val types = ircode.split(",").toTypedArray()
                            for (part in types) {
                                codeParts.add(part)
                            }
                            // The array has one slot fewer than there are comma-separated parts,
                            // so the last part is never transmitted; e.g. "10,20,30,40" sends [10,
                            // 20, 30], and a single part gives an empty pattern.
                            val patternArray = IntArray(codeParts.size - 1)
                            for (i in patternArray.indices) {
                                patternArray[i] = codeParts[i].toInt()
                            }
                            // ConsumerIrManager reads the pattern as alternating on/off durations
                            // in microseconds, sent at a 38000 Hz carrier.
                            manager.transmit(38000, patternArray)
                            activity.showToastRes(R.string.send_infrared_data_by_phone)
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }
}
