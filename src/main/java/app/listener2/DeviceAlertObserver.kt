/*
 * Turns each value pushed to an observed LiveData into a fresh, non-cancelable alert dialog for a
 * lock or sensor event. The dialog lives in a Ref slot passed in from outside. Each change first
 * cancels whatever dialog is showing there and then replaces it, so only the newest event stays on
 * screen. Kind 0 reads the value as a LockDetailBean and picks the message and buttons by its
 * cmd_type. Every other kind reads a SensorDetailBean and asks whether to check the camera. Button
 * taps go to listener objects that receive the bean and the activity.
 */
package app.listener2

import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.utils.DialogActionListener
import ipcamera.activity.ClickDispatcher
import kotlin.jvm.internal.Ref
import zhy.iot.R
import zhy.iot.base.BaseActivity
import zhy.iot.bean.LockDetailBean
import zhy.iot.bean.SensorDetailBean

/**
 * The creator of this observer shares dialogRef, so the dialog built here stays reachable after
 * onChanged returns.
 */
class DeviceAlertObserver constructor(
    val dialogRef: Ref.ObjectRef<AlertDialog>,
    val activity: BaseActivity,
    val kind: Int
) : Observer<Any?> {
    override fun onChanged(`object`: Any?) {
        when (kind) {
            0 -> {
                // A null value still replaces the dialog below but skips the let block, so the new
                // dialog is created and never shown.
                val lockDetailBean = `object` as LockDetailBean?

                if (dialogRef.element.isShowing) dialogRef.element.cancel()
                // setCancelable(false) stops back presses and outside taps from closing the
                // dialog. It closes through its own actions or through the cancel at the next
                // change.
                dialogRef.element = MaterialAlertDialogBuilder(activity)
                    .setCancelable(false).create()
                lockDetailBean?.let { data ->
                    when (data.cmd_type) {
                        "01" -> {
                            // openFlag starts false and is handed to the open dispatcher by
                            // reference, so its value is settled before the dialog shows. For
                            // example, a camera of "" fails takeIf and keeps the flag false with
                            // the plain open message, while "cam1" sets it true.
                            val openFlag = Ref.BooleanRef()
                            //是否开锁
                            var massageUnlock =activity.getString(R.string.lock_bell_ring_is_open)
                            val bitMap = data.camera?.takeIf { it.length > 0  }
                            // A lock with a camera asks to check it, which the open then starts.
                            if (bitMap != null) {
                                massageUnlock = activity.getString(R.string.lock_is_check_camera)
                                openFlag.element = true
                            }
                            dialogRef.element?.setTitle(data.title)
                            dialogRef.element?.setMessage(massageUnlock)

                            // A non-empty pic replaces the standard buttons with a custom layout
                            // that shows the picture. A null or empty pic falls back to Yes and
                            // Cancel buttons.
                            if(data.pic!=null&&data.pic!!.isNotEmpty()) {
                                val view =activity.layoutInflater.inflate(R.layout.dialog_lock_pic,null)
                                val imgLockPic: ImageView = view.findViewById(R.id.iv_lock_pic)
                                val imgCancel: View = view.findViewById<ImageView>(R.id.iv_cancel)
                                val imgOpne: View = view.findViewById<ImageView>(R.id.iv_open)

                                // Glide loads the picture asynchronously into imgLockPic and
                                // rounds its corners with a 90 pixel radius.
                                Glide.with(imgLockPic)
                                    .load(data.pic)
                                    .transform(RoundedCorners(90))
                                    .into(imgLockPic)
                                dialogRef.element?.setView(view)
                                // Cancel in the custom layout uses ActionClickListener kind 0.
                                // That listener posts to the event bus and does not dismiss the
                                // dialog itself.
                                imgCancel.setOnClickListener(ActionClickListener(0))
                                imgOpne.setOnClickListener(ViewClickDispatcher(data, 0, openFlag, activity))
                            } else {
                                dialogRef.element?.setButton(
                                    AlertDialog.BUTTON_POSITIVE,
                                    activity.getString(R.string.is_yes),
                                    DialogClickDispatcher(data, 0, openFlag, activity)
                                )
                                dialogRef.element?.setButton(
                                    AlertDialog.BUTTON_NEGATIVE,
                                    activity.getString(R.string.is_cancel),
                                    DialogActionListener(21)
                                )
                            }
                            dialogRef.element?.show()
                        }
                        "00" -> {//远程开锁成功
                            dialogRef.element?.setTitle(data.title)
                            dialogRef.element?.setMessage(activity.getString(R.string.lock_remote_open_door_success))
                            // The success dialog has only a positive button.
                            dialogRef.element?.setButton(
                                AlertDialog.BUTTON_POSITIVE, activity.getString(R.string.is_yes), DialogActionListener(17))
                            dialogRef.element?.show()
                        }
                        "02" -> {
                            //是否查看门外的图片
                            val check = activity.getString(R.string.lock_bell_ring_check_open)
                            dialogRef.element?.setTitle(data.title)
                            dialogRef.element?.setMessage(check)
                            // LockDetailClickListener receives this observer's kind, which is 0 in
                            // this branch.
                            dialogRef.element?.setButton(
                                AlertDialog.BUTTON_POSITIVE,
                                activity.getString(R.string.is_yes),
                                LockDetailClickListener(data, kind)
                            )
                            dialogRef.element?.setButton(
                                AlertDialog.BUTTON_NEGATIVE, activity.getString(R.string.is_cancel), DialogActionListener(16))
                            dialogRef.element?.show()
                        }
                        else -> {//远程开锁失败
                            // Any cmd_type other than "00", "01" or "02", including a null one, is
                            // reported as a failed remote open.
                            dialogRef.element?.setTitle(data.title)
                            dialogRef.element?.setMessage(activity.getString(R.string.lock_remote_open_door_fail))
                            dialogRef.element?.setButton(
                                AlertDialog.BUTTON_POSITIVE, activity.getString(R.string.is_yes), DialogActionListener(18)
                            )
                            dialogRef.element?.show()
                        }
                    }

                }

                Unit
            }
            else -> {
                // Any kind other than 0 casts the value to SensorDetailBean, and a value of
                // another type throws here.
                val lockDetailBean = `object` as SensorDetailBean?
                if (dialogRef.element.isShowing) dialogRef.element.cancel()
                dialogRef.element = MaterialAlertDialogBuilder(activity)
                    .setCancelable(false).create()
                lockDetailBean?.let { it ->
                    it.apply {
                        dialogRef.element?.setTitle(it.title)
                    }
                    // Only the title comes from the bean. The message is fixed, so every sensor
                    // event asks the same camera question.
                    dialogRef.element?.setMessage(  activity.getString(R.string.lock_ring_is_check_camera))
                    dialogRef.element?.setButton(
                        AlertDialog.BUTTON_POSITIVE,
                        activity.getString(R.string.is_yes),
                        ClickDispatcher(12, lockDetailBean, activity)
                    )
                    dialogRef.element?.setButton(AlertDialog.BUTTON_NEGATIVE, activity.getString(R.string.is_cancel), DialogActionListener(19) )
                    dialogRef.element?.show()
                }
            }
        }
    }


}
