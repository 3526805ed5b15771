/*
 * Shows a two-column grid of devices taken from the "param1" argument and forwards item clicks to
 * a DispatchListener built with this fragment and the code 13. initView reads the argument first,
 * so the list exists before the RecyclerView b and deviceAdapter are set up and filled.
 */
package iot.fragment

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration
import app.iot.activity.DispatchListener
import zhy.iot.adapter.DeviceSelectAdapter
import zhy.iot.bean.DeviceSelectBean
import zhy.iot.base.BaseBindingFragment
import zhy.iot.databinding.FragmentDeviceSelectBinding

/**
 * 选择设备 Fragment
 */
class DeviceSelectFragment : BaseBindingFragment<FragmentDeviceSelectBinding>(FragmentDeviceSelectBinding::inflate){
    var selectedDevices:ArrayList<Any> = ArrayList()

    val deviceAdapter : DeviceSelectAdapter = DeviceSelectAdapter()


    companion object {}

    override fun initView(view: View) {
        arguments?.run {
            // A missing argument, or one that is not an ArrayList, falls back to an empty list, so
            // the grid starts empty instead of failing.
            selectedDevices = getSerializable("param1") as? ArrayList<Any> ?: ArrayList()
        }

        binding.b.run {
            layoutManager = GridLayoutManager(getAttachedContext(), 2)
            addItemDecoration(
                RecyclerViewSpacingItemDecoration(
                    DensityUtils.dpToPx(12f),
                    DensityUtils.dpToPx(12f),
                    true,
                    true
                ))

            adapter = deviceAdapter
        }

        deviceAdapter.run {
            // The list is passed on as is, so its elements must be DeviceSelectBean items.
            setNewData(selectedDevices as ArrayList<DeviceSelectBean>)

            setOnItemClickListener(DispatchListener(this@DeviceSelectFragment, 13))
        }
    }
}
