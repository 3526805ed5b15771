/*
 * Lets the user build or edit a remote-control layout of buttons and teach a command to each
 * button. The intent carries a control id, a main id, a mac and a type. When a control id is
 * present, the screen switches to edit mode and requests the existing button numbers from the
 * server. Clicks on the title bar, two bound views, a bottom-sheet editor and the button list are
 * handled by small listener objects that call back into this activity. A learning step reports
 * back through the ConfigStepListener callbacks, and each of them calls resetLearnState; canExit
 * decides whether back leaves at once or first asks for confirmation.
 */
package app.iot.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import anetwork.channel.aidl.ResultCheckerShortcuts
import app.listener2.DialogActionListener
import app.ui.listener.ControlButtonItem
import com.bigkoo.pickerview.view.OptionsPickerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.utils.DensityUtils
import com.utils.ConfirmDialogListener
import com.utils.RecyclerViewSpacingItemDecoration
import eventbus.LiveEventBus
import ipcamera.activity.ActivityResultObserver
import ipcamera.activity.ObserverDispatcher
import ipcamera.util.CameraV2Helpers
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.ControlButtonAdapter
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.ControlButtonBean
import zhy.iot.databinding.ActivityControlDiyBinding
import iot.fragment.ConfigStepListener
import iot.fragment.ControlLearnFragment

class ControlDiyActivity : BaseBindingActivity<ActivityControlDiyBinding>(ActivityControlDiyBinding::inflate),
    ConfigStepListener {

    /**
     * Button currently being edited; onStepFailed writes the learned command string into it, and
     * nothing is written if it is null.
     */
    var selectedButton: ControlButtonBean? = null
    /**
     * Registered only on SDK 36 and above; on older releases onKeyDown routes the back key to the
     * same confirmExit.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            confirmExit()
        }
    }
    var pickerView: OptionsPickerView<String>? = null
    val buttonAdapter = ControlButtonAdapter()
    var controlId: String? = null
    var mainId: String? = null
    var mac: String? = null
    var type: String? = null
    var controlLearnFragment: ControlLearnFragment? = null
    /**
     * Set in onCreate when a control id arrives, and read there and in resetLearnState to choose
     * between the edit and diy subtitles.
     */
    var isEditControl = false
    /**
     * These four are assigned in onCreate from the bottom-sheet layout, so reading them before
     * onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var mBottomSheetDialog: BottomSheetDialog
    lateinit var mEditName: EditText
    lateinit var mLearn: TextView
    lateinit var mSaveName: TextView
    /**
     * When true, confirmExit finishes at once; resetLearnState sets it back to true.
     */
    var canExit = true

    /**
     * With canExit false, the dialog is not cancelable, so the user has to pick one of its two
     * buttons; what each button does lives in the listener objects passed to it.
     */
    fun confirmExit() {
        if (canExit) {
            finish()
            return
        }
        val dialog = MaterialAlertDialogBuilder(this).setCancelable(false)
            .setMessage(getString(R.string.control_learn_fail_is_exit))
            .setPositiveButton(getString(R.string.is_yes), ConfirmDialogListener(this, 7))
            .setNegativeButton(getString(R.string.is_cancel), DialogActionListener(20))
            .create()
        dialog.show()
    }

    /**
     * Returns the screen to its non-learning state: binding.f is hidden, binding.d is shown, the
     * subtitle follows isEditControl, and the learning fragment is removed if one was created.
     */
    fun resetLearnState() {
        canExit = true
        binding.f.visibility = View.GONE
        binding.d.visibility = View.VISIBLE
        if (isEditControl) {
            TitleBarUtils.setSubTitle(this, getString(R.string.edit_control), null)
        } else {
            TitleBarUtils.setSubTitle(this, getString(R.string.diy_control), null)
        }
        controlLearnFragment?.let {
            // commit schedules the removal on the fragment manager rather than running it at once.
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    /**
     * Shows the control_learn_fail string before resetting.
     */
    override fun onStepBegin() {
        showToast(getString(R.string.control_learn_fail))
        resetLearnState()
    }

    override fun onStepEnd() {
        resetLearnState()
    }

    /**
     * Shows the control_learn_success string and resets first, then stores cmd on the selected
     * button.
     */
    override fun onStepFailed(cmd: String) {
        showToast(getString(R.string.control_learn_success))
        resetLearnState()
        selectedButton?.cmd = cmd
    }

    /**
     * Backing list handed to the adapter in onCreate; it starts empty.
     */
    val buttons = ArrayList<ControlButtonItem>()
    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (Build.VERSION.SDK_INT >= 36 /* BAKLAVA */) {
            val manager = onBackPressedDispatcher
            manager.addCallback(this, backPressedCallback)
        }
        // The number passed to each ControlDiyClickListener selects the action it runs for that
        // view.
        TitleBarUtils.setBackListener(this, ControlDiyClickListener(this, 0))
        TitleBarUtils.setRightText(this, getString(R.string.save), ControlDiyClickListener(this, 3))
        controlId = intent.getStringExtra("CONTROL_ID")
        mainId = intent.getStringExtra("MAIN_ID")
        mac = intent.getStringExtra("MAC")
        type = intent.getStringExtra("TYPE")

        binding.b.setOnClickListener(ControlDiyClickListener(this, 4))
        binding.c.setOnClickListener(ControlDiyClickListener(this, 5))

        mBottomSheetDialog = BottomSheetDialog(this, R.style.bottomSheetEdit)
        mBottomSheetDialog.setContentView(R.layout.dialog_set_control_bt)
        val tvCancel = mBottomSheetDialog.findViewById<TextView>(R.id.tv_cancel)
        tvCancel?.setOnClickListener(ControlDiyClickListener(this, 6))
        // Looked up right after setContentView; the !! throws if the layout has no view with that
        // id.
        mEditName = mBottomSheetDialog.findViewById<View>(R.id.ed_bt_name)!! as EditText
        mSaveName = mBottomSheetDialog.findViewById<View>(R.id.tv_edit_name)!! as TextView
        mLearn = mBottomSheetDialog.findViewById<View>(R.id.tv_learn)!! as TextView
        mSaveName.setOnClickListener(ControlDiyClickListener(this, 1))
        mLearn.setOnClickListener(ControlDiyClickListener(this, 2))
        binding.g.layoutManager = LinearLayoutManager(this)
        // 使用自定义ItemDecoration设置item间距
        val spacing = DensityUtils.dpToPx(10f)
        binding.g.addItemDecoration(RecyclerViewSpacingItemDecoration(
            spacing,
            spacing,
            false,
            false
        ))
        binding.g.adapter = buttonAdapter
        buttonAdapter.setNewData(buttons)
        // In edit mode the signed request carries the user id and this control id. isEditControl
        // is set right after subscribing, without waiting for the reply, so the subtitle chosen
        // below already shows edit mode.
        controlId?.let {
            val service = NetClient.getInstance().retrofit.create(IotApiService::class.java)
            val sign = SignedParams()
            AppLinkUtils.autoDisposeSingle(
                service.getHwNums(
                    ResultCheckerShortcuts.putUserIdAndBuild(
                        BaseApplication.session,
                        sign, "userid", "udeviceid", it
                    )
                ),
                this
            )
                .subscribe(ActivityResultObserver(this, 11))
            isEditControl = true
        }
        if (isEditControl) {
            TitleBarUtils.setSubTitle(this, getString(R.string.edit_control), null)
        } else {
            TitleBarUtils.setSubTitle(this, getString(R.string.diy_control), null)
        }
        buttonAdapter.setOnItemChildClickListener(ControlDiyListener(this))
        // Observes events keyed by "InfraredControl" plus this device's mac, passing the activity
        // as owner.
        CameraV2Helpers.buildKey("InfraredControl", mac, LiveEventBus.Default)
            .observe(this, ObserverDispatcher(this, 6))
        binding.e.requestFocus()

    }

    /**
     * Below SDK 36 a back key press goes to confirmExit; super is not called for that key, so the
     * superclass's default back handling does not run for it.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (Build.VERSION.SDK_INT < 36 /* BAKLAVA */
            && keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object ControlDiyLauncher {
        /**
         * Exposes the companion instance as a static field for Java callers.
         */
        @JvmField val companion: ControlDiyLauncher = this
        /**
         * The extra keys here must match those read in onCreate; a null argument is stored as a
         * null extra and is read back as null.
         */
        fun start(
            context: Context, controlId: String?, mainId: String?, mac: String?,
            type: String?
        ) {
            val intent = Intent(context, ControlDiyActivity::class.java)
            intent.putExtra("CONTROL_ID", controlId)
            intent.putExtra("MAIN_ID", mainId)
            intent.putExtra("MAC", mac)
            intent.putExtra("TYPE", type)
            context.startActivity(intent)
        }
    }
}
