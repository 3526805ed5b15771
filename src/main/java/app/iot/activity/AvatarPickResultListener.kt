/*
 * Handles the picture selector result for the account avatar. It takes the first item and prefers
 * its compressed path, then its cropped path, then its original path. It uploads that file through
 * the activity's uploadManager under a key built from "avatar/", the session user id and the
 * file's MD5 string. Completion goes to AccountEditCallbacks with action 3, and cancel does
 * nothing.
 */
package app.iot.activity

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import zhy.iot.R
import zhy.iot.base.BaseApplication

/**
 * 头像选择 PictureSelector 结果回调
 *
 * 处理相册选择后的压缩/裁剪/原图路径，
 * 拼接头像上传路径 `avatar/{userId}/...`
 * 并委托 UploadManager 上传到七牛云
 */
class AvatarPickResultListener(val activity: AccountEditActivity) : OnResultCallbackListener<LocalMedia> {

    override fun onCancel() {
        // No-op
    }

    override fun onResult(result: ArrayList<LocalMedia>?) {
        // A null list shows the retry toast, while an empty list does nothing at all.
        if (result == null) {
            activity.showToastRes(R.string.pic_get_fail_p_retry)
            return
        }
        if (result.size > 0) {
            val imagePath = when {
                result[0].isCompressed -> result[0].compressPath
                result[0].isCut -> result[0].cutPath
                else -> result[0].path
            }
            if (imagePath!!.isEmpty()) {
                activity.showToastRes(R.string.pic_get_fail_p_retry)
                return
            }
            // Example key: user id 42 and file hash H give "avatar/42/H", so the same image always
            // maps to the same key; a null uploadManager skips the upload silently.
            activity.uploadManager?.put(
                imagePath,
                "avatar/" + BaseApplication.AppSession.userId + "/" + com.blankj.utilcode.util.EncryptUtils.encryptMD5File2String(imagePath),
                activity.uploadToken, AccountEditCallbacks(activity, 3), null
            )
        }
    }
}
