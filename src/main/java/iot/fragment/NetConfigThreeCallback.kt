/*
 * Receives the sub-device network-configuration events, with caseIndex fixing which kind an
 * instance expects. Index 0 gets the MAC string on success, 1 gets a Throwable on failure, and any
 * other value gets a Float progress. Success and failure both clear the fragment's udpSocket and
 * dispose udpDisposable; only success goes on to onDeviceOnline. Progress only updates
 * progressText.
 */
package iot.fragment

import com.socks.library.KLog
import com.utils.LogUtils
import ipcamera.util.CameraV2Helpers

/**
 * 子设备配网时的回调对象
 */
class NetConfigThreeCallback(     /**
 * 外部类的对象
 */
    @JvmField val netConfigFragment: NetConfigThreeFragment,
    /**
     * 用于储存switch内的case索引值，方便在invoke中区别对待每个case
     */
    @JvmField val caseIndex: Int
) : (Any) -> Any {

    /**
     * 设备配网的回调方法：配网成功、配网失败或进度更新
     * @param mac 配网成功时为设备的Mac地址，失败时为异常，否则为进度
     * @return 返回Unit
     */
    override fun invoke(mac: Any): Any {
        when(this.caseIndex) {
            0 -> {
                val mac = mac as String
                KLog.e("zhyApp", "【设备配网】 | local config success \n")
                LogUtils.writeLog("【设备配网】 | local config success \n")
                // The UDP socket and subscription are released before onDeviceOnline is called, so
                // that call runs with neither left open.
                netConfigFragment.udpSocket = null
                if (netConfigFragment.udpDisposable != null) {
                    netConfigFragment.udpDisposable?.dispose()
                    netConfigFragment.udpDisposable = null
                }
                netConfigFragment.onDeviceOnline(mac)
            }
            1 -> {
                val t = mac as Throwable
                KLog.e(
                    "zhyApp",
                    "【设备配网】 | local config failed \n"
                )
                LogUtils.writeLog("【设备配网】 | local config failed \n")
                t.printStackTrace()
                netConfigFragment.udpSocket = null
                if (netConfigFragment.udpDisposable != null) {
                    netConfigFragment.udpDisposable?.dispose()
                    netConfigFragment.udpDisposable = null
                }
            }
            else -> {
                // Progress is truncated to Int, so 99.7 shows as 99, and values above 100 or a
                // null progressText leave the text unchanged.
                val percent = mac as Float
                val s: Int = percent.toInt()
                if (s <= 100 && netConfigFragment.progressText != null) {
                    netConfigFragment.progressText?.let { CameraV2Helpers.setTextWithPrefix(s, "%", it) }
                }
            }
        }
        // (Any) -> Any requires a return value, so Unit is returned.
        return Unit
    }
}
