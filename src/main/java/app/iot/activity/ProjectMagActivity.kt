/*
 * Hosts the project-mode management screen. Each button passes its click to
 * ProjectMagClickListener with its own integer code, and the helper methods open the dialogs and
 * screens those flows need. A bottom sheet is built once in onCreate, shows selectAdapter in a
 * four-column section grid, and is dismissed whenever the activity stops. The other helpers ask
 * for a project password, list projectTemplates for picking, and open a local scene editor for a
 * named device.
 */
package app.iot.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.utils.DensityUtils
import com.utils.ConfirmDialogListener
import com.utils.RecyclerViewSpacingItemFixSectionDecoration
import ipcamera.util.DialogClickListener as EditDialogClickListener
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.SelectNameWithRoomAdapter
import zhy.iot.base.BaseBindingActivity
import zhy.iot.base.DeviceCache
import zhy.iot.bean.LocalSceneDetail
import zhy.iot.bean.ProjectTemplateBean
import zhy.iot.databinding.ActivityProjectMagBinding

/**
 * 项目管理
 */
class ProjectMagActivity : BaseBindingActivity<ActivityProjectMagBinding>(
    ActivityProjectMagBinding::inflate
) {

    /**
     * Null until it is assigned. showTemplatePicker reads titles from it in list order, so an
     * item's position in the picker matches its index here.
     */
    var projectTemplates: ArrayList<ProjectTemplateBean>? = null
    /**
     * Assigned in onCreate, which runs before onStop dismisses it.
     */
    lateinit var mBottomSheetDialog: BottomSheetDialog
    /**
     * Shared with the bottom sheet's list. onCreate attaches it without any data.
     */
    val selectAdapter = SelectNameWithRoomAdapter()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitleRes(this, R.string.project_manage, null)

        binding.btAddDevice.setOnClickListener(ProjectMagClickListener(this, 0))
        binding.btAddDeviceMore.setOnClickListener(ProjectMagClickListener(this, 8))
        binding.btPutDeviceTemplate.setOnClickListener(ProjectMagClickListener(this, 9))
        binding.btPutSceneTemplate.setOnClickListener(ProjectMagClickListener(this, 10))
        binding.btReadDeviceTemplate.setOnClickListener(ProjectMagClickListener(this, 11))
        binding.btSceneImport.setOnClickListener(ProjectMagClickListener(this, 12))
        binding.btTestRate.setOnClickListener(ProjectMagClickListener(this, 13))
        binding.btProjectLogin.setOnClickListener(ProjectMagClickListener(this, 1))
        binding.btProjectExit.setOnClickListener(ProjectMagClickListener(this, 2))

        // The sheet is created once per activity and then reused. Its title view reports clicks
        // with code 4, and the manual title view is hidden.
        mBottomSheetDialog = BottomSheetDialog(this, R.style.bottomSheetEdit).apply {
            setContentView(R.layout.dialog_edit_project_lot_name)
            findViewById<TextView>(R.id.tv_template_title)?.setOnClickListener(
                ProjectMagClickListener(this@ProjectMagActivity, 4)
            )
            findViewById<TextView>(R.id.tv_template_title_manual)?.visibility = View.GONE
            findViewById<RecyclerView>(R.id.rv)?.layoutManager =
                GridLayoutManager(this@ProjectMagActivity, 4)
            findViewById<RecyclerView>(R.id.rv)?.addItemDecoration(
                RecyclerViewSpacingItemFixSectionDecoration(
                    DensityUtils.dpToPx(12f), DensityUtils.dpToPx(12f)
                )
            )

            findViewById<RecyclerView>(R.id.rv)?.adapter = selectAdapter
        }

        binding.btProjectScene1.setOnClickListener(ProjectMagClickListener(this, 3))

        binding.btProjectScene2.setOnClickListener(ProjectMagClickListener(this, 5))
        binding.btProjectScene3.setOnClickListener(ProjectMagClickListener(this, 6))
        binding.btProjectScene4.setOnClickListener(ProjectMagClickListener(this, 7))
    }

    /**
     * EditDialogClickListener reads the entered text, because it receives the EditText itself
     * along with the caller's index and code 11. Cancelling goes to DialogClickListener with code
     * 25. Focus is requested after show, so the field is focused when the dialog opens.
     */
    fun showPasswordDialog(index: Int) {
        val dialogView = layoutInflater.inflate(R.layout.dialog_edit_name, null)
        val ed_name = dialogView.findViewById<EditText>(R.id.ed_name)
        ed_name.hint = getString(R.string.p_enter_project_pwd)
        MaterialAlertDialogBuilder(this).setCancelable(true)
            .setTitle(R.string.tip).setView(dialogView).setPositiveButton(
                getString(R.string.is_yes),
                EditDialogClickListener(ed_name, this, index, 11)
            ).setNegativeButton(
                getString(R.string.is_cancel), DialogClickListener(25)
            ).create().show()
        ed_name.requestFocus()
    }

    /**
     * Takes the first device in devicesById's value iteration, looks up every device with the same
     * MAC address, and preselects the first one whose title equals name. If the cache is empty,
     * device is null and getDevicesByMac receives null. If no title matches, selectDevice is null.
     * In both cases the values are passed on as they are.
     */
    fun openLocalScene(detail: LocalSceneDetail, name: String) {
        val device =
            DeviceCache.getInstance().devicesById.values.firstOrNull()
        val localDevices =
            DeviceCache.getInstance().getDevicesByMac(device?.macaddress)
        val selectDevice = localDevices?.find {
            it.title == name
        }
        LocalCondSceneActivity.Launcher.start(
            this@ProjectMagActivity,
            device,
            detail,
            localDevices,
            selectDevice
        )
    }

    /**
     * Titles are mapped in list order, so the position that ConfirmDialogListener receives with
     * code 28 indexes projectTemplates.
     */
    fun showTemplatePicker() {
        MaterialAlertDialogBuilder(this).setCancelable(true)
            .setTitle(getString(R.string.p_select_project_template))
            .setItems(projectTemplates?.map { it.title }?.toTypedArray(),
                ConfirmDialogListener(this, 28)).create().show()
    }

    override fun onStop() {
        super.onStop()
        mBottomSheetDialog.dismiss()
    }

    companion object {
        const val defaultFlag = 0
    }
}
