/*
 * Changes the rate of a device's sub-devices one bean at a time. onCreate loads the device list
 * into ChangeRateCallback and subscribes ObserverDispatcher (code 5) to the "ChangeRate" bus
 * event. showRateDialog collects the rate through DialogClickDispatcher (code 3). changeNext and
 * applyRate then walk pendingBeans using the shared currentIndex, rateValue and changing fields.
 * When every bean has been handled, the run resets and the screen shows either a failure notice or
 * a completion dialog.
 */
package app.iot.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import anetwork.channel.aidl.ResultCheckerShortcuts
import app.listener2.DialogActionListener
import app.listener2.DialogClickDispatcher
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.socks.library.KLog
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration
import ipcamera.activity.ObserverDispatcher
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import zhy.iot.R
import zhy.iot.SocketManager
import zhy.iot.TitleBarUtils
import zhy.iot.adapter.ChangeRateAdapter
import zhy.iot.autoDisposeSingle
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.ChangeRateBean
import zhy.iot.bean.DeviceBean
import zhy.iot.databinding.ActivityChangeRateBinding

class ChangeRateActivity : BaseBindingActivity<ActivityChangeRateBinding>(ActivityChangeRateBinding::inflate) {

    companion object {
        const val KEY_DEVICE = "DEVICE_BEAN"
        /**
         * currentIndex goes back to this value when a run ends, so the next run starts from the
         * first bean.
         */
        const val defaultIndex = 0
    }

    var device: DeviceBean? = null

    val adapter = ChangeRateAdapter()

    /**
     * Index of the next bean that changeNext will handle.
     */
    var currentIndex = 0
    val pendingBeans: ArrayList<ChangeRateBean> = ArrayList()

    /**
     * applyRate places this string inside the command payload of every bean sent in a run.
     */
    var rateValue = ""

    /**
     * While true, the paths in applyRate that skip a bean or mark it failed call changeNext to
     * keep the run going. changeNext clears it when the list is exhausted.
     */
    var changing: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        TitleBarUtils.setBackListener(this, ChangeRateClickListener(this, 0))
        TitleBarUtils.setRightText(this, "开始切频", ChangeRateClickListener(this, 1))
        TitleBarUtils.setSubTitle(this, getString(R.string.device_change_rate), null)

        device = intent.getSerializableExtra(KEY_DEVICE) as? DeviceBean

        binding.rv.layoutManager = LinearLayoutManager(this)
        val spacing = DensityUtils.dpToPx(10F)
        binding.rv.addItemDecoration(RecyclerViewSpacingItemDecoration(spacing, spacing, false, false))
        binding.rv.adapter = adapter
        binding.rv.isClickable = false

        val service = NetClient.getInstance().retrofit.create(
            IotApiService::class.java)
        val body = SignedParams()
        ResultCheckerShortcuts.putUserIdAndParam(BaseApplication.session, body, "userid", "req_type", "4")
        body.putParam("macaddress", device?.macaddress)
        service.getDeviceList(body.buildSignedParams())
            .autoDisposeSingle(this)
            .subscribe(ChangeRateCallback(this))

        binding.btChangeRate.setOnClickListener(ChangeRateClickListener(this, 2))

        // Events posted under "ChangeRate" go to ObserverDispatcher with code 5 while this
        // activity is the lifecycle owner.
        LiveEventBusCore.get().with("ChangeRate", Any::class.java)
            .observe(this, ObserverDispatcher(this, 5))

    }

    fun showRateDialog() {
        val rateSetView = layoutInflater.inflate(R.layout.dialog_rate_set, null)
        val edRate = rateSetView.findViewById<EditText>(R.id.ed_rate)
        // The dialog is not cancelable, so only its buttons close it. The positive button hands
        // the EditText and the view to DialogClickDispatcher with code 3.
        MaterialAlertDialogBuilder(this)
            .setCancelable(false)
            .setTitle(getString(R.string.device_change_rate))
            .setView(rateSetView)
            .setPositiveButton(getString(R.string.is_yes), DialogClickDispatcher(edRate, 3, this, rateSetView))
            .setNegativeButton(getString(R.string.is_cancel), DialogActionListener(18))
            .create()
            .show()
        // Focus is requested after show() so the field is ready for typing once the dialog
        // appears.
        edRate.requestFocus()
    }

    /** Puts the screen back to the input state after a rate that can't be used. */
    fun resetRate() {
        binding.layoutChanging.visibility = View.GONE
        binding.layoutInput.visibility = View.VISIBLE
    }

    /**
     * Walks pendingBeans one bean per call using currentIndex. With 3 beans, calls handle
     * indices 0, 1 and 2, and the fourth call reaches the summary branch.
     */
    fun changeNext() {
        val index = currentIndex
        if (pendingBeans.size > index) {
            // The index is incremented before applyRate because applyRate may call changeNext
            // again for offline or unsupported beans. Incrementing afterwards would hand the same
            // bean over again.
            currentIndex++
            val bean = pendingBeans[index]
            applyRate(bean)

        } else {
            // Clearing changing stops applyRate from re-entering changeNext, and resetting the
            // index lets a later run start over.
            changing = false
            currentIndex = defaultIndex
            setLoading(false)

            if (pendingBeans.size > 1) {
                pendingBeans.sortWith(ChangeRateComparator())
            }

            // It counts beans left in state 2, which applyRate sets for devices that are offline.
            val successFail = pendingBeans.count {
                it.changeState == 2
            }
            // One failed bean is enough for the failure notice, whose button uses
            // DialogActionListener(18). Only a run with no failures gets RateExitClickListener.
            if (successFail > 0) {
                MaterialAlertDialogBuilder(this)
                    .setCancelable(false)
                    .setTitle(getString(R.string.tip))
                    .setMessage("存在频道切换失败的设备，请手动重新切换")
                    .setPositiveButton(getString(R.string.is_yes), DialogActionListener(18))
                    .create()
                    .show()
            } else {
                MaterialAlertDialogBuilder(this)
                    .setCancelable(false)
                    .setTitle(getString(R.string.tip))
                    .setMessage("切换完成")
                    .setPositiveButton(getString(R.string.is_yes), RateExitClickListener(this, 0))
                    .create()
                    .show()
            }
        }
    }

    /**
     * For a supported, online bean, only the socket command is sent, and changeNext is not called
     * from here. An offline bean is marked 2 and the run advances. An unsupported bean is skipped
     * with its changeState untouched.
     */
    fun applyRate(bean: ChangeRateBean) {
        val isDeviceSubNotBg = bean.isSupport
        if (isDeviceSubNotBg) {
            // Only the exact string "1" counts as online, so any other value takes the failure
            // path.
            val isDeviceOnline = bean.bean.online == "1"
            if (isDeviceOnline) {
                KLog.e()
                // rateValue is placed between "2004" and "00". For example, "0B" gives "20040B00".
                SocketManager.sendCmdWithoutCheck(bean.bean.macaddress, "03",
                    bean.bean.zj_type,
                    bean.bean.type,
                    bean.bean.subnum,
                    "04",
                    "2004" + rateValue + "00",
                    bean.bean.id)
            } else {
                bean.changeState = 2
                // The whole list is redrawn so the failed state shows before the next bean is
                // processed.
                adapter.notifyDataSetChanged()
                if (changing) {
                    changeNext()
                }
            }
        } else {
            if (changing) {
                changeNext()
            }
        }
    }

}
