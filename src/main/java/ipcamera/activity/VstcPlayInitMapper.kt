/*
 * Maps each incoming Int to a VstcPlayConnectSource after logging it. Mode 2 goes straight to
 * device init. Any other mode waits two seconds and then queries connection state.
 */
package ipcamera.activity

import com.socks.library.KLog
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class VstcPlayInitMapper(@JvmField val activity: VstcPlayActivity, @JvmField val mode: Int) :
    Function<Any, ObservableSource<Any>> {

    override fun apply(t: Any): ObservableSource<Any> {
        if (mode == 2) {
            // The cast throws if the incoming value is not an Int.
            KLog.e("IotApp", t as Int)
            // 初始化设备
            return VstcPlayConnectSource(activity ,1)
        } else {
            // The two-second sleep blocks whichever thread runs this mapper.
            KLog.e("IotApp", "init " + (t as Int))
            // 等待2秒
            Thread.sleep(2000)
            // 查询连接状态
            return VstcPlayConnectSource(activity ,0)
        }
    }
}
