/*
 * Handles the choice made in a dialog for one third-party code on ThirdPartyCodeListActivity: item
 * 0 copies the code to the clipboard and confirms with a toast, and item 1 opens
 * ThirdPartyCodeAddDeviceActivity for the list entry at position. Any other item does nothing.
 */
package app.iot.activity

import android.content.DialogInterface
import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.utils.ClipboardUtils
import ipcamera.util.CameraV2Helpers
import zhy.iot.R
import zhy.iot.bean.AuthCodeBean

/**
 * 第三方码点击事件监听
 */
class AuthCodeClickListener(
    val code: String,
    val activity: ThirdPartyCodeListActivity,
    val adapter: BaseQuickAdapter<*, *>,
    val position: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (which) {
            0 -> {
                ClipboardUtils.copyText(code, activity)
                activity.showToast(activity.getString(R.string.has_copy))
            }
        }
        when (which) {
            1 -> {
                // The item at position is cast to AuthCodeBean and passed whole as the
                // "AuthCodeBean" extra; an item of another type ends in a ClassCastException.
                val model = CameraV2Helpers.getItemNotNull(
                    adapter,
                    position,
                    "null cannot be cast to non-null type zhy.iot.bean.AuthCodeBean"
                ) as AuthCodeBean
                val intent = Intent(activity, ThirdPartyCodeAddDeviceActivity::class.java)
                    .putExtra(
                        "AuthCodeBean",
                        model
                    )
                activity.startActivity(intent)
            }
        }
    }
}
