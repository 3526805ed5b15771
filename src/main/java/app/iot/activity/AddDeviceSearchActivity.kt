/*
 * Lets the user search device types by display name and pick one from a three-column grid.
 * onCreate fills deviceTypes with type keys in batches. It then wires the SearchView so every text
 * change filters those keys by their DeviceFactory names and feeds the matches to the adapter.
 * Grid clicks are routed through CallbackRouter. The grid starts empty, because the adapter gets
 * data only from the query listener.
 */
package app.iot.activity

import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.GridLayoutManager
import com.utils.DensityUtils
import com.utils.KeyboardUtils
import com.utils.RecyclerViewSpacingItemDecoration
import ipcamera.util.CameraV2Helpers
import zhy.iot.BuildConfig
import zhy.iot.adapter.AddDeviceListAdapter
import zhy.iot.base.BaseBindingActivity
import zhy.iot.bean.DeviceFactory
import zhy.iot.databinding.ActivityAddDeviceSearchBinding
import app.listener2.CallbackRouter

class AddDeviceSearchActivity :
    BaseBindingActivity<ActivityAddDeviceSearchBinding>(ActivityAddDeviceSearchBinding::inflate) {
    private val adapter: AddDeviceListAdapter = AddDeviceListAdapter()
    /**
     * Type keys matched against display names; the list is filled only in onCreate.
     */
    private val deviceTypes: ArrayList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each batch passes four keys to addFourItems; one more is added after the batches.
        CameraV2Helpers.addFourItems(deviceTypes, "", "", "", "")
        CameraV2Helpers.addFourItems(deviceTypes, "", "", "", "")
        CameraV2Helpers.addFourItems(deviceTypes, "", "", "", "")
        CameraV2Helpers.addFourItems(deviceTypes, "", "", "", "")
        CameraV2Helpers.addFourItems(deviceTypes, "", "", "", "")
        CameraV2Helpers.addFourItems(deviceTypes, "", "", "", "")
        CameraV2Helpers.addFourItems(deviceTypes, "", "", "", "")
        CameraV2Helpers.addFourItems(deviceTypes, "", "", "", "")
        CameraV2Helpers.addFourItems(deviceTypes, "", "", "", "")
        CameraV2Helpers.addFourItems(deviceTypes, "", "", "", "")
        CameraV2Helpers.addFourItems(deviceTypes, "", "", "", "")
        CameraV2Helpers.addFourItems(deviceTypes, "", "", "", "")
        CameraV2Helpers.addFourItems(deviceTypes, "", "", "", "")
        CameraV2Helpers.addFourItems(deviceTypes, "", "", "", "")
        CameraV2Helpers.addFourItems(deviceTypes, "", "", "", "")
        CameraV2Helpers.addFourItems(deviceTypes, "", "", "", "")
        CameraV2Helpers.addFourItems(deviceTypes, "", "", "", "")
        CameraV2Helpers.addFourItems(deviceTypes, "", "", "", "")
        CameraV2Helpers.addFourItems(deviceTypes, "", "", "", "")
        deviceTypes.add("")

        binding.d.setOnClickListener {
            finish()
        }
        // 下面设置子控件
        val mSearchEditText: EditText? =
            binding.c.findViewById(androidx.appcompat.R.id.search_src_text)
        mSearchEditText?.textSize = 14f

        binding.c.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                // Matching is a case-insensitive substring test on the name from DeviceFactory,
                // e.g. a query "LAMP" becomes "lamp" and matches a name "Smart Lamp". Each
                // keystroke rebuilds the list.
                if (!newText.isNullOrEmpty()) {
                    val filterList = deviceTypes.filter {
                        val device = DeviceFactory.getDevice(it)
                        device.getName(this@AddDeviceSearchActivity).lowercase()
                            .contains(
                                binding.c.query.toString().lowercase()
                            )
                    }
                    adapter.setNewData(filterList)
                    adapter.notifyDataSetChanged()
                } else {
                    // Clearing the query empties the grid by passing null.
                    adapter.setNewData(null)
                    adapter.notifyDataSetChanged()
                }
                return true
            }

            // Submitting only hides the keyboard; returning true marks the event handled.
            override fun onQueryTextSubmit(query: String?): Boolean {
                KeyboardUtils.hideKeyboard(this@AddDeviceSearchActivity)
                return true
            }
        })

        // The grid has three columns with 0 dp horizontal and 20 dp vertical spacing.
        binding.b.layoutManager = GridLayoutManager(this, 3)
        // 设置网格间距
        val horizontalSpacing: Int = DensityUtils.dpToPx(0f)
        val verticalSpacing: Int = DensityUtils.dpToPx(20f)
        binding.b.addItemDecoration(
            RecyclerViewSpacingItemDecoration(
                horizontalSpacing,
                verticalSpacing,
                true,
                true
            )
        )
        binding.b.adapter = adapter
        adapter.setOnItemClickListener(CallbackRouter(this, 8))
    }

    override fun onResume() {
        super.onResume()
        // Focus is requested on every resume, so the search field is ready for input on return to
        // the screen.
        binding.c.requestFocusFromTouch()
    }

    companion object
}
