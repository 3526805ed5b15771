/*
 * Lists the devices passed in the arguments as scene conditions and applies a name filter on every
 * resume. initView fills one adapter from the argument list and sends its item and child clicks to
 * separate NetSceneDevicesCondClickListener instances. The host must implement ConfigStepCallback,
 * which is held in listener from attach to detach.
 */
package iot.fragment

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration
import zhy.iot.adapter.NetSceneDeviceSelectedCondAdapter
import zhy.iot.base.BaseBindingFragment
import zhy.iot.bean.DeviceBean
import zhy.iot.databinding.FragmentLocalSceneCondBinding

class NetSceneDevicesCondFragment :
    BaseBindingFragment<FragmentLocalSceneCondBinding>(FragmentLocalSceneCondBinding::inflate) {

    private var deviceList: ArrayList<DeviceBean>? = null
    var extraString: String? = null
    var listener: ConfigStepCallback? = null
    val selectedAdapter: NetSceneDeviceSelectedCondAdapter = NetSceneDeviceSelectedCondAdapter()

    override fun initView(view: View) {
        arguments?.let {
            // This is an unchecked cast, so a missing or mismatched argument leaves deviceList
            // null.
            deviceList = it.getSerializable(ARG_PARAM1) as? ArrayList<DeviceBean>
            extraString = it.getString(ARG_PARAM2)
        }
        binding.rvDevice.layoutManager = LinearLayoutManager(attachedContext)
        val px = DensityUtils.toPx(1f)
        val divider = RecyclerViewSpacingItemDecoration(px, px, false, false)
        binding.rvDevice.addItemDecoration(divider)
        binding.rvDevice.adapter = selectedAdapter
        selectedAdapter.setNewData(deviceList)
        selectedAdapter.onItemClickListener = NetSceneDevicesCondClickListener(this)
        selectedAdapter.onItemChildClickListener = NetSceneDevicesCondClickListener(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ConfigStepCallback){
            listener = context
        }else{
            // Attaching to a host that is not a ConfigStepCallback fails right away with a
            // RuntimeException.
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDestroyView() {
        // Detaches the adapter, which outlives the view, before the view is torn down.
        binding.rvDevice.adapter = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onPause() {
        super.onPause()
        // Leaving the page hides tvAll and tvCommit and puts the plain adapter back in the list.
        binding.tvAll.visibility = View.GONE
        binding.tvCommit.visibility = View.GONE
        binding.rvDevice.adapter = selectedAdapter
    }
    /**
     * This is set from outside and takes effect only on the next onResume.
     */
    var filterText: String = ""
    override fun onResume() {
        super.onResume()
        val list: ArrayList<DeviceBean>? = deviceList
        // Matching ignores case and looks for a substring of the title. For example, the filter
        // "lamp" keeps "Desk Lamp" but drops any bean whose title is null.
        if (filterText.isNotEmpty()){
            val selectedList: ArrayList<DeviceBean> = ArrayList<DeviceBean>()
            list?.forEach {
                it.title?.let { v ->
                    if (v.lowercase().contains(filterText.lowercase())){
                        selectedList.add(it)
                    }
                }
            }
            // When deviceList is null, the adapter receives null rather than an empty list.
            selectedAdapter.setNewData(if (list != null) selectedList else null)
        }else{
            // With no filter and no list, the adapter keeps the data it already had.
            list?.let { selectedAdapter.setNewData(it) }
        }
        selectedAdapter.notifyDataSetChanged()
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
    }
}
