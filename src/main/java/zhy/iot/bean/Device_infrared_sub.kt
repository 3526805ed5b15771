/*
 * Gives the infrared sub-device kind its icons, display name and type code, and decides which
 * remote screen opens on a tap. onClickToDetail takes one of two paths based on
 * DeviceBean.category. A blank or "0" category sends a signed getRemoteDetail request, and the
 * reply chooses among three detail activities. Any other category is switched on directly to one
 * of four common-remote activities. Both paths give the device id to SocketManager.sender.
 */
package zhy.iot.bean

import android.content.Context
import android.content.Intent
import anetwork.channel.aidl.ResultCheckerShortcuts
import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.ControlDetailActivity
import app.iot.activity.IrCommonAirActivity
import app.iot.activity.IrCommonDvdActivity
import app.iot.activity.IrCommonFanActivity
import app.iot.activity.IrCommonTvActivity
import app.iot.activity.IrControlDetailActivity
import app.iot.activity.IrControlTVActivity
import zhy.iot.base.BaseApplication

class Device_infrared_sub : Device(), TypeSub, SubTypeIR {
    override fun getImg(): Int {
        return R.drawable.irda_custom
    }

    override fun getName(context: Context): String {
        return context.getString(R.string.device_infrared_sub)
    }

    override fun getImgCircle(): Int {
        return R.drawable.irda_custom
    }

    override fun getType(): String {
        return "5B"
    }

    /**
     * The icon for a sub type string is resolved by getIrSubType from SubTypeIR, not here.
     */
    override fun getSubImg(type: String): Int {
        return getIrSubType(type)
    }

    override fun onClickToDetail(context: Context, ext: DeviceBean) {
        // Null, empty, whitespace-only and "0" all count as old. For example, category "6" skips
        // the request and opens IrCommonAirActivity.
        val isOldVersion = ext.category.isNullOrBlank() || ext.category == "0"

        if (isOldVersion) {
            // Without a category the remote's details are fetched first to pick the screen
            val apiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)

            // The request goes out on the IO scheduler and its reply arrives on the main thread,
            // so the activities below are started from the UI thread.
            val params = SignedParams().apply {
                putParam("userid", BaseApplication.getUserId())
                putParam("remote_id", ext.remote_id)
            }
            apiService.getRemoteDetail(params.buildSignedParams())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(object : ResultObserver<JsonResultBean<HWItemBean>> {
                    override fun onSubscribe(d: Disposable) {
                        KLog.e()
                    }

                    override fun onNext(resultBean: JsonResultBean<HWItemBean>) {
                        // No screen opens unless isSuccess accepts the reply. A rejected result
                        // ends quietly here, as does an error passed to NetClient.handleError.
                        if (ResultCheckerShortcuts.isSuccess(resultBean, "resultBean", resultBean)) {
                            // Detail type "1" opens ControlDetailActivity, using ids from the
                            // tapped bean rather than from the reply. When data is null this test
                            // fails, and the category check below runs instead.
                            if (resultBean.data?.type == "1") {
                                ControlDetailActivity.Launcher.start(
                                    context,
                                    ext.remote_id,
                                    ext.parentid,
                                    ext.id,
                                    ext.macaddress,
                                    ext.zj_type,
                                    ext.groupid
                                )
                            } else {
                                // Category ids "1", "7" and "12" open IrControlDetailActivity.
                                // Every other id opens IrControlTVActivity, including null when
                                // data is null. Both pass the reply's data as IrBean and the
                                // bean's groupid as ROOM_ID.
                                if (resultBean.data?.category_id == "1" ||
                                    resultBean.data?.category_id == "7" ||
                                    resultBean.data?.category_id == "12"
                                ) {
                                    val intent = Intent(context, IrControlDetailActivity::class.java)
                                    intent.putExtra("IrBean", resultBean.data)
                                    intent.putExtra("ROOM_ID", ext.groupid)
                                    context.startActivity(intent)
                                } else {
                                    val intent = Intent(context, IrControlTVActivity::class.java)
                                    intent.putExtra("IrBean", resultBean.data)
                                    intent.putExtra("ROOM_ID", ext.groupid)
                                    context.startActivity(intent)
                                }
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        NetClient.handleError(e)
                    }

                    override fun onComplete() {
                        KLog.e()
                    }
                })
            // This runs straight after subscribing, so the id is set before the reply arrives, and
            // it stays set even if the request fails. A null id leaves the sender untouched.
            ext.id?.let { SocketManager.sender.setCurrentDeviceId(it) }
        } else {
            ext.id?.let { SocketManager.sender.setCurrentDeviceId(it) }
            // Categories "1" to "3" share IrCommonTvActivity. "4", "5" and "6" each open their own
            // activity, passing the whole bean as IrBean with IsAdd false. Any other category
            // opens nothing.
            when (ext.category) {
                "1", "2", "3" -> {
                    IrCommonTvActivity.Launcher.start(context, ext, false)
                }
                "4" -> {
                    val intent = Intent(context, IrCommonFanActivity::class.java)
                    intent.putExtra("IrBean", ext)
                    intent.putExtra("IsAdd", false)
                    context.startActivity(intent)
                }
                "5" -> {
                    val intent = Intent(context, IrCommonDvdActivity::class.java)
                    intent.putExtra("IrBean", ext)
                    intent.putExtra("IsAdd", false)
                    context.startActivity(intent)
                }
                "6" -> {
                    val intent = Intent(context, IrCommonAirActivity::class.java)
                    intent.putExtra("IrBean", ext)
                    intent.putExtra("IsAdd", false)
                    context.startActivity(intent)
                }
                else -> {
                }
            }
        }
    }
}
