/*
 * Shows the settings screen for one family passed in through the intent, hides the rows its state
 * and the user's identity rule out, and lists the family's members. onCreate reads the family,
 * sets row visibility and wires the name and room rows to FamilySettingRowClickListener. onResume
 * requests the member list with signed parameters and hands the reply to FamilySettingListObserver
 * along with this activity. onClick routes the add-member, delete, leave and change-family rows.
 * The first three open dialogs whose listeners get this activity and an index code, while
 * change-family calls the server directly.
 */
package app.iot.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ipcamera.util.CameraV2Helpers
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.FamilyMemberAdapter
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.FamilyBean
import zhy.iot.bean.FamilyMemberBean
import zhy.iot.databinding.ActivityFamilySettingBinding

class FamilySettingActivity : BaseBindingActivity<ActivityFamilySettingBinding>(ActivityFamilySettingBinding::inflate) {
    var members: ArrayList<FamilyMemberBean> = ArrayList()
    /**
     * Created at construction and attached to rv in onCreate, so the same instance stays on the
     * list for the activity's whole life.
     */
    val memberAdapter = FamilyMemberAdapter()

    @JvmField var family: FamilyBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitle(this, getString(R.string.family_setting), null)

        family = intent.getSerializableExtra("FAMILY_BEAN") as? FamilyBean
        // The flag is compared as the string "1", so any other value, or a null family, leaves the
        // change-family row and ivLine1 visible.
        if (family?.active == "1") {
            binding.ivChangeFamily.visibility = View.GONE
            binding.tvChangeFamily.visibility = View.GONE
            binding.ivLine1.visibility = View.GONE
        }

        // 按身份隐藏不可用的操作
        when (family?.identity) {
            "1" -> {
                // For identity "1" only the leave row and ivLine3 are hidden. Identities other
                // than "1", "2" and "3", and a null family, match no branch and keep every row.
                binding.ivLeaveFamily.visibility = View.GONE
                binding.tvLeaveFamily.visibility = View.GONE
                binding.ivLine3.visibility = View.GONE
            }
            "2" -> {
                // Identity "2" keeps the leave row but loses the delete row and ivLine3.
                binding.ivDelFamily.visibility = View.GONE
                binding.tvDelFamily.visibility = View.GONE
                binding.ivLine3.visibility = View.GONE
            }
            "3" -> {
                // Identity "3" loses both the add-member and delete rows, so ivLine1 goes with the
                // add-member row.
                binding.ivAddMember.visibility = View.GONE
                binding.tvAddMember.visibility = View.GONE
                binding.ivLine1.visibility = View.GONE
                // ivLine2 is hidden only here, when the family is also active: the one case where
                // both the add-member and change-family rows are gone.
                if (family?.active == "1") {
                    binding.ivLine2.visibility = View.GONE
                }
                binding.ivDelFamily.visibility = View.GONE
                binding.tvDelFamily.visibility = View.GONE
                binding.ivLine3.visibility = View.GONE
            }
        }

        binding.tvFamilyName.text = family?.title
        // When room_count is null, the room text keeps its layout value. Otherwise it is converted
        // with toInt and formatted through count_x.
        family?.room_count?.let {
            binding.tvRoomCount.text = getString(R.string.count_x, it.toInt())
        }

        // The second argument selects the action inside FamilySettingRowClickListener: 0 for the
        // name row, 1 for room management.
        binding.rlFamilyName.setOnClickListener(FamilySettingRowClickListener(this, 0))
        binding.rlRoomMag.setOnClickListener(FamilySettingRowClickListener(this, 1))
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = memberAdapter
    }

    /**
     * Runs on every return to this screen, so the member list is requested again each time a
     * screen opened from here closes.
     */
    override fun onResume() {
        super.onResume()

        val retrofit = NetClient.getInstance().retrofit
        val apiService = retrofit.create(IotApiService::class.java)
        val params = SignedParams()
        // userid comes from the session and family_id from the intent's family. buildSignedParams
        // is called only after both are put.
        CameraV2Helpers.putUserId(BaseApplication.session, params, "userid")
        params.putParam("family_id", family?.id)
        AppLinkUtils.autoDisposeSingle(apiService.getFamilyMemberList(params.buildSignedParams()), this)
            .subscribe(FamilySettingListObserver(this))
    }

    /**
     * The image and the text of each row lead to the same branch. Ids not listed here do nothing.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.tv_add_member, R.id.iv_add_member -> {
                // Each of the six sheet views gets its own listener with a distinct code (1 to 5,
                // and 0 for tv_scan) plus the dialog itself. A view missing from
                // dialog_family_invitation is skipped by ?. and does not crash.
                val bottomSheetDialog = BottomSheetDialog(this, R.style.bottomSheetEdit)
                bottomSheetDialog.setContentView(R.layout.dialog_family_invitation)
                bottomSheetDialog.findViewById<ImageView>(R.id.iv_account)
                    ?.setOnClickListener(
                        FamilySettingSheetClickListener(
                            this,
                            bottomSheetDialog,
                            1
                        )
                    )
                bottomSheetDialog.findViewById<TextView>(R.id.tv_account)
                    ?.setOnClickListener(
                        FamilySettingSheetClickListener(
                            this,
                            bottomSheetDialog,
                            2
                        )
                    )
                bottomSheetDialog.findViewById<ImageView>(R.id.iv_code)
                    ?.setOnClickListener(
                        FamilySettingSheetClickListener(
                            this,
                            bottomSheetDialog,
                            3
                        )
                    )
                bottomSheetDialog.findViewById<TextView>(R.id.tv_code)
                    ?.setOnClickListener(
                        FamilySettingSheetClickListener(
                            this,
                            bottomSheetDialog,
                            4
                        )
                    )
                bottomSheetDialog.findViewById<ImageView>(R.id.iv_scan)
                    ?.setOnClickListener(
                        FamilySettingSheetClickListener(
                            this,
                            bottomSheetDialog,
                            5
                        )
                    )
                bottomSheetDialog.findViewById<TextView>(R.id.tv_scan)
                    ?.setOnClickListener(
                        FamilySettingSheetClickListener(
                            this,
                            bottomSheetDialog,
                            0
                        )
                    )
                bottomSheetDialog.show()
            }
            R.id.tv_del_family, R.id.iv_del_family -> {
                // setCancelable(false) means this dialog closes only through its two buttons. The
                // positive button passes code 0 to FamilySettingClickListener and the negative
                // button passes 3 to DialogClickListener.
                MaterialAlertDialogBuilder(this)
                    .setCancelable(false)
                    .setTitle(getString(R.string.tip))
                    .setMessage(R.string.if_del_family)
                    .setPositiveButton(
                        getString(R.string.is_yes),
                        FamilySettingClickListener(
                            this,
                            0
                        )
                    )
                    .setNegativeButton(
                        getString(R.string.is_cancel),
                        DialogClickListener(3)
                    )
                    .create()
                    .show()
            }
            R.id.tv_leave_family, R.id.iv_leave_family -> {
                // Same shape as the delete dialog, but the positive button passes code 1.
                MaterialAlertDialogBuilder(this)
                    .setCancelable(false)
                    .setTitle(getString(R.string.tip))
                    .setMessage(R.string.if_leave_family)
                    .setPositiveButton(
                        getString(R.string.is_yes),
                        FamilySettingClickListener(
                            this,
                            1
                        )
                    )
                    .setNegativeButton(
                        getString(R.string.is_cancel),
                        DialogClickListener(3)
                    )
                    .create()
                    .show()
            }
            R.id.tv_change_family, R.id.iv_change_family -> {
                // Sends setCurrentFamily right away, with no confirmation, using the same userid
                // and family_id parameters as onResume. The reply goes to FamilySettingObserver.
                val retrofit = NetClient.getInstance().retrofit
                val apiService = retrofit.create(IotApiService::class.java)
                val params = SignedParams()
                CameraV2Helpers.putUserId(BaseApplication.session, params, "userid")
                params.putParam("family_id", family?.id)
                AppLinkUtils.autoDisposeSingle(apiService.setCurrentFamily(params.buildSignedParams()), this)
                    .subscribe(FamilySettingObserver(this))
            }
        }
    }

    companion object
}
