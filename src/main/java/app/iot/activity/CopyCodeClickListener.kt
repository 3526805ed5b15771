/*
 * Dialog button listener that copies the given text to the clipboard, shows a copied toast and
 * closes the third-party code screen. Both type branches take the same three steps, and a null
 * text is passed to the clipboard helper as is.
 */
package app.iot.activity

import android.content.DialogInterface
import com.utils.ClipboardUtils
import zhy.iot.R

class CopyCodeClickListener(
    val text: String?,
    val activity: ThirdPartyCodeAddDeviceActivity,
    val type: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            0->{
                ClipboardUtils.copyText(text , activity)
                activity.showToast(activity.getString(R.string.has_copy))
                activity.finish()
            }
            else->{
                ClipboardUtils.copyText(text, activity)
                activity.showToast(activity.getString(R.string.has_copy))
                activity.finish()
            }
        }
    }

}
