/*
 * Shows which third-party cloud links are active on ThirdCloudListActivity from a ThirdPartyBean
 * response that passes CameraV2Helpers.checkResult. Each integer flag equal to 1 sets its binding
 * image to the bound drawable. The first five flags also set the unbound drawable for any other
 * value, while the remaining seven are only ever switched to bound, so a view keeps whatever image
 * it already had when its flag is not 1.
 */
package app.iot.activity

import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient as RetrofitClient
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.bean.ThirdPartyBean

class ThirdCloudBindingObserver(
    private val activity: ThirdCloudListActivity
) : ResultObserver<Any> {

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(obj: Any) {
        val response = obj as JsonResultBeanNew<ThirdPartyBean>
        if (ipcamera.util.CameraV2Helpers.checkResult(response, "resultBean", response)) {
            // response.run exposes data to the checks below, and data is read with ?. so a null
            // body does not throw.
            response.run {
                activity.run {
                    // Two-way update: a flag of 0, or null data, picks the unbound drawable, and
                    // only 1 picks the bound one.
                    binding.h.setImageResource(
                        if (data?.huawei == 1) R.drawable.iv_thirdparty_binding
                        else R.drawable.iv_thirdparty_unbinding
                    )
                    binding.d.setImageResource(
                        if (data?.xiaodu == 1) R.drawable.iv_thirdparty_binding
                        else R.drawable.iv_thirdparty_unbinding
                    )
                    binding.k.setImageResource(
                        if (data?.miot == 1) R.drawable.iv_thirdparty_binding
                        else R.drawable.iv_thirdparty_unbinding
                    )
                    binding.l.setImageResource(
                        if (data?.tmall == 1) R.drawable.iv_thirdparty_binding
                        else R.drawable.iv_thirdparty_unbinding
                    )
                    binding.g.setImageResource(
                        if (data?.honor == 1) R.drawable.iv_thirdparty_binding
                        else R.drawable.iv_thirdparty_unbinding
                    )
                    // One-way update: a flag of 0 or null leaves this view's current image
                    // untouched, so the image shown for those values is whatever the view already
                    // had.
                    data?.google?.takeIf { it == 1 }?.also {
                        binding.f.setImageResource(R.drawable.iv_thirdparty_binding)
                    }
                    data?.alexa?.takeIf { it == 1 }?.also {
                        binding.c.setImageResource(R.drawable.iv_thirdparty_binding)
                    }
                    data?.xiaowei?.takeIf { it == 1 }?.also {
                        binding.m.setImageResource(R.drawable.iv_thirdparty_binding)
                    }
                    data?.esurfing?.takeIf { it == 1 }?.also {
                        binding.e.setImageResource(R.drawable.iv_thirdparty_binding)
                    }
                    data?.jdwhale?.takeIf { it == 1 }?.also {
                        binding.j.setImageResource(R.drawable.iv_thirdparty_binding)
                    }
                    data?.iflyos?.takeIf { it == 1 }?.also {
                        binding.i.setImageResource(R.drawable.iv_thirdparty_binding)
                    }
                    data?.dui?.takeIf { it == 1 }?.also {
                        binding.b.setImageResource(R.drawable.iv_thirdparty_binding)
                    }
                }
            }
        }
    }

    override fun onError(e: Throwable) {
        RetrofitClient.handleError(e)
    }

    override fun onComplete() {
        KLog.e()
    }
}
