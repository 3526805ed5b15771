/*
 * Lists a device's emergency contacts on two ViewPager2 pages, each a
 * DeviceCareChatSosGroupFragment tied to a tab layout, and offers several ways to invite new
 * contacts. On every resume, loadMembers sends a signed request keyed by the device's im_group_id
 * and hands the response to ActivityResultObserver. showMembers fills page 0 from the response's
 * list and page 1 from join_list. The invite sheets and dialogs pass this activity and a numeric
 * code to listener objects. checkMemberLimit counts page 0's contacts per sender_type against the
 * device's vip_level tier, so the order of the fragments list is shared state that several methods
 * rely on.
 */
package app.iot.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import anetwork.channel.aidl.ResultCheckerShortcuts
import callback.ProgressChangeListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.TargetClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayoutMediator
import eventbus.LiveEventBus
import io.reactivex.ObservableSource
import ipcamera.activity.ActivityResultObserver
import ipcamera.activity.ObserverDispatcher
import ipcamera.util.CameraV2Helpers
import app.listener2.CallbackRouter
import app.listener2.ViewClickDispatcher
import app.ui.listener.MultiClickListener
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.ChatContactsSosAdapter
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.AlertGroupMemberBean
import zhy.iot.bean.GroupJoinMemberBean
import com.net.JsonResultListBeanNew2
import zhy.iot.bean.DeviceBean
import zhy.iot.databinding.ActivityDeviceCareContactBinding
import iot.fragment.ConfigListenerMarker
import iot.fragment.DeviceCareChatSosGroupFragment

/**
 * @Describe 紧急联系人
 */
class DeviceCareContactSosActivity
    : BaseBindingActivity<ActivityDeviceCareContactBinding>(ActivityDeviceCareContactBinding::inflate), ConfigListenerMarker {

    // Read from the "DEVICE_BEAN" extra. Its im_group_id keys loadMembers, dev_role.admin decides
    // whether inviting is offered, and vip_level sets the tiers in checkMemberLimit; @JvmField
    // exposes it to Java as a plain field.
    @JvmField var deviceBean: DeviceBean? = null
    // Reassigned each time showInviteDialog runs, so it always points at the tv_code view of the
    // most recently opened invite sheet.
    var codeText: TextView? = null
    // Whatever timer is stored here is cancelled and cleared in onDestroy, so it stops ticking
    // once the activity is gone.
    var countDownTimer: CountDownTimer? = null
    // Inflated in onCreate with the empty-emergency-contact tip as its text.
    var mViewEmpty: View? = null
    private var tabLayoutMediator: TabLayoutMediator? = null

    private val adapter: ChatContactsSosAdapter = ChatContactsSosAdapter()
    // Position matters: index 0 is the members page and index 1 is the joined-groups page, and
    // showMembers and checkMemberLimit both index it that way. Elements are typed Any, so every
    // reader must cast.
    val fragments: MutableList<Any> = ArrayList()

    private var emergencyShowed: Boolean = false

    companion object{
        @JvmStatic
        fun start(context : Context, item: DeviceBean?) {
            context.startActivity(Intent(context, DeviceCareContactSosActivity::class.java).apply {
                putExtra("DEVICE_BEAN", item)
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every return to the screen, so contacts added or removed elsewhere appear
        // without a manual refresh.
        loadMembers()
    }

    override fun onDestroy() {
        // The timer is stopped before super.onDestroy, so no tick can touch the views after
        // teardown.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // `as?` yields null when the extra is missing or of another type, which is why everything
        // below reads deviceBean through safe calls.
        deviceBean = intent.getSerializableExtra("DEVICE_BEAN") as? DeviceBean
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitleRes(this, R.string.care_function_emergency_contact, null)

        binding.btnInvite.text = getString(R.string.chat_set_add_sos_member)

        tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager, SosContactClickListener(this))
        val memberFragment = DeviceCareChatSosGroupFragment()
        // Contacts stay null until showMembers assigns them. checkMemberLimit treats null as an
        // empty list.
        memberFragment.contacts = null
        memberFragment.deviceBean = deviceBean
        fragments.add(memberFragment)
        val codeFragment = DeviceCareChatSosGroupFragment()
        codeFragment.contacts = null
        codeFragment.deviceBean = deviceBean
        fragments.add(codeFragment)
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position] as Fragment
            }

            // Ids come from each fragment instance's hashCode, and containsItem below uses the
            // same mapping. FragmentStateAdapter can match restored fragments only while both
            // agree, meaning the list must hold the same instances.
            override fun getItemId(position: Int): Long {
                return (fragments[position] as DeviceCareChatSosGroupFragment).hashCode().toLong()
            }

            override fun containsItem(itemId: Long): Boolean {
                return fragments.any { it.hashCode().toLong() == itemId }
            }
        }
        // attach requires the ViewPager2 adapter set just above, or it throws
        // IllegalStateException. The preceding detach lets this run safely even on a mediator that
        // is already attached.
        tabLayoutMediator?.detach()
        tabLayoutMediator?.attach()
        binding.g.visibility = View.GONE
        binding.c.visibility = View.GONE
        adapter.setOnItemChildClickListener(SosContactClickListener(this))
        deviceBean?.id
        // Only an admin value of exactly 1 counts. A null bean or dev_role leaves adminRole false,
        // which hides the invite button.
        val adminRole = deviceBean?.dev_role?.admin == 1
        if (adminRole) {
            adapter.hideActions = true
        } else {
            binding.btnInvite.visibility = View.GONE
        }
        binding.btnInvite.setOnClickListener(TargetClickListener(this, 15))

        // Inflated with a null parent, so the root's layout params only take effect once the view
        // is added to a container.
        mViewEmpty = LayoutInflater.from(this).inflate(R.layout.empty_msg, null)
        mViewEmpty?.findViewById<TextView>(R.id.empty_tv)?.text = getString(R.string.tip_empty_emergency_contact)
        // The observer is bound to this activity's lifecycle, so "CareMemberChange" events reach
        // ObserverDispatcher (code 10) only while the activity is active.
        LiveEventBus.SingletonHolder.DEFAULT.with("CareMemberChange")?.observe(this, ObserverDispatcher(this, 10))
    }

    fun showEmergencyInviteDialog() {
        emergencyShowed = true
        // Each channel's icon and label get separate codes, even for the ImageView and odd for the
        // TextView, running 0–9 from phone through device.
        val bottomSheetDialog = BottomSheetDialog(this@DeviceCareContactSosActivity, R.style.bottomSheetEdit)
        bottomSheetDialog.setContentView(R.layout.dialog_emergency_invitation)
        bottomSheetDialog.findViewById<ImageView>(R.id.iv_phone)?.setOnClickListener(CareContactSosClickListener(this, bottomSheetDialog, 0))
        bottomSheetDialog.findViewById<TextView>(R.id.tv_phone)?.setOnClickListener(CareContactSosClickListener(this, bottomSheetDialog, 1))
        bottomSheetDialog.findViewById<ImageView>(R.id.iv_email)?.setOnClickListener(CareContactSosClickListener(this, bottomSheetDialog, 2))
        bottomSheetDialog.findViewById<TextView>(R.id.tv_email)?.setOnClickListener(CareContactSosClickListener(this, bottomSheetDialog, 3))
        bottomSheetDialog.findViewById<ImageView>(R.id.iv_account)?.setOnClickListener(CareContactSosClickListener(this, bottomSheetDialog, 4))
        bottomSheetDialog.findViewById<TextView>(R.id.tv_account)?.setOnClickListener(CareContactSosClickListener(this, bottomSheetDialog, 5))
        bottomSheetDialog.findViewById<ImageView>(R.id.iv_scan)?.setOnClickListener(CareContactSosClickListener(this, bottomSheetDialog, 6))
        bottomSheetDialog.findViewById<TextView>(R.id.tv_scan)?.setOnClickListener(CareContactSosClickListener(this, bottomSheetDialog, 7))
        bottomSheetDialog.findViewById<ImageView>(R.id.iv_device)?.setOnClickListener(CareContactSosClickListener(this, bottomSheetDialog, 8))
        bottomSheetDialog.findViewById<TextView>(R.id.tv_device)?.setOnClickListener(CareContactSosClickListener(this, bottomSheetDialog, 9))
        bottomSheetDialog.show()
    }

    // Reuses the dialog_edit_name layout. The positive button passes code 1 to
    // InviteDialogClickListener, while the ID/MAC variant below passes 0.
    fun showPhoneInviteDialog() {
        val dialogView = this.layoutInflater.inflate(R.layout.dialog_edit_name, null)
        val nameInput = dialogView.findViewById<EditText>(R.id.ed_name)
        nameInput.setHint(R.string.chat_invite_p_enter_phone_email)
        MaterialAlertDialogBuilder(this)
            .setCancelable(true)
            .setTitle(R.string.chat_invite_phone_email)
            .setView(dialogView)
            .setPositiveButton(getString(R.string.is_yes), InviteDialogClickListener(nameInput, this, 1))
            .setNegativeButton(getString(R.string.is_cancel), NoOpDialogClickListener(1))
            .create()
            .show()
        // Called after show(), so focus lands in the field of the dialog that is already
        // displayed.
        nameInput.requestFocus()
    }

    fun showIdInviteDialog() {
        val dialogView = this.layoutInflater.inflate(R.layout.dialog_edit_name, null)
        val nameInput = dialogView.findViewById<EditText>(R.id.ed_name)
        nameInput.setHint(R.string.chat_invite_p_enter_id_mac)
        MaterialAlertDialogBuilder(this)
            .setCancelable(true)
            .setTitle(R.string.chat_invite_id_mac)
            .setView(dialogView)
            .setPositiveButton(getString(R.string.is_yes), InviteDialogClickListener(nameInput, this, 0))
            .setNegativeButton(getString(R.string.is_cancel), NoOpDialogClickListener(1))
            .create()
            .show()
        nameInput.requestFocus()
    }

    // Type "1" gives the account field a phone hint and "2" an email hint. Any other value keeps
    // the layout's own hint.
    fun showInviteDialog(type: String) {
        val bottomSheetDialog = BottomSheetDialog(this@DeviceCareContactSosActivity, R.style.bottomSheetEdit)
        bottomSheetDialog.setContentView(R.layout.dialog_code_invitation)

        val nameInput = bottomSheetDialog.findViewById<EditText>(R.id.ed_name)
        val accountInput = bottomSheetDialog.findViewById<EditText>(R.id.ed_account)
        val codeInput = bottomSheetDialog.findViewById<EditText>(R.id.ed_code)
        codeText = bottomSheetDialog.findViewById<TextView>(R.id.tv_code)
        val submitBtn = bottomSheetDialog.findViewById<TextView>(R.id.bt_submit)
        if (type == "1") {
            accountInput?.setHint(R.string.chat_invite_p_enter_sos_phone)
        }
        if (type == "2") {
            accountInput?.setHint(R.string.chat_invite_p_enter_sos_email)
        }

        // The code button receives the account field and the type, so it can read whatever the
        // user entered when it is tapped.
        codeText?.setOnClickListener(ViewClickDispatcher(accountInput, 4, type, this))
        submitBtn?.setOnClickListener(MultiClickListener(nameInput, accountInput, this, type, codeInput, bottomSheetDialog))

        bottomSheetDialog.show()
    }

    fun loadMembers() {
        // A fresh Retrofit service is created on every call. The signed params carry the session
        // user id and the device's im_group_id, which is null when no bean was passed.
        val apiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val params = SignedParams()
        CameraV2Helpers.putUserId(BaseApplication.session, params, "userid")
        params.putParam("im_group_id", deviceBean?.im_group_id)
        // The reply first passes through CallbackRouter (code 15) inside flatMap, and the
        // subscription is bound to this activity through autoDisposeSingle.
        AppLinkUtils.autoDisposeSingle(
            apiService.getAlertGroupMembers(params.buildSignedParams())
                .flatMap { CallbackRouter(ProgressChangeListener(this, 2), 15).apply(it) as ObservableSource<*> }, this
        )
            .subscribe(ActivityResultObserver(this, 14))
    }

    /**
     * Shows what loadMembers got: the device's emergency members on the first page, and on the
     * second the groups that the device has joined (join_list), as "join" rows.
     */
    fun showMembers(result: JsonResultListBeanNew2<AlertGroupMemberBean, GroupJoinMemberBean>) {
        // Each joined group becomes a "join" row with member_type 3, labelled by the device name.
        // A missing data or join_list gives an empty page rather than an error.
        val joined = result.data?.join_list.orEmpty().map {
            AlertGroupMemberBean(
                sender_type = "join", member_type = 3, sender_name = it.dev_name,
                member_receive = it.member_receive, join_im_group_id = it.im_group_id,
                join_deviceid = it.deviceid, join_owner_userid = it.owner_userid,
                join_dev_name = it.dev_name, join_owner_name = it.owner_name
            )
        }
        // Index 0 gets the member list and index 1 gets the joined rows. For example, 3 members
        // and 2 joined groups show 3 rows on the first page and 2 on the second. Each page
        // receives its own ArrayList copy.
        listOf(result.data?.list.orEmpty(), joined).forEachIndexed { i, members ->
            val page = fragments[i] as DeviceCareChatSosGroupFragment
            page.contacts = ArrayList(members)
            page.adapter.setNewData(page.contacts)
        }
    }

    // Removes a single alert member by alert_member_id within the group; the reply goes to
    // DeviceCareContactSosObserver.
    fun deleteAlertMember(groupId: String, memberId: String) {
        val apiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val params = SignedParams()
        ResultCheckerShortcuts.putUserIdAndParam(BaseApplication.session, params, "userid", "im_group_id", groupId)
        params.putParam("alert_member_id", memberId)
        AppLinkUtils.autoDisposeSingle(apiService.delAlertGroupMember(params.buildSignedParams()), this)
            .subscribe(DeviceCareContactSosObserver(this))
    }

    // Takes a device out of the group through leaveAlertGroup, keyed by deviceid instead of a
    // member id, with a separate remove observer.
    fun deleteDeviceMember(groupId: String, deviceId: String) {
        val apiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)
        val params = SignedParams()
        ResultCheckerShortcuts.putUserIdAndParam(BaseApplication.session, params, "userid", "im_group_id", groupId)
        params.putParam("deviceid", deviceId)
        AppLinkUtils.autoDisposeSingle(apiService.leaveAlertGroup(params.buildSignedParams()), this)
            .subscribe(DeviceCareContactSosRemoveObserver(this))
    }

    /** 超出会员等级的成员上限时弹出升级提示并返回 true */
    fun checkMemberLimit(senderType: String): Boolean {
        // A missing vip_level becomes "", which the tiers below treat the same as "0".
        val vipLevel = deviceBean?.vip_level ?: ""
        val groupFragment = fragments[0] as DeviceCareChatSosGroupFragment
        // Only first-page contacts are counted. Before loadMembers has finished, contacts is null
        // and every count starts at zero.
        val members = groupFragment.contacts ?: emptyList()
        var deviceCount = 0
        var userCount = 0
        var emailCount = 0
        var phoneCount = 0
        // Every element must be an AlertGroupMemberBean, or the cast throws. Sender types outside
        // the four listed are not counted.
        for (member in members) {
            val alertMember = member as AlertGroupMemberBean
            when (alertMember.sender_type) {
                "device" -> deviceCount++
                "user" -> userCount++
                "email" -> emailCount++
                "phone" -> phoneCount++
            }
        }

        val allowed: Boolean
        // Tiers: level "3" allows under 10, "1" and "2" under 5, and "0" or "" under 2, except
        // that phone is refused outright at that level; unknown levels or sender types are
        // refused. For example, level "1" with 5 email contacts: 5 < 5 is false, so the dialog
        // appears and true is returned.
        when (senderType) {
            "device" -> allowed = when (vipLevel) {
                "3" -> deviceCount < 10
                "1", "2" -> deviceCount < 5
                "0", "" -> deviceCount < 2
                else -> false
            }
            "user" -> allowed = when (vipLevel) {
                "3" -> userCount < 10
                "1", "2" -> userCount < 5
                "0", "" -> userCount < 2
                else -> false
            }
            "email" -> allowed = when (vipLevel) {
                "3" -> emailCount < 10
                "1", "2" -> emailCount < 5
                "0", "" -> emailCount < 2
                else -> false
            }
            "phone" -> allowed = when (vipLevel) {
                "3" -> phoneCount < 10
                "1", "2" -> phoneCount < 5
                "0", "" -> false
                else -> false
            }
            else -> allowed = false
        }
        // The return value is inverted relative to allowed: false lets the caller proceed, and
        // true means the upgrade prompt was shown.
        if (allowed) {
            return false
        }
        showVipUpgradeDialog()
        return true
    }

    fun showVipUpgradeDialog() {
        // The positive button passes code 0 to ContactSosClickListener, and cancel does nothing
        // beyond closing the dialog.
        val dialogBuilder = MaterialAlertDialogBuilder(this)
            .setTitle(R.string.tip)
            .setMessage(getString(R.string.vip_need_upgrade))
            .setPositiveButton(R.string.is_ok, ContactSosClickListener(this, 0))
            .setNegativeButton(R.string.is_cancel, NoOpDialogClickListener(1))
        dialogBuilder.create().show()
    }
}
