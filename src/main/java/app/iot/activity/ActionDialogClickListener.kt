/*
 * Runs the action of a row dialog once its button is pressed. kind picks a branch, which casts
 * target to the screen that kind serves and reads row position from that screen's list, so a
 * target of the wrong screen type throws ClassCastException. Branches 0, 2, 3, 5 and 6 build
 * SignedParams, send one IotApiService request tied to the screen's lifecycle by autoDisposeSingle
 * and give the answer to an observer. Branches 1 and 4 make no request, and any other kind only
 * dismisses the dialog.
 */
package app.iot.activity

import android.content.DialogInterface
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.EncryptUtils
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import network2.IotApiService
import network2.Md5Util
import network2.NetClient
import network2.SignedParams
import zhy.iot.autoDisposeSingle
import zhy.iot.base.BaseApplication
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.NetRun
import zhy.iot.bean.ProjectAccountBean
import zhy.iot.bean.SceneBean
import zhy.iot.bean.UserCache

/**
 * The positive (or chosen) button of the list dialogs that act on one row: [target] is the
 * screen, [position] the row and [kind] the dialog (0: switch to a saved account, 1: change the
 * rate of one device, 2: move a device out of its room, 3: delete a linked account, 4: disable or
 * enable a scene as a run item, 5: switch to a project account, 6: delete a room).
 */
class ActionDialogClickListener(
    private val target: Any,
    private val position: Int,
    private val kind: Int
) : DialogInterface.OnClickListener {

    /**
     * which is read only by kind 4; the other branches ignore which button was pressed.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                val activity = target as AccountMagActivity
                val cache = activity.userAdapter.data[position] as UserCache
                val params = SignedParams()
                params.putParam("username", cache.account)
                // The server gets the MD5 of the plain password: the saved hex ciphertext is
                // decrypted first, and orEmpty in decrypt keeps the hash input non-null if
                // decryption yields nothing.
                params.putParam("password", Md5Util.md5(decrypt(cache.pwdEncrypt)))
                api().userLogin(params.buildSignedParams()).autoDisposeSingle(activity)
                    .subscribe(LoginResultObserver(cache, activity, cache.account))
            }
            1 -> {
                // One device alone: the run stops after it and the answer is shown for it.
                val activity = target as ChangeRateActivity
                // changing is cleared before applyRate runs, so the flag is already false while
                // this one device's rate is applied.
                activity.changing = false
                activity.applyRate(activity.pendingBeans[position])
            }
            2 -> {
                val activity = target as EditRoomActivity
                val params = SignedParams()
                params.putParam("userid", BaseApplication.getUserId())
                params.putParam("room_id", activity.roomId)
                // position indexes activity.devices, so that list must still hold the rows the
                // dialog was opened for.
                params.putParam("deviceid", activity.devices[position].id)
                api().deleteRoomDevice(params.buildSignedParams()).autoDisposeSingle(activity)
                    .subscribe(EditRoomObserver(activity))
            }
            3 -> {
                val activity = target as FamilyManagerActivity
                val params = SignedParams()
                params.putParam("userid", BaseApplication.getUserId())
                params.putParam("link_userid", activity.familyList[position].userid)
                api().unlinkAccount(params.buildSignedParams()).autoDisposeSingle(activity)
                    .subscribe({ if (NetClient.checkResult(it)) activity.loadFamilyList() }, { NetClient.handleError(it) })
            }
            4 -> {
                // which is the choice: 0 disables the scene, 1 enables it.
                val activity = target as NetSceneRunControlSceneActivity
                val scene = activity.sceneAdapter.data[position] as SceneBean
                val deviceBean = DeviceBean()
                deviceBean.type = "00"
                // scene_state is which as text, so "0" or "1"; the scene's dev_count and delay_sum
                // are copied over unchanged.
                deviceBean.net_scene_run = NetRun(
                    be_sceneid = scene.id, be_scene_title = scene.title, run_type = "24",
                    scene_state = which.toString(), dev_count = scene.dev_count, delay_sum = scene.delay_sum
                )
                LiveEventBusCore.get().with("NetSceneRunScene", Any::class.java).post(deviceBean)
                // The screen closes right after posting, so the bean on the NetSceneRunScene
                // channel is its only result.
                activity.finish()
            }
            5 -> {
                val activity = target as ProjectAccountMagActivity
                val account = activity.userCacheAdapter.data[position] as ProjectAccountBean
                // A null password becomes empty; the plain text is then both AES-encrypted to hex
                // for LoginObserver and MD5-hashed for the login request.
                val password = account.password.orEmpty()
                val encrypted = EncryptUtils.encryptAES2HexString(
                    password.toByteArray(), ConvertUtils.hexString2Bytes(""), "AES/ECB/PKCS5Padding", null
                )
                val params = SignedParams()
                params.putParam("username", account.username)
                params.putParam("password", Md5Util.md5(password))
                api().userLogin(params.buildSignedParams()).autoDisposeSingle(activity)
                    .subscribe(LoginObserver(account.username.orEmpty(), encrypted, activity, account.userid.orEmpty()))
            }
            6 -> {
                val activity = target as RoomManagerActivity
                val params = SignedParams()
                params.putParam("userid", BaseApplication.getUserId())
                // family is nullable, so a missing family's id goes into the params as null.
                params.putParam("family_id", activity.family?.id)
                params.putParam("room_id", activity.rooms[position].id)
                api().deleteRoom(params.buildSignedParams(), BaseApplication.apiVersion).autoDisposeSingle(activity)
                    .subscribe(RoomDeleteObserver(activity))
            }
            else -> dialog?.dismiss()
        }
    }

    /**
     * A new service proxy is created from the shared Retrofit on every call.
     */
    private fun api() = NetClient.getInstance().retrofit.create(IotApiService::class.java)

    /** The saved password, kept encrypted as the sign-in screen stores it. */
    private fun decrypt(pwdEncrypt: String?): String = ConvertUtils.bytes2String(
        EncryptUtils.decryptHexStringAES(pwdEncrypt, ConvertUtils.hexString2Bytes(""), "AES/ECB/PKCS5Padding", null)
    ).orEmpty()
}
