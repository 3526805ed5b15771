/*
 * Turns each pushed lock or sensor detail into a modal alert dialog, replacing whichever dialog
 * the shared ObjectRef holds. The constructor's kind picks how the value is read: 0 casts it to
 * LockDetailBean and any other value casts it to SensorDetailBean, so the observer must watch data
 * of the matching type. On each change the showing dialog is cancelled and a new non-cancelable
 * MaterialAlertDialog is built into the same ref. That dialog is filled and shown only when the
 * value is non-null. Clicks are handed to listener objects built here from the bean, the activity
 * and a numeric code.
 */
package app.listener2

import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ipcamera.activity.ClickDispatcher
import kotlin.jvm.internal.Ref
import zhy.iot.R
import zhy.iot.base.BaseComposeActivity
import zhy.iot.bean.LockDetailBean
import zhy.iot.bean.SensorDetailBean

//设备数据观察
class DeviceDialogObserver(
    private val dialogRef: Ref.ObjectRef<AlertDialog>,
    /** 宿主 Activity，用于创建对话框 */
    private val activity: BaseComposeActivity,
    private val kind: Int,
) : Observer<Any?> {

    /**
     * dialogRef.element must already hold a dialog on the first call, because both branches
     * dereference it with !! before assigning a new one. A null value still cancels the old dialog
     * and stores a new one that is never shown, so its only effect is to dismiss.
     */
    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> {
                val beanl = it as LockDetailBean?
                if (dialogRef.element!!.isShowing) {
                    dialogRef.element!!.cancel()
                }
                // The replacement is stored before the bean is checked, so the next change cancels
                // this dialog. Because setCancelable(false) is set, back presses and outside taps
                // do not close it; only its buttons or views can.
                dialogRef.element = MaterialAlertDialogBuilder(activity)
                    .setCancelable(false)
                    .create()
                if (beanl != null) {
                    // cmd_type is matched as a string. Every value other than "00", "01" and "02",
                    // including null, falls to the else branch, which shows
                    // lock_remote_open_door_fail with a single positive button.
                    when (beanl.cmd_type) {
                        "00" -> {
                            dialogRef.element!!.setTitle(beanl.title)
                            dialogRef.element!!.setMessage(activity.getString(R.string.lock_remote_open_door_success))
                            dialogRef.element!!.setButton(AlertDialog.BUTTON_POSITIVE, activity.getString(R.string.is_yes),
                                DialogActionListener(3)
                            )
                            dialogRef.element!!.show()
                        }
                        "01" -> {
                            // A mutable BooleanRef is passed to the click handlers instead of a
                            // plain Boolean. It becomes true only when camera is non-empty, and
                            // that same case also swaps the message to lock_is_check_camera.
                            val withCamera = Ref.BooleanRef()
                            var message = activity.getString(R.string.lock_bell_ring_is_open)
                            if (beanl.camera?.isNotEmpty() == true) {
                                message = activity.getString(R.string.lock_is_check_camera)
                                withCamera.element = true
                            }
                            dialogRef.element!!.setTitle(beanl.title)
                            dialogRef.element!!.setMessage(message)
                            // A non-null, non-empty pic selects the picture layout, whose own
                            // image views take the place of dialog buttons. Otherwise a plain
                            // dialog with positive and negative buttons is built.
                            if (beanl.pic!=null && beanl.pic!!.isNotEmpty() && beanl.pic!!.length>0){
                                //如果存在抓拍图片，创建带图片的Dialog
                                val dialogLayout = activity.layoutInflater.inflate(R.layout.dialog_lock_pic,null)
                                val ivLockPic = dialogLayout.findViewById<ImageView>(R.id.iv_lock_pic)
                                val iv_cancel = dialogLayout.findViewById<ImageView>(R.id.iv_cancel)
                                val iv_open = dialogLayout.findViewById<ImageView>(R.id.iv_open)
                                // Glide loads pic asynchronously and rounds its corners with a
                                // 90-pixel radius, so the image may appear after the dialog is
                                // shown.
                                Glide.with(ivLockPic).load(beanl.pic!!)
                                    .transform(RoundedCorners(90))
                                    .into(ivLockPic)
                                dialogRef.element!!.setView(dialogLayout)

                                iv_cancel.setOnClickListener(ActionClickListener(2))
                                iv_open.setOnClickListener(ViewClickDispatcher(
                                    beanl,
                                    3,
                                    withCamera,
                                    activity
                                ))
                            }else{
                                // Without a picture, the positive button goes to
                                // DialogClickDispatcher with code 2, whereas the picture layout
                                // gives ViewClickDispatcher code 3.
                                dialogRef.element!!.setButton(
                                    AlertDialog.BUTTON_POSITIVE,
                                    activity.getString(R.string.is_yes),
                                    DialogClickDispatcher(
                                        beanl,
                                        2,
                                        withCamera,
                                        activity
                                    )
                                )
                                dialogRef.element!!.setButton(AlertDialog.BUTTON_NEGATIVE, activity.getString(R.string.is_cancel),
                                    DialogActionListener(1)
                                )
                            }
                            dialogRef.element!!.show()
                        }
                        "02" -> {
                            dialogRef.element!!.setTitle(beanl.title)
                            dialogRef.element!!.setMessage(activity.getString(R.string.lock_bell_ring_check_open))
                            dialogRef.element!!.setButton(AlertDialog.BUTTON_POSITIVE, activity.getString(R.string.is_yes),
                                LockDetailClickListener(beanl, 2)
                            )
                            dialogRef.element!!.setButton(AlertDialog.BUTTON_NEGATIVE, activity.getString(R.string.is_cancel),
                                DialogActionListener(2)
                            )
                            dialogRef.element!!.show()
                        }
                        else -> {
                            dialogRef.element!!.setTitle(beanl.title)
                            dialogRef.element!!.setMessage(activity.getString(R.string.lock_remote_open_door_fail))
                            dialogRef.element!!.setButton(AlertDialog.BUTTON_POSITIVE, activity.getString(R.string.is_yes),
                                DialogActionListener(4)
                            )
                            dialogRef.element!!.show()
                        }
                    }
                }
            }
            else -> {
                // Any kind other than 0 lands here, and a value that is not a SensorDetailBean
                // fails this cast with ClassCastException.
                val beansd = it as SensorDetailBean?
                if (dialogRef.element!!.isShowing) {
                    dialogRef.element!!.cancel()
                }
                dialogRef.element = MaterialAlertDialogBuilder(activity)
                    .setCancelable(false)
                    .create()
                if (beansd != null) {
                    dialogRef.element!!.setTitle(beansd.title)
                    // Sensor dialogs always use the lock_ring_is_check_camera message; only the
                    // title comes from the bean.
                    dialogRef.element!!.setMessage(activity.getString(R.string.lock_ring_is_check_camera))

                    dialogRef.element!!.setButton(AlertDialog.BUTTON_POSITIVE, activity.getString(R.string.is_yes),
                        ClickDispatcher(
                            15,
                            beansd,
                            activity
                        )
                    )
                    dialogRef.element!!.setButton(AlertDialog.BUTTON_NEGATIVE, activity.getString(R.string.is_cancel),
                        DialogActionListener(6)
                    )
                    dialogRef.element!!.show()
                }
            }
        }
    }
}
