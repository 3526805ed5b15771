/*
 * Routes a dialog button press to one of several unrelated handlers, chosen by caseIndex, and
 * casts the three constructor arguments to the types that branch expects. One class thus serves a
 * lock-open confirmation, a rate-entry dialog, two version-update lists and a sub-device rename.
 * If caseIndex and the argument types do not match, the cast throws ClassCastException at click
 * time, not when the listener is built. The lock branches post the HandlerLock15 event, send the
 * open command and may launch the camera player. The version branches open a second dialog whose
 * confirm button goes to DialogClickListener.
 */
package app.listener2

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import eventbus.LiveEventBus
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.socks.library.KLog
import com.utils.DialogActionListener
import ipcamera.activity.VstcPlayActivity
import ipcamera.util.CameraV2Helpers
import ipcamera.util.CameraV2PlayActivity
import ipcamera.util.DialogClickListener
import kotlin.jvm.internal.Ref
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.ChangeRateActivity
import app.iot.activity.DeviceSettingActivity
import app.iot.activity.DeviceWifiSettingActivity
import zhy.iot.base.BaseActivity
import zhy.iot.base.BaseBindingActivity
import zhy.iot.base.BaseComposeActivity
import zhy.iot.base.DeviceCache
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.LockDetailBean
import zhy.iot.bean.VersionBean
import iot.fragment.AddLotSubDeviceFragment

/**
 * The role of firstArg, secondArg and thirdArg depends on caseIndex, so check the branch before
 * building an instance; any caseIndex above 5 reaches the rename branch.
 */
class DialogClickDispatcher(val firstArg:Any?,val caseIndex:Int,val secondArg:Any?,val thirdArg:Any?) : DialogInterface.OnClickListener{

    /**
     * which is read only by the two version branches, where it indexes the lists; every other
     * branch ignores which button was pressed.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The bare casts below smart-cast these locals, so later uses such as the launch calls
        // need no second cast.
        val firstArg = firstArg
        val secondArg = secondArg
        val thirdArg = thirdArg
        when(caseIndex){
            // Lock-open flow for a BaseActivity host: post the event, send the open check, then
            // open the player when video is set.
            0->{
                val bean = firstArg as LockDetailBean
                val video = secondArg as Ref.BooleanRef
                thirdArg as BaseActivity
                // The event is posted with a null payload before the open command goes out.
                LiveEventBus.Holder.INSTANCE.with("HandlerLock15").post(null)
                // The lock's identifiers are passed as they stand; nothing here waits for a reply.
                SocketManager.sender.sendOpenCheck(
                    bean?.macaddress, bean?.zj_type,
                    bean?.type, bean?.subnum, bean?.sjm, bean?.id
                )
                // video is a mutable Ref.BooleanRef box, so the value read is whatever the caller
                // last stored in it, not its value when the listener was created.
                if (video.element) {
                    // The camera is found by the lock's camera MAC; if no device matches, item is
                    // null and is passed to launch unchanged.
                    val item: DeviceBean? = DeviceCache.getInstance().findDeviceByMac(bean.camera)
                    CameraV2PlayActivity.launch(thirdArg, item)
                }
            }
            1->{
                val bean = firstArg as LockDetailBean
                val video = secondArg as Ref.BooleanRef
                val bindingActivity =  thirdArg as BaseBindingActivity<*>
                LiveEventBus.Holder.INSTANCE.with("HandlerLock15").post(null)
                SocketManager.sender.sendOpenCheck(
                    bean?.macaddress, bean?.zj_type,
                    bean?.type, bean?.subnum, bean?.sjm, bean?.id
                )
                if (video.element) {
                    val item: DeviceBean? = DeviceCache.getInstance().findDeviceByMac(bean.camera)
                    // No player is launched when the host is already a player screen, so opening a
                    // lock from playback does not stack a second player.
                    if (bindingActivity !is VstcPlayActivity &&
                        bindingActivity !is CameraV2PlayActivity){
                        CameraV2PlayActivity.launch(bindingActivity, item)
                    }
                }
            }
            // Same flow as case 0, for a Compose-based host; the player launches whatever the host
            // is.
            2->{
                val bean = firstArg as LockDetailBean
                val video = secondArg as Ref.BooleanRef
                thirdArg as BaseComposeActivity
                LiveEventBus.Holder.INSTANCE.with("HandlerLock15").post(null)
                SocketManager.sender.sendOpenCheck(
                    bean?.macaddress, bean?.zj_type,
                    bean?.type, bean?.subnum, bean?.sjm, bean?.id
                )
                if (video.element) {
                    val item: DeviceBean? = DeviceCache.getInstance().findDeviceByMac(bean.camera)
                    CameraV2PlayActivity.launch(thirdArg, item)
                }
            }
            // An empty field or a value outside 0 to 120 inclusive shows the check-data toast and
            // calls resetRate; for example, 120 is sent and 121 is rejected.
            3->{
                val etRate = firstArg as EditText
                val activity = secondArg as ChangeRateActivity
                val view = thirdArg as View

                if (etRate.getText().toString().length == 0) {
                    activity.showToast(activity.getString(R.string.p_check_data))
                    activity.resetRate()
                } else {
                    if (etRate.getText().toString().toInt() <= 120 && etRate.getText().toString().toInt() >= 0) {
                        // changing records whether the auto radio button is checked at the moment
                        // of confirmation.
                        activity.changing = (view.findViewById<View>(R.id.rb_auto) as RadioButton).isChecked
                        KLog.e()
                        // The entered number is converted with toHexByteUpper and placed between a
                        // fixed prefix and suffix in the payload. No reply check is made on this
                        // send.
                        SocketManager.sender.sendCmdWithoutCheck(
                            activity.device?.macaddress, "03",
                            activity.device?.type, activity.device?.type, "00", "04",
                            "2002" + AppLinkUtils.toHexByteUpper(etRate.getText().toString().toInt())
                                    + "00", activity.device?.id
                        )
                        // rateValue keeps the same hex form that was embedded in the command.
                        activity.rateValue = AppLinkUtils.toHexByteUpper(
                            etRate.getText().toString().toInt()
                        )
                        // Hides the input layout and shows the changing layout; this branch does
                        // not restore them.
                        activity.binding.layoutChanging.visibility = View.VISIBLE
                        activity.binding.layoutInput.visibility = View.GONE
                    } else {
                        activity.showToast(activity.getString(R.string.p_check_data))
                        activity.resetRate()
                    }
                }
            }
            // Shows the change log of the version at index which. beanList and dataList must share
            // indexing, because the same which is passed on to DialogClickListener with dataList.
            4->{
                val activity = firstArg as DeviceSettingActivity
                val beanList = secondArg as ArrayList<*>
                val dataList = thirdArg as ArrayList<*>
                // The dialog cannot be cancelled, so the user must pick confirm or cancel.
                MaterialAlertDialogBuilder(activity)
                    .setCancelable(false)
                    .setTitle(activity.getString(R.string.version_update_content))
                    .setMessage((beanList[which] as VersionBean).log)
                    .setPositiveButton(activity.getString(R.string.is_yes), DialogClickListener(activity,
                        dataList, which, 4
                    ))
                    .setNegativeButton(activity.getString(R.string.is_cancel), DialogActionListener(0))
                    .create().show()
            }
            5->{
                // Same version dialog for the Wi-Fi settings screen, differing only in the handler
                // code.
                val activity = firstArg as DeviceWifiSettingActivity
                val beanList = secondArg as ArrayList<*>
                val dataList = thirdArg as ArrayList<*>
                MaterialAlertDialogBuilder(activity)
                    .setCancelable(false)
                    .setTitle(activity.getString(R.string.version_update_content))
                    .setMessage((beanList[which] as VersionBean).log)
                    .setPositiveButton(activity.getString(R.string.is_yes), DialogClickListener(activity,
                        dataList, which, 6
                    ))
                    .setNegativeButton(activity.getString(R.string.is_cancel), DialogActionListener(0))
                    .create().show()
            }
            else ->{
                // Rename branch: a blank name shows a toast and leaves the bean unchanged.
                // Otherwise only the in-memory title changes and the list is redrawn.
                val etName = firstArg as EditText
                val fragment = secondArg as AddLotSubDeviceFragment
                val bean = thirdArg as DeviceBean
                if (CameraV2Helpers.isBlankText(etName, "getText(...)")){
                    fragment!!.showToast(fragment!!.getString(R.string.config_edit_device_name))
                } else {
                    bean!!.title = etName.getText().toString()
                    // notifyDataSetChanged redraws every row, because the edited row's position is
                    // not known here.
                    fragment!!.deviceAdapter.notifyDataSetChanged()
                }
            }
        }
    }

}
