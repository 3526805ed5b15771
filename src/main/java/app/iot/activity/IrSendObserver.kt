/*
 * On a successful response, onNext checks in order that the phone has consumer IR hardware with an
 * emitter, that the response carries a non-empty ircode, and that the InfraredUse preference is
 * on; only then does it transmit and show a toast. Any exception in this chain is swallowed, so a
 * malformed code sends nothing and shows no message. Errors go to NetClient.handleError, while
 * subscribe and complete only log.
 */
package app.iot.activity

import android.content.Context
import android.content.pm.PackageManager.FEATURE_CONSUMER_IR
import android.hardware.ConsumerIrManager
import anetwork.channel.aidl.ResultCheckerShortcuts
import com.net.JsonResultBean
import com.socks.library.KLog
import com.utils.SpUtils
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.IrAddOrEditBean

/**
 * Sends the IR code from a successful response through the phone's own emitter, for any remote
 * screen that asked the server to send a key.
 */
class IrSendObserver(private val activity: BaseBindingActivity<*>) : ResultObserver<Any> {
    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onComplete() {
        KLog.e()
    }

    override fun onNext(t: Any) {
        val resultBean: JsonResultBean<*>?
        resultBean = t as JsonResultBean<*>
        if (ResultCheckerShortcuts.isSuccess(resultBean, "resultBean", resultBean)) {
            try {
                if (activity.packageManager.hasSystemFeature(FEATURE_CONSUMER_IR)) {
                    val infrared: ConsumerIrManager
                    infrared = activity.getSystemService(Context.CONSUMER_IR_SERVICE) as ConsumerIrManager
                    if (infrared.hasIrEmitter()) {
                        val data1 = resultBean.data as IrAddOrEditBean?
                        val s = data1?.ircode
                        if (!s.isNullOrEmpty()) {
                            val b1: Boolean =
                                SpUtils.getBoolean2(null, "InfraredUse")
                            if (b1) {
                                val data =
                                    resultBean.data as IrAddOrEditBean?
                                val ircode = data?.ircode
                                if (ircode != null) {
                                    val strings =
                                        ircode.split(",")
                                    // The ircode is a comma-separated list of integers, and size
                                    // minus one leaves out the final element. For example,
                                    // "9000,4500,560,7" gives the pattern [9000, 4500, 560], which
                                    // is transmitted at a 38 kHz carrier. A non-numeric entry
                                    // throws and is caught below.
                                    val pattern = IntArray(strings.size - 1)
                                    for (i in pattern.indices) {
                                        pattern[i] = strings[i].toInt()
                                    }
                                    // 红外终端发出指令
                                    infrared.transmit(38000, pattern)
                                    activity.showToastRes(R.string.send_infrared_data_by_phone)
                                }
                            }
                        }
                    }
                }
            } catch (ignored: Exception) {
            }
        }
    }
}
