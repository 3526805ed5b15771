package app.iot.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.autoDisposeSingle
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.ImMemberBean
import zhy.iot.databinding.ActivityDeviceCareChatSetBinding

/**
 * Settings of one member of a device's care chat group. chatType tells who looks at whom: 0 the
 * group's admin at a member, 1 the admin at a group the device has joined, 2 a user at their own
 * membership, 3 a user at a device bound to them. Each switch writes one receive, send or push
 * setting (DeviceCareChatSetListener); the admin may make the member an emergency contact, and the
 * bottom button deletes the member or leaves the group (CareChatSetClickListener).
 */
class DeviceCareChatSetActivity :
    BaseBindingActivity<ActivityDeviceCareChatSetBinding>(ActivityDeviceCareChatSetBinding::inflate) {

    @JvmField var device: DeviceBean? = null
    @JvmField var member: ImMemberBean? = null
    @JvmField var chatType = 0

    companion object {
        fun start(context: Context, device: DeviceBean?, member: ImMemberBean, chatType: Int) {
            val intent = Intent(context, DeviceCareChatSetActivity::class.java)
            intent.putExtra("DEVICE_BEAN", device)
            intent.putExtra("MEMBER_BEAN", member)
            intent.putExtra("CHAT_TYPE", chatType)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        device = intent.getSerializableExtra("DEVICE_BEAN") as? DeviceBean
        member = intent.getSerializableExtra("MEMBER_BEAN") as? ImMemberBean
        chatType = intent.getIntExtra("CHAT_TYPE", 0)
        val member = member

        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitle(this, member?.sender_name ?: "", null)
        binding.tvMemberId.text = if (member?.sender_type == "device") {
            getString(R.string.care_chat_device_id, member.sender_id)
        } else {
            getString(R.string.care_chat_user_id, member?.sender_id)
        }

        // Only the rows of this chatType are shown, each switch with its setting's stored value.
        binding.rlReceive.visibility = View.GONE
        binding.rlSend.visibility = View.GONE
        binding.rlGroupReceive.visibility = View.GONE
        binding.rlPush.visibility = View.GONE
        binding.rlSosMember.visibility = View.GONE
        when (chatType) {
            0 -> {
                val isDevice = member?.sender_type == "device"
                showSwitch(binding.rlReceive, binding.swReceive,
                    if (isDevice) member?.dev_receive == 1 else member?.user_receive == 1, if (isDevice) 2 else 0)
                showSwitch(binding.rlPush, binding.swPush, member?.user_push == 1, 6)
                binding.rlSosMember.visibility = View.VISIBLE
                binding.rlSosMember.setOnClickListener(CareChatSetClickListener(this, 0))
                loadSosMembers()
            }
            1 -> {
                showSwitch(binding.rlSend, binding.swSend, member?.member_send == 1, 4)
                showSwitch(binding.rlGroupReceive, binding.swGroupReceive, member?.member_receive == 1, 5)
            }
            2 -> {
                showSwitch(binding.rlReceive, binding.swReceive, member?.member_receive == 1, 1)
                showSwitch(binding.rlPush, binding.swPush, member?.member_push == 1, 7)
            }
            else -> {
                showSwitch(binding.rlReceive, binding.swReceive, member?.dev_receive == 1, 3)
                showSwitch(binding.rlSend, binding.swSend, member?.dev_send == 1, 4)
                showSwitch(binding.rlGroupReceive, binding.swGroupReceive, member?.member_receive == 1, 5)
            }
        }
        binding.btExit.setText(if (chatType == 0) R.string.care_sos_group_is_del else R.string.care_sos_group_is_exit)
        binding.btExit.setOnClickListener(CareChatSetClickListener(this, 1))
    }

    private fun showSwitch(row: View, switch: com.kyleduo.switchbutton.SwitchButton, checked: Boolean, kind: Int) {
        row.visibility = View.VISIBLE
        switch.setCheckedNoEvent(checked)
        switch.setOnCheckedChangeListener(DeviceCareChatSetListener(this, kind))
    }

    /** Marks the emergency-contact row once the member is found among the device's SOS members. */
    private fun loadSosMembers() {
        val params = SignedParams()
        params.putParam("userid", BaseApplication.getUserId())
        params.putParam("im_group_id", device?.im_group_id)
        NetClient.getInstance().retrofit.create(IotApiService::class.java)
            .getAlertGroupMembers(params.buildSignedParams()).autoDisposeSingle(this)
            .subscribe(GroupMemberSubscriber(this))
    }

    private fun params(groupId: String?): SignedParams {
        val params = SignedParams()
        params.putParam("userid", BaseApplication.getUserId())
        params.putParam("im_group_id", groupId)
        return params
    }

    /** The admin lets the member (or, with deviceId, the member device) receive the group's messages. */
    fun updateReceive(deviceId: String?, isChecked: Boolean) {
        val params = params(device?.im_group_id)
        params.putParam("im_member_id", member?.im_member_id)
        params.putParam("deviceid", deviceId)
        params.putParam("receive", if (isChecked) "1" else "0")
        NetClient.getInstance().retrofit.create(IotApiService::class.java).setMainReceive(params.buildSignedParams())
            .autoDisposeSingle(this).subscribe(CareChatSetObserver(this))
    }

    /** The member itself (or, with deviceId, its device) receives the group's messages. */
    fun updateMemberReceive(deviceId: String?, isChecked: Boolean) {
        val params = params(device?.im_group_id)
        params.putParam("deviceid", deviceId)
        params.putParam("receive", if (isChecked) "1" else "0")
        NetClient.getInstance().retrofit.create(IotApiService::class.java).setMemberReceive(params.buildSignedParams())
            .autoDisposeSingle(this).subscribe(DeviceCareChatSetObserver(this))
    }

    /** The device id sends its messages to group groupId. */
    fun updateGroupSend(groupId: String?, deviceId: String?, isChecked: Boolean) {
        val params = params(groupId)
        params.putParam("deviceid", deviceId)
        params.putParam("send", if (isChecked) "1" else "0")
        NetClient.getInstance().retrofit.create(IotApiService::class.java).setMemberSend(params.buildSignedParams())
            .autoDisposeSingle(this).subscribe(DeviceCareChatSetSendObserver(this))
    }

    /** The device id (or, when null, the user) receives the messages of group groupId. */
    fun updateGroupReceive(groupId: String?, deviceId: String?, isChecked: Boolean) {
        val params = params(groupId)
        params.putParam("deviceid", deviceId)
        params.putParam("receive", if (isChecked) "1" else "0")
        NetClient.getInstance().retrofit.create(IotApiService::class.java).setMemberReceive(params.buildSignedParams())
            .autoDisposeSingle(this).subscribe(DeviceCareChatSetReceiveObserver(this))
    }

    /** Takes the device id out of group groupId; the screen closes on success. */
    fun exitGroup(groupId: String?, deviceId: String?) {
        val params = params(groupId)
        params.putParam("deviceid", deviceId)
        NetClient.getInstance().retrofit.create(IotApiService::class.java).leaveGroup(params.buildSignedParams())
            .autoDisposeSingle(this).subscribe(DeviceCareChatSetExitObserver(this))
    }
}
