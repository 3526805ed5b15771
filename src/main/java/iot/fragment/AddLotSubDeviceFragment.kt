/*
 * Screen for adding sub-devices under one host, identified by the mac, host and macId arguments.
 * initView reads those arguments and wires a device list plus a bottom sheet holding a four-column
 * name grid. It also starts a progress countdown and subscribes to an event channel keyed by
 * "AddLotSubDevice" and the mac. Clicks go through dispatcher listeners built with this fragment
 * and a small integer that picks the action. The host context must implement BaseMarker, and
 * onDetach releases it and cancels the timer.
 */
package iot.fragment

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemFixSectionDecoration
import eventbus.LiveEventBus
import ipcamera.activity.ObserverDispatcher
import ipcamera.util.CameraV2Helpers
import app.listener2.DialogClickDispatcher
import zhy.iot.AppLinkUtils
import zhy.iot.R
import app.iot.activity.StaticRefDialogListener
import zhy.iot.adapter.DeviceLotAddAdapter
import zhy.iot.adapter.SelectNameWithRoomAdapter
import zhy.iot.base.BaseBindingFragment
import zhy.iot.base.DeviceCache
import zhy.iot.bean.DeviceBean
import zhy.iot.bean.DeviceLotAddBean
import zhy.iot.bean.ProjectTemplateBean
import zhy.iot.databinding.FragmentAddLotSubDeviceBinding

class AddLotSubDeviceFragment :
    BaseBindingFragment<FragmentAddLotSubDeviceBinding>(FragmentAddLotSubDeviceBinding::inflate) {

    /**
     * Stays null until initView loads it from DeviceCache for the current mac.
     */
    var subDeviceList: ArrayList<DeviceBean>? = null

    @JvmField var mac: String? = null
    @JvmField var host: String? = null
    @JvmField var macId: String? = null

    /**
     * Kept so onDetach can cancel the running timer.
     */
    var countDownTimer: CountDownTimer? = null
    var countDownMillis: Long = 0

    /**
     * Built in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mBottomSheetDialog: BottomSheetDialog

    var selectedDevice: DeviceBean? = null

    var projectTemplates: ArrayList<ProjectTemplateBean>? = null

    /**
     * IntArray(63) { it + 1 } yields 1 through 63, so 0 is never included and there are 63
     * entries, each passed through toHexByteUpper.
     */
    val items = ArrayList<String>().apply {
        IntArray(63) { it + 1 }.forEach { index ->
            add(AppLinkUtils.toHexByteUpper(index))
        }
    }

    companion object {
        /**
         * The keys "MAC", "HOST" and "MAC_ID" must match the ones initView reads back.
         */
        fun newInstance(mac: String, host: String, macId: String): AddLotSubDeviceFragment {
            val fragment = AddLotSubDeviceFragment()
            val bundle = Bundle()
            bundle.putString("MAC", mac)
            bundle.putString("HOST", host)
            bundle.putString("MAC_ID", macId)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * The timer is stored on the fragment so onDetach can stop it. The method touches binding,
         * so it must run only after the view is inflated.
         */
        @JvmStatic
        fun startCountDown(fragment: AddLotSubDeviceFragment) {
            //倒计时
            fragment.countDownTimer = LotCountdownTimer(fragment).start()
            // Animates the progress bar linearly down to 0 over 120000 ms.
            fragment.binding.cpb.setProgressWithAnimation(0f, 120000L, LinearInterpolator())
        }
    }

    override fun initView(view: View) {
        // Without arguments, all three fields stay null and are passed on as null to the cache
        // lookup and the event channel.
        arguments?.let {
            mac = it.getString("MAC")
            host = it.getString("HOST")
            macId = it.getString("MAC_ID")
        }

        binding.rv.let {
            it.layoutManager = LinearLayoutManager(mContext)
            it.adapter = deviceAdapter
        }

        //处理倒计时
        startCountDown(this)

        subDeviceList = DeviceCache.getInstance().getDevicesByMac(mac)

        //子设备Item点击动作
        deviceAdapter.setOnItemClickListener(
            AddLotSubDeviceItemListener(this, 1)
        )

        //子设备点击动作
        deviceAdapter.setOnItemChildClickListener(
            AddLotSubDeviceItemListener(
                this,
                2
            )
        )

        //配网成功按钮
        binding.btConfigSuccess.setOnClickListener(
            AddLotSubDeviceClickListener(
                this,
                1
            )
        )

        //取消配网按钮
        binding.btConfigCancel.setOnClickListener(
            AddLotSubDeviceClickListener(
                this,
                2
            )
        )

        //创建bottomSheetDialog
        mBottomSheetDialog = BottomSheetDialog(mContext, R.style.bottomSheetEdit)
        // The content must be set before the findViewById lookups below, or they return null.
        mBottomSheetDialog.setContentView(R.layout.dialog_edit_project_lot_name)

        //选择项目名称
        mBottomSheetDialog.findViewById<TextView?>(R.id.tv_template_title)?.setOnClickListener(
            AddLotSubDeviceClickListener(
                this,
                3
            )
        )

        //手动添加项目名称
        mBottomSheetDialog.findViewById<TextView?>(R.id.tv_template_title_manual)
            ?.setOnClickListener(
                AddLotSubDeviceClickListener(
                    this,
                    0
                )
            )

        // The same R.id.rv is looked up three times inside the dialog; it is a different view from
        // binding.rv.
        mBottomSheetDialog.findViewById<RecyclerView?>(R.id.rv)?.let {
            it.layoutManager = GridLayoutManager(mContext, 4)
        }
        //添加Item间距
        mBottomSheetDialog.findViewById<RecyclerView?>(R.id.rv)?.let {
            // 12 dp is converted to pixels, so spacing stays the same size across screen
            // densities.
            val verticalSpacing = DensityUtils.dpToPx(12f)
            val horizontalSpacing = DensityUtils.dpToPx(12f)
            it.addItemDecoration(
                RecyclerViewSpacingItemFixSectionDecoration(
                    verticalSpacing,
                    horizontalSpacing
                )
            )
        }
        mBottomSheetDialog.findViewById<RecyclerView?>(R.id.rv)?.adapter = roomAdapter

        // Action codes in use are 0 for the room grid, 1 for device items and 2 for their child
        // views.
        roomAdapter.setOnItemClickListener(
            AddLotSubDeviceItemListener(
                this,
                0
            )
        )

        //监听子设备添加数据变化
        val liveEventBus = LiveEventBus.get()
        // Registered with this fragment as owner; ObserverDispatcher code 26 handles each event.
        CameraV2Helpers.eventChannel("AddLotSubDevice", mac, liveEventBus).observe(
            this,
            ObserverDispatcher(this, 26)
        )
    }

    /**
     * Created at construction, so the adapter exists before initView attaches it.
     */
    val deviceAdapter = DeviceLotAddAdapter()

    val roomAdapter = SelectNameWithRoomAdapter()

    @JvmField val selectedItems = ArrayList<DeviceLotAddBean>()

    //复制子设备信息，并关联当前MAC和主机类型
    fun copyWithMac(bean: DeviceBean): DeviceBean {
        // Builds a new bean: mac and host come from this fragment, the listed fields come from the
        // source bean, and any other field keeps its DeviceBean default.
        return DeviceBean().apply {
            macaddress = mac
            zj_type = host
            fenlusum = bean.fenlusum
            fenlunum = bean.fenlunum
            groupid = bean.groupid
            rate = bean.rate
            subid = bean.subid
            subnum = bean.subnum
            thumb = bean.thumb
            title = bean.title
            type = bean.type
            version = bean.version
        }
    }

    //弹出修改名称提示框
    fun showEditNameDialog(bean: DeviceBean?) {
        // A null bean shows no dialog.
        if (bean == null) return

        // Inflated with a null root because the dialog provides the parent.
        val view: View = layoutInflater.inflate(R.layout.dialog_edit_dev_name, null)
        val edName = view.findViewById<EditText>(R.id.ed_name)
        edName.setText(bean.title)

        // Not cancelable, so only the two buttons close it. The positive button hands the EditText
        // and the bean to dispatcher code 6.
        MaterialAlertDialogBuilder(mContext)
            .setCancelable(false)
            .setTitle(getString(R.string.device_name))
            .setView(view)
            .setPositiveButton(
                getString(R.string.is_yes),
                DialogClickDispatcher(edName, 6, this, bean)
            )
            .setNegativeButton(getString(R.string.is_cancel), StaticRefDialogListener(1)).create()
            .show()
        // Focus is requested after show(), once the field is on screen.
        edName.requestFocus()
    }

    //显示项目模板选择弹窗
    fun showTemplateDialog() {
        // Titles keep the order of projectTemplates, so the index passed to TemplateChoiceListener
        // maps back to the same template.
        MaterialAlertDialogBuilder(mContext)
            .setCancelable(true)
            .setTitle(getString(R.string.p_select_project_template))
            .setItems(projectTemplates?.map { it -> it.title }?.toTypedArray(),
                TemplateChoiceListener(this, 0))
            .create().show()
    }

    var listener: BaseMarker? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails as soon as the fragment attaches to a context that lacks BaseMarker.
        if (context is BaseMarker) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
        // Cancelling here stops the timer from firing against a detached fragment.
        countDownTimer?.cancel()
        countDownTimer = null
    }


}
