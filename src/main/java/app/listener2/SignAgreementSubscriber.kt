/*
 * Handles a response about whether an agreement is signed for a device, showing either an accept
 * prompt or a revoke prompt. The constructor copies its arguments into private fields, and onNext
 * reads them once the response passes CameraV2Helpers.checkResult. is_signed 0 with showAgreement
 * shows the accept dialog, and is_signed 1 with showRevoke shows the revoke dialog. Null data, a
 * null is_signed or any other value shows nothing. Errors go to NetClient.handleError.
 */
package app.listener2

import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.net.JsonResultBeanNew
import com.socks.library.KLog
import io.reactivex.disposables.Disposable
import ipcamera.util.CameraV2Helpers
import network2.NetClient
import observer.ResultObserver
import zhy.iot.R
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.SignAgreementBean
import android.widget.TextView

/**
 * The fourth parameter, named and, is stored as mac and later handed to the accept and revoke
 * listeners.
 */
class SignAgreementSubscriber(showAgreement: Boolean, activity: BaseBindingActivity<*>, showRevoke: Boolean, and: String?) :
    ResultObserver<Any> {

    private val mac:String?
    private val showAgreement:Boolean
    private val showRevoke:Boolean
    private val activity:BaseBindingActivity<*>

    init {
        this.mac = and
        this.showAgreement = showAgreement
        this.showRevoke = showRevoke
        this.activity = activity
    }

    override fun onSubscribe(d: Disposable) {
        KLog.e()
    }

    override fun onNext(o: Any) {
        // Unchecked cast: at runtime only the JsonResultBeanNew part is checked, so data of
        // another type would fail only when is_signed is read.
        val bean:JsonResultBeanNew<SignAgreementBean> = o as JsonResultBeanNew<SignAgreementBean>
        if (CameraV2Helpers.checkResult(bean, "resultBean",bean)) {
            val data = bean.data
            val is_signed = data?.is_signed
            val mac = mac

            // Not signed yet: ask the user to accept the agreement
            if (is_signed != null && is_signed == 0 && showAgreement) {
                val dialogView = activity.layoutInflater.inflate(
                    R.layout.dialog_fw_ys_device,
                    null
                )
                val tv_fw = dialogView.findViewById<TextView>(R.id.tv_fw)
                val bt_refuse = dialogView.findViewById<MaterialButton>(R.id.bt_refuse)
                val bt_agree = dialogView.findViewById<MaterialButton>(R.id.bt_agree)
                // setCancelable(false) stops back press and outside touches from closing the
                // dialog, leaving closing to its listeners.
                val builder = MaterialAlertDialogBuilder(activity)
                    .setCancelable(false)
                    .setView(dialogView)
                val alertDialog = builder.create()
                // The same alertDialog goes to both ProtocolDialogClickListener instances, mode 0
                // for the link text and mode 1 for agree, so either can act on it.
                tv_fw.setOnClickListener(ProtocolDialogClickListener(activity, bean, mac, alertDialog, 0))
                // The refuse button gets the activity with code 6, not the dialog.
                bt_refuse.setOnClickListener(com.google.android.material.datepicker.TargetClickListener(activity, 6))
                bt_agree.setOnClickListener(
                    ProtocolDialogClickListener(
                        activity,
                        bean,
                        mac,
                        alertDialog,
                        1
                    )
                )
                alertDialog.show()
            }
            // Already signed: offer to revoke the agreement
            if (is_signed != null && is_signed == 1 && showRevoke) {
                val dialogView = activity.layoutInflater.inflate(
                    R.layout.dialog_fw_ys_device_revoke,
                    null
                )
                val tv_fw = dialogView.findViewById<TextView>(R.id.tv_fw)
                val bt_refuse = dialogView.findViewById<MaterialButton>(R.id.bt_refuse)
                val bt_agree = dialogView.findViewById<MaterialButton>(R.id.bt_agree)

                val builder = MaterialAlertDialogBuilder(activity)
                    .setCancelable(false)
                    .setView(dialogView)
                val alertDialog = builder.create()

                // In the revoke layout, the link text passes the bean with code 9, refuse gets the
                // dialog with code 7, and agree gets ViewClickDispatcher with mode 2, the mac and
                // the dialog.
                tv_fw.setOnClickListener(com.google.android.material.snackbar.ArgPairClickListener(9, activity, bean))
                bt_refuse.setOnClickListener(com.google.android.material.datepicker.TargetClickListener(alertDialog, 7))
                bt_agree.setOnClickListener(
                    ViewClickDispatcher(
                        activity,
                        2,
                        mac,
                        alertDialog
                    )
                )
                alertDialog.show()
            }
        }
    }

    override fun onError(e: Throwable) {
        NetClient.handleError(e)
    }

    override fun onComplete() {

    }
}
