package iot.fragment

import androidx.lifecycle.Observer

/**
 * Follows a care device's alerts ([kind] 0, "CareAlert") and messages (kind 1, "CareMessage"+group)
 * for a room's device list: an alert reloads the list, so that the card shows the alert state; a
 * message redraws the cards.
 */
class DeviceListObserver(private val fragment: DeviceListFragment, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        if (!fragment.isAdded) {
            return
        }
        if (kind == 0) {
            fragment.loadDevices()
        } else {
            fragment.deviceAdapter.notifyDataSetChanged()
        }
    }
}
