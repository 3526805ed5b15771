/*
 * Handles the response that lists the wired gateways found for NetConfigThreeFragment. A non-empty
 * list cancels the fragment's udpTimer and clears it. A single gateway goes straight to
 * checkDeviceAdded with its MAC. Several gateways are offered in a dialog, and ClickActionListener
 * handles the choice with code 15 and the same list.
 */
package iot.fragment

import anetwork.channel.aidl.ResultCheckerShortcuts
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.net.JsonResultBean
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import network2.NetClient
import observer.ResultObserver
import app.iot.activity.ClickActionListener
import zhy.iot.bean.WiredBean

class WiredGatewayObserver(private val fragment:NetConfigThreeFragment):ResultObserver<Any>{
    override fun onComplete() {
        KLog.e()
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onNext(any: Any?) {
        val resultBean=any as JsonResultBean<ArrayList<WiredBean>?>
        if(ResultCheckerShortcuts.isSuccess(resultBean,"resultBean",resultBean!!)) {
            val childDevices: ArrayList<WiredBean>? = resultBean.data
            // A null or empty list leaves udpTimer untouched and opens no dialog.
            if (childDevices!=null&&childDevices.isNotEmpty()){
                fragment.udpTimer?.cancel()
                fragment.udpTimer=null
                if(childDevices.size==1){
                    val gatewayMac:String?=childDevices[0].macaddress
                    // A single gateway with a null macaddress is dropped without any message.
                    if(gatewayMac!=null){
                        fragment.checkDeviceAdded(gatewayMac)
                    }
                }else{
                    MaterialAlertDialogBuilder(fragment.attachedContext)
                        .setCancelable(true)
                        .setTitle(zhy.iot.R.string.p_choose_gateway)
                        .setItems(childDevices.map {
                            val device=it
                            device.macaddress
                        }.toTypedArray(),
                            ClickActionListener(15,childDevices,fragment)
                        )
                        .create()
                        .show()
                }

            }
        }
    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }
}
