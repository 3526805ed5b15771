/*
 * Holds one click handler for four unrelated screens: the private constructor stores a kind and
 * six untyped slots, and onClick casts the slots back to the types that kind expects. Kind 0
 * toggles a device item's defend switch behind a circular reveal animation and sends the new state
 * to the server. Kind 1 validates the emergency contact dialog fields and, when they pass, submits
 * the contact and closes the dialog. Kind 2 and any other kind fill a DeviceBean's scene fields
 * from picker values, close the sheet, hand the bean to the activity and refresh the list.
 */
package app.ui.listener

import listener.HolderAnimatorListener
import listener.RevealAnimatorListener
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.EditText
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.card.MaterialCardView
import com.utils.DoubleClickChecker
import ipcamera.util.CameraV2Helpers
import java.io.Serializable
import java.util.Locale
import kotlin.jvm.internal.Ref
import io.reactivex.android.schedulers.AndroidSchedulers
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import io.reactivex.schedulers.Schedulers
import zhy.iot.AppLinkUtils
import zhy.iot.R
import app.iot.activity.DeviceCareContactSosActivity
import app.iot.activity.DeviceCareContactSosResultObserver
import app.iot.activity.LocalSceneRunActivity
import zhy.iot.adapter.DeviceItemNewAdapter
import zhy.iot.adapter.DeviceItemNewViewHolder
import zhy.iot.base.BaseApplication
import zhy.iot.bean.DeviceBean

// kind selects the click handler: 0 device switch, 1 SOS contact, 2 timed scene, other colour scene
class MultiClickListener private constructor(
    val kind: Int,
    val slotB: Any?,
    val slotC: Any?,
    val slotD: Any?,
    val slotE: Any?,
    val slotF: Any?,
    val slotG: Any?,
) : View.OnClickListener {
    /**
     * SOS contact form: the slots keep parameter order, and ob chooses phone ("1") or email ("2").
     */
    constructor(
        radioAll: EditText?,
        other: EditText?,
        owner: DeviceCareContactSosActivity,
        ob: String,
        radioOne: EditText?,
        testIccid: BottomSheetDialog,
    ) : this(1, radioAll, other, owner, ob, radioOne, testIccid)

    // the String argument is not used
    constructor(
        first: Serializable,
        second: Any?,
        third: Serializable,
        fourth: Any?,
        fifth: Any?,
        ignored: String?,
        adapter: BaseQuickAdapter<*, *>,
        kind: Int,
    ) : this(kind, first, second, third, fourth, fifth, adapter)

    /**
     * Device switch: switchView goes into slotD and cardView into slotE, the reverse of their
     * parameter order, and onClick reads them back the same way, so the two must be edited
     * together.
     */
    constructor(
        itemState: CommandResult,
        revealView: ImageView,
        cardView: MaterialCardView,
        switchView: ImageView,
        adapter: DeviceItemNewAdapter,
        holder: DeviceItemNewViewHolder,
    ) : this(0, itemState, revealView, switchView, cardView, adapter, holder)

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val itemState = slotB as CommandResult
                val revealView = slotC as ImageView
                val cardView = slotE as MaterialCardView
                val switchView = slotD as ImageView
                val adapter = slotF as DeviceItemNewAdapter
                val holder = slotG as DeviceItemNewViewHolder

                // Fast repeated taps on the same device id are dropped, so each deliberate tap
                // sends one request.
                if (!DoubleClickChecker.isFastClick(DoubleClickChecker.instance, itemState.device.id)) {
                    val right = v!!.right
                    // The reveal centres on v's midpoint in its parent's coordinates. For example,
                    // left 100, right 180, top 20 and bottom 60 give centre (140, 40) and a start
                    // radius of 80, the view's width, which grows to the card's width.
                    val centerX = (v.left + right) / 2
                    val top = v.top
                    val animator = ViewAnimationUtils.createCircularReveal(
                        revealView,
                        centerX,
                        (v.bottom + top) / 2,
                        (v.right - v.left).toFloat(),
                        (cardView.right - cardView.left).toFloat()
                    )
                    animator.addListener(RevealAnimatorListener(revealView, holder, 1))
                    animator.addListener(HolderAnimatorListener(holder, 3))
                    animator.start()
                    // The switch flips before the request is sent, and the new state picks the
                    // value: selected sends "01", otherwise "02". DeviceDefendObserver receives
                    // both so it can act on the reply.
                    switchView.isSelected = !switchView.isSelected
                    val selected = switchView.isSelected
                    val device = itemState.device
                    val defend = if (selected) "01" else "02"
                    val apiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
                    val params = CameraV2Helpers.paramsWith("defend", defend)
                    params.putParam("deviceid", device.id)
                    params.putParam("userid", BaseApplication.getUserId())
                    // The request runs on io, and its result is delivered on the main thread for
                    // UI work.
                    apiService.setDefendWithToken(params.buildSignedParams())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(DeviceDefendObserver(adapter, device, defend, selected))
                }
            }
            1 -> {
                val radioAll = slotB as EditText?
                val other = slotC as EditText?
                val owner = slotD as DeviceCareContactSosActivity
                val ob = slotE as String
                val radioOne = slotF as EditText?
                val testIccid = slotG as BottomSheetDialog

                // Null name or contact fields do nothing. The checks run in order, and the first
                // failure shows its toast and stops.
                if (radioAll != null && other != null) {
                    if (radioAll.text.isNullOrEmpty()) {
                        owner.showToastRes(R.string.p_edit_name)
                    } else if (other.text.isNullOrEmpty()) {
                        // An empty contact prompts for a phone or an email according to ob; any
                        // other ob shows nothing.
                        if (ob == "1") {
                            owner.showToastRes(R.string.chat_invite_p_enter_sos_phone)
                        }
                        if (ob == "2") {
                            owner.showToastRes(R.string.chat_invite_p_enter_sos_email)
                        }
                    } else if (CameraV2Helpers.isValidText(other) ||
                        !AppLinkUtils.isPhoneOrEmail(other.text.toString()) ||
                        radioOne == null
                    ) {
                        // contact rejected or no code field: nothing is shown
                    } else if (radioOne.text.isNullOrEmpty()) {
                        owner.showToastRes(R.string.account_p_input_code)
                    } else {
                        // ob "1" sends the contact as phone and "2" as email. Both lowercase it
                        // with Locale.ROOT so the result does not depend on the device locale, and
                        // both add the user id, group id, name, type and code.
                        if (ob == "1") {
                            SignedParams()
                                .also {
                                    CameraV2Helpers.putUserId(BaseApplication.Companion, it, "userid")
                                    it.putParam("im_group_id", owner.deviceBean?.im_group_id)
                                    it.putParam("name", radioAll.text.toString())
                                    it.putParam(
                                        "phone",
                                        other.text.toString().lowercase(Locale.ROOT)
                                    )
                                    it.putParam("type", ob)
                                    it.putParam("verify_code", radioOne.text.toString())
                                }
                                .buildSignedParams().let {
                                    // autoDisposeSingle binds the request to owner, and
                                    // DeviceCareContactSosResultObserver handles the reply.
                                    AppLinkUtils.autoDisposeSingle(
                                        NetClient.getInstance().retrofit
                                            .create(IotApiService::class.java)
                                            .addEmergencyContact(it),
                                        owner
                                    ).subscribe(DeviceCareContactSosResultObserver(owner))
                                }
                        }

                        if (ob == "2") {
                            SignedParams()
                                .also {
                                    CameraV2Helpers.putUserId(BaseApplication.Companion, it, "userid")
                                    it.putParam("im_group_id", owner.deviceBean?.im_group_id)
                                    it.putParam("name", radioAll.text.toString())
                                    it.putParam(
                                        "email",
                                        other.text.toString().lowercase(Locale.ROOT)
                                    )
                                    it.putParam("type", ob)
                                    it.putParam("verify_code", radioOne.text.toString())
                                }
                                .buildSignedParams().let {
                                    AppLinkUtils.autoDisposeSingle(
                                        NetClient.getInstance().retrofit
                                            .create(IotApiService::class.java)
                                            .addEmergencyContact(it),
                                        owner
                                    ).subscribe(DeviceCareContactSosResultObserver(owner))
                                }
                        }
                        // The dialog closes once the fields pass, right after the request starts;
                        // with an ob other than "1" or "2", it closes with no request sent.
                        testIccid.dismiss()
                    }
                }
            }
            2 -> {
                // Slot types for kind 2, in order: a turn-on value, the target bean, brightness,
                // the sheet, the activity and the adapter.
                val set1 = slotB as Ref.IntRef
                val bindTimer = slotC as DeviceBean
                val str = slotD as Ref.IntRef
                val timeMap = slotE as BottomSheetDialog
                val owner = slotF as LocalSceneRunActivity
                val set = slotG as BaseQuickAdapter<*, *>

                // Both branches build local_run as "00", brightness, a turn-on field, "EE" and
                // colour temperature. When set1 is -1, the turn-on field is the literal "EE",
                // which is why the first branch writes "EEEE".
                if (set1.element == -1) {
                    bindTimer.isSceneSelect = true
                    bindTimer.kgstatus = "01"
                    bindTimer.brightness = AppLinkUtils.toHexByteUpper(str.element)
                    bindTimer.color_temp = AppLinkUtils.toHexByteUpper(0)
                    bindTimer.turnon_time = "EE"
                    bindTimer.turnoff_time = "EE"
                    bindTimer.local_run =
                        "00" + bindTimer.brightness + "EEEE" + AppLinkUtils.toHexByteUpper(0)
                } else {
                    bindTimer.isSceneSelect = true
                    bindTimer.kgstatus = "01"
                    bindTimer.brightness = AppLinkUtils.toHexByteUpper(str.element)
                    bindTimer.color_temp = AppLinkUtils.toHexByteUpper(0)
                    bindTimer.turnon_time = AppLinkUtils.toHexByteUpper(set1.element)
                    bindTimer.turnoff_time = "EE"
                    bindTimer.local_run = androidx.compose.ui.graphics.vector.CommandJoiner.join(
                        "00",
                        bindTimer.brightness,
                        AppLinkUtils.toHexByteUpper(set1.element),
                        "EE",
                        AppLinkUtils.toHexByteUpper(0)
                    )
                }
                // After the bean changes, the sheet closes, the activity receives the bean and the
                // adapter redraws every row so the selection shows.
                timeMap.dismiss()
                owner.onDeviceNoneSelected(bindTimer)
                set.notifyDataSetChanged()
            }
            else -> {
                // Slot types for the remaining kinds, in order: the chosen colour, the activity,
                // the target bean, brightness, the sheet and the adapter.
                val ob = slotB as Ref.ObjectRef<*>
                val owner = slotC as LocalSceneRunActivity
                val value = slotD as DeviceBean
                val set1 = slotE as Ref.IntRef
                val map = slotF as BottomSheetDialog
                val iccid = slotG as BaseQuickAdapter<*, *>

                // The colour "000000" only shows a prompt, leaving the bean and the sheet as they
                // are.
                if (ob.element == "000000") {
                    owner.showToastRes(R.string.p_select_color)
                } else {
                    value.isSceneSelect = true
                    // A colour element that is not a String throws ClassCastException here.
                    value.color = ob.element as String?
                    value.kgstatus = "01"
                    value.brightness = AppLinkUtils.toHexByteUpper(set1.element)
                    // local_run here is "00", brightness and colour, with no timing fields.
                    value.local_run = "00" + value.brightness + value.color
                    map.dismiss()
                    owner.onDeviceNoneSelected(value)
                    iccid.notifyDataSetChanged()
                }
            }
        }
    }
}
