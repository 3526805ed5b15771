/*
 * Manages the contacts of a care device's chat group. onCreate reads a DeviceBean from the intent,
 * puts two DeviceCareChatGroupFragment pages into a ViewPager2 tied to a TabLayout, and onResume
 * asks the server for the member list each time the screen comes to the front. Each server call
 * builds a SignedParams set, sends it through the Retrofit ApiService and hands the reply to an
 * observer class that receives this activity. The invite button opens a bottom sheet whose six
 * views lead to a phone/email dialog, an ID/MAC dialog or a VIP limit check. The other methods
 * rely on onCreate having filled deviceBean and the fragments list.
 */
package app.iot.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayoutMediator
import ipcamera.activity.ObserverDispatcher
import ipcamera.util.CameraV2Helpers
import anetwork.channel.aidl.ResultCheckerShortcuts
import network2.IotApiService as ApiService
import network2.NetClient as RetrofitClient
import network2.SignedParams
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import zhy.iot.R
import zhy.iot.AppLinkUtils
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.ChatContactsAdapter
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.databinding.ActivityDeviceCareContactBinding
import iot.fragment.DeviceCareChatGroupFragment

//陪人版-联系人管理页
class DeviceCareContactActivity :
    BaseBindingActivity<ActivityDeviceCareContactBinding>(ActivityDeviceCareContactBinding::inflate) {

    /**
     * Read once in onCreate from the "DEVICE_BEAN" extra. When it is null, the group id sent to
     * the server is null and the role checks take their non-admin branches.
     */
    @JvmField var deviceBean: DeviceBean? = null
    var mViewEmpty: View? = null
    var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Set to true on every opening of the invite sheet and never reset here.
     */
    var invitationShown: Boolean = false
    val contactsAdapter = ChatContactsAdapter()
    /**
     * Holds exactly two pages after onCreate. checkVipLimit reads the contacts of index 0 and
     * casts it to DeviceCareChatGroupFragment.
     */
    val fragments = ArrayList<Fragment>()
    /**
     * Starts empty and is sent as im_member_id when an admin changes the push switch.
     */
    var sender = ""
    var senderType = ""

    companion object Starter {
        fun start(context: Context, bean: DeviceBean?) {
            // Uses the key "DEVICE_BEAN", which onCreate reads back. Both places must change
            // together.
            CameraV2Helpers.startActivityWithBean(context, DeviceCareContactActivity::class.java, "DEVICE_BEAN",bean)
        }
    }

    /**
     * Differs from showIdMacDialog only in hint, title and the last argument passed to
     * InviteContactClickListener, which is 1 here and 0 there. The cancel button gets
     * NoOpDialogClickListener(0).
     */
    fun showPhoneEmailDialog() {
        val contentView = layoutInflater.inflate(R.layout.dialog_edit_name, null)
        val editText = contentView.findViewById<EditText>(R.id.ed_name).apply {
            setHint(R.string.chat_invite_p_enter_phone_email)
        }
        MaterialAlertDialogBuilder(this).setCancelable(true)
            .setTitle(R.string.chat_invite_phone_email)
            .setView(contentView)
            .setPositiveButton(
                getString(R.string.is_yes),
                InviteContactClickListener(editText, this, 1)
            ).setNegativeButton(
                getString(R.string.is_cancel),
                NoOpDialogClickListener(0)
            ).create().show()
        // Runs after show(), so focus goes to the field of the dialog that is already shown.
        editText.requestFocus()
    }

    fun showIdMacDialog() {
        val contentView = layoutInflater.inflate(R.layout.dialog_edit_name, null)
        val editText = contentView.findViewById<EditText>(R.id.ed_name).apply {
            setHint(R.string.chat_invite_p_enter_id_mac)
        }
        MaterialAlertDialogBuilder(this).setCancelable(true)
            .setTitle(R.string.chat_invite_id_mac)
            .setView(contentView)
            .setPositiveButton(
                getString(R.string.is_yes),
                InviteContactClickListener(editText, this,0)
            ).setNegativeButton(
                getString(R.string.is_cancel),
                NoOpDialogClickListener(0)
            ).create().show()
        editText.requestFocus()
    }

    /**
     * Returns false and shows nothing when the count for viewTab is below the VIP cap. Otherwise
     * it shows the upgrade dialog and returns true. Example: vip_level "1" with 5 "device"
     * contacts and viewTab "device" gives 5 < 5, which is false, so the dialog appears. vip_level
     * "0" with 1 "user" contact and viewTab "user" gives 1 < 2, so it returns false.
     */
    fun checkVipLimit(viewTab: String): Boolean {
        // 检查VIP用户限制
        val vipLevel = deviceBean?.vip_level ?: ""
        // A null contact list counts as empty, so both counts stay 0.
        val contacts = (fragments[0] as DeviceCareChatGroupFragment).contacts ?: ArrayList()
        var userCount = 0
        var deviceCount = 0
        for (contact in contacts) {
            if (contact.sender_type == "user") {
                userCount++
            } else if (contact.sender_type == "device") {
                deviceCount++
            }
        }
        // A null deviceBean becomes "" and gets the cap of 2. Any level not listed, such as "4",
        // gives null and always leads to the dialog.
        val maxContacts = when (vipLevel) {
            "3" -> 10
            "1", "2" -> 5
            "", "0" -> 2
            else -> null
        }
        // A viewTab other than "user" or "device" also gives null, so the dialog is shown whatever
        // the counts.
        val currentCount = when (viewTab) {
            "user" -> userCount
            "device" -> deviceCount
            else -> null
        }
        if (maxContacts != null && currentCount != null && currentCount < maxContacts) {
            return false
        }
        // 达到上限或等级未知，提示升级VIP
        val alertDialog = MaterialAlertDialogBuilder(this)
            .setTitle(R.string.tip)
            .setMessage(getString(R.string.vip_need_upgrade))
            .setPositiveButton(R.string.is_ok) {dialog, _ ->
                dialog.dismiss()
            }
            .setNegativeButton(R.string.is_cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
        alertDialog.show()
        return true
    }

    //移除 联系人
    fun addMember(im_group_id: String, memberId: String) {
        // Calls delGroupMember, sending userid, im_group_id and im_member_id. The result goes to
        // DeleteContactObserver.
        val api =
            RetrofitClient.getInstance().retrofit.create(ApiService::class.java)
        val signedParams = SignedParams()
        ResultCheckerShortcuts.putUserIdAndParam(
            BaseApplication.context,
            signedParams,
            "userid",
            "im_group_id",
            im_group_id
        )
        // Added after the userid and group pair, before buildSignedParams, so the member id is
        // part of the signed set.
        signedParams.putParam(
            "im_member_id",
            memberId
        )
        AppLinkUtils.autoDisposeSingle(api.delGroupMember(signedParams.buildSignedParams()), this)
            .subscribe(DeleteContactObserver(this))
    }

    /**
     * Sends the same user and group pair plus deviceid to leaveGroup.
     * DeviceCareContactRemoveObserver handles the reply.
     */
    fun removeDevice(im_group_id: String, deviceId: String) {
        val service =
            RetrofitClient.getInstance().retrofit.create(ApiService::class.java)
        val inviteParams =
            SignedParams()
        ResultCheckerShortcuts.putUserIdAndParam(
            BaseApplication.context,
            inviteParams,
            "userid",
            "im_group_id",
            im_group_id
        )
        inviteParams.putParam("deviceid", deviceId)
        AppLinkUtils.autoDisposeSingle(service.leaveGroup(inviteParams.buildSignedParams()), this)
            .subscribe(DeviceCareContactRemoveObserver(this))
    }

    /**
     * Requests the group's members for deviceBean's im_group_id. DeviceCareContactMembersObserver
     * receives the reply, and onResume triggers this on every return to the screen.
     */
    fun loadMembers() {
        val service =
            RetrofitClient.getInstance().retrofit.create(ApiService::class.java)
        val inviteParams = SignedParams()
        CameraV2Helpers.putUserId(BaseApplication.context, inviteParams, "userid")
        inviteParams.putParam("im_group_id", deviceBean?.im_group_id)
        AppLinkUtils.autoDisposeSingle(service.getGroupMemberList(inviteParams.buildSignedParams()), this)
            .subscribe(DeviceCareContactMembersObserver(this))
    }

    fun showInviteDialog() {
        invitationShown = true
        // 展示标准 BottomSheetDialog
        val bottomSheetDialog = BottomSheetDialog(this, R.style.bottomSheetEdit).apply {
            // Content is set before the findViewById calls below. Those calls look up views in
            // this layout and return null when a view is missing, so the ?. skips that view.
            setContentView(R.layout.dialog_contacts_invitation)
        }
        bottomSheetDialog.findViewById<ImageView>(R.id.iv_account)?.setOnClickListener {
            showPhoneEmailDialog()
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.findViewById<TextView>(R.id.tv_account)?.setOnClickListener {
            showPhoneEmailDialog()
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.findViewById<ImageView>(R.id.iv_scan)?.setOnClickListener {
            showIdMacDialog()
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.findViewById<TextView>(R.id.tv_scan)?.setOnClickListener {
            showIdMacDialog()
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.findViewById<ImageView>(R.id.iv_device)?.setOnClickListener {
            // 判断当前账号是否达到 上限
            checkVipLimit("device")
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.findViewById<TextView?>(R.id.tv_device)?.setOnClickListener {
            // 判断当前账号是否达到 上限
            checkVipLimit("device")
            bottomSheetDialog.dismiss()
        }
        // DeviceCareContactClickListener2, the listener class of the same six choices, replaces
        // the inline ones above.
        bottomSheetDialog.findViewById<ImageView>(R.id.iv_device)?.setOnClickListener(DeviceCareContactClickListener2(this, bottomSheetDialog, 0))
        bottomSheetDialog.findViewById<TextView?>(R.id.tv_device)?.setOnClickListener(DeviceCareContactClickListener2(this, bottomSheetDialog, 1))
        bottomSheetDialog.findViewById<ImageView>(R.id.iv_account)?.setOnClickListener(DeviceCareContactClickListener2(this, bottomSheetDialog, 2))
        bottomSheetDialog.findViewById<TextView>(R.id.tv_account)?.setOnClickListener(DeviceCareContactClickListener2(this, bottomSheetDialog, 3))
        bottomSheetDialog.findViewById<ImageView>(R.id.iv_scan)?.setOnClickListener(DeviceCareContactClickListener2(this, bottomSheetDialog, 4))
        bottomSheetDialog.findViewById<TextView>(R.id.tv_scan)?.setOnClickListener(DeviceCareContactClickListener2(this, bottomSheetDialog, 5))
        // Shown only after all listeners are in place.
        bottomSheetDialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast yields null when the extra is missing or has another type, instead of
        // throwing.
        deviceBean = intent.getSerializableExtra("DEVICE_BEAN") as? DeviceBean?
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitleRes(this,R.string.chat_set_member,null)

//1. 创建并初始化 TabLayoutMediator
        tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager, DeviceCareContactClickListener(this))

        // Both pages start with null contacts and share the same deviceBean. Their contents are
        // expected to arrive through the members request.
        val fragment1 = DeviceCareChatGroupFragment()
        fragment1.contacts = null
        fragment1.deviceBean = deviceBean
        fragments.add(fragment1)
        val fragment2 = DeviceCareChatGroupFragment()
        fragment2.contacts = null
        fragment2.deviceBean = deviceBean
        fragments.add(fragment2)
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = fragments.size

            override fun createFragment(position: Int) = fragments[position]

            // Identity hashes of the fragment instances serve as stable ids. containsItem checks
            // against the same mapping, so FragmentStateAdapter matches restored pages to these
            // two instances.
            override fun getItemId(position: Int): Long {
                return (fragments[position] as DeviceCareChatGroupFragment).hashCode().toLong()
            }

            override fun containsItem(itemId: Long): Boolean {
                return fragments.any { it.hashCode().toLong() == itemId }
            }
        }
        // Attach runs only after the adapter is set, because TabLayoutMediator refuses to attach
        // to a ViewPager2 without one. Detaching first keeps attach from failing when the mediator
        // is already attached.
        tabLayoutMediator?.detach()
        tabLayoutMediator?.attach()

        // senderType stays "" until the segment selection changes; sender is the device's member id.
        binding.segmentGroup.setOnCheckedChangeListener { segmentedButtonGroup, i, b ->
            senderType = if (i == R.id.btnLeftSegment) {
                // 用户
                "user"
            } else {
                // 设备
                "device"
            }
        }
        // Item clicks, child clicks and the tab setup above each use their own instance of
        // DeviceCareContactClickListener.
        contactsAdapter.setOnItemClickListener(DeviceCareContactClickListener(this))
        contactsAdapter.setOnItemChildClickListener(DeviceCareContactClickListener(this))
        deviceBean?.id
        // Admins get hideActions set on the adapter. Everyone else, including a missing bean or
        // role, loses the invite button.
        if (deviceBean?.dev_role?.admin == 1) {
            contactsAdapter.hideActions = true
        } else { // 关系绑定 不允许操作 隐藏底部按钮
            binding.btnInvite.visibility = View.GONE
        }
        // The admin sets whether the app gets the device's push messages for the group; any other
        // member sets it for itself. The list is reloaded after each change.
        binding.pushSwitch.setOnCheckedChangeListener { _, isChecked ->
            val params = SignedParams()
            // The user id goes in as a plain parameter here, unlike the other requests, which use
            // the helper calls.
            params.putParam("userid", BaseApplication.getUserId())
            params.putParam("im_group_id", deviceBean?.im_group_id)
            // The switch state is sent as "1" or "0".
            params.putParam("push", if (isChecked) "1" else "0")
            val service = RetrofitClient.getInstance().retrofit.create(ApiService::class.java)
            if (deviceBean?.dev_role?.admin == 1) {
                params.putParam("im_member_id", sender)
                // The admin path calls setMainPush with the extra im_member_id and uses observer
                // mode 0. Other members call setMemberPush with mode 1.
                AppLinkUtils.autoDisposeSingle(service.setMainPush(params.buildSignedParams()), this)
                    .subscribe(DeviceCareContactPushObserver(this, 0))
            } else {
                AppLinkUtils.autoDisposeSingle(service.setMemberPush(params.buildSignedParams()), this)
                    .subscribe(DeviceCareContactPushObserver(this, 1))
            }
        }
        // The sheet opens at once, with no VIP check first. The check runs only from the device
        // options inside the sheet.
        binding.btnInvite.setOnClickListener {
            // 直接显示
            showInviteDialog()
        }
        // Inflated with no parent, and its text is filled through the ?. chain, so a missing
        // empty_tv is skipped.
        mViewEmpty = LayoutInflater.from(this).inflate(R.layout.empty_msg, null)
        mViewEmpty?.apply {
            findViewById<TextView?>(R.id.empty_tv)?.text =
                getString(R.string.tip_empty_chat_contact)
        }
        // Bound to this activity as lifecycle owner. "CareMemberChange" events of any type go to
        // ObserverDispatcher with mode 9.
        LiveEventBusCore.get().with("CareMemberChange", Any::class.java)?.observe(this, ObserverDispatcher(this, 9))
    }

    override fun onResume() {
        super.onResume()
        // Also runs right after onCreate, so the first member load happens here and not in
        // onCreate.
        loadMembers()
    }

}
