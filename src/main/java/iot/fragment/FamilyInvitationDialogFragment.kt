/*
 * Dialog that shows a family invitation (family title, inviter avatar, nickname and invite date)
 * and sends the user's agree or refuse answer to the server. onCreate reads family and invite from
 * the "param1" and "param2" arguments, and onCreateView inflates the binding. onViewCreated then
 * fills the views and wires buttons d and e to respondInvitation. respondInvitation builds signed
 * parameters and subscribes FamilyInvitationObserver to the request, which autoDisposeSingle ties
 * to this fragment. listener is taken from the host only when it implements DeviceSelectCallback,
 * and is cleared on detach.
 */
package iot.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import anetwork.channel.aidl.ResultCheckerShortcuts
import com.bumptech.glide.Glide
import com.utils.DateUtils
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseDialogFragment
import zhy.iot.bean.FamilyBean
import zhy.iot.bean.InviteInfoBean
import zhy.iot.databinding.FragmentFamilyInvitationDialogBinding

class FamilyInvitationDialogFragment : BaseDialogFragment() {
    var family: FamilyBean? = null
    var invite: InviteInfoBean? = null

    var listener: DeviceSelectCallback? = null

    lateinit var binding: FragmentFamilyInvitationDialogBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the callback leaves listener null.
        if (context is DeviceSelectCallback) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            family = it.getSerializable("param1") as? FamilyBean
            invite = it.getSerializable("param2") as? InviteInfoBean
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated against container but not attached to it, since the dialog attaches
        // it itself.
        binding = FragmentFamilyInvitationDialogBinding.bind(layoutInflater.inflate(R.layout.fragment_family_invitation_dialog, container, false))

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onResume() {
        // 获取窗口的属性
        val layoutParams: WindowManager.LayoutParams? = dialog?.window?.attributes

        // 设置窗口宽度
        layoutParams?.width = WindowManager.LayoutParams.WRAP_CONTENT
        // Assigning the attributes back to the window applies the WRAP_CONTENT width, so the
        // dialog is as wide as its content.
        dialog?.window?.attributes = layoutParams

        // 设置窗口背景透明
        dialog?.window?.setBackgroundDrawableResource(R.color.translucent)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.c.text = getString(R.string.family_invite_to, family?.title)

        Glide.with(mContext)
            .load(invite?.avatar)

            .placeholder(R.drawable.ic_avatar)
            .error(R.drawable.ic_avatar)
            .circleCrop()
            .into(binding.b)
        binding.g.text = invite?.nickname

        // invite_time is read as seconds and scaled to milliseconds for formatDate, so 86400
        // becomes 86400000 and is shown in yyyy.MM.dd form.
        binding.f.text = DateUtils.formatDate(invite?.invite_time?.toLong()!! * 1000, "yyyy.MM.dd")

        binding.d.setOnClickListener {
            // A family with no id sends an empty string as family_id.
            respondInvitation(family?.id.orEmpty(), "agree")
        }

        binding.e.setOnClickListener {
            respondInvitation(family?.id.orEmpty(), "refuse")
        }
    }

    /**
     * oper is "agree" or "refuse" depending on which button was tapped; the user id, family id and
     * oper are signed together by buildSignedParams.
     */
    fun respondInvitation(familyId: String, oper: String){
        val apiService = NetClient.getInstance().retrofit.create(IotApiService::class.java)

        val params = SignedParams().apply {
            ResultCheckerShortcuts.putUserIdAndParam(BaseApplication, this, "userid", "family_id", familyId)
            putParam("oper", oper)
        }
        // FamilyInvitationObserver closes the dialog and reloads the families on success.
        AppLinkUtils.autoDisposeSingle(apiService.dealFamilyInvitation(params.buildSignedParams()), this)
            .subscribe(FamilyInvitationObserver(this))
    }

    public companion object
}
