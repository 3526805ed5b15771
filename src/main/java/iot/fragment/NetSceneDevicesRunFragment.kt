/*
 * Lists the devices passed in the arguments as scene actions. It has a second adapter,
 * moreAdapter, and applies a name filter on every resume. Both adapters are filled from the same
 * argument list. Their item and child clicks go to NetSceneDevicesRunItemListener, and the tvMore,
 * tvAll and tvCommit buttons go to NetSceneDevicesRunButtonListener; each listener is told apart
 * by a mode number. onPause returns the view to its plain state. The host must implement
 * SceneCallback, held in listener from attach to detach.
 */
package iot.fragment

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration
import zhy.iot.adapter.NetSceneDeviceMoreSelectAdapter
import zhy.iot.adapter.NetSceneDeviceSelectedRunAdapter
import zhy.iot.base.BaseBindingFragment
import zhy.iot.bean.DeviceBean
import zhy.iot.databinding.FragmentNetSceneBinding

class NetSceneDevicesRunFragment :
    BaseBindingFragment<FragmentNetSceneBinding>(FragmentNetSceneBinding::inflate) {
    var deviceList: ArrayList<DeviceBean>? = null
    var extraString: String? = null
    var listener: SceneCallback? = null
    var selectPre:Boolean = false
    var keepSelection: Boolean = false
    var selectedCount: Int=0
    val selectedAdapter: NetSceneDeviceSelectedRunAdapter = NetSceneDeviceSelectedRunAdapter()
    val moreAdapter = NetSceneDeviceMoreSelectAdapter()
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
        moreAdapter.setNewData(deviceList)
        // Item listener modes: 0 is item clicks and 2 is child clicks in selectedAdapter; 1 is
        // item clicks and 3 is child clicks in moreAdapter.
        val deviceListener = NetSceneDevicesRunItemListener(this,0)
        selectedAdapter.onItemClickListener = deviceListener
        moreAdapter.onItemClickListener = NetSceneDevicesRunItemListener(this,1)
        selectedAdapter.onItemChildClickListener = NetSceneDevicesRunItemListener(this,2)
        moreAdapter.onItemChildClickListener = NetSceneDevicesRunItemListener(this,3)

        binding.tvMore.visibility = View.VISIBLE
        // Button modes: 0 is tvMore, 1 is tvAll and 2 is tvCommit.
        binding.tvMore.setOnClickListener(NetSceneDevicesRunButtonListener(this, 0))
        binding.tvAll.setOnClickListener(NetSceneDevicesRunButtonListener(this, 1))
        binding.tvCommit.setOnClickListener(NetSceneDevicesRunButtonListener(this, 2))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SceneCallback){
            listener = context
        }else{
            // Attaching to a host that is not a SceneCallback fails right away with a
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
        // Whatever the buttons and list were switched to while the page was shown, leaving resets
        // them: tvMore is shown, tvAll and tvCommit are hidden, and selectedAdapter goes back in
        // the list.
        binding.tvMore.visibility = View.VISIBLE
        binding.tvAll.visibility = View.GONE
        binding.tvCommit.visibility = View.GONE
        binding.rvDevice.adapter = selectedAdapter
        if (selectPre){
            // When selectPre is set, sceneSelectPre is cleared on every bean in deviceList,
            // so a filtered-out bean loses its flag as well.
            for (bean in deviceList ?: selectedAdapter.data){
                bean.isSceneSelectPre = false
            }
        }
    }

    /**
     * This is set from outside and takes effect only on the next onResume.
     */
    var filterText: String = ""
    override fun onResume() {
        super.onResume()
        val list: ArrayList<DeviceBean>? = deviceList
        if (filterText.isNotEmpty()){
            val selectedList: ArrayList<DeviceBean> =  ArrayList<DeviceBean>()
            list?.forEach {
                it.title?.let { v ->
                    if (v.lowercase().contains(filterText.lowercase())){
                        selectedList.add(it)
                    }
                }

            }
            // Only selectedAdapter is filtered; moreAdapter keeps the list it was given in
            // initView.
            selectedAdapter.setNewData(if (list != null) selectedList else null)
        }else{
            // Unlike the filtered branch, a null deviceList here leaves the adapter's data
            // unchanged.
            deviceList?.let { selectedAdapter.setNewData(it) }
        }
        selectedAdapter.notifyDataSetChanged()
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
    }


}
