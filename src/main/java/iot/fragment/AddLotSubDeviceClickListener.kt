/*
 * Handles the taps on the add-sub-device screen, with the constructor's mAction choosing the job.
 * 0 opens the name editor for the fragment's selectedDevice. 1 sends the chosen sub-devices to the
 * server in one batch. 2 asks for confirmation before handing off to TemplateChoiceListener. Any
 * other value shows the template dialog. For the batch, the data flows from fragment.selectedItems
 * into LotSubDevice objects, then into a BatchBean carrying the fragment's mac, macId and host.
 * The BatchBean is serialized to JSON, signed, and posted through batchAddDevice, and
 * AddSubDeviceObserver receives the response.
 */
package iot.fragment

import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.utils.DoubleClickChecker
import anetwork.channel.aidl.ResultCheckerShortcuts
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import zhy.iot.AppLinkUtils
import zhy.iot.R
import app.iot.activity.StaticRefDialogListener
import zhy.iot.base.BaseApplication
import zhy.iot.bean.BatchBean
import zhy.iot.bean.LotSubDevice

class AddLotSubDeviceClickListener constructor(
    val fragment: AddLotSubDeviceFragment,
    val mAction: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mAction) {
            0 -> {
                fragment.showEditNameDialog(fragment.selectedDevice)
            }

            1 -> {
                // Debounce: a second tap within 5000 ms under the tag "AddLotSubDev" is dropped,
                // so a slow request is not sent twice.
                if (DoubleClickChecker.isDoubleClickByTag(5000L, "AddLotSubDev")) {
                    return
                }
                // Only rows that are selected and not yet added are sent. A row with a null
                // deviceBean still yields a LotSubDevice with null fields, except groupid, which
                // becomes an empty string.
                val list = fragment.selectedItems
                    .filter { it.isSelect && !it.isAdd }.map {
                        LotSubDevice(
                            it.deviceBean?.fenlusum,
                            it.deviceBean?.fenlunum,
                            it.deviceBean?.groupid.orEmpty(),
                            it.deviceBean?.rate,
                            it.deviceBean?.subid,
                            it.deviceBean?.subnum,
                            "",
                            it.deviceBean?.title,
                            it.deviceBean?.type,
                            it.deviceBean?.version
                        )
                    }
                // If nothing qualifies, a toast is shown and no request is made.
                if (list.isNullOrEmpty()) {
                    fragment.showToastRes(R.string.no_device_can_add)
                    return
                }

                val batch =
                    BatchBean(ArrayList(list), fragment.mac, fragment.macId, fragment.host)
                // The whole batch travels as one JSON string and is passed to the signer under the
                // key "json".
                val json = Gson().toJson(batch, BatchBean::class.java)
                val retrofit = NetClient.getInstance().retrofit
                val service = retrofit.create(IotApiService::class.java)
                val sp = SignedParams()
                // The signed parameter map is built from the session, the empty SignedParams, and
                // the "userid" and "json" keys with the serialized batch.
                val signedParams = ResultCheckerShortcuts.putUserIdAndBuild(BaseApplication.session, sp, "userid", "json", json)
                val api_version = BaseApplication.apiVersion
                // The Single is wrapped together with the fragment before subscribing. The
                // server's answer is then handled by AddSubDeviceObserver, not here.
                AppLinkUtils.autoDisposeSingle(
                    service.batchAddDevice(signedParams, api_version),
                    fragment
                ).subscribe(AddSubDeviceObserver(fragment))

            }

            2 -> {
                // The dialog cannot be cancelled by tapping outside, so only its two buttons close
                // it. Yes goes to TemplateChoiceListener with code 1, and cancel goes to
                // StaticRefDialogListener(1).
                MaterialAlertDialogBuilder(
                    fragment.attachedContext
                ).setCancelable(false)
                    .setMessage(fragment.getString(R.string.isConfigSubStop))
                    .setPositiveButton(
                        fragment.getString(R.string.is_yes),
                        TemplateChoiceListener(fragment, 1)
                    )
                    .setNegativeButton(
                        fragment.getString(R.string.is_cancel),
                        StaticRefDialogListener(1)
                    )
                    .create()
                    .show()
            }

            else -> {
                // Reached for every mAction other than 0, 1 and 2.
                fragment.showTemplateDialog()
            }
        }
    }
}
