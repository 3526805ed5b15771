package ipcamera.activity

import android.content.DialogInterface

/**
 * The OK button of the QR-code setup's 5 GHz warning: the code is shown anyway, for the network
 * picked in the list and the typed [password]; with no network picked nothing is shown.
 */
class BindDialogListener(
    private val kind: Int,
    private val activity: VstcQRcodeConfigActivity,
    private val password: String
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.selectedResult?.let { activity.showQrCode(it.SSID, password) }
    }
}
