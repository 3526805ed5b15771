package com.google.android.material.chip

import android.view.View
import android.widget.CompoundButton
import app.iot.activity.DeviceLockRemote2Activity

/**
 * The custom-time switch of the lock's temporary password screen (kind 2): the row that picks the
 * time shows only while the switch is on.
 */
class LockTimeSwitchListener(@JvmField val activity: DeviceLockRemote2Activity, @JvmField val kind: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        activity.binding.rlSetTime.visibility = if (isChecked) View.VISIBLE else View.GONE
    }
}
