/*
 * Lists background pictures passed in through the PIC_BEAN extra in a vertically spaced
 * RecyclerView, with the screen title taken from the TITLE extra. Picking a row goes through a
 * shared dispatch listener.
 */
package app.iot.activity

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration

import zhy.iot.TitleBarUtils
import zhy.iot.adapter.SelectBgPicAdapter
import zhy.iot.base.BaseBindingActivity
import zhy.iot.databinding.ActivitySelectBgPicBinding

class SelectBgPicActivity : BaseBindingActivity<ActivitySelectBgPicBinding>(ActivitySelectBgPicBinding::inflate) {

    private var picBeans: ArrayList<*>? = null
    private var title: String? = null
    val adapter = SelectBgPicAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        title = intent.getStringExtra(TITLE)
        // The cast yields null when the extra is missing or is not an ArrayList, and then the list
        // stays empty with no click handling.
        picBeans = intent.getSerializableExtra(PIC_BEAN) as? ArrayList<*>
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@SelectBgPicActivity)
            addItemDecoration(RecyclerViewSpacingItemDecoration(DensityUtils.dpToPx(15f), 0, false, true))
            // The qualified name is needed because inside apply a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@SelectBgPicActivity.adapter
        }

        TitleBarUtils.setDefaultBackListener(this)
        title?.let { TitleBarUtils.setTitle(this, it, null) }

        picBeans?.let { pics ->
            adapter.setNewData(pics as List<Any>)
            // The click listener is attached only when data was supplied, so an empty screen
            // ignores taps.
            adapter.setOnItemClickListener(DispatchListener(this, 0))
        }
    }

    companion object {
        /**
         * Callers must put their extras under these exact keys.
         */
        const val TITLE = "TITLE"
        const val PIC_BEAN = "PIC_BEAN"

    }

}
