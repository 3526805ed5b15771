/*
 * Handles three buttons of the rate-change screen, chosen by `type`. With 0 it is the exit button,
 * and any bean with `changeState == 2` makes the user confirm before leaving. With 1 it starts the
 * automatic channel switch from the first pending bean, and any other value opens the rate dialog.
 * `pendingBeans` must be non-null, or `!!` throws.
 */
package app.iot.activity

import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.listener2.DialogActionListener
import zhy.iot.R

class ChangeRateClickListener(
    val activity: ChangeRateActivity,
    val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when(this.type) {
            0 -> {
                // A single failed bean is enough to show the non-cancelable dialog, whose confirm
                // button goes to `RateExitClickListener` with code 1.
                if (activity.pendingBeans!!.count { it.changeState == 2 } > 0) {
                    this.activity.let {
                        MaterialAlertDialogBuilder(it).setCancelable(false).setTitle(it.getString(R.string.tip)).setMessage("存在频道切换失败的设备，请重新添加到网关。").setPositiveButton(it.getString(R.string.is_yes), RateExitClickListener(it, 1)).setNegativeButton(it.getString(R.string.is_cancel), DialogActionListener(18)).create().show()
                    }
                } else {
                    this.activity.finish()
                }
            }
            1 -> {
                if (this.activity.pendingBeans!!.isEmpty()) {
                    this.activity.showToast("设备列表为空。")
                } else {
                    this.activity.setLoading(true, "正在自动切换频道，请勿退出")
                    this.activity.changing = true
                    // `currentIndex` is left at 1, one past the bean at index 0 that is handed to
                    // `applyRate` on the next line.
                    this.activity.currentIndex = 1
                    this.activity.applyRate(this.activity.pendingBeans!![0])
                }
            }
            else -> {
                this.activity.showRateDialog()
            }
        }
    }
}
