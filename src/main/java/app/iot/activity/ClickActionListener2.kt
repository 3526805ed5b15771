package app.iot.activity

import android.content.Intent
import android.view.View
import iot.fragment.HomeFragment

/**
 * One click listener shared by several screens; [mode] picks the branch and [target] is the
 * screen or fragment that it acts on (11: the splash skip button, 21: the message button of the
 * home list). The other screens' modes (2, 3, 6, 7, 9, 10, 22 to 26, 29) belong to their parts.
 */
class ClickActionListener2(private val target: Any, private val mode: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            11 -> (target as SplashActivity).goToMain(true)
            21 -> {
                val fragment = target as HomeFragment
                fragment.startActivity(Intent(fragment.attachedContext, MsgCenterActivity::class.java))
            }
            else -> throw IllegalArgumentException("no click action $mode for $target")
        }
    }
}
