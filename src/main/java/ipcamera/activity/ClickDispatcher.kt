package ipcamera.activity

import android.content.DialogInterface
import android.content.Intent
import android.widget.EditText
import app.iot.activity.AccountMagActivity
import app.iot.activity.AccountMagItemClickListener
import app.iot.activity.FamilyCreateActivity
import app.iot.activity.FamilyInviteActivity
import app.iot.activity.FamilyMemberDetailActivity
import com.utils.ClipboardUtils
import com.utils.FileUtils
import io.reactivex.Observable
import zhy.iot.R
import zhy.iot.autoDisposeSingle
import zhy.iot.bean.InviteCodeBean
import java.io.File
import ipcamera.util.CameraV2NetConfigActivity
import ipcamera.util.CameraV2QRcodeConfigActivity
import ipcamera.util.CameraV2SearchDeviceActivity
import ipcamera.util.CameraV2VoiceConfigActivity

/**
 * One dialog-button listener for many screens: [kind] picks the step and casts [first] and
 * [second] to what that step takes. The camera steps are 2 (a camera picked from the LAN search),
 * 4 and 10 (a camera already in the account: set up its Wi-Fi again), 5, 7 and 11 (go on with
 * a 5 GHz network), 9 (connect with the typed password); 18 deletes a saved account, 27 and 29
 * take a typed family or member name, 28 copies an invitation code. The other kinds belong to the screens
 * of other features and are not written here yet: they fail loudly.
 */
class ClickDispatcher(private val kind: Int, private val first: Any?, private val second: Any?) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            2 -> {
                val activity = first as VstcSearchDeviceActivity
                val did = (second as Array<*>)[which] as String
                activity.deviceDid = did
                activity.binding.etDeviceId.setText(did)
            }
            4 -> {
                val activity = second as VstcSearchDeviceActivity
                activity.startActivity(
                    Intent(activity, VstcNetConfigActivity::class.java)
                        .putExtra("DEVICE_DID", first as String?)
                        .putExtra("CameraType", activity.cameraType)
                        .putExtra("IS_RESET", true)
                )
                activity.finish()
            }
            10 -> {
                val activity = second as CameraV2SearchDeviceActivity
                CameraV2NetConfigActivity.start(activity, first as String?, activity.cameraType, true)
                activity.finish()
            }
            5 -> {
                val activity = first as VstcVoiceConfigActivity
                activity.selectedScanResult?.let { activity.sendWifiConfig(it.BSSID, second as String) } ?: run {
                    activity.setLoading(false)
                    activity.showToast(activity.getString(R.string.config_smart_p_choose_wifi_account))
                }
            }
            7 -> {
                val activity = first as CameraV2QRcodeConfigActivity
                activity.selectedWifi?.let { activity.showQrCode(it.SSID, second as String) }
            }
            9 -> {
                val activity = second as CameraV2SearchDeviceActivity
                val password = (first as EditText).text.toString().trim()
                if (password.isNotEmpty()) activity.devicePassword = password
                activity.startConnecting()
            }
            11 -> {
                val activity = first as CameraV2VoiceConfigActivity
                activity.startConfig(activity.wifiBean?.BSSID, second as String)
            }
            18 -> {
                // A saved account is taken out of the account file and the list is read again.
                val activity = first as AccountMagActivity
                val path = File(activity.filesDir, "/userInf").absolutePath
                val records = FileUtils.readFile(path)?.split("|").orEmpty()
                    .filter { it.length > 2 && it.split("#").getOrNull(1) != second }
                FileUtils.writeFile(path, records.joinToString("") { "$it|" }, false)
                activity.userCaches.remove(second)
                Observable.create(AccountMagItemClickListener(activity)).autoDisposeSingle(activity)
                    .subscribe(ActivityResultObserver(activity, 7))
            }
            27 -> (second as FamilyCreateActivity).binding.e.text = (first as EditText).text.toString()
            28 -> {
                val activity = second as FamilyInviteActivity
                ClipboardUtils.copyText((first as InviteCodeBean).invite_code, activity)
                activity.showToast(activity.getString(R.string.invitation_has_copy))
                activity.finish()
            }
            29 -> {
                val activity = second as FamilyMemberDetailActivity
                activity.binding.v.text = (first as EditText).text.toString()
                activity.updateMemberInfo(0)
            }
            else -> throw IllegalStateException("ClickDispatcher kind $kind is not written")
        }
    }
}
