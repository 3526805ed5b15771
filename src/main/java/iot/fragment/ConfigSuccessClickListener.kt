/*
 * Handles the two buttons of the configuration-success screen, with caseIndex choosing the
 * behaviour. Index 0 reads the typed device name. If fenluSum is above 1 it posts a signed
 * addDeviceWithToken request whose result goes to NetworkSmartConfigObserver; otherwise it
 * replaces the screen with ConfigEditDeviceNameFragment carrying the name. Any other index first
 * checks internet access, then either finishes the activity or calls submitDeviceInfo, and shows a
 * blocking dialog when offline. Both paths do nothing unless the fragment's listener is set. Both
 * cast that listener to NetworkSmartConfigActivity and the binding to
 * FragmentConfigSuccessBinding, so the listener only works inside that activity.
 */
package iot.fragment

import android.os.Bundle
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.utils.ApplicationHolder
import com.utils.DoubleClickChecker
import com.utils.WifiUtils
import ipcamera.util.CameraV2Helpers
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.R
import app.iot.activity.DialogClickListener
import app.iot.activity.NetworkSmartConfigActivity
import app.iot.activity.NetworkSmartConfigObserver
import zhy.iot.base.BaseApplication
import zhy.iot.databinding.FragmentConfigSuccessBinding
import java.util.Locale

/**
 * ConfigSuccessFragment的View点击事件监听器类
 */
class ConfigSuccessClickListener(     /**
 * 外部类的对象
 */
    @JvmField val configFragment: ConfigSuccessFragment,
    /**
     * 用于储存switch内的case索引值，方便在onClick中区别对待每个case
     */
    @JvmField val caseIndex: Int
) : View.OnClickListener {

    /**
     * 点击UI后执行的方法（与binding的id有关）
     * @param view 被点击的UI对象
     */
    override fun onClick(view: View) {
        // caseIndex is fixed at construction, so one instance serves one button: 0 takes the
        // register-or-rename path and every other value the finish-or-submit path.
        when(this.caseIndex) {
            0 -> {
                if (configFragment.listener != null) {
                    val binding = configFragment.binding!!
                    val deviceName = (binding as FragmentConfigSuccessBinding).etName.text.toString() //获取输入框内容
                     val activity = configFragment.listener as NetworkSmartConfigActivity
                     // fenluSum is compared after toInt(), so "3" posts the registration request
                     // while "1" or "0" opens the naming page instead.
                     if (activity.fenluSum.toInt() > 1) {
                         val deviceMac = activity.deviceMac
                         // Without a MAC the click is silently ignored, with no request sent and
                         // no page change.
                         if (deviceMac != null) {
                             val ssid = activity.ssid
                             // The double-click check comes before the request is built, so a
                             // quick second tap cannot post addDeviceWithToken twice.
                             if (DoubleClickChecker.isFastDoubleClick()) {  //处理快速点击事件
                                 return
                             }
                             val apiService =
                                 NetClient.getInstance().retrofit.create(IotApiService::class.java)
                             val params = SignedParams()
                             CameraV2Helpers.putUserId(BaseApplication.Companion, params, "userid")
                             // Locale.ROOT keeps the lowercased MAC identical whatever the phone's
                             // language setting.
                             params.putParam("macaddress", deviceMac.lowercase(Locale.ROOT))
                             params.putParam("groupid", activity.groupId)
                             params.putParam("type", activity.deviceType)
                             params.putParam("ssid", ssid)
                             params.putParam("title", deviceName) //设备名
                             params.putParam("zj_type", activity.zjType)
                             params.putParam("fenlusum", activity.fenluSum)

                             // autoDisposeSingle binds the Single to the activity before
                             // NetworkSmartConfigObserver subscribes to the add-device result.
                             AppLinkUtils.autoDisposeSingle(
                                 apiService.addDeviceWithToken(
                                     params.buildSignedParams()
                                 ), activity
                             )
                                 .subscribe(NetworkSmartConfigObserver(activity))
                         }
                     } else { //单路设备进入设备命名页面
                         val transaction =
                             activity.getSupportFragmentManager().beginTransaction()
                         val fragment = ConfigEditDeviceNameFragment()
                         val bundle = Bundle()
                         // Only the typed name is passed; "param2" is explicitly null.
                         bundle.putString("param1", deviceName)
                         bundle.putString("param2", null)
                         fragment.arguments = bundle
                         // replace removes the success fragment from container R.id.fl, and since
                         // addToBackStack is not called, Back does not return to it.
                         transaction.replace(R.id.fl, fragment)
                             .commit()
                     }

                }
            }
            else -> {
                if (configFragment.listener != null) {
                    val binding = configFragment.binding!!
                    val deviceName = (binding as FragmentConfigSuccessBinding).etName.text.toString() //获取输入框内容
                     val activity = configFragment.listener as NetworkSmartConfigActivity
                     //如果没有可用的网络，则提醒用户必须连接互联网才能继续操作
                     if (WifiUtils.isInternetAvailable(ApplicationHolder.application)) {
                         // No submission happens when the activity is in resetWifi mode or when
                         // params already has an entry keyed by this MAC; the page just closes.
                         if (activity.resetWifi || activity.params[activity.deviceMac] != null) {
                             activity.finish() //设备已记录或为重置wifi时直接关闭页面
                         } else {
                             val deviceMac = activity.deviceMac
                             if (deviceMac != null) {
                                 activity.submitDeviceInfo(deviceMac, deviceName)
                             }
                         }
                     } else {
                         // The dialog cannot be cancelled, so the user has to press the button,
                         // whose handling is left to DialogClickListener.
                         MaterialAlertDialogBuilder(activity)
                             .setCancelable(false)
                             .setTitle(activity.getString(R.string.tip))
                             .setMessage(activity.getString(R.string.p_connect_net))
                             .setPositiveButton(
                                 activity.getString(R.string.is_yes),
                                 DialogClickListener(23)
                             )
                             .create().show()
                     }

                }
            }
        }
    }
}
