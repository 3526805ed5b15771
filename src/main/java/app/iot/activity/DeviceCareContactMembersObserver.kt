/*
 * Fills the device care contact screen from one members response. The response list is read by
 * position: the owner first, then the device, then the remaining members, which go to the first
 * fragment. The join list becomes the rows of the second fragment. Whether the device's dev_role
 * has admin set to 1 decides how the push switch is set and which joined groups are shown.
 * onComplete sets the activity's empty view on its contacts adapter once the stream ends.
 */
package app.iot.activity

import com.net.JsonResultListBeanNew2
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.base.BaseApplication
import zhy.iot.bean.GroupJoinMemberBean
import zhy.iot.bean.ImMemberBean
import iot.fragment.DeviceCareChatGroupFragment

class DeviceCareContactMembersObserver(val activity: DeviceCareContactActivity) : ResultObserver<JsonResultListBeanNew2<ImMemberBean, GroupJoinMemberBean>> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(jrlbn: JsonResultListBeanNew2<ImMemberBean, GroupJoinMemberBean>) {
        // Stays 0 when the response has no data or list, so the admin switch then shows off.
        var userPush = 0
        val data = jrlbn.data
        val contacts = data?.list
        if (data != null && contacts != null) {
            // The first entry is the owner, the second one the device
            val ownerImMemberBean = contacts[0] as ImMemberBean
            activity.binding.ownerText.text = activity.getString(
                R.string.care_chat_owner_id,
                ownerImMemberBean.sender_name, ownerImMemberBean.sender_id
            )
            contacts.removeAt(0)
            val deviceImMemberBean = contacts[0] as ImMemberBean
            userPush = deviceImMemberBean.user_push
            activity.sender = deviceImMemberBean.im_member_id
            activity.binding.deviceText.text = activity.getString(
                R.string.care_chat_device_name_id,
                deviceImMemberBean.sender_name, deviceImMemberBean.sender_id
            )
            activity.binding.groupText.text =
                activity.getString(R.string.care_chat_group_id, activity.deviceBean?.im_group_id)
            activity.binding.pushTitleText.text =
                activity.getString(R.string.chat_set_app_receive_device_message_push)
            contacts.removeAt(0)

            // Fragment 0 keeps the trimmed list as its contacts, and the admin check below reads
            // it to decide whether to show the invite dialog.
            val deviceFragment = activity.fragments[0] as DeviceCareChatGroupFragment
            deviceFragment.contacts = contacts
            deviceFragment.adapter.setNewData(contacts)
        }

        val deviceBean = activity.deviceBean
        val home_user_type = deviceBean?.dev_role
        if (deviceBean != null && home_user_type != null && home_user_type.admin == 1) {
            val contacts = (activity.fragments[0] as DeviceCareChatGroupFragment).contacts
            // An admin with no other members gets the invite dialog once, guarded by
            // invitationShown. The switch then mirrors the device's user_push.
            if ((contacts?.size ?: 0) == 0 && !activity.invitationShown) {
                activity.showInviteDialog()
            }
            activity.binding.pushSwitch.setCheckedNoEvent(userPush == 1)
        } else {
            //非管理员判断成员里包含自己，则根据此设置全部接收
            var memberPush = 0
            val dataCurrentMember = jrlbn.data
            val members = dataCurrentMember?.list
            // The owner and device entries were removed above, so only the remaining members are
            // searched. If several match the current account the last one's member_push wins, and
            // no match leaves the switch off.
            if (dataCurrentMember != null && members != null) {
                for (member in members) {
                    member as ImMemberBean
                    val sender_id = member.sender_id
                    if (CameraV2Helpers.isCurrentAccount(BaseApplication.session, sender_id)) {
                        memberPush = member.member_push
                    }
                }
            }
            activity.binding.pushSwitch.setCheckedNoEvent(memberPush == 1)
        }

        //加入的群
        val contactsAll = ArrayList<ImMemberBean>()
        val contactsPushAll = ArrayList<ImMemberBean>()
        // Each joined group is wrapped as an ImMemberBean marked with sender_type join and
        // member_type 3 and named after the joined device. The join fragment therefore receives
        // the same bean type as the members fragment.
        jrlbn.data?.join_list?.forEach { joinMember ->
            joinMember as GroupJoinMemberBean
            val member = ImMemberBean()
            member.sender_type = "join"
            member.member_type = 3
            member.join_im_group_id = joinMember.im_group_id
            member.join_deviceid = joinMember.deviceid
            member.join_owner_userid = joinMember.owner_userid
            member.join_dev_name = joinMember.dev_name
            member.join_owner_name = joinMember.owner_name
            member.member_receive = joinMember.member_receive

            member.sender_name = joinMember.dev_name
            member.member_send = joinMember.member_send
            contactsAll.add(member)

            // For non-admins, only groups whose owner is the current account are kept.
            if (CameraV2Helpers.isCurrentAccount(BaseApplication.session, member.join_owner_userid)) {
                contactsPushAll.add(member)
            }
        }

        val currentDevice = activity.deviceBean
        val flag = currentDevice?.dev_role
        val isAdmin = currentDevice != null && flag != null && flag.admin == 1
        // Admins see every joined group, and others see only the ones they own.
        if (isAdmin) {
            val joinFragment = activity.fragments[1] as DeviceCareChatGroupFragment
            joinFragment.contacts = contactsAll
            joinFragment.adapter.setNewData(contactsAll)
        } else {
            val joinFragment = activity.fragments[1] as DeviceCareChatGroupFragment
            joinFragment.contacts = contactsPushAll
            joinFragment.adapter.setNewData(contactsPushAll)
        }
    }

    override fun onError(e: Throwable) {
        NetClient.onError(e)
    }

    override fun onComplete() {
        KLog.e()
        activity.mViewEmpty?.let { activity.contactsAdapter.setEmptyView(it) }
    }
}
