/*
 * Turns lock and sensor detail events into a modal dialog held in a shared Ref.ObjectRef: each
 * event cancels the previous dialog and stores a freshly built non-cancelable one there.
 * dialogType 0 handles LockDetailBean by its cmd_type, with activity.stateValue deciding whether
 * to act directly through SocketManager.BleUtils, stay silent, or ask the user. Any other
 * dialogType handles SensorDetailBean, gated by activity.extraValue. Before acting directly or
 * dropping an event, the code posts null on a LiveEventBus channel, "HandlerLock15" for locks and
 * "HandlerVirtualDoorbell" for sensors. The Ref must hold an AlertDialog before the first event
 * arrives.
 */
package app.listener2

import android.content.DialogInterface
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import com.utils.DialogActionListener
import ipcamera.activity.ClickDispatcher
import ipcamera.activity.VstcPlayActivity
import ipcamera.util.CameraV2PlayActivity
import kotlin.jvm.internal.Ref
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.LockDetailBean
import zhy.iot.bean.SensorDetailBean

/**
 * Because each change writes its new dialog back into dialogRef, any other holder of the same Ref
 * sees the newest dialog.
 */
class LockDetailObserver(
    val dialogRef:Ref.ObjectRef<Any?>,
    val activity: BaseBindingActivity<*>,
    val dialogType:Int):Observer<Any?>{

    /**
     * The nullable cast accepts null but throws ClassCastException when the value is not the bean
     * type expected for dialogType.
     */
    override fun onChanged(bean: Any?) {
        when(dialogType){
            0->{
                val bean =  bean  as LockDetailBean?
                var dialog = dialogRef.element as AlertDialog
                if (dialog.isShowing) {
                    dialog.cancel()
                }
                // Replace the shared dialog with a fresh one
                dialog = MaterialAlertDialogBuilder(activity)
                    .setCancelable(false)
                    .create()
                // Written back on every change, including a null bean, so the Ref points at the
                // latest dialog even when it is never shown.
                dialogRef.element = dialog
                if (bean != null) {
                    // With stateValue at -1, every command type is dropped after the keyed call,
                    // and no dialog is shown.
                    if (activity.stateValue == -1) {
                        LiveEventBusCore.get().with("HandlerLock15", Any::class.java).post(null)
                        return
                    }
                    // Worked case: with stateValue 1, cmd_type "01" sends the remote-open command
                    // and shows nothing; with stateValue 0, the same "01" builds a confirmation
                    // dialog.
                    when (bean.cmd_type) {
                        "00" -> {
                            // stateValue 1 on a "00" success just resets it to 0 silently;
                            // otherwise the success dialog is shown and stateValue also ends at 0.
                            if (activity.stateValue == 1) {
                                activity.stateValue = 0
                            } else {
                                dialog.setTitle(bean.title)
                                dialog.setMessage(activity.getString(R.string.lock_remote_open_door_success))
                                dialog.setButton(
                                    DialogInterface.BUTTON_POSITIVE,
                                    activity.getString(R.string.is_yes),
                                    DialogActionListener(27)
                                )
                                dialog.show()
                                activity.stateValue = 0
                            }
                        }
                        "01" -> {
                            // stateValue 1 acts immediately: it posts on the lock channel, then
                            // sends remote open with the bean's mac, types, subnum, sjm and id.
                            // stateValue is left unchanged.
                            if (activity.stateValue == 1) {
                                LiveEventBusCore.get().with("HandlerLock15", Any::class.java).post(null)
                                SocketManager.BleUtils.sendRemoteOpen(
                                    bean.macaddress,
                                    bean.zj_type,
                                    bean.type,
                                    bean.subnum,
                                    bean.sjm,
                                    bean.id
                                )
                            } else if (activity.stateValue == 2) {
                                // stateValue 2 ignores the ring, leaving the freshly created
                                // dialog unshown.
                                return
                            } else {
                                // A Ref so the click listeners built below share this flag; it
                                // stays false unless a camera switch is needed.
                                val checkCamera = Ref.BooleanRef()
                                var message = activity.getString(R.string.lock_bell_ring_is_open)
                                val camera = bean.camera
                                // Ask to switch camera when the lock's camera is not the one being viewed
                                if (!camera.isNullOrEmpty()) {
                                    if (activity is VstcPlayActivity) {
                                        if (bean.camera != activity.deviceBean?.macaddress) {
                                            checkCamera.element = true
                                            message = activity.getString(R.string.lock_is_check_camera)
                                        }
                                    } else if (activity is CameraV2PlayActivity) {
                                        if (bean.camera != activity.device?.macaddress) {
                                            checkCamera.element = true
                                            message = activity.getString(R.string.lock_is_check_camera)
                                        }
                                    } else {
                                        checkCamera.element = true
                                        message = activity.getString(R.string.lock_is_check_camera)
                                    }
                                }

                                dialog.setTitle(bean.title)
                                dialog.setMessage(message)
                                val pic = bean.pic
                                // A non-empty picture replaces the standard dialog buttons with a
                                // custom layout whose image views act as cancel and open; without
                                // one, positive and negative buttons are used.
                                if (pic != null && pic.length > 0) {
                                    val dialogView = activity.layoutInflater.inflate(
                                        R.layout.dialog_lock_pic,
                                        null
                                    )
                                    val iv = dialogView.findViewById<ImageView>(R.id.iv_lock_pic)
                                    val iv_cancel = dialogView.findViewById<ImageView>(R.id.iv_cancel)
                                    val iv_open = dialogView.findViewById<ImageView>(R.id.iv_open)
                                    // Glide loads bean.pic into the view with 90-pixel rounded
                                    // corners.
                                    com.bumptech.glide.Glide.with(iv)
                                        .load(bean.pic)
                                        .transform(com.bumptech.glide.load.resource.bitmap.RoundedCorners(90))
                                        .into(iv)
                                    dialog.setView(dialogView)
                                    iv_cancel.setOnClickListener(
                                        ActionClickListener(
                                            1
                                        )
                                    )
                                    // The open image gets the bean, mode 1, the checkCamera ref
                                    // and the activity, the same arguments as the positive button
                                    // in the no-picture path.
                                    iv_open.setOnClickListener(
                                        ViewClickDispatcher(
                                            bean,
                                            1,
                                            checkCamera,
                                            activity
                                        )
                                    )
                                } else {
                                    dialog.setButton(
                                        DialogInterface.BUTTON_POSITIVE,
                                        activity.getString(R.string.is_yes),
                                        DialogClickDispatcher(
                                            bean,
                                            1,
                                            checkCamera,
                                            activity
                                        )
                                    )
                                    dialog.setButton(
                                        DialogInterface.BUTTON_NEGATIVE,
                                        activity.getString(R.string.is_cancel),
                                        DialogActionListener(25)
                                    )
                                }
                                dialog.show()
                            }
                        }
                        "02" -> {
                            // "02" with stateValue 1 posts on the lock channel and sends the
                            // check-open command instead of asking; stateValue is not reset.
                            if (activity.stateValue == 1) {
                                LiveEventBusCore.get().with("HandlerLock15", Any::class.java).post(null)
                                SocketManager.BleUtils.sendCheckOpen(
                                    bean.macaddress,
                                    bean.zj_type,
                                    bean.type,
                                    bean.subnum,
                                    bean.sjm,
                                    bean.id
                                )
                            } else {
                                dialog.setTitle(bean.title)
                                dialog.setMessage(activity.getString(R.string.lock_bell_ring_check_open))
                                // Confirmation goes to LockDetailClickListener(bean, 1) rather
                                // than the dispatchers used for "01".
                                dialog.setButton(
                                    DialogInterface.BUTTON_POSITIVE,
                                    activity.getString(R.string.is_yes),
                                    LockDetailClickListener(
                                        bean,
                                        1
                                    )
                                )
                                dialog.setButton(
                                    DialogInterface.BUTTON_NEGATIVE,
                                    activity.getString(R.string.is_cancel),
                                    DialogActionListener(26)
                                )
                                dialog.show()
                            }
                        }
                        else -> {
                            // Any other cmd_type shows the failure dialog and forces stateValue to
                            // 0, even from 1 or 2.
                            dialog.setTitle(bean.title)
                            dialog.setMessage(activity.getString(R.string.lock_remote_open_door_fail))
                            dialog.setButton(
                                DialogInterface.BUTTON_POSITIVE,
                                activity.getString(R.string.is_yes),
                                DialogActionListener(28)
                            )
                            dialog.show()
                            activity.stateValue = 0
                        }
                    }
                }
            }
            else->{
                // The sensor branch casts to SensorDetailBean and then replaces the shared dialog
                // exactly as the lock branch does.
                val bean = bean as SensorDetailBean?

                var dialog = dialogRef.element as AlertDialog
                if (dialog.isShowing) {
                    dialog.cancel()
                }
                dialog = MaterialAlertDialogBuilder(activity)
                    .setCancelable(false)
                    .create()
                dialogRef.element = dialog

                if (bean != null) {
                    // With extraValue at -1, the sensor event is dropped after the keyed call,
                    // and no dialog is shown.
                    if (activity.extraValue == -1) {
                        LiveEventBusCore.get().with("HandlerVirtualDoorbell", Any::class.java).post(null)
                        return
                    }
                    // A single prompt to view the camera; ClickDispatcher(13, bean, activity)
                    // receives the bean for the positive action.
                    dialog.setTitle(bean.title)
                    dialog.setMessage(activity.getString(R.string.lock_ring_is_check_camera))
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(
                        R.string.is_yes
                    ), ClickDispatcher(13, bean, activity))
                    dialog.setButton(
                        DialogInterface.BUTTON_NEGATIVE,
                        activity.getString(R.string.is_cancel),
                        DialogActionListener(29)
                    )
                    dialog.show()
                    // extraValue is reset to 0 only after a dialog is shown; a null bean leaves it
                    // unchanged.
                    activity.extraValue = 0
                }
            }
        }
    }
}
