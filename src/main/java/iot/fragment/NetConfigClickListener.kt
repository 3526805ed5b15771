/*
 * Forwards the text of binding.f to the fragment's listener: index 0 sends it as received data
 * unless resetWifi is set, and any other index sends it as a command error.
 */
package iot.fragment

import android.view.View

class NetConfigClickListener(
    private val fragment: NetConfigSuccessFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                if (!fragment.resetWifi) {
                    fragment.listener?.onReceiveData(fragment.binding.f.text.toString())
                }
            }
            else -> {
                fragment.listener?.onCommandError(fragment.binding.f.text.toString())
            }
        }
    }
}
