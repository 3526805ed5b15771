/*
 * Wraps one native call as an observable source. Mode 0 emits the connection state for the
 * activity's deviceMac, and any other mode emits the low-power init result.
 */
package ipcamera.activity

import io.reactivex.ObservableSource
import io.reactivex.Observer
import vstc2.nativecaller.NativeCaller

class VstcPlayConnectSource(val activity: VstcPlayActivity, val mode: Int) : ObservableSource<Any> {
    /**
     * Only onNext is called, so downstream gets one value and never sees completion.
     */
    override fun subscribe(observer: Observer<in Any>) {
        if (mode == 0) {
            observer.onNext(
                NativeCaller.GetP2PConnetState(
                    activity.deviceMac
                )
            )
        } else {
            observer.onNext(
                NativeCaller.MagLowpowerInitDevice(
                    activity.deviceMac
                )
            )
        }
    }
}
