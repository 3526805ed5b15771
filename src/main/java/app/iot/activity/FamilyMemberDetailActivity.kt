/*
 * Shows one family member's details and decides which edit, remove and invite controls appear,
 * based on the viewer's own role in the family and the member's role and status. onCreate reads a
 * FamilyMemberBean and a FamilyBean from the intent, fills the views, then runs the role switch
 * followed by the pending-invitation block, which can override it. Clicks go to
 * FamilyMemberClickListener with action codes, and the network calls send signed parameters
 * through IotApiService. The calls are tied to this activity's lifecycle by autoDisposeSingle.
 */
package app.iot.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.utils.DateUtils
import ipcamera.activity.ActivityResultObserver
import ipcamera.activity.ClickDispatcher
import ipcamera.util.CameraV2Helpers
import app.listener2.ActionClickListener
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.autoDisposeSingle
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.FamilyBean
import zhy.iot.bean.FamilyMemberBean
import zhy.iot.databinding.ActivityFamilyMemberDetailBinding

/**
 * The view binding is inflated by the base class, so binding is ready once super.onCreate returns.
 */
class FamilyMemberDetailActivity : BaseBindingActivity<ActivityFamilyMemberDetailBinding>(ActivityFamilyMemberDetailBinding::inflate) {
    companion object{
        /**
         * Intent extra keys; callers must put Serializable beans under these names.
         */
        const val FAMILY_MEMBER_BEAN = "FAMILY_MEMBER_BEAN"
        const val FAMILY_BEAN = "FAMILY_BEAN"
        @JvmField val companion = this
    }
    /**
     * Both beans stay null if the extra is missing or has another type, and every later read goes
     * through a safe call.
     */
    var mFamilyMember : FamilyMemberBean ?= null
    var mFamily : FamilyBean ?= null

    /**
     * Starts empty, then takes the member's identity in onCreate; updateMemberInfo sends this
     * value when the action is 1.
     */
    var mIdentity : String ?= ""
    /**
     * updateMemberInfo sends this value when the action is 2.
     */
    var mCharacter : String ?= ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitle(this,getString(R.string.family_member_detail),null)

        // The is-check turns a wrong-typed extra into null instead of throwing ClassCastException.
        val bean = intent.getSerializableExtra(FAMILY_MEMBER_BEAN)
        mFamilyMember = if (bean is FamilyMemberBean) bean else null

        val familyBean = intent.getSerializableExtra(FAMILY_BEAN)
        mFamily = if (familyBean is FamilyBean) familyBean else null

        mIdentity = mFamilyMember?.identity
        // A null avatar or a failed load falls back to the default avatar drawable, cropped to a
        // circle.
        Glide.with(binding.e)
            .load(mFamilyMember?.avatar)
            .placeholder(R.drawable.ic_avatar)
            .error(R.drawable.ic_avatar)
            .circleCrop()
            .into(binding.e)
        binding.v.setText(mFamilyMember?.nickname)
        binding.w.setText(mFamilyMember?.user_nickname)
        // The join-time row is made visible only for a non-null, non-empty join_time; otherwise
        // those views keep their layout visibility.
        mFamilyMember?.let { familyMember ->
            familyMember.join_time?.also { joinTime ->
                if (joinTime.isNotEmpty()) {
                    binding.m.visibility = View.VISIBLE
                    binding.C.visibility = View.VISIBLE
                    // join_time holds seconds, so it is scaled to milliseconds: "1500" becomes
                    // 1500000 ms. A non-numeric string makes toLong throw NumberFormatException.
                    val timeStr =
                        DateUtils.formatDate(joinTime.toLong() * 1000, "yyyy.MM.dd")
                    binding.u.setText(timeStr)
                }
            }
        }

        // The switch below keys on the viewer's role in the family, not the viewed member's. A
        // null family or an unmatched code runs no branch, so the views keep their layout
        // defaults.
        showIdentity(mIdentity)
        // Identity codes: "1" creator, "2" manager, "3" member
        when(mFamily?.identity){
            "1" -> {
                binding.f.visibility = View.VISIBLE
                binding.n.setOnClickListener(FamilyMemberClickListener(this, 0))
                // A creator viewing another creator's entry, including their own, gets no d or b
                // controls.
                if (mFamilyMember?.identity == "1"){
                    binding.d.visibility = View.GONE
                    binding.b.visibility = View.GONE
                }else{
                    binding.d.visibility = View.VISIBLE
                    binding.h.setOnClickListener(FamilyMemberClickListener(this, 2))
                    binding.b.visibility = View.VISIBLE
                }
                binding.c.visibility = View.VISIBLE
                binding.g.setOnClickListener(FamilyMemberClickListener(this, 3))
            }
            "2" -> {
                // A manager may act only on plain members or on their own entry; other managers
                // and the creator are read-only.
                if (mFamilyMember?.identity == "3" || CameraV2Helpers.isCurrentAccount(BaseApplication, mFamilyMember?.userid)){
                    binding.f.visibility = View.VISIBLE
                    binding.n.setOnClickListener(FamilyMemberClickListener(this, 4))
                    binding.c.visibility = View.VISIBLE
                    binding.g.setOnClickListener(FamilyMemberClickListener(this, 5))
                }else{
                    binding.f.visibility = View.GONE
                    binding.c.visibility = View.GONE
                }
                binding.d.visibility = View.GONE
                if (mFamilyMember?.identity == "3"){
                    binding.b.visibility = View.VISIBLE
                }else {
                    binding.b.visibility = View.GONE
                }
            }
            "3" -> {
                // A plain member can act only on their own entry, which is checked against the
                // logged-in account.
                if (CameraV2Helpers.isCurrentAccount(BaseApplication, mFamilyMember?.userid)){
                    binding.f.visibility = View.VISIBLE
                    binding.n.setOnClickListener(FamilyMemberClickListener(this, 6))
                }else{
                    binding.f.visibility = View.GONE
                }
                binding.c.visibility = View.GONE
                binding.d.visibility = View.GONE
                binding.b.visibility = View.GONE
            }
        }
        // An empty or null character shows the "never chosen" text instead of a blank field.
        if (mFamilyMember?.character.isNullOrEmpty()){
            binding.o.setText(getString(R.string.never_choose))
        }else{
            binding.o.setText(mFamilyMember?.character)
        }

        // Status "1" means the member has joined; anything else is a pending invitation
        if (mFamilyMember?.status != "1"){
            // This block runs after the role switch, so for any status other than "1" it hides
            // controls and replaces the listeners set above, whatever the viewer's role.
            binding.f.visibility = View.GONE
            binding.n.setOnClickListener(ActionClickListener(16))
            binding.d.visibility = View.GONE
            binding.h.setOnClickListener(ActionClickListener(16))
            binding.c.visibility = View.GONE
            binding.g.setOnClickListener(ActionClickListener(16))

            // The invite-code row appears only when a code exists, and only then does it get a
            // click listener.
            if (mFamilyMember?.invite_code.isNullOrEmpty()){
                binding.i.visibility = View.GONE
                binding.y.visibility = View.GONE
            }else{
                binding.i.visibility = View.VISIBLE
                binding.y.visibility = View.VISIBLE
                binding.q.setText(mFamilyMember?.invite_code)
                binding.i.setOnClickListener(FamilyMemberClickListener(this, 7))
            }
            binding.l.visibility = View.VISIBLE
            binding.B.visibility = View.VISIBLE
            binding.t.setText(mFamilyMember?.inviter_nickname)
            binding.k.visibility = View.VISIBLE
            binding.A.visibility = View.VISIBLE
            // invite_time is also in seconds, so it is multiplied by 1000 before formatting.
            binding.s.setText(DateUtils.formatDate(mFamilyMember?.invite_time!!.toLong()*1000,"yyyy.MM.dd"))
            binding.j.visibility = View.VISIBLE
            binding.z.visibility = View.VISIBLE
            // Status "2" shows the inviting text, "3" shows the overtime text, and any other value
            // leaves the field empty.
            binding.r.setText(if (mFamilyMember?.status == "2") getString(R.string.inviting) else( if  (mFamilyMember?.status == "3" ) getString(R.string.invitation_overtime) else "" )   )
            binding.b.setText(getString(R.string.stop_family_invite))
        }
        // This is set last, so b always ends with this listener; what it does depends only on
        // which branches made b visible.
        binding.b.setOnClickListener(FamilyMemberClickListener(this, 1))
    }

    /**
     * A null or unrecognised identity leaves the label's existing text unchanged.
     */
    fun showIdentity(identity:String?){
        identity?.also {
            when(it){
                "1" -> {
                    binding.p.setText(getString(R.string.creator))
                }
                "2" -> {
                    binding.p.setText(getString(R.string.manager))
                }
                "3" -> {
                    binding.p.setText(getString(R.string.member))
                }
            }
        }
    }

    /**
     * The request carries only the user id. Its result reaches ActivityResultObserver with code 26
     * and is disposed along with the activity.
     */
    fun requestFamilyList(){
        NetClient.getInstance()
            .retrofit
            .create(IotApiService::class.java)
            .getFamilyCharacters(SignedParams().apply {
                putParam("userid",BaseApplication.getUserId())
            }.buildSignedParams())
            .autoDisposeSingle(this)
            .subscribe(ActivityResultObserver(this,26))
    }

    // update_action: 0 updates the nickname, 1 the identity, 2 the character
    fun updateMemberInfo(update_action : Int){
        // Every field is put before buildSignedParams, so the action-specific value below is part
        // of the built request.
        val params = SignedParams()
        CameraV2Helpers.putUserId(BaseApplication,params,"userid")
        params.putParam("family_id", mFamily?.id)
        params.putParam("member_id", mFamilyMember?.member_id)
        // Any other action value sends only the user, family and member ids.
        when (update_action) {
            0 -> params.putParam("nickname", binding.v.text.toString())
            1 -> params.putParam("identity", mIdentity)
            2 -> params.putParam("character", mCharacter)
        }
        val signedParams = params.buildSignedParams()
        // The response is handled by FamilyMemberObserver and is dropped if the activity is
        // disposed first.
        NetClient.getInstance()
            .retrofit
            .create(IotApiService::class.java)
            .editMemberInfo(signedParams,BaseApplication.apiVersion)
            .autoDisposeSingle(this)
            .subscribe(FamilyMemberObserver(this))
    }

    /**
     * The dialog is prefilled with the current nickname. ClickDispatcher receives the EditText so
     * the positive button can read the edited text.
     */
    fun showEditNameDialog(){
        val dialogView = layoutInflater.inflate(R.layout.dialog_edit_name,null)
        val edName = dialogView.findViewById<EditText>(R.id.ed_name)
        edName.setHint(R.string.p_edit_member_name)
        edName.setText(binding.v.text)
        MaterialAlertDialogBuilder(this)
            .setCancelable(true)
            .setTitle(getString(R.string.member_nickname))
            .setView(dialogView)
            .setPositiveButton(getString(R.string.is_yes)
                ,ClickDispatcher(29,edName,this)
            )
            .setNegativeButton(getString(R.string.is_cancel)
                ,NoOpDialogClickListener(2)
            )
            .create()
            .show()
        // Focus is requested after show, so the field is active as soon as the dialog opens.
        edName.requestFocus()
    }
}
