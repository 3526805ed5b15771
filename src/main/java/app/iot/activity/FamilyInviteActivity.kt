/*
 * Screen for inviting someone into a family. onCreate reads a FamilyBean and an invitation type
 * from the launching intent and uses them to decide which views are shown and clickable. Clicks on
 * five views are routed to separate FamilyInviteClickListener instances, told apart by an index
 * from 0 to 4. Each listener is handed this activity, so it can reach the public fields below.
 * Launcher.start writes the extras under the same keys that onCreate reads.
 */
package app.iot.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.FamilyBean
import zhy.iot.databinding.ActivityFamilyInviteBinding
import ipcamera.util.CameraV2Helpers

class FamilyInviteActivity : BaseBindingActivity<ActivityFamilyInviteBinding>(ActivityFamilyInviteBinding::inflate) {
    var familyBean : FamilyBean? = null
    var invitationType : Int = 0
    var nickName : String = ""
    var account : String = ""
    var familyCharacter : String = ""
    var identity : String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitle(this, getString(R.string.family_invite), null)
        // The type check leaves familyBean null when the extra is missing or holds another type,
        // so the identity checks below simply fail.
        val familyBean = intent.getSerializableExtra("FAMILY_BEAN")
        this.familyBean = if (familyBean is FamilyBean) familyBean else null
        // A missing extra defaults to 1, so view d is shown by default.
        this.invitationType = intent.getIntExtra("INVITATION_TYPE", 1)
        if (invitationType == 1) {
            binding.d.visibility = View.VISIBLE
        } else {
            binding.d.visibility = View.GONE
        }
        binding.e.setOnClickListener(FamilyInviteClickListener(this, 0))
        binding.h.setOnClickListener(FamilyInviteClickListener(this, 1))
        // Only identity "1" makes g clickable; a null familyBean skips both this branch and the
        // next one.
        if (this.familyBean?.identity == "1") {
            binding.g.setOnClickListener(FamilyInviteClickListener(this, 2))
        }
        // Identity "2" hides c and presets familyCharacter to "3", labelling k as member.
        if (this.familyBean?.identity == "2") {
            binding.c.visibility = View.GONE
            familyCharacter = "3"
            binding.k.text = getString(R.string.member)
        }
        binding.f.setOnClickListener(FamilyInviteClickListener(this, 3))
        binding.b.setOnClickListener(FamilyInviteClickListener(this, 4))
    }
    companion object Launcher {
        /**
         * Exposes the companion to Java callers as a static field.
         */
        @JvmField val launcher = this

        fun start(context: Context, familyBean: FamilyBean, invitationType: Int) {
            // The extras below use the keys that onCreate reads back.
            val intent = CameraV2Helpers.newIntent(context, "context", context, FamilyInviteActivity::class.java)
            intent.putExtra("FAMILY_BEAN", familyBean)
            intent.putExtra("INVITATION_TYPE", invitationType)
            context.startActivity(intent)
        }
    }
}
