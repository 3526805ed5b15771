/*
 * Base activity for infrared remote screens; subclasses supply the view binding and the three
 * abstract hooks that map an IrCommonBean to their own fields. onCreate reads the DeviceBean from
 * the intent. It then either builds an empty bean (add mode) or fetches a fixed remote's detail,
 * and builds two bottom sheets: a three-column grid of custom keys and an edit sheet for one
 * chosen key. Learning runs through ControlLearnFragment placed in R.id.fl, which reports back
 * through the ConfigStepListener callbacks; each callback ends in resetLearnState. transmitCode
 * sends a stored hex code through the phone's emitter when allowed, then through SocketManager
 * unless status is "0". Back presses reach onBackRequested through the dispatcher callback on SDK
 * 36 and above, and through onKeyDown below that.
 */
package app.iot.activity

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.ConsumerIrManager
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.socks.library.KLog
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration
import com.utils.SpUtils
import com.utils.VibrateUtils
import eventbus.LiveEventBus
import ipcamera.util.CameraV2Helpers
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.autoDisposeSingle
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.IrkeyAdapter
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.CustomKey
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.IrCommonBean
import iot.fragment.ConfigStepListener
import iot.fragment.ControlLearnFragment

/**
 * 红外遥控公共基类（统一 Adapter/Dialog/遥控发包/学码共享参数）
 */
abstract class IrCommonActivity<VB : ViewBinding> constructor(inflater: (LayoutInflater) -> VB) :
    BaseBindingActivity<VB>(inflater),ConfigStepListener {

    companion object {
        const val defaultFlag = 0
    }

    /** The custom keys' sheet, under the name the screens' listeners read it by. */
    fun getKeyDialog(): BottomSheetDialog = mKeyDialog

    // region 公共成员
    lateinit var mBottomSheetDialog: BottomSheetDialog
    lateinit var mEditName: EditText
    lateinit var mCancel: TextView
    lateinit var mSaveName: TextView
    lateinit var mLearn: TextView
    /**
     * Enabled from creation but registered only on SDK 36 and above in onCreate, so the two back
     * paths never both fire.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackRequested()
        }
    }
    /**
     * Names learned custom keys that have an empty k: the first such key gets "1", the next "2",
     * and so on.
     */
    var customKeyCounter = 0
    /**
     * The key the edit sheet acts on; onStepFailed writes the learned code into its v.
     */
    var currentKey: CustomKey? = null
    var isAdd = false
    /**
     * Set only in add mode.
     */
    var isCreating = false
    var device: DeviceBean? = null
    var irBean: IrCommonBean? = null
    var learnFragment: ControlLearnFragment? = null
    /**
     * "0" makes transmitCode show a network-check dialog and skip the socket send.
     */
    var status = "1"
    /**
     * When false, onBackRequested asks before leaving; resetLearnState sets it back to true.
     */
    var idle = true
    var learnStep = 0
    /**
     * Counts learned codes; incremented once per onStepFailed call.
     */
    var learnedCount=0
    /**
     * When true, the next learned code is stored in currentKey and the key dialog reopens; cleared
     * right after.
     */
    var pendingKeySave = false

    lateinit var mKeyDialog: BottomSheetDialog
    /**
     * Drives the key grid; after any change to customKeys the code calls notifyDataSetChanged.
     */
    val keyAdapter=IrkeyAdapter()
    var customKeys: ArrayList<CustomKey> = ArrayList()
    // endregion

    // region 抽象方法（子类实现差异化数据处理）
    /** 重置学码UI到初始状态（子类实现View查找） */
    abstract fun resetLearnView()
    /** 绑定红外设备数据到界面（子类实现字段映射） */
    abstract fun bindIrData(bean: IrCommonBean?)
    /** 保存学码结果到bean（子类实现不同字段存储） */
    abstract fun saveLearnedCode(code: String)
    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Below SDK 36, onKeyDown handles the back key instead.
        if (Build.VERSION.SDK_INT >= 36) {
            onBackPressedDispatcher.addCallback(this, backPressedCallback)
        }

        // 初始化设备数据
        device = intent.getSerializableExtra("IrBean") as? DeviceBean
        // The number given to IrCommonClickListener selects the action; 0 is used for the title
        // back button.
        TitleBarUtils.setBackListener(this, IrCommonClickListener(this, 0))
        device?.title?.let {
            TitleBarUtils.setTitle(this, it, null)
        }

        // 设置右上角菜单
        TitleBarUtils.setRightIcon(this,R.drawable.ic_more, IrCommonClickListener(this, 3))

        // 处理添加/编辑模式
        isAdd = intent.getBooleanExtra("IsAdd",false)
        if (isAdd) {
            irBean = IrCommonBean()
            isCreating = true
            // customKeys becomes the bean's own custom_keys list, so slots added later land in the
            // bean; keys must be non-null here.
            irBean?.keys?.custom_keys=ArrayList<CustomKey>()
            customKeys= irBean?.keys?.custom_keys!!
            keyAdapter.setNewData(customKeys as MutableList<Any>)
            // Twelve is the cap on grid entries; a blank slot is offered only below it, so an
            // empty list gets one blank.
            if (customKeys.size < 12) {
                customKeys.add(CustomKey("", "", ""))
                keyAdapter.notifyDataSetChanged()
            }
            findViewById<TextView>(R.id.tv_edit_tip)?.visibility = View.VISIBLE
            // Same listener code 3 as the menu icon, now shown with the save icon.
            TitleBarUtils.setRightIcon(this,R.drawable.ir_save,IrCommonClickListener(this, 3))
        }

        // 响应keyadapter
        keyAdapter.setOnItemClickListener(ActivityCallbackRouter(this, 22))

        val bus = LiveEventBus.instance

        // 监听遥控名称变化
        bus.get("InfraredName").observe(this, IrCommonObserver(this, 0))

        // 监听该设备的上报（发码结果）
        CameraV2Helpers.buildKey("InfraredControl",device?.macaddress, bus).observe(this, IrCommonObserver(this, 1))

        // 监听设备上下线状态
        bus.get("OnOffLine").observeSticky(this, IrCommonObserver(this, 2))

        // 如果是固定遥控则请求详情
        if (device != null && device?.remote_id != null) {
            // Runs only when remote_id is set; on success irBean is replaced and rebound, on error
            // only a log is written and irBean stays as it was.
            NetClient.getInstance().retrofit.create(IotApiService::class.java)
                .getFixedRemoteDetail(
                    SignedParams().apply {
                        CameraV2Helpers.putUserId(BaseApplication.session, this, "userid")
                        putParam("remote_id", device?.remote_id)
                    }.buildSignedParams()
                )
                .autoDisposeSingle(this)
                .subscribe({ result ->
                    irBean = result.data
                    bindIrData(irBean)
                }, { e ->
                    KLog.e(e)
                })
        }

        // 初始化keyDialog
        mKeyDialog= BottomSheetDialog(this)
        mKeyDialog.setContentView(R.layout.dialog_ir_key)
        // Clears the sheet container's background so the layout's own background shows.
        val bottomSheet = mKeyDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundResource(android.R.color.transparent)
        val recyclerView = mKeyDialog.findViewById<RecyclerView>(R.id.rv_ir_key)
        recyclerView?.layoutManager = GridLayoutManager(this, 3)
        // Spacing of 20dp and 16dp between grid cells.
        recyclerView?.addItemDecoration(
            RecyclerViewSpacingItemDecoration(
                DensityUtils.dpToPx(20f),
                DensityUtils.dpToPx(16f),
                false,
                false
            )
        )
        recyclerView?.adapter = keyAdapter

        // 初始化bottomSheetDialog
        mBottomSheetDialog= BottomSheetDialog(this,R.style.bottomSheetEdit)
        mBottomSheetDialog.setContentView(R.layout.dialog_set_control_bt)
        // These views must exist in dialog_set_control_bt, or creation throws here.
        mCancel=mBottomSheetDialog.findViewById(R.id.tv_cancel)!!
        mEditName=mBottomSheetDialog.findViewById(R.id.ed_bt_name)!!
        mSaveName=mBottomSheetDialog.findViewById(R.id.tv_edit_name)!!
        mLearn=mBottomSheetDialog.findViewById(R.id.tv_learn)!!
        // The cancel view is relabeled with the del string and wired to code 4, alongside codes 1
        // and 2 below.
        mCancel.text = getString(R.string.del)
        // The sheet's buttons name, learn or drop the custom key chosen in the key dialog.
        mCancel.setOnClickListener(IrCommonClickListener(this, 4))
        mSaveName.setOnClickListener(IrCommonClickListener(this, 1))
        mLearn.setOnClickListener(IrCommonClickListener(this, 2))
    }

    fun onBackRequested() {
        if (idle) {
            learnFragment = null
            finish()
        } else {
            // Non-cancelable: yes finishes the activity, cancel only closes the dialog.
            MaterialAlertDialogBuilder(this)
                .setCancelable(false)
                .setMessage(getString(R.string.control_learn_fail_is_exit))
                .setPositiveButton(getString(R.string.is_yes)) { _, _ -> finish() }
                .setNegativeButton(getString(R.string.is_cancel)) { _, _ -> }
                .create()
                .show()
        }
    }

    /**
     * 重置学码UI到初始状态（子类实现View查找）
     */
    fun resetLearnState() {
        // Flags are reset before the subclass view reset; the fragment removal is committed
        // asynchronously.
        idle = true
        learnStep = 0
        findViewById<FrameLayout>(R.id.fl)?.visibility = View.GONE
        resetLearnView()
        learnFragment?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
        learnFragment = null
    }

    /**
     * Shows whether a control has a code: bound power icons turn red or green, other bound icons
     * and texts use c_ir_set, and unbound ones use c_ir_not_set; other view types are left alone.
     */
    fun setViewState(v: View?, bind: Boolean) {
        if (v == null) return
        if (v is ImageView) {
            if (bind) {
                when (v.id) {
                    R.id.iv_power, R.id.iv_power_on -> CameraV2Helpers.setTintColor(resources, R.color.red, v)
                    R.id.iv_powerTv, R.id.iv_power_off -> CameraV2Helpers.setTintColor(resources, R.color.green, v)
                    else -> CameraV2Helpers.setTintColor(resources, R.color.c_ir_set, v)
                }
            } else {
                CameraV2Helpers.setTintColor(resources, R.color.c_ir_not_set, v)
            }
        } else if (v is TextView) {
            if (bind) {
                v.setTextColor(resources.getColor(R.color.c_ir_set))
            } else {
                v.setTextColor(resources.getColor(R.color.c_ir_not_set))
            }
        }
    }

    /**
     * 弹出学码Fragment
     */
    fun showLearnFragment() {
        val deviceId = device?.macaddress
        val fragment = ControlLearnFragment()
        val bundle = Bundle().apply {
            putString("param1", deviceId)
            // keyCode is read from the fresh fragment instance and passed back to it as param2.
            putString("param2", fragment.keyCode)
        }
        fragment.arguments = bundle
        learnFragment = fragment
        // The container visibility is not changed here; resetLearnState hides it.
        supportFragmentManager.beginTransaction().add(R.id.fl, learnFragment!!).commit()
    }

    /**
     * Shows the control_learn_fail string and discards any learning in progress.
     */
    final override fun onStepBegin() {
        showToast(getString(R.string.control_learn_fail))
        resetLearnState()
    }

    final override fun onStepEnd() {
        resetLearnState()
    }

    final override fun onStepFailed(cmd: String) {
        // Only the text before the first '%' is kept: "A1B2%xyz" yields "A1B2"; an empty cmd
        // yields "".
        val codes = cmd.split("%")
        showToast(getString(R.string.control_learn_success))
        learnedCount++
        saveLearnedCode(codes[0])
        bindIrData(irBean)
        if (pendingKeySave) {
            currentKey?.v = codes[0]
            // An empty k marks a blank slot being filled: it is named from the counter, and a new
            // blank is appended while under 12, e.g. 3 entries become 4.
            if (currentKey?.k.isNullOrEmpty()) {
                currentKey?.k = (++customKeyCounter).toString()
                if (customKeys.size < 12) {
                    customKeys.add(CustomKey("", "", ""))
                }
            }
            keyAdapter.notifyDataSetChanged()
            // Reopens the grid so the user sees the key just learned.
            mKeyDialog.show()
            pendingKeySave = false
        }
        resetLearnState()
    }

    /**
     * 遥控发射（公共逻辑）
     */
    fun transmitCode(codes: String?) {
        if (codes.isNullOrEmpty()) {
            showToast(getString(R.string.control_unlearn))
            return
        }
        VibrateUtils.vibrate(this)
        // Length in bytes of the hex string: 40 characters give 20, later split into its first and
        // last two characters.
        val buildCreate = AppLinkUtils.toHexShortUpper(codes.length / 2)
        // Characters at indexes 2 and 3 become "03": "AABBCC" turns into "AA03CC"; codes shorter
        // than 4 characters throw here.
        val code = codes.replaceRange(2, 4, "03").toString()
        try {
            // The phone emitter is used only with the IR feature, an emitter present and the
            // InfraredUse preference on.
            if (packageManager.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)) {
                val irManager = getSystemService(Context.CONSUMER_IR_SERVICE) as ConsumerIrManager
                if (irManager.hasIrEmitter() && SpUtils.getBoolean2(null, "InfraredUse")) {
                    // After the first 12 characters, each group of 4 hex digits becomes one
                    // pattern value and a trailing partial group is dropped: 10 characters give 2
                    // values.
                    val p = code.substring(12, code.length)
                    val len = p.length / 4
                    val builder = IntArray(len)
                    for (i in 0 until len) {
                        builder[i] = p.substring(i * 4, i * 4 + 4).toInt(16)
                    }
                    // Sends the pattern on a 38 kHz carrier.
                    irManager.transmit(38000, builder)
                    showToastRes(R.string.send_infrared_data_by_phone)
                }
            }
        } catch (e: Exception) {
            // 红外发射异常不阻断后续逻辑
        }
        // The phone emitter has already run by this point; only the device socket send is skipped.
        if (status == "0") {
            MaterialAlertDialogBuilder(this)
                .setCancelable(false)
                .setTitle(getString(R.string.tip))
                .setMessage(getString(R.string.ir_net_check))
                .setPositiveButton(getString(R.string.is_yes)) { _, _ -> }
                .create().show()
            return
        }
        KLog.e()
        // Sent to the device's MAC with zj_type in both type fields and the two length halves.
        SocketManager.sendCmdWithoutCheck(
            device?.macaddress, "02", device?.zj_type, device?.zj_type,
            buildCreate.substring(0, 2), buildCreate.substring(2, 4),
            code, null
        )

    }

    /**
     * 监听返回按钮
     */
    final override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (Build.VERSION.SDK_INT < 36) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                onBackRequested()
                // Returns false after handling back, so the key event is not passed to super.
                return false
            } else {
                return super.onKeyDown(keyCode, event)
            }
        } else {
            // On SDK 36 and above, back is left to the dispatcher callback.
            return super.onKeyDown(keyCode, event)
        }
    }
}
