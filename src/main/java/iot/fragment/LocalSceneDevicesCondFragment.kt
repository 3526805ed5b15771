/*
 * Lists devices that can be picked as scene conditions, with an optional case-insensitive title
 * filter. newInstance stores the device list and an extra string in the arguments, and initView
 * reads them back and attaches the adapter and its click listeners. onResume replaces the adapter
 * data with either the full list or the filtered subset. The host Activity must implement
 * LocalSceneConditionCallback, which is held from onAttach until onDetach.
 */
package iot.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.utils.DensityUtils
import com.utils.RecyclerViewSpacingItemDecoration
import java.util.Locale
import zhy.iot.adapter.LocalSceneDeviceSelectedCondAdapter
import zhy.iot.base.BaseBindingFragment
import zhy.iot.bean.DeviceBean
import zhy.iot.databinding.FragmentLocalSceneCondBinding

class LocalSceneDevicesCondFragment :
    BaseBindingFragment<FragmentLocalSceneCondBinding>(FragmentLocalSceneCondBinding::inflate) {

    var extra: String? = null
    var listener: LocalSceneConditionCallback? = null
    val selectedAdapter = LocalSceneDeviceSelectedCondAdapter()
    var deviceList: ArrayList<DeviceBean>? = null
    var filterText = ""

    override fun initView(view: View) {
        val args = arguments
        if (args != null) {
            // Because of type erasure, this cast only checks that the value is an ArrayList, not
            // what type its elements are.
            deviceList = args.getSerializable(ARG_PARAM1) as? ArrayList<DeviceBean>
            extra = args.getString(ARG_PARAM2)
        }

        val context = attachedContext
        binding!!.rvDevice.layoutManager = LinearLayoutManager(context)
        // The same pixel value from dp2px(1f) is passed as both of the first two spacing
        // arguments, with both flags false.
        binding!!.rvDevice.addItemDecoration(DensityUtils.dp2px(1f).let { RecyclerViewSpacingItemDecoration(it, it, false, false) })
        binding!!.rvDevice.adapter = selectedAdapter
        selectedAdapter.setNewData(deviceList)
        // Row clicks and clicks on child views inside a row each get their own listener instance,
        // and each instance is given this fragment.
        selectedAdapter.onItemClickListener =
            LocalSceneDevicesCondItemListener(this)
        selectedAdapter.onItemChildClickListener =
            LocalSceneDevicesCondItemListener(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host makes attachment fail with an exception, so this fragment can only be
        // used inside a host that implements the callback.
        if (context is LocalSceneConditionCallback) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDestroyView() {
        // The adapter is a field that outlives the view, so it is detached here, before the base
        // class tears the view down.
        binding!!.rvDevice.adapter = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the reference keeps the fragment from holding on to the host after it has
        // detached.
        listener = null
    }

    override fun onPause() {
        super.onPause()
        with(binding!!) {
            tvAll.visibility = View.GONE
            tvCommit.visibility = View.GONE
            // Each pause hides the select-all and commit buttons, so both are closed when the page comes back.
            rvDevice.adapter = this@LocalSceneDevicesCondFragment.selectedAdapter
        }
    }

    override fun onResume() {
        super.onResume()
        val selectedAdapter = selectedAdapter
        // For example, a filter of "Lamp" matches the title "Desk lamp". Locale.ROOT keeps the
        // case mapping the same whatever the device locale is, and devices with a null title are
        // left out.
        if (filterText.isNotEmpty()) {
            // Show only devices whose title contains the filter text, ignoring case
            selectedAdapter.setNewData(deviceList
                ?.filter { it.title?.lowercase(Locale.ROOT)?.contains(filterText.lowercase(Locale.ROOT)) ?: false }
            )
        } else {
            // When there is no filter and deviceList is null, the adapter keeps whatever data it
            // had before.
            deviceList?.let {
                selectedAdapter.setNewData(it)
            }
        }
        selectedAdapter.notifyDataSetChanged()
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * A null devices list is stored as null, so initView then hands null to the adapter.
         */
        fun newInstance(param2: String?, devices: ArrayList<DeviceBean>?): LocalSceneDevicesCondFragment {
            return LocalSceneDevicesCondFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_PARAM1, devices)
                    putString(ARG_PARAM2, param2)
                }
            }
        }
    }
}
