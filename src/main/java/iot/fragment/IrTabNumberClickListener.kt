package iot.fragment

import android.view.View

/**
 * Click on a digit of the number pad: the irext binary layout that the TV and set-top-box remotes
 * are matched with holds the digits 0 to 9 at key codes 14 to 23.
 */
class IrTabNumberClickListener(
    private val fragment: IrTabNumberFragment,
    private val digit: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // When listener is null the click is dropped and no key is sent.
        fragment.listener?.sendKey((14 + digit).toString())
    }
}
