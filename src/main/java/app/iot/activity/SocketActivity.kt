/*
 * Runs a test screen whose five action buttons share one click listener class told apart by an
 * index, and which shows the device cache as text. It also offers a six-entry device type spinner
 * and a MAC toggle. While the screen is visible it keeps BaseApplication's initialized flag true:
 * set in onCreate and onStart, cleared in onStop.
 */
package app.iot.activity

import android.os.Bundle
import android.widget.ArrayAdapter

import zhy.iot.R
import zhy.iot.TitleBarUtils
import zhy.iot.base.BaseApplication
import zhy.iot.base.BaseBindingActivity
import zhy.iot.base.DeviceCache
import zhy.iot.databinding.ActivitySocketBinding

class SocketActivity: BaseBindingActivity<ActivitySocketBinding>(ActivitySocketBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        TitleBarUtils.setDefaultBackListener(this)
        TitleBarUtils.setTitleRes(this, R.string.test, null)

        // Cleared again in onStop
        BaseApplication.Companion.initialized = true

        // The indices 0 to 4 are the only thing telling the five buttons apart inside
        // SocketClickListener, so reordering them changes which action each button triggers.
        binding.btClear.setOnClickListener(SocketClickListener(this, 0))
        binding.btSubmit.setOnClickListener(SocketClickListener(this, 1))
        binding.btUpload.setOnClickListener(SocketClickListener(this, 2))
        binding.btUp.setOnClickListener(SocketClickListener(this, 3))
        binding.btDown.setOnClickListener(SocketClickListener(this, 4))

        val sb = binding.tvLog
        // Only the cache's state at creation is written; the text is not refreshed when the cache
        // later changes.
        sb.append(DeviceCache.getInstance().toString())

        // Spinner positions 0 to 5 follow this list order, so inserting an entry shifts every
        // later position.
        val adapter = ArrayAdapter(
            this,
            androidx.appcompat.R.layout.support_simple_spinner_dropdown_item,
            listOf(
                getString(R.string.device_mini),
                getString(R.string.device_mini_52),
                getString(R.string.device_mini_54),
                getString(R.string.device_infrared),
                getString(R.string.device_vrv),
                getString(R.string.device_vrv_2a)
            )
        )
        binding.sp.apply {
            this.adapter = adapter
            // Selections are handed to an empty listener, so choosing a type has no effect on this
            // screen itself.
            onItemSelectedListener = EmptyItemSelectedListener()
        }

        binding.btAddMac.setOnClickListener(CheckedTextToggleListener(2))
    }

    override fun onStart() {
        super.onStart()

        // On first launch this repeats the assignment from onCreate; after a stop it is the only
        // place that turns the flag back on.
        BaseApplication.Companion.initialized = true
    }

    /**
     * onCreate is not re-run on restart, so the flag is set again in onStart when returning
     * to this screen.
     */
    override fun onStop() {
        super.onStop()

        // The flag is therefore true only between onStart and onStop.
        BaseApplication.Companion.initialized = false
    }

    companion object {

        const val DEFAULT_VALUE = 0

    }
}
