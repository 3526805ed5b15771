package app.iot.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.LifecycleOwner
import app.ui.listener.ChatMessageItem
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import network2.IotApiService
import network2.NetClient
import network2.SignedParams
import observer.ResultObserver
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import zhy.iot.autoDisposeSingle
import zhy.iot.base.BaseApplication
import zhy.iot.bean.ImMessageBean

/**
 * Sends the care chat's text, picture, video and file messages to the group
 * (IotApiService.sendMessage), in the signed multipart form of its voice messages.
 */
object ChatSendExtension {

    /**
     * Sends [text] as a [messageTypeText] message and returns the row to show at once: the
     * current account's own message at [timestamp], its text shown in the row's text line. As in
     * bindMessageList, the time is hidden when the newest row shown ([lastHistoryId]) is the same
     * sender's less than 300 s before. [messageTypeVoice] and [myDeviceId] belong to the chat's
     * voice rows; a text row takes neither.
     */
    fun <T : LifecycleOwner> sendTextContent(
        text: String,
        apiClient: () -> IotApiService,
        observer: (T) -> ResultObserver<Any>,
        sessionUserId: String?,
        imGroupId: () -> String,
        lifecycleOwner: T,
        myDeviceId: String?,
        lastHistoryId: () -> ChatMessageItem?,
        messageTypeVoice: String,
        messageTypeText: String,
        senderTypeUser: String,
        timestamp: String
    ): ChatMessageItem {
        val groupId = imGroupId()
        val signed = SignedParams().apply {
            putParam("userid", sessionUserId)
            putParam("im_group_id", groupId)
            putParam("message_type", messageTypeText)
            putParam("content", text)
        }.buildSignedParams()
        apiClient().sendMessage(
            part(sessionUserId), part(signed["timestamp"]), part(signed["sign"]), part(groupId),
            part(messageTypeText), part(text), null
        ).autoDisposeSingle(lifecycleOwner).subscribe(observer(lifecycleOwner))

        val seconds = (SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(timestamp)?.time ?: 0L) / 1000
        val item = ChatMessageItem(
            ChatMessageItem.TYPE_SELF,
            ImMessageBean(
                message_type = messageTypeText, content = text, sender_id = sessionUserId.orEmpty(),
                sender_type = senderTypeUser, sent_time = seconds.toString(), is_play = "1",
                showText = true, voice2text = text
            )
        )
        val last = lastHistoryId()?.bean
        if (last != null && last.sender_id == item.bean.sender_id && seconds - (last.sent_time.toLongOrNull() ?: 0L) < 300L) {
            item.showTime = false
        }
        return item
    }

    /**
     * Copies what [uri] holds into the cache (a picker's content may be readable only now) and
     * sends it to the group as a [messageType] message ("picture", "video" or "file").
     */
    fun <T> sendFile(activity: T, uri: Uri, messageType: String, imGroupId: String, observer: ResultObserver<Any>)
            where T : Context, T : LifecycleOwner {
        val name = uri.lastPathSegment?.substringAfterLast('/')?.takeIf { it.isNotEmpty() } ?: messageType
        val file = File(activity.cacheDir, "chat_send_$name")
        try {
            activity.contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { input.copyTo(it) }
            } ?: return
        } catch (e: Exception) {
            NetClient.handleError(e)
            return
        }
        val userId = BaseApplication.getUserId()
        val signed = SignedParams().apply {
            putParam("userid", userId)
            putParam("im_group_id", imGroupId)
            putParam("message_type", messageType)
        }.buildSignedParams()
        NetClient.getInstance().retrofit.create(IotApiService::class.java).sendMessage(
            part(userId), part(signed["timestamp"]), part(signed["sign"]), part(imGroupId), part(messageType), null,
            MultipartBody.Part.createFormData("file", name, file.asRequestBody("multipart/form-data".toMediaTypeOrNull()))
        ).autoDisposeSingle(activity).subscribe(observer)
    }

    private fun part(value: String?) = value.orEmpty().toRequestBody("text/plain".toMediaTypeOrNull())
}

/** The album's pictures; DeviceCareChatActivity sends the one picked (request 1004). */
fun pickPictureThenSend(): Intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)

/** The videos; DeviceCareChatActivity sends the one picked (request 1006). */
fun pickVideoThenSend(): Intent = Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)

/** Any document; DeviceCareChatActivity sends the one picked (request 1011). */
fun pickDocumentThenSend(): Intent =
    Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
