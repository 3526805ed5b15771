/*
 * Click handler for the account safety screen: the type fixed at construction picks which activity
 * the owning screen starts.
 */
package app.iot.activity

import android.content.Intent
import android.view.View
import app.iot.login.ResetPwd2Activity

class AccountSafeClickListener(private val activity: AccountSafeActivity, private val type: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        // Only 0 is matched; any other type, negative ones included, opens the cancellation
        // screen.
        when (type) {
            0 -> {
                activity.startActivity(Intent(activity, ResetPwd2Activity::class.java))
            }

            else -> {
                activity.startActivity(
                    Intent(
                        activity,
                        AccountCancellationActivity::class.java
                    )
                )
            }
        }
    }
}
