/*
 * Takes the image the user picked for the account edit screen, crops it square and reacts when the
 * cropped file's upload finishes. A picked Uri goes into a UCrop crop started on the activity, and
 * a missing Uri shows a retry toast. onStartCrop lets a picture picker run its own 1:1 crop with
 * this class's settings. When the upload completes, complete passes the uploaded key to
 * activity.uploadAvatar or shows a retry toast; type is read only there.
 */
package app.iot.activity

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import com.luck.picture.lib.engine.CropFileEngine
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UpCompletionHandler
import com.socks.library.KLog
import com.yalantis.ucrop.UCrop
import org.json.JSONObject
import java.io.File
import zhy.iot.R

/**
 * AccountEditActivity
 * 处理图片选择后的逻辑。
 */
class AccountEditCallbacks(
    val activity: AccountEditActivity,
    val type: Int
) :
    ActivityResultCallback<Uri?>,
    UpCompletionHandler,
    CropFileEngine {

    /**
     * 图片选择完成后的回调，取到图片则进入裁剪，否则提示失败
     */
    override fun onActivityResult(result: Uri?) {
        // A null result, for example when nothing was picked, falls through to the failure toast.
        val uri = result
        if (uri != null) {
            // The picture is cropped square; the crop comes back to the screen's onActivityResult.
            UCrop.of(uri, Uri.fromFile(File(activity.cacheDir, "avatar_crop.jpg")))
                .withAspectRatio(1f, 1f).start(activity)
            // Returning here keeps the failure toast from showing once a crop has started.
            return
        }
        activity.showToastRes(R.string.pic_get_fail_p_retry)
    }

    /**
     * UCrop裁剪：1:1比例，压缩质量80
     */
    override fun onStartCrop(fragment: Fragment?, srcUri: Uri?, destUri: Uri?, dataSource: ArrayList<String>?, requestCode: Int) {
        // Unlike the crop in onActivityResult, this one receives the picker's dataSource list and
        // uses the requestCode the picker supplied, so the result is routed back to that request.
        val uCrop = UCrop.of(srcUri, destUri, dataSource)
        uCrop.setImageEngine(GlideUCropImageEngine())
        val options = UCrop.Options()
        // The quality is on the 0 to 100 scale, so 80 trades some image quality for a smaller
        // file.
        options.setCompressionQuality(80)
        options.withAspectRatio(1f, 1f)
        uCrop.withOptions(options).start(activity.baseContext, fragment, requestCode)
    }

    /**
     * 七牛云上传的回调：
     * @param key   文件的名称。
     * @param info 上传响应状态信息。
     * @param json 七牛云服务端返回的json。
     */
    override fun complete(key: String?, info: ResponseInfo, json: JSONObject?) {
        when (type) {
            1 -> {
                if (info.isOK) {
                    // key is the storage key the upload reported, and it becomes the new avatar
                    // reference.
                    activity.uploadAvatar(key!!)
                } else
                    activity.showToastRes(R.string.pic_upload_fail_p_retry)
                // Logged at error level after every upload, success or failure, with the key,
                // response info and server json.
                KLog.e("iotApp", "$key,\r\n $info,\r\n $json")
            }
            else -> {
                if (info.isOK) {
                    activity.uploadAvatar(key!!)
                } else
                    activity.showToastRes(R.string.pic_upload_fail_p_retry)
                KLog.e("iotApp", "$key,\r\n $info,\r\n $json")
            }
        }
    }
}
