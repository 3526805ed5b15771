/*
 * Handles taps on the device repair screen, with the behaviour fixed by the mode given at
 * construction. Mode 0 logs the push registration id and asks whether to upload logs. Mode 1 opens
 * a date picker. Any other mode checks the form and submits it. The checks run in order
 * (occurrence time, device name, detail, contact name, contact phone) and stop at the first
 * failure. After that, loading is turned on, and the form is either submitted directly or sent
 * after the pending images are uploaded. Both request paths are passed through
 * AppLinkUtils.autoDisposeSingle with the activity.
 */
package app.iot.activity

import android.app.DatePickerDialog
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.umeng.message.PushAgent
import com.utils.ConfirmDialogListener
import com.utils.DoubleClickChecker
import com.utils.LogUtils
import com.utils.ToastUtils
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Calendar
import zhy.iot.AppLinkUtils
import zhy.iot.R
import zhy.iot.base.BaseApplication
import zhy.iot.databinding.ActivityDeviceRepairBinding

/**
 * The same class serves several buttons: mode 0 and mode 1 have their own branches, and every
 * other value means submit.
 */
class DeviceRepairClickListener(val activity: DeviceRepairActivity, val mode: Int): View.OnClickListener
{
    override fun onClick(v: View)
    {
        when(mode)
        {
            0 ->
            {
                // The push registration id is only written to the log here; the dialog below does
                // not use it.
                val deviceToken = PushAgent.getInstance(activity.applicationContext).registrationId
                LogUtils.writeLog("【Umeng token】 | $deviceToken \n")
                // The dialog cannot be dismissed by tapping outside it, so the user must choose.
                // "Yes" hands off to ConfirmDialogListener with code 17, and "cancel" does nothing
                // beyond what NoOpDialogClickListener does.
                MaterialAlertDialogBuilder(activity)
                    .setCancelable(false)
                    .setTitle(activity.getString(R.string.tip))
                    .setMessage(activity.getString(R.string.is_upload_log))
                    .setPositiveButton(activity.getString(R.string.is_yes), ConfirmDialogListener(activity, 17))
                    .setNegativeButton(activity.getString(R.string.is_cancel), NoOpDialogClickListener(20))
                    .create()
                    .show()
            }

            1 ->
            {
                // The same Calendar instance is given to DeviceRepairDateListener, and its current
                // year, month and day are the picker's start date.
                val calendar = Calendar.getInstance()
                val datePickerDialog = DatePickerDialog(
                    activity, DeviceRepairDateListener(calendar, activity),
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                )
                datePickerDialog.show()
            }

            else ->
            {
                // A second tap that DoubleClickChecker reports as too fast is ignored, so one
                // press does not start two submissions.
                if (DoubleClickChecker.isFastDoubleClick())
                {
                    return
                }
                // The activity's occurTime must be non-blank before any text field is read;
                // otherwise a toast is shown and nothing is sent.
                if (activity.occurTime.isBlank()) {
                    activity.run {
                        showToast(getString(R.string.device_repair_error_time))
                    }
                    return
                }

                // Text is trimmed first, so a field holding only spaces counts as blank.
                val deviceName = (activity.binding as ActivityDeviceRepairBinding).etDeviceName.text.toString().trim()
                if (deviceName.isBlank()) {
                    activity.run {
                        showToast(
                            getString(R.string.device_repair_error_device_name)
                        )
                    }
                    return
                }
                // When invalid characters are found, this method returns without showing its own
                // toast; the same applies to the detail and contact name checks below.
                if (AppLinkUtils.hasInvalidChars(deviceName)) return

                val detail = (activity.binding as ActivityDeviceRepairBinding).etDetail.text.toString().trim()
                if (detail.isBlank()) {
                    activity.run {
                        showToast(
                            getString(R.string.device_repair_error_detail)
                        )
                    }
                    return
                }
                if (AppLinkUtils.hasInvalidChars(detail)) return

                val contactName = (activity.binding as ActivityDeviceRepairBinding).etContactName.text.toString().trim()
                if (contactName.isBlank()) {
                    activity.run {
                        showToast(
                            getString(R.string.device_repair_error_contact_name)
                        )
                    }
                    return
                }
                if (AppLinkUtils.hasInvalidChars(contactName)) return

                val contactPhone = (activity.binding as ActivityDeviceRepairBinding).etContactPhone.text.toString().trim()
                if (contactPhone.isBlank()) {
                    activity.run {
                        showToast(
                            getString(R.string.device_repair_error_contact_phone)
                        )
                    }
                    return
                }
                // Requires exactly 11 digits, starting with 1 and then a digit from 3 to 9. For
                // example, "13812345678" passes, "12812345678" fails on the second digit, and
                // "1381234567" fails because it has only 10 digits.
                if(!contactPhone.matches("^1[3-9]\\d{9}$".toRegex()))
                {
                    activity.run {
                        showToast(
                            getString(R.string.device_repair_error_phone_invalid)
                        )
                    }
                    return
                }

                // ==================== 图片上传逻辑 ====================
                activity.setLoading(true)

                // Only images with a local file and no server URL are selected. Images uploaded on
                // an earlier attempt are skipped, so a retry sends only the ones still missing.
                val needUpload = activity.images.filter {
                    it.localPath != null && it.uploadedUrl == null
                }

                // 如果没有需要上传的图片，直接提交
                if (needUpload.isEmpty())
                {
                    // When nothing needs uploading, the form is submitted at once and handled by
                    // DeviceRepairObserver instead of the upload observer.
                    AppLinkUtils.autoDisposeSingle(activity.createSubmitRequest(), activity)
                        .subscribe(DeviceRepairObserver(activity))
                }
                else
                {
                    // 每张图片单独在 IO 线程上传，由 zip 一次性收集结果
                    val uploadObservables =
                        needUpload.map { item ->
                            val params = SignedParams()
                            // Each image gets its own SignedParams, so each upload has its own
                            // timestamp and sign.
                            params.put("userid", BaseApplication.userId)
                            // The !! reads below expect build() to return the userid, timestamp
                            // and sign keys; if any is missing, the upload throws while the
                            // request is being built.
                            val options = params.build() as HashMap<String, String>
                            val userIdBody = options["userid"]!!.toRequestBody("text/plain".toMediaTypeOrNull())
                            val timestampBody = options["timestamp"]!!.toRequestBody("text/plain".toMediaTypeOrNull())
                            val signBody = options["sign"]!!.toRequestBody("text/plain".toMediaTypeOrNull())

                            // The filter above guarantees localPath is not null.
                            val file = File(item.localPath!!)
                            val requestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
                            // The multipart field is named "file", and the part carries the file's
                            // own name from its path.
                            val part = MultipartBody.Part.createFormData("file", file.name, requestBody)

                            // A missing URL in the reply fails the upload, so the image keeps
                            // no URL and will be picked for upload again.
                            NetClient.getInstance().retrofit
                                .create(IotApiService::class.java)
                                .uploadImage(userIdBody, timestampBody, signBody, part)
                                .map { result ->
                                    result.data?.file?.takeIf { it.isNotEmpty() }
                                        ?: throw IllegalStateException("Upload returned no file URL")
                                }
                                .subscribeOn(Schedulers.io())
                        }
                    // zip 会等到所有请求完成才一次性回调
                    Observable.zip(uploadObservables) { results -> results.map { it as String } }
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap { urls ->
                            // 记录上传后的地址，再提交最终表单
                            needUpload.forEachIndexed { index, item ->
                                item.uploadedUrl = urls[index]
                            }
                            // zip emits results in the same order as the source list, so
                            // urls[index] belongs to needUpload[index]. The writes happen on the
                            // main thread because of observeOn. If any single upload fails, zip
                            // fails, this block never runs, and no image in the batch gets a URL,
                            // so all of them are uploaded again on the next attempt. The submit
                            // request is created only after every URL is set.
                            activity.createSubmitRequest()
                        }
                        .let { AppLinkUtils.autoDisposeSingle(it, activity) }
                        .subscribe(DeviceRepairUploadSubmitObserver(activity))
                }
            }
        }
    }

}
