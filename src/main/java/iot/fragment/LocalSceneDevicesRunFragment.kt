/*
 * Shows a list of DeviceBean items that arrive through the arguments bundle built by newInstance,
 * along with a scene type string. Two adapters are loaded with the same devices list. runAdapter
 * is shown first, and selectAdapter is the alternative that onPause swaps back out. Click events
 * from both adapters and from four text views go to listener objects that receive this fragment
 * and an integer code. onResume rebuilds the run list from the full devices list, filtered by
 * searchText. The host must implement LocalSceneRunCallback, because onAttach throws otherwise.
 */
package iot.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration
import java.util.ArrayList
import zhy.iot.adapter.LocalSceneDeviceSelectAdapter
import zhy.iot.adapter.LocalSceneDeviceSelectedRunAdapter
import zhy.iot.base.BaseBindingFragment
import zhy.iot.bean.DeviceBean
import zhy.iot.databinding.FragmentLocalSceneRunBinding

class LocalSceneDevicesRunFragment : BaseBindingFragment<FragmentLocalSceneRunBinding>(FragmentLocalSceneRunBinding::inflate) {
    private var devices: ArrayList<DeviceBean>? = null
    var sceneType: String? = null
    var listener: LocalSceneRunCallback? = null
    /**
     * This flag is only read in onPause. When true, it clears isSceneSelectPre on every item held
     * by runAdapter.
     */
    private var clearSelection = false
    var inEditMode = false
    var allSelected = false
    var selectedCount = 0
    var runAdapter = LocalSceneDeviceSelectedRunAdapter()
    var selectAdapter=LocalSceneDeviceSelectAdapter()
    /**
     * A non-empty value makes onResume keep only devices whose title contains it, ignoring case.
     */
    var searchText: String = ""
    override fun initView(view: View) {
        arguments?.let {
            // The safe cast gives null when the argument is missing or is not an ArrayList. Both
            // adapters then receive null data. The element type is not checked.
            devices = it.getSerializable("param1") as? ArrayList<DeviceBean>
            sceneType = it.getString("param2")
        }
        // When sceneType is "70" or null, the default-constructed adapters are kept. Any other
        // value is passed to both adapter constructors.
        if (sceneType != "70") {
            sceneType?.let {
                runAdapter = LocalSceneDeviceSelectedRunAdapter(it)
                selectAdapter=LocalSceneDeviceSelectAdapter(it)
            }

        }
        binding.rvDevice.layoutManager = LinearLayoutManager(mContext)
        val spacingInPixels = DensityUtils.dpToPx(1f)
        binding.rvDevice.addItemDecoration(
            RecyclerViewSpacingItemDecoration(
                spacingInPixels,
                spacingInPixels,
                false,
                false
            )
        )
        binding.rvDevice.adapter = runAdapter
        runAdapter.setNewData(devices)
        selectAdapter.setNewData(devices)
        // The codes 0 and 1 mark item clicks and 2 and 3 mark child clicks, each on the run and
        // then the select adapter, so one listener class can tell them apart.
        runAdapter.setOnItemClickListener (LocalSceneDevicesClickListener(this,0))
        selectAdapter.setOnItemClickListener (LocalSceneDevicesClickListener(this,1))
        runAdapter.setOnItemChildClickListener(LocalSceneDevicesClickListener(this,2))
        selectAdapter.setOnItemChildClickListener(LocalSceneDevicesClickListener(this,3))
        // Only one of tvTongxiang and tvMore is made visible here. Both still get click listeners
        // below.
        if (sceneType == "60") {
            binding.tvTongxiang.visibility = View.VISIBLE
        } else {
            binding.tvMore.visibility = View.VISIBLE
        }
        binding.tvTongxiang.setOnClickListener(SceneRunClickListener(this, 0))
        binding.tvMore.setOnClickListener(SceneRunClickListener(this, 1))
        binding.tvAll.setOnClickListener(SceneRunClickListener(this, 2))
        binding.tvCommit.setOnClickListener(SceneRunClickListener(this, 3))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LocalSceneRunCallback) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }



    /**
     * The adapter is cleared before super, while binding is still usable, so the RecyclerView no
     * longer references the adapter after the view is gone.
     */
    override fun onDestroyView() {
        binding.rvDevice.adapter = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Pausing resets the screen to the run list. It hides tvAll and tvCommit, and hides tvMore
     * only for scene type "60".
     */
    override fun onPause() {
        super.onPause()
        if (sceneType == "60") {
            binding.tvMore.visibility = View.GONE
        } else {
            binding.tvMore.visibility = View.VISIBLE
        }
        binding.tvAll.visibility = View.GONE
        binding.tvCommit.visibility = View.GONE
        binding.rvDevice.adapter = runAdapter
        if (clearSelection) {
            runAdapter.data.forEach {
                it.isSceneSelectPre = false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (searchText.isNotEmpty()) {
            // 按标题过滤设备，不区分大小写
            val filteredDevices = devices?.filter {device : DeviceBean -> device.title?.lowercase()?.contains(searchText.lowercase()) == true }
            runAdapter.setNewData(filteredDevices)
        } else {
            // With an empty search and null devices, the run adapter keeps its current data.
            devices?.let { runAdapter.setNewData(it) }
        }
        runAdapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * The bundle keys used here must match the ones read in initView.
         */
        fun newInstance(sceneType: String?, list: ArrayList<DeviceBean>?): LocalSceneDevicesRunFragment {
            val fragment = LocalSceneDevicesRunFragment()
            val args = Bundle()
            args.putSerializable("param1", list)
            args.putString("param2", sceneType)
            fragment.arguments = args
            return fragment
        }
    }
}
