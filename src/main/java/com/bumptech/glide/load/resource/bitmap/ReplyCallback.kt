package com.bumptech.glide.load.resource.bitmap

import androidx.media3.common.util.UiResultRunnable
import app.iot.activity.AccountMagActivity
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * A call's result carried as [kind], [owner] and [payload] (a reply's payload, e.g. the bytes
 * that a device sent back). As an HTTP callback, kind 22 takes Google's token check for linking
 * an account: [owner] is the account screen and [payload] the credential, and the reply's body
 * goes on to the screen's main thread, where the account is signed in with it.
 */
class ReplyCallback(@JvmField val kind: Int, @JvmField val owner: Any?, @JvmField val payload: Any?) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
    }

    override fun onResponse(call: Call, response: Response) {
        val body = response.body?.string() ?: return
        val activity = owner as AccountMagActivity
        activity.runOnUiThread(UiResultRunnable(body, 13, activity, payload as GoogleIdTokenCredential))
    }
}
