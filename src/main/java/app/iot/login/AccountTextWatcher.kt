package app.iot.login

import android.text.Editable
import android.text.TextWatcher

/**
 * Follows the account field of the sign-in screen: a typed account that was signed in before shows
 * its nickname and avatar, any other shows none.
 */
class AccountTextWatcher(private val activity: LoginActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        activity.showSavedUser(s?.toString() ?: "")
    }
}
