package app.iot.activity

import android.content.DialogInterface

/**
 * The confirm button of the hardware scene screen's closing dialogs (3: synced, 4: saved to the
 * device): it closes the dialog and the screen.
 */
class HardwareSceneDialogClickListener(private val activity: HardwareSceneActivity, private val mode: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        activity.finish()
    }
}
