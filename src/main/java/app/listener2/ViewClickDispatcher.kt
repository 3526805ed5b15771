/*
 * Dispatches a view click to one of ten handlers chosen by caseIndex, casting the three
 * constructor arguments to the types that branch expects. The branches open a lock and may start
 * camera playback, cancel an agreement, request an SOS verification code, edit customer profile
 * fields, save spot-light presets, link a family account, add or edit an IR remote, and start
 * unbinding a cloud platform. Each network branch builds a SignedParams and creates an
 * IotApiService from NetClient's Retrofit instance. It then wraps the call with the host activity
 * through bindToLifecycle and subscribes a screen-specific observer. A wrong argument type for a
 * caseIndex fails only when the view is clicked.
 */
package app.listener2

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import anetwork.channel.aidl.ResultCheckerShortcuts
import eventbus.LiveEventBus
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.utils.DoubleClickChecker
import com.utils.KeyboardUtils
import com.utils.SpUtils
import ipcamera.activity.VstcPlayActivity
import ipcamera.util.CameraV2Helpers
import ipcamera.util.CameraV2PlayActivity
import kotlin.jvm.internal.Ref
import network2.IotApiService
import network2.Md5Util
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.SocketManager
import app.iot.activity.DeviceCareContactSosActivity
import app.iot.activity.DeviceCareContactSosCodeObserver
import app.iot.activity.DeviceCareManagerUserActivity
import app.iot.activity.DeviceSpotLightAdvanceActivity
import app.iot.activity.FamilyManagerActivity
import app.iot.activity.FamilyManagerObserver
import app.iot.activity.IrAddObserver
import app.iot.activity.IrControlAddEditActivity
import app.iot.activity.IrControlSaveObserver
import app.iot.activity.ThirdCloudListActivity
import zhy.iot.base.BaseActivity
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.base.BaseComposeActivity
import zhy.iot.base.DeviceCache
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.IrConfigBean
import zhy.iot.bean.LockDetailBean
import zhy.iot.bean.SpotLightConfigBean

/**
 * Any caseIndex above 8 reaches the cloud-platform branch; the argument order differs per branch.
 */
class ViewClickDispatcher(val firstArg:Any?,val caseIndex:Int,val secondArg:Any?,val thirdArg:Any?) : View.OnClickListener {

    /**
     * The clicked view parameter is not read; the last branch takes its view from firstArg
     * instead.
     */
    override fun onClick(it: View) {
        val firstArg = firstArg
        val secondArg = secondArg
        val thirdArg = thirdArg
        when(caseIndex){
            // Lock-open flow, the same as in the dialog listener: post HandlerLock15, send the
            // open check, then launch the player for the lock's camera when video is set.
            0->{
                val bean = firstArg as LockDetailBean
                val video = secondArg as Ref.BooleanRef
                thirdArg as BaseActivity
                LiveEventBus.Holder.INSTANCE.with("HandlerLock15").post(null)
                SocketManager.sender.sendOpenCheck(
                    bean?.macaddress, bean?.zj_type,
                    bean?.type, bean?.subnum, bean?.sjm, bean?.id
                )
                // video is a shared mutable box, so this reads its current value at click time.
                if (video.element) {
                    val item: DeviceBean? = DeviceCache.getInstance().findDeviceByMac(bean.camera)
                    CameraV2PlayActivity.launch(thirdArg, item)
                }
            }
            // Same flow, but no player is launched when the host is already VstcPlayActivity or
            // CameraV2PlayActivity.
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
                    if (bindingActivity !is VstcPlayActivity &&
                        bindingActivity !is CameraV2PlayActivity){
                        CameraV2PlayActivity.launch(bindingActivity, item)
                    }
                }
            }
            // Cancels an agreement for deviceId. putUserIdAndBuild supplies the userid and
            // deviceid keys and builds the signed parameters.
            2->{
                val bindingActivity = firstArg as BaseBindingActivity<*>
                val deviceId = secondArg as String
                val alertDialog = thirdArg as AlertDialog
                // A new service proxy is created on every click of this branch.
                val iotApiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
                val signedParams = SignedParams()
                AppLinkUtils.bindToLifecycle(
                    iotApiService!!.cancelAgreement(
                        ResultCheckerShortcuts.putUserIdAndBuild(
                            BaseApplication.Companion, signedParams, "userid", "deviceid",
                            deviceId
                        )
                    ),
                    bindingActivity
                ).subscribe(ActivityResultSubscriber(bindingActivity))
                // The dialog closes right after subscribing, without waiting for the response;
                // ActivityResultSubscriber receives the result.
                alertDialog.dismiss()
            }
            // Lock-open flow for a Compose host; the player launches whatever the host type is.
            3->{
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
            // Requests an SOS verification code. A null field does nothing. An empty field shows a
            // phone toast for type "1" or an email toast for type "2", and nothing for any other
            // type.
            4->{
                val etPhone = firstArg as EditText?
                val type = secondArg as String
                val careContactSosActivity = thirdArg as DeviceCareContactSosActivity
                if (etPhone != null) {
                    if (etPhone.getText() != null && etPhone.getText().length > 0) {
                        // The request is sent only when isValidText returns false and
                        // isPhoneOrEmail accepts the text; if either check fails, the click has no
                        // visible effect.
                        if (!CameraV2Helpers.isValidText(etPhone)) {
                            if (AppLinkUtils.isPhoneOrEmail(etPhone.getText().toString())) {
                                val account = etPhone.getText().toString()
                                val iotApiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
                                val signedParams = SignedParams()
                                signedParams.putParam("type", "7")
                                signedParams.putParam("account", account)
                                val deviceBean = careContactSosActivity.deviceBean
                                // deviceid is put as null when the screen has no deviceBean.
                                signedParams.putParam("deviceid", if (deviceBean != null) deviceBean.id else null)
                                // DeviceCareContactSosCodeObserver handles the reply on the same
                                // activity.
                                AppLinkUtils.bindToLifecycle(
                                    iotApiService!!.sendVerifyCode(signedParams.buildSignedParams()),
                                    careContactSosActivity
                                ).subscribe(DeviceCareContactSosCodeObserver(careContactSosActivity))
                            }
                        }
                    } else {
                        if (type == "1") {
                            careContactSosActivity.showToastRes(R.string.chat_invite_p_enter_sos_phone)
                        }
                        if (type == "2") {
                            careContactSosActivity.showToastRes(R.string.chat_invite_p_enter_sos_email)
                        }
                    }
                }
            }
            // Saves one customer field typed into a bottom sheet; the id of the target text view
            // decides which field is written.
            5->{
                val dialog = firstArg as BottomSheetDialog
                val textView = secondArg as AppCompatTextView
                val activity = thirdArg as DeviceCareManagerUserActivity

                // A missing ed_text view or a null Editable counts as empty text.
                var text = ""
                val editText = dialog.findViewById<EditText>(R.id.ed_text)
                if (editText != null) {
                    val editable = editText.getText()
                    if (editable != null) {
                        text = editable.toString()
                    }
                }
                // Empty input only hides the keyboard and closes the sheet; no field or label
                // changes.
                if (text.isEmpty()) {
                    KeyboardUtils.hideKeyboardForView(dialog.findViewById(R.id.ed_text))
                    dialog.dismiss()
                } else {
                    // The label is set before the per-field checks below run.
                    textView.text = text
                    val id = textView.id
                    if (id == R.id.tv_name) {
                        // If customerInfo is null, only the label changes for this field.
                        val user = activity.customerInfo
                        if (user != null) {
                            user.name = text
                        }
                    } else if (id == R.id.tv_phone) {
                        // The phone must be exactly 11 characters. For example, a 10-character
                        // entry shows the toast and returns early, so the keyboard stays up and
                        // the sheet stays open.
                        if (text.length != 11) {
                            activity.showToastRes(R.string.p_enter_phone)
                            return
                        }
                        val user = activity.customerInfo
                        if (user != null) {
                            user.phone = text
                        }
                    } else if (id == R.id.tv_addr) {
                        val user = activity.customerInfo
                        if (user != null) {
                            user.address = text
                        }
                    } else if (id == R.id.tv_health) {
                        val user = activity.customerInfo
                        if (user != null) {
                            user.physical_condition = text
                        }
                    }

                    // Reached for every accepted field, including a text view id not matched
                    // above, which only updates the label.
                    KeyboardUtils.hideKeyboardForView(dialog.findViewById(R.id.ed_text))
                    dialog.dismiss()
                }
            }
            // Adds a spot-light preset from the bottom sheet text, labelled by mark.
            6->{
                val dialog = firstArg as BottomSheetDialog
                val activity = secondArg as DeviceSpotLightAdvanceActivity
                val mark = thirdArg as String

                var text = ""
                val editText = dialog.findViewById<EditText>(R.id.ed_text)
                if (editText != null) {
                    val editable = editText.getText()
                    if (editable != null) {
                        text = editable.toString()
                    }
                }
                // Empty text closes the sheet without adding a preset.
                if (text.isEmpty()) {
                    KeyboardUtils.hideKeyboardForView(dialog.findViewById(R.id.ed_text))
                    dialog.dismiss()
                } else {
                    // Entries are appended as 5|mark|text#. For example, mark A and text warm add
                    // 5|A|warm# to the end of configText, which must be non-null here.
                    val sb = StringBuilder(activity.configText!!)
                    sb.append("5|").append(mark).append("|").append(text).append("#")
                    activity.configText = sb.toString()
                    // The whole updated string is saved under LightConfig, and the in-memory list
                    // gets a matching SpotLightConfigBean, so the stored text and the list grow
                    // together.
                    SpUtils.putValue(null, "LightConfig", activity.configText)
                    activity.spotLightConfigs!!.add(SpotLightConfigBean("5", mark, text))
                    activity.adapter.notifyDataSetChanged()
                    KeyboardUtils.hideKeyboardForView(dialog.findViewById(R.id.ed_text))
                    dialog.dismiss()
                }
            }
            // Links a family account. The account is checked first, then the password, so a blank
            // account gives the account toast even when the password is also blank.
            7->{
                val etAccount = firstArg as EditText?
                val activity = secondArg as FamilyManagerActivity
                val etPwd = thirdArg as EditText?

                if (etAccount != null && !etAccount.getText().isNullOrBlank()) {
                    if (etPwd != null && !etPwd.getText().isNullOrBlank()) {
                        // The password is hashed with Md5Util after a fixed suffix is appended;
                        // only the hash goes into the params.
                        val pwd = Md5Util.md5("" + etPwd.getText() + "PASSWORD_SALT_PLACEHOLDER")
                        val iotApiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
                        val params = SignedParams()
                        // userid comes from BaseApplication, so the link is made for the signed-in
                        // user.
                        params.putParam("userid", BaseApplication.userId)
                        params.putParam("account", etAccount.getText().toString())
                        params.putParam("password", pwd)
                        AppLinkUtils.bindToLifecycle(
                            iotApiService!!.linkAccount(params.buildSignedParams()),
                            activity!!
                        ).subscribe(FamilyManagerObserver(activity!!, 1))
                    } else {
                        activity!!.showToast(activity!!.getString(R.string.account_p_input_pwd))
                    }
                } else {
                    activity!!.showToast(activity!!.getString(R.string.account_p_input_account))
                }
            }
            // Saves an IR remote. A blank name shows a toast, and a null bean does nothing. A null
            // remoteId adds a new remote; otherwise the existing remote is edited.
            8->{
                val activity = firstArg as IrControlAddEditActivity?
                val bean = secondArg as IrConfigBean?
                val remoteId = thirdArg as String?
                if (activity!!.binding.etName.getText().isNullOrBlank()) {
                    activity!!.showToast(activity!!.getString(R.string.config_edit_device_name))
                } else if (bean == null) {
                    // no IR config to save
                } else if (remoteId == null) {
                    // Only the add path is guarded against fast repeated taps; a quick second tap
                    // returns without sending a request.
                    if (DoubleClickChecker.isFastDoubleClick()) return
                    val iotApiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
                    val params = SignedParams()
                    params.putParam("userid", BaseApplication.userId)
                    // Concatenating with an empty string turns the Editable into its text, and a
                    // null Editable would become the text null.
                    params.putParam("title", "" + activity!!.binding.etName.getText())
                    params.putParam("deviceid", bean.deviceid)
                    params.putParam("macaddress", bean.macaddress)
                    params.putParam("irext_remote_id", bean.irext_remote_id)
                    params.putParam("category_id", bean.category_id)
                    params.putParam("sub_cate", bean.sub_cate)
                    params.putParam("remote_map", bean.remote_map)
                    // addRemote takes the apiVersion as well; IrAddObserver gets the bean for the
                    // result handling.
                    AppLinkUtils.bindToLifecycle(
                        iotApiService!!.addRemote(params.buildSignedParams(), BaseApplication.apiVersion),
                        activity!!
                    ).subscribe(IrAddObserver(activity!!, bean))
                } else {
                    // The edit path sends remote_id, match 0 and the same mapping fields, but not
                    // deviceid or macaddress.
                    val iotApiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
                    val params = SignedParams()
                    // putUserIdAndParam adds userid and remote_id in one call.
                    ResultCheckerShortcuts.putUserIdAndParam(BaseApplication.Companion, params, "userid", "remote_id", remoteId)
                    params.putParam("match", "0")
                    params.putParam("title", "" + activity!!.binding.etName.getText())
                    params.putParam("irext_remote_id", bean.irext_remote_id)
                    params.putParam("category_id", bean.category_id)
                    params.putParam("sub_cate", bean.sub_cate)
                    params.putParam("remote_map", bean.remote_map)
                    AppLinkUtils.bindToLifecycle(
                        iotApiService!!.editRemote(params.buildSignedParams(), BaseApplication.apiVersion),
                        activity!!
                    ).subscribe(IrControlSaveObserver(activity!!, bean))
                }
            }
            else->{
                // Maps a tapped platform icon to the key string passed to showUnbindDialog.
                val view = firstArg as View
                val activity = secondArg as ThirdCloudListActivity
                val dialog = thirdArg as BottomSheetDialog

                val id = view.id
                // An id that is not listed opens no unbind dialog, but the sheet is still
                // dismissed below.
                when(id){
                    R.id.iv_hw ->{
                        activity.showUnbindDialog("huawei")
                    }
                    R.id.iv_bd ->{
                        activity.showUnbindDialog("xiaodu")
                    }
                    R.id.iv_mi ->{
                        activity.showUnbindDialog("miot")
                    }
                    R.id.iv_tm ->{
                        activity.showUnbindDialog("tmall")
                    }
                    R.id.iv_honor ->{
                        activity.showUnbindDialog("honor")
                    }
                    R.id.iv_google ->{
                        activity.showUnbindDialog("google")
                    }
                    R.id.iv_amazon ->{
                        activity.showUnbindDialog("alexa")
                    }
                    R.id.iv_xw ->{
                        activity.showUnbindDialog("xiaowei")
                    }
                    R.id.iv_ct ->{
                        activity.showUnbindDialog("esurfing")
                    }
                    R.id.iv_jd ->{
                        activity.showUnbindDialog("jdwhale")
                    }
                    R.id.iv_iflytek ->{
                        activity.showUnbindDialog("iflyos")
                    }
                    R.id.iv_aispeech ->{
                        activity.showUnbindDialog("dui")
                    }
                }
                // The sheet closes on every path of this branch, after showUnbindDialog has been
                // called.
                dialog.dismiss()
            }
        }
    }
}
