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

/**
 * Lists devices for a local scene run. The host must implement LocalSceneRunCallback, which
 * receives every selection sent from here.
 */
class LocalSceneDevicesRunFragment : BaseBindingFragment<FragmentLocalSceneRunBinding>(FragmentLocalSceneRunBinding::inflate) {
    private var devices: ArrayList<DeviceBean>? = null
    private var sceneType: String? = null
    private var listener: LocalSceneRunCallback? = null
    private var clearSelection = false
    var pendingFlag = false
    var pendingCount = 0
    var runAdapter = LocalSceneDeviceSelectedRunAdapter()
    var selectAdapter=LocalSceneDeviceSelectAdapter()
    private var searchText: String = ""
    override fun initView(view: View) {
        arguments?.let {
            // Reads the list that newInstance put under "param1". A missing or non-list value
            // leaves devices null.
            devices = it.getSerializable("param1") as? ArrayList<DeviceBean>
            sceneType = it.getString("param2")
        }
        // For scene type "70" or a missing type, both adapters keep their no-argument
        // construction. Any other type is passed into both.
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
        // Both adapters start from the same list, but only runAdapter is shown until tvMore swaps
        // in selectAdapter.
        runAdapter.setNewData(devices)
        selectAdapter.setNewData(devices)
        // The second argument tells the shared listener which adapter and click kind fired: 0 and
        // 2 for runAdapter, 1 and 3 for selectAdapter.
        runAdapter.setOnItemClickListener (LocalSceneDevicesClickListener(this,0))
        selectAdapter.setOnItemClickListener (LocalSceneDevicesClickListener(this,1))
        runAdapter.setOnItemChildClickListener(LocalSceneDevicesClickListener(this,2))
        selectAdapter.setOnItemChildClickListener(LocalSceneDevicesClickListener(this,3))
        if (sceneType == "60") {
            binding.tvTongxiang.visibility = View.VISIBLE
        } else {
            binding.tvMore.visibility = View.VISIBLE
        }
        binding.tvTongxiang.setOnClickListener {
            // While pendingFlag is set, taps are ignored and nothing is sent.
            if (pendingFlag) {
                return@setOnClickListener
            }
            // Sends only the row at pendingCount, marked pre-selected. pendingCount must be within
            // runAdapter.data or the index throws.
            runAdapter.data[pendingCount].sceneSelectPre = true
            val data = runAdapter.data[pendingCount]
            listener?.onRunSelectSend(arrayListOf(data))
        }
        binding.tvMore.setOnClickListener {
            // Opening the select mode hides tvMore for type "60" and keeps it shown for other
            // types.
            if (sceneType == "60") {
                binding.tvMore.visibility = View.GONE
            } else {
                binding.tvMore.visibility = View.VISIBLE
            }
            binding.tvAll.visibility = View.VISIBLE
            binding.tvCommit.visibility = View.VISIBLE
            binding.rvDevice.adapter = selectAdapter

        }
        binding.tvAll.setOnClickListener {
            // Marks and sends the rows currently in runAdapter. After a search filter these are
            // only the matching ones.
            runAdapter.data.forEach {
                it.sceneSelectPre=true
            }
            listener?.onRunSelectSend(runAdapter.data)
        }
        binding.tvCommit.setOnClickListener {
            // Calls onPause first so the run layout and runAdapter are restored before the checked
            // devices are sent.
            onPause()
            // Only rows whose sceneSelect is exactly true are sent. False and null are dropped.
            listener?.onRunSelectSend(selectAdapter.data.filter { it.sceneSelect == true } as ArrayList<DeviceBean>)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LocalSceneRunCallback) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }



    override fun onDestroyView() {
        // Both adapters outlive the view and are reattached in initView, so the RecyclerView lets
        // go of them here.
        binding.rvDevice.adapter = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that no selection reaches a detached host.
        listener = null
    }

    /**
     * Every pause returns to the single-run layout with runAdapter shown.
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
            // Pre-selection marks are cleared only when clearSelection is set.
            runAdapter.data.forEach {
                it.sceneSelectPre = false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A non-empty searchText keeps devices whose title contains it, ignoring case. For
        // example, "LAMP" matches "Desk lamp". A null title never matches.
        if (searchText.isNotEmpty()) {
            // 按标题过滤设备，不区分大小写
            val filteredDevices = devices?.filter {device : DeviceBean -> device.title?.lowercase()?.contains(searchText.lowercase()) == true }
            runAdapter.setNewData(filteredDevices)
        } else {
            // A null devices list leaves runAdapter with whatever data it already holds.
            devices?.let { runAdapter.setNewData(it) }
        }
        runAdapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * list may be null, and initView then leaves devices null.
         */
        fun newInstance(sceneType: String, list: ArrayList<DeviceBean>?): LocalSceneDevicesRunFragment {
            val fragment = LocalSceneDevicesRunFragment()
            val args = Bundle()
            args.putSerializable("param1", list)
            args.putString("param2", sceneType)
            fragment.arguments = args
            return fragment
        }
    }
}
