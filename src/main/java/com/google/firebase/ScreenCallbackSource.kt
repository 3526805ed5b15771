package com.google.firebase

import com.lorbevex.vp_log.P2PLogListener
import com.lorbevex.vp_log.VPLogListener
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import vstc2.nativecaller.NativeCaller

/**
 * Sources and callbacks of the app's screens, chosen by [kind]: 16 starts the Vstc play screen's
 * low-power connect chain (VstcPlayInitMapper) by closing the low-power session left from an
 * earlier screen, and emits the SDK's answer. It is also the log listener handed to VPLogApi.
 */
class ScreenCallbackSource(@JvmField val target: Any?, @JvmField val kind: Int) : ObservableOnSubscribe<Any>, VPLogListener, P2PLogListener {

    constructor(kind: Int) : this(null, kind)

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        when (kind) {
            16 -> {
                emitter.onNext(NativeCaller.MagLowpowerDeviceDisconnect())
                emitter.onComplete()
            }
            else -> throw IllegalArgumentException("ScreenCallbackSource kind $kind")
        }
    }
}
