package com.bumptech.glide.load.resource.bitmap

import androidx.media3.common.util.e_2
import app.iot.activity.AccountMagActivity
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * A call's result carried as [a] (its kind), [b] and [c_3] (a reply's payload, e.g. the bytes
 * that a device sent back). As an HTTP callback, kind 22 takes Google's token check for linking
 * an account: [b] is the account screen and [c_3] the credential, and the reply's body goes on to
 * the screen's main thread, where the account is signed in with it.
 */
class b_2(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c_3: Any?) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
    }

    override fun onResponse(call: Call, response: Response) {
        val body = response.body?.string() ?: return
        val activity = b as AccountMagActivity
        activity.runOnUiThread(e_2(body, 13, activity, c_3 as GoogleIdTokenCredential))
    }
}
