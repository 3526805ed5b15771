/*
 * Receives the result of an IR-code request and acts only when three things hold: the result
 * succeeds, the phone has an IR emitter, and the "InfraredUse" preference is true. In that case it
 * plays the returned ircode through ConsumerIrManager and shows a toast. Errors go to
 * RetrofitClient.handleError.
 */
package app.iot.activity

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.ConsumerIrManager
import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import com.utils.SpUtils
import network2.NetClient as RetrofitClient
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.bean.IrAddOrEditBean

class IrCodeSubscriber(val activity: IrControlConfigActivity) : ResultObserver<JsonResultBean<*>> {
    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(resultBean: JsonResultBean<*>) {
        if (!anetwork.channel.aidl.ResultCheckerShortcuts.isSuccess(resultBean, "resultBean", resultBean)) {
            return
        }
        // Any exception from the feature check, parsing or transmit ends onNext without a toast.
        try {
            if (activity.packageManager.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)) {
                val mConsumerIrManager = activity.getSystemService(Context.CONSUMER_IR_SERVICE) as ConsumerIrManager
                if (mConsumerIrManager.hasIrEmitter()) {
                    val irAddOrEditBean = resultBean.data as IrAddOrEditBean?
                    if (!irAddOrEditBean?.ircode.isNullOrEmpty() && SpUtils.getBoolean2(null, "InfraredUse")) {
                        val ircode = (resultBean.data as IrAddOrEditBean?)?.ircode
                        if (ircode != null) {
                            val data: List<String> = ircode.split(",")
                            // The array is one shorter than the comma-separated parts, so the last
                            // part is dropped: "9000,4500,560," splits into four parts and yields
                            // the three values 9000, 4500 and 560.
                            val integerData = IntArray(data.size - 1)
                            for (i in integerData.indices) {
                                integerData[i] = data[i].toInt()
                            }
                            // Sends the pattern on a 38000 Hz carrier; ConsumerIrManager reads the
                            // values as alternating on and off durations in microseconds.
                            mConsumerIrManager.transmit(38000, integerData)
                            activity.showToastRes(R.string.send_infrared_data_by_phone)
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onError(e: Throwable) {
        RetrofitClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }
}
